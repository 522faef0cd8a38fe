/*
 * Presenter for the background changer screen. It keeps the screen's working state: category lists
 * shared in its companion, and per-instance favorites, blur, filter and background lists, plus the
 * source bitmaps. loadData builds the blur presets and passes them to mergeDataCateList.
 * checkItemIsLiked sets an item's liked flag by comparing the item with the stored favorites of
 * the same type. checkAndUpdateFilterForFavorite draws blur previews for favorites from
 * bitmapOriginScale, so that bitmap must be assigned first. clearCaches resets most of this state
 * between sessions.
 */
package g3.module.backgroundchanger.reskin

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.g3.basemvp.BasePresenter

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBBackgroundValue
import g3.module.backgroundchanger.database.valuemodel.DBBlurValue
import g3.module.backgroundchanger.database.valuemodel.DBEmojiValue
import g3.module.backgroundchanger.database.valuemodel.DBFilterValue
import g3.module.backgroundchanger.database.valuemodel.DBOverlayValue
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.model.BGChangeType.TYPE_BACKGROUND
import g3.module.backgroundchanger.model.BGChangeType.TYPE_BLUR
import g3.module.backgroundchanger.model.BGChangeType.TYPE_COLOR
import g3.module.backgroundchanger.model.BGChangeType.TYPE_EMOJI
import g3.module.backgroundchanger.model.BGChangeType.TYPE_FILTER
import g3.module.backgroundchanger.model.BGChangeType.TYPE_OVERLAY
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.obj.SingletonHolder
import g3.module.backgroundchanger.reskin.travel.utils.BitmapUtils
import g3.module.backgroundchanger.reskin.utils.ViewUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils.Companion.gson
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal

import java.util.ArrayList
import java.util.Locale

/**
 * The constructor is private, so instances come only through the companion's SingletonHolder,
 * built from this constructor reference.
 */
