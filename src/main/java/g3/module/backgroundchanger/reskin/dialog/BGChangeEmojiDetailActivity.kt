/*
 * Shows one emoji from a shared list tiled over the user's photo, lets the user step through the
 * list, and on save flattens the photo, the emoji layer and the object bitmap into one bitmap.
 * Start-up reads position and type from the arguments, takes the list from
 * BackgroundChangerPresenterV2, and builds the views and the horizontal list. setBitmap then
 * stores the two bitmaps, and setData renders the chosen item. Render state lives in the mCurrent*
 * fields. The loaded emoji bitmap goes into BgEmojiUtils.emoji, where the save path reads it back.
 * Arrows, list taps and seek bars all feed setData, and save hands the result to the presenter's
 * view listener before popping the fragment.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.model.DataEditModel
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.customview.CustomBGEmojiView
import g3.module.backgroundchanger.reskin.dialog.adapter.BGChangeSlideListAdapter
import g3.module.backgroundchanger.reskin.event.BGChangeUpdateItemCateEvent
import g3.module.backgroundchanger.reskin.event.WatchVideoEventUpdate
import g3.module.backgroundchanger.reskin.fragment.BgChangeEmojiTabFragment
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils
import g3.module.backgroundchanger.utils.OnSaveBitmap
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.list.data.entities.BgImageHorizontal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A Fragment hosted on the activity's back stack; it pops itself when the list is empty, on back,
 * on cancel and after a successful save.
 */
class BGChangeEmojiDetailActivity : Fragment(R.layout.activity_b_g_change_emoji_detail) {
    /**
     * The save button passes EDIT to saveImage.
     */
    enum class ETypeButtonClick {
        SHARE,
        EDIT
    }

    /**
     * Replaced in onViewCreated by the presenter's shared list, and mCurrentPosition indexes into
     * it. The arrows keep the index within 0..size-1.
     */
    private var listData: MutableList<DataDetailEmoji> = mutableListOf()
    private var detailListEmojiAdapter: BGChangeSlideListAdapter<DataDetailEmoji>? = null
    /**
     * Typed Any? because setData is generic. The seek bars re-render the current item by passing
     * this value back in.
     */
    private var mCurrentItem: Any? = null
    /**
     * Full-size photo taken from the presenter. setData draws only when this and bitmapObject are
     * both non-null, and the save path needs both as well.
     */
    private var bitmapOrigin: Bitmap? = null
    /**
     * Drawn last during save, on top of the emoji layer. Its width and height set the size of the
     * saved bitmap.
     */
    private var bitmapObject: Bitmap? = null
    var onSaveBitmap: OnSaveBitmap? = null
    /**
     * Stays -1 only if reading the arguments throws. A missing key falls back to 0 instead.
     */
    private var mCurrentPosition = -1
    private var mCurrentType = -1
    /**
     * Size slider value. drawEmoji maps 50 to a scale of 1, so the tiles start at the preview's
     * proportion.
     */
    private var mCurrentSize = 50
    /**
     * Degrees passed to canvas.rotate when saving, and to tileChange in the preview.
     */
    private var mCurrentRotate = 0
    /**
     * Paint alpha, where 255 is fully opaque and 0 is invisible.
     */
    private var mCurrentAlpha = 255

    /**
     * Argument keys read in onViewCreated.
     */
    companion object {
        const val POSITION = "POSITION"
        const val TYPE = "TYPE"
    }

