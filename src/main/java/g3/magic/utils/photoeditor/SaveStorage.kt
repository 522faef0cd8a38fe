/*
 * Writes images and downloaded response bodies into shared device storage. On Android Q and later,
 * both methods go through MediaStore. Each inserts a row with a display name and relative path,
 * opens an output stream on the returned Uri, and reports the Uri or a resolved file path to the
 * caller. Before Q, only the bitmap method writes anything, straight to a file in a public
 * directory. The bitmap method picks JPEG or PNG compression from the MIME type, while the
 * download method copies raw bytes in 4096-byte chunks.
 */
package g3.magic.utils.photoeditor

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.calvomex.FontManagerUtils
import mylibsutil.util.FileUtils
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class SaveStorage(private val context: Context) {

    /**
     * The filename and mimeType are independent, so with the defaults a file named screenshot.png
     * is compressed as JPEG. The directory argument is used only below Q, and folderName only on Q
     * and later.
     */
    private fun saveImageToStorage(
        bitmap: Bitmap,
        filename: String = "screenshot.png",
        mimeType: String = FORMAT_TYPE_JPG,
        directory: String = Environment.DIRECTORY_PICTURES,
        folderName: String = Environment.DIRECTORY_PICTURES,
        mediaContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        pathSuccsee: (Uri) -> Unit
    ) {
        val outputStream: OutputStream?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // getting the contentResolver
            val contentResolver = context.contentResolver

            // Content resolver will process the contentvalues

            val contentValues = ContentValues().apply {
                // putting file information in content values
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                // With the default folderName, this relative path comes out as Pictures/Pictures.
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + folderName
                )
            }

            // Inserting the contentValues to contentResolver and getting the Uri
            val imageUri: Uri? = context.contentResolver.insert(mediaContentUri, contentValues)

            // Opening an outputstream with the Uri that we got

            outputStream = imageUri?.let {
                // If the insert gives no Uri or no stream can be opened, the method returns here
                // without writing and without calling pathSuccsee.
                val outStream = contentResolver.openOutputStream(it) ?: return
                // The callback fires as soon as the stream is open, so it runs before the bitmap
                // has been compressed into the file.
                pathSuccsee.invoke(it)
                outStream
            } ?: return
        } else {
            val imagePath = Environment.getExternalStoragePublicDirectory(directory).absolutePath
            val image = File(imagePath, filename)
            outputStream = FileOutputStream(image)
        }
        // finally writing the bitmap to the output stream that we opened
        when (mimeType) {
            // use closes the stream once compress returns. Quality 100 matters only for JPEG,
            // since PNG is lossless.
            FORMAT_TYPE_JPG -> outputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            FORMAT_TYPE_PNG -> outputStream.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }

    }

    /**
     * Streams the response body into the Downloads collection and passes the resolved path to
     * downloadSuccess. Below Q, nothing is written and the callback is never called.
     */
    fun savingFunction(body: ResponseBody, filename: String, context: Context, downloadSuccess: (String) -> Unit) {
        val inputStream = body.byteStream()
        val contentResolver = context.contentResolver
        val values = ContentValues()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + FontManagerUtils.FOLDER_SAVE_PHOTO + "SaveZip/"
            )

            // The row goes into the general external Files collection rather than an image
            // collection, so any file type can be saved.
            val uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values)

            val buffer = ByteArray(4096)
            var read: Int

            uri?.let {
                contentResolver.openOutputStream(it).use { outputStream ->
                    while (inputStream.read(buffer).apply { read = this } != -1) {
                        outputStream?.write(buffer, 0, read)
                    }
                    outputStream?.flush()
                }
                // The path is resolved from the Uri only after the stream is closed, so the file
                // is complete when downloadSuccess receives it.
                val path = FileUtils.getPath(context, it)
                downloadSuccess(path)
            }
        }
    }

    companion object {
        const val FORMAT_TYPE_JPG = "image/jpeg"
        const val FORMAT_TYPE_PNG = "image/png"
        const val FORMAT_FILTER = ".png"
        const val FORMAT_FILE_SAVE = ".jpg"
    }
}
