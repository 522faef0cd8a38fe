/*
 * Screen size, unit conversion and view sizing helpers, plus two ways to scale a filter bitmap
 * against an original image. Both bitmap methods use one uniform scale: the original's longer side
 * divided by the filter's matching side. getResizedBitmapFilter returns the scaled filter as is.
 * getResizedBitmapFilterSave also centre-crops it to the original's size.
 */
package g3.module.filtermodule.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

open class FilterAppUtils {

    protected fun replaceFragment(fragment: Fragment) {

    }

    fun getDisplayMetrics(): DisplayMetrics {
        // System resources report the whole device display, while getScreenHeight reads the
        // metrics of the given activity's window manager display.
        return Resources.getSystem().displayMetrics
    }

    fun getScreenWidth(): Int {
        return getDisplayMetrics().widthPixels
    }

    fun getScreenHeight(act: Activity): Int {
        val displaymetrics = DisplayMetrics()
        act.windowManager.defaultDisplay.getMetrics(displaymetrics)
        return displaymetrics.heightPixels
    }

    fun dpToPx(dp:Float, context:Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp, context.resources.displayMetrics)
    }

    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        val lp = view.layoutParams
        lp.width = width
        lp.height = height
    }

    fun resizeViewWidthByPixel(view: View, width: Int) {
        val lp = view.layoutParams
        lp.width = width
    }

    fun resizeViewHeightByPixel(view: View, height: Int) {
        val lp = view.layoutParams
        lp.height = height
    }

    fun setMargins(
        view: View, left: Int, top: Int,
        right: Int, bottom: Int
    ) {
        // The call does nothing when the view's layout params do not support margins.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
        }
    }

    fun getResizedBitmapFilter(bitmapFilter: Bitmap?, bitmapOrigin: Bitmap?): Bitmap? {
        return if (bitmapFilter != null && bitmapOrigin != null) {
            val width = bitmapFilter.width
            val height = bitmapFilter.height

            // The original's longer side is the target length; when width equals height both
            // branches give the same value.
            val newWidth = if (bitmapOrigin.width > bitmapOrigin.height) {
                bitmapOrigin.width
            } else {
                bitmapOrigin.height
            }
            // The filter side used matches the original's orientation: its width for a landscape
            // original, otherwise its height.
            val newHeight =
                if (bitmapOrigin.width > bitmapOrigin.height) {
                    width
                } else {
                    height
                }
            // Example: original 2000x1000 and filter 500x400 give 2000/500 = 4, so the filter
            // becomes 2000x1600. A portrait original 1000x2000 gives 2000/400 = 5, so it becomes
            // 2500x2000.
            val scaleWidth = newWidth / (newHeight * 1f)

            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleWidth)
            // "RECREATE" THE NEW BITMAP
            Bitmap.createBitmap(
                bitmapFilter, 0, 0, width, height, matrix, true
            )
        } else {
            null
        }
    }

    fun getResizedBitmapFilterSave(bitmapFilter: Bitmap?, bitmapOrigin: Bitmap?): Bitmap? {
        return if (bitmapFilter != null && bitmapOrigin != null) {
            try {
                var width = bitmapOrigin.width
                var height = bitmapOrigin.height
                val widthResream = bitmapFilter.width
                val heightResream = bitmapFilter.height

                val newWidth = if (width > height) {
                    width
                }else {
                    height
                }
                val newHeight = if (width > height) {
                    widthResream
                }else{
                    heightResream
                }

                val scaleWidth = newWidth / (newHeight * 1f)

                val matrix = Matrix()
                matrix.postScale(scaleWidth, scaleWidth)

                val reStreamBitmap = Bitmap
                    .createBitmap(bitmapFilter, 0, 0, widthResream, heightResream, matrix, true)

                // A scaled bitmap wider than the original is cropped to the original's width
                // around its centre and keeps its full height. Otherwise the crop is vertical.
                // Example: 2500x2000 against 1000x2000 starts at x = 750. Also, 2000x1600 against
                // 2000x1000 starts at y = 300.
                if (width < reStreamBitmap.width){
                    Bitmap.createBitmap(reStreamBitmap, (reStreamBitmap.width - width) / 2, 0, width, reStreamBitmap.height)
                }else{
                    Bitmap.createBitmap(reStreamBitmap, 0, (reStreamBitmap.height - height) / 2, reStreamBitmap.width, height)
                }
            } catch (e:Exception){
                // Any failure, such as a negative crop offset, returns the unscaled filter.
                // Example: a 400x100 filter on a 2000x1000 original scales to 2000x500, so the
                // offset is (500-1000)/2 = -250.
                bitmapFilter
            }
        }else{
            null
        }
    }



}
