/*
 * Saves a bitmap as a PNG under one fixed name in the app cache and passes the path to
 * saveFileSuccess. saveFile writes on the io scheduler and calls back on the main thread, while
 * saveFileMain writes on the caller's thread. readFile lists images in the photo folder, stores
 * them in mPhotoFiles and reports the first path. The other methods capture SurfaceView pixels and
 * play short press animations.
 */
package g3.module.module_camera.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View

import g3.module.module_camera.utils.AppConstCamera

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.util.Collections

class FileUtils(private val context: Context, private val saveFileSuccess: (path: String) -> Unit) {

    private val SAVED_IMAGE_FORMAT = ".png"

    private val SAVED_IMAGE_NAME = "camera_filter_g3"

    /**
     * Set by readFile to the filtered, reversed listing. It stays null until a scan finds at least
     * one image.
     */
    var mPhotoFiles: List<File>? = null

    var time = System.currentTimeMillis().toFloat()

    fun saveFile(bitmap: Bitmap) {
        val baseRX = BaseRx()
        // Emits one path and never completes. An exception thrown while writing goes to the empty
        // error callback, so saveFileSuccess is not called.
        baseRX.composite.add(Observable.create<String> {
            val path = saveInternal(bitmap)
            it.onNext(path)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    baseRX.clear()
                    saveFileSuccess(it)
                }, {
                }))
    }

    fun saveFileMain(bitmap: Bitmap) {
        time = System.currentTimeMillis().toFloat()
        // Writes on the calling thread, so a main-thread caller blocks until the PNG is written.
        val path = saveInternal(bitmap)

        if (path != null) {
            saveFileSuccess(path)
        }
    }

    fun saveInternal(bitmap: Bitmap): String {
        return saveImageFile(bitmap)
    }

    private fun saveImageFile(bitmap: Bitmap): String {
        val filename = getFilename()
        try {
            val out = FileOutputStream(filename)
            // Quality 100 is ignored for PNG, which is lossless. The same path is returned even if
            // opening the stream failed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return filename
    }

    private fun getFilename(): String {
        val file = File(context.cacheDir.toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        // The name is fixed, so each save replaces the previous image at this path.
        val uriSting = (file.absolutePath + "/" + SAVED_IMAGE_NAME + SAVED_IMAGE_FORMAT)
        File(uriSting).createNewFile()
        return uriSting
    }

    fun getPathCache(): String {
        val file = File(context.cacheDir.toString())
        return (file.absolutePath + "/" + SAVED_IMAGE_NAME + SAVED_IMAGE_FORMAT)
    }

    fun setAnimationView(view: View) {
        // Grows the view to 110% over 200 ms, then returns it to 100% over 200 ms, 400 ms in all.
        // Alpha stays 1.
        view.animate().scaleX(1.1f).scaleY(1.1f).alpha(1f).setDuration(200)
            .withEndAction {
                view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200)
                    .withEndAction {

                    }
            }
    }

    fun scaleView(view: View) {
        // Follows the same pattern but shrinks the view to 95%, taking 100 ms each way.
        view.animate().scaleX(0.95f).scaleY(0.95f).alpha(1f).setDuration(100)
            .withEndAction {
                view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100)
                    .withEndAction {

                    }
            }
    }

    fun readFile(activity: Activity, onSuccessFile: (pathTopImage: String) -> Unit) {
        val baseRX = BaseRx()

        baseRX.composite.add(Observable.create<Array<File>>() {
            val arr = getListImageFromSDCard()
            // When the folder is missing, arr is null, so !! throws and the empty error callback
            // receives it. onSuccessFile is then not called.
            it.onNext(arr!!)
        }.observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ imageList ->
                    baseRX.clear()
                    activity.runOnUiThread {
                        if (imageList.isNotEmpty()) {
                            mPhotoFiles = imageList.toCollection(ArrayList())
                            // Index 0 was the last file in listFiles order, because
                            // getListImageFromSDCard reversed the array.
                            val imageLastUri: String = mPhotoFiles!!.get(0).path
                            onSuccessFile.invoke(imageLastUri)
                        }
                    }

                }, { }))
    }

    private fun getPathFolder(): String {
        return "/storage/emulated/0/Pictures/" + AppConstCamera.FOLDER_SAVE_PHOTO
    }

    private fun getListImageFromSDCard(): Array<File>? {
        // From Android 10 (Q), the path is built under the shared Pictures directory. Earlier
        // versions use the constant path.
        val PATH_FILE_SAVE_PHOTO = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getPathFolder()
        } else {
            AppConstCamera.PATH_FILE_SAVE_PHOTO
        }
        val cameraDirImages = File(PATH_FILE_SAVE_PHOTO)
        return if (cameraDirImages.exists()) {
            val fileArrayList: Array<File>? = cameraDirImages.listFiles(FilenameFilter { _, s ->
                for (ext in AppConstCamera.IMAGE_ACCEPT_EXTENSIONS) {
                    if (s.endsWith(ext)) return@FilenameFilter true
                }
                return@FilenameFilter false
            })

            if (fileArrayList != null) {
                // asList wraps the array without copying, so reversing the list reverses
                // fileArrayList itself.
                Collections.reverse(fileArrayList.asList())
            }
            return fileArrayList
        } else {
            null
        }
    }

    fun usePixelCopy(videoView: SurfaceView, callback: (Bitmap?) -> Unit) {
        val bitmap: Bitmap = Bitmap.createBitmap(
            videoView.width, videoView.height,
            Bitmap.Config.ARGB_8888
        )
        try {
            val handlerThread = HandlerThread("PixelCopier")
            handlerThread.start()
            // Below API 24 (N), no copy is requested and the callback is never called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PixelCopy.request(videoView, bitmap,
                    PixelCopy.OnPixelCopyFinishedListener { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            // On any result other than SUCCESS, the callback is not called. The
                            // thread is stopped in both cases.
                            callback(bitmap)
                        }
                        handlerThread.quitSafely()
                    },
                    Handler(handlerThread.looper)
                )
            }
        } catch (e: IllegalArgumentException) {
            // PixelCopy.request throws IllegalArgumentException when the surface is not valid, and
            // the caller then receives null.
            callback(null)

            e.printStackTrace()
        }
    }
}
