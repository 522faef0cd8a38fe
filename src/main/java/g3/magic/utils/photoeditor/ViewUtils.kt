/*
 * Collects UI helpers for the photo editor screens: tab highlighting, small view animations,
 * dp-to-pixel conversion, a cache-free bitmap load through Glide, and a one-time tutorial
 * spotlight. The tutorial uses state kept in this object. checkShowTutorial builds a Spotlight and
 * stores it in spotlightTut, and the overlay's click handler calls closeSpotlight. closeSpotlight
 * finishes that same instance and records in Hawk that the tutorial was seen, so later calls to
 * checkShowTutorial return at once.
 */
package g3.magic.utils.photoeditor

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.effet.RippleEffect
import com.takusemba.spotlight.shape.Circle
import g3.magic.R
import kotlin.jvm.JvmStatic

object ViewUtils {

    /**
     * Holds only the most recently started tutorial, so closeSpotlight can finish it from the
     * click handler.
     */
    private var spotlightTut: Spotlight? = null
    /**
     * This Hawk key stores a boolean that reads false until the tutorial has been dismissed once.
     */
    private const val FOLDER_TOTURIAL = "FOLDER_TOTURIAL_GALLERY"
    /**
     * Shows the label and applies the selected tint to the icon; unSelectTab undoes both and hides
     * the label.
     */
    fun selectTab(view: View, context: Context, textview: TextView, imageView: ImageView, resId: Int) {
        textview.setVisibility(View.VISIBLE)
        textview.setTextColor(context.getResources().getColor(R.color.color_512967))
        imageView.setColorFilter(context.getResources().getColor(R.color.color_b97ae7))
    }

    fun unSelectTab(view: View, context: Context, textview: TextView, imageView: ImageView, resId: Int) {
        textview.setTextColor(context.getResources().getColor(R.color.color_c5dae2))
        imageView.setColorFilter(context.getResources().getColor(R.color.color_c5dae2))
        textview.setVisibility(View.GONE);
    }

    /**
     * The first view gets the selected background and the other three get the unselected one, so
     * callers pass the new tab first.
     */
    fun unSelectBackgroundTab(viewSe: View, viewUn1: View, viewUn2: View, viewUn3: View, context: Context) {
        viewSe.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tab_select_item))
        viewUn1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tab_un_select))
        viewUn2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tab_un_select))
        viewUn3.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tab_un_select))
    }

    @JvmStatic
    fun translationY(view: View, duration: Long, locationStart: Float, locationEnd: Float) {
        // Animates from locationStart to locationEnd rather than from the view's current offset.
        ViewAnimator.animate(view)
            .translationY(locationStart, locationEnd)
            .duration(duration)
            .start()
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources: Resources = context.getResources()
        val metrics: DisplayMetrics = resources.getDisplayMetrics()
        // Scales by densityDpi over the 160 dpi baseline. For example, at 480 dpi the factor is 3,
        // so 200 dp becomes 600 px.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    @JvmStatic
    fun scale(view: View) {
        // Shrinks the view to 80% over 100 ms, then the end action grows it back to full size over
        // another 100 ms, giving a press pulse.
        view.animate()
            .scaleX(0.8f)
            .scaleY(0.8f)
            .alpha(1f)
            .setDuration(100L)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(100L)
                    .withEndAction { }
            }
    }

    fun sequentialFileImage(
        path: String, activity: Activity,
        onSuccess: (Bitmap) -> Unit
    ) {
        // Both disk and memory caching are turned off, so every call decodes the file again and
        // picks up any changes to it.
        Glide.with(activity)
            .asBitmap()
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    return onSuccess.invoke(resource)
                }

                // A failed load is ignored, so onSuccess simply never runs.
                override fun onLoadFailed(errorDrawable: Drawable?) {

                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
    }

    @JvmStatic
    fun checkShowTutorial(
        activity: Activity,
        llViewToturial: RelativeLayout,
        view: View,
        heightAds: Int,
        widthAds: Int,
    ) {
        // Returns at once if the tutorial has already been dismissed.
        if (Hawk.get(FOLDER_TOTURIAL, false)) return
        val viewItem = FrameLayout(activity)
        val viewSpo = activity.layoutInflater.inflate(R.layout.layout_tutorial_gallery, viewItem)
        val firstTarget: Target = Target.Builder()
            .setAnchor(widthAds / 2f, heightAds + convertDpToPixel(200f, activity))//toa do cham fle tren khong gian
            .setShape(Circle(200f))
            .setOverlay(viewSpo)
            .setEffect(RippleEffect(100f, 200f, Color.argb(30, 124, 255, 90)))
            .build()

        // The spotlight is drawn inside llViewToturial rather than over the whole window.
        spotlightTut = Spotlight.Builder(activity)
            .setTargets(firstTarget)
            .setDuration(300L)
            .setContainer(llViewToturial)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                override fun onStarted() {
                    // Nothing to do here
                }

                override fun onEnded() {
                    // Nothing to do here
                }
            })
            .build()

        // The only way to dismiss the tutorial is by tapping the overlay, which also marks it as
        // seen.
        viewSpo.findViewById<View>(R.id.rlViewTutorial).setOnClickListener {
            closeSpotlight()
        }

        spotlightTut?.start()
    }

    private fun closeSpotlight() {
        spotlightTut?.finish()
        // The flag is saved only on dismissal, so if the screen closes while the tutorial is
        // showing, it appears again next time.
        Hawk.put(FOLDER_TOTURIAL, true)
    }
}
