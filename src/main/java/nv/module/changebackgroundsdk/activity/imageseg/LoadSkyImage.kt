/*
 * Segments an image for a category chosen by the caller and passes the result together with the
 * source bitmap to MakeSkySuccess. Both loadImage overloads store originBitmap and call setCutSky,
 * which builds the transactor with this object as its StillImageSegmentationListener and starts
 * processing with no overlay. onMakeSuccess delivers the pair and stops the transactor; neither
 * bitmap is recycled here.
 */
package nv.module.changebackgroundsdk.activity.imageseg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import nv.module.changebackgroundsdk.transactor.ImageTransactor
import nv.module.changebackgroundsdk.transactor.StillImageSegmentationTransactor

class LoadSkyImage(private val context: Context, private val MakeSkySuccess: (bitmapSky: Bitmap, originBitmap: Bitmap) -> Unit) : StillImageSegmentationTransactor.StillImageSegmentationListener {
    private var imageTransactor: ImageTransactor? = null
    private var transactor: StillImageSegmentationTransactor? = null
    private var originBitmap: Bitmap? = null

    fun loadImage(path: String, detactCategory: Int) {
        // Caching is disabled, so a repeated path is decoded again on every call.
        Glide.with(context).asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        originBitmap = resource
                        setCutSky(detactCategory)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }



    fun loadImage(resource: Bitmap?, detactCategory: Int) {
        Log.e("TAG", "loadImage: " )
        originBitmap = resource
        setCutSky(detactCategory)
    }

    private fun setCutSky(detactCategory: Int) {
        // Any exception while building or starting the transactor is only logged, and in that case
        // MakeSkySuccess is never called.
        try {
            val setting = MLImageSegmentationSetting.Factory().setAnalyzerType(1).create()
            transactor = StillImageSegmentationTransactor(setting, originBitmap, detactCategory)
            transactor!!.setColor(Color.parseColor("#00000000"))
            transactor!!.setOnImageSegmentationListener(this)
            imageTransactor = transactor
            imageTransactor!!.process(originBitmap, null)

        }catch (e:Exception){
            Log.d("setCutSky","e=$e")
        }
    }

    override fun onMakeSuccess(bitmap: Bitmap) {
        // Stopping comes after delivery, and each later loadImage call builds a fresh transactor
        // in setCutSky, so one instance can serve repeated requests.
        MakeSkySuccess(bitmap, originBitmap!!)
        transactor!!.stop()
        imageTransactor!!.stop()
    }
}
