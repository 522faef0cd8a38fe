/*
 * Downloads a zip with PRDownloader into a folder under the external cache directory. It reports
 * the saved file's path to downloadSuccess, or calls downloadError when the download fails.
 * getPathFolder builds the same path, so the reported path names the file just written.
 */
package g3.module.creativeframemagic.ui.utils

import android.content.Context
import android.util.Log
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.File

class DownloadFile(
    private val context: Context,
    private val downloadSuccess: (String) -> Unit,
    private val downloadError: () -> Unit
) {

    fun download(downloadUri: String, vidName: String) {
        PRDownloader.download(
            downloadUri,
            context.externalCacheDir!!.path + File.separator + FOLDER_CACHE_THEME_ZIP + File.separator,
            "$vidName$TYPE_ZIP"
        )
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    Log.d("LOC_VP_PATH", "success=${getPathFolder(vidName)}")
                    downloadSuccess(getPathFolder(vidName))
                }

                override fun onError(error: Error) {
                    Log.d("LOC_VP_PATH", "error=$error")

                    downloadError()
                }
            })
    }

    /**
     * For the name theme it returns the external cache path, then RPSquareGridZip/theme.zip. It
     * needs an external cache directory to be available.
     */
    fun getPathFolder(nameZip: String): String {
        return "${context.externalCacheDir!!.path}${File.separator}${FOLDER_CACHE_THEME_ZIP}${File.separator}${nameZip}${TYPE_ZIP}"
    }

    companion object {
        const val TYPE_ZIP = ".zip"
        var FOLDER_CACHE_THEME_ZIP = "RPSquareGridZip"
    }

}
