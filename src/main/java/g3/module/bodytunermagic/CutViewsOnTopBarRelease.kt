/*
 * Runs when the top bar is released, exactly as the bottom bar's handler does. The shown stretch
 * becomes the new source first, and only then is the band shown unstretched.
 */
package g3.module.bodytunermagic

import android.view.View
import android.widget.RelativeLayout

// Cuts the bitmap between the top and bottom bars, then applies the cut to the real view.
fun cutViewsOnTopBarRelease(bodyTunerView: BodyTunerView) {
    // If either id is missing from bodyTunerView, assigning the null lookup result to a non-null
    // View throws.
    val top:View=bodyTunerView.findViewById<RelativeLayout>(R.id.rllTop)
    val bottom:View=bodyTunerView.findViewById<RelativeLayout>(R.id.rllBottom)
    bodyTunerView.cutViewBitmap(top, bottom)
    bodyTunerView.cutViewReal()
}
