/*
 * Process-wide constants: mode names, string keys, reload counts, a default font size, a search
 * delay, a color palette and the mutable FOLDER_API. Every value except FOLDER_API and
 * COLLAGE_COLOR_BKG is a const val, so it is inlined into callers at compile time.
 */
package g3.module.libstickermagic.apputils

object TextOnConstant {
    const val MODE_STYLE = "MODE_STYLE"
    const val MODE_TEMPLATE = "MODE_TEMPLATE"

    const val HAWK_CACHE_DATA_QUOTE = "HAWK_CACHE_DATA_QUOTE"
    const val HAWK_KEY_COUNT_LOAD_DATA_QUOTE = "HAWK_KEY_COUNT_LOAD_DATA_QUOTE"

    const val HAWK_CACHE_DATA_FONT = "HAWK_CACHE_DATA_FONT"
    const val HAWK_KEY_COUNT_LOAD_DATA_FONT = "HAWK_KEY_COUNT_LOAD_DATA_FONT"

    /**
     * A mutable global that holds whatever setUrlFrame last stored, and every reader in the
     * process sees that latest value.
     */
    var FOLDER_API: String = ""

    const val HAWK_VALUE_COUNT_RELOAD_DATA_QUOTE = 10
    const val HAWK_VALUE_COUNT_RELOAD_DATA_FONT = 10

    const val DEFAULT_FONT_SIZE = 35

    const val QUOTE_SEARCH_DELAY = 300L

    /**
     * Six-character hex strings with no leading '#', so callers must prefix or parse each one
     * before using it as a color.
     */
    val COLLAGE_COLOR_BKG = arrayOf(
        "FFFFFF", "F5F5F5", "E0E0E0", "9E9E9E", "616161",
        "212121", "FFF9C4", "FFF176", "FFEB3B", "FBC02D", "F57F17", "FFECB3",
        "FFD54F", "FFC107", "FFA000", "FF6F00", "FFCCBC", "FF8A65", "FF5722",
        "E64A19", "BF360C", "F0F4C3", "DCE775", "CDDC39", "AFB42B", "827717",
        "DCEDC8", "AED581", "8BC34A", "689F38", "33691E", "C8E6C9", "81C784",
        "4CAF50", "388E3C", "1B5E20", "B2DFDB", "4DB6AC", "009688", "00796B",
        "004D40", "B2EBF2", "4DD0E1", "00BCD4", "0097A7", "006064", "BBDEFB",
        "64B5F6", "2196F3", "1976D2", "0D47A1", "C5CAE9", "7986CB", "3F51B5",
        "303F9F", "1A237E", "D1C4E9", "9575CD", "673AB7", "512DA8", "311B92",
        "E1BEE7", "BA68C8", "9C27B0", "7B1FA2", "4A148C", "F8BBD0", "F06292",
        "E91E63", "C2185B", "880E4F"
    )

    fun setUrlFrame(folder:String){
        FOLDER_API = folder
    }

    /**
     * TEXT_NEW/TEXT_UPDATE and the TEXT_STROKE group below both start at 1, so compare a value
     * only within its own group.
     */
    const val TEXT_NEW = 1
    const val TEXT_UPDATE: Int = 2

    const val TEXT_STROKE = 1
    const val TEXT_SHADOW = 2
    const val TEXT_COLOR = 3

    /**
     * Lower and upper bounds, 0 and 10, for stroke and shadow amounts.
     */
    const val TEXT_STROKE_SHADOW_MIN = 0
    const val TEXT_STROKE_SHADOW_MAX = 10
}
