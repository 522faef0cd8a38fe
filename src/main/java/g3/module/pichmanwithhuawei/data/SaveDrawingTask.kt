/*
 * doInBackground returns either the file's Uri or the caught exception as Any, and onPostExecute,
 * on the main thread, branches on which it got. The activity is held weakly, so if it has been
 * collected the result is dropped.
 */
package g3.module.pichmanwithhuawei.data

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3.module.pichmanwithhuawei.util.ConstantHuawei
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * Writes the cut-out subject to a PNG in the app's cache and hands its Uri back to the caller of
 * the activity under CUTOUT_EXTRA_RESULT; a failed write goes back through exitWithError.
 */
@Suppress("DEPRECATION")
class SaveDrawingTask(activity: CutBackgroundHuaweiActivity) : AsyncTask<Bitmap, Void, Any>() {
    private val activityRef = WeakReference(activity)
    /**
     * Read in the constructor, on the calling thread, so the background work never touches the
     * activity.
     */
    private val dir: File = activity.cacheDir

    override fun doInBackground(vararg bitmaps: Bitmap): Any = try {
        // The millisecond timestamp gives each save its own name.
        val file = File(dir, "cut_background_huawei_${System.currentTimeMillis()}.png")
        // PNG keeps the alpha channel; the quality value is ignored for it.
        FileOutputStream(file).use { bitmaps[0].compress(Bitmap.CompressFormat.PNG, 100, it) }
        Uri.fromFile(file)
    } catch (e: Exception) {
        e
    }

    override fun onPostExecute(result: Any) {
        val activity = activityRef.get() ?: return
        if (result is Exception) {
            activity.exitWithError(result)
        } else {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra(ConstantHuawei.CUTOUT_EXTRA_RESULT, result as Uri)
            )
            activity.finish()
        }
    }
}
