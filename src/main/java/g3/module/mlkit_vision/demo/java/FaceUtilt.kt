/*
 * Provides two Java-static helpers: one returns the live-preview face detector options that
 * PreferenceUtils builds for an activity, and the other scales a bitmap to a target size.
 */
package g3.module.mlkit_vision.demo.java

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix

import com.google.mlkit.vision.face.FaceDetectorOptions

import g3.module.mlkit_vision.demo.preference.PreferenceUtils

import kotlin.jvm.JvmStatic

object FaceUtilt {
    @JvmStatic
    fun getFaceDetactor(context: Activity): FaceDetectorOptions {
        val faceDetectorOptionsForLivePreview =
            PreferenceUtils.getFaceDetectorOptionsForLivePreview(
                context
            )
        return faceDetectorOptionsForLivePreview
    }

    @JvmStatic
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        var resizedBitmap: Bitmap? = bm
        // A null bitmap or a non-positive size returns the input unchanged.
        if (bm != null && newHeight > 0 && newWidth > 0) {
            val width = bm.width
            val height = bm.height
            // Each axis is scaled on its own, so the aspect ratio can change: resizing 200x100
            // with newHeight 50 and newWidth 50 gives factors of 0.25 and 0.5.
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight)

            // "RECREATE" THE NEW BITMAP
            resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        }
        return resizedBitmap
    }
}
