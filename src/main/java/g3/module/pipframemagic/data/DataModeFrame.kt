/*
 * Pairs a frame bitmap with its index and optional Porter-Duff blend mode.
 */
package g3.module.pipframemagic.data

import android.graphics.Bitmap
import android.graphics.PorterDuff

data class DataModeFrame(val index: Int, var bitmap: Bitmap, val mode: PorterDuff.Mode?)
