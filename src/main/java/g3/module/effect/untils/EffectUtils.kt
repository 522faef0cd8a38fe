/*
 * Sets the pixel sizes of views by changing their existing layout params in place, and reads the
 * system display metrics.
 */
package g3.module.effect.untils

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

class EffectUtils {
    /**
     * Only the params object is changed and requestLayout is not called, so the new size shows on
     * the view's next layout pass. The view must already have layout params.
     */
    fun  resizeViewByPixel(view: View, width: Int, height: Int) {
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.width = width
        params.height = height
    }

    fun resizeViewWidthByPixel(view: View, width: Int) {
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.width = width
    }

    fun  resizeViewHeightByPixel(view: View, height: Int) {
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.height = height
    }

    fun getDisplayMetrics(): DisplayMetrics {
        // These are the system metrics, not the metrics of the app's own resources configuration.
        return Resources.getSystem().displayMetrics
    }
}
