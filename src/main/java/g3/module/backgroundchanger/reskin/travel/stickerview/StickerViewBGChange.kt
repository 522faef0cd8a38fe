/*
 * Keeps a fitted background, an optional blurred copy and a stack of stickers. Both onDraw and
 * saveBitmapBgChange go through drawPicture, so the saved picture matches the one shown.
 * setSizeView should come before setBitmap, and setBitmap before setBitmapPeople, which does
 * nothing without a background. The listener hears the size the background takes, each added
 * sticker and the tab of each sticker picked by touch. Stickers are drawn in the order they were
 * added and hit-tested from last to first, so a touch picks the sticker drawn on top.
 */
package g3.module.backgroundchanger.reskin.travel.stickerview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import g3.module.backgroundchanger.reskin.travel.utils.BitmapUtils

/**
 * The travel screen's picture: a background photo, blurred by the blur tab, with the cut-out
 * people on it as stickers. A sticker is dragged with a finger; the blend tabs (2 overlay,
 * 3 multiply, 4 lighten, 5 screen, 6 darken, 7 add) lay the focused sticker over the background
 * once more in that mode, at the tab's strength (0..100).
 */
class StickerViewBGChange(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    interface ImageListener {
        fun getHeight(mHeightNew: Int, widthBitmap: Int)
        fun checkSizeSticker()
        fun isSelectStickerView(checkMode: Int)
    }

    /** A person on the background: its bitmap at its drawn size, its top left corner and each mode's strength. */
    class PeopleSticker(val bitmap: Bitmap, var left: Float, var top: Float) {
        /**
         * The mode last given a strength; while it is null the sticker is drawn once, plainly.
         */
        var mode: PorterDuff.Mode? = null
        /**
         * Each mode keeps its own strength, so going to another tab and back restores the earlier
         * value; a mode never set reads as 0.
         */
        private val progressByMode = HashMap<PorterDuff.Mode, Int>()

        fun getProgressByMode(mode: PorterDuff.Mode): Int = progressByMode[mode] ?: 0

        fun setProgressValue(progress: Int, mode: PorterDuff.Mode) {
            progressByMode[mode] = progress
            this.mode = mode
        }

        /**
         * Tests against the bitmap's bounds, transparent pixels included; the right and bottom
         * edges fall outside.
         */
        fun contains(x: Float, y: Float) = x >= left && y >= top && x < left + bitmap.width && y < top + bitmap.height
    }

    var ratio = 1f
    private var sizeWidth = 0
    private var sizeHeight = 0
    private var background: Bitmap? = null
    private var backgroundBlur: Bitmap? = null
    private val stickers = ArrayList<PeopleSticker>()
    private var focus: PeopleSticker? = null
    private var listener: ImageListener? = null
    /**
     * Starts at 1, the blur tab; a touch reports it back for a sticker that has no blend mode yet.
     */
    private var action = 1
    private var lastX = 0f
    private var lastY = 0f
    /**
     * An index here plus 2 is the tab number that touches report; for example, SCREEN at index 3
     * is tab 5.
     */
    private val modes = listOf(PorterDuff.Mode.OVERLAY, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.LIGHTEN,
        PorterDuff.Mode.SCREEN, PorterDuff.Mode.DARKEN, PorterDuff.Mode.ADD)

    fun setCallbackImageManager(listener: ImageListener) {
        this.listener = listener
    }

    fun setTypeBlur() {
        action = 1
    }

    /** The tab in use: 1 blur, 2..7 the blend modes in the order above. */
    fun setCallBackAction(action: Int) {
        this.action = action
    }

    fun setSizeView(width: Int, height: Int) {
        sizeWidth = width
        sizeHeight = height
    }

    /** The background, fitted into the view's size with its aspect kept; the listener gets the size it takes. */
    fun setBitmap(bitmap: Bitmap, onDone: () -> Unit) {
        // Width first fills the view: for example, a 2000x1000 photo in a 1000x800 view becomes
        // 1000x500, which fits. A size of 0 means not set, so the photo's own width is used and no
        // height cap applies.
        var width = if (sizeWidth > 0) sizeWidth else bitmap.width
        var height = width * bitmap.height / bitmap.width
        // Caps the height only when the view's height is set and smaller; for example, a 1000x2000
        // photo in a 1000x800 view becomes 800 high and 800*1000/2000 = 400 wide.
        if (sizeHeight in 1 until height) {
            height = sizeHeight
            width = height * bitmap.width / bitmap.height
        }
        // coerceAtLeast(1) keeps createScaledBitmap, which rejects a size of 0, from failing on
        // very thin photos.
        background = Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
        // A new background drops the old blur, so the blur has to be set again to show on it.
        backgroundBlur = null
        listener?.getHeight(height, width)
        invalidate()
        // Called at once, before the redraw has happened.
        onDone()
    }

    /** A person added in the middle of the background, scaled to fit inside it; it takes the focus. */
    fun setBitmapPeople(bitmap: Bitmap) {
        val bg = background ?: return
        // The scale never goes above 1, so a person smaller than the background keeps its size.
        // For example, 1600x800 on an 800x600 background gives min(1, 0.5, 0.75) = 0.5, which
        // makes it 800x400.
        val scale = minOf(1f, bg.width.toFloat() / bitmap.width, bg.height.toFloat() / bitmap.height)
        val people = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        // Centred; the scaled person fits, so the offsets are never negative.
        focus = PeopleSticker(people, (bg.width - people.width) / 2f, (bg.height - people.height) / 2f)
        stickers.add(focus!!)
        listener?.checkSizeSticker()
        invalidate()
    }

    fun getCurrentStickerFocus(): PeopleSticker? = focus

    /** The blur tab's value blurs the background (radius value / 4); a blend value only redraws. */
    fun setProgress(value: String, isBlur: Boolean) {
        if (isBlur) {
            // For example, "40" gives radius 10. Values under 4 and strings that are not numbers
            // give 0, which clears the blur and shows the plain background.
            val radius = (value.toIntOrNull() ?: 0) / 4
            // blurBitmap holds the radius to 25, so values from 100 up all blur alike.
            backgroundBlur = background?.takeIf { radius > 0 }?.let { BitmapUtils.blurBitmap(context, it, radius) }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPicture(canvas)
    }

    private fun drawPicture(canvas: Canvas) {
        // The blurred copy replaces the background when there is one; with no background nothing
        // is drawn.
        val bg = backgroundBlur ?: background ?: return
        canvas.drawBitmap(bg, 0f, 0f, null)
        for (sticker in stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.left, sticker.top, null)
            val mode = sticker.mode ?: continue
            // The second pass draws the same pixels again in the chosen blend mode over what lies
            // beneath. Alpha scales that pass: for example, a strength of 60 gives 60*255/100 =
            // 153.
            val paint = Paint().apply {
                xfermode = PorterDuffXfermode(mode)
                alpha = sticker.getProgressByMode(mode) * 255 / 100
            }
            canvas.drawBitmap(sticker.bitmap, sticker.left, sticker.top, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Gives the focus to the topmost sticker under the finger. A touch on no sticker
                // returns false before anything changes, so the old focus stays and the rest of
                // that gesture does not come here.
                focus = stickers.lastOrNull { it.contains(event.x, event.y) } ?: return false
                lastX = event.x
                lastY = event.y
                // Reports the sticker's tab: the tab of its mode if it has one (MULTIPLY, index 1,
                // gives 3), else the current action.
                listener?.isSelectStickerView(focus?.mode?.let { modes.indexOf(it) + 2 } ?: action)
            }
            // Moves the sticker by the finger's change since the last event, so it keeps its
            // offset to the finger; nothing holds it inside the background.
            MotionEvent.ACTION_MOVE -> focus?.let {
                it.left += event.x - lastX
                it.top += event.y - lastY
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        return true
    }

    /** The picture as shown (background, blur, people and blends) at the background's size; null before a background. */
    fun saveBitmapBgChange(): Bitmap? {
        val bg = background ?: return null
        // Drawn at the background's size, not the view's, always in ARGB_8888.
        val result = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
        drawPicture(Canvas(result))
        return result
    }
}
