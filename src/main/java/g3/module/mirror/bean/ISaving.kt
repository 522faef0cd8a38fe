package g3.module.mirror.bean

import android.graphics.Bitmap

/**
 * A null result means no bitmap was produced.
 */
interface ISaving {
    //interface này dùng để lưu cục bitmap, ảnh gốc
    fun saveImageMirror(bitmap: Bitmap) :Bitmap?
}
