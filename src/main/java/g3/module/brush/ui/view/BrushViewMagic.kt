/*
 * Hosts an image-painting panel: it inflates a layout holding a BrushView canvas, a list of brush
 * styles, a color row, a size seek bar and undo, redo, back and save buttons, and wires them
 * together. createBrush must be called with the source bitmap before the panel is used; it clears
 * the canvas, sets up each control, starts loading brush data and sizes the canvas once its
 * container has been laid out. Picking a brush loads that brush's first image URL through Glide,
 * then pushes the stroke width, icon and color mode into the BrushView and shows or hides the
 * color row. Saving draws the painted layer over the source bitmap and hands the result to
 * BrushMagicListener.
 */
package g3.module.brush.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator

import g3.module.brush.R
import g3.module.brush.adapter.BrushAdapter
import g3.module.brush.adapter.ColorAdapterBrush
import g3.module.brush.data.entities.BrushData
import g3.module.brush.data.remote.repository.BrushFactory
import g3.module.brush.ui.customview.BitmapUtils
import g3.module.brush.ui.customview.BrushSwitchViewText
import g3.module.brush.ui.customview.BrushView
import g3.module.brush.utils.UtilsViewBrush

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.layout_brush.view.*

class BrushViewMagic : FrameLayout, BrushView.BrushViewListener {
    private var adapterBrush: BrushAdapter? = null
    private var adapterColor: ColorAdapterBrush? = null
    // Shared with BrushAdapter, so loadDataJSon refills this same list in place and only needs to
    // notify the adapter.
    private var listBg = ArrayList<BrushData>()
    // Handed to BrushFactory so its subscriptions are collected in one container.
    private val compositeDisposable = CompositeDisposable()
    private var brushMagicListener: BrushMagicListener? = null
    // Set by createBrush and read with !! in saveFile, so saving before createBrush throws.
    private var bitmapOrigin: Bitmap? = null
    // Records whether the brush that last finished loading is a color brush.
    private var isColorBrush = false

    private var withDraw = 0
    private var heightDraw = 0

