/*
 * Holds the blur radius ceiling that blurBitmap clamps to, two string keys and an integer count.
 */
package g3.magic.module.focus.apputils

object FocusConstants {

    const val MAX_RADIUS_BLUR = 25
    const val HAWK_KEY_COUNT_LOAD_DATA_FOCUS_SHAPE  = "HAWK_KEY_COUNT_LOAD_DATA_FOCUS_SHAPE"
    const val HAWK_CACHE_DATA_FOCUS_SHAPE = "HAWK_CACHE_DATA_FOCUS_SHAPE"
    const val HAWK_VALUE_COUNT_RELOAD_DATA_FOCUS_SHAPE = 10

}
