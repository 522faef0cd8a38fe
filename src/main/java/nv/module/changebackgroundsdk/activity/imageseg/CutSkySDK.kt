/*
 * Runs sky segmentation on one image, loaded from a path through Glide or handed in as a bitmap,
 * and passes the resulting bitmap to onSuccess. Both create overloads end in
 * createImageTransactor, which builds a StillImageSegmentationTransactor over originBitmap, starts
 * processing and registers the result callback. That callback delivers the bitmap and then tears
 * everything down, so each instance serves a single request. Afterwards the source bitmap goes to
 * BitmapUtils.recycleBitmap, even when the caller supplied it through create(bitmap).
 */
package nv.module.changebackgroundsdk.activity.imageseg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import nv.module.changebackgroundsdk.activity.base.HuaweiUtils
import nv.module.changebackgroundsdk.transactor.ImageTransactor
import nv.module.changebackgroundsdk.transactor.StillImageSegmentationTransactor
import nv.module.changebackgroundsdk.util.BitmapUtils
import nv.module.changebackgroundsdk.views.overlay.GraphicOverlay

class CutSkySDK(private val context: Context, private val onSuccess: (bitmap: Bitmap) -> Unit) {
    private var pathSky: String = ""
    private var mImageUri: Uri? = null

    private var imageTransactor: ImageTransactor? = null
    private var originBitmap: Bitmap? = null
    private var colorvalue = 0
    private var graphicOverlay: GraphicOverlay? = null


    fun create(path: String) {
        this.pathSky = path
        initView()
    }

    fun create(bitmap: Bitmap) {
        this.originBitmap = bitmap
        createImageTransactor()
    }

    private fun initView() {

        Glide.with(context).asBitmap().load(this.pathSky)
            .priority(Priority.IMMEDIATE)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    // Takes a mutable copy so that the bitmap later passed to recycleBitmap
                    // belongs to this class rather than being the one Glide delivered; getConfig
                    // can return null, hence the ARGB_8888 fallback.
                    originBitmap = resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, true)
                    createImageTransactor()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

    }

    private fun createImageTransactor() {
        val setting = MLImageSegmentationSetting.Factory()
                .setAnalyzerType(1)
                .create()

        val transactor = StillImageSegmentationTransactor(setting, originBitmap, HuaweiUtils.SKY)
        transactor.setColor(colorvalue)
        imageTransactor = transactor

        imageTransactor!!.process(originBitmap, graphicOverlay)

        transactor.setImageSegmentationResultCallBack {
            onSuccess(it)
            // Runs only after onSuccess returns, so the receiver gets the result before
            // originBitmap is released and the transactor is stopped.
            onDestroy()
        }
    }


    private fun onDestroy() {
        BitmapUtils.recycleBitmap(originBitmap)
        mImageUri = null
        imageTransactor?.stop()
        imageTransactor = null
        graphicOverlay?.clear()
        graphicOverlay = null
    }
}
