/*
 * Groups string keys and fixed values for the story module. The instance properties need a
 * StoryConfig object, while the companion constants are compile-time values that can be read
 * without one.
 */
package g3.libstoryui.utils

class StoryConfig {
    val prefsName = "Story"
    val baseURL = "https://firebasestorage.googleapis.com"
    val deviceKey = "abcxyz"
    val listCateType = "list_cate_type"
    val listDataPhoto = "list_photo"
    val listDataPhotoHistory = "list_photo_history"
    val linkStart = "link_start"

    val token = "token"
    val rootFolder = "root_folder"
    val rootFont = "root_font"


    val type = "type"
    val reloadAPI = "reload_api"

    companion object {
        const val KEY_CATE_INDEX_STRING = "KEY_CATE_INDEX_STRING"
        const val KEY_FROM_TAB_STRING = "KEY_FROM_TAB_STRING"
        const val KEY_INDEX_ITEM_INT = "KEY_INDEX_ITEM_INT"
        /**
         * Both values end with an underscore, so a suffix can be joined straight on.
         */
        const val DATA = "data_"
        const val DATA_HISTORY = "data_history_"
        const val STORYUI_ITEM_GRID_NUMBER_COLUMN = 2
        /**
         * The Vietnamese and English base values are equal. The relative quote paths differ only
         * in data_vi versus data_en, and each base ends with a slash so a path can follow it
         * directly.
         */
        const val VN_BASE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/"
        const val VN_URL_QUOTE_ONLINE = "API%2FTextOnPhoto%2Fdata_vi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        const val EN_BASE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/"
        const val EN_URL_QUOTE_ONLINE = "API%2FTextOnPhoto%2Fdata_en.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"

        const val STORY_TAB_STORY = "STORY_TAB_STORY"
        const val STORY_TAB_COLLAGE = "STORY_TAB_COLLAGE"
        const val STORY_ALL = "STORY_ALL"
        const val FROM="FROM"
    }
}
