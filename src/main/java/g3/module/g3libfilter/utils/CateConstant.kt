/*
 * Holds string keys and folder names for category responses and shape caches, plus a fixed cache
 * count of 10.
 */
package g3.module.g3libfilter.utils

object CateConstant {
    const val CATE_RESPONSE = "cate_response"
    const val COUNT_CATE = "count"
    const val COUNT_CACHE = 10
    const val FOLDER_CACHE_TIME_SHAPE = "FOLDER_CACHE_TIME_SHAPE"
    const val FOLDER_CACHE_SHAPE = "FOLDER_CACHE_SHAPE"
    const val KEY_IMAGE_SELECT = "KEY_IMAGE_SELECT"
    const val KEY_FOLDER_PICK = "KEY_FOLDER_PICK"
}
