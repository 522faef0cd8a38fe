/*
 * Lists the image files in a folder by extension through a private helper. readFile, the only
 * public entry point, has an empty body.
 */
package g3.libstoryui.utils

import g3.libstoryui.data.ImageLib
import java.io.File

class ReadFileLib(private val onSuccess: (ImageLibs: java.util.ArrayList<ImageLib>) -> Unit) {
    private val listImage = arrayListOf<ImageLib>()

    private fun getListImageFromSDCard(path: String): Array<File>? {
        // Matching is case-sensitive, so a name ending in .JPG is skipped.
        val stringEndWith = arrayOf("jpg", "png", "gif", "jpeg")
        val target = File(path)
        // A missing path gives null. listFiles also returns null when the path is not a readable
        // directory.
        return if (target.exists()) {
            val files = target.listFiles { _, name ->
                for (s: String in stringEndWith) {
                    if (name.endsWith(s)) return@listFiles true
                }
                return@listFiles false
            }
            // Reverses a copy only; the returned array keeps its original order
            if (files != null) {
                mutableListOf(*files).reverse()
            }
            files
        } else {
            null
        }
    }

    fun readFile(path: String) {
        // Does nothing
    }
}
