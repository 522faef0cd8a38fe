/*
 * Holds process-wide settings in mutable static fields: filter URL and parameter name, sticker
 * base URL and JSON path, folder, and premium and ad flags. It also provides stateless helpers for
 * connectivity checks, numeric ordering of folder names, dp-to-pixel conversion, view animation
 * and click throttling, and reading a drawable's alpha. setUrlFilter and setUrlFrame write the URL
 * fields, and those fields stay empty until they are called. Two getters read the system display
 * metrics, and two helpers convert dp to pixels.
 */
package g3.modulestory.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import g3.libstoryui.network.DataPhotoObject
import java.io.File

object StoryUtils {
    var URL_BEAUTY_FILTER: String = ""
    var URL_PRAME_FILTER: String = ""
    var BASE_URL_STICKER: String = ""
    var URL_STICKER_ONLINE: String = ""
    var FOLDER_API: String = ""
    var isPremium: Boolean = false
    var isUnLockAds: Boolean = false

    fun setUrlFilter(url: String, parameterName: String) {
        URL_BEAUTY_FILTER = url
        URL_PRAME_FILTER = parameterName
    }

    /**
     * The folder is inserted between %2F escapes, so it becomes a path segment of the encoded
     * object name "API/<folder>/sticker_v2.json".
     */
    fun setUrlFrame(folder: String) {
        FOLDER_API = folder
        BASE_URL_STICKER = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/"
        URL_STICKER_ONLINE = "API%2F$folder%2Fsticker_v2.json?alt=media&token=YOUR_STORAGE_TOKEN"
    }

    val folderApi: String
        get() = FOLDER_API

    /**
     * Returns false when there is no active network or when a NullPointerException is raised while
     * querying.
     */
    fun isOnline(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            netInfo != null && netInfo.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
    }

    val displayMetrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics

    /**
     * Orders items by the digits in folderName, so "s2" sorts before "s10", which plain string
     * order would reverse. If any name has no digits, toInt throws, and the original list is
     * returned unsorted.
     */
    fun sortList(listPhotoStory: List<DataPhotoObject>): List<DataPhotoObject> {
        return try {
            listPhotoStory.sortedBy { it.folderName.replace("[^0-9]".toRegex(), "").toInt() }.toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            listPhotoStory
        }
    }

    /**
     * Writes into the existing layoutParams object, which must be non-null.
     */
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        params.height = height
        params.width = width
    }

    /**
     * densityDpi divided by 160 gives the scale factor. For example, 10 dp at 480 dpi gives 10 * 3
     * = 30 px.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources: Resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    val displayInfo: DisplayMetrics
        get() {
            return Resources.getSystem().displayMetrics
        }

    /**
     * Returns true if any WIFI- or MOBILE-typed network is connected. Any exception is printed and
     * yields false.
     */
    fun haveNetworkConnection(ctx: Context): Boolean {
        var haveConnectedWifi = false
        var haveConnectedMobile = false
        try {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.allNetworkInfo
            for (ni in netInfo) {
                if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) haveConnectedWifi = true
                if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) {
                    haveConnectedMobile = true
                }
            }
            return haveConnectedWifi || haveConnectedMobile
        } catch (e: Exception) {
            System.err.println(e.toString())
        }
        return false
    }


    /**
     * Shrinks the view to 95% over 100 ms, then restores it to full size over another 100 ms,
     * giving a press effect.
     */
    fun scale(view: View) {
        view.animate().scaleX(0.95f).scaleY(0.95f).alpha(1f).setDuration(100).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).withEndAction {

            }
        }
    }

    /**
     * Disables the view and re-enables it after milli ms through the view's message queue,
     * ignoring taps in between.
     */
    fun blockFastClick(view: View, milli: Long) {
        view.isEnabled = false
        view.postDelayed({
            view.isEnabled = true
        }, milli)
    }

    /**
     * The alpha sits in the top byte of a ColorDrawable color, so 0x80FF0000 ushr 24 gives 128.
     * Rotate and Scale wrappers recurse into their inner drawable, and every other type, including
     * null, gives 255.
     */
    fun getAlphaCompat(drawable: Drawable?): Int {
        if (drawable is ColorDrawable) {
            return drawable.color ushr 24
        }
        if (drawable is BitmapDrawable) {
            return drawable.paint.alpha
        }
        if (drawable is RotateDrawable) {
            return getAlphaCompat(drawable.drawable)
        }
        if (drawable is ScaleDrawable) {
            return getAlphaCompat(drawable.drawable)
        }
        if (drawable is ClipDrawable) {
            return 255
        }
        if (drawable is ShapeDrawable) {
            return 255
        }
        if (drawable is GradientDrawable) {
            return 255
        }
        return if (drawable is DrawableContainer) {
            255
        } else 255
    }

    /**
     * mkdirs also creates missing parent directories, and its result is not checked.
     */
    fun createFolder(dir: String) {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    fun dpToPx(dp: Float, context: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    /**
     * Keeps only the digits before parsing, so "01" gives 1. It throws NumberFormatException when
     * the name contains no digit.
     */
    fun getIndexFromFolderName(folderName: String): Int { // 01, 02
        return folderName.replace("[^0-9]".toRegex(), "").toInt()
    }

    fun getItemNameCate(nameFolderAds: String): String {
        return "STORY_PHOTO_OBJECT$nameFolderAds"
    }
}