    /**
     * Each argument read has its own try. If there is no arguments bundle, requireArguments throws
     * and the field keeps -1. Later, listData[-1] throws inside the second try, so the bitmaps and
     * preview are skipped while the list still shows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            mCurrentPosition = requireArguments().getInt(POSITION, 0)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        try {
            mCurrentType = requireArguments().getInt(TYPE, 0)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // Assigns the presenter's list object itself, so edits to it are seen on both sides.
        listData = BackgroundChangerPresenterV2.listBgEmoji
        if (listData.isNotEmpty()) {
            // initRecyclerView must run before updateDataEmoji, because updateDataEmoji only
            // pushes data into an adapter that already exists.
            initView()
            initRecyclerView()
            updateDataEmoji(listData)
            try {
                // A position outside the list throws here, which skips setBitmap and setData
                // below.
                mCurrentItem = listData[mCurrentPosition]
                // setBitmap must come before setData, because setData only draws once both bitmaps
                // are set.
                setBitmap(
                    BackgroundChangerPresenterV2.getInstance(requireContext()).bitmapOrigin,
                    BackgroundChangerPresenterV2.getInstance(requireContext()).bitmapObject
                )
                setData(mCurrentType, mCurrentPosition, mCurrentItem)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            // Nothing to show, so the fragment removes itself right away.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate with this fragment as lifecycle owner ties the callback to the
        // fragment's lifecycle.
        initOnBack()
    }

    private fun initOnBack() {
        // Enabled from the start, so back pops the fragment instead of running the activity's
        // default handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Writes the list back to the presenter and asks the presenter to refresh each item's liked
     * state under the emoji type ordinal. It then gives the adapter the presenter's scaled bitmaps
     * together with the list.
     */
    private fun updateDataEmoji(listEmoji: MutableList<DataDetailEmoji>) {
        BackgroundChangerPresenterV2.listBgEmoji = listEmoji
        listEmoji.forEach { dataEmoji ->
            BackgroundChangerPresenterV2.getInstance(requireContext())
                .checkItemIsLiked(BGChangeType.TYPE_EMOJI.ordinal, dataEmoji)
        }
        // If the adapter has not been created yet, this block is skipped, but the like checks
        // above still run.
        detailListEmojiAdapter?.apply {
            bitmapOrigin = BackgroundChangerPresenterV2.getInstance(requireContext()).bitmapOriginScale
            bitmapObject = BackgroundChangerPresenterV2.getInstance(requireContext()).bitmapObjectScale
            updateData(listEmoji)
        }
    }

    /**
     * Highlights the item in the adapter and scrolls the horizontal list so the item is in view.
     */
    private fun selectItemList(mPosition: Int) {
        detailListEmojiAdapter?.setCurrentPosition(mPosition)
        requireView().findViewById<RecyclerView>(R.id.rvListEmojiDetail)
            .scrollToPosition(mPosition)
    }

