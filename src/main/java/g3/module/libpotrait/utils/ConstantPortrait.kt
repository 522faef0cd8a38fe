/*
 * Holds base URLs and query paths for two remote JSON sources, one for colors and one for
 * portraits. It also holds preference and cache folder keys and two tab identifiers.
 */
package g3.module.libpotrait.utils

object ConstantPortrait {
  const val BASE_API_COLOR = " https://firebasestorage.googleapis.com/v0/b/media-bucket.example/"
  const val PARAMETER_COLOR = "o/API%2Fdefine_color_portrait.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
  const val BASE_API = "https://firebasestorage.googleapis.com/v0/b/media-bucket.example/"
  const val PARAMETER = "o/API%2Fportrait.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
  /**
   * UtilsPortrait uses this as both the preferences file name and the boolean key inside it.
   */
  const val FOLDER_INTRO_TOUCH = "FOLDER_INTRO_TOUCH_PORTRAIT"
  const val TAB_DEFAULT = "tab_default"
  const val TAB_RATIO = "tab_ratio"
  const val FOLDER_CACHE_COLOR = "FOLDER_CACHE_COLOR"
  const val FOLDER_CACHE_TIME_COLOR = "FOLDER_CACHE_TIME_COLOR"
  const val FOLDER_CACHE_PORTRAIT = "FOLDER_CACHE_PORTRAIT"
  const val FOLDER_CACHE_TIME_PORTRAIT = "FOLDER_CACHE_TIME_PORTRAIT"
}
