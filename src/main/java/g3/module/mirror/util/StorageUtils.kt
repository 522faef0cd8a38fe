/*
 * Writes a bitmap to the app's private files directory as a full-quality JPEG.
 */
package g3.module.mirror.util

import android.content.Context
import android.graphics.Bitmap

import java.io.File

class StorageUtils {
    /** Writes the bitmap as a JPEG named nameOutPut in the app's files and returns its path. */
    fun saveImage(context: Context, bitmap: Bitmap, nameOutPut: String): String {
        // A file already under that name is overwritten.
        val file = File(context.filesDir, nameOutPut)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }
}