    /**
     * Horizontal strip of items. Tapping one records its index and re-renders it with the type
     * read from the arguments.
     */
    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvListEmojiDetail)?.let {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.rvListEmojiDetail)?.let {
            it.itemAnimator = DefaultItemAnimator()
        }
        detailListEmojiAdapter = BGChangeSlideListAdapter(requireContext()) { position, itemImage ->
            mCurrentPosition = position
            setData(mCurrentType, position, itemImage)
        }
        requireView().findViewById<RecyclerView>(R.id.rvListEmojiDetail).adapter = detailListEmojiAdapter
    }

    /**
     * Liked flag of the last item passed to setData, written by initDialog.
     */
    private var prevStatusLike = false

    /**
     * Copies the liked flag only when the type ordinal matches the item's runtime class. For any
     * other pairing the flag from the previous item is kept.
     */
    private fun <T> initDialog(type: Int, position: Int = -1, item: T) {
        // check if user has liked this item or not
        if (BGChangeType.TYPE_BACKGROUND.ordinal == type && item is BgImageHorizontal) {
            prevStatusLike = item.isLiked
        }
        if (BGChangeType.TYPE_EMOJI.ordinal == type && item is DataDetailEmoji) {
            prevStatusLike = item.isLiked
        }
        if ((BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) && item is BgImage) {
            prevStatusLike = item.isLiked
        }
    }

    /**
     * Glide loads the in-memory bitmaps into the object and origin image views, bound to this
     * fragment's lifecycle.
     */
    fun setImageBitmap() {
        requireView().findViewById<ImageView>(R.id.ivBgChangeObject)?.let {
            Glide.with(this).asBitmap().load(bitmapObject).into(it)
        }
        requireView().findViewById<ImageView>(R.id.ivBgChangeOrigin)?.let {
            Glide.with(this).asBitmap().load(bitmapOrigin).into(it)
        }
    }

    /**
     * Central render step, called from start-up, list taps, the arrows and every seek bar change.
     * Only TYPE_EMOJI with a DataDetailEmoji item loads and tiles an emoji. Other types just
     * record the item and its like flag. All rendering is skipped until both bitmaps are set, but
     * the list selection at the end always runs.
     */
    fun <T> setData(type: Int, position: Int = -1, item: T) {
        mCurrentItem = item
        initDialog(type, position, item)
        if (bitmapOrigin != null && bitmapObject != null) {
            when (type) {
                // Draw emoji
                BGChangeType.TYPE_EMOJI.ordinal -> {
                    if (item is DataDetailEmoji) {
                        requireView().findViewById<TextView>(R.id.bgChangeTvTitleDialog)?.let {
                            it.text = getString(R.string.txt_emoji_bg_change)
                        }
                        requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.let {
                            // Posting defers the load until queued UI work on the preview
                            // container has run.
                            it.post {
                                try {
                                    // The spinner stays visible until onResourceReady hides it.
                                    requireView().findViewById<LottieAnimationView>(R.id.bgChangeLoadingItemDialog)?.let { loading ->
                                        loading.visibility = View.VISIBLE
                                    }
                                    // Priority.IMMEDIATE asks Glide to put this frame load ahead
                                    // of lower-priority requests. A new load starts on every
                                    // slider change.
                                    Glide.with(this@BGChangeEmojiDetailActivity)
                                        .asBitmap()
                                        .priority(Priority.IMMEDIATE)
                                        .load(item.urlFrames)
                                        .into(object : CustomTarget<Bitmap>() {
                                            override fun onResourceReady(
                                                resource: Bitmap,
                                                transition: Transition<in Bitmap>?
                                            ) {
                                                // Kept globally so saveImageBitmapOriginEmoji can
                                                // tile the same bitmap that the preview shows.
                                                BgEmojiUtils.emoji = resource
                                                if (bitmapOrigin != null) {
                                                    // The preview view tiles the emoji using the current
                                                    // size, rotation and alpha.
                                                    requireView().findViewById<CustomBGEmojiView>(R.id.bgEmoji)
                                                        .tileChange(
                                                            mCurrentSize,
                                                            mCurrentRotate,
                                                            mCurrentAlpha,
                                                            resource
                                                        )
                                                }
                                                requireView().findViewById<LottieAnimationView>(R.id.bgChangeLoadingItemDialog)?.let { loading ->
                                                    loading.visibility = View.GONE
                                                }
                                            }

                                            // Left empty; the bitmap is still referenced from
                                            // BgEmojiUtils.emoji.
                                            override fun onLoadCleared(placeholder: Drawable?) {
                                            }
                                        })
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            checkViewNextBack()
            // Refreshes the counter so it matches mCurrentPosition after list taps and start-up.
            changeTextNumber(mCurrentPosition, listData.size)
        }
        // Runs even when the bitmaps are missing, so the list still tracks the position.
        selectItemList(mCurrentPosition)
    }

    /**
     * Shows a 1-based counter, so position 0 in a list of 12 reads "1/12".
     */
    fun changeTextNumber(position: Int, total: Int) {
        requireView().findViewById<TextView?>(R.id.txtNumber)?.let {
            it.text = (position + 1).toString() + "/" + total
        }
    }

    /**
     * Wires the press-to-compare preview, cancel, save, both arrows and the seek bars. It runs
     * once from onViewCreated.
     */
    private fun initView() {
        requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.let {
            it.setOnTouchListener(object : View.OnTouchListener {
                private var rect: Rect? = null

                // While pressed, the original photo replaces the edited container. Moving outside
                // the bounds taken at ACTION_DOWN, or lifting the finger, switches them back.
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Bounds are stored in the parent's coordinates. The checks below add
                        // v.left and v.top to the view-relative event.x and event.y so both sides
                        // compare in the same space.
                        rect = Rect(
                            v.left,
                            v.top,
                            v.right,
                            v.bottom
                        )
                        // show origin photo
                        requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)
                            ?.let { origin ->
                                origin.visibility = View.VISIBLE
                            }
                        requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.let { cs ->
                            cs.visibility = View.GONE
                        }
                    } else {
                        rect?.let {
                            // Example: with bounds 0..1080 and a finger at x 1100, the point is
                            // outside, so the edited view returns and false is reported.
                            if (!it.contains(
                                    v.left + event.x.toInt(),
                                    v.top + event.y.toInt()
                                )
                            ) {
                                requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)
                                    ?.let { origin ->
                                        origin.visibility = View.GONE
                                    }
                                requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.let { cs ->
                                    cs.visibility = View.VISIBLE
                                }
                                return false
                            }
                        }
                        if (event.action == MotionEvent.ACTION_UP) {
                            // close origin photo -> show current view
                            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)
                                ?.let { origin ->
                                    origin.visibility = View.GONE
                                }
                            requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.let { cs ->
                                cs.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Returning true for ACTION_DOWN keeps the move and up events of this gesture
                    // coming here.
                    return true
                }
            })
        }
        // close button
        requireView().findViewById<FrameLayout>(R.id.bgchange_dialog_editor_layout_cancel)
            ?.let { layout_cancel ->
                layout_cancel.setOnClickListener {
                    closeScreen()
                }
            }

        // DataEditModel.value is filled only for background items, so for emoji only the type is
        // set. Saving closes the screen only if compositing succeeds.
        requireView().findViewById<FrameLayout>(R.id.viewSave).let {
            it.setOnClickListener {
                // The it inside also shadows the FrameLayout it, so every it in this block refers
                // to the model.
                val dataEdit = DataEditModel().also {
                    it.type = mCurrentType
                    if (BGChangeType.TYPE_BACKGROUND.ordinal == mCurrentType) {
                        if (mCurrentItem is BgImageHorizontal)
                            it.value = (mCurrentItem as BgImageHorizontal).uriThumb
                    }
                }
                saveImage(
                    requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog),
                    dataEdit,
                    ETypeButtonClick.EDIT
                )
            }
        }

        // back image detail
        requireView().findViewById<ImageView>(R.id.ivBackView).let {
            // Stops at index 0, otherwise steps back one and renders the new item. setData
            // refreshes the counter and list selection again.
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(it, object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    // already at the first item
                    if (mCurrentPosition <= 0) return
                    mCurrentPosition -= 1
                    checkViewNextBack()
                    changeTextNumber(mCurrentPosition, listData.size)
                    setData(mCurrentType,mCurrentPosition, listData[mCurrentPosition])
                }
            })
        }
        // next image detail
        requireView().findViewById<ImageView>(R.id.ivNextView).let {
            // Stops at the last index, size - 1, otherwise steps forward one and renders the next
            // item.
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(it, object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    // already at the last item
                    if (mCurrentPosition >= listData.size - 1) return
                    mCurrentPosition += 1
                    checkViewNextBack()
                    changeTextNumber(mCurrentPosition, listData.size)
                    setData(mCurrentType,mCurrentPosition, listData[mCurrentPosition])
                }
            })
        }

        loadAds()
        // Seek bar listeners are added after the views are wired, and only once per view creation.
        initSeekbar()
    }

    private fun checkViewNextBack() {
    }

    private fun loadAds() {
    }

    /**
     * Pops the top entry of the activity's fragment manager. Back, cancel and save all end here or
     * do the same pop directly.
     */
    private fun closeScreen() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Labels next to the three sliders show the raw slider value.
     */
    private fun setTextSize(value: Int) {
        requireView().findViewById<TextView>(R.id.tvSizeValue)?.let {
            it.text = value.toString()
        }
    }

    private fun setTextRotate(value: Int) {
        requireView().findViewById<TextView>(R.id.tvRotateValue)?.let {
            it.text = value.toString()
        }
    }


    private fun setTextAlpha(value: Int) {
        requireView().findViewById<TextView>(R.id.tvAlphaValue)?.let {
            it.text = value.toString()
        }
    }

    /**
     * Each slider stores its value in its field, updates its label, and re-runs setData with the
     * current item, which reloads the emoji and re-tiles the preview. onProgressChanged also fires
     * for changes made in code, since fromUser is not checked.
     */
    private fun initSeekbar() {
        requireView().findViewById<SeekBar>(R.id.seekBarSize)?.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    mCurrentSize = progress
                    setTextSize(mCurrentSize)
                    setData(mCurrentType,mCurrentPosition, mCurrentItem)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
        }
        requireView().findViewById<SeekBar>(R.id.seekBarRotate)?.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    mCurrentRotate = progress
                    setTextRotate(mCurrentRotate)
                    setData(mCurrentType,mCurrentPosition, mCurrentItem)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
        }
        requireView().findViewById<SeekBar>(R.id.seekBarAlpha)?.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    mCurrentAlpha = progress
                    setTextAlpha(mCurrentAlpha)
                    setData(mCurrentType,mCurrentPosition, mCurrentItem)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
        }
    }

    /**
     * Builds the saved image at bitmapObject's size in three layers: the origin photo at 0,0, then
     * the tiled emoji, then bitmapObject on top. It returns null when either bitmap or
     * BgEmojiUtils.emoji is missing, and saveImage then leaves the screen open.
     */
    private fun saveImageBitmapOriginEmoji(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null && BgEmojiUtils.emoji != null) {
            val width = bitmapObject!!.width
            val height = bitmapObject!!.height

            val bitmap = Bitmap.createBitmap(
                width,
                height,
                bitmapObject!!.bitmapConfig()
            )
            val cs = Canvas(bitmap)
            cs.drawBitmap(bitmapOrigin!!, 0f, 0f, null)
            // Saving the canvas state lets restore below undo drawEmoji's scale and rotation, so
            // bitmapObject is drawn untransformed and aligned with the origin.
            cs.save()

            drawEmoji(
                cs,
                mCurrentSize,
                mCurrentRotate,
                mCurrentAlpha,
                BgEmojiUtils.emoji
            )
            cs.restore()

            cs.drawBitmap(bitmapObject!!, 0f, 0f, null)

            return bitmap
        }
        return null
    }

    /**
     * Fills the canvas with a repeating emoji tile. The scale first converts preview pixels to
     * bitmap pixels, then applies the size slider, and rotation is about the bitmap's centre. Any
     * exception is swallowed, and the result then has no emoji layer.
     */
    private fun drawEmoji(
        canvas: Canvas,
        spacing: Int,
        rotate: Int,
        opacity: Int,
        bitmapWatermark: Bitmap?
    ) {
        val paint = Paint()
        paint.isAntiAlias = true
        try {
            val widthView = requireView().findViewById<CustomBGEmojiView>(R.id.bgEmoji).widthView
            requireView().findViewById<CustomBGEmojiView>(R.id.bgEmoji).heightView
            // Ratio of full-resolution width to preview width. For example, a 1080-wide photo
            // shown 540 wide gives 2, so tiles keep the size the preview showed.
            val scaleWatermark = bitmapOrigin!!.width / widthView.toFloat()
            bitmapOrigin!!.height / widthView.toFloat()
            val width = bitmapOrigin!!.width
            val height = bitmapOrigin!!.height
            if (bitmapWatermark != null) {
                bitmapOrigin = bitmapWatermark
            }
            // REPEAT in both directions tiles the bitmap across whatever rectangle is drawn.
            paint.shader = BitmapShader(
                bitmapOrigin!!,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
            paint.isFilterBitmap = true
            paint.alpha = opacity
            // Maps the slider linearly around 50. For example, 30 gives 1 - 20/100 = 0.8 and 80
            // gives 1 + 30/100 = 1.3, and 0.8 with the ratio of 2 above gives 1.6.
            val scale: Float = if (spacing < 50) {
                1 - (50 - spacing) / 100f
            } else {
                1 + (spacing - 50) / 100f
            }
            val newScaleWatermark = scaleWatermark * scale
            // Scaling about the centre keeps the tiling centred on the photo rather than the
            // top-left corner.
            canvas.scale(
                newScaleWatermark,
                newScaleWatermark,
                width / 2f,
                height / 2f
            )
            canvas.rotate(rotate.toFloat(), width / 2f, height / 2f)
            // The rectangle runs from -2 to 4 times the bitmap size on each axis, so it stays
            // larger than the bitmap after scaling and rotating about the centre.
            canvas.drawRect(
                -width * 2f,
                -height * 2f,
                width * 4f,
                height * 4f,
                paint
            )
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Passes the composited bitmap to the view listener's onApplyEmoji and pops the fragment. The
     * presenter's mvpView must be a BGChangeMagicView, or the cast throws.
     */
    private fun saveImage(
        viewGroupImageWithMask: ViewGroup,
        dataEditData: DataEditModel? = null,
        type: ETypeButtonClick
    ) {
        saveImageBitmapOriginEmoji()?.let { bitmap ->
            val mView =
                BackgroundChangerPresenterV2.getInstance(requireContext()).mvpView as BGChangeMagicView
            mView.listener?.onApplyEmoji(bitmap)
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Fits the photo's aspect ratio into a box of screen width by the display area's measured
     * height. Both the edited container and the origin image view get that size.
     */
    fun setSizeDialog() {
        if (bitmapOrigin != null) {
            val widthScreen = Resources.getSystem().displayMetrics.widthPixels.toFloat()
            requireView().findViewById<FrameLayout>(R.id.viewDisplayImage)?.let {
                // Posting waits for layout, so measuredHeight holds the real height of the display
                // area.
                it.post {
                    var widthCalculator = widthScreen
                    var heightCalculator = this@BGChangeEmojiDetailActivity.requireView()
                        .findViewById<FrameLayout>(R.id.viewDisplayImage).measuredHeight
                        .toFloat() * 1f

                    val heightConvert =
                        bitmapOrigin!!.height * (widthCalculator / bitmapOrigin!!.width)

                    // Example: a 2000x3000 photo on a 1080-wide screen needs 1620 px of height.
                    // With a 1400 px area the width shrinks to about 933 and the height is 1400.
                    // If only 1200 px were needed, the height would become 1200 and the width
                    // would stay 1080.
                    if (heightConvert > heightCalculator) {
                        widthCalculator *= (heightCalculator / heightConvert)
                    } else {
                        heightCalculator = heightConvert
                    }
                    Log.d(
                        "TTT",
                        "setSizeDialog emoji widthCalculator = $widthCalculator, heightCalculator = $heightCalculator"
                    )

                    this@BGChangeEmojiDetailActivity.requireView()
                        .findViewById<FrameLayout>(R.id.ivBgChangeDialog).layoutParams.width =
                        widthCalculator.toInt()
                    this@BGChangeEmojiDetailActivity.requireView()
                        .findViewById<FrameLayout>(R.id.ivBgChangeDialog).layoutParams.height =
                        heightCalculator.toInt()

                    this@BGChangeEmojiDetailActivity.requireView()
                        .findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.width =
                        widthCalculator.toInt()
                    this@BGChangeEmojiDetailActivity.requireView()
                        .findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.height =
                        heightCalculator.toInt()

                    if (bitmapOrigin != null) {
                        this@BGChangeEmojiDetailActivity.requireView().findViewById<ImageView>(
                            R.id.bgchange_dialog_editor_photo_origin
                        )
                            ?.let { imvPhotoOrigin ->
                                imvPhotoOrigin.setImageBitmap(bitmapOrigin)
                            }
                    }
                }
            }
        }
    }

    /**
     * Entry point for new bitmaps. It stores them, sizes the preview to them and loads them into
     * the image views. It must run before setData for anything to be drawn.
     */
    fun setBitmap(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
        this.bitmapOrigin = bitmapOrigin
        setSizeDialog()
        setImageBitmap()
    }

    // check item can display unlock or not
    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, and EventBus throws when an
        // already-registered subscriber registers again, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered only in onDestroy, so events still arrive while the fragment is stopped.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread so the adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateWatchVideoAds(e: WatchVideoEventUpdate?) {
        if (e != null) {
            updateUnlock()
        }
    }

    /**
     * Refreshes the adapter for the emoji tab's module name when this event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUBGChangeUpdateItemCate(e: BGChangeUpdateItemCateEvent?) {
        if (e != null) {
            updateItemCate()
        }
    }

    private fun updateUnlock() {
        detailListEmojiAdapter?.updateUnlock()
    }

    private fun updateItemCate() {
        detailListEmojiAdapter?.updateItemCate(BgChangeEmojiTabFragment.moduleName)
    }

    override fun onResume() {
        super.onResume()
        // When TimeAdsManage reports true for the emoji tab's module name, the adapter refreshes
        // its items on each resume.
        if (TimeAdsManage.getInstance().checkShowUnlockAds(BgChangeEmojiTabFragment.moduleName
            )
        ) {
            detailListEmojiAdapter?.updateItemCate()
        }
    }
}
