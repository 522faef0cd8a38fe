/*
 * initFilterType turns the FilterType enum into four parallel lists read by index.
 * createFilterForType builds the filter for a type. A FilterAdjuster built on that filter tests
 * its class once and keeps a lambda that maps a 0..100 strength linearly between the
 * AdjustmentConfig bounds of one setting. Filters with no mapped setting get an adjuster whose
 * canAdjust is false.
 */
package g3.module.effect

import android.content.Context
import android.graphics.PointF

import g3.module.effect.bean.AdjustmentConfig

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/**
 * The GPU effects offered in the effect list: their types, titles, default strengths and locks,
 * the filter for each type, and the adjuster that maps a 0..100 strength onto a filter's setting.
 */
object GPUImageFilterTools {
    /**
     * defaultAdjuster is the starting strength on the 0..100 scale; -1 marks the four types whose
     * filters FilterAdjuster cannot adjust.
     */
    enum class FilterType(val title: String, val defaultAdjuster: Int) {
        CONTRAST("Contrast", 60), BRIGHTNESS("Brightness", 60), EXPOSURE("Exposure", 60),
        SATURATION("Saturation", 70), HUE("Hue", 30), SHARPEN("Sharpen", 70),
        MONOCHROME("Monochrome", 100), VIGNETTE("Vignette", 40), WHITE_BALANCE("White Balance", 70),
        /**
         * HIGHLIGHT_SHADOW is titled "Shadow"; its adjuster moves only the shadows setting of the
         * highlight-shadow filter.
         */
        HIGHLIGHT_SHADOW("Shadow", 60), SKETCH("Sketch", -1), LAPLACIAN("Laplacian", -1),
        DILATION("Dilation", -1), CROSSHATCH("Crosshatch", -1)
    }

    /** Lists of the same length, read by index: type, title, default strength (-1: none) and lock. */
    class FilterList {
        @JvmField val filters = ArrayList<FilterType>()
        @JvmField val names = ArrayList<String>()
        @JvmField val defaultAdjusters = ArrayList<Int>()
        @JvmField val unlocks = ArrayList<LayoutEffects.UnLock>()
    }

    @JvmStatic
    fun initFilterType(): FilterList {
        val list = FilterList()
        // values() returns declaration order, so index i in every list is the type with ordinal i.
        for (type in FilterType.values()) {
            list.filters.add(type)
            list.names.add(type.title)
            list.defaultAdjusters.add(type.defaultAdjuster)
            // Every entry gets the same LayoutEffects.UnLock.NONE, so no type differs in its lock
            // here.
            list.unlocks.add(LayoutEffects.UnLock.NONE)
        }
        return list
    }

    @JvmStatic
    fun createFilterForType(context: Context?, type: FilterType?): GPUImageFilter = when (type) {
        FilterType.CONTRAST -> GPUImageContrastFilter()
        FilterType.BRIGHTNESS -> GPUImageBrightnessFilter()
        FilterType.EXPOSURE -> GPUImageExposureFilter()
        FilterType.SATURATION -> GPUImageSaturationFilter()
        // Hue starts at 0, leaving colours as they are until adjust sets it.
        FilterType.HUE -> GPUImageHueFilter(0f)
        FilterType.SHARPEN -> GPUImageSharpenFilter()
        FilterType.MONOCHROME -> GPUImageMonochromeFilter()
        // Centred at (0.5, 0.5) in texture coordinates, black, starting at 0.3 and ending at 0.75;
        // adjust later replaces only the start.
        FilterType.VIGNETTE -> GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 0.3f, 0.75f)
        FilterType.WHITE_BALANCE -> GPUImageWhiteBalanceFilter()
        FilterType.HIGHLIGHT_SHADOW -> GPUImageHighlightShadowFilter()
        FilterType.SKETCH -> GPUImageSketchFilter()
        FilterType.LAPLACIAN -> GPUImageLaplacianFilter()
        FilterType.DILATION -> GPUImageDilationFilter()
        FilterType.CROSSHATCH -> GPUImageCrosshatchFilter()
        null -> GPUImageFilter()
    }

    /** Sets the filter's own parameter from a strength of 0..100; filters without one can't adjust. */
    class FilterAdjuster(filter: GPUImageFilter?) {
        /**
         * The class test runs once, at construction; each lambda captures the smart-cast filter,
         * so adjust needs no further type checks.
         */
        private val adjuster: ((Int) -> Unit)? = when (filter) {
            is GPUImageContrastFilter -> { p -> filter.setContrast(range(p, AdjustmentConfig.Constract.min_value, AdjustmentConfig.Constract.max_value)) }
            is GPUImageBrightnessFilter -> { p -> filter.setBrightness(range(p, AdjustmentConfig.Brightness.min_value, AdjustmentConfig.Brightness.max_value)) }
            is GPUImageExposureFilter -> { p -> filter.setExposure(range(p, AdjustmentConfig.Exposure.min_value, AdjustmentConfig.Exposure.max_value)) }
            is GPUImageSaturationFilter -> { p -> filter.setSaturation(range(p, AdjustmentConfig.Saturation.min_value, AdjustmentConfig.Saturation.max_value)) }
            is GPUImageHueFilter -> { p -> filter.setHue(range(p, AdjustmentConfig.Hue.min_value, AdjustmentConfig.Hue.max_value)) }
            is GPUImageSharpenFilter -> { p -> filter.setSharpness(range(p, AdjustmentConfig.Sharpen.min_value, AdjustmentConfig.Sharpen.max_value)) }
            is GPUImageMonochromeFilter -> { p -> filter.setIntensity(range(p, AdjustmentConfig.Monochrome.min_value, AdjustmentConfig.Monochrome.max_value)) }
            is GPUImageVignetteFilter -> { p -> filter.setVignetteStart(range(p, 0.75f, 0f)) }
            is GPUImageWhiteBalanceFilter -> { p -> filter.setTemperature(range(p, AdjustmentConfig.WhiteBalance.min_value, AdjustmentConfig.WhiteBalance.max_value)) }
            is GPUImageHighlightShadowFilter -> { p -> filter.setShadows(range(p, AdjustmentConfig.Shadow.min_value, AdjustmentConfig.Shadow.max_value)) }
            else -> null
        }

        /**
         * False for the sketch, laplacian, dilation and crosshatch filters, and for a plain or
         * null filter.
         */
        fun canAdjust(): Boolean = adjuster != null

        fun adjust(percentage: Int) {
            adjuster?.invoke(percentage)
        }

        /**
         * Linear map: strength 0 gives start and 100 gives end, with no clamping outside 0..100.
         * Vignette passes 0.75 and 0, so strength 40 gives 0.75 - 0.75 * 40 / 100 = 0.45, and a
         * higher strength pulls the start nearer the centre.
         */
        private fun range(percentage: Int, start: Float, end: Float): Float = (end - start) * percentage / 100f + start
    }
}
