/*
 * Compile-time constants for the home module: storage key names, a reload count, integer view type
 * codes, section type strings, ad size tags, and function codes for slide, list and banner items.
 * As const vals they are copied into each place that uses them, so changing one means rebuilding
 * its users.
 */
package g3.magic.module.homescreen.apputils

object MagicHomeConstants {
    //KEY HAWK HOME
    const val HAWK_CACHE_DATA_HOME = "HAWK_CACHE_DATA_HOME"
    const val HAWK_SAVE = "_HAWK_SAVE"
    const val HAWK_USE_HOME_COUNT = "HAWK_USE_HOME_COUNT"

    const val HAWK_HOME = "_HAWK_HOME"
    const val HAWK_KEY_COUNT_LOAD_DATA_HOME = "HAWK_KEY_COUNT_LOAD_DATA_HOME"
    /**
     * An Int count rather than a key string, placed beside the key whose name it shares.
     */
    const val HAWK_VALUE_COUNT_RELOAD_DATA_HOME = 20


    //view type
    const val VIEW_TYPE_SLIDE_TOP = 0
    /**
     * Together with SLIDE_TOP above, the view type codes run from 0 to 4 with no gaps or repeats,
     * so no two section kinds share a code.
     */
    const val VIEW_TYPE_ADS = 1
    const val VIEW_TYPE_VIP = 2
    const val VIEW_TYPE_LIST = 3
    const val VIEW_TYPE_BANNER = 4

    //list home_data
    const val KEY_HOME_SLIDE_TOP = "SLIDE_TOP"
    /**
     * The section keys are listed in the same order as the view type codes, from SLIDE_TOP to
     * BANNER.
     */
    const val KEY_HOME_ADS = "ADS"
    const val KEY_HOME_VIP = "VIP"
    const val KEY_HOME_LIST = "LIST"
    const val KEY_HOME_BANNER = "BANNER"

    const val KEY_HOME_SIZE_ADS_180 = "SIZE_180"
    const val KEY_HOME_SIZE_ADS_90 = "SIZE_90"
    const val KEY_HOME_SIZE_ADS_LARGER = "SIZE_LARGER"
    const val KEY_HOME_SIZE_ADS_SMALL = "SIZE_SMALL"
    const val KEY_HOME_SIZE_ADS_50 = "SIZE_50"

    //slide top
    const val HOME_SLIDE_FUNCTION_MAGIC = "SLIDE_MAGIC"
    const val HOME_SLIDE_FUNCTION_FILTER = "SLIDE_FILTER"
    const val HOME_SLIDE_FUNCTION_STORY = "SLIDE_STORY"
    const val HOME_SLIDE_FUNCTION_PIP = "SLIDE_PIP"
    const val HOME_SLIDE_FUNCTION_TEXT_ON = "SLIDE_TEXT_ON"
    const val HOME_SLIDE_FUNCTION_STICKER = "SLIDE_STICKER"
    const val HOME_SLIDE_FUNCTION_SPIRAL = "SLIDE_SPIRAL"
    const val HOME_SLIDE_FUNCTION_CREATIVE_COLLAGE = "SLIDE_CREATIVE_COLLAGE"
    const val HOME_SLIDE_FUNCTION_BACKGROUND_COLOR = "SLIDE_BACKGROUND_COLOR"
    const val HOME_SLIDE_FUNCTION_SLIDE_BRUSH = "SLIDE_BRUSH"
    const val HOME_SLIDE_FUNCTION_GLITCH = "SLIDE_GLITCH"

    //list
    const val HOME_LIST_FUNCTION_SKY_1 = "SKY_1"
    const val HOME_LIST_FUNCTION_BACKGROUND_CHANGER_1 = "BACKGROUND_CHANGER_1"

    //list banner
    const val HOME_BANNER_CHANGE_SKY_1 = "CHANGE_SKY_1"
    /**
     * This value differs from the list code BACKGROUND_CHANGER_1 only in its last digit.
     */
    const val HOME_BANNER_FUNCTION_BACKGROUND_CHANGER_2 = "BACKGROUND_CHANGER_2"

    const val HOME_BANNER_COLLAGE_CLASSIC_1 = "COLLAGE_CLASSIC_1"

    const val HOME_BANNER_FUNCTION_SPIRAL_1 = "SPIRAL_1"
    const val HOME_BANNER_FUNCTION_COLLAGE_CREATE_1 = "COLLAGE_CREATE_1"
    const val HOME_BANNER_FUNCTION_BLUR_BACKGROUNG_1 = "BLUR_BACKGROUNG_1"
    const val HOME_BANNER_FUNCTION_BACKGROUND_COLOR_1 = "BACKGROUND_COLOR_1"
    const val HOME_BANNER_FUNCTION_STICKER_1 = "STICKER_1"
    const val HOME_BANNER_FUNCTION_STORY_2 = "STORY_2"
    const val HOME_BANNER_FUNCTION_PIP_2 = "PIP_2"
    const val HOME_BANNER_FUNCTION_MAGIC_1 = "MAGIC_1"
    /**
     * The constant's name has no digit, but its value ends in _1, so anything matching on the
     * value must use GLITCH_1.
     */
    const val HOME_BANNER_FUNCTION_GLITCH = "GLITCH_1"
    const val HOME_BANNER_FUNCTION_FILTER_1 = "FILTER_1"
    const val HOME_BANNER_FUNCTION_BRUSH_1 = "BRUSH_1"
    const val HOME_BANNER_FUNCTION_BRUSH_2 = "BRUSH_2"
    const val HOME_BANNER_FRAME_PHOTO_1 = "FRAME_PHOTO_1"
    const val HOME_BANNER_FUNCTION_PORTRAIT_1 = "PORTRAIT_1"
    const val HOME_BANNER_EMOJI_1 = "EMOJI_1"
    const val HOME_BANNER_HAIR_1 = "HAIR_1"
    const val HOME_BANNER_TEXT_1 = "TEXT_1"

}
