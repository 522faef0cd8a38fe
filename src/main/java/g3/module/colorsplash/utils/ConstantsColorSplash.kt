/*
 * Holds string keys and tab names shared across the color-splash module, plus the integer
 * COUNT_CACHE.
 */
package g3.module.colorsplash.utils

object ConstantsColorSplash {
    const val COUNT_SHAPE = "count"
    const val TAB_SHAPE = "TAB_SHAPE"
    const val TAB_BODY = "TAB_BODY"
    const val TAB_BRUSH = "TAB_BRUSH"
    const val LIST_SHAPE = "LIST_SHAPE"
    const val SHAPE_RESPONSE = "SHAPE_RESPONSE"
    const val SELECT_BRUSH = "SELECT_BRUSH"
    const val SELECT_EASER = "SELECT_EASER"
    const val COUNT_CACHE = 10
}
