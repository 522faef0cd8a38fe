/*
 * Previews a blend effect over the user's photo and returns the blended result to the host screen.
 * setData takes the base and object bitmaps from BackgroundChangerPresenterV2 and sizes the
 * preview after layout. It then loads the effect bitmap for the current item twice, once at
 * preview size and once at full size. applyModeFilter redraws the preview each time a mode button
 * or the opacity seek bar changes, through the shared fields mModeFilter and mAlphaOpacity. Saving
 * blends the full-size bitmap, stacks the object bitmap on top, hands it to the presenter's view
 * listener and pops the fragment back stack.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.reskin.BGChangeFavoriteActivity
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.obj.BGChangeConfigMode
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.backgroundchanger.utils.ETypeButtonClick
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import kotlin.math.roundToInt

/**
 * Runs as a Fragment. The cancel button, a back press, a finished save and an error inside
 * applyModeFilter all leave it by popping the host activity's support fragment back stack.
 */
class BGChangeEffectDetailActivity : Fragment() {

    /**
     * Argument keys read by initData. DATA_SUCCESS and DATA_URL hold Serializable values, POSITION
     * and TYPE hold ints, and FROM holds a string that is compared with the favorite screen's
     * simple class name.
     */
    companion object {
        const val DATA_SUCCESS = "DATA_SUCCESS"
        const val DATA_URL = "DATA_URL"
        const val POSITION = "POSITION"
        const val FROM = "FROM"
        const val TYPE = "TYPE"
    }