    // @JvmOverloads adds the two-argument constructor that layout inflation calls.
    @JvmOverloads
    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int = 0) : super(context, attributes, defStyleAttr)

    init {
        // With attachToRoot true, the layout's children become children of this FrameLayout, which
        // lets the synthetic view properties resolve.
        LayoutInflater.from(context).inflate(R.layout.layout_brush, this, true)
    }

    // The seek bar is set up before the brush adapter, so sbBrush.progress already holds its
    // default when a brush is picked. getMaxSize runs last because it only registers a layout
    // callback.
    fun createBrush(bitmap: Bitmap) {
        brushView.clearView()
        bitmapOrigin = bitmap
        rlProgress.visibility = View.VISIBLE
        createSeekBar()
        createAdapterBrush()
        brushView.setOnBrushListener(this)
        loadDataJSon()
        createAdapterColor()
        showImagePathView()
        checkStateBrush()
        listenerClick()
        getMaxSize(bitmap)
    }

    private fun getMaxSize(bitmap: Bitmap) {
        brushView.setBitmap(bitmap)

        val vto = rlDrawView!!.viewTreeObserver
        // The container reports zero width and height until layout, so sizing waits for the first
        // global layout pass.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val widthView = rlDrawView!!.width
                val heightView = rlDrawView!!.height
                // For example, a 1200x800 bitmap gives a ratio of 1.5, which BrushView gets
                // alongside the container size.
                val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()

                brushView.setSizeView(widthView.toFloat(), heightView.toFloat())
                brushView.setRatio(ratio)

                // Redraws after 300 ms and hides the spinner that createBrush showed.
                Handler().postDelayed({
                    brushView.invalidate()
                    rlProgress.visibility = View.GONE
                }, 300)
                // Removed after the first call so later layout passes do not reset the canvas
                // size.
                rlDrawView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    private fun listenerClick() {
        imgUndo.setOnClickListener {
            brushView.undoClick()
        }

        imgRedo.setOnClickListener {
            brushView.redoClick()
        }
        rlIconBrush?.setOnClickListener {
            print(1)
        }
        rlProgress?.setOnClickListener {
            print(1)
        }

        imgBack?.setOnClickListener {
            brushMagicListener?.onCloseBrush()
        }

        imgSave?.setOnClickListener {
            saveFile()
        }
    }

    // Shows the spinner, then builds a new ARGB_8888 bitmap the size of the source, draws the
    // source into it and draws the painted layer on top at 0,0.
    fun saveFile() {
        rlProgress?.visibility = View.VISIBLE
        var bitmap = brushView.getBitmap()
        val heightBitmapOrigin = bitmapOrigin!!.height
        // The painted layer is resized using the source's height and width, so the overlay lines
        // up with the source at the origin.
        bitmap = BitmapUtils.getResizedBitmap(bitmap, heightBitmapOrigin, bitmapOrigin!!.width)
        val bitmapFinal = Bitmap.createBitmap(bitmapOrigin!!.width, bitmapOrigin!!.height, Bitmap.Config.ARGB_8888)
        val tempCanvas = Canvas(bitmapFinal)
        tempCanvas.drawBitmap(bitmapOrigin!!, 0f, 0f, null)
        // If the painted layer is null, the saved bitmap is only a copy of the source.
        if (bitmap != null) tempCanvas.drawBitmap(bitmap, 0f, 0f, null)
        brushMagicListener?.onSaveBrush(bitmapFinal)
    }

    private fun checkStateBrush() {
        brushSwitchView?.setCallback(object : BrushSwitchViewText.IBrushSwithCallback {
            override fun onBrushSelected() {
                // The strings "brush" and "easer" are the values the rest of this class compares
                // stateView against.
                brushView.stateView = "brush"
            }

            override fun onEarseSelected() {
                brushView.stateView = "easer"
            }

        })
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        // Scales by densityDpi over 160. For example, at 480 dpi the factor is 3, so the 35 dp
        // used for the undo/redo slide becomes 105 px.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun createAdapterColor() {
        // A tap highlights the tapped color and sets it as the BrushView's paint color.
        adapterColor = ColorAdapterBrush { codeColor: String, position: Int ->
            adapterColor?.setItemPlayingPosition(position)
            brushView.setColor(codeColor)
            Log.d("LOC_VP", "color = $codeColor")
        }
        rcColor.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rcColor.adapter = adapterColor
    }

    private fun createAdapterBrush() {
        adapterBrush = BrushAdapter(listBg) { listUrl: ArrayList<String>, position: Int, isColor: Boolean ->
            onItemBrushClick(listUrl, position, isColor, brushView)
        }

        rcIConBrush.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rcIConBrush.adapter = adapterBrush
    }

    @SuppressLint("CheckResult")
    private fun onItemBrushClick(
        listUrl: ArrayList<String>,
        position: Int,
        isColor: Boolean,
        mgBrushView: BrushView
    ) {
        // Cancels any earlier load into imgSize, so a slow earlier brush image cannot finish after
        // a newer pick.
        Glide.with(context).clear(imgSize)
        // The brush is applied only once its first image has loaded at 200x200. If the load never
        // succeeds, the selection, width and mode stay as they were.
        Glide.with(context).asBitmap().load(listUrl[0]).override(200, 200).priority(Priority.HIGH).into(object :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                imgSize.setImageBitmap(resource)
                isColorBrush = isColor
                imgSize!!.visibility = View.VISIBLE
                adapterBrush?.checkBgPosition(position)
                // The current seek bar value becomes the stroke width, so a new brush keeps the
                // chosen size.
                mgBrushView.setStrokeWidth(sbBrush.progress)
                mgBrushView.setBitmapIcon(listUrl, isColor, sbBrush.progress)
                UtilsViewBrush.goneView(imgSize)
                // Picking a brush while erasing switches back to brush mode and keeps the switch
                // control in step.
                if (mgBrushView.stateView != "brush") {
                    brushSwitchView?.setBrushSelected()
                    mgBrushView.stateView = "brush"
                }
                if (isColor) {
                    UtilsViewBrush.showSize(rcColor)
                    // The visibility check makes the undo/redo row slide only when the color row
                    // actually changes state. Color brushes slide it from 35 dp down to 0, and
                    // other brushes slide it back to 35 dp.
                    if (rcColor.visibility != View.VISIBLE) {
                        rcColor.visibility = View.VISIBLE
                        ViewAnimator
                            .animate(rlUndoRedo)
                            .translationY(convertDpToPixel(35f, context), 0f)
                            .duration(100)
                            .start()
                    }
                } else {
                    if (rcColor.visibility != View.INVISIBLE) {
                        rcColor.visibility = View.INVISIBLE
                        ViewAnimator
                            .animate(rlUndoRedo)
                            .translationY(0f, convertDpToPixel(35f, context))
                            .duration(100)
                            .start()
                    }
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    private fun loadDataJSon() {
        // BrushFactory's result is posted to the UI thread before the list is touched. The cast
        // means this view must be created with an Activity context.
        BrushFactory(context, compositeDisposable) {
            var context = this.context
            (context as Activity).runOnUiThread {
                listBg.clear()
                listBg.addAll(it)
                adapterBrush?.notifyDataSetChanged()
                mgBrushProgressBarLoading.visibility = View.GONE
            }
        }.checkCache()
    }

    private fun showImagePathView() {
        // Hides the drawing while pressed so the original image shows through
        imgShowImageDefault.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    brushView.visibility = View.GONE
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    brushView.visibility = View.VISIBLE
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun createSeekBar() {
        // The maximum size is half the screen width in pixels, and the default is a quarter of
        // that. For example, a 1080 px screen gives a maximum of 540 and a starting value of 135.
        val maxProgress = (Resources.getSystem().displayMetrics.widthPixels / 2.0f).toInt()
        sbBrush.max = maxProgress
        sbBrush.progress = maxProgress / 4
        txtSize.text = "${sbBrush.progress}"
        sbBrush.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    var ratio = 1
                    // Clamps the preview size to at least 1 px. Since ratio is 1, the
                    // multiplication leaves the value unchanged.
                    val pr = if (progress < ratio) ratio else progress
                    // The eraser previews its size with viewSize, while the brush previews it with
                    // the brush icon in imgSize.
                    if (BrushView.stateView == "easer") {
                        viewSize!!.visibility = View.VISIBLE
                        val params = viewSize!!.layoutParams
                        params.width = pr * ratio
                        params.height = pr * ratio
                        viewSize!!.layoutParams = params
                    } else {
                        imgSize!!.visibility = View.VISIBLE
                        imgSize!!.layoutParams.width = pr * ratio
                        imgSize!!.layoutParams.height = pr * ratio

                    }
                    txtSize.text = "$progress"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // The stroke width is applied only when the drag ends; while dragging, only the
            // preview and the label change.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                UtilsViewBrush.goneSize(viewSize)
                UtilsViewBrush.goneView(imgSize)
                brushView.setStrokeWidth(seekBar.progress)
            }
        })
    }

    override fun undoSelected(isSelected: Boolean) {
        // Switches the undo icon between its normal and selected drawables as BrushView reports.
        UtilsViewBrush.setColorFilter(imgUndo, isSelected, context, R.drawable.ic_undo, R.drawable.ic_undo_select_brush)
    }

    override fun redoSelect(isSelected: Boolean) {
        UtilsViewBrush.setColorFilter(imgRedo, isSelected, context, R.drawable.ic_redo, R.drawable.ic_redo_select_brush)
    }

    override fun onProgress(isProgress: Boolean) {
    }

    // Lets BrushView resize the brush preview directly. The stateView argument is not consulted
    // here.
    override fun sizeImage(size: Int, stateView: String) {
        imgSize!!.layoutParams.width = size
        imgSize!!.layoutParams.height = size
    }

    fun setBrushListener(callback: BrushMagicListener) {
        brushMagicListener = callback
    }

    override fun onTouchView(isTouch: Boolean) {
    }

    // Receives the flattened result from saveFile and the back-button close request.
    interface BrushMagicListener {
        fun onSaveBrush(overlay: Bitmap)
        fun onCloseBrush()
    }
}
