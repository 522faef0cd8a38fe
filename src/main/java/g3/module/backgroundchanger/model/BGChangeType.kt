/*
 * Lists the category kinds, numbered 0 to 7.
 */
package g3.module.backgroundchanger.model

/**
 * The integer is not stored, but each one equals its constant's ordinal.
 */
enum class BGChangeType(value: Int) {
    TYPE_FAVORITE(0),
    TYPE_OVERLAY(1),
    TYPE_BLUR(2),
    TYPE_EMOJI(3),
    TYPE_BACKGROUND(4),
    TYPE_FILTER(5),
    TYPE_ADS(6),
    TYPE_COLOR(7)
}
