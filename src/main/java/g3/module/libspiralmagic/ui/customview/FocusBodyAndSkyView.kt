/*
 * Runs a brush and eraser mask editor built around customViewCutOut. It wires the brush, eraser,
 * undo, redo, brush size, cancel and apply controls to that view, and reports results to two
 * optional listeners. setBitmapOrigin keeps the image and mask but hands them to the cutout only
 * after the gesture container has been laid out, so the cutout gets its real width and height. The
 * cutout calls back through ViewCutoutListener to swap the undo and redo icons. Apply passes the
 * cutout's saved bitmap and keyFocus to both listeners; cancel passes the stored mask and keyFocus
 * instead.
 */
package g3.module.libspiralmagic.ui.customview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libspiralmagic.R
import g3.module.libspiralmagic.appinterface.OnListenerApplySpiralFocus
import g3.module.libspiralmagic.apputils.SpiralUtils
import kotlinx.android.synthetic.main.mg_spiral_layout_main_focus.view.*

class FocusBodyAndSkyView : RelativeLayout, CustomViewCutOut.ViewCutoutListener {

    private var mOnClickListenerApplySpiral: OnListenerApplySpiralFocus? = null
    var maskBitmap: Bitmap? = null
    private var mBitmapMask: Bitmap? = null
    private var mBitmapImage: Bitmap? = null
    // Sent with every apply and cancel callback so the receiver can tell which editing flow
    // produced the result.
    private var keyFocus: String = KEY_EDIT_BEAUTY
    private var mBitmapApply: Bitmap? = null
    // Both stay 0 until getSizeViewDraw's layout callback fills them.
    private var mWidthView: Int = 0
    private var mHeightView: Int = 0


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflater(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflater(context)
    }


