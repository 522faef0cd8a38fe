/*
 * Names for the filter tabs, the filter API endpoint parts, and the cache and asset folder names.
 */
package g3.module.g3libfilter.utils

object ConstantFilterPhoto {
    /**
     * These tab identifiers are plain strings, so callers must compare them exactly.
     */
    const val TAB_FILTER_ALL = "TAB_FILTER_ALL"
    const val TAB_FILTER_BACKGROUND = "TAB_FILTER_BACKGROUND"
    const val TAB_FILTER_PEOPLE = "TAB_FILTER_PEOPLE"
    const val TAB_FILTER_MAP = "TAB_FILTER_MAP"
    const val TAB_FILTER_BRUSH = "TAB_FILTER_BRUSH"

    const val ADD_IMAGE = "ADD_IMAGE";

    /**
     * urlApiFilter ends with a slash, and parameterApiFilter holds a relative path with its query
     * string.
     */
    const val urlApiFilter = "https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/"
    const val parameterApiFilter = "o/API%2Fautofilter.json?alt=media&token=YOUR_STORAGE_TOKEN"


    /**
     * These are folder names only, not full paths.
     */
    const val cacheApiFolderFilter = "FolderCacheFilterModuleFilterPhoto"
    const val folderCacheTimeFilter = "FolderCacheFilterTimeModuleFilterPhoto"
    const val folderFilterSky = "folderFilterPhoto"
    const val folderAdsFilter = "folderAdsFilterNew"
    const val folderVideoCate = "folderVideoCateFilter"
}
