package g3.module.effect

import android.content.Context
import android.graphics.PointF

import g3.module.effect.bean.AdjustmentConfig

import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageBrightnessFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageContrastFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageCrosshatchFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageDilationFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageExposureFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageHighlightShadowFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageHueFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageLaplacianFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageMonochromeFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageSaturationFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageSharpenFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageSketchFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageVignetteFilter
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageWhiteBalanceFilter

/**
 * The GPU effects offered in the effect list: their types, titles, default strengths and locks,
 * the filter for each type, and the adjuster that maps a 0..100 strength onto a filter's setting.
 */
object GPUImageFilterTools {
    enum class FilterType(val title: String, val defaultAdjuster: Int) {
        CONTRAST("Contrast", 60), BRIGHTNESS("Brightness", 60), EXPOSURE("Exposure", 60),
        SATURATION("Saturation", 70), HUE("Hue", 30), SHARPEN("Sharpen", 70),
        MONOCHROME("Monochrome", 100), VIGNETTE("Vignette", 40), WHITE_BALANCE("White Balance", 70),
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
        for (type in FilterType.values()) {
            list.filters.add(type)
            list.names.add(type.title)
            list.defaultAdjusters.add(type.defaultAdjuster)
            list.unlocks.add(LayoutEffects.UnLock.NONE)
        }
        return list
    }

    @JvmStatic
    fun createFilterForType(context: Context?, type: FilterType?): RenameGPUImageFilter = when (type) {
        FilterType.CONTRAST -> RenameGPUImageContrastFilter()
        FilterType.BRIGHTNESS -> RenameGPUImageBrightnessFilter()
        FilterType.EXPOSURE -> RenameGPUImageExposureFilter()
        FilterType.SATURATION -> RenameGPUImageSaturationFilter()
        FilterType.HUE -> RenameGPUImageHueFilter(0f)
        FilterType.SHARPEN -> RenameGPUImageSharpenFilter()
        FilterType.MONOCHROME -> RenameGPUImageMonochromeFilter()
        FilterType.VIGNETTE -> RenameGPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 0.3f, 0.75f)
        FilterType.WHITE_BALANCE -> RenameGPUImageWhiteBalanceFilter()
        FilterType.HIGHLIGHT_SHADOW -> RenameGPUImageHighlightShadowFilter()
        FilterType.SKETCH -> RenameGPUImageSketchFilter()
        FilterType.LAPLACIAN -> RenameGPUImageLaplacianFilter()
        FilterType.DILATION -> RenameGPUImageDilationFilter()
        FilterType.CROSSHATCH -> RenameGPUImageCrosshatchFilter()
        null -> RenameGPUImageFilter()
    }

    /** Sets the filter's own parameter from a strength of 0..100; filters without one can't adjust. */
    class FilterAdjuster(filter: RenameGPUImageFilter?) {
        private val adjuster: ((Int) -> Unit)? = when (filter) {
            is RenameGPUImageContrastFilter -> { p -> filter.setContrast(range(p, AdjustmentConfig.Constract.min_value, AdjustmentConfig.Constract.max_value)) }
            is RenameGPUImageBrightnessFilter -> { p -> filter.setBrightness(range(p, AdjustmentConfig.Brightness.min_value, AdjustmentConfig.Brightness.max_value)) }
            is RenameGPUImageExposureFilter -> { p -> filter.setExposure(range(p, AdjustmentConfig.Exposure.min_value, AdjustmentConfig.Exposure.max_value)) }
            is RenameGPUImageSaturationFilter -> { p -> filter.setSaturation(range(p, AdjustmentConfig.Saturation.min_value, AdjustmentConfig.Saturation.max_value)) }
            is RenameGPUImageHueFilter -> { p -> filter.setHue(range(p, AdjustmentConfig.Hue.min_value, AdjustmentConfig.Hue.max_value)) }
            is RenameGPUImageSharpenFilter -> { p -> filter.setSharpness(range(p, AdjustmentConfig.Sharpen.min_value, AdjustmentConfig.Sharpen.max_value)) }
            is RenameGPUImageMonochromeFilter -> { p -> filter.setIntensity(range(p, AdjustmentConfig.Monochrome.min_value, AdjustmentConfig.Monochrome.max_value)) }
            is RenameGPUImageVignetteFilter -> { p -> filter.setVignetteStart(range(p, 0.75f, 0f)) }
            is RenameGPUImageWhiteBalanceFilter -> { p -> filter.setTemperature(range(p, AdjustmentConfig.WhiteBalance.min_value, AdjustmentConfig.WhiteBalance.max_value)) }
            is RenameGPUImageHighlightShadowFilter -> { p -> filter.setShadows(range(p, AdjustmentConfig.Shadow.min_value, AdjustmentConfig.Shadow.max_value)) }
            else -> null
        }

        fun canAdjust(): Boolean = adjuster != null

        fun adjust(percentage: Int) {
            adjuster?.invoke(percentage)
        }

        private fun range(percentage: Int, start: Float, end: Float): Float = (end - start) * percentage / 100f + start
    }
}
