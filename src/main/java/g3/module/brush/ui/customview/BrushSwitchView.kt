/*
 * Shows a two-way toggle between the brush and erase tools. Tapping either icon calls
 * setBrushSelected or setEaraseSelected, which slide cardViewBrush by 30dp, swap both icons and
 * notify the registered callback. isBrushSelected holds the current mode and starts as true. Each
 * setter acts only when the mode actually changes, so repeated taps on the same icon do nothing
 * after the first. The setters look up views that init inflates, and every constructor calls init.
 */
package g3.module.brush.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.RelativeLayout

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.brush.R

class BrushSwitchView : RelativeLayout {
    private var callBack : IBrushSwithCallback? = null
    /**
     * These fields are named by the view's state, not by the resource: in brush mode the brush
     * icon uses ic_brush_brush and the erase icon uses ic_brush_erase_selected.
     */
    private var drawableIdBrushSelected : Int = R.drawable.ic_brush_brush
    private var drawableIdBrushNormal : Int = R.drawable.ic_brush_brush_selected
    private var drawableIdEarseSelected : Int = R.drawable.ic_brush_erase
    private var drawableIdEarseNormal : Int = R.drawable.ic_brush_erase_selected
    private var isBrushSelected : Boolean = true

    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context,
        attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }


    fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.brush_switch_view, this)
        // The styled array is recycled in finally, so it is released even if the view setup
        // throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.BrushViewSwitch)
        try {
            findViewById<ImageView>(R.id.ivBrush).setImageResource(drawableIdBrushSelected)
            findViewById<ImageView>(R.id.ivErase).setImageResource(drawableIdEarseNormal)
            initListener()
        } finally {
            array.recycle()
        }
    }

    fun setCallback(callBack: IBrushSwithCallback?){
        this.callBack = callBack
    }

    fun setBrushSelected(){
            if(!isBrushSelected) {
                ViewAnimator
                    .animate(findViewById<ImageView>(R.id.cardViewBrush))
                    .translationX(convertDpToPixel(30f, context), convertDpToPixel(0f, context))
                    .duration(100)
                    .start()
                findViewById<ImageView>(R.id.ivBrush).setImageResource(drawableIdBrushSelected)
                findViewById<ImageView>(R.id.ivErase).setImageResource(drawableIdEarseNormal)
                // The callback runs before isBrushSelected is updated, so code inside it still
                // sees the old mode.
                callBack?.onBrushSelected()
                isBrushSelected = true
            }
    }

    fun setEaraseSelected(){
        if(isBrushSelected) {
            ViewAnimator
                .animate(findViewById<ImageView>(R.id.cardViewBrush))
                .translationX(convertDpToPixel(0f, context), convertDpToPixel(30f, context))
                .duration(100)
                .start()

            findViewById<ImageView>(R.id.ivBrush).setImageResource(drawableIdBrushNormal)
            findViewById<ImageView>(R.id.ivErase).setImageResource(drawableIdEarseSelected)
            callBack?.onEarseSelected()
            isBrushSelected = false
        }
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        // Multiplies by densityDpi over 160, so 30dp at 480dpi gives 90 pixels.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun initListener(){
        // The safe call skips attaching a listener when the layout lacks this view.
        findViewById<ImageView>(R.id.ivBrush)?.let{
            it.setOnClickListener {
                setBrushSelected()
            }
        }
        findViewById<ImageView>(R.id.ivErase)?.let{
            it.setOnClickListener {
                setEaraseSelected()
            }
        }
    }

    interface IBrushSwithCallback{
        fun onBrushSelected()
        fun onEarseSelected()
    }

}
