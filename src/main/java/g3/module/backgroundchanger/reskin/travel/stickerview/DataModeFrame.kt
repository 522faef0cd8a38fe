/*
 * Pairs an index and a replaceable bitmap with an optional blend mode.
 */
package g3.module.backgroundchanger.reskin.travel.stickerview

import android.graphics.Bitmap
import android.graphics.PorterDuff

data class DataModeFrame(val index : Int,var bitmap: Bitmap,val mode: PorterDuff.Mode?)
