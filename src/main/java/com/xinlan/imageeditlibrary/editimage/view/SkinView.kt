/*
 * A panel that shows a bitmap and lets the user whiten or smooth it before applying it. setBitmap
 * must run first: it stores the original, resets both sliders and loads the white overlay texture.
 * Whitening is computed on the UI thread when its slider drag ends, while smoothing runs in a
 * cancellable AsyncTask. Both start from the original and write the latest result to srcBitmap, so
 * the two effects replace each other rather than stack. Save passes srcBitmap (or the original) to
 * the SkinBeautyListener.
 */
package com.xinlan.imageeditlibrary.editimage.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.AsyncTask
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.xinlan.imageeditlibrary.R
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing

/**
 *  Skin view contains – Beauty image
 */
class SkinView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    SeekBar.OnSeekBarChangeListener {
    //view that display on window
    private var mainView: View? = null
    /**
     * Overlay texture decoded from R.drawable.white_filter in setBitmap; getBitmapWhiteSkin
     * asserts it is non-null.
     */
    var bitmapWhite: Bitmap? = null
    /**
     * Unmodified input that every whitening and smoothing pass reads from.
     */
    private var bitmapOrigin: Bitmap? = null
    /**
     * Smoothing strength, equal to smooth bar progress times five; for example, progress 4 gives
     * 20, and 0 means the original is shown.
     */
    private var mSmooth = 0

    /**
     * Latest smoothing task, kept so a newer drag or a close can cancel it.
     */
    private var mHandleTask: BeautyTask? = null

    /**
     * Latest processed result; null means nothing has been produced since setBitmap or since
     * smoothing was reset to zero.
     */
    private var srcBitmap: Bitmap? = null

    private var skinBeautyListener: SkinBeautyListener? = null

    /**
     * Shared by every getBitmapWhiteSkin call, which resets the xfermode and alpha first because
     * the previous call left OVERLAY and a reduced alpha on it.
     */
    val paint: Paint

    init {
        // initView only inflates the layout and wires listeners, none of which touch paint, so it
        // can run before paint is assigned.
        initView()
        paint = Paint()
        paint.color = 0xFFFFFFFF.toInt()
    }

