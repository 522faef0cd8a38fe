/*
 * downloadFileZip first checks for an already extracted, non-empty folder and answers from disk.
 * Otherwise DownloadFile fetches the zip, which is then extracted, deleted and reported. A failed
 * extraction removes the partial folder, so the next call downloads again instead of treating it
 * as done. pathFolderExtract is shared state, filled from the files directory on first use.
 */
package g3.module.creativeframemagic.ui.utils

import android.content.Context
import java.io.File
import java.util.zip.ZipFile

/**
 * Creative-frame zips: each frame (folder, index) is downloaded once and extracted into
 * pathFolderExtract/folder/index, which is the path handed to the caller.
 */
object FileUtils {
    var pathFolderExtract = ""

    fun setPathFolderExtract(context: Context) {
        pathFolderExtract = context.filesDir.path + File.separator + ConstantCreativeFrame.folderFrameMagic
    }

    fun downloadFileZip(
        context: Context, link: String, folder: String, index: Int,
        onSuccess: (String) -> Unit, onError: () -> Unit
    ) {
        if (pathFolderExtract.isEmpty()) setPathFolderExtract(context)
        // For example, folder "a" with index 4 gives pathFolderExtract/a/4.
        val dir = File(pathFolderExtract, folder + File.separator + index)
        // list() returns null when dir is missing, which counts as not extracted.
        if (dir.list()?.isNotEmpty() == true) {
            onSuccess(dir.path)
            return
        }
        // The download is named folder_index, e.g. a_4, and DownloadFile's own errors go straight
        // to onError.
        DownloadFile(context, { zipPath ->
            try {
                extract(File(zipPath), dir)
                // The zip is deleted only after a complete extraction.
                File(zipPath).delete()
                onSuccess(dir.path)
            } catch (e: Exception) {
                dir.deleteRecursively()
                onError()
            }
        }, onError).download(link, "${folder}_$index")
    }

    private fun extract(zip: File, dir: File) {
        ZipFile(zip).use { zipFile ->
            for (entry in zipFile.entries()) {
                // An entry name can contain ".." segments; the canonical paths resolve them for
                // the check below, and the trailing separator keeps a sibling such as dir2 from
                // passing as inside dir.
                val out = File(dir, entry.name)
                // Entries that would land outside dir are skipped.
                if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) continue
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    // Parent folders are created for each file, because a zip need not list its
                    // directory entries before the files.
                    out.parentFile?.mkdirs()
                    zipFile.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
                }
            }
        }
    }
}
