/*
 * Lets the user preview sketch effects on a bitmap and hands the chosen result, or the original,
 * to a SketchListener. setBitmap must run first: it stores the original, builds sketchImage, sizes
 * gpuImageSketch and then calls onCreate, which fills the effect list and wires the seek bar and
 * buttons. Tapping an item goes through itemClick to either the GPU path, where a filter on
 * gpuImageSketch is captured into imgViewSketch, or the default path, where sketchImage.getImageAs
 * renders at a strength value. positionSelect, effectType, isTypeGpu and filterAdjuster are shared
 * state read later by the seek bar handlers and the apply button.
 */
package g3.module.sketch

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.effect.GPUImageFilterTools.FilterAdjuster
import g3.module.sketch.adapter.SketchAdapter
import g3.module.sketch.data.ConfigData
import g3.module.sketch.data.entities.DataSketch

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

import kotlinx.android.synthetic.main.view_sketch.view.*

class SketchView : FrameLayout {
    // Key of the last tapped item; itemClick uses it to pick the path, and the default path passes
    // it to getImageAs.
    private var effectType: Int = 0
    private var bitmapOrigin : Bitmap? = null
    // The same list instance is handed to SketchAdapter, so onCreate clears and refills it rather
    // than replacing it.
    private val listDataSKetch =
        arrayListOf<DataSketch>()
    // Set by whichever path ran last; the seek bar handlers and the apply button branch on it.
    private var isTypeGpu = false
    // -1 means no effect is selected, and the "none" tile is shown as selected.
    private var positionSelect = -1
    // Assigned only on the GPU path, so on the default path it may still hold the previous GPU
    // filter's adjuster.
    private var filterAdjuster: FilterAdjuster? = null
    // Starting seek bar value and the strength used when a default-path effect is first applied.
    private val MAX_PROGRESS= 100
    // Built in setBitmap; the default path and the apply button dereference it with !!, so tapping
    // them before setBitmap throws.
    private var sketchImage : SketchImage? = null
    private var adapterSketch: SketchAdapter? = null
    private var sketchListener: SketchListener? = null

