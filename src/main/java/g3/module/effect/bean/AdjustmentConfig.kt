package g3.module.effect.bean

/**
 * Holds the current slider position of each adjustment. The nested objects give the numeric range
 * each effect accepts; the defaults here are 50, 0 or 100 rather than a midpoint of those ranges.
 */
class AdjustmentConfig {

    /**
     * Current Filter Value
     */

    var mCurrentBrightnessFilter = 50

    var mCurrentContrastFilter = 50

    var mCurrentHueFilter = 0

    var mCurrentExposureFilter = 50

    var mCurrentSaturationFilter = 50

    var mCurrentSharpenFilter = 50

    var mCurrentMonochromeFilter = 0

    var mCurrentVignetteFilter = 100

    var mCurrentShadowFilter = 0

    var mCurrentHighlightFilter = 100

    var mCurrentWhiteBalanceFilter = 50

    /**
     * Brightness min max
     */
    object Brightness {
        /**
         * Brightness, Exposure and Sharpen ranges are symmetric around zero, unlike the others.
         */
        val min_value = -1f
        val max_value = 1f
    }

    /**
     * Contrast min max
     */
    object Constract {
        val min_value = 0f
        val max_value = 2f
    }

    /**
     * HUe min max
     */
    object Hue {
        val min_value = 0f
        val max_value = 360f
    }

    /**
     * Exposure min max
     */
    object Exposure {
        val min_value = -4f
        val max_value = 4f
    }

    /**
     * Saturation min max
     */
    object Saturation {
        val min_value = 0f
        val max_value = 2f
    }

    /**
     * Monochrome min max
     */
    object Monochrome {
        val min_value = 0f
        val max_value = 1f
    }

    /**
     * Vignette min max
     */
    object Vignette {
        val min_value = 0f
        val max_value = 1f
    }

    /**
     * Shadow min max
     */
    object Shadow {
        val min_value = 0f
        val max_value = 1f
    }

    /**
     * Highlight min max
     */
    object Highligh {
        val min_value = 0f
        val max_value = 1f
    }

    /**
     * White balance min max
     */
    object WhiteBalance {
        /**
         * Only range not starting at 0 or a negative number; code using it must not assume a zero
         * lower bound.
         */
        val min_value = 2000f
        val max_value = 8000f
    }

    /**
     * Sharpen min max
     */
    object Sharpen {
        val min_value = -4f
        val max_value = 4f
    }
}
