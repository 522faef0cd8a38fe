/*
 * A callback through which a finished Bitmap is handed to its implementer.
 */
package g3.module.mirror.util

import android.graphics.Bitmap

interface OnSaveBitmap {
    fun onSaveBitmap(bitmap: Bitmap)
}
