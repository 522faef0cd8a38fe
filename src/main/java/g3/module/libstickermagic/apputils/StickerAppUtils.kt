/*
 * Helpers used by the sticker module for view sizing, unit conversion, Glide image loading, short
 * animations, screen metrics and the soft keyboard. The class has no fields, so every instance
 * behaves the same and the methods can be called in any order. Several helpers cast the given
 * Context to Activity and throw ClassCastException for any other context. The resize helpers
 * change the existing layout params in place and do not request a new layout.
 */
package g3.module.libstickermagic.apputils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.florent37.viewanimator.ViewAnimator

import g3.module.libstickermagic.R
import g3.module.libstickermagic.ui.CustomViewPager

import java.util.Locale

class StickerAppUtils() {

    /**
     * Uses the system Resources, so the metrics describe the whole device display and ignore any
     * density or configuration override on an app context.
     */
    fun getDisplayMetrics(): DisplayMetrics {
        return Resources.getSystem().displayMetrics
    }

    /**
     * The view must already have layout params, or this throws; the change takes effect on the
     * next layout pass.
     */
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        params.width = width
        params.height = height
    }

    fun resizeViewWidthByPixel(view: View, width: Int) {
        val params = view.layoutParams
        params.width = width
    }

    fun resizeViewHeightByPixel(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
    }

    /**
     * Scales by the context's display density; for example, 16dp at density 2.0 gives 32f.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Margins are set only when the params support them; otherwise the call does nothing.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
        }
    }

    fun setImageResource(imageView: ImageView, res: Int) {
        imageView.setImageResource(res)
    }

    fun setImage(imageView: ImageView, imageUrl: String?, width: Int, height: Int) {
        // A null or empty URL leaves the ImageView as it is, including any image already shown.
        // Otherwise Glide decodes at width x height and caches both the source and the transformed
        // result.
        if (imageUrl != null && imageUrl != "") {
            Glide.with(imageView.context).load(imageUrl)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }
    }

    fun fadeInView(v: View) {
        // Visibility becomes VISIBLE when the animation starts, and the 10 ms duration makes the
        // fade almost instant.
        ViewAnimator.animate(v)
            .alpha(0f, 1f)
            .duration(10)
            .onStart {
                v.visibility = View.VISIBLE
            }
            .start()
    }

    fun fadeOutView(v: View) {
        // GONE is set only when the 500 ms animation stops, so the view keeps its space while it
        // fades.
        ViewAnimator.animate(v)
            .alpha(1f, 0f)
            .duration(500)
            .onStop {
                v.visibility = View.GONE
            }
            .start()
    }

    // hàm scale view vào rồi trả về trạng thái gốc
    fun scaleView(v: View) {
        ViewAnimator.animate(v)
            .scale(0.9f, 1f)
            .duration(100)
            .start()
    }

    /**
     * Multiplies by densityDpi / 160; for example, densityDpi 480 gives a factor of 3, so 10dp
     * becomes 30f.
     */
    fun convertDpToPix(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun showToast(mAct: Activity, idMsg: Int) =
        Toast.makeText(mAct, mAct.resources.getString(idMsg), Toast.LENGTH_SHORT).show()

    /**
     * Compares only the language, ignoring case, so Vietnamese matches in any region.
     */
    fun isLocaleVn(): Boolean {
        val mLocale = Locale.getDefault()
        return mLocale.language.equals("vi", true)
    }

    @SuppressLint("NewApi")
    fun getColor(context: Context, id: Int): Int {
        val version = Build.VERSION.SDK_INT
        // On API 23 and above the color is resolved against the context theme. A missing id is
        // logged and returns 0, which callers cannot tell apart from a transparent color.
        return try {
            if (version >= Build.VERSION_CODES.M) {
                context.resources.getColor(id, context.theme)
            } else {
                context.resources.getColor(id)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            0
        }
    }

    fun changeColorFilterView(context: Context, v: View, i: Int, color: Int) {
        // SRC_ATOP paints the color over the drawable while keeping its alpha, so the shape stays
        // and its color is replaced. If the drawable resolves to null, the background is cleared.
        val drawable: Drawable? = ResourcesCompat.getDrawable(context.resources, i, context.theme)
        drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        v.background = drawable
    }

    fun getFontFromAsset(act: Activity): Array<String> {
        // Returns bare file names inside the assets "fonts" folder, not paths; the !! throws if
        // the list is null.
        return act.assets.list("fonts")!!
    }

    fun displayImage(context: Context?, image: ImageView?, imageSource: Any?) {
        // The null-background drawable is shown while loading, for a null source and on error. A
        // null context or image throws at the !! assertions.
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .placeholder(R.drawable.mg_text_on_bg_null)
            .fallback(R.drawable.mg_text_on_bg_null)
            .error(R.drawable.mg_text_on_bg_null)
        Glide.with(context!!)
            .load(imageSource)
            .apply(requestOptions)
            .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
            .into(image!!)
    }

    fun blockFastClick(view: View, milli: Long) {
        // Each call posts its own re-enable, so with overlapping calls the view is enabled again
        // at the first call's deadline.
        view.isEnabled = false
        view.postDelayed({
            view.isEnabled = true
        }, milli)
    }

    /**
     * Same delayed re-enable pattern as blockFastClick, applied to paging.
     */
    fun blockViewpager(view: CustomViewPager, milli: Long) {
        view.setPagingEnabled(false)
        view.postDelayed({
            view.setPagingEnabled(true)
        }, milli)
    }

    /**
     * Fits the bitmap into the free box while keeping its aspect ratio. It starts at full width
     * and, if the result is too tall, shrinks both sides to fit the height. For example, a 200x100
     * bitmap in a 400x100 box gives height 200, so the width is scaled by 0.5 to 200, giving (200,
     * 100). Both values are truncated to Int.
     */
    fun calculateWidthHeight(bm: Bitmap, widthFree: Float, heightFree: Float): Point {
        val pointWH = Point()
        var widthFinal: Float = widthFree
        var heightFinal: Float = widthFree / bm.width * bm.height
        if (heightFinal > heightFree) {
            widthFinal *= (heightFree / heightFinal)
            heightFinal = heightFree
        }
        pointWH.x = widthFinal.toInt()
        pointWH.y = heightFinal.toInt()
        return pointWH
    }

    fun getStatusBarHeight(context: Context): Int {
        // Returns the top of the window's visible display frame.
        val rectangle = Rect()
        val window: Window = (context as Activity).window
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        return rectangle.top
    }

    fun hasNavigationBar(context: Context): Boolean {
        // Compares the real screen height with the bottom of the visible frame, and any gap counts
        // as a bar. For example, a real height of 2340 with the frame ending at 2214 gives true. A
        // bar at the side leaves the bottom unchanged and gives false.
        val r = Rect()
        val metrics = DisplayMetrics()
        (context as Activity).window.decorView.getWindowVisibleDisplayFrame(r)
        context.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels != r.top + r.height()
    }

    fun getNavigationBarHeight(context: Context): Int {
        // Reads the platform navigation_bar_height dimen, so it returns the configured size
        // whether or not a bar is shown, and 0 when the resource is missing.
        var result = 0
        val resources = context.resources
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Trả về size [w, h] nếu orientation = 1 (dọc)
     * Trả về size [h, w] nếu không
     */

    fun getScreenSizeIncludeTopBottomBar(context: Context): IntArray {
        val mSize = IntArray(2)
        val mConfig: Configuration = context.resources.configuration
        val mDisplay: Display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
        val mRealSizePoint = Point()
        mDisplay.getRealSize(mRealSizePoint)
        val displaySizePort = mRealSizePoint.x
        val displaySizeLand = mRealSizePoint.y
        // getRealSize already follows the current rotation, so outside portrait the pair is
        // swapped; for example, a landscape 2340x1080 display gives [1080, 2340].
        mSize[0] = when (mConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> displaySizePort
            else -> displaySizeLand
        }
        mSize[1] = when (mConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> displaySizeLand
            else -> displaySizePort
        }
        return mSize
    }

    fun hideSoftKeyboard(editText: EditText, context: Context) {
        // Hides the keyboard for several window tokens (the edit text, the focused view, the decor
        // view and the content view), so whichever of them owns the input is covered. The window!!
        // assertion throws if the Activity has no window.
        val act = context as Activity
        val curFocusedView: View? = act.currentFocus
        hideKeyboard(editText, context)
        if (curFocusedView != null)
            hideKeyboard(curFocusedView, context)
        hideKeyboard(act.window!!.decorView, context)
        hideKeyboard(act.findViewById(android.R.id.content), context)
    }

    fun hideKeyboard(view: View, context: Context) {
        // A view that is not attached to a window has a null token, and then nothing is hidden.
        val ims =
            (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        ims.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftKeyboard(editText: EditText, context: Context) {
        // Waits 100 ms, then focuses the edit text before asking for the keyboard, because the
        // input method acts on the focused view.
        editText.postDelayed({
            editText.requestFocus()
            val act = context as Activity
            val curFocusedView: View? = act.currentFocus
            showKeyboard(editText, context)
            if (curFocusedView != null)
                showKeyboard(curFocusedView, context)
            showKeyboard(act.window!!.decorView, context)
            showKeyboard(act.findViewById(android.R.id.content), context)
        }, 100)
    }

    fun showKeyboard(view: View, context: Context) {
        val ims =
            (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
        // decline to show the keyboard.
        ims.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
