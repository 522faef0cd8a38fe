/*
 * Previews a bitmap through GPUImage filters, lists the available filters as a row of
 * LayoutEffects items, and hands the filtered bitmap to a listener when the user applies.
 * onCreateEffect must run first: it stores the activity and bitmap, wires the buttons and starts
 * loading the list through callDataEffect. Item clicks come back through onFilterClick, which
 * either applies the filter or, for a locked position, stores the choice and asks the listener to
 * show the VIP screen. unlockVideo and unlockVip then call updateItemCate, which reloads the list
 * and applies the stored choice. The seek bar adjusts the current filter through a FilterAdjuster.
 */
package g3.module.effect.view

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar

import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.effect.AppUtilsEffects
import g3.module.effect.GPUImageFilterTools
import g3.module.effect.GPUImageFilterTools.FilterAdjuster
import g3.module.effect.GPUImageFilterTools.FilterType
import g3.module.effect.LayoutEffects
import g3.module.effect.OnClickUnlockEffect
import g3.module.effect.R
import g3.module.effect.data.remote.EffectPhotoFactory
import g3.module.effect.untils.EffectConstantMagic

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.GPUImageView

import kotlinx.android.synthetic.main.activity_effects.view.*

class EffectViewMagic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LayoutEffects.OnClickFilter,
    SeekBar.OnSeekBarChangeListener, OnClickUnlockEffect {
    // Set through callbackEffect; every call goes through ?., so nothing fires until a listener is
    // set.
    private var mEffectClickListener: EffectClickListener? = null

    // The filter currently on the preview; switchFilterTo compares its class to skip re-applying
    // the same kind of filter.
    private var mFilter: GPUImageFilter? = null

    private var bitmapOrigin: Bitmap? = null

    // Rebuilt only in switchFilterTo; onProgressChanged feeds slider values to it.
    private var mFilterAdjuster: FilterAdjuster? = null

    // These three hold a choice made on a locked item until updateItemCate applies it; -1 and null
    // mean nothing is pending.
    private var indexFilter: Int = -1
    private var mGPUImageFilter: GPUImageFilter? = null
    private var mDefaultAdjuster: Int = -1

    init {
        // Attaches to this view so that the synthetic view accessors used below resolve; they
        // can't be used before this runs.
        LayoutInflater.from(context).inflate(R.layout.activity_effects, this, true)
    }

    // Free-item threshold inputs: with Percent_ads 30 and sizeItem 25, onFilterClick computes
    // 30*25/100 = 7 in integer math, so positions 0 to 6 are free.
    private var Percent_ads = 0
    private var sizeItem = 0

    private val nameEffect = "Effect"
    // Category of the last locked click; updateItemCate saves it to TimeAdsManage when it is not
    // empty.
    private var nameFolder = ""

    private var listCacheVideo: ArrayList<String> = Hawk.get("folderEffectVideo", arrayListOf())
    private var activity: Activity? = null



    fun onCreateEffect(activity: Activity, bitmap: Bitmap) {
        this@EffectViewMagic.activity = activity
        showLoading()
        this.bitmapOrigin = bitmap
        // Matches the preview to the image's shape, for example 1080 by 1920 gives 0.5625.
        gpu_image_photo.setRatio(bitmap.width.toFloat() / bitmap.height)
        gpu_image_photo.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)

        onOriginal()

        seekBarAdjusterEffect.setOnSeekBarChangeListener(this)
        layoutSeekBar.visibility = View.INVISIBLE
        onClick()
        handleImage(bitmapOrigin!!)
        setViewSelectNone()

        // The loading overlay shown above is hidden by loadFilterEffects once the rows are built.
        callDataEffect(activity){}

        mgLayoutScrollViewEffect.scrollTo(0, 0)

        // Clears any pending locked choice so it is not re-applied in this session.
        indexFilter = -1
        mGPUImageFilter = null
        mDefaultAdjuster = -1
    }


    // Reads Percent_ads from the first record that EffectPhotoFactory returns, so at least one
    // record is expected, then rebuilds the list.
    fun callDataEffect(activity: Activity,onSuccess: () -> Unit){
        EffectPhotoFactory(context) {
            val percent_ads = it.get(0).Percent_ads
            loadFilterEffects(activity, percent_ads, onSuccess)
        }.checkCacheSky()
    }

    private fun onClick() {
        // An empty listener makes the root clickable, so touches on it don't reach views
        // underneath.
        mgEffectRootView.setOnClickListener { }

        relative_original.setOnClickListener {
            ViewAnimator.animate(relative_original).scale(0.8f, 1.0f).duration(100).start()
            setViewSelectNone()
            onOriginal()
        }
        ic_close_beauty.setOnClickListener {
            ViewAnimator.animate(ic_close_beauty).scale(0.8f, 1.0f).duration(100).start()
            mEffectClickListener?.onClose()
        }
        ic_apply_beauty.setOnClickListener {
            seekBarAdjusterEffect.visibility = View.GONE
            showLoading()
            ViewAnimator.animate(ic_apply_beauty).scale(0.8f, 1.0f).duration(100).start()
            apply()
        }
    }

    // A plain GPUImageFilter passes the image through unchanged. The seek bar fades over 100 ms
    // and is hidden by a post with the same delay, so the fade is visible before it disappears.
    private fun onOriginal() {
        deselectAllSelectedEffect()
        mFilter = GPUImageFilter()
        gpu_image_photo?.setFilter(mFilter)
        seekBarAdjusterEffect.progress = 0

        Handler(Looper.getMainLooper()).postDelayed({
            layoutSeekBar.visibility = View.INVISIBLE
        }, 100)
        ViewAnimator.animate(layoutSeekBar).alpha(1.0f, 0.0f).duration(100).start()
    }

    private fun setViewUnSelectNone() {
        relative_original.setBackgroundResource(R.drawable.drawable_none_unselect_effect_new)
        imageOriginEffect.setImageResource(R.drawable.ic_none_new)
        mgTvNoneEffect.setTextColor(resources.getColor(R.color.color_unselect_tv_none))
    }

    private fun setViewSelectNone() {
        relative_original.setBackgroundResource(R.drawable.drawable_none_effect)
        imageOriginEffect.setImageResource(R.drawable.ic_none_effect)
        mgTvNoneEffect.setTextColor(resources.getColor(R.color.color_select_none))
    }

    // Builds the filter list off the main thread, then rebuilds the rows on the UI thread. The
    // host context must be an Activity, and percent must not be null.
    private fun loadFilterEffects(activity: Activity, percent: Int?,onSuccess: () -> Unit) {
        Thread(Runnable {
            val list = GPUImageFilterTools.initFilterType()

            (context as Activity).runOnUiThread {
                (listEffect as LinearLayout).removeAllViews()
                val numFilters = list.filters.size
                Percent_ads = percent!!
                sizeItem = numFilters;
                // Calls checkShowUnlockAds once per filter, always with the same category name.
                checkTimeAds(list.filters)
                for (i in 0 until numFilters) {
                    val effects = LayoutEffects(activity)
                    effects.setPercent(percent)

                    (listEffect as LinearLayout).addView(effects)
                    // The index is what deselectLastSelectedEffect and selectLastSelectedEffect
                    // match against.
                    effects.index = i
                    effects.setTitle(list.names.get(i))
                    effects.setImageAndFilter(list.filters.get(i), list.defaultAdjusters.get(i))
                    effects.updateItemCate()

                    Log.d("LOC_VP_SSSSS", "b=" + isCacheVideo(nameEffect))
                    // Gives each item its position, the total, the category and whether that
                    // category is in TimeAdsManage.
                    effects.checkTypeAds(
                                    i,
                                    numFilters,
                                    nameEffect,
                                    isCacheVideo(nameEffect)
                        )
                    effects.showSelected(false)
                    // Each item reports clicks back to onFilterClick.
                    effects.setClickListener(this, nameEffect)

                }

                // onSuccess runs only after all rows are added, so updateItemCate's reselection
                // finds the new items.
                Handler(Looper.getMainLooper()).postDelayed({
                    hideLoading()
                    onSuccess()
                }, 200)



            }
        }).start()
    }

    private fun checkTimeAds(filters: List<FilterType>?) {
        if (filters != null) {
            if(filters.size > 0){
                for ( i in filters){
                    TimeAdsManage.getInstance().
                    checkShowUnlockAds(nameEffect)
                }
            }
        }
    }

    // Request code 101. If the permission is missing, a request is made and the overlay is hidden;
    // nothing here resumes the save, so the user has to tap apply again.
    private fun apply() {
        if (isPermissionAllow(101, WRITE_EXTERNAL_STORAGE)) {
            startSavePhoto()
        } else {
            hideLoading()
        }
    }

    private fun isPermissionAllow(requestPermission: Int, permision: String): Boolean {
        if (AppUtilsEffects.isPermissionAllow(context as Activity, permision)) {
            return true
        } else {
            AppUtilsEffects.requestPermission(context as Activity, permision, requestPermission)
        }
        return false
    }

    /*-- show the source image --*/
    private fun handleImage(origin: Bitmap) {
            gpu_image_photo.setImage(origin)
            gpu_image_photo.requestRender()

    }

    private fun hideLoading() {
        layoutLoadingOptimize.visibility = View.GONE
    }

    private fun deselectAllSelectedEffect() {
        deselectLastSelectedEffect(-1)
    }

    // Unselects every item whose index differs from the argument; -1 matches no item, so all are
    // cleared.
    private fun deselectLastSelectedEffect(index: Int) {
        val count = listEffect!!.childCount
        for (i in 0 until count) {
            val itemEInEff = listEffect!!.getChildAt(i) as LayoutEffects
            if (itemEInEff.index != index) {
                itemEInEff.showSelected(false)
            }
        }
    }


    private fun selectLastSelectedEffect(index: Int) {
        val count = listEffect!!.childCount
        for (i in 0 until count) {
            val c = listEffect!!.getChildAt(i) as LayoutEffects
            if (c.index == index) {
                c.showSelected(true)
            }
        }
    }

    private fun showLoading() {
        layoutLoadingOptimize.visibility = View.VISIBLE
    }

    // If GPUImage holds no bitmap, nothing is saved and the loading overlay stays shown. Otherwise
    // a filtered copy goes to the listener, and the overlay is hidden one second later.
    private fun startSavePhoto() {
        if (gpu_image_photo!!.gpuImage.currentBitmap != null) {
            val image = gpu_image_photo!!.gpuImage.bitmapWithFilterApplied
            mEffectClickListener?.onClickSave(image)
            Handler(Looper.getMainLooper()).postDelayed({
                hideLoading()
            }, 1000)
        }
    }


    // An item is locked only when the user is not premium, its category is not cached, ads are not
    // unlocked and its position is at or past the free threshold. In that case the choice is
    // stored and the VIP prompt is shown instead.
    override fun onFilterClick(name: String, filter: GPUImageFilter?, defaultAdjuster: Int, position: Int, nameFolder: String) {

        // Items past the free percentage stay locked unless premium, unlocked or cached
        if (!EffectConstantMagic.isPremium) {
            if (!isCacheVideo(nameFolder)) {
                if (!EffectConstantMagic.isUnLockAds) {
                    if(position>= Percent_ads*sizeItem/100){
                        indexFilter = position
                        mGPUImageFilter = filter
                        mDefaultAdjuster = defaultAdjuster
                        this.nameFolder = nameFolder
                        mEffectClickListener?.onShowVip()
                        return
                    }

                }
            }
        }

        setViewUnSelectNone()
        seekBarAdjusterEffect.visibility = View.VISIBLE


        // A null filter throws here.
        switchFilterTo(filter!!)
        gpu_image_photo.requestRender()

        // A new progress value fires onProgressChanged, which applies the item's default strength;
        // -1 means no default and maps to 0.
        seekBarAdjusterEffect.progress =
            if (defaultAdjuster == -1) 0 else defaultAdjuster

        deselectAllSelectedEffect()
        selectLastSelectedEffect(position)
    }




    // Sets the shared flag, then reloads and applies any pending choice.
    fun unlockVideo(showContent: Boolean) {
        EffectConstantMagic.isUnLockAds = showContent

        updateItemCate()
    }

    fun unlockVip(show: Boolean) {
        EffectConstantMagic.isPremium = show
        updateItemCate()
    }

    override fun onUnlockClick(layoutEffects: LayoutEffects) {
    }

    // Reloads the list and then applies the stored locked choice. With nothing pending, no filter
    // is switched and selectLastSelectedEffect(-1) selects nothing, but the seek bar is still
    // shown.
    fun updateItemCate() {
        if (nameFolder.isNotEmpty()) {
            Log.d("LOC_VP_SAVE_EFECT", "nameFolder=" + nameFolder)

            TimeAdsManage.getInstance().saveCateWithTime(nameFolder)
        }

        activity?.let { callDataEffect(it){
            setViewUnSelectNone()
               seekBarAdjusterEffect.visibility = View.VISIBLE

               mGPUImageFilter.let {
                   if (it != null) {
                       switchFilterTo(it)
                   }
               }
               gpu_image_photo.requestRender()

               seekBarAdjusterEffect.progress =
                   if (mDefaultAdjuster == -1) 0 else mDefaultAdjuster

               deselectAllSelectedEffect()
               selectLastSelectedEffect(indexFilter)

               // Clears the pending choice so a later reload does not apply it again.
               indexFilter = -1
               mGPUImageFilter = null
               mDefaultAdjuster = -1
        } }

    }

    private fun isCacheVideo(name: String): Boolean {
        return TimeAdsManage.getInstance().hasCate(name)
    }



    // Filters are compared by class, so choosing another instance of the current filter's class
    // keeps the existing filter and adjuster.
    private fun switchFilterTo(filter1: GPUImageFilter) {
        if (mFilter == null || mFilter!!::class.java != filter1::class.java) {
            mFilter = filter1
            gpu_image_photo.setFilter(mFilter)
            mFilterAdjuster = FilterAdjuster(mFilter)


            // The slider is shown only for filters whose adjuster reports that they can be tuned.
            if (mFilterAdjuster!!.canAdjust()) {
                layoutSeekBar.visibility = View.VISIBLE
                ViewAnimator.animate(layoutSeekBar).alpha(0.5f, 1.0f).duration(100).start()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    layoutSeekBar.visibility = View.INVISIBLE
                }, 100)
                ViewAnimator.animate(layoutSeekBar).alpha(1.0f, 0.0f).duration(100).start()
            }
        }
    }


    // Updates the label and the filter only while an adjuster exists, but always re-renders.
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (mFilterAdjuster != null) {
            txtPercentageAdjuster.text = progress.toString()
            mFilterAdjuster!!.adjust(progress)
        }
        gpu_image_photo.requestRender()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    // Callbacks for closing, saving the filtered bitmap and asking to show the VIP screen.
    interface EffectClickListener {
        fun onClose()
        fun onClickSave(bitmap: Bitmap)
        fun onShowVip()
    }

    fun callbackEffect(callback: EffectClickListener) {
        mEffectClickListener = callback
    }

}
