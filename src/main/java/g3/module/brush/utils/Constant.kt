/*
 * Shared names and limits for the brush module, including the SharedPreferences file and key that
 * UtilsViewBrush uses for the stored time value.
 */
package g3.module.brush.utils

object Constant {
    const val MIN_TIME = 0
    const val LIMIT_TIME = 10
        /**
         * CACHE_TIME names the preferences file and KEY_TIME the int entry inside it, both read by
         * isTimeData and written by setTime.
         */
        const val  CACHE_TIME = "cache_time_brush"
        const val KEY_TIME = "key_time_brush"
        const val MAX_SIZE = 1
        const val BASE_URL = "https://firebasestorage.googleapis.com/v0/b/example-bucket/"
        const val KEY_DATA =
            "o/API%2Fbrush.json?alt=media&token=YOUR_STORAGE_TOKEN"
        const val FOLDER_VIEW = "brush_cache"
        const val TYPE_PNG = ".png"
        const val BRUSH = "brush"
        const val EASER = "easer"
}
