/*
 * Runs when the bottom bar is released. cutViewBitmap must come before cutViewReal, because
 * resetting the seek bar first would replace the shown stretch with the old source and lose it.
 */
package g3.module.bodytunermagic

import android.view.View
import android.widget.RelativeLayout

// Cuts the bitmap between the top and bottom bars, then applies the cut to the real view.
fun cutViewsOnBottomBarRelease(bodyTunerView: BodyTunerView) {
    // Both bars must exist in bodyTunerView; a null lookup assigned to a non-null View throws
    // here.
    val top:View=bodyTunerView.findViewById<RelativeLayout>(R.id.rllTop)
    val bottom:View=bodyTunerView.findViewById<RelativeLayout>(R.id.rllBottom)
    bodyTunerView.cutViewBitmap(top, bottom)
    bodyTunerView.cutViewReal()
}
