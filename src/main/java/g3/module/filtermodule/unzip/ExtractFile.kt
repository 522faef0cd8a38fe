package g3.module.filtermodule.unzip

import android.util.Log

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ExtractFile(private val onSuccess: ((String) -> Unit)) {

    /**
     * Extracting a zip file to the specified location
     * @param zipFilePath full path of the zip file
     * @param unzipAtLocation Location where to unzip
     */
    @Throws(Exception::class)
    fun unzip(zipFilePath: String?, unzipAtLocation: String) {
        val archive = File(zipFilePath)
        try {
            // The ZipFile is never closed on any path.
            val zipfile = ZipFile(archive)
            val entries = zipfile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                unzipEntry(zipfile, entry, unzipAtLocation)
            }
            // output is the name of the first entry inside the zip, reported after unpacking
            onSuccess.invoke(unzipAtLocation + zipfile.entries().nextElement().name)
        } catch (e: Exception) {
            Log.e("Unzip zip", "Unzip exception" + e.message)
            throw e
        }
    }

    /**
     * Extracting a files and folder from inside the zip file to the specified location
     * @param zipfile archive file
     * @param entry file or folder inside zip file
     * @param outputDir unzip location
     */
    @Throws(IOException::class)
    private fun unzipEntry(zipfile: ZipFile, entry: ZipEntry, outputDir: String) {

        // Directory entries only create the folder; nothing is written for them.
        if (entry.isDirectory) {
            createDir(resolveEntryFile(outputDir, entry.name))
            return
        }

        val outputFile = resolveEntryFile(outputDir, entry.name)
        // Parents are created here because a file entry may come before its folder entry, or the
        // folder may have no entry at all.
        if (!outputFile.parentFile.exists()) {
            createDir(outputFile.parentFile)
        }

        val zin = BufferedInputStream(zipfile.getInputStream(entry))

        try {
            val outStream = BufferedOutputStream(FileOutputStream(outputFile))
            try {
                // Copies one byte per call; both streams are buffered, so these calls do not reach
                // the file or archive one at a time.
                var c = zin.read()
                while (c != -1) {
                    outStream.write(c)
                    c = zin.read()
                }
            } finally {
                outStream.close()
            }
        } finally {
            zin.close()
        }
    }

    /**
     * Resolves an entry name against the unzip location, keeping it inside that location
     * @param outputDir unzip location
     * @param name entry name inside zip file
     */
    @Throws(IOException::class)
    private fun resolveEntryFile(outputDir: String, name: String): File {
        // Both paths are made canonical so that ".." segments and symlinks are resolved before the
        // containment check.
        val target = File(outputDir, name)
        val basePath = File(outputDir, "").canonicalPath
        val targetPath = target.canonicalPath
        // The trailing separator keeps a sibling such as "/out2" from passing as inside "/out".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        // Equal to the base is allowed, e.g. an entry named "" or "./".
        if (targetPath != basePath && !targetPath.startsWith(prefix)) {
            throw IOException("Entry is outside of the target dir: $name")
        }
        return target
    }

    /**
     * Create dir at specific location depending on param
     * @param dir dir path
     */
    private fun createDir(dir: File) {
        Log.e("TAG", "createDir: ${dir.exists()}", )
        // Returns early because mkdirs reports false for a folder that already exists.
        if (dir.exists()) {
            return
        }
        Log.e("ZIP E", "Creating dir " + dir.name)
        if (!dir.mkdirs())
            throw RuntimeException("Can not create dir $dir")
    }
}
