/*
 * Storage keys, global flags, cache folder names and item type codes shared across the sticker
 * module. The var fields are process-wide mutable state that any caller can change.
 */
package g3.module.libstickermagic.apputils

object StickerConstant {
    const val HAWK_CACHE_DATA_STICKER_FOR_STICKER =
        "HAWK_CACHE_DATA_STICKER_FOR_STICKER"
    const val HAWK_CACHE_DATA_STICKER_USE_FOR_STICKER =
        "HAWK_CACHE_DATA_STICKER_USE_FOR_STICKER"
    const val HAWK_KEY_COUNT_LOAD_DATA_STICKER_FOR_STICKER =
        "HAWK_KEY_COUNT_LOAD_DATA_STICKER_FOR_STICKER"
    /**
     * This is a plain Int, not a storage key, even though it sits among the key strings.
     */
    const val HAWK_VALUE_COUNT_RELOAD_DATA_STICKER_FOR_STICKER =
        10

    /**
     * Nothing here persists these values, so they return to their defaults whenever the process
     * restarts.
     */
    var isPremium: Boolean = false
    var isUnLockAds: Boolean = false
    var folderCacheText: String =
        "TextCacheVideo"
    var folderCacheSticker: String =
        "StickerCacheVideo"

    /**
     * Item type codes with distinct values 1 to 3, so callers can branch on them in a when
     * expression.
     */
    const val TYPE_ADD_BODY: Int = 1
    const val TYPE_ADD_IMAGE: Int = 2
    const val TYPE_ITEM_OTHER: Int = 3

}
