/*
 * Hosts an image-adjustment screen: it inflates a layout with a GPU image view, an adjust manager
 * and cancel/apply buttons, and forwards button taps to an OnListenerAdjustView. setBitmapOrigin
 * waits for the GPU container's first layout to record its size. It then sizes the inner GPU view
 * to the bitmap's aspect ratio with getScale and hands the bitmap to AdjustManagerLayout. Call
 * setOnListenerAdjust before either button can be tapped.
 */
package g3.module.filtermodule.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import g3.module.effect.view.AdjustManagerLayout
import g3.module.filtermodule.R
import g3.module.filtermodule.appinterface.OnListenerAdjustView
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

import jp.co.cyberagent.android.gpuimage.GPUImageView

class AdjustCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private var mBitmapOrigin: Bitmap? = null

    /**
     * These hold the measured size of the mgLayoutGPU container, not the device screen; they stay
     * 0 until the first layout callback in setBitmapOrigin, and getScale divides by them.
     */
    var mWidthScreen: Float = 0f
    var mHeightScreen: Float = 0f

    private var mOnListenerAdjustView: OnListenerAdjustView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.mg_adjust_layout_view_custom, this, true)
        // Listeners are attached only after inflation, because findViewById needs the inflated
        // children.
        onClickApply()
    }

    fun setBitmapOrigin(bitmap: Bitmap) {
        val vto = findViewById<LinearLayout>(R.id.mgLayoutGPU).viewTreeObserver
        // Wait for the GPU container to be laid out so its size is known
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mWidthScreen = findViewById<LinearLayout>(R.id.mgLayoutGPU).width.toFloat()
                mHeightScreen = findViewById<LinearLayout>(R.id.mgLayoutGPU).height.toFloat()
                mBitmapOrigin = bitmap

                val obs = findViewById<LinearLayout>(R.id.mgLayoutGPU).viewTreeObserver
                // The listener is removed so it runs once. Otherwise the relayout caused by the
                // new params in setImageBitmap would fire it again and reload the bitmap.
                obs.removeOnGlobalLayoutListener(this)
                // This runs only after the container size is stored, so getScale sees real
                // dimensions.
                setImageBitmap(bitmap)
            }
        })
    }

    private fun setImageBitmap(bitmap: Bitmap) {
        // Clears any image already held by the GPU view before the new one is set.
        resetView()
        val widthScale = getScale(bitmap.width.toFloat(), bitmap.height.toFloat()).first.toInt()
        val heightScale =
            getScale(bitmap.width.toFloat(), bitmap.height.toFloat()).second.toInt()
        // The inner view gets the fitted size and is centered inside the container.
        val paramsGPUView = LinearLayout.LayoutParams(widthScale, heightScale)
        paramsGPUView.gravity = Gravity.CENTER
        findViewById<RelativeLayout>(R.id.mgLayoutGPUView).layoutParams = paramsGPUView
        try {
            findViewById<AdjustManagerLayout>(R.id.mpAdjustManagerLayout).setImageBitmap(
                findViewById(R.id.mpAdjustmentGPUImageView),
                bitmap
            )
        } catch (ex: Exception) {
            Log.e(
                "TAG",
                " AdjustActivity $ex"
            )
        }
    }

    /**
     * Fits the bitmap inside the container while keeping its aspect ratio. In a 1080x1500
     * container, a 2000x1000 bitmap gives height 540, which fits, so the result is (1080, 540). A
     * 1000x2000 bitmap gives height 2160, which is over 1500, so width becomes 1080*1500/2160 =
     * 750 and the result is (750, 1500).
     */
    private fun getScale(width: Float, height: Float): Pair<Float, Float> {
        val heightScale = height * mWidthScreen / width
        return if (heightScale > mHeightScreen) {
            val widthScale = mWidthScreen * (mHeightScreen / heightScale)
            Pair(widthScale, mHeightScreen)
        } else {
            Pair(mWidthScreen, heightScale)
        }
    }

    private fun onClickApply() {
        val tvActivityCanCel = findViewById<ImageView>(R.id.mgAdjustIvCancel)
        LibClickAnimUtils.setOnCustomTouchViewScale(tvActivityCanCel,
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    // Uses !!, so a tap before setOnListenerAdjust throws.
                    mOnListenerAdjustView!!.onClickCancel()
                }
            })

        val tvActivityApply = findViewById<ImageView>(R.id.mgAdjustIvTick)
        LibClickAnimUtils.setOnCustomTouchViewScale(tvActivityApply,
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    // The bitmap passed on comes from the adjust manager layout, not from
                    // mBitmapOrigin.
                    val bit = findViewById<AdjustManagerLayout>(R.id.mpAdjustManagerLayout) .getBitmapOrigin()
                    mOnListenerAdjustView!!.onClickApply(bit)

                }
            })
    }

    fun setOnListenerAdjust(listener: OnListenerAdjustView) {
        this.mOnListenerAdjustView = listener
    }

     /**
      * Deletes the image held by the GPU view's GPUImage; setImageBitmap calls this before every
      * new bitmap.
      */
     fun resetView() {
        findViewById<GPUImageView>(R.id.mpAdjustmentGPUImageView).gpuImage.deleteImage()
    }
}
