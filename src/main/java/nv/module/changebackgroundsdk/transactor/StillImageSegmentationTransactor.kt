/*
 * Colour, callback and listener are read only when the asynchronous analysis succeeds, so they
 * must be set before then. Each process call builds a fresh analyzer from the setting and analyses
 * the constructor's bitmap, or the passed one if that is null. The success handler turns the
 * per-pixel mask into a new bitmap through paintCategory, then hands it on. stop raises a flag
 * that the handler checks, so a result that lands after stop is dropped, and then it releases the
 * analyzer.
 */
package nv.module.changebackgroundsdk.transactor

import android.graphics.Bitmap
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import nv.module.changebackgroundsdk.callback.ImageSegmentationResultCallBack
import nv.module.changebackgroundsdk.views.overlay.GraphicOverlay
import java.io.IOException

/**
 * Segments a still image and paints the pixels of one class (detectCategory, see HuaweiUtils) in
 * the set colour over a copy of the original; the other pixels keep theirs. The result goes to
 * the result callback, the listener and the overlay, once the analysis succeeds.
 */
class StillImageSegmentationTransactor(
    private val setting: MLImageSegmentationSetting,
    private val originBitmap: Bitmap?,
    private val detectCategory: Int
) : ImageTransactor {
    /**
     * Null until process runs and again after stop; process replaces it on every call.
     */
    private var analyzer: MLImageSegmentationAnalyzer? = null
    /**
     * ARGB value painted over the chosen class; left at 0, it paints fully transparent pixels.
     */
    private var color = 0
    private var resultCallBack: ImageSegmentationResultCallBack? = null
    private var listener: StillImageSegmentationListener? = null
    /**
     * Checked by the success handler; stop sets it and the next process clears it.
     */
    private var stopped = false

    interface StillImageSegmentationListener {
        fun onMakeSuccess(bitmap: Bitmap)
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setImageSegmentationResultCallBack(callBack: ImageSegmentationResultCallBack) {
        resultCallBack = callBack
    }

    fun setOnImageSegmentationListener(listener: StillImageSegmentationListener) {
        this.listener = listener
    }

    override fun process(bitmap: Bitmap?, graphicOverlay: GraphicOverlay?) {
        // The constructor's bitmap wins over the argument; when both are null, nothing is analysed
        // and no callback fires.
        val source = originBitmap ?: bitmap ?: return
        // Clears an earlier stop so that this run's result is delivered.
        stopped = false
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)
        analyzer!!.asyncAnalyseFrame(MLFrame.Creator().setBitmap(source).create())
            .addOnSuccessListener { segmentation ->
                val masks = segmentation?.masks
                // A null mask, or a stop after the request, leaves the overlay, the callback and
                // the listener untouched.
                if (stopped || masks == null) return@addOnSuccessListener
                val result = paintCategory(source, masks)
                graphicOverlay?.show(result)
                resultCallBack?.callResultBitmap(result)
                listener?.onMakeSuccess(result)
            }
    }

    /**
     * The mask holds one category byte per pixel in row-major order, the same order getPixels
     * uses; in a 4 x 2 image, pixel index 5 is row 1, column 1, and it is painted when masks[5]
     * equals detectCategory.
     */
    private fun paintCategory(source: Bitmap, masks: ByteArray): Bitmap {
        val width = source.width
        val pixels = IntArray(width * source.height)
        source.getPixels(pixels, 0, width, 0, 0, width, source.height)
        for (i in pixels.indices) {
            // Pixels past the end of a short mask keep their original colour instead of throwing.
            if (i < masks.size && masks[i].toInt() == detectCategory) pixels[i] = color
        }
        // A new ARGB_8888 bitmap, so the source is never modified.
        return Bitmap.createBitmap(pixels, width, source.height, Bitmap.Config.ARGB_8888)
    }

    override fun stop() {
        // Set before the analyzer stops, so a success handler already queued sees it and drops its
        // result.
        stopped = true
        try {
            analyzer?.stop()
        } catch (e: IOException) {
        }
        analyzer = null
    }
}
