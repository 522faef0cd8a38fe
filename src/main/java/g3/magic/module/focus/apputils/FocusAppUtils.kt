/*
 * Stateless helpers, reached through the companion object, for sizing views, converting dp to
 * pixels, fading views in and out, showing toasts, and blurring or scaling bitmaps. The resize
 * helpers write into a view's existing layout params, so the view must already have them.
 */
package g3.magic.module.focus.apputils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.renderscript.Toolkit

class FocusAppUtils {

    companion object {
        /**
         * Get DisplayMetrics
         *
         * @return DisplayMetrics of the system resources
         */

        val displayMetrics: DisplayMetrics
            get() = Resources.getSystem().displayMetrics

        /**
         * Only the param fields change and nothing here requests a layout, so the new size shows
         * on the view's next layout pass.
         */
        fun resizeViewByPixel(view: View, width: Int, height: Int) {
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
        }

        fun resizeViewWidthByPixel(view: View, width: Int) {
            val layoutParams = view.layoutParams
            layoutParams.width = width
        }

        fun resizeViewHeightByPixel(view: View, height: Int) {
            val layoutParams = view.layoutParams
            layoutParams.height = height
        }

        /**
         * The conversion uses the context's display metrics, so 10 dp at density 2.0 gives 20 px.
         */
        fun dpToPx(dp: Float, context: Context): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        }

        /**
         * The view becomes visible when the 10 ms alpha ramp starts, so it appears almost at once.
         */
        fun fadeInView(v: View) {
            ViewAnimator.animate(v).alpha(0f, 1f).duration(10).onStart {
                v.visibility = View.VISIBLE
            }.start()
        }

        /**
         * The view stays in the layout until the 500 ms fade ends, and only then is it set to
         * GONE.
         */
        fun fadeOutView(v: View) {
            ViewAnimator.animate(v).alpha(1f, 0f).duration(500).onStop {
                v.visibility = View.GONE
            }.start()
        }

        fun showToast(mAct: Activity, idMsg: Int) {
            Toast.makeText(mAct, mAct.resources.getString(idMsg), Toast.LENGTH_SHORT).show()
        }

        /**
         * The radius is clamped into 1 to MAX_RADIUS_BLUR before blurring, so 0 becomes 1 and 40
         * becomes 25.
         */
        fun blurBitmap(mContext: Context?, input: Bitmap, radius: Int): Bitmap {
            var iRadius = radius
            if (iRadius < 1) {
                iRadius = 1
            }
            if (iRadius > FocusConstants.MAX_RADIUS_BLUR) {
                iRadius = FocusConstants.MAX_RADIUS_BLUR
            }
            return Toolkit.blur(input, iRadius)
        }

        fun getResizedBitmap(bm: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
            var bitmap: Bitmap? = bm
            if (bitmap != null && newHeight > 0 && newWidth > 0) {
                val width = bitmap.width
                val height = bitmap.height
                // Each axis scales by target over source, so 200x100 resized to 100x100 gives 0.5
                // and 1.0 and does not keep the aspect ratio.
                val scaleWidth = newWidth.toFloat() / width
                val scaleHeight = newHeight.toFloat() / height
                // CREATE A MATRIX FOR THE MANIPULATION
                val matrix = Matrix()
                // RESIZE THE BIT MAP
                matrix.postScale(scaleWidth, scaleHeight)

                // "RECREATE" THE NEW BITMAP
                return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            }
            // A null bitmap, or a width or height of zero or less, returns the input unchanged.
            return bitmap
        }
    }

}
