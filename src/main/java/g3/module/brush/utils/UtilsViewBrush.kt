/*
 * Stateless helpers for the brush screens: label colouring, image URL building, swapping images
 * through Glide, fade animations that change visibility, one stored int in SharedPreferences, and
 * reading a Uri from an Intent.
 */
package g3.module.brush.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import g3.module.brush.R

import kotlin.jvm.JvmStatic

object UtilsViewBrush {
    fun updateColor(viewSelected: TextView, viewNextSelect: TextView, context: Context) {
        viewSelected.setTextColor(context.getResources().getColor(R.color.color_select_brush))
        viewNextSelect.setTextColor(context.getResources().getColor(R.color.color_unselect_brush))
    }

    fun getLinkImage(folder:String, imageName: String, link: String , root: String ): String{
        // %2F is an encoded slash, so folder "brush", image "a.png", link "L" and root "API" give
        // "LAPI%2Fbrush%2Fa.png" followed by the fixed query.
        return link + root + "%2F" + folder + "%2F" + imageName + "?alt=media&token=YOUR_STORAGE_TOKEN"
    }

    fun setColorFilter(view: ImageView, selected: Boolean, context: Context, image: Int, imageSelect: Int){
        // Loads a drawable resource id, using imageSelect when selected and image otherwise.
        if(selected) {
            Glide.with(context).load(imageSelect).into(view)
        }
        else
            Glide.with(context).load(image).into(view)
    }

    /**
     * True fades a visible view out to INVISIBLE, keeping its space; false fades in only from
     * GONE, so a view left INVISIBLE by the true branch stays hidden.
     */
    fun startView(view: View, status: Boolean) {
        if (status) {
            if (view.visibility == View.VISIBLE) {
                val fadeInAnimation = AlphaAnimation(1.0f, 0.0f)
                fadeInAnimation.duration = 200
                view.startAnimation(fadeInAnimation)
                view.visibility = View.INVISIBLE
            }
        } else {
            if (view.visibility == View.GONE) {
                val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
                fadeInAnimation.duration = 200
                view.startAnimation(fadeInAnimation)
                view.visibility = View.VISIBLE
            }
        }
    }

    fun goneView(view: View) {
        if (view.visibility == View.VISIBLE) {
            val fadeInAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeInAnimation.duration = 1800
            view.startAnimation(fadeInAnimation)
            // Handler() binds to the calling thread's Looper, so this must run on such a thread;
            // GONE is applied after the same 1800 ms the fade lasts, so the layout keeps the
            // view's space until the fade ends.
            Handler().postDelayed({
                view.visibility = View.GONE
            }, 1800)
        }
    }

    fun goneSize(view: View) {
        if (view.visibility == View.VISIBLE) {
            val fadeInAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeInAnimation.duration = 200
            view.startAnimation(fadeInAnimation)
            view.visibility = View.INVISIBLE
        }
    }

    fun showSize(view: View) {
        if (view.visibility == View.GONE) {
            // Starts at 0.3 alpha rather than 0, so the view appears partly visible at once.
            val fadeInAnimation = AlphaAnimation(0.3f, 1.0f)
            fadeInAnimation.duration = 400
            view.startAnimation(fadeInAnimation)
            view.visibility = View.VISIBLE
        }
    }

    fun isTimeData(context: Context): Int?{
        // Returns 0 when nothing has been stored yet; the value is never null despite the nullable
        // return type.
        return  context.getSharedPreferences(Constant.CACHE_TIME, Context.MODE_PRIVATE).getInt(Constant.KEY_TIME, 0)
    }

    fun setTime(context: Context, time: Int){
        val sharedPreferences =
            context.getSharedPreferences(Constant.CACHE_TIME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(Constant.KEY_TIME, time)
        // apply writes to disk in the background, but a following isTimeData in the same process
        // already sees the new value.
        editor.apply()
    }

    /**
     * Lets Java callers write UtilsViewBrush.getUri(...) without going through INSTANCE.
     */
    @JvmStatic
    fun getUri(data: Intent?): Uri?{
        // A null Intent or a missing "PATH_INTENT_BRUSH" extra both yield null.
        return data?.getParcelableExtra("PATH_INTENT_BRUSH")
    }
}
