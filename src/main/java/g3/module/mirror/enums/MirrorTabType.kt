package g3.module.mirror.enums

/**
 * Type tab mirror screen
 */
enum class MirrorTabType(val value: Int) {
    /**
     * Values match the ordinals.
     */
    MIRROR(0),
    SHAPE(1)
}
