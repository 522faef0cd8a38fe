/*
 * Downloads a file through Android's DownloadManager into a DCIM subfolder and reports the outcome
 * through three callbacks. download builds and enqueues the request, then starts a background
 * thread that queries the same download id in a loop. While the download runs, that thread posts
 * percent progress. Once the download ends, it posts either the failure callback or the success
 * callback with a path from getPathFolder. Callbacks from that thread go through runOnUiThread, so
 * the context must be an Activity.
 */
package g3.module.filtermodule.download

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

class DownloadFile(
    private val context: Context,
    private val folderSave: String,
    private val downloadSuccess: (String) -> Unit,
    private val progressDown: (Int) -> Unit,
    private val downloadFaile: () -> Unit,
) {

    /**
     * The file lands at DCIM/folderSave/vidName+type; with folderSave "Frames", vidName "a" and
     * type ".zip" that is DCIM/Frames/a.zip.
     */
    fun download(downloadUri: String, vidName: String, type: String) {
        try {
            val uri = Uri.parse(downloadUri.trim())
            val request = DownloadManager.Request(uri)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DCIM,
                folderSave + File.separator + vidName + type
            )
            request.setVisibleInDownloadsUi(false)
            // This later call replaces the visibility set above, so the request is enqueued as
            // hidden.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            val manager = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            val downloadId = manager.enqueue(request)
            // Poll the download status until it completes; errors while polling retry the query
            Thread(Runnable {
                var isDownloadFinished = true
                while (isDownloadFinished) {
                    try {
                        val q = DownloadManager.Query()
                        q.setFilterById(downloadId)
                        // A null cursor ends the thread without calling any callback.
                        val cursor = manager.query(q)
                            ?: return@Runnable
                        try {
                            // An empty result for the download id is reported as a failure and
                            // ends the thread.
                            if (!cursor.moveToFirst()) {
                                (context as Activity).runOnUiThread { downloadFaile() }
                                return@Runnable
                            }
                            val bytes_downloaded = cursor.getInt(
                                cursor
                                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                            )
                            val bytes_total = cursor.getInt(
                                cursor
                                    .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                            )
                            if (cursor.getInt(
                                    cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                                ) == DownloadManager.STATUS_FAILED
                            ) {
                                (context as Activity).runOnUiThread { downloadFaile() }
                                return@Runnable
                            }
                            if (cursor.getInt(
                                    cursor
                                        .getColumnIndex(DownloadManager.COLUMN_STATUS)
                                ) != DownloadManager.STATUS_SUCCESSFUL
                            ) {
                                if (bytes_total > 0) {
                                    // Multiplying by 100L keeps the product in Long; 512 of 2048
                                    // bytes gives 512*100/2048 = 25 percent. A total of zero or
                                    // less skips the report.
                                    val dl_progress = (bytes_downloaded * 100L / bytes_total).toInt()
                                    (context as Activity).runOnUiThread {
                                        progressDown(dl_progress)
                                    }
                                }
                                // Waits 10 ms before querying again; the finally block closes the
                                // cursor before continue takes effect.
                                Thread.sleep(10L)
                                continue
                            }
                        } finally {
                            cursor.close()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception during a query restarts the loop, so polling goes on until
                        // a status ends it.
                        continue
                    }
                    // Reached only when the status is successful.
                    try {
                        (context as Activity).runOnUiThread {
                            downloadSuccess(
                                getPathFolder(
                                    vidName, folderSave
                                )
                            )
                        }
                        return@Runnable
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If posting the success callback throws, clearing the flag stops the loop
                        // with no further callback.
                        isDownloadFinished = false
                    }
                }
            }).start()
        } catch (e: Exception) {
            // Failures while building or enqueuing the request reach downloadFaile here; the
            // polling thread reports a failed download or a missing row itself.
            e.printStackTrace()
            downloadFaile()
        }
    }

    /**
     * Builds an absolute path from the external storage root that always ends in ".zip"; nameZip
     * "a" and folderSave "Frames" give <root>/DCIM/Frames/a.zip.
     */
    fun getPathFolder(nameZip: String, folderSave: String): String {
        return Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + folderSave + File.separator + nameZip + ".zip"
    }
}
