/*
 * Shows a subject bitmap over a gradient-tinted background, with a movable, recolourable
 * "portrait" shape cut out of a white layer. setBitmapOrigin supplies the image. The first
 * onMeasure that has an image resizes it, either by ratio or to the view size, and starts two
 * Glide loads of the same drawable that fill bitmapWhite and bitmapBackground. onDraw stacks the
 * background, the portrait, the image, then a layer built from the white bitmap minus the portrait
 * and merged with the background. Drags and pinches move, scale and rotate the matrices, and
 * stateTab decides which matrices follow the gesture.
 */
package g3.module.libpotrait.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.libpotrait.R
import g3.module.libdispersioneffect.apputils.ZoomImageUtil

class PortraitDraw @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Unscaled copy of the image from setBitmapOrigin; onMeasure resizes from it rather than from
     * an already-resized bitmap.
     */
    private var bitmapOriginDefault: Bitmap?= null
    /**
     * Resized to the full measured view size on each onMeasure; its size fixes the size of output
     * and bitmapBackground and scales bitmapWhite.
     */
    private var bitmapODefault: Bitmap?= null
    private var bitmapOrigin: Bitmap?= null
    private var bitmapPortrait: Bitmap?= null
    private var bitmapBackground: Bitmap?= null
    /**
     * Loaded drawable at three times the width and twice the height of bitmapODefault, drawn
     * through matrixDraw.
     */
    private var bitmapWhite: Bitmap?= null
    private var bitmapWhiteDefault: Bitmap?= null

    /**
     * Set only by setSizeView and used by onMeasure only when ratio is nonzero.
     */
    private var withView = 0f
    private var heightView = 0f

    /**
     * Holds NONE, DRAG or ZOOM from the companion object and decides what actionMove does.
     */
    private var modeView = 0
    private val matrixPortrait = Matrix()
    private var startX = 0f
    private var startY = 0f
    private var dx = 0f
    private var dy = 0f
    /**
     * Snapshots taken when a gesture starts; each move restores them and then applies the total
     * change since the start, so per-event deltas never accumulate.
     */
    private val savedMatrix = Matrix()
    private val savedPortrait = Matrix()
    private val mid = PointF()
    private var oldDist = 1f
    private val matrixDraw = Matrix()
    private val matrixOrigin = Matrix()
    private var saveMatrixOrigin = Matrix()
    private var paint = Paint()
    /**
     * Set when a second pointer goes down and cleared on pointer up; rotation is applied only
     * while it is non-null.
     */
    private var lastEvent: FloatArray? = null
    /**
     * Angle between the two pointers when the second one went down; later rotation is measured
     * from it.
     */
    private var d = 0f
    private var newRot = 0f
    private var stateTab: String = "tab_default"
    private var scaleUp = 1f
    private var scaleCurent = 1f
    private var scaleS = 1f
    private var sX = 0f
    private var sY = 0f
    private var trX = 0f
    private var trY = 0f
    /**
     * Set once bitmapOrigin has been resized; nothing in this class clears it, so only the first
     * measure with an image resizes it.
     */
    private var isScale = false
    /**
     * Width-to-height ratio; 0 means the image is fitted to the measured view size instead.
     */
    private var ratio = 0f
    /**
     * Guards the one-time Glide loads and the allocation of output.
     */
    private var isCreateBitmapWhite = false
    /**
     * Blank bitmap the size of bitmapODefault, copied every frame as the canvas for the white
     * layer.
     */
    private var output: Bitmap? = null
    private var result: Bitmap? = null
    /**
     * Pivot for scaling and rotating; set to the view centre and moved with the portrait while
     * dragging.
     */
    private var centerX = 0f
    private var centerY = 0f

    /**
     * Centres bitmapOrigin in the given size; it must already be set or the !! throws. Example:
     * width 1080 and image width 800 give an x offset of 140.
     */
    fun setSizeView(with: Float, height: Float){
        this.withView = with
        this.heightView = height

        matrixOrigin.setTranslate(
                (withView - bitmapOrigin!!.width) / 2,
                (heightView - bitmapOrigin!!.height) / 2)

        requestLayout()
    }

    interface PortraitInterface {
        fun updateSize(w: Int, h: Int)
        fun randomColorPortrait()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val with = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        //to better quality bitmap draw background
        bitmapODefault = BitmapUtils.getResizedBitmap(bitmapOriginDefault, height, with)

        // Fits the ratio inside withView by heightView. With 1000 by 1500: ratio 0.75 gives
        // 1000/0.75 = 1333 < 1500, so 1000x1333; ratio 0.5 gives 2000 ≥ 1500, so 750x1500.
        if (ratio != 0f) {
            if (this.withView > 0 && this.heightView > 0) {
                val w: Int
                val h: Int
                if(withView/ratio < heightView) {
                    w = withView.toInt()
                    h = Math.round(withView/ratio)
                } else {
                    w = Math.round(heightView*ratio)
                    h = heightView.toInt()
                }

                if (bitmapOrigin != null && !isScale) {
                    // scale by ratio width or height
                    bitmapOrigin = BitmapUtils.getResizedBitmap(bitmapOriginDefault, h, w)
                    matrixOrigin.setTranslate(
                            (withView - bitmapOrigin!!.width)/2,
                            (heightView - bitmapOrigin!!.height)/2)
                    isScale = true
                }
            }
        } else {
            if (bitmapOrigin != null && !isScale) {
                //default output
                bitmapOrigin = BitmapUtils.getResizedBitmap(bitmapOriginDefault, height, with)
                matrixOrigin.setTranslate(
                        (with - bitmapOrigin!!.width)/2f,
                        (height - bitmapOrigin!!.height)/2f)
                isScale = true
            }
        }

        // Runs once, on the first measure after an image exists; both loads need bitmapODefault,
        // which onMeasure has just set.
        if (bitmapOrigin != null && !isCreateBitmapWhite) {
            setBitmapWhite()
            setBitmapBackground()
            isCreateBitmapWhite = true
            result = bitmapWhite?.copy(bitmapWhite!!.config, true)
            output = Bitmap.createBitmap(bitmapODefault!!.width, bitmapODefault!!.height, bitmapODefault!!.config)
        }
    }

    /**
     * Scales the loaded drawable to exactly bitmapODefault's size so it lines up with the view at
     * 0,0, then calls the listener's randomColorPortrait.
     */
    private fun setBitmapBackground() {
        Glide.with(context)
                .asBitmap()
                .load(R.drawable.bitmap_dection)
                .priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resourceBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmapBackground = BitmapUtils.getResizedBitmap(
                                resourceBitmap, bitmapODefault!!.height, bitmapODefault!!.width
                        )
                        portraitInterface?.randomColorPortrait()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
    }

    /**
     * Only one listener is kept; setPortraitListener replaces it.
     */
    private var portraitInterface : PortraitInterface? = null

    /**
     * Builds the white layer at 3x width and 2x height of bitmapODefault, keeps a copy in
     * bitmapWhiteDefault, positions it with setUpMatrixDraw and redraws.
     */
    private fun setBitmapWhite() {
        Glide.with(context)
                .asBitmap()
                .load(R.drawable.bitmap_dection)
                .priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resourceBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmapWhite = BitmapUtils.getResizedBitmap(resourceBitmap, bitmapODefault!!.height*2, bitmapODefault!!.width*3)
                        bitmapWhiteDefault = bitmapWhite?.copy(bitmapWhite!!.config, true)
                        setUpMatrixDraw()
                        invalidate()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }

    /**
     * Renders the view at its current bounds into a new ARGB_8888 bitmap by laying out at the same
     * position and drawing onto a bitmap-backed canvas.
     */
    fun getBitmap() : Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val output = Canvas(b)
        this@PortraitDraw.layout(left, top, right, bottom)
        draw(output)
        return b
    }

    /**
     * Centres the white layer horizontally and places its top edge at half the image height.
     * Example: image 1000x1500 and white 3000x3000 give a translation of (-1000, 750). If either
     * bitmap is still null, the exception is caught and printed.
     */
    private fun setUpMatrixDraw() {
        try {
            matrixDraw.setTranslate(
                    -(bitmapWhite!!.width - bitmapODefault!!.width.toFloat()) / 2,
                    bitmapODefault!!.height.toFloat() / 2)

        } catch (ex: Exception) {
            print(ex)
        }
    }

    /**
     * Keeps the given bitmap as bitmapOrigin plus two mutable copies, then requests layout so
     * onMeasure can resize it.
     */
    fun setBitmapOrigin(bitmap: Bitmap) {
        this.bitmapOrigin = bitmap
        this.bitmapOriginDefault = bitmap.copy(this.bitmapOrigin!!.config, true)
        this.bitmapODefault = bitmap.copy(this.bitmapOrigin!!.config, true)
        requestLayout()
    }

    fun setStatusTab(state : String) {
        stateTab = state
    }

    /**
     * Centres the portrait in bitmapODefault's coordinates; if that bitmap is not set yet, the
     * previous portrait transform is kept. trX/trY and the pivot are reset from the view's own
     * size, and matrixDraw is reset too.
     */
    fun setPortraitBitmap(bitmap: Bitmap) {
        bitmapPortrait = bitmap
        if (bitmapODefault != null) {
            matrixPortrait.setTranslate((
                    bitmapODefault!!.width.toFloat() - bitmapPortrait!!.width)/2,
                    (bitmapODefault!!.height - bitmapPortrait!!.height) / 2.toFloat())
        }


        //reset value translate matrix
        trX = (this.width - this.bitmapPortrait!!.width) / 2f
        trY = (this.height - this.bitmapPortrait!!.height) / 2f
        centerX = this.width/2f
        centerY = this.height/2f

        setUpMatrixDraw()
        invalidate()
    }

    /**
     * With no portrait, bitmapDraw cuts nothing out of the white layer.
     */
    fun setBitmapPortraitDefault() {
        bitmapPortrait = null
        invalidate()
    }

    /**
     * Requests layout, but onMeasure applies the ratio only if the image has not been resized yet.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    /**
     * The inner colours tint the portrait and the outer colours tint the background.
     * Color.parseColor throws IllegalArgumentException on an unparseable string. The background is
     * skipped while it has not loaded.
     */
    fun setColorPortrait(startColorOutside: String, endColorOutside: String, rotateOutside: Int,
                         startColorInner: String, endColorInner: String, rotateInner: Int) {

        if (bitmapPortrait != null) {
            updateColorBitmapPortrait(startColorInner, endColorInner, rotateInner)
        }

        updateBackground(startColorOutside, endColorOutside, rotateOutside)

        invalidate()
    }


    private fun updateColorBitmapPortrait(startColor: String, endColor: String, rotate: Int) {
        val bitmap = addGradient(bitmapPortrait!!, Color.parseColor(startColor), Color.parseColor(endColor), rotate)
        // Each call tints the previous result, so the shape's alpha is kept across repeated
        // recolours.
        bitmapPortrait = bitmap.copy(bitmap.config, true)
    }

    private fun updateBackground(startColor: String, endColor: String, rotate: Int) {
        val bit = bitmapBackground?.let { addGradient(it, Color.parseColor(startColor), Color.parseColor(endColor), rotate) }
        bitmapBackground = bit?.copy(bit.config, true)
    }

    /**
     * Copies src into a new ARGB bitmap, then fills it with the gradient using SRC_IN, so the
     * gradient appears only where src has alpha. 0 and 45 run diagonally from top-left to
     * bottom-right; 90, 180 and any other value run bottom to top; 135 runs bottom-right to
     * top-left; 225 runs right to left; 270 runs from (w/2, h) to (0, h/2).
     */
    private fun addGradient(src:Bitmap, color1: Int, color2:Int, rotate: Int):Bitmap{
        val w = src.width
        val h = src.height
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)
        canvas.drawBitmap(src, 0f, 0f, null)
        val paint = Paint()

        var gradient = LinearGradient(0f, h.toFloat(), 0f, 0f, color1, color2, Shader.TileMode.CLAMP)

        if (rotate == 0) {
            gradient = LinearGradient(0f, 0f, w / 1f, h / 1f, color1, color2, Shader.TileMode.CLAMP)
        } else
            when(rotate) {
                45 -> {
                    gradient = LinearGradient(0f, 0f, w / 1f, h / 1f, color1, color2, Shader.TileMode.CLAMP)
                }
                90 -> {
                    gradient = LinearGradient(0f, h.toFloat(), 0f, 0f, color1, color2, Shader.TileMode.CLAMP)
                }
                135 -> {
                    gradient = LinearGradient(w / 1f, h / 1f, 0f, 0f, color1, color2, Shader.TileMode.CLAMP)
                }
                180 -> {
                    gradient = LinearGradient(0f, h.toFloat(), 0f, 0f, color1, color2, Shader.TileMode.CLAMP)
                }
                225 -> {
                    gradient = LinearGradient(w / 1f, h / 1f, 0f, h / 1f, color1, color2, Shader.TileMode.CLAMP)
                }
                270 -> {
                    gradient = LinearGradient(w / 2f, h / 1f, 0f, h / 2f, color1, color2, Shader.TileMode.CLAMP)
                }
            }

        paint.style = Paint.Style.FILL
        paint.shader = gradient
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(0f, 0f, w / 1f, h / 1f, paint)
        return b
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (bitmapOrigin != null) {
            // Built before anything is drawn, because bitmapBackgroundDraw needs it later in this
            // frame.
            var bitmapOrigin2 = bitmapDraw()

            // Drawn at 0,0 in view coordinates, matching its bitmapODefault size.
            if (bitmapBackground != null) canvas?.drawBitmap(bitmapBackground!!, 0f,0f, Paint())

            if (bitmapPortrait != null) canvas!!.drawBitmap(bitmapPortrait!!, matrixPortrait, paint)

            if (bitmapOrigin != null) canvas!!.drawBitmap(bitmapOrigin!!, matrixOrigin, null)

            // Lays the background over the white-minus-portrait layer, keeping only the pixels
            // where that layer is opaque.
            bitmapOrigin2 = bitmapBackgroundDraw(bitmapOrigin2)
            canvas?.drawBitmap(bitmapOrigin2, 0f,0f, Paint())
        }
    }

    private fun saveBitmapOrigin() {
        val ss = bitmapBackground!!.width.toFloat() / bitmapOriginDefault!!.width
        val mValues = FloatArray(9)
        matrixPortrait.getValues(mValues)
        val sA = Math.sqrt((mValues[0]*mValues[0] + mValues[3]*mValues[3]).toDouble()).toFloat()*ss
        matrixPortrait.postScale(sA, sA, centerX, centerY)
        val cv = Canvas(bitmapOriginDefault!!)
        cv.drawBitmap(bitmapOriginDefault!!, 0f, 0f, null)
    }

    /**
     * Allocates a fresh bitmap each frame, draws the white layer through matrixDraw, then draws
     * the portrait with DST_OUT, which erases the white wherever the portrait is opaque and leaves
     * a portrait-shaped hole.
     */
    private fun bitmapDraw() : Bitmap {
        val bitmap = output!!.copy(output!!.config, true)
        val paint = Paint()

        val canvas = Canvas(bitmap)
        if (bitmapWhite != null) canvas.drawBitmap(bitmapWhite!!, matrixDraw, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        if (bitmapPortrait != null) canvas.drawBitmap(bitmapPortrait!!, matrixPortrait, paint)

        return bitmap
    }

    /**
     * Draws the background over a copy of the layer, then draws the layer again with DST_IN, so
     * the final alpha is the product of both and the hole stays transparent.
     */
    private fun bitmapBackgroundDraw(bitmapOrigin : Bitmap) : Bitmap {
        val bitmap = bitmapOrigin.copy(bitmapOrigin.config, true)
        val paint = Paint()

        val canvas = Canvas(bitmap)
        if (bitmapBackground != null) canvas.drawBitmap(bitmapBackground!!, 0f, 0f, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(bitmapOrigin, 0f, 0f, paint)

        return bitmap
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Touches are ignored until an image is set.
        if (bitmapOrigin != null){
            val action = event.action
            return when (action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    actionDown(event)
                    true
                }
                MotionEvent.ACTION_UP -> true
                MotionEvent.ACTION_POINTER_DOWN -> {
                    actionPointerDown(event)
                    true
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // Sets mode to NONE, so further moves do nothing until a new ACTION_DOWN.
                    scaleUp = 1f
                    modeView = NONE
                    lastEvent = null
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    actionMove(event)
                    invalidate()
                    true
                }
                else -> false
            }
        }
        return false
    }

    /**
     * Records the start point for total offsets (startX/startY) and for per-event deltas (sX/sY),
     * and snapshots all three matrices.
     */
    private fun actionDown(event: MotionEvent) {
        startX = event.x
        startY = event.y

        sX = event.x
        sY = event.y

        savedMatrix.set(matrixDraw)
        saveMatrixOrigin.set(matrixOrigin)
        savedPortrait.set(matrixPortrait)
        modeView = DRAG
    }

    private fun actionPointerDown(event: MotionEvent) {
        try {

            oldDist = ZoomImageUtil.spacing(event)

            // Enters ZOOM only when the fingers are more than 10 px apart, which avoids a
            // near-zero oldDist in the scale division.
            if (oldDist > 10f) {
                savedMatrix.set(matrixDraw)
                saveMatrixOrigin.set(matrixOrigin)
                savedPortrait.set(matrixPortrait)
                ZoomImageUtil.midPoint(mid, event)
                modeView = ZOOM
            }
        } catch (ex: Exception) {
            print(ex)
        }

        // Recorded even when zoom was not entered; reading index 1 is valid because a second
        // pointer exists at ACTION_POINTER_DOWN.
        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        d = ZoomImageUtil.rotation(event)

    }

    /**
     * dx/dy are measured from the gesture start, while trX/trY grow by per-event deltas from
     * sX/sY.
     */
    private fun actionMove(event: MotionEvent) {

        dx = event.x - startX
        dy = event.y - startY

        if (modeView == DRAG) {
            matrixDraw.set(savedMatrix)
            matrixOrigin.set(saveMatrixOrigin)
            matrixPortrait.set(savedPortrait)

            // In tab_ratio the image moves along with the white layer and portrait; in other tabs
            // the image stays fixed.
            if(stateTab =="tab_ratio") {
                matrixOrigin.postTranslate(dx, dy)
                matrixDraw.postTranslate(dx, dy)
                matrixPortrait.postTranslate(dx, dy)

                val deltaX = event.x - sX
                val deltaY = event.y - sY

                trX += deltaX
                trY += deltaY

                sX = event.x
                sY = event.y

                if (bitmapPortrait != null) {
                    // Keeps the pivot on the portrait's centre. Example: trX 100 and portrait
                    // width 400 give centerX 300.
                    centerX = trX + bitmapPortrait!!.width / 2f
                    centerY = trY + bitmapPortrait!!.height / 2f
                }
            } else {
                matrixDraw.postTranslate(dx, dy)
                matrixPortrait.postTranslate(dx, dy)

                val deltaX = event.x - sX
                val deltaY = event.y - sY

                trX += deltaX
                trY += deltaY

                sX = event.x
                sY = event.y

                if (bitmapPortrait != null) {
                    centerX = trX + bitmapPortrait!!.width / 2f
                    centerY = trY + bitmapPortrait!!.height / 2f
                }
            }
        }

        if (modeView == ZOOM) {
            val newDist = ZoomImageUtil.spacing(event)
            if (newDist > 10f) {

                matrixDraw.set(savedMatrix)
                matrixOrigin.set(saveMatrixOrigin)
                matrixPortrait.set(savedPortrait)

                // Ratio of the current finger spacing to the starting spacing. Example: 300 / 200
                // gives 1.5. matrixDraw stays at its restored, unscaled snapshot.
                val scale = (newDist / oldDist)

                // tab_default scales only the portrait; other tabs also scale the image about the
                // same pivot.
                if(stateTab =="tab_default"){
                    matrixPortrait.postScale(scale, scale, centerX, centerY)
                } else {
                    matrixOrigin.postScale(scale, scale, centerX, centerY)
                    matrixPortrait.postScale(scale, scale, centerX, centerY)
                }
            }
            if (lastEvent != null && event.pointerCount >= 2) {
                newRot = ZoomImageUtil.rotation(event)
                // The angle change since the second finger went down, applied to the portrait only
                // in tab_default.
                val r = (newRot - d)
                if(stateTab =="tab_default"){
                    matrixPortrait.postRotate(r, centerX, centerY)
                }
            }
        }
    }

    companion object {
        const val LIMIT_ZOOM_OUT = 0.1f
        /**
         * Values for modeView.
         */
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2

    }

    /**
     * Replaces any previous listener.
     */
    fun setPortraitListener(callback: PortraitInterface) {
        portraitInterface = callback
    }
}
