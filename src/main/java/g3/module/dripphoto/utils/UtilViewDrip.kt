/*
 * Stateless helpers for the drip screens. They build encoded storage object links from a prefix
 * and suffix the caller supplies, and store and read a cached time integer in a dedicated
 * preferences file. They also swap a background panel and a list panel with slide-and-fade
 * animations, fade single views in or out, and read a cutout result Uri from an Intent. The object
 * also holds a shared mutable ImageStorage list and the storage permission array.
 */
package g3.module.dripphoto.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import android.widget.Toast

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.dripphoto.data.entities.ImageStorage

object  UtilViewDrip {
    /**
     * Folders are joined with %2F, the encoded slash, so the object path stays in one segment; for
     * example name "rain", startLink "S" and endink "E" give "SDrip%2FDrip%2Frain.pngE".
     */
    fun getLinkDrip(name: String, startLink: String, endink: String): String{
        return "${startLink}Drip%2FDrip%2F$name.png$endink"
    }


    /**
     * Adds a subfolder level: folder "f1" and name "sky" give startLink +
     * "Drip%2FBackground%2Ff1%2Fsky.png" + endink.
     */
    fun getLinkBackground(folder: String, name: String, startLink: String, endink: String): String{
        Log.d("getLinkBackground", "folder=$folder")
        return "${startLink}Drip%2FBackground%2F$folder%2F$name.png$endink"
    }

    fun setColor(textView: TextView, image: Int, context: Context, color: Int) {
        textView.setTextColor(context.resources.getColor(color))
        textView.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0)
    }

    /**
     * setTime and isTimeData must keep using the same file name and key, or the stored value is
     * not found.
     */
    fun setTime(context: Context, time:Int) {
        val preference = context.getSharedPreferences(ConstantDrip.CACHE_TIME_DRIP, Context.MODE_PRIVATE)
        with(preference.edit()) {
            putInt(ConstantDrip.CACHE_TIME_DRIP, time)
            apply()
        }
    }

    /**
     * The declared type is nullable, but getInt always returns a value, so an unset time yields
     * MIN_TIME (0).
     */
    fun isTimeData(context: Context) :Int?{
        return context.getSharedPreferences(ConstantDrip.CACHE_TIME_DRIP, Context.MODE_PRIVATE)
            .getInt(ConstantDrip.CACHE_TIME_DRIP, ConstantDrip.MIN_TIME)
    }


    /**
     * This acts only while the list panel is hidden, so repeated calls do nothing. Visibility
     * flips right after the animations start rather than when they end.
     */
    fun startView(ctBackground: View, ctReCycle: View){
        if (ctReCycle.visibility == View.INVISIBLE) {
            ViewAnimator
                .animate(ctBackground)
                .translationY(0F, 100F)
                .duration(200)
                .alpha(1f, 0.5f)
                .start()
            ctBackground.visibility = View.INVISIBLE
            ViewAnimator
                .animate(ctReCycle)
                .translationY(100F, 0F)
                .duration(200)
                .alpha(0.5f, 1f)
                .start()
            ctReCycle.visibility = View.VISIBLE
        }
    }

@JvmStatic
fun getUri(data: Intent?): Uri? {
  // A null intent or a missing extra both give null.
  return data?.getParcelableExtra<Uri>(ConstantDrip.CUTOUT_EXTRA_RESULT)
}

    /**
     * Mirror of startView: it acts only while the background panel is hidden and slides that panel
     * in as the list panel slides out.
     */
    fun startBackground(ctReCycle: View,ctBackground: View){
        if (ctBackground.visibility == View.INVISIBLE) {
            ViewAnimator
                .animate(ctReCycle)
                .translationY(0F, 100F)
                .duration(200)
                .alpha(1f, 0.5f)
                .start()
            ctReCycle.visibility = View.INVISIBLE
            ViewAnimator
                .animate(ctBackground)
                .translationY(100F, 0F)
                .duration(200)
                .alpha(0.5f, 1f)
                .start()
            ctBackground.visibility = View.VISIBLE
        }
    }

    fun toast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
/**
 * Visibility is set as the 400 ms fade from transparent to opaque begins, so the view appears
 * while it fades in.
 */
fun setAnimationVisibility(view: View) {
  val animation = AlphaAnimation(0.0f, 1.0f)
  animation.duration = 400L
  view.startAnimation(animation)
  view.visibility = View.VISIBLE
}

    fun setAnimationGone(view: View) {
      //create a new animation
      val animation = AlphaAnimation(1.0f, 0.0f)
      animation.duration = 300L
      view.startAnimation(animation)
      view.visibility = View.GONE
    }
    /**
     * Lives as long as the process, and any caller may change or replace it.
     */
    var listUri = arrayListOf<ImageStorage>()
    val PERMISSIONS = arrayOf(
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
