/*
 * Unpacks a zip archive into unzipAtLocation/parentFolder/nameFolder and reports the outcome
 * through the two constructor callbacks. unzip creates the target folder and extracts each entry
 * in turn through unzipEntry. It then passes the folder path without a trailing slash to
 * onSuccess. An exception during this, including a rejected entry or a failed folder creation, is
 * caught and turned into a call to onError.
 */
package g3.module.libstickermagic.texton

import android.util.Log

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class TextOnExtractFile(private val onSuccess : (String) -> Unit,private val onError : () -> Unit) {

    @Throws(Exception::class)
    fun unzip(zipFilePath: String, unzipAtLocation: String, parentFolder:String, nameFolder: String) {
        Log.e("TAG", "zipFilePath = ${zipFilePath}")
        val archive = File(zipFilePath)
        try {
            val zipfile = ZipFile(archive)
            val entries = zipfile.entries()
            // This overload tries mkdir, falls back to mkdirs and returns the folder whether or
            // not either succeeded.
            val folderOut: File = createDir(unzipAtLocation, parentFolder+ File.separator+nameFolder)
            while (entries.hasMoreElements()) {
                unzipEntry(zipfile, entries.nextElement(), folderOut.absolutePath)
            }
            onSuccess(removeEndPathWithFileSeparator(folderOut.absolutePath))
        } catch (e: Exception) {
            Log.e("TAG", "AnimStickerExtractFile Exception = $e")
            onError()
        }
    }

    @Throws(IOException::class)
    private fun unzipEntry(zipfile: ZipFile, zipEntry: ZipEntry, outputDir: String) {
        // Directory entries are created as folders; other entries are written as files.
        val file = File(outputDir, zipEntry.name)
        // Reject entries that would be written outside the output folder
        val outputRoot = File(outputDir).canonicalPath + File.separator
        // Example: with outputDir /data/out, an entry named ../x resolves to /data/x, which lacks
        // the /data/out/ prefix and is rejected. The trailing separator also stops /data/output
        // from matching.
        if (!file.canonicalPath.startsWith(outputRoot)) {
            throw IOException("Zip entry outside target dir: ${zipEntry.name}")
        }
        if (zipEntry.isDirectory) {
            createDir(file)
            return
        }
        // Archives may list files without their directory entries, so the parent folder is created
        // on demand.
        if (!file.parentFile.exists()) {
            createDir(file.parentFile)
        }
        val inputStream: InputStream = zipfile.getInputStream(zipEntry)
        var current: Int
        // Bytes are copied one at a time; the buffered wrappers keep this from becoming one system
        // call per byte, and use closes both streams even if a write throws.
        BufferedInputStream(inputStream).use { `is` ->
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                current = `is`.read()
                while (current != -1) {
                    bos.write(current)
                    current = `is`.read()
                }
            }
        }
    }

    private fun createDir(dir: File) {
        if (dir.exists()) {
            return
        }
        // The RuntimeException propagates to unzip, which catches it and reports through onError.
        if (!dir.mkdirs()) {
            throw RuntimeException("Can not create dir $dir")
        }
    }

    private fun createDir(path: String, nameFolder :String): File {
        val file = File(path, nameFolder)
        if(!file.mkdir()) file.mkdirs()
        return file
    }
    private fun removeEndPathWithFileSeparator(path :String) : String{
        var pathNew = path
        // Strips a single trailing slash; for example, /a/b/ becomes /a/b, while /a/b is returned
        // unchanged.
        if(path.endsWith("/")){
            pathNew = pathNew.substring(0,pathNew.length - 1)
        }
        return pathNew
    }

}
