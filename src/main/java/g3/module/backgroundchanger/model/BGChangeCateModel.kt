/*
 * Holds one category entry for the background changer: optional lists of filter, emoji, blur,
 * background and favorite items, a bitmap, a title and a count, keyed by an integer type.
 */
package g3.module.backgroundchanger.model

import android.graphics.Bitmap
import g3.dustscratchfilter.entities.DataSuccess
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.list.data.entities.BgImageHorizontal

/**
 * isSelected and need_watch_video are mutable constructor properties, so changing them also
 * changes equals and hashCode.
 */
data class BGChangeCateModel(
    val listFilter: List<BgImage>? = null,
    val listEmoji: List<DataDetailEmoji>? = null,
    val listBlur: List<BgImage>? = null,
    val listBackground: List<BgImageHorizontal>? = null,
    val listFavorite: List<BGChangeFavoriteEntity>? = null,
    val dataSuccess: DataSuccess? = null,
    val bitmap: Bitmap? = null,
    val title: String? = "",
    val total: Int = 0,
    var isSelected: Boolean = false,
    val type: Int,
    var need_watch_video: Boolean = false,
) {
    /**
     * Returns only the type as text, so type 4 gives "4" and every other field is left out.
     */
    override fun toString(): String {
        return "" + type
    }
}