    /**
     * set bitmap for show
     * @param bitmap
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmapOrigin = bitmap
        // Clearing the previous result means Save applies this new original until a slider
        // produces something.
        this.srcBitmap = null
        val imageView = findViewById<ImageView>(R.id.imgViewSkin)!!
        imageView.setImageBitmap(bitmapOrigin)
        val seekbar: SeekBar = findViewById<SeekBar>(R.id.white_skin_value_bar)!!
        // setProgress fires only onProgressChanged, not onStopTrackingTouch, so resetting a bar
        // updates its label but starts no processing.
        seekbar.setProgress(0)
        val sbSmooth: SeekBar = findViewById<SeekBar>(R.id.smooth_value_bar)!!
        sbSmooth.setProgress(0)
        bitmapWhite =
            BitmapFactory.decodeResource(getContext().getResources(), R.drawable.white_filter)

        (findViewById<TextView>(R.id.txtWhiten))!!.setText(
            (
                    findViewById<SeekBar>(
                        R.id.white_skin_value_bar
                    ))!!.progress.toString()
        )
        (findViewById<TextView>(R.id.txtSmooth))!!.setText(
            (
                    findViewById<SeekBar>(
                        R.id.smooth_value_bar
                    ))!!.progress.toString()
        )
    }


    private fun initView() {
        mainView = LayoutInflater.from(getContext())
            .inflate(R.layout.layout_edit_image_beauty, this, true)
        // Only the smooth bar uses this view as its listener; the whitening bar gets its own
        // listener in listener().
        val seekbar: SeekBar = findViewById<SeekBar>(R.id.smooth_value_bar)!!
        seekbar.setOnSeekBarChangeListener(this)

        listener()
    }

    private fun listener() {
        findViewById<RelativeLayout>(R.id.mgSkinRootView).setOnClickListener(View.OnClickListener {
            // Swallow clicks on the root view
        })

        // Notifies the listener before cancelling any running smoothing task.
        findViewById<ImageView>(R.id.imgBackCateFilter).setOnClickListener(View.OnClickListener {
            if (null != skinBeautyListener) {
                skinBeautyListener!!.onCloseSkin()
            }
            onCancel()
        })

        findViewById<ImageView>(R.id.txtSaveFilter).setOnClickListener(View.OnClickListener {
            // When neither smoothing nor whitening has run, the original bitmap is what gets applied.
            if (srcBitmap == null) {
                srcBitmap = bitmapOrigin
            }
            if (null != skinBeautyListener) {
                skinBeautyListener!!.onApplySkin(srcBitmap!!)
            }
            onCancel()
        })

        findViewById<SeekBar>(R.id.white_skin_value_bar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Runs synchronously when the drag ends, and the result overwrites srcBitmap,
            // discarding any smoothed result.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Log.d("LOC_VP", "size = " + seekBar!!.progress)
                val imageView = findViewById<ImageView>(R.id.imgViewSkin)!!
                srcBitmap = getBitmapWhiteSkin(seekBar.progress)
                imageView.setImageBitmap(srcBitmap)
            }
        })
    }

    /**
     * Draws the original at full opacity onto a new ARGB_8888 bitmap, then draws the texture at
     * its native size from the top-left corner with OVERLAY blending. Alpha is scaled by 2.55: an
     * input of 40 gives 102, and 100 gives 255. Returns null before setBitmap.
     */
    fun getBitmapWhiteSkin(alpha: Int): Bitmap? {
        if (bitmapOrigin == null) {
            return null
        }

        val mutableBmp = bitmapOrigin!!.copy(bitmapOrigin!!.config, true)
        paint.setXfermode(null)
        paint.alpha = 255
        val whiteBitmap = Bitmap.createBitmap(
            mutableBmp.width,
            mutableBmp.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(whiteBitmap)
        canvas.drawBitmap(mutableBmp, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
        paint.alpha = (alpha * 2.55).toInt()
        canvas.drawBitmap((bitmapWhite)!!, 0f, 0f, paint)

        return whiteBitmap
    }

    /**
     * set beauty listener
     * @param callback
     */
    fun setSkinBeautyListen(callback: SkinBeautyListener) {
        this.skinBeautyListener = callback
    }

    interface SkinBeautyListener {
        /**
         * @param bitmap show bitmap
         */
        fun onApplySkin(bitmap: Bitmap)

        /**
         * cancel apply skin
         */
        fun onCloseSkin()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * Smoothing starts only when a drag ends, not on every progress step.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        doBeautyTask()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        (findViewById<TextView>(R.id.txtSmooth))!!.setText(
            (
                    findViewById<SeekBar>(
                        R.id.smooth_value_bar
                    ))!!.progress.toString()
        )
    }

    private fun doBeautyTask() {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the stale result is
        // never displayed.
        if (mHandleTask != null) {
            if (!mHandleTask!!.isCancelled) {
                mHandleTask!!.cancel(true)
            }
        }
        val progress = findViewById<SeekBar>(R.id.smooth_value_bar)!!.progress
        mSmooth = progress * 5
        if (mSmooth == 0) {
            // With srcBitmap null, Save falls back to the original.
            srcBitmap = null
            val imageView = findViewById<ImageView>(R.id.imgViewSkin)!!
            imageView.setImageBitmap(bitmapOrigin)

            (findViewById<TextView>(R.id.txtSmooth))!!.setText(
                (findViewById<SeekBar>(
                    R.id.smooth_value_bar
                ))!!.progress.toString()
            )
            return
        }
        // An AsyncTask instance runs only once, so each request creates a new one.
        mHandleTask = BeautyTask(mSmooth.toFloat())
        mHandleTask!!.execute(0)
    }

    /**
     * Shows the loading overlay, smooths a copy of the original on a background thread, and then
     * displays it. srcBitmap is assigned inside doInBackground itself, not in onPostExecute.
     */
    inner class BeautyTask(private val smoothVal: Float) :
        AsyncTask<Int?, Void?, Bitmap?>() {
        protected override fun onPreExecute() {
            super.onPreExecute()
            (findViewById<LinearLayout>(R.id.llViewLoading)).visibility = VISIBLE
        }

        protected override fun doInBackground(vararg params: Int?): Bitmap? {
            // The return value of handleSmooth is ignored; srcBitmap itself is returned as the
            // result.
            srcBitmap = Bitmap.createBitmap(
                bitmapOrigin!!.copy(
                    Bitmap.Config.ARGB_8888, true
                )
            )
            PhotoProcessing.handleSmooth(srcBitmap, smoothVal)
            return srcBitmap
        }

        /**
         * Both onCancelled overloads hide the loading overlay, whichever one the framework calls.
         */
        override fun onCancelled() {
            super.onCancelled()
            (findViewById<LinearLayout>(R.id.llViewLoading)).visibility = GONE
        }

        override fun onCancelled(bitmap: Bitmap?) {
            super.onCancelled(bitmap)
            (findViewById<LinearLayout>(R.id.llViewLoading)).visibility = GONE
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            (findViewById<LinearLayout>(R.id.llViewLoading)).visibility = GONE
            if (bitmap == null) return
            val imageView = findViewById<ImageView>(R.id.imgViewSkin)!!
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Only cancels the task; srcBitmap and the sliders keep their current state.
     */
    private fun onCancel() {
        if (mHandleTask != null) {
            if (!mHandleTask!!.isCancelled) {
                mHandleTask!!.cancel(true)
            }
        }
    }

    companion object {
        val TAG: String = SkinView::class.java.name
        const val INDEX: Int = 7
    }
}
