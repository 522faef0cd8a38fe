/*
 * Has a single method, so a Kotlin lambda can be passed wherever it is expected.
 */
package nv.module.changebackgroundsdk.callback

import android.graphics.Bitmap

/**
 * Receives the bitmap a segmentation transactor made.
 */
fun interface ImageSegmentationResultCallBack {
    fun callResultBitmap(bitmap: Bitmap)
}
