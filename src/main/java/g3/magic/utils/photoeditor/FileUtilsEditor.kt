/*
 * Writes bitmaps to disk through one shared write that compresses at quality 100 and turns any
 * exception into false. Cache saves are PNG files named by the current time in milliseconds.
 * Public saves go under Pictures and are passed to the media scanner so the gallery sees them. On
 * failure the error is logged and no callback runs.
 */
package g3.magic.utils.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Saves the editors' bitmaps. Intermediate results (saveFileMain, saveInternal) go to the app's
 * cache as PNG; saveExternal writes the finished photo to Pictures/<folder>/ and adds it to the
 * gallery. onSaveMain receives the path of each saveFileMain.
 */
class FileUtilsEditor(private val context: Context, private val onSaveMain: (String) -> Unit) {

    /** Saves to the cache and hands the path to the constructor's callback. */
    fun saveFileMain(bitmap: Bitmap) {
        val path = saveInternal(bitmap)
        // An empty path marks a failed write, so the callback runs only for files that were
        // written.
        if (path.isNotEmpty()) onSaveMain.invoke(path)
    }

    /** Saves to the cache; returns the file path, or "" when the write fails. */
    fun saveInternal(bitmap: Bitmap): String {
        // Two saves in the same millisecond get the same name and the later one overwrites the
        // earlier.
        val file = File(context.cacheDir, "${System.currentTimeMillis()}.png")
        return if (write(bitmap, file, Bitmap.CompressFormat.PNG)) file.absolutePath else ""
    }

    /** True from Android Q (API 29) on. */
    fun isThanQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Writes fileName + extension (JPEG or PNG by mimeType) to Pictures/folderName and reports the path. */
    fun saveExternal(bitmap: Bitmap, fileName: String, extension: String, mimeType: String, folderName: String, onSaved: (String) -> Unit) {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName)
        // The result of mkdirs is not checked; if the folder can't be made, the write below fails
        // and the method returns.
        folder.mkdirs()
        val file = File(folder, fileName + extension)
        // Any mime type other than image/png is saved as JPEG.
        val format = if (mimeType == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        if (!write(bitmap, file, format)) return
        // The scan runs without a callback and registers the file in the media store for gallery
        // apps.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mimeType), null)
        onSaved.invoke(file.absolutePath)
    }

    private fun write(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat): Boolean {
        return try {
            // use closes the stream even when compress throws. The value returned is compress's
            // own result, so a refused compression is also false. PNG ignores the quality value
            // because it is lossless.
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: Exception) {
            Log.e("FileUtilsEditor", "save $file: $e")
            false
        }
    }
}