    private var animFilter: Animation? = null
    /**
     * Index into mArrayFilter, from 0 to 5 in the order setArrayFilter adds the buttons, and kept
     * in step with mModeFilter.
     */
    private var mPositionFilter: Int = 0
    private lateinit var mIntentDataSuccess: DataSuccess
    private lateinit var mCurrentDataUrl: DataUrl
    private var mIntentPosition: Int = 0
    /**
     * Object layer from the presenter. It is drawn over the background when saving and shown in
     * its own ImageView above the preview.
     */
    private var mBitmapObject: Bitmap? = null
    /**
     * mBitmapOut scaled to the preview size in setData. It is shown as the unblended "origin"
     * while the photo is held, and is the base of every preview blend.
     */
    private lateinit var mBitmapOriginScale: Bitmap
    /**
     * Preview-sized effect bitmap. Until the first load assigns it, applyModeFilter only stores
     * the alpha and returns, so early seek bar events draw nothing.
     */
    internal lateinit var mBitmapOriginScaleEffect: Bitmap
    /**
     * Full-size base bitmap. setBitmapSave replaces it with the blended result, and
     * saveImageBitmapOrigin then rescales it to the object's width.
     */
    internal var mBitmapOut: Bitmap? = null
    /**
     * Full-size effect bitmap, read only by setBitmapSave. While it is null, a save tap sets
     * mBitmapOut to null and does nothing more.
     */
    internal var mBitmapOutEffect: Bitmap? = null//effect
    private var mBitmapOutOrigin: Bitmap? = null
    /**
     * True when opened from the favorite screen. setData then always takes the mode from the first
     * array_mode entry instead of the entry at the current position.
     */
    private var isFavorite = false
    private var prevStatusLike = false
    private var mCurrentType = -1
    private var mCurrentItem: Any? = null
    private var mModeFilter: PorterDuff.Mode = PorterDuff.Mode.SCREEN
    /**
     * Per-mode store of the last alpha. applyModeFilter writes it on every call, and a mode button
     * tap reads it to restore that mode's opacity.
     */
    private lateinit var cartoonConfigMode: BGChangeConfigMode
    private val mArrayFilter: ArrayList<TextView> = ArrayList()
    /**
     * Alpha on a 0..255 scale, derived from the seek bar percent times 2.55 and truncated. For
     * example, 50 gives 127.
     */
    internal var mAlphaOpacity: Int = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as lifecycle owner, so the callback is active
        // only while the fragment is started and is removed when it is destroyed.
        initOnBack()
    }

    private fun initOnBack() {
        val onBackPressCallback = object  : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                closeScreen()
            }

        }
        // Passing true makes the callback enabled at once, so a back press pops this fragment
        // instead of reaching the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.activity_bgchange_effect_detail,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: setData calls clearAndSetColorBtnFilter, which indexes
        // mArrayFilter, and the list is filled only in initView.
        initView()
        initData()
    }

    /**
     * Each argument is read in its own try so that one failure does not skip the rest. setData
     * still needs the DATA_SUCCESS and DATA_URL values, because it reads both lateinit fields.
     */
    private fun initData() {
        try {
            mIntentDataSuccess = requireArguments().getSerializable(DATA_SUCCESS) as DataSuccess
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (requireArguments().getString(FROM) == BGChangeFavoriteActivity::class.java.simpleName) {
                isFavorite = true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            mCurrentDataUrl = requireArguments().getSerializable(DATA_URL) as DataUrl
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            // Missing POSITION falls back to 0, the first item.
            mIntentPosition = requireArguments().getInt(POSITION, 0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            mCurrentType = requireArguments().getInt(TYPE, 0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The presenter's bitmapOrigin becomes the blend base and its bitmapObject the overlay
        // layer.
        setData(
            BackgroundChangerPresenterV2.getInstance(
                requireContext()
            )?.bitmapOrigin,
            BackgroundChangerPresenterV2.getInstance(
                requireContext()
            )?.bitmapObject,
            mIntentDataSuccess,
            mCurrentDataUrl,
            mIntentPosition,
        )
    }

    private fun initView() {
        cartoonConfigMode = BGChangeConfigMode()
        mModeFilter = PorterDuff.Mode.SCREEN
        animFilter = AnimationUtils.loadAnimation(
            requireContext(), g3.dustscratchfilter.R.anim.anim_fade_in
        )

        //click
        setArrayFilter()
        // clickArrayFilter iterates mArrayFilter, so it has to follow setArrayFilter.
        clickArrayFilter()
        requireView().findViewById<FrameLayout>(R.id.bgchange_dialog_editor_layout_cancel)
            .setOnClickListener {
                closeScreen()
            }
        // The order matters: setBitmapSave blends the full-size image, the result is shown, and
        // saveImage then stacks the object layer on it.
        requireView().findViewById<FrameLayout>(R.id.viewSave).setOnClickListener {

            setBitmapSave()
            val layout = requireView().findViewById<FrameLayout>(R.id.viewSave)
            UtilsView.scale(layout)
            // mBitmapOut is null here when the full-size effect has not loaded yet, and then the
            // tap has no further effect.
            if (mBitmapOut != null) {
                requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo)
                    .setImageBitmap(mBitmapOut) // Convert image origin to mode filter
                val layoutImage = requireView().findViewById<FrameLayout>(R.id.bgchangeframeLayoutSave)
                saveImage(layoutImage, ETypeButtonClick.EDIT)
            }
        }

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            requireView().findViewById<ImageView>(R.id.ivBackView),
            onCustomClickListener = object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    // Steps one item back and re-runs setData with that position's array_url
                    // entry, taking fresh base and object bitmaps from the presenter. array_mode
                    // and array_url are indexed by the same position.
                    mIntentPosition -= 1
                    checkViewNextBack()
                    changeTextNumber(mIntentPosition, mIntentDataSuccess.array_mode.size)
                    val bitmapOrigin = BackgroundChangerPresenterV2.getInstance(requireContext()).bitmapOrigin
                    val bitmapObject = BackgroundChangerPresenterV2.getInstance(requireContext()).bitmapObject
                    val dataUrl = mIntentDataSuccess.array_url[mIntentPosition]
                    setData(bitmapOrigin, bitmapObject, mIntentDataSuccess, dataUrl, mIntentPosition)
                }
            }
        )
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            requireView().findViewById<ImageView>(R.id.ivNextView),
            onCustomClickListener = object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    // Same flow as the back arrow, one item forward.
                    mIntentPosition += 1
                    checkViewNextBack()
                    changeTextNumber(mIntentPosition, mIntentDataSuccess.array_mode.size)
                    val bitmapOrigin = BackgroundChangerPresenterV2.getInstance(requireContext()).bitmapOrigin
                    val bitmapObject = BackgroundChangerPresenterV2.getInstance(requireContext()).bitmapObject
                    val dataUrl = mIntentDataSuccess.array_url[mIntentPosition]
                    setData(bitmapOrigin, bitmapObject, mIntentDataSuccess, dataUrl, mIntentPosition)
                }

            }
        )

        // The seek bar progress is a percent. Every change, whether from the user or from code
        // setting progress, goes through onProgressChanged.
        requireView().findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity)
            .setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean){
                    Log.d("TTT", "onProgressChanged called")
                    // Example: a progress of 40 gives (40 × 2.55).toInt() = 102.
                    mAlphaOpacity = (progress * 2.55).toInt() //100 * 2.55 = 255
                    applyModeFilter(mAlphaOpacity)

                }

                override fun onStartTrackingTouch(p0: SeekBar?) {
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }

            })

        initViewTouch()

        loadAds()
    }
    private fun closeScreen() {
        requireActivity().supportFragmentManager.popBackStack()
    }
    /**
     * While the photo is pressed, the unblended scaled origin replaces the blended preview.
     * Lifting the finger, or moving it outside the layout, swaps them back.
     */
    private fun initViewTouch() {
        requireView().findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_photo)?.setOnTouchListener(object : View.OnTouchListener {
            var rect: Rect? = null
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The bounds are saved in parent coordinates at ACTION_DOWN. Later events are
                    // relative to the view, so they are shifted by v.left and v.top before the
                    // check.
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                    requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin)?.visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo)?.visibility = View.GONE
                } else if (rect != null) {
                    // Example: with the view at left 100 and event.x 30, the point tested is x
                    // 130, which is inside only if the saved right edge is greater than 130.
                    if (!rect!!.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) { // touch moved outside the view bounds
                        requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin)?.visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo)?.visibility = View.VISIBLE
                        return false
                    }
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin)?.visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo)?.visibility = View.VISIBLE
                }
                // Returning true consumes ACTION_DOWN, which is needed to keep getting the MOVE
                // and UP events of the same gesture.
                return true
            }
        })

    }

    private fun changeTextAlphaSeekbar(progress: Int) {
        requireView().findViewById<TextView>(R.id.tvSizeValue).text = progress.toString()
    }

    /**
     * Converts the zero-based position to a one-based counter. Position 0 of 12 items shows
     * "1/12".
     */
    fun changeTextNumber(numberCount: Int, totalSize: Int) {
        requireView().findViewById<TextView>(R.id.txtNumber)?.text = (numberCount + 1).toString() + "/" + totalSize.toString()
    }

    /**
     * Builds the final image on a canvas with the object's size and config. mBitmapOut is scaled
     * to the object's width keeping its aspect ratio and drawn at the top-left corner, then the
     * object is drawn over it. Returns null when either bitmap is missing.
     */
    private fun saveImageBitmapOrigin(): Bitmap? {

        if (mBitmapOut != null && mBitmapObject   != null) {
            var newBitmap = Bitmap.createBitmap(
                mBitmapObject!!.width,
                mBitmapObject!!.height,
                mBitmapObject!!.bitmapConfig()

            )
            val pt = Paint()

            val cv = Canvas(newBitmap)
            // resize bitmap

            val height = (mBitmapObject!!.width * mBitmapOut!!.height) / mBitmapOut!!.width
            mBitmapOut = BgChangeUtils.getResizedBitmap(mBitmapOut, height, mBitmapObject!!.width)

            cv.drawBitmap(mBitmapOut!!, 0f, 0f, pt)
            // SRC_OVER draws the object with normal alpha blending, so its transparent areas let
            // the blended background show through.
            pt.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            cv.drawBitmap(mBitmapObject!!, 0f, 0f, pt)
            // Detaches the canvas from newBitmap before the bitmap is returned.
            cv.setBitmap(null)
            Log.e("GIOI", "mBitmapOut =  " + mBitmapOut?.width)
            Log.e("GIOI", "mBitmapObject =  " + mBitmapObject?.width)
            return newBitmap
        }

        return null
    }
    /**
     * Only acts when a composite was built. The result goes to the listener of the presenter's
     * mvpView, cast to BGChangeMagicView, and the fragment is then popped.
     */
    private fun saveImage(
        viewGroupImageWithMask: ViewGroup,
        typebutton: ETypeButtonClick
    ) {
        val bitmap: Bitmap? = saveImageBitmapOrigin()
        bitmap?.let {
            BackgroundChangerPresenterV2.getInstance(requireContext()
            ).mvpView.let { view ->
                    (view as BGChangeMagicView).listener?.onApplyEffect(it)
                    requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * The order of these six buttons sets positions 0..5, which setModeFilterByPositionFilter and
     * setModeFilterAndPositionFilterDefault both rely on.
     */
    private fun setArrayFilter() {
        mArrayFilter.add(requireView().findViewById(R.id.bgchange_dialog_editor_btn_screen))
        mArrayFilter.add(requireView().findViewById(R.id.bgchange_dialog_editor_btn_overlay))
        mArrayFilter.add(requireView().findViewById(R.id.bgchange_dialog_editor_btn_lighten))
        mArrayFilter.add(requireView().findViewById(R.id.bgchange_dialog_editor_btn_add))
        mArrayFilter.add(requireView().findViewById(R.id.bgchange_dialog_editor_btn_multiply))
        mArrayFilter.add(requireView().findViewById(R.id.bgchange_dialog_editor_btn_darken))
    }


    private fun clickArrayFilter() {
        for (item in mArrayFilter.indices) {
            // Each listener captures its own loop index, which becomes the selected position and,
            // through it, the blend mode.
            mArrayFilter[item].setOnClickListener {
                UtilsView.scale(mArrayFilter[item])
                mPositionFilter = item
                clearAndSetColorBtnFilter(mPositionFilter)
                setModeFilterByPositionFilter(mPositionFilter)
                val configValue: Int = cartoonConfigMode.getProgressByMode(mModeFilter)
                // When the saved progress for this mode still equals its default, the current seek
                // bar position is kept; otherwise the value stored for the mode earlier through
                // setProgressValue is restored as a percent.
                val progressValue = if (cartoonConfigMode.getProgressValueDefault(mModeFilter) == configValue) {
                    requireView().findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity).progress
                } else {
                    (configValue / 2.55).roundToInt()
                }
                // Setting progress fires onProgressChanged, which rescales the value by 2.55 and
                // applies the filter; the explicit applyModeFilter below then runs again with the
                // same scaled value.
                requireView().findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity).progress = progressValue
                mAlphaOpacity = (progressValue * 2.55).toInt()
                Log.d("TTT", "mAlphaOpacity = " + mAlphaOpacity)
                applyModeFilter(mAlphaOpacity)
            }
        }
    }

    // Text colors when clicked
    private fun clearAndSetColorBtnFilter(pos: Int) {
        // Every button is reset to the normal look, then only pos is highlighted. A pos out of
        // range is caught, which leaves all buttons in the normal state.
        try {
            for (i in mArrayFilter.indices) {
                mArrayFilter[i].background =
                    resources.getDrawable(R.drawable.button_background_color_normal)
                mArrayFilter[i].setTextColor(
                    resources.getColor(R.color.c_bg_effect_mode_normal)
                )
            }
            mArrayFilter[pos].background = resources.getDrawable(
                R.drawable.button_background_color_selected
            )
            mArrayFilter[pos].setTextColor(
                resources.getColor(R.color.c_bg_effect_mode_select)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // Sets the mode and the matching button position from a preset mode
    private fun setModeFilterAndPositionFilterDefault(mode: PorterDuff.Mode?) {
        // Maps a preset mode to its button. Any other mode, including null, falls to DARKEN at
        // position 5.
        when (mode) {
            PorterDuff.Mode.SCREEN -> {
                mModeFilter = PorterDuff.Mode.SCREEN
                mPositionFilter =
                    0
            }
            PorterDuff.Mode.OVERLAY -> {
                mModeFilter =
                    PorterDuff.Mode.OVERLAY
                mPositionFilter = 1
            }
            PorterDuff.Mode.LIGHTEN -> {
                mModeFilter =
                    PorterDuff.Mode.LIGHTEN
                mPositionFilter = 2
            }
            PorterDuff.Mode.ADD -> {
                mModeFilter =
                    PorterDuff.Mode.ADD
                mPositionFilter = 3
            }
            PorterDuff.Mode.MULTIPLY -> {
                mModeFilter =
                    PorterDuff.Mode.MULTIPLY
                mPositionFilter = 4
            }
            else -> {
                mModeFilter =
                    PorterDuff.Mode.DARKEN
                mPositionFilter = 5
            }
        }
    }

    private fun setModeFilterByPositionFilter(pos: Int) {
        // Inverse of the preset mapping. Any position other than 0..4 selects DARKEN.
        when (pos) {
            0 -> {
                mModeFilter = PorterDuff.Mode.SCREEN
            }
            1 -> {
                mModeFilter = PorterDuff.Mode.OVERLAY
            }
            2 -> {
                mModeFilter = PorterDuff.Mode.LIGHTEN
            }
            3 -> {
                mModeFilter = PorterDuff.Mode.ADD
            }
            4 -> {
                mModeFilter = PorterDuff.Mode.MULTIPLY
            }
            else -> {
                mModeFilter = PorterDuff.Mode.DARKEN
            }
        }
    }

    /**
     * Resets the screen for one item. It stores the bitmaps and position, refreshes the counter
     * and title, hides the preview behind the loading animation and selects the item's preset
     * mode. Sizing and both effect loads are deferred until after layout.
     */
    fun setData(
        bitmapOut: Bitmap?,
        bitmapObject: Bitmap?,
        dataSuccess: DataSuccess,
        item: DataUrl,
        pos: Int,
    ) {
        // Keeps the item's liked state as it was on entry.
        prevStatusLike = item.isLiked
        mBitmapOut = bitmapOut
        mBitmapOutOrigin = bitmapOut //origin
        mBitmapObject = bitmapObject
        mIntentDataSuccess = dataSuccess
        mIntentPosition = pos
        checkViewNextBack()
        changeTextNumber(mIntentPosition, mIntentDataSuccess.array_mode.size)
        UtilsView.setNameFolder(requireView().findViewById(R.id.bgchange_dialog_editor_tv_title), dataSuccess)

        // Kept invisible until applyModeFilter draws the first blend, shows the view and hides the
        // loading animation.
        requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).visibility = View.INVISIBLE
        showLoading()

        if (isFavorite) {
            setModeFilterAndPositionFilterDefault(dataSuccess.array_mode[0])
        } else {
            setModeFilterAndPositionFilterDefault(dataSuccess.array_mode[pos])
        }
        clearAndSetColorBtnFilter(mPositionFilter)
        // Uses the whole screen width from the system display metrics, not the container's width.
        val widthDevice: Float = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        requireView().findViewById<FrameLayout>(
            R.id.viewDisplayImage
        )?.post {
            val heightMax: Float = requireView().findViewById<FrameLayout>(
                R.id.viewDisplayImage
            ).measuredHeight * 1.0f
            val bitmapWidth: Float = bitmapOut!!.width.toFloat()
            val bitmapHeight: Float = bitmapOut.height.toFloat()
            var mWidthImagePhoto: Float = widthDevice
            // Fits the bitmap to the screen width, then shrinks both sides if it is too tall.
            // Example: 1080 wide, a 2000×3000 bitmap gives 1620 high; with heightMax 1200, the
            // factor 0.74 gives 800×1200.
            var mHeightImagePhoto: Float = bitmapHeight * (widthDevice/bitmapWidth)
            if (mHeightImagePhoto > heightMax) {
                val a: Float = heightMax / mHeightImagePhoto
                mWidthImagePhoto *= a
                mHeightImagePhoto = heightMax
            }
            if (mBitmapOut != null) {
                // The sizes passed to the callback replace both preview dimensions before scaling.
                UtilsView.getSizeOfBitmapForEditorDialog(
                    mBitmapOut!!,
                    mScreenWidthMax = mWidthImagePhoto,
                    mScreenHeightMax = mHeightImagePhoto
                )
                {newWidth, newHeight ->
                    mWidthImagePhoto = (newWidth)
                    mHeightImagePhoto = ((newHeight))
                }
            }
            if (mBitmapOut != null) {
                mBitmapOriginScale =
                    Bitmap.createScaledBitmap(
                        mBitmapOut!!,
                        mWidthImagePhoto.toInt(),
                        mHeightImagePhoto.toInt(),
                        false
                    )
            }
            // All four views get the same size so the origin, the preview and the object overlay
            // line up exactly.
            requireView().findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_photo).layoutParams.width =
                mWidthImagePhoto.toInt()
            requireView().findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_photo).layoutParams.height =
                mHeightImagePhoto.toInt()
            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).layoutParams.width =
                mWidthImagePhoto.toInt()
            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).layoutParams.height =
                mHeightImagePhoto.toInt()
            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_object).layoutParams.width =
                mWidthImagePhoto.toInt()
            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_object).layoutParams.height =
                mHeightImagePhoto.toInt()
            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin).layoutParams.width =
                mWidthImagePhoto.toInt()
            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin).layoutParams.height =
                mHeightImagePhoto.toInt()
            requireView().findViewById<ImageView>(
                R.id.bgchange_dialog_editor_img_photo_origin
            ).setImageBitmap(mBitmapOriginScale)
            // The loads are nested: the preview-sized effect arrives first and the full-size one
            // second. Only after both does the code set the opacity and draw.
            UtilsView.loadBitmapFilter(requireContext(),
                item.link_icon,
                UtilsView.getSize(mBitmapOriginScale.width, mBitmapOriginScale.height))
            {
                mBitmapOriginScaleEffect = it
                if (mBitmapOut != null) {
                    UtilsView.loadBitmapFilter(
                        requireContext(), item.link_icon, UtilsView.getSize(mBitmapOut!!.width, mBitmapOut!!.height))
                    {
                        mBitmapOutEffect = it
                        // The stored default alpha is already scaled to 0..255 (40 percent gives
                        // 102), while the seek bar takes the percent itself as its progress.
                        requireView().findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity).progress = dataSuccess.default_alpha
                        // appDefaultAlpha is used directly as the 0..255 alpha, without the 2.55
                        // scaling that the seek bar listener applies.
                        mAlphaOpacity = dataSuccess.appDefaultAlpha
                        applyModeFilter(mAlphaOpacity)
                    }
                }
            }

        }
    }

    private fun showLoading() {
        requireView().findViewById<LottieAnimationView>(R.id.bgchange_dialog_editor_loading_filter).visibility = View.VISIBLE
    }

    private fun hideLoading() {
        requireView().findViewById<LottieAnimationView>(R.id.bgchange_dialog_editor_loading_filter).visibility = View.GONE
    }
    /**
     * Redraws the preview. The label shows the seek bar percent, the mode's alpha is stored in
     * cartoonConfigMode, and the preview-sized origin and effect are blended. The object layer is
     * then reloaded on top. Any exception shows an error toast and closes the screen.
     */
    private fun applyModeFilter(alphaFilter: Int) {
        try {
            changeTextAlphaSeekbar(
                requireView().findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity).progress
            )
            // Stores mAlphaOpacity rather than the alphaFilter argument; every caller passes
            // mAlphaOpacity, so the two match.
            cartoonConfigMode.setProgressValue(mAlphaOpacity, mModeFilter)
            Log.d("TTT", "Mode Detail = " + mModeFilter)
            Log.d("TTT", "Mode Detail = " + alphaFilter)
            // Before the preview effect loads, only the label and the stored alpha change.
            if (!::mBitmapOriginScaleEffect.isInitialized) return
            val bmp: Bitmap? = UtilsView.setBitmapFilterMode(
                mBitmapOrigin = mBitmapOriginScale,
                effectBitmap = mBitmapOriginScaleEffect,
                mode = mModeFilter,
                alphaOpacity = alphaFilter
            )
            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).setImageBitmap(bmp)
            hideLoading()

            // The object bitmap is reloaded through Glide on each redraw so it stays above the
            // blended preview.
            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_object)?.let {
                Glide.with(this)
                    .asBitmap()
                    .load(mBitmapObject)
                    .into(it)
            }
        } catch (e: java.lang.Exception) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.mdsf_image_error),
                Toast.LENGTH_SHORT
            ).show()
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Blends the full-resolution base with the full-size effect, using the current mode and alpha,
     * and replaces mBitmapOut with the result. If either bitmap is missing, mBitmapOut becomes
     * null, so the save handler skips saving.
     */
    fun setBitmapSave() {
        val bitmapOut = mBitmapOut
        val bitmapEffect = mBitmapOutEffect
        mBitmapOut = if (bitmapOut != null && bitmapEffect != null) {
            UtilsView.setBitmapFilterMode(
                bitmapOut,
                bitmapEffect,
                mModeFilter,
                mAlphaOpacity
            )
        } else {
            null
        }
    }

    private fun checkViewNextBack() {
    }

    private fun loadAds() {
    }
}
