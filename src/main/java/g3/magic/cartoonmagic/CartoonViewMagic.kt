/*
 * Shows a cartoon-styled version of an image and lets the user blend it over the original.
 * setBitmap pads the image onto a transparent square and runs a TensorFlow Lite model on that
 * square in a coroutine on the IO dispatcher. It then crops the model output back to the original
 * aspect ratio, using ratios saved before inference. The crop becomes bitmapSuccess. Each seek bar
 * change or mode selection redraws bitmapResult: the original, resized to match, with the cartoon
 * drawn over it through the chosen PorterDuff mode at the chosen opacity. The apply button hands
 * the result to the listener.
 */
package g3.magic.cartoonmagic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.magic.R
import g3.magic.cartoonmagic.adapter.CartoonMagicModeAdapter
import g3.magic.cartoonmagic.callback.ICartoonListener
import g3.magic.cartoonmagic.callback.IModeCartoonListener
import g3.magic.cartoonmagic.mode.CartoonConfigMode
import g3.module.cartoonmodule.utils.BitmapUtils as BitmapCartoonUtils
import g3.magic.ml.WhiteboxCartoonGanDr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.tensorflow.lite.support.image.TensorImage

/**
 * attrs is non-null, so the view can only be built with an attribute set, as when it is inflated
 * from a layout file.
 */
