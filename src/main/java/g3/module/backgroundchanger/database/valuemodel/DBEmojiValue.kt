/*
 * Immutable pair of icon and frames URL strings, compared by value.
 */
package g3.module.backgroundchanger.database.valuemodel

data class DBEmojiValue(
    val urlIcon : String,
    val urlFrames : String
)
