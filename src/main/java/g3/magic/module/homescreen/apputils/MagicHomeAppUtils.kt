/*
 * Static view helpers for the home screen, all inside the companion object so callers need no
 * instance. They set view sizes or margins through layout params, convert dp to pixels, fade views
 * while toggling visibility, show short toasts, load remote images with Glide, and test the
 * default locale's language.
 */
package g3.magic.module.homescreen.apputils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.florent37.viewanimator.ViewAnimator
import g3.magic.module.homescreen.R
import java.util.Locale

class MagicHomeAppUtils {
        companion object{
            val displayMetrics: DisplayMetrics
                get() = Resources.getSystem().getDisplayMetrics()

    /**
     * The view must already have layout params, or reading their width or height fails with a null
     * error.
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
     * Scales by the density of the context's display: 16 dp at density 2.0 gives 32 px.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    }
            /**
             * Visibility turns on as the animation starts, so the 10 ms fade reads as an instant
             * show.
             */
            fun fadeInView(v: View) {
                ViewAnimator
                        .animate(v)
                        .alpha(0f, 1f)
                        .duration(10)
                        .onStart { v.visibility = View.VISIBLE }
                        .start()
            }

            /**
             * The view keeps its space during the 500 ms fade and is set GONE only once the
             * animation stops.
             */
            fun fadeOutView(v: View) {
                ViewAnimator
                        .animate(v)
                        .alpha(1f, 0f)
                        .duration(500)
                        .onStop { v.visibility = View.GONE }

                        .start()
            }

            /**
             * Params without margin support make this do nothing; otherwise the pixel margins are
             * set and a layout pass is requested so they take effect.
             */
            fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
                if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                    val p = view.layoutParams as ViewGroup.MarginLayoutParams
                    p.setMargins(left, top, right, bottom)
                    view.requestLayout()
                }
            }

            fun showToast(mAct: Activity, idMsg: Int) {
                Toast.makeText(mAct, mAct.resources.getString(idMsg), Toast.LENGTH_SHORT).show()
            }

            /**
             * A null or empty URL leaves the view as it was; otherwise the image is resized to
             * width by height, cached on disk in source and resized form, and faded in.
             */
            fun setImage(imageView: ImageView, imageUrl: String?, width: Int, height: Int) {
                if (imageUrl != null) {
                    if (imageUrl.isNotEmpty()) {
                        Glide.with(imageView.context)
                                .load(imageUrl)
                                .override(width, height)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                                .into(imageView)
                    }
                }
            }

            /**
             * Reads the JVM default locale's language code on every call, so a changed default
             * changes the result.
             */
            fun isLocaleVn(): Boolean {
                return Locale.getDefault().language == "vi"
            }

            fun isLocaleEn(): Boolean {
                return Locale.getDefault().language == "en"
            }

            fun isLocaleDe(): Boolean {
                return Locale.getDefault().language == "de"
            }

            fun isLocaleHi(): Boolean {
                return Locale.getDefault().language == "hi"
            }

        }
}
