/*
 * Holds one chosen ISaving and forwards bitmaps to it; saveImage returns null until
 * setSavingMethod is called.
 */
package g3.module.mirror.bean

import android.graphics.Bitmap

class SavingFactory {  private var saving: ISaving? = null

    fun setSavingMethod(iSaving: ISaving) {
        saving = iSaving
    }

    fun saveImage(bitmap: Bitmap): Bitmap? {
        return saving?.saveImageMirror(bitmap)
    }
}