class CartoonViewMagic @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var cartoonConfigMode: CartoonConfigMode
    private var bitmapCartoon: Bitmap? = null

    /**
     * The unpadded input, kept so it can later be resized to the cartoon's size for blending.
     */
    private var bitmapReal: Bitmap? = null
    /**
     * The cropped model output. It stays null until inference finishes, and while it is null, seek
     * bar and mode changes draw nothing.
     */
    private var bitmapSuccess: Bitmap? = null
    private var bitmapResult: Bitmap? = null
    /**
     * bitmapReal resized to bitmapSuccess's dimensions. It is built lazily once per image and
     * reset by clearCaches.
     */
    private var bitmapOrigin: Bitmap? = null
    /**
     * Ratios of the original to the padded square. For example, a 400x300 image padded to 400x400
     * gives 1.0 and 0.75.
     */
    private var ratioWidthDefault = 0f
    private var ratioHeightDefault = 0f
    private val paintOrigin = Paint()
    private var modeAdapter: CartoonMagicModeAdapter? = null

    private val parentJob = Job()
    private var inferenceJob: Job? = null
    private var modelType: Int = 0
    /**
     * Coroutines launched here run on the main thread unless told otherwise, and all of them share
     * parentJob as their parent.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)
    /**
     * Size of the last non-null bitmap given to setBitmap, passed to the resize done on apply.
     */
    private var widthBitmapRoot: Int = 0
    private var heightBitmapRoot: Int = 0
    init {
        // The layout must be inflated before listener(), because listener() looks up child views
        // by id.
        LayoutInflater.from(context).inflate(R.layout.layout_cartoon_magic, this, true)
        listener()
    }

    private fun listener() {
        findViewById<ImageView>(R.id.ivApply).setOnClickListener {
            // Prefers the blended result, then the plain cartoon. If neither exists yet, onApply
            // receives null.
            if (bitmapResult != null) {
                bitmapResult = BitmapCartoonUtils.getResizedBitmap(bitmapResult, this@CartoonViewMagic.heightBitmapRoot, this@CartoonViewMagic.widthBitmapRoot)
            } else if (bitmapSuccess != null) {
                bitmapResult = BitmapCartoonUtils.getResizedBitmap(bitmapSuccess, this@CartoonViewMagic.heightBitmapRoot, this@CartoonViewMagic.widthBitmapRoot);
            }
            cartoonListener?.onApply(bitmapResult)
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            cartoonListener?.onClose()
        }
        findViewById<ImageView>(R.id.imgCartoonSuccess).setOnClickListener {}
        initSeekbar()
    }
    /**
     * Rebuilds bitmapResult from two layers: the resized original as the opaque destination, then
     * the cartoon drawn as the source with the current mode and the given opacity (0 to 100).
     */
    fun processCartoonViewWithOpacityAndMode(opacityValue: Int) {
        if (bitmapSuccess != null) {
            if (bitmapOrigin == null) {
                bitmapOrigin = BitmapCartoonUtils.getResizedBitmap(bitmapReal, bitmapSuccess!!.height, bitmapSuccess!!.width)
            }
            // Stores the opacity under the current mode, so that selecting that mode again can
            // restore it.
            cartoonConfigMode.setProgressValue(opacityValue, mCurrentMode)
            setValueTextViewSeekbarOpacity(opacityValue)
            bitmapResult =
                Bitmap.createBitmap(bitmapSuccess!!.width, bitmapSuccess!!.height, bitmapSuccess!!.config)
            val canvas: Canvas? = bitmapResult?.let { Canvas(it) }
            paintOrigin.reset()
            paintOrigin.alpha = 255
            if (bitmapOrigin != null && canvas != null)
                // A null paint draws the original fully opaque, giving the xfermode a destination
                // to combine with.
                canvas.drawBitmap(bitmapOrigin!!, 0f, 0f, null);

            paintOrigin.setXfermode(PorterDuffXfermode(mCurrentMode));
            // Integer math scales percent to alpha. For example, 50 gives 50*255/100 = 127, and
            // 100 gives 255.
            paintOrigin.alpha = (opacityValue * 255 / 100)
            if (bitmapSuccess != null && canvas != null)
                canvas.drawBitmap(bitmapSuccess!!, 0f, 0f, paintOrigin)

            findViewById<ImageView>(R.id.imgCartoonSuccess).setImageBitmap(bitmapResult)
        }

    }



    private fun createBitmapSquareAndMakeItCenter(bitmap: Bitmap?) {
        if (bitmap != null) {
            val mBitmapSquare = getBitmapSquare(bitmap)
            mBitmapSquare.eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(mBitmapSquare)
            val matrix = Matrix()
            matrix.setTranslate(
                mBitmapSquare.width / 2f - bitmap.width / 2f,
                mBitmapSquare.height / 2f - bitmap.height / 2f
            )
            val paint = Paint()
            canvas.drawBitmap(bitmap, matrix, paint)

        }
    }

    private var mCurrentMode = PorterDuff.Mode.SRC_OVER

    private var cartoonListener: ICartoonListener? = null


    /**
     * Cancelling the previous job keeps an older inference from calling updateUI over the new
     * image. A null bitmap only clears state, hides the spinner and resets the mode list; no
     * inference starts.
     */
    fun setBitmap(bitmap: Bitmap?) {
        clearCaches()
        inferenceJob?.cancel()
        if (bitmap != null) showLoading() else hideLoading()
        findViewById<ImageView>(R.id.imgCartoonSuccess).setImageBitmap(null)
        if (bitmap != null) {
            widthBitmapRoot = bitmap.width
            heightBitmapRoot = bitmap.height
            mapBitmapToSquare(bitmap)
        }
        // Runs for null input too. The fresh CartoonConfigMode drops the stored opacity of every
        // mode, and the mode returns to SRC_OVER.
        initView()
    }

    // The editor's crop step hands the cropped bitmap over under this name.
    fun setBitmapOrigin(bitmap: Bitmap) = setBitmap(bitmap)

    private fun setValueTextViewSeekbarOpacity(progress: Int) {
        findViewById<TextView>(R.id.txtOpacityValueCartoon).text = progress.toString()
    }

    private fun initView() {
        cartoonConfigMode = CartoonConfigMode()
        mCurrentMode = PorterDuff.Mode.SRC_OVER
        initListMode()
    }


    private fun initSeekbar() {
        // Guards against a layout that has no seek bar; in that case opacity changes are never
        // wired.
        if (findViewById<SeekBar>(R.id.sbAlphaStyleCartoon) != null) {
            findViewById<SeekBar>(R.id.sbAlphaStyleCartoon).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Also fires for programmatic changes, such as the progress set when a mode is
                    // selected, so the image is redrawn then as well.
                    processCartoonViewWithOpacityAndMode(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}

            })
        }
    }

    private fun initListMode() {
        modeAdapter = CartoonMagicModeAdapter(context)
        findViewById<RecyclerView>(R.id.rvMode).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvMode).adapter = modeAdapter
        modeAdapter?.listener = (object : IModeCartoonListener {
            override fun onSelectMode(mode: PorterDuff.Mode, position: Int) {
                modeAdapter?.setCurrentPosition(position)
                findViewById<RecyclerView>(R.id.rvMode).scrollToPosition(position)
                mCurrentMode = mode
                val progressNew = cartoonConfigMode.getProgressByMode(mCurrentMode)
                val progressDefault = cartoonConfigMode.getProgressValueDefault(mCurrentMode)
                // Moves the seek bar only when this mode's stored value differs from its default;
                // otherwise the bar keeps its current position. Moving the bar already triggers a
                // redraw through onProgressChanged, and the next lines redraw once more.
                if (progressDefault != progressNew) {
                    findViewById<SeekBar>(R.id.sbAlphaStyleCartoon).progress = progressNew
                }
                val valueProgress = findViewById<SeekBar>(R.id.sbAlphaStyleCartoon).progress
                processCartoonViewWithOpacityAndMode(valueProgress)
            }
        })
    }


    /**
     * bitmapCartoon must already be set by mapBitmapToSquare. await suspends on the main thread
     * without blocking it, so updateUI runs on the main thread.
     */
    private fun createView() {
        inferenceJob = coroutineScope.launch(Dispatchers.Main) {
            val bitmap = bitmapCartoon!!
            val (out, inferenceTime) = getOutputAsync(bitmap).await()
            updateUI(out, inferenceTime)
        }
    }

    /**
     * Centres the image on a transparent square. For example, 400x300 becomes 400x400, translated
     * by (0, 50), leaving 50-pixel transparent bands above and below.
     */
    private fun mapBitmapToSquare(bitmap: Bitmap) {
        bitmapReal = bitmap
        val bitmapSquare = getBitmapSquare(bitmap)
        bitmapSquare.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmapSquare)
        val matrix = Matrix()
        matrix.setTranslate(
            bitmapSquare.width / 2f - bitmap.width / 2f,
            bitmapSquare.height / 2f - bitmap.height / 2f
        )
        val paint = Paint()
        canvas.drawBitmap(bitmap, matrix, paint)
        bitmapCartoon = bitmapSquare
        getRatioBitmap(bitmap)
        createView()
    }

    /**
     * The side of the square is the larger of the two dimensions. ARGB_8888 keeps the padding
     * transparent.
     */
    private fun getBitmapSquare(bitmap: Bitmap): Bitmap {
        return if (bitmap.width > bitmap.height) {
            Bitmap.createBitmap(bitmap.width, bitmap.width, Bitmap.Config.ARGB_8888)
        } else Bitmap.createBitmap(bitmap.height, bitmap.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Must run after bitmapCartoon is assigned, since it divides by the square's size.
     */
    private fun getRatioBitmap(bitmap: Bitmap) {
        ratioWidthDefault = bitmap.width.toFloat() / bitmapCartoon!!.width
        ratioHeightDefault = bitmap.height.toFloat() / bitmapCartoon!!.height
    }


    /**
     * Applies the saved ratios to the output's own size, so the crop does not depend on the
     * model's output size matching the input. For example, a 256x256 output with ratios 1.0 and
     * 0.75 yields 256x192 starting at (0, 32).
     */
    private fun cropBitmapOut(outputBitmap: Bitmap): Bitmap {
        val realWith = outputBitmap.width * ratioWidthDefault
        val realHeight = outputBitmap.height * ratioHeightDefault
        val bitmap = Bitmap.createBitmap(
            outputBitmap,
            (outputBitmap.getWidth() / 2f - realWith / 2f).toInt(),
            (outputBitmap.getHeight() / 2f - realHeight / 2f).toInt(),
            realWith.toInt(),
            realHeight.toInt()
        )
        return bitmap
    }

    private fun updateUI(outputBitmap: Bitmap?, inferenceTime: Long) {
        // A null output also clears bitmapSuccess, which disables blending until the next image is
        // processed.
        bitmapSuccess = outputBitmap?.let { cropBitmapOut(it) }
        findViewById<ImageView>(R.id.imgCartoonSuccess).setImageBitmap(bitmapSuccess)
        hideLoading()
    }


    private fun getOutputAsync(bitmap: Bitmap): Deferred<Pair<Bitmap, Long>> {
        // Runs on the IO dispatcher so that model loading and inference stay off the main thread.
        return coroutineScope.async(Dispatchers.IO) {
            val image = TensorImage.fromBitmap(bitmap)

            var startTime: Long

            startTime = SystemClock.uptimeMillis()
            val result = when (modelType) {
                0 -> {
                    inferenceWithDrModel(image)
                }

                else -> {
                    inferenceWithDrModel(image)
                }
            }

            // Elapsed uptime in milliseconds, covering only the model call and not the bitmap
            // conversion.
            val inferenceTime = SystemClock.uptimeMillis() - startTime

            val output = result.bitmap
            Pair(output, inferenceTime)
        }
    }

    private fun inferenceWithDrModel(sourceImage: TensorImage): TensorImage {
        // A model instance is created and closed on every call. The cartoonized image is taken
        // from the outputs before close() is called.
        val model = WhiteboxCartoonGanDr.newInstance(this.context)

        val outputs = model.process(sourceImage)
        val cartoonizedImage = outputs.cartoonizedImageAsTensorImage

        model.close()
        return cartoonizedImage
    }

    private fun showLoading() {
        findViewById<RelativeLayout>(R.id.viewProgress)?.visibility = View.VISIBLE

    }

    private fun hideLoading() {
        findViewById<RelativeLayout>(R.id.viewProgress)?.visibility = View.GONE

    }

    fun setCartoonListener(callback: ICartoonListener) {
        this.cartoonListener = callback
    }

    /**
     * Drops the derived bitmaps, so the next blend recomputes bitmapOrigin and a stale cartoon
     * cannot be applied. bitmapReal and the root size are left unchanged.
     */
    fun clearCaches() {
        bitmapResult = null
        bitmapOrigin = null
        bitmapCartoon = null
        bitmapSuccess = null
    }
}
