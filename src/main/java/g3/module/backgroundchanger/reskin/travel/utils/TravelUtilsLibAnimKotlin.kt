/*
 * Adapts OnCustomClickListener to the lambda that LibClickAnimUtils takes, passing the view and
 * the motion event through unchanged.
 */
package g3.module.backgroundchanger.reskin.travel.utils

import android.view.View
import g3.module.backgroundchanger.reskin.travel.appinterface.OnCustomClickListener
import g3.module.libclickanim.clickutils.LibClickAnimUtils

/** Press feedback of the travel screen's buttons: the view shrinks while pressed and clicks on release inside it. */
object TravelUtilsLibAnimKotlin {
    fun setOnCustomTouchViewScaleNotOther(view: View, listener: OnCustomClickListener) {
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(view) { v, event -> listener.onCustomClick(v, event) }
    }
}
