/*
 * Resizes bitmaps by scaling a mutable copy with a Matrix, and fades views in or out with
 * ViewAnimator, changing visibility at the animation's start or end.
 */
package g3.module.cartoonmodule.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.view.View
import com.github.florent37.viewanimator.ViewAnimator

object BitmapUtils {
    /**
     * Takes height before width. A recycled input is returned as it is, and a zero or negative
     * size returns an unscaled copy. On any exception the original bitmap is returned, and the
     * input itself is never recycled here.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm != null) {
            if (bm.isRecycled) {
                return bm
            }
        }
        var resizedBitmap = bm
        try {
            if (resizedBitmap!=null){
                resizedBitmap = bm?.copy(bm.config, true)
            }
            if (resizedBitmap != null) {
                if (newWidth > 0 && newHeight > 0) {
                    val width = resizedBitmap.width
                    val height = resizedBitmap.height
                    // Each axis is scaled on its own, so the aspect ratio is not kept: a 200x100
                    // bitmap sized to 100 by 100 gets scaleWidth 0.5 and scaleHeight 1.0.
                    val scaleWidth = newWidth / width.toFloat()
                    val scaleHeight = newHeight / height.toFloat()
                    val matrix = Matrix()
                    matrix.postScale(scaleWidth, scaleHeight)
                    val resizedBitmap2 =
                        Bitmap.createBitmap(resizedBitmap, 0, 0, width, height, matrix, true)
                    // The intermediate copy is recycled only when createBitmap returned a
                    // different object, so the bitmap handed back is not recycled.
                    if (resizedBitmap2 != resizedBitmap) {
                        resizedBitmap.recycle()
                    }
                    return resizedBitmap2
                }
            }
        } catch (e: Exception) {
            Log.e("KimHale", "" + e.message)
            return bm
        }
        return resizedBitmap
    }

    /**
     * The fade-in lasts 10 ms, and the view becomes visible as the fade starts.
     */
    fun fadeInView(v: View) {

        ViewAnimator.animate(v)
            .alpha(0f, 1f)
            .duration(10)
            .onStart {
                v.visibility = View.VISIBLE
            }
            .start()
    }

    /**
     * The fade-out lasts 500 ms, and the view is set to GONE only when the fade stops.
     */
    fun fadeOutView(v: View) {

        ViewAnimator.animate(v)
            .alpha(1f, 0f)
            .duration(500)
            .onStop {
                v.visibility = View.GONE
            }
            .start()
    }


}
