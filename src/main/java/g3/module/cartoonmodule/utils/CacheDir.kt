/*
 * Writes a bitmap as PNG to one fixed file name in the app's code cache directory and returns its
 * path. Each save therefore replaces the previous image.
 */
package g3.module.cartoonmodule.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object CacheDir {
    private const val SAVED_IMAGE_FORMAT = ".png"
    private const val SAVED_IMAGE_NAME = "PHOTO_TRANSFER"


    @Throws(IOException::class)
    fun saveImageFile(context: Context, bitmap: Bitmap): String {
        val filePath = getFilename(context)
        try {
            FileOutputStream(filePath).use { out ->
                // PNG is a lossless format, the compression factor (100) is ignored
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        return filePath
    }

    @Throws(IOException::class)
    private fun getFilename(context: Context): String {
        val file = File(ContextCompat.getCodeCacheDir(context).toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        val uriSting =
            file.absolutePath + "/" + SAVED_IMAGE_NAME + SAVED_IMAGE_FORMAT
        val mPictureFile = File(uriSting)
        mPictureFile.createNewFile()
        return uriSting
    }
}
