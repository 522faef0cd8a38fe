/*
 * Runs the same body segmentation outside an activity and reports the result through the
 * onCutSuccess lambda. An image comes in either as a path, which Glide loads, or as a ready
 * bitmap. The analyzer then works asynchronously; on a non-null result the callback gets the
 * foreground, or the original bitmap when the foreground is null. After that the analyzer is
 * stopped. A failed analysis or a null result never invokes onCutSuccess.
 */
package nv.module.changebackgroundsdk.activity.imageseg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting

import java.io.IOException

import nv.module.changebackgroundsdk.R
import nv.module.changebackgroundsdk.callback.ImageSegmentationResultCallBack
import nv.module.changebackgroundsdk.views.overlay.GraphicOverlay

/**
 * context is used for Glide and for toasts; onCutSuccess receives the cut-out bitmap.
 */
class CutBodySDK(private val context: Context,private val onCutSuccess: (Bitmap) -> Unit) : ImageSegmentationResultCallBack {

    private var pathBody: String = ""
    private var graphicOverlay: GraphicOverlay? = null
    private var originBitmap: Bitmap? = null
    private var foreground: Bitmap? = null
    private var processedImage: Bitmap? = null
    private var analyzer: MLImageSegmentationAnalyzer? = null
    private var imageUri: Uri? = null
    private var imgBackgroundUri: Uri? = null

    fun onCreate(path: String) {
        pathBody = path
        loadBitmapOrigin()
    }

    /**
     * A null input shows the please_select_picture toast, and onCutSuccess is not called.
     */
    fun onCreate(input: Bitmap?) {
        originBitmap = input
        createImageTransactor()
    }

    private fun loadBitmapOrigin() {

        Glide.with(context)
            .asBitmap()
            .load(pathBody)
            .priority(Priority.IMMEDIATE)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The Glide resource is used directly, not copied, so onCutSuccess may receive
                    // that same bitmap when the foreground is null.
                    originBitmap = resource
                    createImageTransactor()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    private fun createImageTransactor() {
        val setting = MLImageSegmentationSetting.Factory()
            .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
            .create()
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)

        if (this.isChosen(this.originBitmap)) {
            val frame = MLFrame.Creator().setBitmap(this.originBitmap).create()

            analyzer!!.asyncAnalyseFrame(frame)
                .addOnSuccessListener {segmentation ->
                    if (segmentation != null){
                        foreground = segmentation.foreground
                        // If segmentation yields no foreground, the original image is passed on,
                        // so the caller gets some bitmap whenever the segmentation result is
                        // non-null.
                        if (foreground != null) {
                            Log.e("TAG", "createImageTransactor: null")
                            onCutSuccess.invoke(foreground!!)
                        }else{
                            Log.e("TAG", "createImageTransactor: not null $originBitmap")
                            onCutSuccess.invoke(originBitmap!!)
                        }
                        // Stopping the analyzer after a result does not block reuse, because the
                        // next onCreate call builds a fresh analyzer in createImageTransactor.
                        onDestroy()

                    }
                }
                .addOnFailureListener { }
        }else {
            Toast.makeText(context,R.string.please_select_picture,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike the activity's onDestroy, this one recycles no bitmaps, because the bitmap passed to
     * onCutSuccess is still in the caller's hands.
     */
    private fun onDestroy() {
        if (analyzer != null) {
            try {
                analyzer!!.stop()
            } catch (e: IOException) {
            }
        }

        imageUri = null
        imgBackgroundUri = null

        if (graphicOverlay != null) {
            graphicOverlay!!.clear()
            graphicOverlay = null
        }
    }

    override fun callResultBitmap(bitmap: Bitmap) {
        this.processedImage = bitmap
    }

    private fun isChosen(bitmap: Bitmap?): Boolean {
        return bitmap != null
    }
}
