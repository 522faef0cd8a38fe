/*
 * Holds shared folder names, keys and flags for the glitch feature, and keeps two values in Hawk
 * storage: a cache time and whether the intro still needs to show. Hawk must be initialised before
 * pushTime, getTime, isIntroGlitch or setIntroGlitch are called. The var names are also read and
 * written directly by callers. The helpers for resizing views and reading display metrics work
 * like the ones in EffectUtils.
 */
package g3.module.effect.untils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

import com.orhanobut.hawk.Hawk

import kotlin.jvm.JvmStatic

object Utils {
    const val FOLDER_DATA_CACHE_TIME = "FOLDER_DATA_CACHE_TIME"
    var KEY_SAVE_GLITCH = "KEY_SAVE_GLITCH"
    var isUnLockAds = false

    var isPremium = false

    var FOLDER_SAVE_PHOTO = "BIPSweetPic" // tên folder lưu ảnh
    const val folderGlitchVideo = "folderGlitchVideo"
    var FOLDER_INTRO_GLITCH = "IntroGlitch" // folder show intro lần đầu mở feature

    // convert dp to Pixel
    fun convertDpToPixel(dp: Float, context: Context): Float {
        // Scales by densityDpi over 160, so 10 dp on a 480 dpi screen gives 10 × 3 = 30 px.
        return dp * (context!!.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun pushTime(time: Int) {
        Hawk.put(FOLDER_DATA_CACHE_TIME, time)
    }

    fun getTime(): Int? {
        // Returns 0 when no time has been stored yet.
        return Hawk.get(FOLDER_DATA_CACHE_TIME, 0)
    }

    /**
     * JvmStatic lets Java callers use Utils.setFolderGlitch without INSTANCE. The call replaces
     * FOLDER_SAVE_PHOTO.
     */
    @JvmStatic
    fun setFolderGlitch(folderName: String) {
        FOLDER_SAVE_PHOTO = folderName
    }

    // get trạng thái mở intro mode này chưa
    fun isIntroGlitch(): Boolean {
        // The storage key is the current value of FOLDER_INTRO_GLITCH, so changing that var points
        // to a different stored flag. The result is true until setIntroGlitch stores a value.
        return Hawk.get(FOLDER_INTRO_GLITCH, true)
    }

    // set trạng thái đã mở intro lần đầu sử dụng xong !
    fun setIntroGlitch(isIntroGlitch: Boolean) {
        Hawk.put(FOLDER_INTRO_GLITCH, isIntroGlitch)
    }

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

    fun getDisplayMetrics(): DisplayMetrics {
        return Resources.getSystem().displayMetrics
    }

    /**
     * Multiplies by the metrics' density factor, so 10 dp at density 2.0 gives 20f.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.getDisplayMetrics()
        )
    }

}
