/*
 * Lists the jpg, png and jpeg files in a folder on a background thread, wraps each as an
 * OverlayImageLibUtil holding its name and path, and hands the list to the callback on the main
 * thread. Each file is inserted at the front, so the list runs in reverse order of listFiles.
 */
package g3.module.filtermodule.utils

import g3.module.filtermodule.modle.OverlayImageLibUtil

import java.io.File
import java.io.FilenameFilter

class OverlayReadFileLibUtil(private val onSuccess: (listItemReceive: ArrayList<OverlayImageLibUtil>) -> Unit) {
    /**
     * This list is never cleared, so items from earlier readFile calls stay in it and repeat.
     */
    private val listImage = ArrayList<g3.module.filtermodule.modle.OverlayImageLibUtil>()

    fun readFile(path: String) {
        val base = OverlayBaseRxUtil()
        base.observableCreate<ArrayList<OverlayImageLibUtil>>(onSubscribe = {
            val listFile = getListImageFromSDCard(path)
            listFile?.forEach { image ->
                if (image.isFile) {
                    val name = image.name
                    val linkImage = image.path
                    listImage.add(
                        0, g3.module.filtermodule.modle.OverlayImageLibUtil(
                            name,
                            linkImage
                        )
                    )
                }
            }
            it.onNext(listImage)
        }, onSuccess = {
            onSuccess.invoke(it)
        }, onError = {
            onSuccess.invoke(listImage)
        })
    }

    private fun getListImageFromSDCard(path: String): Array<File>? {
        val extension =
            arrayOf("jpg", "png", "jpeg")

        val filesAll = File(path)
        return if (filesAll.exists()) {
            val list = filesAll.listFiles(object : FilenameFilter {
                    override fun accept(dir: File, name: String): Boolean {
                        extension.forEach {
                            // Matching is case-sensitive, so a name ending in "JPG" is left out.
                            if (name.endsWith(it))
                                return true
                        }
                        return false
                    }
                })
            // reverses a copy only; the returned array keeps its order
            list?.toMutableList()?.reverse()
            list
        } else {
            null
        }
    }

}
