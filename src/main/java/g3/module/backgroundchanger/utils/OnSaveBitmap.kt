/*
 * Declares a one-method callback interface that takes a Bitmap.
 */
package g3.module.backgroundchanger.utils

import android.graphics.Bitmap

interface OnSaveBitmap {
    fun onSaveBitmap(bitmap: Bitmap)
}
