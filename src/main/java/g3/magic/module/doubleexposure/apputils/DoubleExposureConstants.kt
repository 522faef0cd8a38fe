/*
 * Holds shared cache keys, a reload count and two mutable flags that act as global state any
 * caller can change.
 */
package g3.magic.module.doubleexposure.apputils

object DoubleExposureConstants {
    var isPremium = false
    var isUnLockAds = false
    const val HAWK_CACHE_DATA_DE         = "HAWK_CACHE_DATA_DE"
    const val HAWK_KEY_COUNT_LOAD_DATA_DE        = "HAWK_KEY_COUNT_LOAD_DATA_DE"
    const val HAWK_VALUE_COUNT_RELOAD_DATA_DE    = 10
    const val folderDoubleVideo                  = "folderDoubleVideo"
    const val DE_PUT_PATH_IMAGE                  = "DE_PUT_PATH_IMAGE"
    val CURSOR_ONLY_BODY          = 1
    val CURSOR_ALL_IMAGE          = 0
}
