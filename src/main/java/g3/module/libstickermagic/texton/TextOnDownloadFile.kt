/*
 * Starts a PRDownloader download into folderSave, naming the file nameSave followed by extension,
 * and returns the id the library assigns to it. Progress is turned into a whole percentage and
 * passed to onDownloadProgress. Completion and errors map to the success and failure lambdas.
 */
package g3.module.libstickermagic.texton

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

class TextOnDownloadFile {
    companion object {
        fun downloadFileFromServer(
            url: String,
            folderSave: String,
            nameSave: String,
            extension: String,
            onDownloadSuccess: (String) -> Unit,
            onDownloadProgress: (Int) -> Unit,
            onDownLoadFailure: () -> Unit
        ): Int {
            val mDownloadId: Int = PRDownloader.download(url, folderSave, "${nameSave}${extension}")
                .build()
                .setOnProgressListener { progress ->
                    val currentPercent: Int =
                        (progress.currentBytes * 100 / progress.totalBytes).toInt()
                    // Integer math truncates: 250 of 1000 bytes gives 25, and 999 of 1000 gives
                    // 99.
                    onDownloadProgress(currentPercent)
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // The reported path joins folderSave and nameSave with a slash and does
                        // not include extension.
                        onDownloadSuccess("$folderSave/$nameSave")
                    }

                    override fun onError(error: Error) {
                        onDownLoadFailure()
                    }
                })
            return mDownloadId
        }

    }
}
