/*
 * Shared helpers for the filter module. It converts dp to pixels, keeps global premium and
 * ad-unlock flags, and maps a mode name from data to a PorterDuff.Mode.
 */
package g3.module.g3libfilter.utils

import android.content.Context
import android.graphics.PorterDuff
import android.util.DisplayMetrics
import java.util.ArrayList

object UtilsCateFilterNew {

    const val LANGUAGE_VI = "vi";
    const val MULTIPLY = "MULTIPLY"

    const val TYPE_FREE = "FREE"
    const val TYPE_INAPP = "INAPP"
    const val TYPE_REWARD = "REWARD"
    const val TYPE_REWARD_INTERSTITIAL = "REWARD_INTERSTITIAL"

    /**
     * These flags are shared by the whole process and changed only through the setters below. They
     * reset to false on every process start.
     */
    var isUnLockAds = false;
    var isPremium = false;
    var listColorItem: ArrayList<Int>? = null

    /**
     * Scales by the screen density over the 160-dpi baseline. For example, 10 dp at 480 dpi gives
     * 10 × 3 = 30 pixels.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun setPreimun(isPremium: Boolean) {
        this@UtilsCateFilterNew.isPremium = isPremium
    }

    fun setUnlockVideo(isUnLockAds: Boolean) {
        this@UtilsCateFilterNew.isUnLockAds = isUnLockAds
    }

    /**
     * Matching is a case-insensitive substring test, and the first match wins. Longer names are
     * checked before the shorter names inside them, so "dst_over" returns DST_OVER rather than
     * DST, and "src_in" returns SRC_IN rather than SRC. A string with none of the checked names,
     * such as "NORMAL", gives null.
     */
    fun getMode(mode: String): PorterDuff.Mode? {
        if (mode.contains(ADD, true)) {
            return PorterDuff.Mode.ADD;
        }
        if (mode.contains(CLEAR, true)) {
            return PorterDuff.Mode.CLEAR;
        }
        if (mode.contains(DARKEN, true)) {
            return PorterDuff.Mode.DARKEN;
        }
        if (mode.contains(DST_ATOP, true)) {
            return PorterDuff.Mode.DST_ATOP;
        }
        if (mode.contains(DST_IN, true)) {
            return PorterDuff.Mode.DST_IN;
        }
        if (mode.contains(DST_OUT, true)) {
            return PorterDuff.Mode.DST_OUT;
        }
        if (mode.contains(DST_OVER, true)) {
            return PorterDuff.Mode.DST_OVER;
        }
        // Bare DST comes after all the DST_ names, so it only catches strings without a longer
        // DST_ name.
        if (mode.contains(DST, true)) {
            return PorterDuff.Mode.DST;
        }
        if (mode.contains(LIGHTEN, true)) {
            return PorterDuff.Mode.LIGHTEN;
        }
        if (mode.contains(MULTIPLY, true)) {
            return PorterDuff.Mode.MULTIPLY;
        }
        if (mode.contains(OVERLAY, true)) {
            return PorterDuff.Mode.OVERLAY;
        }
        if (mode.contains(OVERLAY, true)) {
            return PorterDuff.Mode.OVERLAY;
        }
        if (mode.contains(SCREEN, true)) {
            return PorterDuff.Mode.SCREEN;
        }
        if (mode.contains(SRC_ATOP, true)) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        if (mode.contains(SRC_IN, true)) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (mode.contains(SRC_OUT, true)) {
            return PorterDuff.Mode.SRC_OUT;
        }
        if (mode.contains(SRC_OVER, true)) {
            return PorterDuff.Mode.SRC_OVER;
        }
        // SRC is checked last among the SRC names, so any SRC_ name has already matched before
        // this.
        if (mode.contains(SRC, true)) {
            return PorterDuff.Mode.SRC;
        }
        return null;
    }

    private const val ADD = "ADD";
    private const val CLEAR = "CLEAR";
    private const val DARKEN = "DARKEN"
    private const val DST = "DST"
    private const val DST_ATOP = "DST_ATOP";
    private const val DST_IN = "DST_IN";
    private const val DST_OUT = "DST_OUT";
    private const val DST_OVER = "DST_OVER"
    private const val LIGHTEN = "LIGHTEN"
    private const val OVERLAY = "OVERLAY"
    private const val SCREEN = "SCREEN"
    private const val SRC = "SRC";
    private const val SRC_ATOP = "SRC_ATOP";
    private const val SRC_IN = "SRC_IN";
    private const val SRC_OUT = "SRC_OUT";
    private const val SRC_OVER = "SRC_OVER";
    private const val XOR = "XOR"

}
