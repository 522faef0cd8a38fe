/*
 * Extracts every entry of a zip archive into a newly named folder and reports the result through
 * callbacks given at construction. Both unzip overloads build the target folder, copy each entry
 * through unzipEntry, then pass the folder path without a trailing slash to onSuccess. Any
 * exception thrown inside the try block is caught and becomes a single onError call. This covers
 * an entry that would land outside the folder, and even an exception thrown by onSuccess itself.
 */
package com.calvomex

import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class TextOnExtractFile(
    private val onSuccess: (pathFolder: String) -> Unit,
    private val onError: () -> Unit
) {


    @Throws(Exception::class)
    fun unzip(
        zipFilePath: String,
        unzipAtLocation: String,
        parentFolder: String,
        nameFolder: String
    ) {
        Log.e("TAG", "zipFilePath = $zipFilePath")
        val archive = File(zipFilePath)
        try {
            val zipFile = ZipFile(archive)

            val entries = zipFile.entries()
            // The target nests two levels: unzipAtLocation "/a", parentFolder "p" and nameFolder
            // "n" give /a/p/n.
            var dir = createDir(unzipAtLocation, parentFolder+File.separator+nameFolder)
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                unzipEntry(zipFile, entry, dir.absolutePath)
            }
            onSuccess.invoke(removeEndPathWithFileSeparator(dir.absolutePath))
        } catch (e: Exception) {
            Log.e("TAG", "AnimStickerExtractFile Exception = $e")
            onError.invoke()
        }
    }

    @Throws(Exception::class)
    fun unzip(
        zipFilePath: String,
        unzipAtLocation: String,
        nameFolder: String
    ) {
        Log.e("TAG", "zipFilePath = $zipFilePath")
        val archive = File(zipFilePath)
        try {
            val zipFile = ZipFile(archive)

            val entries = zipFile.entries()
            // Single-level variant: "/a" and "n" give /a/n.
            var dir = createDir(unzipAtLocation, "$nameFolder")
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                unzipEntry(zipFile, entry, dir.absolutePath)
            }
            onSuccess.invoke(removeEndPathWithFileSeparator(dir.absolutePath))
        } catch (e: Exception) {
            Log.e("TAG", "AnimStickerExtractFile Exception = $e")
            onError.invoke()
        }
    }

    @Throws(IOException::class)
    private fun unzipEntry(zipFile: ZipFile, entry: ZipEntry, outputDir: String) {
        val outputFile = File(outputDir, entry.name)
        // reject entries whose name would place them outside the target folder
        if (!outputFile.canonicalPath.startsWith(File(outputDir).canonicalPath + File.separator)) {
            throw IOException("Entry is outside of the target dir: ${entry.name}")
        }
        if (entry.isDirectory) {
            createDir(outputFile)
            return
        }
        // Creates parent folders for file entries whose directory entries are absent or come later
        // in the archive.
        if (!outputFile.parentFile.exists()) {
            createDir(outputFile.parentFile)
        }
        // Copies one byte at a time through buffered streams; both streams are closed by use.
        BufferedInputStream(zipFile.getInputStream(entry)).use { inputStream ->
            BufferedOutputStream(FileOutputStream(outputFile)).use { outputStream ->
                var data = inputStream.read()
                while (data != -1) {
                    outputStream.write(data)
                    data = inputStream.read()
                }
            }
        }
    }

    /**
     * An existing folder is accepted as is; failing to create a missing one throws, which unzip
     * reports through onError.
     */
    private fun createDir(dir: File) {
        if (dir.exists()) {
            return
        }
        if (!dir.mkdirs()) {
            throw RuntimeException("Can not create dir $dir")
        }
    }

    private fun createDir(path: String, nameFolder: String): File {
        val file = File(path, nameFolder)
        // mkdir makes only the last level. When that fails because parents are missing or the
        // folder already exists, mkdirs builds the full chain, and an existing folder is reused.
        if(!file.mkdir()){
            file.mkdirs()
        }

        return file
    }

    private fun removeEndPathWithFileSeparator(path: String): String {
        var endPath = path
        // Strips at most one trailing slash, for example "/a/n/" becomes "/a/n".
        if (endPath.endsWith("/")) {
            endPath = endPath.substring(0, endPath.length - 1)
        }

        return endPath
    }
}
