/*
 * Shared view, bitmap, text and blend-mode helpers are held in one singleton object, so its state
 * is global to the process. The helpers convert dp to pixels, run a press animation, hide the
 * keyboard, screen-blend and resize bitmaps, and strip accents either through a lookup table or
 * through Unicode normalization. getMode turns a free-form mode name into a PorterDuff mode by
 * substring matching. The only mutable state is the isPremium flag and the accent table, which
 * removeAccents builds on its first call.
 */
package g3.module.creativeframemagic.ui.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.text.Normalizer
import java.util.regex.Pattern

object UtilView {
    const val MULTIPLY = "MULTIPLY"
    private const val ADD = "ADD"
    private const val CLEAR = "CLEAR"
    private const val DARKEN = "DARKEN"
    private const val DST = "DST"
    private const val DST_ATOP = "DST_ATOP"
    private const val DST_IN = "DST_IN"
    private const val DST_OUT = "DST_OUT"
    private const val DST_OVER = "DST_OVER"
    private const val LIGHTEN = "LIGHTEN"
    private const val OVERLAY = "OVERLAY"
    private const val SCREEN = "SCREEN"
    private const val SRC = "SRC"
    private const val SRC_ATOP = "SRC_ATOP"
    private const val SRC_IN = "SRC_IN"
    private const val SRC_OUT = "SRC_OUT"
    private const val SRC_OVER = "SRC_OVER"
    private const val XOR = "XOR";
    /**
     * Lookup table from accented or superscript characters to plain ones. removeAccents fills it
     * on first use and reuses it after that.
     */
    private var MAP_NORM: MutableMap<Char, Char>? = null

    /**
     * Sets the view to VISIBLE at once, and no animator runs.
     */
    fun showAlphaAnimation(view: View) {
        view.visibility = View.VISIBLE
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // DENSITY_DEFAULT is 160, so on a 480 dpi screen the factor is 3.0 and 10dp gives 30px.
        // The float cast keeps the fraction, so 240 dpi gives a factor of 1.5 rather than 1.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Global flag that setPreimun or any direct assignment changes for every caller.
     */
    var isPremium: Boolean = false

    fun setPreimun(isPremium: Boolean) {
        this.isPremium = isPremium
    }

    fun scale(view: View) {
        // Shrinks the view to 85% over 100 ms, and the end action then restores full size over
        // another 100 ms. The second step is chained so it only starts after the first one
        // finishes. Alpha is set to 1 in both steps.
        view.animate().scaleX(0.85f).scaleY(0.85f).alpha(1f)
            .setDuration(100)
            .withEndAction {
                view.animate().scaleX(1f).scaleY(1f).alpha(1f)
                    .setDuration(100)
                    .withEndAction { }
            }
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as the input. The input itself is not drawn
     * into.
     */
    fun createBitmapScreen(bitmap: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        val canvas = Canvas(result)
        // A default Paint is black, so alpha 100 of 255 lays a translucent dark base under the
        // image.
        paint.alpha = 100
        canvas!!.drawRect(
            0f,
            0f,
            bitmap.width.toFloat(),
            bitmap.height.toFloat(),
            paint
        )
        // SCREEN computes 1-(1-a)(1-b) per channel, so the bitmap is lightened onto the dark base
        // rather than simply covering it.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
        canvas.drawBitmap(bitmap, 0.toFloat(), 0.toFloat(), paint)
        return result
    }

    fun removeAccents(value: String?): String {
        // The table is rebuilt only when it is null or empty, so later calls skip this block.
        if (MAP_NORM == null || MAP_NORM!!.size == 0) {
            MAP_NORM = HashMap()
            MAP_NORM!!['À'] = 'A'
            MAP_NORM!!['Á'] = 'A'
            MAP_NORM!!['Â'] = 'A'
            MAP_NORM!!['Ã'] = 'A'
            MAP_NORM!!['Ä'] = 'A'
            MAP_NORM!!['È'] = 'E'
            MAP_NORM!!['É'] = 'E'
            MAP_NORM!!['Ê'] = 'E'
            MAP_NORM!!['Ë'] = 'E'
            MAP_NORM!!['Í'] = 'I'
            MAP_NORM!!['Ì'] = 'I'
            MAP_NORM!!['Î'] = 'I'
            MAP_NORM!!['Ï'] = 'I'
            MAP_NORM!!['Ù'] = 'U'
            MAP_NORM!!['Ú'] = 'U'
            MAP_NORM!!['Û'] = 'U'
            MAP_NORM!!['Ü'] = 'U'
            MAP_NORM!!['Ò'] = 'O'
            MAP_NORM!!['Ó'] = 'O'
            MAP_NORM!!['Ô'] = 'O'
            MAP_NORM!!['Õ'] = 'O'
            MAP_NORM!!['Ö'] = 'O'
            MAP_NORM!!['Ñ'] = 'N'
            MAP_NORM!!['Ç'] = 'C'
            MAP_NORM!!['ª'] = 'A'
            MAP_NORM!!['º'] = 'O'
            MAP_NORM!!['§'] = 'S'
            MAP_NORM!!['³'] = '3'
            MAP_NORM!!['²'] = '2'
            MAP_NORM!!['¹'] = '1'
            MAP_NORM!!['à'] = 'a'
            MAP_NORM!!['á'] = 'a'
            MAP_NORM!!['â'] = 'a'
            MAP_NORM!!['ã'] = 'a'
            MAP_NORM!!['ä'] = 'a'
            MAP_NORM!!['è'] = 'e'
            MAP_NORM!!['é'] = 'e'
            MAP_NORM!!['ê'] = 'e'
            MAP_NORM!!['ë'] = 'e'
            MAP_NORM!!['í'] = 'i'
            MAP_NORM!!['ì'] = 'i'
            MAP_NORM!!['î'] = 'i'
            MAP_NORM!!['ï'] = 'i'
            MAP_NORM!!['ù'] = 'u'
            MAP_NORM!!['ú'] = 'u'
            MAP_NORM!!['û'] = 'u'
            MAP_NORM!!['ü'] = 'u'
            MAP_NORM!!['ò'] = 'o'
            MAP_NORM!!['ó'] = 'o'
            MAP_NORM!!['ô'] = 'o'
            MAP_NORM!!['õ'] = 'o'
            MAP_NORM!!['ö'] = 'o'
            MAP_NORM!!['ñ'] = 'n'
            MAP_NORM!!['ç'] = 'c'
        }
        // The table is built before this check, so a null call still fills it.
        if (value == null) {
            return ""
        }
        val sb = StringBuilder(value)
        // Characters are replaced one at a time and unmapped ones are kept, so the length never
        // changes. For example, "Ção" becomes "Cao", while "ş" passes through unchanged because it
        // is not in the table.
        for (i in 0 until value.length) {
            val c = MAP_NORM!![sb[i]]
            if (c != null) {
                sb.setCharAt(i, c)
            }
        }
        return sb.toString()
    }

    /**
     * NFD splits a letter such as "é" into "e" plus a combining mark, and the pattern then deletes
     * every run of marks. Both đ and Đ become lowercase "d".
     */
    fun deAccent(str: String): String {
        val nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD)
        val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        // đ and Đ have no decomposition, so they are replaced explicitly
        return pattern.matcher(nfdNormalizedString).replaceAll("")
            .replace(Regex("[đĐ]"), "d")
    }

    fun hideSoftKeyboard(activity: Activity) {
        try {
            val inputMethodManager =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus is null when no view holds focus. The !! then throws, and the catch
            // below absorbs it.
            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Height comes before width in the parameters. A null bitmap is returned as null.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm == null) {
            return bm
        }
        val width = bm.width
        val height = bm.height
        // For a 200x100 bitmap with newWidth 100 and newHeight 100, scaleWidth is 0.5 and
        // scaleHeight is 1.0, so the aspect ratio is not kept.
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        val resizedBitmap = Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, true
        )
        // The true flag passed to createBitmap asks for filtering, which smooths the scaled
        // pixels.
        return resizedBitmap
    }

