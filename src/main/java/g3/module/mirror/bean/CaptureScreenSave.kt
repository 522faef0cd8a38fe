/*
 * Saving strategy that returns the given bitmap unchanged, without processing.
 */
package g3.module.mirror.bean

import android.graphics.Bitmap

class CaptureScreenSave : ISaving {
    override fun saveImageMirror(bitmap: Bitmap): Bitmap? {
        return bitmap
    }
}
