/*
 * Immutable holder pairing thumbnail and frames URLs with a display name.
 */
package g3.module.backgroundchanger.database.valuemodel

data class DBBackgroundValue(
    val urlThumb: String,
    val urlFrames: String,
    val name: String
)