class BackgroundChangerPresenterV2 private constructor(context: Context) :
    BasePresenter<BackgroundChangerViewV2>() {
    /**
     * Fields here belong to the companion, not to an instance, so every caller sees the same lists
     * and flags. clearCaches resets only some of them.
     */
    companion object : SingletonHolder<BackgroundChangerPresenterV2, Context>(::BackgroundChangerPresenterV2) {
        val EMOJI_BASE_API = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/"
        val EMOJI_PARAMETER =
            "o/API%2F${ViewUtils.getFolderApi()}%2Femoji_background_bg.json?alt=media&token=YOUR_ACCESS_TOKEN"
        val EMOJI_FOLDER_CACHE_EMOJi = "BGCHANGE_FOLDER_CACHE_EMOJi"
        val EMOJI_FOLDER_CACHE_TIME_EMOJi = "BGCHANGE_FOLDER_CACHE_TIME_EMOJi"
        var listBgColor: List<BgChangeColorModel>? = null
        var listBgEffect: List<DataSuccess>? = null
        var listBgEmoji: MutableList<DataDetailEmoji> = ArrayList()
        var listBgBlur: List<BgImage>? = null
        var listBgBgChange: List<BackgroundDataHorizontal>? = null
        var isPremium: Boolean = false
        var isUnLockAds: Boolean = false
        /**
         * Returns whether TimeAdsManage holds an entry for the given folder name. The check is
         * delegated entirely to that manager.
         */
        fun isCacheVideo(nameFolder: String): Boolean = TimeAdsManage.getInstance().hasCate(nameFolder)
        fun clearAllCacheWatchVideoAds() {
            TimeAdsManage.getInstance().clearLocalDBTimeAds()
        }
    }


    var viewModel: MainViewModel? = null
    var hasPeople = true
    /**
     * The category selected at start defaults to the overlay entry of BGChangeTypeCate.
     */
    var cateWillShowIndex: Int = BGChangeTypeCate.TYPE_OVERLAY.ordinal
    var listFavorite: MutableList<BGChangeFavoriteEntity> = ArrayList()
    var listFilter: MutableList<BgImage> = ArrayList()
    var listBlur: MutableList<BgImage> = ArrayList()
    var listBackground: MutableList<BgImageHorizontal> = ArrayList()

    var layoutAds: View? = null
    var layoutLoadingAds: View? = null

    var bitmapObject: Bitmap? = null
    var bitmapObjectScale: Bitmap? = null
    var bitmapOrigin: Bitmap? = null
    /**
     * Blur previews for favorites are computed from this bitmap. It must be non-null before
     * checkAndUpdateFilterForFavorite meets a blur favorite.
     */
    var bitmapOriginScale: Bitmap? = null

    /**
     * Appends eleven blur presets to listBlur without clearing it first. Calling it twice without
     * clearCaches in between therefore doubles the entries.
     */
    private fun loadBgBlur(context: Context) {
        mvpView?.showLoading()
        var index = 3
        listBlur.add(BgImage("", "", "blur $index", null, null, index))
        // The first preset is 3. This loop then adds the odd values from 5 to 23 (5, 7, …, 23),
        // and each value also forms the preset's name, for example "blur 7".
        for (i in 5..24 step 2) {
            index = i
            listBlur.add(BgImage("", "", "blur $index", null, null, index))
        }

        // Only context and listBlur are passed. The remaining arguments keep their defaults: index
        // -1, listSize 0, fresh empty lists and an empty title.
        mergeDataCateList(context = context, listBlur = listBlur)

    }

    /**
     * The language code is compared ignoring case, so both "vi" and "VI" count as Vietnamese.
     */
    fun isLocaleVn(): Boolean {
        val current = Locale.getDefault()
        return current.language.equals("vi", true)
    }


    override fun subscribe() {
    }

    override fun unSubscribe() {


    }

    fun loadData(context: Context, frameLayoutGpuImage: FrameLayout?) {
        mvpView?.showLoading()
        loadBgBlur(context)
    }


    fun checkAndUpdateFilterForFavorite(
        context: Context?, listDataFavorite: List<BGChangeFavoriteEntity>?
    ) {
        if (listDataFavorite != null)
            for (item in listDataFavorite) {
                val curType = item.type
                when (curType) {

                    BGChangeType.TYPE_BLUR.ordinal -> {
                        // Previews are created only once. An item that already carries a bitmap is
                        // skipped.
                        if (item.bitmap == null) {
                            // The favorite's value is a JSON string. For blur favorites it parses
                            // into DBBlurValue, whose value is the blur strength.
                            val data = gson.fromJson(item.value, DBBlurValue::class.java)

                            // The !! throws if bitmapOriginScale has not been assigned yet.
                            item.bitmap = BitmapUtils.blurBitmap(
                                    context,
                                    bitmapOriginScale!!,
                                    data.value
                            )
                        }
                    }

                    BGChangeType.TYPE_FILTER.ordinal, BGChangeType.TYPE_EMOJI.ordinal, BGChangeType.TYPE_BACKGROUND.ordinal -> {
                        //DO nothing
                    }

                    else -> {

                        //DO nothing
                    }
                }
            }
    }


    /**
     * Goes through the favorites and checks only those whose type matches both the given type and
     * the item's class. Each check overwrites isLiked, and the loop stops at the first match.
     * Example: blur favorites [3, 7] with an item of value 7 give false, then true, then stop. If
     * no favorite of that type exists, isLiked keeps its previous value.
     */
    fun checkItemIsLiked(type: Int, itemCheck: Any?) {
        if(listFavorite != null && listFavorite.isNotEmpty()){
            for (item in listFavorite) {
                val value = item.value
                if (TYPE_BACKGROUND.ordinal == type && TYPE_BACKGROUND.ordinal == item.type) {
                    if (itemCheck is BgImageHorizontal) {
                        val dataSave =
                            DBBackgroundValue(itemCheck.uriThumb, itemCheck.uri, itemCheck.name)
                        // A match means the JSON strings are equal. The value object built here
                        // must therefore serialize exactly as it did when it was saved.
                        itemCheck.isLiked = value == gson.toJson(dataSave)
                        if (itemCheck.isLiked) {
                            break
                        }
                    }
                }

                if (TYPE_OVERLAY.ordinal == type && TYPE_OVERLAY.ordinal == item.type) {
                    if (itemCheck is DataUrl) {

                        // Overlays are the exception. The stored JSON is parsed back, and only
                        // link_icon is compared, so other fields do not affect the match.
                        val dbOverlayValue =
                            gson.fromJson(value, DBOverlayValue::class.java)

                        itemCheck.isLiked = itemCheck.link_icon == dbOverlayValue.link_icon
                        if (itemCheck.isLiked) {
                            break
                        }

                    }
                }

                if (TYPE_BLUR.ordinal == type && TYPE_BLUR.ordinal == item.type) {
                    if (itemCheck is BgImage) {

                        val dataSave =
                            DBBlurValue(itemCheck.blurValue)
                        itemCheck.isLiked = value == gson.toJson(dataSave)
                        Log.d("Blur Check", " ${itemCheck.blurValue} - ${itemCheck.isLiked}")
                        if (itemCheck.isLiked) {
                            break
                        }
                    }
                }

                if (TYPE_FILTER.ordinal == type && TYPE_FILTER.ordinal == item.type) {
                    if (itemCheck is BgImage) {

                        val dataSave =
                            DBFilterValue(itemCheck.name)
                        itemCheck.isLiked = value == gson.toJson(dataSave)
                        if (itemCheck.isLiked) {
                            break
                        }
                    }
                }

                if (TYPE_EMOJI.ordinal == type && TYPE_EMOJI.ordinal == item.type) {
                    if (itemCheck is DataDetailEmoji) {
                        val dataSave =
                            DBEmojiValue(itemCheck.urlIcon, itemCheck.urlFrames)
                        itemCheck.isLiked = value == gson.toJson(dataSave)
                        if (itemCheck.isLiked) {
                            break
                        }
                    }
                }

                if (TYPE_COLOR.ordinal == type && TYPE_COLOR.ordinal == item.type) {
                    if (itemCheck is ColorItemModel) {
                        // A new ColorItemModel is built from the item's color fields only. Its
                        // JSON can then be compared with the saved one, whatever other state the
                        // item holds.
                        val dataSave = ColorItemModel(itemCheck.startColor, itemCheck.endColor, itemCheck.hueColor, itemCheck.satuationColor, itemCheck.gradientOrientation, itemCheck.type)
                        itemCheck.isLiked = value == gson.toJson(dataSave)
                        if (itemCheck.isLiked) {
                            break
                        }
                    }
                }
            }

        }


    }

    /**
     * Clears the instance lists and bitmaps, plus the companion's emoji, effect and color data.
     * The companion's listBgBlur, listBgBgChange and premium/unlock flags are left as they are.
     */
    fun clearCaches() {
        listFavorite.clear()
        listFilter.clear()
        listBgEmoji.clear()
        listBlur.clear()
        listBackground.clear()
        bitmapObjectScale = null
        bitmapObject = null
        bitmapOrigin = null
        bitmapOriginScale = null
        listBgEffect = null
        listBgColor = null
    }

    fun mergeDataCateList(
        index: Int = -1,
        listSize: Int = 0,
        context: Context?,
        backgroundRoot: BackgroundDataHorizontal? = null,
        listFilter: MutableList<BgImage>? = mutableListOf(),
        listEmoji: MutableList<DataDetailEmoji> = mutableListOf(),
        listBlur: MutableList<BgImage> = mutableListOf(),
        listBackground: MutableList<BgImageHorizontal> = mutableListOf(),
        listFavorite: MutableList<BGChangeFavoriteEntity> = mutableListOf(),
        dataSuccess: DataSuccess? = null,
        title: String = ""
    ) {
    }


}
