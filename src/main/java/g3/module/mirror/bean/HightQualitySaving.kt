/*
 * Saving strategy that returns the passed bitmap itself, unchanged.
 */
package g3.module.mirror.bean

import android.graphics.Bitmap

class HightQualitySaving : ISaving{
    override fun saveImageMirror(bitmap: Bitmap): Bitmap? {
        return bitmap
    }
}
