/*
 * Keeps app-wide state in a singleton: premium and ad-unlock flags, folder names, and an API
 * folder replaced through setUrlFrame. It stores a cache time and an intro flag through Hawk,
 * whose values persist across launches. It also has stateless helpers for resizing views and
 * converting dp to pixels.
 */
package g3.module.cameraglitch.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

import com.orhanobut.hawk.Hawk

object Utils {
    const val FOLDER_DATA_CACHE_TIME = "FOLDER_DATA_CACHE_TIME"
    var isPremium = false
    var isUnLockAds = false
    var FOLDER_API = ""
    /**
     * Also the Hawk key for isIntroGlitch and setIntroGlitch, so renaming it drops the stored
     * flag.
     */
    var FOLDER_INTRO_GLITCH = "IntroGlitch"
    var FOLDER_SAVE_PHOTO = "BIPSweetPic"
    const val folderGlitchVideo = "folderGlitchVideo"
    var KEY_SAVE_GLITCH="KEY_SAVE_GLITCH"

    fun setUrlFrame(folder: String) {
        FOLDER_API = folder
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // The scale is densityDpi over 160, computed as a float: at 480 dpi, 10dp gives 30px.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun pushTime(time: Int){
          Hawk.put(FOLDER_DATA_CACHE_TIME,time)
    }

    fun getTime(): Int? {
        // Returns 0 when pushTime has never stored a value.
        return Hawk.get(FOLDER_DATA_CACHE_TIME,0)
    }

    @JvmStatic
    fun setFolderGlitch(folderName: String) {
        Utils.FOLDER_SAVE_PHOTO = folderName
    }

    fun isIntroGlitch(): Boolean {
        // Defaults to true, so the intro counts as pending until setIntroGlitch(false) is stored.
        return Hawk.get(FOLDER_INTRO_GLITCH, true)
    }

    fun setIntroGlitch(isCheck: Boolean) {
        Hawk.put(FOLDER_INTRO_GLITCH, isCheck)
    }

    fun resizeViewByPixel(
        view: View,
        width: Int,
        height: Int
    ) {
        // The view must already have layout params, for example from inflation into a parent; they
        // are changed in place.
        val lp = view.layoutParams
        lp.width = width
        lp.height = height
    }
    fun resizeViewWidthByPixel(
        view: View,
        width: Int
    ) {
        val lp = view.layoutParams
        lp.width = width
    }
    fun resizeViewHeightByPixel(
        view: View,
        height: Int
    ) {
        val lp = view.layoutParams
        lp.height = height
    }
    fun getDisplayMetrics(): DisplayMetrics {
        // Uses the system resources, so any per-context display configuration is ignored.
        return Resources.getSystem().displayMetrics
    }
    fun dpToPx(dp: Float, context: Context): Float {
        // Scales by metrics.density: at density 2.0, 8dp becomes 16px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }
}
