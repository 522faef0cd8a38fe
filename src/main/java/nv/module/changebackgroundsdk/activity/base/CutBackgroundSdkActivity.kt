/*
 * Loads a picture from a file path given in the launching intent, runs body segmentation on it
 * with the ML Kit image segmentation analyzer, and shows the cut-out foreground in the preview
 * pane. Callers launch through startActivity, which passes the path under PATH_INTENT and asks for
 * a result with REQUEST_CODE_HUAWEI. onCreate must decode originBitmap before
 * createImageTransactor reads it. The analysis finishes asynchronously: a non-null result sets
 * foreground, while a null result or a failed task shows a short toast.
 */
package nv.module.changebackgroundsdk.activity.base

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import nv.module.changebackgroundsdk.R

class CutBackgroundSdkActivity : AppCompatActivity() {

    companion object {
        /**
         * Wraps the path in a Bundle so onCreate can read it back with getStringExtra, and the
         * caller's onActivityResult receives REQUEST_CODE_HUAWEI.
         */
        fun startActivity(path :String, activity: Activity) {
            activity.startActivityForResult(Intent(activity, CutBackgroundSdkActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(ConstantHuawei.PATH_INTENT, path)
                this.putExtras(bundle)
            }, ConstantHuawei.REQUEST_CODE_HUAWEI)
        }
    }

    /**
     * Assigned in createImageTransactor before any use, and the later !! call depends on that
     * order.
     */
    private var analyzer: MLImageSegmentationAnalyzer? = null
    private var backgroundBitmap: Bitmap? = null
    private var foreground: Bitmap? = null
    private var processedImage: Bitmap? = null
    private var originBitmap: Bitmap? = null
    private var imageUri: String = ""
    private var maxWidthOfImage: Int? = null
    private var maxHeightOfImage: Int? = null
    private var isLandScape: Boolean = false
    private var index = 0
    private var withDraw = 0
    private var heightDraw = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features are requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_cut_background)
        // decodeFile gives null when the file cannot be decoded, which makes isChosen false, so no
        // analysis starts.
        originBitmap = BitmapFactory.decodeFile(intent.getStringExtra(ConstantHuawei.PATH_INTENT))
        createImageTransactor()
    }

    /**
     * Lets the back button close the screen, returning the default cancelled result.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun createImageTransactor() {
        val setting = MLImageSegmentationSetting.Factory()
            .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
            .setExact(true)
            .create()
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)
        // Without a decodable picture at PATH_INTENT no segmentation runs.
        if (isChosen(originBitmap)) {

            val frame = MLFrame.Creator().setBitmap(originBitmap).create()
            // The task's listeners run later, so onCreate returns before foreground is set.
            val task = analyzer!!.asyncAnalyseFrame(frame)
            task.addOnSuccessListener(object : OnSuccessListener<MLImageSegmentation> {
                override fun onSuccess(mLImageSegmentation:MLImageSegmentation?) {

                    // A null segmentation is handled the same way as a failed task.
                    if (mLImageSegmentation != null) {
                        // Transactor success.
                        foreground = mLImageSegmentation.foreground
                        Log.d("HuaweiBackground", "foreground=" + foreground)
                        findViewById<ImageView>(R.id.previewPane).setImageBitmap(foreground)
                    } else {
                        displayFailure()
                    }
                }
            }).addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: java.lang.Exception) {
                    // Transactor failure.
                    displayFailure()
                }
            })
        }

    }

    /**
     * Sends the exception back under CUTOUT_EXTRA_RESULT with the error code widened from Short to
     * Int, then closes; a null exception still yields the error code.
     */
    fun exitWithError(extra: Exception?) {
        var error = Intent()
        error.putExtra(ConstantHuawei.CUTOUT_EXTRA_RESULT, extra)
        setResult(ConstantHuawei.CUTOUT_ACTIVITY_RESULT_ERROR_CODE.toInt(), error)
        finish()
    }

    private fun displayFailure() {
        Toast.makeText(applicationContext, "Fail", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only checks for null, so a decoded bitmap of any size passes.
     */
    private fun isChosen(bitmap: Bitmap?): Boolean {
        return bitmap != null
    }
}
