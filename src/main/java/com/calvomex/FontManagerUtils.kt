/*
 * Holds the folder paths used for font zip downloads and extraction, and writes a downloaded
 * response body into public storage. The path fields start as fixed external-storage paths. The
 * set methods replace them with folders under the app's internal files directory, so the get
 * methods return whichever value was assigned last. savingFunction streams an OkHttp body into a
 * new MediaStore Downloads entry and reports its file path through a callback.
 */
package com.calvomex

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import mylibsutil.util.FileUtils
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.io.OutputStream

object FontManagerUtils {

    const val FOLDERFONT_EXTRACT = "ExtractFont/"
    const val FOLDER_SAVE_ZIPs = "SaveZip/"
    var FOLDER_Pictures = "Pictures/"
    var FOLDER_SAVE_PHOTO = "/SaveFont/"
    /**
     * The default comes from the constants as /storage/emulated/0/Download/SaveFont/ExtractFont/
     * and stays until setFolderUnZip overwrites it.
     */
    var FOLDER_EXTRA_ZIP =
        "/storage/emulated/0/Download" + FOLDER_SAVE_PHOTO + FOLDERFONT_EXTRACT

    var FOLDER_DOWNLOAD_ZIP =
        "/storage/emulated/0/Download" + FOLDER_SAVE_PHOTO + FOLDER_SAVE_ZIPs


    /** Check if OS is Android Q or newer  */
    @JvmStatic
    fun isTHanQ(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    @JvmStatic
    fun getFolderUnZip(): String {
        // Returns the external default until setFolderUnZip has run, so call order decides which
        // folder callers get.
        return FOLDER_EXTRA_ZIP
    }

    @JvmStatic
    fun setFolderUnZip(context: Context): String {
        val file = File(context.filesDir, FOLDERFONT_EXTRACT)
        if (!file.exists()) {
            file.mkdirs()
        }

        var myDir = file.absolutePath

        // Overwrites the shared field, so later getFolderUnZip calls return this folder, for
        // example filesDir/ExtractFont.
        FOLDER_EXTRA_ZIP = myDir
        return myDir
    }
    @JvmStatic
    fun setFolderDownload(context: Context): String {
        // FOLDER_SAVE_PHOTO is the child here, so the result is filesDir/SaveFont and has no
        // SaveZip subfolder.
        val file = File(context.filesDir, FOLDER_SAVE_PHOTO)

        if (!file.exists()) {
            file.mkdirs()
        }

        var myDir = file.absolutePath

        FOLDER_DOWNLOAD_ZIP = myDir
        return myDir
    }

    @JvmStatic
    fun getFolderDownloadZip(): String {
        return FOLDER_DOWNLOAD_ZIP
    }


    /** Function to save file on device  */
    @Throws(IOException::class)
    fun savingFunction(
        body: ResponseBody,
        filename: String,
        context: Context,
        PATH_EXTRACT_FONT: String,
        PATH_SAVE_ZIP: String,
        downloadSuccess: (String) -> Unit
    ) {
        val inputStream = body.byteStream()
        val fos: OutputStream?
        val resolver = context.contentResolver

        val contentValues = ContentValues()
        // Only Android Q and newer take this branch; on older versions nothing is written and
        // downloadSuccess is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            // Environment.DIRECTORY_DOWNLOADS is "Download", so the entry lands in
            // Download/SaveFont/SaveZip/.
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + FOLDER_SAVE_PHOTO + FOLDER_SAVE_ZIPs
            )

            // If the insert returns null, the let block is skipped and no callback fires.
            val imageUri =
                resolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
            val buffer = ByteArray(1024 * 4)

            imageUri?.let {
                fos = resolver.openOutputStream(it)
                // use closes the output stream after the copy loop, even when a read or write
                // throws.
                fos.use {
                    do {
                        val read = inputStream.read(buffer)
                        // read returns -1 at end of stream; any other value is the count of bytes
                        // just filled in the 4 KB buffer.
                        if (read == -1) break
                        fos?.write(buffer, 0, read)
                    } while (true)
                    fos?.flush()
                }

                val downloadPath = FileUtils.getPath(context, imageUri)
                // The non-null assertion throws if FileUtils.getPath yields null for the new URI.
                downloadSuccess.invoke(downloadPath!!)
            }
        }
    }
}
