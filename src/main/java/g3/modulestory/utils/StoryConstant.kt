/*
 * Holds shared constants for the story module: request codes, intent extra keys, alignment and
 * option names, storage permissions, cache folder names, item layout sizes and the parts of the
 * font download URLs.
 */
package g3.modulestory.utils

import android.Manifest

object StoryConstant {
    const val REQUEST_CODE_STORY = 1002

    const val REQUEST_CODE_PICK_IMAGE = 1001
    /**
     * RATIO_WIDTH and RATIO_HEIGHT describe a 9:16 portrait aspect, which is a width-to-height
     * ratio of 0.5625.
     */
    const val RATIO_WIDTH = 9f
    const val RATIO_HEIGHT = 16f
    const val EXTRA = "EXTRA"
    const val STORY_PHOTO_OBJECT = "STORY_PHOTO_OBJECT"
    const val STORY_PHOTO_OBJECT_INDEX_ITEM = "STORY_PHOTO_OBJECT_INDEX_ITEM"
    const val STORY_LIST_DATA_PHOTO = "STORY_LIST_DATA_PHOTO"
    const val STORY_PHOTO_DATA_OBJECT = "STORY_PHOTO_DATA_OBJECT"
    /**
     * The leading dot makes this a hidden folder name; StoryDownloadFont writes fonts into this
     * folder under the cache directory.
     */
    const val STORY_FONT_FOLDER = ".G3_STORY_FONT"


    //OPTION COLOR
    const val STORY_TEXT = "text"
    const val STORY_FRAME = "frame"
    const val STORY_PHOTO = "photo"
    const val STORY_ALIGN_RIGHT = "right"
    const val STORY_ALIGN_CENTER = "center"
    const val STORY_ALIGN_LEFT = "left"
    const val PERMISSION_ALL = 1000;
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    /**
     * -1 is never a valid list index, so it can stand for no selected position.
     */
    const val DEFAULT_POSITION = -1

    const val STORY_PHOTO_LIST_TEMP_CODE_REQUEST = 8001
    const val SCHEME_PACKAGE = "package"

    const val REQUEST_CODE_GET_PREMIUM = 1003
    const val REQUEST_CODE_SHOW_PREMIUM_SCREEN = 1004

    const val MSTORY_IS_WATCHED_VIDEO_ADS = "MSTORY_IS_WATCHED_VIDEO_ADS"
    const val MSTORY_PATH_SUCCESS = "MSTORY_PATH_SUCCESS"
    const val NAME_FOLDER_ADS = "NAME_FOLDER_ADS"
    const val WATCH_VIDEO_COMPLETE = "WATCH_VIDEO_COMPLETE"
    const val TYPE_CATEGORY_HISTORY = "history"
    const val N_EXIT = "notify_exit"
    const val N_PERMISSION = "notify_permission"

    /**
     * These URL values are var rather than const, so they can be reassigned at runtime.
     */
    var BASE_URL_FONT = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/"
    var URL_FONT_ONLINE =
        "API%2Fcom.example.g3uiphotoeditor%2Ffont.json?alt=media&token=YOUR_TOKEN"
    /**
     * The prefix ends with an encoded slash and the suffix begins with .zip, so a name placed
     * between them forms the URL of a zip object.
     */
    var BASE_URL_FONT_ZIP =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/font%2F"
    var URL_FONT_ONLINE_ZIP =
        ".zip?alt=media&token=YOUR_TOKEN"


    const val MODE_CHANGE_PHOTO = 1
    const val FROM = "FROM"
    const val MODE_MEDIA = 2
    const val MODE_ADD_MULTI_PHOTO = 11
    const val TEXT = "TEXT"
    const val STICKER = "STICKER"

    // sticker cache
    const val folderCacheNameStickerV2 = "folderSticker"
    const val cacheFolderLockedStickerV2 = "cacheFolderLocked"
    const val cacheTimeFolderStickerV2 = "folderStickerTime"

    const val TYPE_CATEGORY_HOT = "hot"
    const val TYPE_CATEGORY_NEW = "new"

    //Size item more app
    const val W_ITEM = 45
    const val H_ITEM = 80
    const val SPACE_ITEM = 10F
    const val STORY_API_MORE_APP = "/API/list_more_app_sampleuser.json"

    /**
     * Photo selection is limited to a single image.
     */
    const val MAX_SIZE_SELECT_PHOTO = 1

}
