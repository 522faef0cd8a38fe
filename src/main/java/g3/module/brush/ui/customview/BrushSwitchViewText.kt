/*
 * A two-option toggle that inflates a layout holding two labels and a highlight image, fills the
 * labels from XML attributes, and on a tap moves the highlight onto the tapped label, swaps the
 * two text colours and tells a registered callback. The isBrushSelected flag starts true, and each
 * public setter acts only when it would flip that flag, so tapping the side already selected does
 * nothing and fires no callback. Tap listeners are wired once from init.
 */
package g3.module.brush.ui.customview

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import g3.module.brush.R

class BrushSwitchViewText : RelativeLayout {
    private val stringColorNormal = "#A5BBC6"
    private var drawableSelected = R.drawable.ic_bg_brush_selected
    private var textLeft: String? = ""
    private var textRight: String? = ""
    private val stringColorSelect = "#FFFFFF"

    private var newW: Int = 0

    /**
     * Every constructor ends in init, so the layout is inflated whether the view is built in code
     * or from XML.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs)
    }

    fun init(context: Context?, attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated children to this layout, which the
        // findViewById calls below depend on.
        RelativeLayout.inflate(context, R.layout.brush_switch_view_text, this)
        val  array: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.BrushViewSwitchText)
        try {
            // getString returns null for an attribute not set in XML, which leaves that label
            // empty.
            textLeft = array!!.getString(R.styleable.BrushViewSwitchText_text_left)
            textRight = array.getString(R.styleable.BrushViewSwitchText_text_right)
            findViewById<TextView>(R.id.ivBrush).text = textLeft
            findViewById<TextView>(R.id.ivErase).text = textRight
            initListener()
        } finally {
            // Recycling in finally hands the TypedArray back even if a lookup above throws.
            array!!.recycle()
        }
    }

    /**
     * True means the left label (ivBrush) is the selected one.
     */
    private var isBrushSelected = true

    //    Align cardViewBrush with ivErase
    private fun selectRightView() {
        // Fresh params with all four edge rules make cardViewBrush take exactly the bounds of
        // ivErase; assigning them replaces any rules left by selectLeftView.
        val layoutParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(
            RelativeLayout.ALIGN_START,
            findViewById<TextView>(R.id.ivErase).id
        )
        layoutParams.addRule(
            RelativeLayout.ALIGN_END,
            findViewById<TextView>(R.id.ivErase).id
        )
        layoutParams.addRule(
            RelativeLayout.ALIGN_TOP,
            findViewById<TextView>(R.id.ivErase).id
        )
        layoutParams.addRule(
            RelativeLayout.ALIGN_BOTTOM,
            findViewById<TextView>(R.id.ivErase).id
        )
        findViewById<ImageView>(R.id.cardViewBrush).layoutParams =
            layoutParams

    }

    // Align cardViewBrush with ivBrush
    private fun selectLeftView() {
        // Mirror of selectRightView, snapping cardViewBrush to the bounds of ivBrush.
        val layoutParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(
            RelativeLayout.ALIGN_START,
            findViewById<TextView>(R.id.ivBrush).id
        )
        layoutParams.addRule(
            RelativeLayout.ALIGN_END,
            findViewById<TextView>(R.id.ivBrush).id
        )
        layoutParams.addRule(
            RelativeLayout.ALIGN_TOP,
            findViewById<TextView>(R.id.ivBrush).id
        )
        layoutParams.addRule(
            RelativeLayout.ALIGN_BOTTOM,
            findViewById<TextView>(R.id.ivBrush).id
        )
        findViewById<ImageView>(R.id.cardViewBrush).layoutParams =
            layoutParams
    }

    /**
     * Stays null until setCallback, and until then selection changes happen without any
     * notification.
     */
    private var callBack: IBrushSwithCallback? = null

    fun setCallback(callBack: IBrushSwithCallback?) {
        this.callBack = callBack
    }

    /**
     * The flag is set after the callback, so a callback that calls setEaraseSelected from inside
     * onBrushSelected still sees false and does nothing.
     */
    fun setBrushSelected() {
        if (!isBrushSelected) {
            selectLeftView()
            findViewById<TextView>(R.id.ivBrush).setTextColor(Color.parseColor(stringColorSelect))
            findViewById<TextView>(R.id.ivErase).setTextColor(Color.parseColor(stringColorNormal))
            callBack?.onBrushSelected()
            isBrushSelected = true
        }
    }

    /**
     * Same steps as setBrushSelected with the sides swapped; the flag is cleared only after
     * onEarseSelected returns.
     */
    fun setEaraseSelected() {
        if (isBrushSelected) {
            selectRightView()
            findViewById<TextView>(R.id.ivBrush).setTextColor(Color.parseColor(stringColorNormal))
            findViewById<TextView>(R.id.ivErase).setTextColor(Color.parseColor(stringColorSelect))
            callBack?.onEarseSelected()
            isBrushSelected = false
        }
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources: Resources = context.resources
        val metrics = resources.displayMetrics
        // Scales by densityDpi over the 160 dpi baseline, e.g. 8 dp at 480 dpi gives 8 × 3 = 24
        // px.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun initListener() {
        // The safe call skips wiring if the layout has no view with this id.
        findViewById<TextView>(R.id.ivBrush)?.let {
            it.setOnClickListener { setBrushSelected() }
        }

        findViewById<TextView>(R.id.ivErase)?.let {
            it.setOnClickListener { setEaraseSelected() }
        }
    }

    interface IBrushSwithCallback {
        fun onBrushSelected()
        fun onEarseSelected()
    }
}
