package g3.module.libdispersioneffect.entities

/**
 * Data of effect. One model for one effect
 * @param resource link to photo for effect
 */
class EffectDispersionModel (
    val resource: String
)
