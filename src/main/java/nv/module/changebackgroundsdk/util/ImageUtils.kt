/*
 * Writes an image into the shared MediaStore collection through the context's content resolver: it
 * inserts a row first, then streams the PNG into it.
 */
package nv.module.changebackgroundsdk.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

class ImageUtils(private val context: Context) {
    /**
     * Saves the bitmap as a PNG into the device's photo album; a null bitmap saves nothing.
     */
    fun saveToAlbum(bitmap: Bitmap?) {
        if (bitmap == null) return
        val values = ContentValues()
        // Named by the current time in milliseconds, so two saves in the same millisecond get the
        // same name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // insert returns null when the provider refuses the row, and then nothing is written.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // PNG is lossless, so the quality value 100 is ignored; use closes the stream even if
        // compress throws.
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
