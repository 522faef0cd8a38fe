/*
 * Maps a blend-mode name to an Android PorterDuff.Mode by testing the input against the private
 * name constants in a fixed order. It also holds a shared, nullable color list and a public
 * language code.
 */
package g3.module.filtermodule.utils

import android.graphics.PorterDuff

object UtilsFilterNew {
    /**
     * This list is mutable, nullable and shared by every caller of the object. Nothing here fills
     * it, so readers must handle null.
     */
    var listColorItem: ArrayList<Int>? = null

    const val LANGUAGE_VI = "vi"
    private const val ADD = "ADD"
    private const val CLEAR = "CLEAR"
    private const val DARKEN = "DARKEN"
    private const val DST = "DST"
    private const val DST_ATOP = "DST_ATOP"
    private const val DST_IN = "DST_IN"
    private const val DST_OUT = "DST_OUT"
    private const val DST_OVER = "DST_OVER"
    private const val LIGHTEN = "LIGHTEN"
    private const val MULTIPLY = "MULTIPLY"
    private const val OVERLAY = "OVERLAY"
    private const val SCREEN = "SCREEN"
    private const val SRC = "SRC"
    private const val SRC_ATOP = "SRC_ATOP"
    private const val SRC_IN = "SRC_IN"
    private const val SRC_OUT = "SRC_OUT"
    private const val SRC_OVER = "SRC_OVER"
    private const val XOR = "XOR"


    /**
     * Branches are tested top to bottom with a case-sensitive contains, so the first name found
     * anywhere in the input wins. For example, "DST_OVER" fails the ADD, CLEAR, DARKEN, DST_ATOP,
     * DST_IN and DST_OUT checks and returns DST_OVER, while "overlay" matches nothing and falls to
     * XOR.
     */
    fun getMode(mode: String ): PorterDuff.Mode {
        return when {
            mode.contains(ADD) -> {
                PorterDuff.Mode.ADD
            }
            mode.contains(CLEAR) -> {
                PorterDuff.Mode.CLEAR
            }
            mode.contains(DARKEN) -> {
                PorterDuff.Mode.DARKEN
            }
            // The DST_* names are tested before plain DST because each of them also contains "DST"
            // and would otherwise return DST.
            mode.contains(DST_ATOP) -> {
                PorterDuff.Mode.DST_ATOP
            }
            mode.contains(DST_IN) -> {
                PorterDuff.Mode.DST_IN
            }
            mode.contains(DST_OUT) -> {
                PorterDuff.Mode.DST_OUT
            }
            mode.contains(DST_OVER) -> {
                PorterDuff.Mode.DST_OVER
            }
            mode.contains(DST) -> {
                PorterDuff.Mode.DST
            }
            mode.contains(LIGHTEN) -> {
                PorterDuff.Mode.LIGHTEN
            }
            mode.contains(MULTIPLY) -> {
                PorterDuff.Mode.MULTIPLY
            }
            mode.contains(OVERLAY) -> {
                PorterDuff.Mode.OVERLAY
            }
            mode.contains(OVERLAY) -> {
                PorterDuff.Mode.OVERLAY
            }
            mode.contains(SCREEN) -> {
                PorterDuff.Mode.SCREEN
            }
            mode.contains(SRC_ATOP) -> {
                PorterDuff.Mode.SRC_ATOP
            }
            mode.contains(SRC_IN) -> {
                PorterDuff.Mode.SRC_IN
            }
            mode.contains(SRC_OUT) -> {
                PorterDuff.Mode.SRC_OUT
            }
            mode.contains(SRC_OVER) -> {
                PorterDuff.Mode.SRC_OVER
            }
            // Plain SRC comes after every SRC_* name for the same reason as DST.
            mode.contains(SRC) -> {
                PorterDuff.Mode.SRC
            }
            else -> {
                // Any input that matches no earlier name lands here, including "XOR" itself, since
                // XOR is never tested.
                PorterDuff.Mode.XOR
            }
        }
    }
}
