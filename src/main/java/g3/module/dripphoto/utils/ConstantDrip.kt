/*
 * Shared compile-time constants for the drip photo module: storage link pieces and child folder
 * paths, preference file and key names, cache folder names, tab identifiers, request and
 * permission codes, and bounds for the cached time value.
 */
package g3.module.dripphoto.utils

object ConstantDrip {
  const val DRIP_URI_KEY = "AAAAAAAAAAAAAAA"
  const val FIREBASE_URL = "gs://your-project-id.appspot.com"
    const val CUTOUT_ACTIVITY_RESULT_ERROR_CODE:Short =3680
    const val CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT"
    const val BASE_URL= "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/"
  const val CHILD_BG= "Drip/Background"
  const val CHILD_DRIP= "Drip/Drip"
  const val BACKGROUND_VIEW= "background_view"
  /**
   * Same text as the preferences file name used by ModelPreferencesManager; BACKGROUND_VIEW
   * matches the file used by PreferencesManager.
   */
  const val DRIP_URI= "drip_uri"
    /**
     * UtilViewDrip uses this one string as both the preferences file name and the key inside it.
     */
    const val CACHE_TIME_DRIP= "cache_view"
const val KEY_DATA= "o/API%2Fdrip.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    const val LIMIT_TIME=10
    /**
     * MIN_TIME is the default that UtilViewDrip.isTimeData returns when no time has been stored.
     */
    const val MIN_TIME=0
    const val BASE_IMAGE= " https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Drip%2F"
    const val PERMISSION_ALL = 1000
    const val TAB_BACKGROUND = "background"
const val TAB_DRIP = "dripView"
const val KEY_TIME = "key_time"
const val FOLDER_CACHE_JSON_BẠCKGROUND = "folder_cache_background"
const val FOLDER_CACHE_JSON_DRIP = "folder_cache_drip"
const val N_EXIT_ERASE = "notify_exit"
const val N_PERMISSION = "notify_permission"
const val REQUEST_CODE_DRIP = 1000
const val PATH_INTENT = "path_intent"
const val CACHE_TIME= "cache_time"
const val SCHEME_PACKAGE= "package"
}