    // The layout is attached to this view before the setup calls because each of them looks up
    // child views from it.
    private fun inflater(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.mg_spiral_layout_main_focus, this, true)
        actionBrush()
        listener()
        setSeekbarBrush()
        // Registers this view so the cutout can report undo and redo availability back to it.
        customViewCutOut?.viewCutoutListener = this

    }


    // Fires on the next global layout, records the container size, runs onSuccess and then removes
    // itself, so each call runs onSuccess once.
    private fun getSizeViewDraw(onSuccess: () -> Unit){
        layoutContainerGestureView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mWidthView = layoutContainerGestureView.width
                mHeightView = layoutContainerGestureView.height
                onSuccess()
                layoutContainerGestureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    fun setKey(key: String) {
        keyFocus = key
    }

    // Resets the slider to 50 and reinitialises the cutout at once, but loads the bitmaps only
    // after layout. This order lets the cutout be sized from measured dimensions rather than zero.
    fun setBitmapOrigin(bitmapImage: Bitmap, bitmapMask: Bitmap) {
        Log.e("TAG", "Focus setBitmapOrigin" )
        mgSpiralProgressBarLoading.visibility = View.VISIBLE
        mgSpiralSeekBarSize.progress = 50
        customViewCutOut.initView()
        hideLoading()
        getSizeViewDraw{
        mBitmapImage = bitmapImage
        mBitmapMask = bitmapMask
        customViewCutOut.setBitmap(bitmapImage, bitmapMask)
        customViewCutOut.setSizeMaxView(mWidthView, mHeightView)
        // Aspect ratio is width over height, for example 1200x800 gives 1.5.
        customViewCutOut.setRatio(bitmapImage.width.toFloat() / bitmapImage.height)
        // onGlobalLayout runs on the UI thread, so a looper is present and the spinner is hidden
        // 100 ms after the bitmaps are set.
        Looper.myLooper()?.let {
            Handler(it).postDelayed({
                mgSpiralProgressBarLoading.visibility = View.GONE
            }, 100L)
        }
        }
    }


    private fun actionBrush() {

        txtBrushSpiral?.setOnClickListener {
            // Slides the selector card from 70dp to 0 under the brush label; the eraser does the
            // reverse.
            ViewAnimator
                .animate(cardViewBrushSpiral)
                .translationX(convertDpToPixel(70f,context), convertDpToPixel(0f,context))
                .duration(100L)
                .start()
            selectBrush()
            if(customViewCutOut != null) customViewCutOut.mode = customViewCutOut.DRAW
        }

        txtEaserSpiral.setOnClickListener {
            ViewAnimator
                .animate(cardViewBrushSpiral)
                .translationX(convertDpToPixel(0f,context),convertDpToPixel(70f,context))
                .duration(100L)
                .start()
            selectErase()
            if(customViewCutOut != null) customViewCutOut.mode = customViewCutOut.CLEAR
        }

        mgSpiralLayoutUndo.setOnClickListener {
            customViewCutOut?.undo()
        }

        mgSpiralLayoutRedo.setOnClickListener {
            customViewCutOut?.redo()
        }
    }

    // Scales by densityDpi over the 160 dpi baseline, for example 70dp at 480 dpi gives 70 × 3 =
    // 210 px.
    fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun selectBrush(){
        txtBrushSpiral.setTextColor(resources.getColor(R.color.white))
        txtEaserSpiral.setTextColor(resources.getColor(R.color.color_unselect_tv_action_unselect))
    }
    private fun selectErase(){
        txtBrushSpiral.setTextColor(resources.getColor(R.color.color_unselect_tv_action_unselect))
        txtEaserSpiral.setTextColor(resources.getColor(R.color.white))

    }

    private fun setSeekbarBrush() {
        // The size ring starts hidden and appears only while the user drags the slider.
        hideRingView()
        mgSpiralSeekBarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set from code, such as the reset to 50 in setBitmapOrigin, reaches here
                // with fromUser false, so it neither shows the ring nor changes the brush size.
                if (fromUser) {
                    showRingView()
                    updateInfoSize(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                hideRingView()
            }

        })
    }

    private fun listener() {
        // Giving the root a click listener makes it clickable, so it consumes taps on empty areas.
        rlRootViewFocus.setOnClickListener {
            print(false)
        }
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mgMagicIvCancel, object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                mOnClickListenerApplySpiral?.onClickCancel(mBitmapMask, keyFocus)
                focusListener?.onCancel()
            }

        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mgMagicIvTick, object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                // bitmap is null if customViewCutOut is null, so both listeners must accept a null
                // result.
                val bitmap = customViewCutOut?.saveBitmap()
                mOnClickListenerApplySpiral?.onClickApply(bitmap, keyFocus)
                focusListener?.onApply(bitmap)
            }


        })
    }

    private fun showLoading() {
        (context as Activity).runOnUiThread {
            SpiralUtils().fadeOutView(mgSpiralProgressBarLoading)
        }
    }

    // Casts context to Activity, so it throws if this view was inflated with a non-Activity
    // context.
    private fun hideLoading() {
        (context as Activity).runOnUiThread {
            SpiralUtils().fadeOutView(mgSpiralProgressBarLoading)
        }
    }

    fun setTitle(titleId: Int) {
        mgFocusSABTvTitle.text = context.resources.getString(titleId)
    }

    fun setListener(listener: OnListenerApplySpiralFocus) {
        this.mOnClickListenerApplySpiral = listener
    }

    // The cutout gets the raw progress value, but the ring scale is progress/50 with a floor of
    // 0.1. For example, 50 gives 1.0, 100 gives 2.0, and anything under 10 gives 0.1.
    private fun updateInfoSize(progress: Int) {
        mgSpiralTvSize.text = progress.toString()
        var valueScale =
            if (progress < 10) 0.1f else progress.toFloat() / 50f
        customViewCutOut?.setSizeBrush(progress)
        ringDraw.scaleX = valueScale
        ringDraw.scaleY = valueScale
    }

    fun showRingView() {
        ringDraw.visibility = View.VISIBLE
        ringTouch.visibility = View.VISIBLE
    }

    fun hideRingView() {
        ringDraw.visibility = View.GONE
        ringTouch.visibility = View.GONE
    }

    fun setListenerFrame(callback: FocusListener) {
        focusListener = callback
    }

    // These four callbacks come from the cutout when its undo or redo history changes, and each
    // one swaps an icon.
    override fun OnShowUndo() {
        mgSpiralIvUndo.setImageResource(R.drawable.mg_spiral_ic_redo_select)
    }

    override fun OnHideUndo() {
        mgSpiralIvUndo.setImageResource(R.drawable.mg_spiral_ic_undo_unselect)
    }

    override fun OnShowRedo() {
        mgSpiralIvRedo.setImageResource(R.drawable.ic_mg_spiral_ic_redo_select)
    }

    override fun OnHideRedo() {
        mgSpiralIvRedo.setImageResource(R.drawable.mg_spiral_ic_redo_unselect)
    }

    // Optional listener set by setListenerFrame; calls to it are skipped while it is null.
    private var focusListener: FocusListener? = null


    // Values for keyFocus; KEY_EDIT_BEAUTY is the default.
    companion object {
        const val KEY_EDIT_BEAUTY = "KEY_EDIT"
        const val KEY_FOCUS_LIB = "KEY_FOCUS_LIB"
    }

    // onApply receives the cutout's saved bitmap, which may be null.
    interface FocusListener {
        fun onApply(saveBitmap: Bitmap?)
        fun onCancel()
    }
}
