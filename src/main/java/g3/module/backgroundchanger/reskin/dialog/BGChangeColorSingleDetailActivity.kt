/*
 * Shows a screen where the user picks one solid colour to sit behind a cut-out object bitmap, then
 * applies that colour. On view creation it reads a BgChangeColorModel and the current
 * ColorItemModel from the arguments and takes the origin and object bitmaps from
 * BackgroundChangerPresenterV2. It sizes the preview layers, then setData loads the item's
 * hueColor into the seekbars and the preview. The hue/saturation seekbars, the colour picker
 * dialog and the back/next arrows all repaint the background of ivBgChangeColorBg. Save reads that
 * background colour and composites it under the object on an io thread. The result goes to the
 * magic view's listener, and the screen pops itself. The inherited fields listData,
 * mCurrentPosition, mCurrentItem, bitmapOrigin and bitmapObject hold the state these steps share.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import codes.side.andcolorpicker.converter.setFromColorInt
import codes.side.andcolorpicker.converter.toColorInt
import codes.side.andcolorpicker.group.PickerGroup
import codes.side.andcolorpicker.group.registerPickers
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

import g3.dustscratchfilter.utils.BaseRx
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.callback.BgChangeFListener
import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBackgroundUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils
import g3.module.backgroundchanger.utils.OnSaveBitmap
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.list.data.entities.BgImageHorizontal

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.margaritov.preference.colorpicker.ColorPickerDialog

@Suppress("PrivatePropertyName")
class BGChangeColorSingleDetailActivity : BGChangeColorBaseActivity<ColorItemModel>() {

    private var bgChangeListener: BgChangeFListener? = null

    override val layoutId get() = R.layout.bg_change_layout_color_detail_single

    /**
     * Each argument is read in its own try block, so a missing or mistyped "LIST_DATA" does not
     * stop "DATA" from being read. On failure the field keeps its previous value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            parentData = requireArguments().getSerializable("LIST_DATA") as BgChangeColorModel
            parentData?.apply {
                // listData takes the model's colorList, and setData and the back/next arrows index
                // into that list by mCurrentPosition.
                listData = colorList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            mCurrentItem = requireArguments().getSerializable("DATA") as ColorItemModel
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Bitmaps are set before loadData so that setData sees both as non-null and refreshes the
        // arrows and the counter.
        setBitmap(BackgroundChangerPresenterV2.getInstance(requireContext())?.bitmapOrigin,
                BackgroundChangerPresenterV2.getInstance(requireContext())?.bitmapObject)
        loadData()
    }

    var onSaveBitmap: OnSaveBitmap? = null

    override fun initView() {

        // The title text is picked by locale: the Vietnamese string when BgChangeUtils reports a
        // Vietnamese locale, the English one otherwise.
        if (BgChangeUtils.isLocaleVn()) {
            requireView().findViewById<TextView>(R.id.bgchange_dialog_editor_tv_title)?.text = getString(R.string.txt_bgchange_single_color_vi)
        } else {
            requireView().findViewById<TextView>(R.id.bgchange_dialog_editor_tv_title)?.text = getString(R.string.txt_bgchange_single_color_en)
        }

        requireView().findViewById<FrameLayout>(R.id.bgchange_dialog_editor_layout_cancel)?.setOnClickListener { closeScreen() }

        // Save takes its colour from the preview's background drawable. Every colour change in
        // this class goes through setBackgroundColor, which leaves a ColorDrawable there. If
        // bitmapObject is null, nothing happens.
        requireView().findViewById<FrameLayout>(R.id.viewSave).setOnClickListener {
            val bgColor = requireView().findViewById<ImageView>(R.id.ivBgChangeColorBg).background
            (bgColor as ColorDrawable).let { colorCode ->

                bitmapObject?.let { bmpBg ->
                    setBitmapColorForSave(bmpBg, colorCode.color, ETypeButtonClick.EDIT)
                    // Leaves the click lambda right after starting the compositing job.
                    return@setOnClickListener
                }
            }
        }

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther((requireView().findViewById(R.id.ivBackView)!!), object : OnCustomClickListener {
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                // Back moves one step down the list, then refreshes arrow state, counter and
                // preview in that order. Example: position 2 of 5 becomes 1, and the counter shows
                // "2/5".
                mCurrentPosition--

                checkViewNextBack(requireView().findViewById(R.id.ivBackView)!!, requireView().findViewById(R.id.ivNextView)!!)
                listData?.apply {
                    changeTextNumber(mCurrentPosition, this.size)
                }
                setData(BGChangeType.TYPE_BLUR.ordinal, mCurrentPosition, listData?.get(mCurrentPosition))
            }
        })

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther((requireView().findViewById(R.id.ivNextView)!!), object : OnCustomClickListener {
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                // Next mirrors Back. Example: position 1 of 5 becomes 2, and the counter shows
                // "3/5".
                mCurrentPosition++
                checkViewNextBack(requireView().findViewById(R.id.ivBackView)!!, requireView().findViewById(R.id.ivNextView)!!)
                listData?.apply {
                    changeTextNumber(mCurrentPosition, this.size)
                }
                setData(BGChangeType.TYPE_BLUR.ordinal, mCurrentPosition, listData?.get(mCurrentPosition))
            }
        })

        initSeekbarColor()
    }

    /**
     * Builds an ARGB_8888 bitmap the size of the object, fills it with colorCode and draws the
     * object on top at the origin, so only the object's transparent pixels show the colour.
     * Example: a 1080x1440 object with red gives a 1080x1440 bitmap that is red wherever the
     * object has zero alpha. The work runs on the io scheduler and the result is delivered on the
     * main thread.
     */
    fun setBitmapColorForSave(bitmapObject: Bitmap, colorCode: Int, type: ETypeButtonClick) {
        val rx = BaseRx()
        rx.composite.add(Observable.create<Bitmap> { emitter ->
            val output = Bitmap.createBitmap(bitmapObject.width, bitmapObject.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()

            paint.color = colorCode
            canvas.drawRect(0F, 0F, bitmapObject.width.toFloat(), bitmapObject.height.toFloat(), paint)
            canvas.drawBitmap(bitmapObject, 0f, 0f, null)

            emitter.onNext(output)

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bitmapC ->
            requireActivity().runOnUiThread {
                // The presenter's view is cast to BGChangeMagicView. Its listener gets the
                // composited bitmap before this screen is popped from the back stack.
                val mvpView = BackgroundChangerPresenterV2.getInstance(requireContext()).getMvpView()
                (mvpView as BGChangeMagicView).listener?.onApplySingleColor(bitmapC)
                requireActivity().supportFragmentManager.popBackStack()
            }
        }, {
            // On error, type picks between the share and the editor path, and both are given an
            // empty path string.
            requireActivity().runOnUiThread {
                if (type == ETypeButtonClick.SHARE) {
                    onClickShare("")
                } else {
                    onClickEditor("")
                }
            }
        }))
    }

    /**
     * Created lazily by showPickColor and then reused for the lifetime of this screen.
     */
    private var mColorPickerDialog: ColorPickerDialog? = null

    private var mCurrentColor: Int = Color.GREEN

    /**
     * Only the first call builds the dialog, so the initial colour and the callback given on that
     * first call stay in use for every later show. The alpha slider is on, so a picked colour can
     * be translucent.
     */
    @Suppress("SameParameterValue")
    private fun showPickColor(colorInit: Int = Color.GREEN, afterChooseColor: (Int) -> Unit) {
        if (mColorPickerDialog == null) {
            mColorPickerDialog = ColorPickerDialog(context, colorInit)
            mColorPickerDialog!!.setHexValueEnabled(true)
            mColorPickerDialog!!.setAlphaSliderVisible(true)
            mColorPickerDialog!!.setOnColorChangedListener(object : ColorPickerDialog.OnColorChangedListener {
                override fun onColorChanged(color: Int) {
                    afterChooseColor.invoke(color)
                }
            })
        }

        mColorPickerDialog!!.show()
    }

    private var group: PickerGroup<IntegerHSLColor>? = null

    private fun initSeekbarColor() {
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther((requireView().findViewById(R.id.solidColorPickBgChange)!!), object : OnCustomClickListener {
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                // The picked colour goes straight to the preview background, which Save reads.
                // mCurrentColor is left unchanged here.
                showPickColor(mCurrentColor) { colorCode ->
                    requireView().findViewById<ImageView>(R.id.ivBgChangeColorBg)
                            ?.setBackgroundColor(colorCode)
                }
            }
        })

        // Registers the hue and saturation bars in one group so they share a single
        // IntegerHSLColor, and a change on either one reports the combined colour.
        group = PickerGroup<IntegerHSLColor>().apply {
            registerPickers(
                    requireView().findViewById<HSLColorPickerSeekBar>(R.id.seekbarColorHue)
                    , requireView().findViewById(R.id.seekbarColorSaturation)
            )
        }

        group!!.addListener(object : HSLColorPickerSeekBar.DefaultOnColorPickListener() {
            @SuppressLint("SetTextI18n")
            override fun onColorChanged(picker: ColorSeekBar<IntegerHSLColor>, color: IntegerHSLColor, value: Int) {
                // Matches the reporting picker against the two bar views and writes its raw value
                // into that bar's label.
                when (picker) {
                    requireView().findViewById<HSLColorPickerSeekBar>(R.id.seekbarColorHue) -> {
                        requireView().findViewById<TextView>(R.id.tvHueValue)?.text = "$value"
                    }
                    requireView().findViewById<HSLColorPickerSeekBar>(R.id.seekbarColorSaturation) -> {
                        requireView().findViewById<TextView>(R.id.tvSatutionValue)?.text = "$value"
                    }
                }
                // Every seekbar change recomputes mCurrentColor from the HSL colour and repaints
                // the preview, so Save uses the latest slider colour.
                mCurrentColor = color.toColorInt()
                requireView().findViewById<ImageView>(R.id.ivBgChangeColorBg)
                        ?.setBackgroundColor(mCurrentColor)

            }
        })

    }

    /**
     * Uses mCurrentPosition and the mCurrentItem read from the arguments.
     */
    private fun loadData() {
        setData(BGChangeType.TYPE_BLUR.ordinal, mCurrentPosition, this.mCurrentItem)
    }

    /**
     * Sets prevStatusLike from the item's isLiked only when the item's class matches the given
     * type: BgImageHorizontal for background, DataDetailEmoji for emoji, BgImage for blur or
     * filter.
     */
    private fun <T> initDialog(type: Int, position: Int = -1, item: T) {
        if (BGChangeType.TYPE_BACKGROUND.ordinal == type && item is BgImageHorizontal) {
            prevStatusLike = item.isLiked
        }
        if (BGChangeType.TYPE_EMOJI.ordinal == type && item is DataDetailEmoji) {
            prevStatusLike = item.isLiked
        }
        if (BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) {
            if (item is BgImage) {
                prevStatusLike = item.isLiked
            }
        }
    }

    /**
     * mCurrentItem is replaced with the list entry at position, not with the item argument, and
     * becomes null when listData is null. A ColorItemModel item drives both the seekbar group and
     * the preview colour from its hueColor.
     */
    fun <T> setData(type: Int, position: Int = -1, item: T) {
        this.mCurrentItem = this.listData?.get(position)

        if (item is ColorItemModel) {
            group?.apply {
                setColor(IntegerHSLColor().apply { setFromColorInt(item.hueColor) })
            }
        }

        if (item is ColorItemModel) {
            mCurrentColor = item.hueColor
            requireView().findViewById<ImageView>(R.id.ivBgChangeColorBg)?.setBackgroundColor(mCurrentColor)
        }

        initDialog(type, position, item)

        // Arrows and counter are refreshed only once both bitmaps are present.
        if (bitmapOrigin != null && bitmapObject != null) {
            checkViewNextBack(requireView().findViewById(R.id.ivBackView)!!, requireView().findViewById(R.id.ivNextView)!!)

            listData?.apply {
                changeTextNumber(mCurrentPosition, this.size)
            }
        }

        // Pressing the preview shows the original photo in place of the composed view for
        // comparison. Lifting the finger, or moving outside the view's bounds, swaps them back.
        requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.setOnTouchListener(object : View.OnTouchListener {
            private var rect: Rect? = null

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Bounds are taken in the parent's coordinates, so event x/y, which are
                    // relative to v, get v.left and v.top added before the check. Example: with v
                    // at (0,100)-(1080,1540), a touch at event y = -20 gives y = 80, which is
                    // outside and restores the composed view.
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                    requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.GONE
                } else {
                    rect?.apply {
                        if (!this.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) {
                            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility = View.GONE
                            requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.VISIBLE
                            // Returning false here stops reporting this gesture as handled once it
                            // leaves the bounds.
                            return false
                        }
                    }
                    if (event.action == MotionEvent.ACTION_UP) {
                        requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility = View.GONE
                        requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.VISIBLE
                    }
                }
                return true
            }
        })
    }

    /**
     * Position is zero-based and is shown one-based. Example: position 0 with 12 items shows
     * "1/12".
     */
    fun changeTextNumber(position: Int, total: Int) {
        requireView().findViewById<TextView>(R.id.txtNumber)?.text = "${(position + 1)}/$total"
    }

    fun setBgChangeListener(callback: BgChangeFListener) {
        this.bgChangeListener = callback
    }

    /**
     * Draws the origin, scaled to the object's width with its aspect ratio kept, then tiles the
     * emoji at half that width, two per row. The object is drawn last. Example: object width 1000
     * and origin 2000x3000 give 1000x1500. A 200x100 emoji becomes 500x250, and ceil(1500/250) = 6
     * rows are drawn. The bitmapOrigin field is replaced by the resized copy.
     */
    private fun saveImageBitmapOriginEmoji(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null && BgEmojiUtils.emoji != null) {
            val mBitmapSave = Bitmap.createBitmap(bitmapObject!!.width, bitmapObject!!.height, bitmapConfig(bitmapObject!!))
            val canvas = Canvas(mBitmapSave)
            val nw = bitmapObject!!.width
            val nh = (bitmapOrigin!!.height * nw) / bitmapOrigin!!.width
            // Integer division truncates nh. Example: origin 1333x1000 at width 1000 gives 750.
            bitmapOrigin = BgChangeUtils.getResizedBitmap(bitmapOrigin, nh, nw)
            canvas.drawBitmap(bitmapOrigin!!, 0f, 0f, null)

            val w = bitmapOrigin!!.width
            val h = bitmapOrigin!!.height
            val with = w / 2
            val height = (BgEmojiUtils.emoji!!.height * with) / BgEmojiUtils.emoji!!.width
            val bitmapEmoji: Bitmap? = BgChangeUtils.getResizedBitmap(BgEmojiUtils.emoji, height, with)

            // Tile the emoji two per row down the whole image height
            val temp = Math.ceil(h / height.toDouble()).toInt()
            for (i in 0 until temp) {
                for (j in 0..1) {
                    val moveX = (j * with).toFloat()
                    val moveY = (height * i).toFloat()
                    if (bitmapEmoji != null) {
                        canvas.drawBitmap(bitmapEmoji, moveX, moveY, Paint())
                    }
                }
            }
            canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)

            return mBitmapSave
        }
        return null
    }

    /**
     * Stretches the blur background to exactly the object's size, ignoring aspect, and draws the
     * object over it.
     */
    private fun saveImageBitmapOriginBlur(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null && BgBlurUtils.bitmapBackground != null) {
            val mBitmapBackground = BgChangeUtils.getResizedBitmap(BgBlurUtils.bitmapBackground, bitmapObject!!.height, bitmapObject!!.width)
            val mBitmapSave = Bitmap.createBitmap(bitmapObject!!.width, bitmapObject!!.height, bitmapConfig(bitmapObject!!))
            val canvas = Canvas(mBitmapSave)
            canvas.drawBitmap(mBitmapBackground!!, 0f, 0f, null)
            canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)
            return mBitmapSave
        }
        return null
    }

    /**
     * Scales the background to cover the object, then crops its centre. Example: object 1000x1500
     * and background 800x600 give w = 1000 and h = 750, which is below 1500. So w = 1500/750*1000
     * = 2000 and h = 1500, and the crop starts at x = 500, y = 0.
     */
    private fun saveImageBitmapOriginBackground(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null) {
            val mBitmapBackground = BgBackgroundUtils.bitmapBackground
            if (mBitmapBackground != null) {
                var w = 1f * bitmapObject!!.width
                var h = 1f * mBitmapBackground.height * ((1f * bitmapObject!!.width) / mBitmapBackground.width)
                if (h < bitmapObject!!.height) {
                    w = ((1f * bitmapObject!!.height) / h) * w
                    h = 1f * bitmapObject!!.height
                }
                val bitmap = Bitmap.createScaledBitmap(mBitmapBackground, w.toInt(), h.toInt(), true)
                // screenX is halved at the crop call while screenY is halved here, so both offsets
                // centre the crop.
                val screenX = (w - bitmapObject!!.width).toInt()
                val screenY = ((h - bitmapObject!!.height) / 2).toInt()
                val output = Bitmap.createBitmap(bitmap, screenX / 2, screenY, bitmapObject!!.width, bitmapObject!!.height)

                val mBitmapSave = Bitmap.createBitmap(bitmapObject!!.width, bitmapObject!!.height, bitmapConfig(bitmapObject!!))
                val canvas = Canvas(mBitmapSave)
                canvas.drawBitmap(output, 0f, 0f, null)
                canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)
                return mBitmapSave
            }
        }
        return null
    }

    private fun onClickShare(str: String) {
        shareImage(str)
    }

    /**
     * An empty path shows an error toast. Otherwise an Intent is built carrying the path and the
     * share click type.
     */
    private fun shareImage(mFilePath: String) {
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(requireContext(), "Share image error", Toast.LENGTH_SHORT).show()
        } else {
            Intent().apply {
                putExtra("BGCHANGE_PATH_SHARE", mFilePath)
                putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_SHARE")
            }
        }
    }

    /**
     * Builds an Intent carrying the given path and the editor click type.
     */
    private fun onClickEditor(str: String) {

        Intent().apply {
            putExtra("BGCHANGE_PATH_SHARE", str)
            putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_EDITOR")
        }
    }

    /**
     * Fits the origin bitmap into the screen width and the measured height of viewDisplayImage,
     * keeping its aspect ratio. The three stacked image views get the same size so the layers line
     * up.
     */
    private fun setSizeDialog() {
        if (bitmapOrigin != null) {
            val screenWidth = (Resources.getSystem().displayMetrics.widthPixels).toFloat()

            requireView().findViewById<FrameLayout>(R.id.viewDisplayImage)?.apply {
                // Posted so the container has been measured before measuredHeight is read.
                this.post {
                    var w = screenWidth
                    var h = (requireView().findViewById<FrameLayout>(R.id.viewDisplayImage)!!.measuredHeight.toFloat())

                    val rw = (w / bitmapOrigin!!.width.toFloat())
                    val nHeight = bitmapOrigin!!.height * rw

                    // Example: screen 1080, container 1200, origin 2000x3000. rw = 0.54 and
                    // nHeight = 1620 > 1200, so w = 1080*1200/1620 = 800 and h = 1200.
                    if (nHeight > h) {
                        w = w * (h / nHeight)
                    } else {
                        h = nHeight
                    }

                    requireView().findViewById<ImageView>(R.id.ivBgChangeColorBg).layoutParams.apply {
                        this.width = w.toInt()
                        this.height = h.toInt()
                    }

                    requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.apply {
                        this.width = w.toInt()
                        this.height = h.toInt()
                    }
                    bitmapOrigin?.apply {
                        requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.setImageBitmap(bitmapOrigin)
                    }

                    requireView().findViewById<ImageView>(R.id.ivBgChangeObject).layoutParams.apply {
                        this.width = w.toInt()
                        this.height = h.toInt()
                    }
                    bitmapObject?.apply {
                        requireView().findViewById<ImageView>(R.id.ivBgChangeObject)?.setImageBitmap(bitmapObject)
                    }
                }
            }
        }
    }

    /**
     * Stores both bitmaps and then sizes the preview. The sizing step is skipped when bitmapOrigin
     * is null.
     */
    fun setBitmap(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
        this.bitmapOrigin = bitmapOrigin
        setSizeDialog()
    }

    private val TAG = "BGChangeColorSingleDetailActivity: "

    /**
     * Picks the target of setBitmapColorForSave's error path: SHARE goes to share, and any other
     * value goes to the editor.
     */
    enum class ETypeButtonClick {
        SHARE, EDIT
    }


}
