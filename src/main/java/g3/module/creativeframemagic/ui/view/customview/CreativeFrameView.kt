/*
 * Every setter stores its piece and calls updateFrame, which rebuilds bitmapFrame from scratch: a
 * background copy or the person-in-window composite, with each effect layer drawn over it. Nothing
 * is composed until a background is set, and onDraw only stretches the finished frame to the view.
 * setSizeView must come before setRatio, which reports the fitted size to the listener instead of
 * resizing the view itself. A gesture detector turns taps and long presses into listener calls.
 */
package g3.module.creativeframemagic.ui.view.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.graphics.ColorUtils

import g3.module.creativeframemagic.data.entities.creativeframe.DataModeFrame
import g3.module.dialogmagic.FindImage

import kotlin.math.min

/**
 * A creative frame: its background (layer 1), the cut-out person fitted into the window that the
 * mask (layer 2) leaves opaque and shown only there, then the effect layers (3 and on) blended
 * with the mode their file names give, or with the chosen mode and opacity. A tap asks for
 * another photo, a long press for the focus editor.
 */
class CreativeFrameView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    interface DrawFrameListener {
        fun onUpdateSize(width: Int, height: Int)
        fun changeImage()
        fun focusImage()
    }

    private var drawFrameListener: DrawFrameListener? = null
    private var widthView = 0
    private var heightView = 0
    private var bitmapBackground: Bitmap? = null
    private var bitmapMask: Bitmap? = null
    private var listLayer: List<DataModeFrame> = emptyList()
    private var bitmapPeople: Bitmap? = null
    private var modeSky = PorterDuff.Mode.OVERLAY
    /**
     * 76 is what setProgressModeSky(30) gives: 30*255/100 = 76, about 30 percent.
     */
    private var alphaSky = 76
    /**
     * The last composed frame; it stays null until a background has been set.
     */
    private var bitmapFrame: Bitmap? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown lets the detector receive the rest of the gesture.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            drawFrameListener?.changeImage()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            drawFrameListener?.focusImage()
        }
    })

    fun setDrawFrameListener(listener: DrawFrameListener) {
        drawFrameListener = listener
    }

    fun setSizeView(width: Int, height: Int) {
        widthView = width
        heightView = height
    }

    /** Fits a frame of this width/height ratio into the drawing area and reports its size. */
    fun setRatio(ratio: Float) {
        // An area of 1080x1600 with ratio 0.75 gives 1080/0.75 = 1440, which is at most 1600, so
        // the size is 1080x1440. Ratio 0.5 gives 2160, which is over 1600, so the size is
        // 800x1600.
        if (widthView / ratio <= heightView) {
            drawFrameListener?.onUpdateSize(widthView, (widthView / ratio).toInt())
        } else {
            drawFrameListener?.onUpdateSize((heightView * ratio).toInt(), heightView)
        }
    }

    fun setBitmap(background: Bitmap, mask: Bitmap) {
        bitmapBackground = background
        bitmapMask = mask
        updateFrame()
    }

    fun setListBitmap(listData: List<DataModeFrame>) {
        // Entries 0 and 1 are skipped, because the background and mask arrive through setBitmap
        // instead.
        listLayer = listData.drop(2)
        updateFrame()
    }

    fun setBitmapPeople(bitmap: Bitmap) {
        bitmapPeople = bitmap
        updateFrame()
    }

    fun clearBitmap() {
        bitmapPeople = null
        updateFrame()
    }

    fun setModeSky(mode: PorterDuff.Mode) {
        modeSky = mode
        updateFrame()
    }

    /** Opacity 0..100 of the effect layers that take the chosen mode. */
    fun setProgressModeSky(progress: Int) {
        alphaSky = progress * 255 / 100
        updateFrame()
    }

    /**
     * Throws when no frame has been composed yet, that is, before a background is set.
     */
    fun saveBitmapFrame(): Bitmap = bitmapFrame!!

    private fun updateFrame() {
        // Without a background nothing is composed, and the previous frame stays.
        val background = bitmapBackground ?: return
        val people = bitmapPeople
        val mask = bitmapMask
        val frame = if (people != null && mask != null) {
            // The mask is stretched to the background size, so the two pixel arrays align index
            // for index.
            peopleInWindow(background, people, Bitmap.createScaledBitmap(mask, background.width, background.height, true))
        } else {
            // A mutable copy, because the canvas below draws into it and the background must stay
            // untouched for later rebuilds.
            background.copy(Bitmap.Config.ARGB_8888, true)
        }
        val canvas = Canvas(frame)
        val paint = Paint()
        for (layer in listLayer) {
            // A layer with its own mode is drawn fully opaque; one without a mode takes modeSky
            // and alphaSky, e.g. progress 50 gives alpha 127.
            paint.xfermode = PorterDuffXfermode(layer.mode ?: modeSky)
            paint.alpha = if (layer.mode == null) alphaSky else 255
            // Each layer is stretched to the frame size on every rebuild.
            canvas.drawBitmap(Bitmap.createScaledBitmap(layer.bitmap, frame.width, frame.height, true), 0f, 0f, paint)
        }
        bitmapFrame = frame
        invalidate()
    }

    /**
     * The background with the person over it, fitted (centred, whole) into the mask's opaque box
     * and kept only where the mask is opaque.
     */
    private fun peopleInWindow(background: Bitmap, people: Bitmap, mask: Bitmap): Bitmap {
        val w = mask.width
        val h = mask.height
        // Only the first box that FindImage reports is used, and when there is none the whole mask
        // is the box.
        val box = FindImage().findPointImage(mask).firstOrNull() ?: FindImage.PointBitmap(0, 0, w, h)
        // A uniform scale keeps the whole person in the box. A 400x300 box and an 800x400 person
        // give min(0.5, 0.75) = 0.5, so the person becomes 400x200 and is centred with a top
        // offset of (300-200)/2 = 50.
        val scale = min((box.endX - box.startX).toFloat() / people.width, (box.endY - box.startY).toFloat() / people.height)
        val fitted = Bitmap.createScaledBitmap(people, (people.width * scale).toInt().coerceAtLeast(1), (people.height * scale).toInt().coerceAtLeast(1), true)
        val left = box.startX + (box.endX - box.startX - fitted.width) / 2
        val top = box.startY + (box.endY - box.startY - fitted.height) / 2
        val maskPixels = IntArray(w * h)
        mask.getPixels(maskPixels, 0, w, 0, 0, w, h)
        val person = IntArray(fitted.width * fitted.height)
        fitted.getPixels(person, 0, fitted.width, 0, 0, fitted.width, fitted.height)
        val pixels = IntArray(w * h)
        background.getPixels(pixels, 0, w, 0, 0, w, h)
        for (y in 0 until fitted.height) {
            for (x in 0 until fitted.width) {
                val p = person[y * fitted.width + x]
                // Index into the full-size arrays, shifted by the centred position.
                val i = (top + y) * w + left + x
                // The person's alpha is multiplied by the mask's, so 255 and 128 give 128, and the
                // mask's transparent parts hide the person; the RGB stays the person's.
                val shown = (Color.alpha(p) * Color.alpha(maskPixels[i]) / 255 shl 24) or (p and 0xFFFFFF)
                // compositeColors draws the person over the background pixel with source-over.
                pixels[i] = ColorUtils.compositeColors(shown, pixels[i])
            }
        }
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, w, 0, 0, w, h) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = bitmapFrame ?: return
        val matrix = Matrix()
        // x and y are scaled separately, so the frame fills the view even when their ratios
        // differ.
        matrix.setScale(width.toFloat() / frame.width, height.toFloat() / frame.height)
        canvas.drawBitmap(frame, matrix, null)
    }

    /**
     * Every touch goes to the detector, whose result tells the system whether the gesture was
     * consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
}