    /**
     * Storage permissions plus camera. PERMISSIONS_STORAGE below is the same list without camera.
     */
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Matching is case-insensitive and by substring, and the first hit wins. Longer names such as
     * DST_ATOP and SRC_OVER are tested before DST and SRC so that, for example, "dst_over" maps to
     * DST_OVER. Any input containing "add" returns ADD, because that test runs first.
     */
    fun getMode(mode: String): PorterDuff.Mode? {

        if (mode.contains(ADD, ignoreCase = true)) {
            return PorterDuff.Mode.ADD
        } else if (mode.contains(CLEAR, ignoreCase = true)) {
            return PorterDuff.Mode.CLEAR
        } else if (mode.contains(DARKEN, ignoreCase = true)) {
            return PorterDuff.Mode.DARKEN
        } else if (mode.contains(DST_ATOP, ignoreCase = true)) {
            return PorterDuff.Mode.DST_ATOP
        } else if (mode.contains(DST_IN, ignoreCase = true)) {
            return PorterDuff.Mode.DST_IN
        } else if (mode.contains(DST_OUT, ignoreCase = true)) {
            return PorterDuff.Mode.DST_OUT
        } else if (mode.contains(DST_OVER, ignoreCase = true)) {
            return PorterDuff.Mode.DST_OVER
        } else if (mode.contains(DST, ignoreCase = true)) {
            return PorterDuff.Mode.DST
        } else if (mode.contains(LIGHTEN, ignoreCase = true)) {
            return PorterDuff.Mode.LIGHTEN
        } else if (mode.contains(MULTIPLY, ignoreCase = true)) {
            return PorterDuff.Mode.MULTIPLY
        } else if (mode.contains(OVERLAY, ignoreCase = true)) {
            return PorterDuff.Mode.OVERLAY
        } else if (mode.contains(OVERLAY, ignoreCase = true)) {
            return PorterDuff.Mode.OVERLAY
        } else if (mode.contains(SCREEN, ignoreCase = true)) {
            return PorterDuff.Mode.SCREEN
        } else if (mode.contains(SRC_ATOP, ignoreCase = true)) {
            return PorterDuff.Mode.SRC_ATOP
        } else if (mode.contains(SRC_IN, ignoreCase = true)) {
            return PorterDuff.Mode.SRC_IN
        } else if (mode.contains(SRC_OUT, ignoreCase = true)) {
            return PorterDuff.Mode.SRC_OUT
        } else if (mode.contains(SRC_OVER, ignoreCase = true)) {
            return PorterDuff.Mode.SRC_OVER
        } else if (mode.contains(SRC, ignoreCase = true)) {
            return PorterDuff.Mode.SRC
        }
        // Reached when no name matches, for example an empty string.
        return null
    }
}
