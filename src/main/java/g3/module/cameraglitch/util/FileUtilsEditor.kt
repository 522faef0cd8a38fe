/*
 * Helpers for exporting and inspecting images: saveExternal writes a Bitmap into the shared
 * Pictures collection through MediaStore, usePixelCopy grabs the current frame of a SurfaceView
 * into a Bitmap, and isBitmapTransparent samples a Bitmap's alpha channel. saveExternal builds the
 * display name from name plus extension and hands off to saveImageToStorage. That method creates
 * the MediaStore row, reports its Uri, then compresses the bitmap into the row's output stream.
 * Results come back through callbacks rather than return values.
 */
package g3.module.cameraglitch.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView

import java.io.File
import java.io.FileNotFoundException

object FileUtilsEditor {
    const val FORMAT_TYPE_JPG = "image/jpeg"
    const val FORMAT_TYPE_PNG = "image/png"
    const val FORMAT_FILE_SAVE = ".jpg"

    @Throws(FileNotFoundException::class)
    fun saveExternal(
        bitmap: Bitmap,
        fileName: String,
        extention: String,
        type: String,
        folderName: String, context: Context,
        pathSuccessSave: (String) -> Unit
    ) {
        Log.d("saveExternal", "folderName=${folderName}")
        saveImageToStorage(
            bitmap,
            "$fileName$extention",
            type,
            Environment.DIRECTORY_PICTURES,
            folderName = folderName,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            context
        ) {
            Log.d("saveExternal", "path=${it.toString()}")
            // The caller receives the content Uri as a string, not a file system path.
            pathSuccessSave.invoke(it.toString())
        }
    }
    fun isThanQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q


    @Throws(FileNotFoundException::class)
    private fun saveImageToStorage(
        bitmap: Bitmap,
        filename: String = "screenshot.png",
        mimeType: String = "image/jpeg",
        directory: String = Environment.DIRECTORY_PICTURES,
        folderName: String = Environment.DIRECTORY_PICTURES,
        mediaContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        context: Context,
        pathSuccsee: (Uri) -> Unit
    ) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        // From API 29 the file lands in Pictures/folderName; on older versions no relative path is
        // set and the provider picks the location.
        if (isThanQ()) {
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + folderName
            )
        }
        val resolver = context.contentResolver
        // If the insert returns null, nothing is written and the callback never runs.
        val uri = context.contentResolver.insert(mediaContentUri, values) ?: return
        resolver.openOutputStream(uri)?.use { outputStream ->
            pathSuccsee.invoke(uri)
            when (mimeType) {
                FORMAT_TYPE_JPG -> bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    outputStream
                )
                FORMAT_TYPE_PNG -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                else -> false
            }
        }
    }


    fun usePixelCopy(videoView: SurfaceView, callback: (Bitmap?) -> Unit) {
        val bitmap: Bitmap =
            Bitmap.createBitmap(videoView.width, videoView.height, Bitmap.Config.ARGB_8888)
        try {
            val thread = HandlerThread("PixelCopier")
            thread.start()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The copy callback runs on the PixelCopier thread, not the caller's thread, and
                // the thread is stopped after the first result; callback is invoked here only on
                // SUCCESS.
                PixelCopy.request(videoView, bitmap, { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        callback(bitmap)
                    }
                    thread.quitSafely()
                }, Handler(thread.looper))
            }
        } catch (e: IllegalArgumentException) {
            callback(null)
            e.printStackTrace()
        }
    }

    // Samples every second pixel in both directions and reports whether enough of them are non-transparent
    fun isBitmapTransparent(bitmap: Bitmap,percentNeedCheck : Float = 2.0f): Boolean {
        var percent = 0F
        val w = bitmap.width
        val h = bitmap.height
        val size = w * h / 2
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        var count = 0
        for (i in 0 until h step 2) {
            for (j in 0 until w step 2) {
                val color = pixels[w * i + j]
                if (Color.alpha(color) > 0) {
                    count++
                    percent = (count * 100 / size).toFloat() * 1f
                    if (percent >= percentNeedCheck) {
                        Log.d("percentTmp", "TRUE")
                        return true
                    }
                }
            }
        }
        Log.d("percentTmp", "FALSE")
        return false
    }
}
