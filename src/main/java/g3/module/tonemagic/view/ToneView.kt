/*
 * Lets the user lay one of a few tones over a photo and choose its strength. A click in the list
 * marks the chosen position in the adapter and hands the tone's bitmap to DrawToneView. The seek
 * bar passes its progress to DrawToneView.setAlpha. setBitmap gives DrawToneView the photo and
 * resets the list and the strength. Once the view is laid out, it also passes on the free space
 * and the photo's shape.
 */
package g3.module.tonemagic.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.module.tonemagic.R
import g3.module.tonemagic.view.adapter.ToneAdapter
import g3.module.tonemagic.view.customview.DrawToneView

/**
 * Tone: the tones of the list (position 0 is none) are laid over the photo by DrawToneView, as
 * strong as the seek bar says; apply hands on the photo with the tone at its full size.
 */
class ToneView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var toneListener: ToneListener? = null
    private val drawToneView: DrawToneView
    private val seekBar: SeekBar
    /**
     * This is lateinit because the click lambda given to the adapter's own constructor refers to
     * adapterTone, which a val cannot do in its own initializer.
     */
    private lateinit var adapterTone: ToneAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tone_view, this, true)
        drawToneView = findViewById(R.id.drawToneView)
        seekBar = findViewById(R.id.sbTone)
        // The 0 fills position 0 and has no drawable id; the other entries are drawable ids.
        adapterTone = ToneAdapter(arrayListOf(0, R.drawable.tone_warm, R.drawable.tone_cool, R.drawable.tone_rose)) { bitmap, position ->
            adapterTone.checkBgPosition(position)
            drawToneView.setBitmapTone(bitmap)
        }
        findViewById<RecyclerView>(R.id.rcTone).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterTone
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                drawToneView.setAlpha(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<View>(R.id.imgCloseTone).setOnClickListener { toneListener?.onCloseTone() }
        findViewById<View>(R.id.imgApplyTone).setOnClickListener { toneListener?.onApplyTone(drawToneView.getBitmap()) }
    }

    /** Shows the photo with no tone, at 30 strength, fitted into the space above the list. */
    fun setBitmap(bitmap: Bitmap) {
        drawToneView.setBitmap(bitmap)
        adapterTone.checkBgPosition(0)
        seekBar.progress = 30
        val space = findViewById<View>(R.id.rlToneDraw)
        // The space has its size only after layout. The listener removes itself, so it runs once,
        // then gives DrawToneView that size and the photo's ratio, for example 1.5 for a 1200 x
        // 800 photo.
        space.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                space.viewTreeObserver.removeOnGlobalLayoutListener(this)
                drawToneView.setSizeMaxView(space.width, space.height)
                drawToneView.setRatio(bitmap.width.toFloat() / bitmap.height)
            }
        })
        space.requestLayout()
    }

    fun setToneListener(listener: ToneListener) {
        toneListener = listener
    }

    interface ToneListener {
        fun onApplyTone(bitmap: Bitmap)
        fun onCloseTone()
    }
}
