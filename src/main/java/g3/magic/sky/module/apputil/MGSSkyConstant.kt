/*
 * Holds shared constants for the sky module: integer codes for editing items and blend modes,
 * names for storage folders and cache keys, and the mode name strings. ConfigMode reads both the
 * mode codes and the mode strings. Two mutable flags live here as process-wide state.
 */
package g3.magic.sky.module.apputil

object MGSSkyConstant {
    // List item
    const val VALUE_FEATHER = 1
    const val VALUE_HORIZON = 2
    const val VALUE_HORIZONTAL = 3
    const val VALUE_VERTICAL = 4
    const val VALUE_OPACITY = 5
    /**
     * Codes 6 to 21 are the ones ConfigMode.getModeImage maps to a PorterDuff mode. Codes below 6
     * fall through to XOR there.
     */
    const val VALUE_OVERLAY = 6
    const val VALUE_MULTIPLE = 7
    const val VALUE_LIGHTEN = 8
    const val VALUE_SCREEN = 9
    const val VALUE_DARKEN = 10
    const val VALUE_ADD = 11
    const val VALUE_CLEAR = 12
    const val VALUE_DST = 13
    const val VALUE_DST_ATOP = 14
    const val VALUE_DST_IN = 15
    const val VALUE_DST_OUT = 16
    const val VALUE_DST_OVER = 17
    const val VALUE_SRC_OUT = 18
    const val VALUE_SRC = 19
    const val VALUE_SRC_ATOP = 20
    const val VALUE_SRC_IN = 21
    /**
     * Plain fields on a singleton, so they are shared across the whole process. Nothing in this
     * object saves them, so they start as false in each new process.
     */
    var isUnLockAds = false
    var isPremium = false

    const val folderSkyVideo = "folderSkyVideo"
    const val folderSkyOverlayVideo = "folderSkyOverlayVideo"
    const val folderSkyElementVideo = "folderSkyElementVideo"

    // Pref
    const val U2_HAWK_CACHE_DATA_SKY = "U2_HAWK_CACHE_DATA_SKY"
    const val U2_HAWK_KEY_COUNT_LOAD_DATA_SKY = "U2_HAWK_KEY_COUNT_LOAD_DATA_SKY"
    const val U2_HAWK_VALUE_COUNT_RELOAD_DATA_SKY = 10
    const val U2_HAWK_CACHE_DATA_OVERLAY = "U2_HAWK_CACHE_DATA_OVERLAY"
    const val U2_HAWK_KEY_COUNT_LOAD_DATA_OVERLAY = "U2_HAWK_KEY_COUNT_LOAD_DATA_OVERLAY"
    const val U2_HAWK_VALUE_COUNT_RELOAD_DATA_OVERLAY = 10
    const val U2_HAWK_CACHE_DATA_ELEMENT = "U2_HAWK_CACHE_DATA_ELEMENT"
    const val U2_HAWK_KEY_COUNT_LOAD_DATA_ELEMENT = "U2_HAWK_KEY_COUNT_LOAD_DATA_ELEMENT"
    const val U2_HAWK_VALUE_COUNT_RELOAD_DATA_ELEMENT = 10

    // Mode
    const val ADD = "ADD"
    /**
     * These names are matched by substring, not equality. DST and SRC are prefixes of the longer
     * names, which is why ConfigMode checks those longer names first. XOR is never checked, but it
     * is the value returned when nothing matches.
     */
    const val CLEAR = "CLEAR"
    const val DARKEN = "DARKEN"
    const val DST = "DST"
    const val DST_ATOP = "DST_ATOP"
    const val DST_IN = "DST_IN"
    const val DST_OUT = "DST_OUT"
    const val DST_OVER = "DST_OVER"
    const val LIGHTEN = "LIGHTEN"
    const val MULTIPLY = "MULTIPLY"
    const val OVERLAY = "OVERLAY"
    const val SCREEN = "SCREEN"
    const val SRC = "SRC"
    const val SRC_ATOP = "SRC_ATOP"
    const val SRC_IN = "SRC_IN"
    const val SRC_OUT = "SRC_OUT"
    const val SRC_OVER = "SRC_OVER"
    const val XOR = "XOR"
}
