/*
 * Fixed order of the blend modes offered in the mode picker, together with their display names.
 */
package g3.magic.cartoonmagic.mode

import android.graphics.PorterDuff

object PorterDuffXfermodeList {

    /**
     * Entry i here pairs with label i in LIST_MODE_VIEW. Adding or reordering a mode means editing
     * both lists the same way.
     */
    val LIST_MODE = arrayListOf(
        PorterDuff.Mode.SRC_OVER,
        PorterDuff.Mode.SCREEN,
        PorterDuff.Mode.OVERLAY,
        PorterDuff.Mode.LIGHTEN,
        PorterDuff.Mode.ADD,
        PorterDuff.Mode.MULTIPLY,
        PorterDuff.Mode.DARKEN
    )
    val LIST_MODE_VIEW = arrayListOf(
        "Default",
        "Screen",
        "Overlay",
        "Lighten",
        "Add",
        "Multiply",
        "Darken"
    )

}
