/*
 * Holds shared view helpers for tab selection, short animations, dp-to-pixel conversion and
 * cache-free bitmap loading with Glide. It also keeps one mutable folder string in process-wide
 * state. The helpers share no other state, and none depends on another being called first.
 */
package g3.module.backgroundchanger.reskin.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator

object ViewUtils {

    /**
     * Global and mutable: it stays empty until setUrlFrame runs, and every caller of getFolderApi
     * sees the last value written.
     */
    var FOLDER_API = ""
    private const val FOLDER_TOTURIAL = "FOLDER_TOTURIAL_GALLERY"
    fun setUrlFrame(folder: String) {
        FOLDER_API = folder
    }

    fun getFolderApi(): String {
        return FOLDER_API
    }

    /**
     * Selects a tab by setting the view's selected flag, showing its label and swapping in the
     * selected icon; unSelectTab reverses this by hiding the label with GONE.
     */
    fun selectTab(view: View, context: Context, textview: TextView, imageView: ImageView, resId: Int) {
        view.isSelected = true
        textview.visibility = View.VISIBLE
        imageView.setImageResource(resId)
    }

    fun unSelectTab(view: View, context: Context, textview: TextView, imageView: ImageView, resId: Int) {
        view.isSelected = false
        imageView.setImageResource(resId)
        textview.visibility = View.GONE
    }

    /**
     * Exactly one of the four views ends up selected, so callers pass the chosen view first and
     * the other three after it.
     */
    fun unSelectBackgroundTab(viewSe: View, viewUn1: View, viewUn2: View, viewUn3: View, context: Context) {
        viewSe.isSelected = true
        viewUn1.isSelected = false
        viewUn2.isSelected = false
        viewUn3.isSelected = false
    }

    @JvmStatic
    fun translationY(view: View, duration: Long, locationStart: Float, locationEnd: Float) {
        ViewAnimator.animate(view)
                .translationY(locationStart, locationEnd)
                .duration(duration)
                .start()
    }

    /**
     * Scales dp by densityDpi over the 160-dpi baseline, so on a 480-dpi screen 10 dp gives 10 × 3
     * = 30 px.
     */
    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        return dp * (resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    }

    /**
     * Shrinks the view to 80% over 100 ms, then the end action grows it back to full size over
     * another 100 ms; alpha stays at 1 throughout.
     */
    @JvmStatic
    fun scale(view: View) {
        view.animate()
                .scaleX(0.8f).scaleY(0.8f)
                .alpha(1f)
                .setDuration(100)
                .withEndAction {
                    view.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .setDuration(100)
                            .withEndAction { }
                }
    }



    /**
     * Turning off both the disk cache and the memory cache makes each call decode the file at path
     * again.
     */
    fun sequentialFileImage(path: String, activity: Activity, onSuccess: (bitmap: Bitmap) -> Unit?) {
        Glide.with(activity)
                .asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                    }

                    // Failures and clears are ignored, so onSuccess is called only when a bitmap
                    // arrives, and the caller gets no signal on error.
                    override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {

                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        onSuccess(resource)
                    }

                })
    }

    /**
     * The view is made VISIBLE when the animation starts, so it can begin hidden; the 10 ms
     * duration makes the fade nearly instant.
     */
    fun fadeInView(v: View) {
        ViewAnimator.animate(v).alpha(0f, 1f)
                .duration(10)
                .onStart { v.visibility = View.VISIBLE }
                .start()
    }

    /**
     * Visibility becomes GONE only when the 500 ms fade stops, so the view keeps its layout space
     * while it fades.
     */
    fun fadeOutView(v: View) {
        ViewAnimator.animate(v).alpha(1f, 0f)
                .duration(500)
                .onStop { v.visibility = View.GONE }
                .start()

    }

}
