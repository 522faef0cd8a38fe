/*
 * List item view for one GPU image effect. It inflates a card holding a thumbnail, a title, a
 * selection marker and a lock badge, and keeps the filter built for its type. setImageAndFilter
 * builds the thumbnail link from the current title, so setTitle must come first. checkTypeAds and
 * lockEffect set the lock badge. setClickListener wires the card so that a tap passes the title,
 * filter, adjuster, index and a folder name to an OnClickFilter.
 */
package g3.module.effect

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.orhanobut.hawk.Hawk

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.effect.untils.EffectConstantMagic

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Every constructor calls initView. The nullable view fields are therefore set before any other
 * method can run, which the many !! dereferences depend on.
 */
@RequiresApi(Build.VERSION_CODES.M)
class LayoutEffects : LinearLayout {
    private var isLock: Boolean = false
    private var mFilterType: GPUImageFilterTools.FilterType? = null
    private var textTitleFilter: TextView? = null
    private var viewSelected: RelativeLayout? = null

    var image: ImageView? = null
        private set
    var defaultAdjuster: Int = 0
        private set
    /**
     * Reported to the listener as the position; stays -1 until a caller sets it.
     */
    var index = -1
    var filter: GPUImageFilter? = null
        private set
    /**
     * Written by lockEffect and read when the card is tapped.
     */
    private var typeForUnlock: UnLock = UnLock.NONE
    /**
     * Percentage of leading items that checkTypeAds keeps free of the lock badge; 0 until
     * setPercent is called.
     */
    private var percentAds = 0
    private var relativeRoot: CardView? = null
    private var mListener: OnClickFilter? = null
    private var imageLock: ImageView? = null
    /**
     * Read from Hawk under "folderEffectVideo" when the view is created, with an empty list as the
     * default; updateItemCate reads it again.
     */
    private var listCacheVideo: ArrayList<String> = Hawk.get("folderEffectVideo", ArrayList())

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }


    fun setPercent(per: Int) {
        this.percentAds = per
    }

    fun updateItemCate(){
        listCacheVideo = Hawk.get("folderEffectVideo", ArrayList())
    }

    private fun isCacheVideo(nameFilter: String): Boolean {
        // Returns whatever the TimeAdsManage singleton's hasCate reports for this name.
        return TimeAdsManage.getInstance().hasCate(nameFilter)
    }

    /**
     * The casts fail at construction if the layout lacks an id or uses another view type. The lock
     * badge starts hidden.
     */
    fun initView() {
        inflate(context, R.layout.item_effect, this)
        relativeRoot = findViewById<View>(R.id.relative_root_item_effects) as CardView
        image = findViewById<View>(R.id.gpu_image_filter) as ImageView
        textTitleFilter = findViewById<View>(R.id.text_item_effects) as TextView
        imageLock = findViewById<View>(R.id.imgVipElement) as ImageView
        viewSelected = findViewById<View>(R.id.viewEffectSelected) as RelativeLayout
        showLockOverlay(false)
    }

    /**
     * Global flags in EffectConstantMagic hide the badge first. Otherwise the cutoff is sizeItem *
     * percentAds / 100 with integer division: 20 items at 30% give 6, so positions 0 to 5 stay
     * unlocked. Later positions show the badge only when premium is false.
     */
    fun checkTypeAds(position:Int, sizeItem:Int, name:String, premium:Boolean) {
        if (EffectConstantMagic.isUnLockAds){
            imageLock?.visibility = GONE
        }
        else if (EffectConstantMagic.isPremium){
            imageLock?.visibility = GONE
        }
        else {
            if (position < (sizeItem * percentAds) / 100) {
                imageLock?.visibility = GONE
            }
            else if (!premium) {
                imageLock?.visibility = VISIBLE
            }

            else {
                imageLock?.visibility = GONE
            }
        }
    }



    /**
     * The handler reads mListener and typeForUnlock at tap time, so a later lockEffect still takes
     * effect. A null listener makes taps do nothing.
     */
    fun setClickListener(listener: OnClickFilter?, name: String): OnClickListener {
        mListener = listener
        val clickListener = OnClickListener { v: View? ->

                mListener?.let {
                    unlockItemEvent(typeForUnlock, it, name)
                }

        }
        relativeRoot!!.setOnClickListener(clickListener)
        return clickListener
    }


    private var with: Int? = null

    fun getTitle(): String {
        return textTitleFilter!!.text.toString()
    }


    fun setTitle(titleFilter: String?) {
        textTitleFilter!!.text = titleFilter
    }

    fun showSelected(isShow: Boolean) {
        // INVISIBLE keeps the marker's layout space, so the item does not resize when the
        // selection changes.
        viewSelected!!.visibility = if (isShow) VISIBLE else INVISIBLE
    }

    private var urlThumb = ""
    /**
     * filter stays null until this runs, and the thumbnail link uses whatever text the title view
     * holds at this moment.
     */
    fun setImageAndFilter(type: GPUImageFilterTools.FilterType?, adjuster: Int) {
        mFilterType = type
        filter = GPUImageFilterTools.createFilterForType(context, mFilterType)
        defaultAdjuster = adjuster

        showThumb()
    }


    fun lockEffect(unLock: UnLock) {
        // Any value other than NONE counts as locked; the icon is chosen before the badge is
        // shown.
        isLock = unLock != UnLock.NONE
        typeForUnlock = unLock
        setOverlay()
        showLockOverlay(isLock)
    }



    fun unlockItemEvent(type: UnLock?, listener: OnClickFilter?, name: String) {

        setFilterClick(listener, name)
    }

    private fun setFilterClick(listener: OnClickFilter?, name: String) {
        // The name passed here reaches the listener as nameFolder.
        listener?.onFilterClick(getTitle(), filter, defaultAdjuster, index, name)
    }

    private fun showLockOverlay(isShow: Boolean) {
        imageLock!!.visibility = if (isShow) VISIBLE else INVISIBLE
    }

    private fun setOverlay() {
        // RATE selects the rate icon; ADS and NONE both use the default lock icon.
        val res = if (typeForUnlock == UnLock.RATE) R.drawable.ic_unlock_rate_effect  else R.drawable.ic_unlock_effect
        imageLock!!.setImageResource(res)
    }

    private fun showThumb() {
        val title = getTitle()
        // Spaces are removed from the title, so "Old Film" gives the file name "OldFilm.png".
        urlThumb= "https://thumbs.example/IconEffectsGPU/"+title.replace(" ","")+".png"
        Log.d("EFFECTS", "URL THUMB 2: $urlThumb")

        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context)
            .load( urlThumb
            )
        // Glide loads the image asynchronously into this item's image view.
        requestBuilder.into(image!!)


    }

    /**
     * NONE means unlocked; any other value shows the lock badge.
     */
    enum class UnLock {
        ADS, RATE, NONE
    }

    interface OnClickFilter {
        fun onFilterClick(
            name: String,
            filter: GPUImageFilter?,
            defaultAdjuster: Int,
            position: Int,
            nameFolder: String
        )
    }
}