    // Passes a defStyle of 0; the layout is inflated only in the three-argument constructor.
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_sketch, this, true)
    }

    // Runs on every setBitmap call, so the list, adapter and all listeners are rebuilt each time a
    // new bitmap arrives.
    private fun onCreate() {
        viewSeekBar.visibility = View.GONE
        listDataSKetch.clear()
        listDataSKetch.addAll(ConfigData().getDataToList())
        initAdapter()
        setProgress()
        listener()
        // The loading overlay shown by setBitmap is hidden 200 ms later, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            hideLoading()
        }, 200)


    }


    private fun listener() {
        ic_apply_beauty.setOnClickListener {
            ViewAnimator
                .animate(ic_apply_beauty)
                .scale(0.8f, 1f)
                .duration(100)
                .start()
            // With no effect chosen the original bitmap is returned. Otherwise isTypeGpu decides the
            // source of the result: the GPU path takes the filtered bitmap
            // from gpuImageSketch, the other path rebuilds it from sketchImage at the current seek
            // bar value. sketchImage is non-null only after setBitmap has run.
            if (positionSelect == -1) {
                bitmapOrigin?.let { sketchListener?.onSketchSuccess(it) }
            } else if (isTypeGpu) {
                val bitmap =gpuImageSketch.gpuImage.bitmapWithFilterApplied
                sketchListener?.onSketchSuccess(bitmap)
            } else {
                sketchListener?.onSketchSuccess(sketchImage!!.getImageAs(effectType, sbSketch.progress))

            }

        }
        ic_close_beauty.setOnClickListener {
            ViewAnimator
                .animate(ic_close_beauty)
                .scale(0.8f, 1f)
                .duration(100)
                .start()
            sketchListener?.onCloseSketch()
        }
        llViewSketch.setOnClickListener {
            print(false)
        }
        // Reverts to the original bitmap and clears the selection, so a later apply tap returns
        // bitmapOrigin unchanged.
        mgLayoutNoneSketch.setOnClickListener {
            ViewAnimator
                .animate(mgLayoutNoneSketch)
                .scale(0.8f, 1f)
                .duration(100)
                .start()
            imgViewSketch.setImageBitmap(bitmapOrigin)
            progressSketch.visibility = View.GONE
            // GONE is set only after the 100 ms fade-out, so the alpha animation stays visible.
            Handler(Looper.getMainLooper()).postDelayed({
                viewSeekBar.visibility = View.GONE
            }, 100)
            ViewAnimator.animate(viewSeekBar)
                .alpha(1f, 0f)
                .duration(100)
                .start()
            positionSelect = -1
            adapterSketch?.checkBgPosition(-1)
            selectNone()
        }
    }


    // Styles the "none" tile as selected; unSelectNone below restores its unselected look when an
    // effect is tapped.
    private fun selectNone(){
        mgLayoutNoneSketch.setBackgroundResource(R.drawable.mg_bg_none)
        imageOrigin.setImageResource(R.drawable.ic_none_effect)
        mgTvNoneSketch.setTextColor(resources.getColor(R.color.white))
    }
    private fun unSelectNone(){
        mgLayoutNoneSketch.setBackgroundResource(R.drawable.mg_bg_unselect_none)
        imageOrigin.setImageResource(R.drawable.ic_none_new)
        mgTvNoneSketch.setTextColor(resources.getColor(R.color.color_unselect_tv_none))
    }


    // The item callback records the position, shows the spinner, highlights the item and then
    // applies the effect; each apply path hides the spinner again.
    private fun initAdapter() {
        adapterSketch =
            SketchAdapter(listDataSKetch) { data, position ->
                positionSelect = position
                progressSketch.visibility = View.VISIBLE
                if(adapterSketch!=null){
                    adapterSketch!!.checkBgPosition(positionSelect)
                }
                itemClick(data)
            }
        val myLayoutManager = LinearLayoutManager(context)
        myLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcViewSketch?.layoutManager = myLayoutManager
        rcViewSketch?.adapter = adapterSketch
    }

    // Resets the selection and the seek bar, and scrolls back to the first effect before showing
    // the new bitmap.
    fun setBitmap(bitmap: Bitmap) {
        showLoading()
        positionSelect = -1
        adapterSketch?.checkBgPosition(-1)
        viewSeekBar.visibility = View.GONE
        rcViewSketch.scrollToPosition(0)
        bitmapOrigin = bitmap
        imgViewSketch.setImageBitmap(bitmap)
        sketchImage = SketchImage.Builder(context, bitmap).build()
        // Width over height, so a 1200x800 bitmap gives a ratio of 1.5.
        gpuImageSketch.setRatio(bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height)
        onCreate()
        selectNone()
    }

    private fun itemClick(item: DataSketch) {
        unSelectNone()
        item.key.also { effectType = it }
        when (effectType) {
            // these effects are rendered with GPU filters
            13, 10, 11, 12 -> {
                applySketchGpu(item)
            }
            else -> {
                applySketchDefault()
            }
        }
    }

    // If the filter can be adjusted, the seek bar fades in and the filter starts at strength 40;
    // otherwise the seek bar fades out and is hidden.
    private fun applySketchGpu(item: DataSketch) {
        isTypeGpu = true
        filterAdjuster = FilterAdjuster(item.filterGpu)
        if (filterAdjuster!!.canAdjust()) {
            viewSeekBar.visibility = View.VISIBLE
            ViewAnimator.animate(viewSeekBar)
                .alpha(0.5f, 1f)
                .duration(100)
                .start()
            filterAdjuster!!.adjust(40)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                viewSeekBar.visibility = View.GONE
            }, 100)
            ViewAnimator.animate(viewSeekBar)
                .alpha(1f, 0f)
                .duration(100)
                .start()
        }
        applyBitmapGpu(item.filterGpu)
    }

    private fun showLoading(){
        mgLayoutLoading.visibility = VISIBLE
    }

    private fun hideLoading(){
        mgLayoutLoading.visibility = GONE
    }

    // Renders at once at full strength (100) and resets the seek bar to match.
    private fun applySketchDefault() {
        isTypeGpu = false
        viewSeekBar.visibility = View.VISIBLE
        ViewAnimator.animate(viewSeekBar)
            .alpha(0.5f, 1f)
            .duration(100)
            .start()
        // Changing progress in code fires onProgressChanged, which on this path only updates the
        // label.
        sbSketch.progress = MAX_PROGRESS
        tvSizeSketch.text = sbSketch.progress.toString()
        val bitmap = sketchImage!!.getImageAs(effectType, MAX_PROGRESS)
        progressSketch.visibility = View.GONE
        imgViewSketch.setImageBitmap(bitmap)
        adapterSketch?.checkBgPosition(positionSelect)

    }

    // The capture is delayed 200 ms, giving gpuImageSketch time to render the new image and filter
    // before its output is copied into imgViewSketch.
    private fun applyBitmapGpu(filterGpu: GPUImageFilter) {
        gpuImageSketch.setImage(bitmapOrigin)
        gpuImageSketch.setFilter(filterGpu)
        Handler(Looper.getMainLooper()).postDelayed({
            imgViewSketch.setImageBitmap(gpuImageSketch.capture())
            progressSketch.visibility = View.GONE
            adapterSketch?.checkBgPosition(positionSelect)
        }, 200)

    }


    // On the GPU path every value change re-adjusts the filter, re-renders and re-captures. The
    // default path shows the spinner while dragging and calls getImageAs once, with the final
    // value, when the drag ends.
    private fun setProgress() {
        sbSketch.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tvSizeSketch.text = sbSketch.progress.toString()
                if (isTypeGpu) {
                    if (filterAdjuster != null) {
                        filterAdjuster?.adjust(sbSketch.progress)
                    }
                    gpuImageSketch.requestRender()
                    imgViewSketch.setImageBitmap(gpuImageSketch.capture())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (!isTypeGpu) {
                    progressSketch.visibility = View.VISIBLE
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                progressSketch.visibility = View.GONE
                if (!isTypeGpu) {
                    val bitmap = sketchImage!!.getImageAs(effectType, seekBar.progress)
                    imgViewSketch.setImageBitmap(bitmap)
                }
            }

        })
    }

    // Replaces any previous listener; with none set, the apply and close taps do nothing beyond
    // their animations.
    fun setListenerSketch(callback: SketchListener){
        this.sketchListener = callback
    }

    // onSketchSuccess receives the original, the GPU-filtered or the sketch bitmap, depending on
    // the state when apply is tapped.
    interface SketchListener {
        fun onCloseSketch()
        fun onSketchSuccess(bitmap: Bitmap)
    }
}
