/*
 * Stateless companion helpers for views: they resize or set margins by editing a view's existing
 * layout params, convert dp to pixels, run ViewAnimator alpha fades that switch visibility, and
 * show short toasts from string resources.
 */
package g3.magic.module.doubleexposure.apputils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.github.florent37.viewanimator.ViewAnimator

class DoubleExposureAppUtils {
    companion object {
        fun getDisplayMetrics(): DisplayMetrics {
            return Resources.getSystem().displayMetrics
        }

        //region RESIZE VIEW
        fun resizeViewByPixel(view: View, width: Int, height: Int) {
            // The view must already have layout params, for example by having been added to a
            // parent. The values are changed in place with no requestLayout call, unlike
            // setMargins.
            val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
            layoutParams.width = width
            layoutParams.height = height
        }

        fun resizeViewWidthByPixel(view: View, width: Int) {
            val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
            layoutParams.width = width
        }

        fun resizeViewHeightByPixel(view: View, height: Int) {
            val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
            layoutParams.height = height
        }


        //region DP TVA PIXEL
        fun dpToPx(dp: Float, context: Context): Float {
            // Uses the given context's density rather than getDisplayMetrics; at density 2.0, 8dp
            // gives 16f.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                context.resources.displayMetrics
            )
        }

        //endregion
        fun fadeInView(v: View) {
            // Visibility is set when the animation starts so the fade can be seen, and 10 ms makes
            // it nearly instant.
            ViewAnimator.animate(v)
                .alpha(0f, 1f)
                .duration(10)
                .onStart { v.visibility = View.VISIBLE }
                .start()
        }
        fun fadeOutView(v: View) {
            // The view becomes GONE only after the 500 ms fade ends.
            ViewAnimator
                .animate(v)
                .alpha(1f, 0f)
                .duration(500)
                .onStop { v.visibility = View.GONE }
                .start()
        }
        fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
            // Views whose params lack margin support are left unchanged.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = view.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(left, top, right, bottom)
                view.requestLayout()
            }
        }

        fun showToast(mAct:Activity,idMsg: Int) {
            Toast.makeText(mAct, mAct.resources.getString(idMsg), Toast.LENGTH_SHORT).show()
        }

    }
}
