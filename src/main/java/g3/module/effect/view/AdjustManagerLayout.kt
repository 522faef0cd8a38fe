/*
 * Builds a panel of eleven adjustment buttons and one seek bar that edit a photo shown in a
 * GPUImageView supplied by the caller. Each button switches the current mode and loads that mode's
 * saved percentage into the seek bar. Dragging the bar stores the new value in an
 * AdjustmentConfig, maps it through range onto the filter's own scale and requests a re-render.
 * Filters are created lazily the first time their mode is applied and appended to a shared list,
 * which is rebuilt into a new GPUImageFilterGroup each time, so the group's order follows the
 * order in which adjustments were first used. setImageBitmap must run before anything renders,
 * because it supplies the view, resets all state and installs the brightness filter as the group's
 * first member.
 */
package g3.module.effect.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import g3.module.effect.R
import g3.module.effect.bean.AdjustmentConfig
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

class AdjustManagerLayout @JvmOverloads constructor(context: Context, attrs : AttributeSet, defStyleAttr : Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * ACTION_NONE means no adjustment is selected; the seek bar handler treats a drag in that
     * state as brightness.
     */
    enum class AdjustmentMode(private val value: Int) {
        ACTION_NONE(0), ACTION_BRIGHTNESS(1), ACTION_CONTRAST(2), ACTION_HUE(3), ACTION_SATURATION(4), ACTION_SHARPEN(
            5
        ),
        ACTION_EXPOSURE(6), ACTION_VIGNETTE(7), ACTION_FADE(
            8
        ),
        ACTION_SHADOW(9), ACTION_HIGHLIGHT(10), ACTION_TEMP(
            11
        );

        fun getValue(): Int {
            return value
        }
    }

    /**
     * The filter currently installed on the view, replaced by a new group each time
     * addToGpuListGroup runs.
     */
    private  var mFilter: GPUImageFilter? = null
    /**
     * Holds the bitmap last passed to setImageBitmap.
     */
    private  var bitmapOrigin: Bitmap? = null
    private var mGPUImageView : GPUImageView? = null
    /**
     * Each optional filter stays null until its mode is first applied after a reset; its
     * setProcess method then creates it and adds it to the group, and resetData nulls it again.
     */
    private var mGPUImageContrastFilter: GPUImageContrastFilter? = null
    private var mGPUImageSaturationFilter: GPUImageSaturationFilter? = null
    private var mGPUImageWhiteBalanceFilter: GPUImageWhiteBalanceFilter? = null
    private var mGPUImageSharpenFilter: GPUImageSharpenFilter? = null
    private var mGPUImageMonochromeFilter: GPUImageMonochromeFilter? = null
    /**
     * One instance serves both highlight and shadow, so each of those modes changes only its own
     * parameter on the shared filter.
     */
    private var mGPUImageHighlightShadowFilter: GPUImageHighlightShadowFilter? = null
    private var mGPUImageExposureFilter: GPUImageExposureFilter? = null
    private var mGPUImageHueFilter: GPUImageHueFilter? = null
    private var mGPUImageVignetteFilter: GPUImageVignetteFilter? = null

    /**
     * Decides which config field the seek bar writes and which setProcess method applyBitmap runs.
     */
    private  var mCurrentMode: AdjustmentMode = AdjustmentMode.ACTION_NONE
    /**
     * Lazy, so the lookup runs on first use, which comes after the inflate in init; an eager
     * initializer would run before init, because property initializers and init blocks run in
     * textual order and this one comes first.
     */
    private val mSeekBar: SeekBar by lazy { findViewById(R.id.mpAdjustSeekBar) }

    /**
     * Per-mode slider percentages, kept while the user switches modes and replaced by a fresh
     * instance in resetData.
     */
    private  var mCurrentConfig: AdjustmentConfig = AdjustmentConfig()

    /**
     * Brightness is the one filter that is never created lazily; initFilterList puts it first in
     * the list, and setProcessBrightness only changes its value.
     */
    private  var mGPUImageBrightnessFilter: GPUImageBrightnessFilter = GPUImageBrightnessFilter()
    /**
     * Ordered members of the filter group; each newly created filter is appended at the end.
     */
    private  var filterList: ArrayList<GPUImageFilter> = ArrayList()

    /**
     * The layout is inflated first, because every later step looks up child views by id.
     */
    init {

        LayoutInflater.from(context).inflate(R.layout.mp_adjust_layout_main_effect, this, true)
        initView()
        onOriginal()
        onClickListAdjust()
        listenerProgress()

    }

    /**
     * Expects the empty list left by resetData, so brightness becomes the sole first member; the
     * !! requires mGPUImageView to be set already.
     */
    private  fun initFilterList() {
        filterList.add(mGPUImageBrightnessFilter)

        mFilter = GPUImageFilterGroup(filterList)
        mGPUImageView!!.setFilter(mFilter)

    }
    /**
     * resetData runs first so that filters from an earlier image are dropped. The view is assigned
     * before initFilterList dereferences it. After the reset the mode is ACTION_NONE, so
     * setSelectItem highlights brightness, but its applyBitmap call matches no branch and changes
     * nothing.
     */
    fun setImageBitmap(gpu: GPUImageView, bitmap: Bitmap) {
        resetData()
        mGPUImageView = gpu

        bitmapOrigin = bitmap;

        mGPUImageView?.setImage(bitmap)
        // Shows the brightness value from the newly created config, so the bar and label match the
        // reset state.
        mSeekBar.progress = mCurrentConfig.mCurrentBrightnessFilter
        setTextAdjustmentValue(mCurrentConfig.mCurrentBrightnessFilter.toString())

        initFilterList()
        setSelectItem(findViewById(R.id.mpImgBrightness), findViewById(R.id.mpTvBrightness))

        mGPUImageView?.requestRender()
    }

    /**
     * Looks up the label on every call and writes the given text without formatting it.
     */
    private fun setTextAdjustmentValue(value : String) {
        val tv : TextView = findViewById(R.id.mpAdjustTvProgress)
        tv.text = value
    }

    private  fun initView() {

    }

    /**
     * Installs a pass-through GPUImageFilter; the safe call skips setFilter while no view has been
     * supplied, as is the case during init.
     */
    private fun onOriginal() {

        mFilter = GPUImageFilter()
        mGPUImageView?.setFilter(mFilter)

    }

    private fun onClickListAdjust() {
        // Setting a listener, even an empty one, makes the layout clickable, so it consumes taps
        // that would otherwise reach views behind it.
        findViewById<RelativeLayout>(R.id.mpMakerLayoutControl).setOnClickListener {

        }

        // Each mode handler follows the same pattern. Tapping the active mode again does nothing,
        // so its value is not reloaded. A switch sets the mode, loads that mode's stored
        // percentage into the bar, and calls setSelectItem, which applies the value and creates
        // the filter the first time. Setting progress from code reports fromUser as false, so the
        // seek bar handler does not store it again.
        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutBrightness), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_BRIGHTNESS) {
                    mCurrentMode = AdjustmentMode.ACTION_BRIGHTNESS
                    mSeekBar.progress = mCurrentConfig.mCurrentBrightnessFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentBrightnessFilter.toString())
                    setSelectItem(findViewById(R.id.mpImgBrightness), findViewById(R.id.mpTvBrightness))
                }
            }

        })

        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutContrast), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_CONTRAST) {
                    mCurrentMode = AdjustmentMode.ACTION_CONTRAST
                    mSeekBar.progress = mCurrentConfig.mCurrentContrastFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentContrastFilter.toString())
                    // The contrast icon and label ids use the spelling "Constrast" in the layout.
                    setSelectItem(findViewById(R.id.mpImgConstrast), findViewById(R.id.mpTvConstrast))
                }
            }

        })

        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutHue), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_HUE) {
                    mCurrentMode = AdjustmentMode.ACTION_HUE
                    mSeekBar.progress = mCurrentConfig.mCurrentHueFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentHueFilter.toString())
                    setSelectItem(findViewById(R.id.mpImgHue), findViewById(R.id.mpTvHue))
                }
            }

        })
        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutSaturation), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_SATURATION) {
                    mCurrentMode = AdjustmentMode.ACTION_SATURATION
                    mSeekBar.progress = mCurrentConfig.mCurrentSaturationFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentSaturationFilter.toString())
                    setSelectItem(findViewById(R.id.mpImgSaturation), findViewById(R.id.mpTvSaturation))
                }
            }

        })

        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutSharpen), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_SHARPEN) {
                    mCurrentMode = AdjustmentMode.ACTION_SHARPEN
                    mSeekBar.progress = mCurrentConfig.mCurrentSharpenFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentSharpenFilter.toString())
                    setSelectItem(findViewById(R.id.mpImgSharpen), findViewById(R.id.mpTvSharpen))
                }
            }

        })

        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutExposure), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_EXPOSURE) {
                    mCurrentMode = AdjustmentMode.ACTION_EXPOSURE
                    mSeekBar.progress = mCurrentConfig.mCurrentExposureFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentExposureFilter.toString())
                    setSelectItem(findViewById(R.id.mpImgExposure), findViewById(R.id.mpTvExposure))
                }
            }

        })

        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutVignette), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_VIGNETTE) {
                    mCurrentMode = AdjustmentMode.ACTION_VIGNETTE
                    mSeekBar.progress = mCurrentConfig.mCurrentVignetteFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentVignetteFilter.toString())
                    setSelectItem(findViewById(R.id.mpImgVignette), findViewById(R.id.mpTvVignette))
                }
            }

        })

        // The Fade button drives the monochrome value and filter.
        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutFade), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_FADE) {
                    mCurrentMode = AdjustmentMode.ACTION_FADE
                    mSeekBar.progress = mCurrentConfig.mCurrentMonochromeFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentMonochromeFilter.toString())
                    setSelectItem(findViewById(R.id.mpImgFade), findViewById(R.id.mpTvFade))
                }
            }

        })

        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutShadow), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_SHADOW) {
                    mCurrentMode = AdjustmentMode.ACTION_SHADOW
                    mSeekBar.progress = mCurrentConfig.mCurrentShadowFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentShadowFilter.toString())
                    setSelectItem(findViewById(R.id.mpImgShadow), findViewById(R.id.mpTvShadow))
                }
            }

        })

        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutHighlight), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_HIGHLIGHT) {
                    mCurrentMode = AdjustmentMode.ACTION_HIGHLIGHT
                    mSeekBar.progress = mCurrentConfig.mCurrentHighlightFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentHighlightFilter.toString())
                    setSelectItem(findViewById(R.id.mpImgHighlight), findViewById(R.id.mpTvHighlight))
                }
            }

        })

        // The temperature button drives the white-balance value and filter.
        LibClickAnimUtils.setOnCustomTouchViewScale(findViewById(R.id.mpLayoutTemp), object: OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCurrentMode != AdjustmentMode.ACTION_TEMP) {
                    mCurrentMode = AdjustmentMode.ACTION_TEMP
                    mSeekBar.progress = mCurrentConfig.mCurrentWhiteBalanceFilter
                    setTextAdjustmentValue(mCurrentConfig.mCurrentWhiteBalanceFilter.toString())

                    setSelectItem(findViewById(R.id.mpImgTemp), findViewById(R.id.mpTvTemp))
                }
            }

        })
    }

    /**
     * A null view resets the mode to ACTION_NONE. A non-null pair applies the current mode's
     * stored value at once, so a filter selected for the first time gets its value before any
     * drag.
     */
    private fun setSelectItem(imageView: ImageView?, textView: TextView?) {
        changeViewButton(imageView, textView)

        if (imageView == null || textView == null) {
            mCurrentMode = AdjustmentMode.ACTION_NONE;
            mSeekBar.visibility = View.VISIBLE
        } else {
            mSeekBar.visibility = View.VISIBLE
            applyBitmap()
        }
    }

    /**
     * Resets all eleven icons and labels to the unselected color, then colors only the given pair;
     * null arguments leave every item unselected.
     */
    private fun changeViewButton(imageView: ImageView?, textView: TextView?) {
        (findViewById(R.id.mpImgBrightness) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpImgConstrast) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpImgHue) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpImgSaturation) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpImgSharpen) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpImgExposure) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpImgVignette) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpImgHighlight) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpImgFade) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpImgShadow) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpImgTemp) as ImageView).setColorFilter(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvBrightness) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvConstrast) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvHue) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvSaturation) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvSharpen) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvExposure) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvVignette) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvHighlight) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvFade) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvShadow) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))
        (findViewById(R.id.mpTvTemp) as TextView).setTextColor(context.resources.getColor(R.color.color_unselect))

        imageView?.setColorFilter(context.resources.getColor(R.color.color_select_new))
        textView?.setTextColor(context.resources.getColor(R.color.color_text_select))

    }

    /**
     * Only drags by the user change state; log lines mark the start, stop and each change of a
     * drag.
     */
    private fun listenerProgress() {
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set from code when switching modes arrives with fromUser false and is
                // ignored here, so it cannot overwrite another mode's stored value.
                if (fromUser == true) {
                    try {
                        // A drag before any mode is chosen is recorded as brightness, matching the
                        // brightness item that setImageBitmap highlights.
                        if (mCurrentMode == AdjustmentMode.ACTION_NONE)
                            mCurrentMode = AdjustmentMode.ACTION_BRIGHTNESS
                        setTextAdjustmentValue(progress.toString())
                        // Stores the raw bar value in the field for the current mode; ACTION_NONE
                        // cannot reach this point because of the check above.
                        when (mCurrentMode) {
                            AdjustmentMode.ACTION_BRIGHTNESS -> mCurrentConfig.mCurrentBrightnessFilter =
                                progress

                            AdjustmentMode.ACTION_CONTRAST -> mCurrentConfig.mCurrentContrastFilter =
                                progress

                            AdjustmentMode.ACTION_HUE -> mCurrentConfig.mCurrentHueFilter = progress

                            AdjustmentMode.ACTION_SATURATION -> mCurrentConfig.mCurrentSaturationFilter =
                                progress

                            AdjustmentMode.ACTION_SHARPEN -> mCurrentConfig.mCurrentSharpenFilter =
                                progress

                            AdjustmentMode.ACTION_EXPOSURE -> mCurrentConfig.mCurrentExposureFilter =
                                progress

                            AdjustmentMode.ACTION_VIGNETTE -> mCurrentConfig.mCurrentVignetteFilter =
                                progress

                            AdjustmentMode.ACTION_FADE -> mCurrentConfig.mCurrentMonochromeFilter =
                                progress

                            AdjustmentMode.ACTION_SHADOW -> mCurrentConfig.mCurrentShadowFilter =
                                progress

                            AdjustmentMode.ACTION_HIGHLIGHT -> mCurrentConfig.mCurrentHighlightFilter =
                                progress

                            AdjustmentMode.ACTION_TEMP -> mCurrentConfig.mCurrentWhiteBalanceFilter =
                                progress

                            else -> {}
                        }
                        // Applies only the current mode's filter and then re-renders. An exception
                        // in this block, such as the !! on a view that was never supplied, is
                        // caught and logged, but the config and label have already been updated by
                        // then.
                        applyBitmap()
                        mGPUImageView!!.requestRender()
                    }catch (e:Exception){Log.e("TAG","progress crash "+e)}
                    Log.e("TAG","onProgressChanged")
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Log.e("TAG","onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Log.e("TAG","onStopTrackingTouch")
            }

        })
    }

    /**
     * Returns a new render of the view's image with the current filter group applied, not the
     * stored bitmapOrigin; the !! requires setImageBitmap to have run.
     */
    fun getBitmapOrigin(): Bitmap {
        return mGPUImageView!!.gpuImage.bitmapWithFilterApplied
    }

    // Maps a 0..100 percentage onto the [start, end] range.
    private  fun range(percentage: Int, start: Float, end: Float): Float {
        // The multiplication happens in Float before the division, so no integer truncation
        // occurs; for example percentage 25 with start 0 and end 2 gives 2 × 25 / 100 + 0 = 0.5,
        // and percentage 0 returns start exactly.
        val value = (end - start) * percentage / 100 + start
        Log.d("TTT", "Value = $value")
        return value
    }

    /**
     * Updates only the filter for the current mode; the other filters keep their last values
     * because they remain in the group. ACTION_NONE changes nothing.
     */
    private fun applyBitmap() {

        when(mCurrentMode) {
            AdjustmentMode.ACTION_BRIGHTNESS -> setProcessBrightness()
            AdjustmentMode.ACTION_CONTRAST -> setProcessContrast()
            AdjustmentMode.ACTION_HUE -> setProcessHue()
            AdjustmentMode.ACTION_SATURATION -> setProcessSaturation()
            AdjustmentMode.ACTION_SHARPEN -> setProcessSharpen()
            AdjustmentMode.ACTION_EXPOSURE -> setProcessExposure()
            AdjustmentMode.ACTION_VIGNETTE -> setProcessVignette()
            AdjustmentMode.ACTION_FADE -> setProcessMonoChorme()
            AdjustmentMode.ACTION_SHADOW -> setProcessShadow()
            AdjustmentMode.ACTION_HIGHLIGHT -> setProcessHighLight()
            AdjustmentMode.ACTION_TEMP -> setProcessTemp()
            else -> {}
        }

    }

    /**
     * Creates the white-balance filter and adds it to the group on first use, then sets its
     * temperature from the stored percentage mapped onto the white-balance range.
     */
    private fun setProcessTemp() {
        if (mGPUImageWhiteBalanceFilter == null) {
            mGPUImageWhiteBalanceFilter = GPUImageWhiteBalanceFilter()
            addToGpuListGroup(mGPUImageWhiteBalanceFilter!!)
        }

        mGPUImageWhiteBalanceFilter?.setTemperature(range(mCurrentConfig.mCurrentWhiteBalanceFilter, AdjustmentConfig.WhiteBalance.min_value, AdjustmentConfig.WhiteBalance.max_value))
    }

    /**
     * Highlight and shadow share one GPUImageHighlightShadowFilter instance. Whichever of
     * the two is used first creates it and adds it to the group once. Later calls only update
     * their own parameter.
     */
    private fun setProcessHighLight() {
        if (mGPUImageHighlightShadowFilter == null) {
            mGPUImageHighlightShadowFilter = GPUImageHighlightShadowFilter()
            addToGpuListGroup(mGPUImageHighlightShadowFilter!!)
        }

        mGPUImageHighlightShadowFilter?.setHighlights(range(mCurrentConfig.mCurrentHighlightFilter, AdjustmentConfig.Highligh.min_value, AdjustmentConfig.Highligh.max_value))
    }

    private fun setProcessShadow() {
        if (mGPUImageHighlightShadowFilter == null) {
            mGPUImageHighlightShadowFilter = GPUImageHighlightShadowFilter()
            addToGpuListGroup(mGPUImageHighlightShadowFilter!!)
        }
        mGPUImageHighlightShadowFilter?.setShadows(range(mCurrentConfig.mCurrentShadowFilter,AdjustmentConfig.Shadow.min_value,AdjustmentConfig.Shadow.max_value))
    }

    /**
     * The Fade slider drives the monochrome intensity, so 0 percent maps to the monochrome minimum
     * and 100 percent to its maximum.
     */
    private fun setProcessMonoChorme() {
        if (mGPUImageMonochromeFilter == null) {
            mGPUImageMonochromeFilter = GPUImageMonochromeFilter()
            addToGpuListGroup(mGPUImageMonochromeFilter!!)
        }
        mGPUImageMonochromeFilter?.setIntensity(
            range(mCurrentConfig.mCurrentMonochromeFilter,
                AdjustmentConfig.Monochrome.min_value,
                AdjustmentConfig.Monochrome.max_value
            ))
    }

    /**
     * The vignette is created centred at (0.5, 0.5) with black color, start 0 and end 1; after
     * that the slider moves only the start value.
     */
    private fun setProcessVignette() {
        if (mGPUImageVignetteFilter == null) {
            mGPUImageVignetteFilter = GPUImageVignetteFilter(
                PointF(0.5f, 0.5f),
                floatArrayOf(0.0f, 0.0f, 0.0f), 0.0f, 1.0f
            )
            addToGpuListGroup(mGPUImageVignetteFilter!!)
        }
        mGPUImageVignetteFilter?.setVignetteStart(
            range(mCurrentConfig.mCurrentVignetteFilter,
                AdjustmentConfig.Vignette.min_value,
                AdjustmentConfig.Vignette.max_value)
        )
    }

    /**
     * Builds a new group from the whole list rather than adding to the installed one, and swaps it
     * onto the view. The parameter shadows the field, hence this.mFilter. Example: choosing hue
     * and then contrast after setImageBitmap gives the order brightness, hue, contrast.
     */
    private fun addToGpuListGroup(mFilter : GPUImageFilter){
        filterList.add(mFilter)
        this.mFilter = GPUImageFilterGroup(filterList)
        mGPUImageView!!.setFilter(this.mFilter)
    }

    /**
     * Clamping examples: 5 becomes 10, 40 stays 40 and 95 becomes 90, so range never receives the
     * outer tenths of the percentage scale.
     */
    private fun setProcessExposure() {
        // Keep exposure within 10..90 percent of its range
        var value = if (mCurrentConfig.mCurrentExposureFilter < 10)  10 else if (mCurrentConfig.mCurrentExposureFilter <= 90)  mCurrentConfig.mCurrentExposureFilter else 90

        if (mGPUImageExposureFilter == null) {
            mGPUImageExposureFilter = GPUImageExposureFilter()
            addToGpuListGroup(mGPUImageExposureFilter!!)
        }
        mGPUImageExposureFilter?.setExposure(range(value, AdjustmentConfig.Exposure.min_value, AdjustmentConfig.Exposure.max_value))
    }

    private fun setProcessSharpen() {
        if (mGPUImageSharpenFilter == null) {
            mGPUImageSharpenFilter = GPUImageSharpenFilter()
            addToGpuListGroup(mGPUImageSharpenFilter!!)


        }
        mGPUImageSharpenFilter?.setSharpness(range(mCurrentConfig.mCurrentSharpenFilter, AdjustmentConfig.Sharpen.min_value, AdjustmentConfig.Sharpen.max_value))

    }

    private fun setProcessSaturation() {
        if (mGPUImageSaturationFilter == null) {
            mGPUImageSaturationFilter = GPUImageSaturationFilter()
            addToGpuListGroup(mGPUImageSaturationFilter!!)
        }

        mGPUImageSaturationFilter?.setSaturation(
            range(mCurrentConfig.mCurrentSaturationFilter,
            AdjustmentConfig.Saturation.min_value,
            AdjustmentConfig.Saturation.max_value
        ))
    }

    /**
     * Created with a hue of 0, which the setHue call below replaces straight away.
     */
    private fun setProcessHue() {
        if (mGPUImageHueFilter == null) {
            mGPUImageHueFilter = GPUImageHueFilter(0f)
            addToGpuListGroup(mGPUImageHueFilter!!)
        }

        mGPUImageHueFilter?.setHue(
            range(mCurrentConfig.mCurrentHueFilter,
            AdjustmentConfig.Hue.min_value,
            AdjustmentConfig.Hue.max_value
        ))
    }

    /**
     * Only a lower bound is applied: 10 becomes 15 and 100 stays 100, so contrast never reaches
     * the bottom 15 percent of its range.
     */
    private fun setProcessContrast() {
        var value = if (mCurrentConfig.mCurrentContrastFilter < 15) 15 else if(mCurrentConfig.mCurrentContrastFilter >= 15) mCurrentConfig.mCurrentContrastFilter else 15

        if (mGPUImageContrastFilter == null) {
            mGPUImageContrastFilter = GPUImageContrastFilter()
            addToGpuListGroup(mGPUImageContrastFilter!!)
        }
        mGPUImageContrastFilter?.setContrast(range(value, AdjustmentConfig.Constract.min_value, AdjustmentConfig.Constract.max_value))
    }

    /**
     * Clamped to 15..85 percent: 0 becomes 15, 50 stays 50 and 99 becomes 85. No creation step is
     * needed, because the brightness filter is always in the group.
     */
    private fun setProcessBrightness() {
        var value = if (mCurrentConfig.mCurrentBrightnessFilter < 15)  15 else if (mCurrentConfig.mCurrentBrightnessFilter <= 85)  mCurrentConfig.mCurrentBrightnessFilter else 85

        mGPUImageBrightnessFilter.setBrightness(range(value, AdjustmentConfig.Brightness.min_value, AdjustmentConfig.Brightness.max_value))
    }

    /**
     * Drops the filter list and every optional filter, so the next use of each mode creates a new
     * instance. The view's installed filter is left unchanged here; setImageBitmap replaces it
     * straight after through initFilterList. The label is set to "50" regardless of the config,
     * and setImageBitmap then overwrites it with the brightness value.
     */
    fun resetData() {
        filterList = ArrayList()
        mCurrentMode = AdjustmentMode.ACTION_NONE
        mCurrentConfig = AdjustmentConfig()
        mGPUImageBrightnessFilter = GPUImageBrightnessFilter()

        mGPUImageContrastFilter = null
        mGPUImageHueFilter = null
        mGPUImageSaturationFilter = null
        mGPUImageSharpenFilter = null
        mGPUImageExposureFilter = null
        mGPUImageVignetteFilter = null
        mGPUImageMonochromeFilter = null
        mGPUImageHighlightShadowFilter = null
        mGPUImageWhiteBalanceFilter = null

        setTextAdjustmentValue("50")
    }
}
