/*
 * Loads an image from a path, or takes a given bitmap, runs segmentation on it and reports the
 * source and the result bitmap together to onLoadSuccess. Both createView overloads lead to
 * initView, which builds the transactor, registers the result callback before processing and then
 * starts processing. After the callback fires, onDestroy stops the transactor and clears the
 * overlay. The source bitmap is never recycled here, so the receiver may go on using it.
 */
package nv.module.changebackgroundsdk.activity.imageseg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import nv.module.changebackgroundsdk.transactor.ImageTransactor
import nv.module.changebackgroundsdk.transactor.StillImageSegmentationTransactor
import nv.module.changebackgroundsdk.views.overlay.GraphicOverlay

class LoadHairView(private val context: Context, private val onLoadSuccess: (Bitmap, Bitmap) -> Unit) {

    private var imageTransactor: ImageTransactor? = null
    private var originBitmap: Bitmap? = null
    private var colorValue = 0
    private var graphicOverlay: GraphicOverlay? = null
    private var transactor: StillImageSegmentationTransactor? = null


    fun createView(path: String) {
        loadBitmapOrigin(path)
    }

    fun createView(bitmap: Bitmap) {
        this.originBitmap = bitmap
        initView()
    }


    private fun loadBitmapOrigin(path: String?) {
        Log.d("initView", "path=$path")
        // Memory and disk caching are both off, so every call decodes the file again; the bitmap
        // Glide delivers is kept as it is, without a copy.
        Glide.with(context).asBitmap()
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    originBitmap = resource
                    initView()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }


    private fun initView() {
        Log.d("initView", "initView")
        val setting = MLImageSegmentationSetting.Factory()
            .setAnalyzerType(2)
            .create()
        transactor = StillImageSegmentationTransactor(setting, originBitmap, 1)
        transactor?.setImageSegmentationResultCallBack {
            Log.d("initView", "tCallBack=$it")
            // When no source bitmap is set, nothing is reported, but onDestroy below still runs.
            if (originBitmap != null) {
                Log.d("initView", "originBitmap=$originBitmap")
                onLoadSuccess(originBitmap!!, it)
            }
            onDestroy()
        }

        transactor!!.setColor(colorValue)
        imageTransactor = transactor

        imageTransactor!!.process(originBitmap, graphicOverlay)

    }


    private fun onDestroy() {
        if (imageTransactor != null) {
            transactor!!.stop()
            imageTransactor!!.stop()
            imageTransactor = null
        }

        graphicOverlay?.clear()
        graphicOverlay = null
    }
}
