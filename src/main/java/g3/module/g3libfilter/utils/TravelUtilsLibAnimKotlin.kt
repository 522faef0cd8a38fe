/*
 * Adapts this module's OnCustomClickListener to the click library by wrapping it in a two-argument
 * lambda, which becomes the library's listener type; the view stays pressed while the finger moves
 * inside it.
 */
package g3.module.g3libfilter.utils

import android.view.View

import g3.module.g3libfilter.ui.appinterface.OnCustomClickListener
import g3.module.libclickanim.clickutils.LibClickAnimUtils

/**
 * The filter module's click animation: the view shrinks while pressed and clicks when the finger
 * lifts inside it, as LibClickAnimUtils does, reporting to this module's OnCustomClickListener.
 */
object TravelUtilsLibAnimKotlin {
    fun setOnCustomTouchViewScaleNotOther(view: View, listener: OnCustomClickListener) {
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(view) { v, event -> listener.onCustomClick(v, event) }
    }
}
