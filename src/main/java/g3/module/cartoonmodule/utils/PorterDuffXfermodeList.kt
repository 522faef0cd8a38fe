/*
 * Pairs blend modes with display labels by index, so LIST_MODE and LIST_MODE_VIEW must keep the
 * same order and length; index 0 is SRC_OVER, labelled Default.
 */
package g3.module.cartoonmodule.utils

import android.graphics.PorterDuff

object PorterDuffXfermodeList {
    val LIST_MODE = arrayListOf(
        PorterDuff.Mode.SRC_OVER,
        PorterDuff.Mode.SCREEN,
        PorterDuff.Mode.OVERLAY,
        PorterDuff.Mode.LIGHTEN,
        PorterDuff.Mode.ADD,
        PorterDuff.Mode.MULTIPLY,
        PorterDuff.Mode.DARKEN,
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
