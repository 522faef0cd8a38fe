/*
 * Builds a two-color gradient background behind a cut-out object, previews it, and returns the
 * combined bitmap. On view creation it reads the color list and the current ColorItemModel from
 * the arguments and takes the original and object bitmaps from the BackgroundChangerPresenterV2
 * instance. loadData then draws the first preview. After that, each control changes mCurrentItem
 * or isLinearMode and then calls setDataWithPosition. The controls are the direction tiles, the
 * linear and radial tabs, the swap button, back and next, and the color picker.
 * setDataWithPosition repaints the preview, the start-to-end strip and the hex labels. Save draws
 * the gradient under the object bitmap on an io thread, passes the result to the presenter's view
 * listener, and pops the back stack.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.view.get

import com.makeramen.roundedimageview.RoundedImageView

import g3.dustscratchfilter.utils.BaseRx
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.callback.BgChangeFListener
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.customview.ViewTextColorBgChange
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.margaritov.preference.colorpicker.ColorPickerDialog

/**
 * Holds the editing state of one gradient item. mCurrentItem and mCurrentPosition come from the
 * base class and are changed in place by every control, so the preview always reflects the same
 * object that save later reads.
 */
class BGChangeColorGradientDetailActivity : BGChangeColorBaseActivity<ColorItemModel>() {
    private var bgChangeListener: BgChangeFListener? = null

    /**
     * Created on the first showPickColor call and reused afterwards, so its color-changed callback
     * and initial color are both fixed by that first call.
     */
    private var mColorPickerDialog: ColorPickerDialog? = null
    /**
     * Cached copies of the current item's colors, refreshed on every setDataWithPosition and
     * passed to showPickColor as the initial color.
     */
    private var mCurrentStartColor = Color.GREEN
    private var mCurrentEndColor = Color.GREEN
    /**
     * Decides whether appLyColor writes the start or the end color; each color label sets it just
     * before opening the picker.
     */
    private var isSelectedStartColor: Boolean = true
    /**
     * true draws a linear gradient using the item's orientation, false a radial one; only
     * showViewAngle changes it, and both the preview and the save path read it.
     */
    internal var isLinearMode = true

    override val layoutId: Int get() {
        return R.layout.bg_change_layout_color_detail_gradient
    }

    /**
     * Direction codes understood only by resetAndSelectDirection; any other value leaves all four
     * tiles unselected.
     */
    companion object {
        private const val LEFT_TO_RIGHT = 1
        private const val RIGHT_TO_LEFT = 2
        private const val TOP_TO_BOTTOM = 3
        private const val BOTTOM_TO_TOP = 4
    }

    /**
     * Chooses which error path setBitmapColorForSave takes when building the saved bitmap fails.
     */
    enum class ETypeButtonClick {
        SHARE, EDIT
    }

    /**
     * Each argument is read in its own try block. A missing extra, or one of the wrong type, makes
     * its cast throw, and the throw is printed and ignored, so the other extra can still load.
     * Both extras must be read before loadData, because loadData paints from mCurrentItem.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            parentData = this.requireArguments().getSerializable("LIST_DATA") as BgChangeColorModel
            if (parentData != null) {
                this.listData = parentData!!.colorList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mCurrentItem = this.requireArguments().getSerializable("DATA") as ColorItemModel
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // setBitmap must run before loadData, since setDataWithPosition only refreshes the arrows
        // and the counter when both bitmaps are present.
        val bpO = BackgroundChangerPresenterV2.getInstance(requireActivity())?.bitmapOrigin
        setBitmap(bpO, BackgroundChangerPresenterV2.getInstance(requireActivity())?.bitmapObject)
        loadData()

    }

    /**
     * Marks the linear tab as selected at start, to match the default isLinearMode of true.
     */
    override fun initView() {
        initCommon()
        initViewDirection()
        initViewStartEndSelectColor()
        updateColor(requireView().findViewById(R.id.txtBrush), requireView().findViewById(R.id.txtEaser))
        // While pressed, show the original photo instead of the preview
        requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.setOnTouchListener(object : View.OnTouchListener {
            // View bounds in parent coordinates, captured at ACTION_DOWN, so later events can tell
            // whether the finger left the view.
            private var rect: Rect? = null
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                if (event.action == MotionEvent.ACTION_DOWN) {
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                    requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.GONE
                } else {
                    // event.x and event.y are local to the view, so adding v.left and v.top
                    // converts them to the same parent coordinates as rect. Example: left 100 and
                    // event.x 30 test x = 130. Leaving the rect restores the preview and returns
                    // false.
                    if (rect != null && !rect!!.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) {
                        requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility = View.GONE
                        requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.VISIBLE
                        return false
                    }
                    if (event.action == MotionEvent.ACTION_UP) {
                        requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility = View.GONE
                        requireView().findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility =View.VISIBLE
                    }
                }
                // Returning true after ACTION_DOWN keeps the listener receiving the move and up
                // events that undo the swap.
                return true
            }
        })

    }

    /**
     * Toggles the selected state of the two mode tabs, so exactly one appears active.
     */
    private fun updateColor(txtSelected: TextView?, txtUnSelected: TextView?) {
        txtSelected?.isSelected = true
        txtUnSelected?.isSelected = false
    }

    /**
     * Scales each axis on its own, so the aspect ratio can change. Example: a 200x100 bitmap with
     * newWidth 100 and newHeight 100 gets scales 0.5 and 1.0 and becomes 100x100. A null bitmap or
     * a non-positive size returns the input unchanged. Height comes before width in the
     * parameters.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        var bm = bm
        if (bm != null && newHeight > 0 && newWidth > 0) {
            val width = bm.width
            val height = bm.height
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight)

            // "RECREATE" THE NEW BITMAP
            bm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        }
        return bm
    }


    /**
     * Sets the localized title and wires every control. Cancel pops the back stack without saving.
     * Save does nothing when bitmapObject is null.
     */
    private fun initCommon() {
        if (BgChangeUtils.isLocaleVn()) {
            requireView().findViewById<TextView>(R.id.bgchange_dialog_editor_tv_title)?.text = getString(R.string.txt_bgchange_gradient_color_vi)
        } else {
            requireView().findViewById<TextView>(R.id.bgchange_dialog_editor_tv_title)?.text = getString(R.string.txt_bgchange_gradient_color_en)
        }
        requireView().findViewById<FrameLayout>(R.id.bgchange_dialog_editor_layout_cancel)?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        requireView().findViewById<FrameLayout>(R.id.viewSave).setOnClickListener {
            bitmapObject?.let { setBitmapColorForSave(it, ETypeButtonClick.EDIT) }
        }
        // Swaps the label texts and the item's two colors, then repaints. setDataWithPosition
        // rewrites both labels from the item anyway.
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(requireView().findViewById<ImageView>(R.id.ivSwapColor), object : OnCustomClickListener {
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                if (mCurrentItem == null) {
                    return
                }
                val txtStartColor = requireView().findViewById<TextView>(R.id.tvStartColor)?.text
                val txtEndColor = requireView().findViewById<TextView>(R.id.tvEndColor)?.text
                requireView().findViewById<TextView>(R.id.tvStartColor)?.text = txtEndColor
                requireView().findViewById<TextView>(R.id.tvEndColor)?.text = txtStartColor
                // Both colors are read into locals before writing, because assigning startColor
                // first would lose its old value.
                var startColor = mCurrentItem!!.startColor
                var endColor = mCurrentItem!!.endColor
                mCurrentItem!!.startColor = endColor
                mCurrentItem!!.endColor = startColor
                setDataWithPosition(mCurrentPosition, mCurrentItem)
            }
        })
        //sang trái
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(requireView().findViewById<ImageView>(R.id.ivBackView), object : OnCustomClickListener {
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                // Moves one item back, refreshes the arrows and the counter, and then adopts the
                // list entry as mCurrentItem. The let only replaces it when the entry is non-null.
                mCurrentPosition -= 1
                checkViewNextBack(requireView().findViewById(R.id.ivBackView), requireView().findViewById(R.id.ivNextView))
                listData?.let { changeTextNumber(mCurrentPosition, it.size) }
                listData?.get(mCurrentPosition)?.let { mCurrentItem = it }
                setDataWithPosition(mCurrentPosition, listData?.get(mCurrentPosition))
            }
        })
        //sang phải
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(requireView().findViewById<ImageView>(R.id.ivNextView), object : OnCustomClickListener {
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                // Moves one item forward, mirroring the back handler: arrows and counter first,
                // then mCurrentItem and the preview.
                mCurrentPosition += 1
                checkViewNextBack(requireView().findViewById(R.id.ivBackView), requireView().findViewById(R.id.ivNextView))
                listData?.let { changeTextNumber(mCurrentPosition, it.size) }
                listData?.get(mCurrentPosition)?.let { mCurrentItem = it }
                setDataWithPosition(mCurrentPosition, listData?.get(mCurrentPosition))
            }
        })
        //Types : linear
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(requireView().findViewById<TextView>(R.id.txtBrush), object : OnCustomClickListener {
            // Acts only when switching modes. showViewAngle flips isLinearMode before the repaint,
            // so setDataWithPosition draws the new gradient type.
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                if (!isLinearMode) {
                    updateColor(requireView().findViewById(R.id.txtBrush), requireView().findViewById(R.id.txtEaser))
                    showViewAngle(true)
                    setDataWithPosition(mCurrentPosition, mCurrentItem)
                }
            }
        })
        //Types : radial
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(requireView().findViewById<TextView>(R.id.txtEaser), object : OnCustomClickListener {
            // Switches to radial mode and hides the direction controls; tapping the tab while
            // already radial does nothing.
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                if (isLinearMode) {
                    updateColor(requireView().findViewById(R.id.txtEaser), requireView().findViewById(R.id.txtBrush))
                    showViewAngle(false)
                    setDataWithPosition(mCurrentPosition, mCurrentItem)

                }
            }
        })
        //start color
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(requireView().findViewById<TextView>(R.id.tvStartColor), object : OnCustomClickListener {
            // The flag is set before the picker opens, so a color chosen there is written to
            // startColor.
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                isSelectedStartColor = true
                showPickColor(mCurrentStartColor) { appLyColor(it) }
            }
        })
        //end color
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(requireView().findViewById<TextView>(R.id.tvEndColor), object : OnCustomClickListener {
            // Same as the start label, but the chosen color goes to endColor.
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                isSelectedStartColor = false
                showPickColor(mCurrentEndColor) { appLyColor(it) }
            }
        })
    }


    /**
     * On the first call this creates the dialog with hex input and an alpha slider and binds
     * afterChooseColor. Later calls only show the existing dialog, which keeps its own last color.
     * Both callers pass appLyColor, and the target end is decided by isSelectedStartColor when the
     * color changes.
     */
    private fun showPickColor(colorInit: Int = Color.GREEN, afterChooseColor: (color: Int) -> Unit) {
        if (this.mColorPickerDialog == null) {
            this.mColorPickerDialog = ColorPickerDialog(context, colorInit)
            this.mColorPickerDialog!!.setHexValueEnabled(true)
            this.mColorPickerDialog!!.setAlphaSliderVisible(true)
            this.mColorPickerDialog!!.setOnColorChangedListener {
                afterChooseColor.invoke(it)
            }
        }
        mColorPickerDialog?.show()
    }

    /**
     * In radial mode the angle panel is made INVISIBLE rather than GONE, so it keeps its space and
     * the layout does not shift.
     */
    private fun showViewAngle(isShow: Boolean) {
        if (isShow) {
            isLinearMode = true
            requireView().findViewById<LinearLayout>(R.id.viewAngle)?.visibility = View.VISIBLE
        } else {
            isLinearMode = false
            requireView().findViewById<LinearLayout>(R.id.viewAngle)?.visibility = View.INVISIBLE

        }
    }


    /**
     * Scales dp by densityDpi / 160. Example: 10 dp at 480 dpi gives 30 px.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    }


    /**
     * Masking with 0xFFFFFF drops the alpha byte, so the label shows only RGB. Example: 0x8000FF00
     * prints as #00FF00.
     */
    fun setTextColor(i: Int, textView: TextView?) {
        val sb = java.lang.String.format("#%06X", 16777215 and i)
        textView?.text = sb

    }
    fun setTextColorView(i: Int, textView: ViewTextColorBgChange?) {
        textView?.setColorIcon(i)
    }


    /**
     * Writes the picked color into the chosen end of the item, then repaints the strip and the
     * preview.
     */
    internal fun appLyColor(i: Int) {
        if (isSelectedStartColor) {
            mCurrentItem?.startColor = i
        } else {
            mCurrentItem?.endColor = i
        }
        appLyColorForViewSeekbarStartEnd()
        setDataWithPosition(mCurrentPosition, mCurrentItem)
    }

    /**
     * The strip always runs left to right with rounded corners, whatever orientation the item has,
     * so it shows the pair of colors rather than the direction.
     */
    private fun appLyColorForViewSeekbarStartEnd() {
        mCurrentItem?.let { item ->
            val allStartEndColor = BgChangeUtils.getGradientColor(item.startColor, item.endColor, GradientDrawable.Orientation.LEFT_RIGHT)
            allStartEndColor.cornerRadius = resources.getDimension(R.dimen.bgchange_radius_item)
            requireView().findViewById<RoundedImageView>(R.id.viewProgressBarStartEndColor)?.background = allStartEndColor
        }
    }

    /**
     * Each tile highlights itself, sets the item's orientation and repaints. The orientation set
     * here repeats the one made inside resetAndSelectDirection.
     */
    private fun initViewDirection() {
        requireView().findViewById<LinearLayout>(R.id.rootivLeftToRight)?.setOnClickListener {
            resetAndSelectDirection(LEFT_TO_RIGHT)
            mCurrentItem?.let {
                it.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
        requireView().findViewById<LinearLayout>(R.id.rootivTopToBottom)?.setOnClickListener {
            resetAndSelectDirection(TOP_TO_BOTTOM)
            mCurrentItem?.let {
                it.gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
            }
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
        requireView().findViewById<LinearLayout>(R.id.rootivRightToLeft)?.setOnClickListener {
            resetAndSelectDirection(RIGHT_TO_LEFT)
            mCurrentItem?.let {
                it.gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT
            }
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
        requireView().findViewById<LinearLayout>(R.id.rootivBottomToTop)?.setOnClickListener {
            resetAndSelectDirection(BOTTOM_TO_TOP)
            mCurrentItem?.let {
                it.gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP
            }
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }

    }

    /**
     * Posted so the parent has been laid out and reports a real width and height. Each child
     * becomes a square of side min(parent width / 4, parent height), and every child except the
     * last gets an end margin. Example: a parent of 800x150 gives 150 px squares.
     */
    private fun resizeDirectionView() {
        requireView().findViewById<LinearLayout>(R.id.viewParentDirection)?.post {
            val widthChild = requireView().findViewById<LinearLayout>(R.id.viewParentDirection)?.width?.div(4)
            val heightChild = requireView().findViewById<LinearLayout>(R.id.viewParentDirection)?.height

            val sizeView = widthChild?.coerceAtMost(heightChild!!)

            val count = requireView().findViewById<LinearLayout>(R.id.viewParentDirection)?.childCount
            for (i in 0 until count!!) {
                val v = requireView().findViewById<LinearLayout>(R.id.viewParentDirection)?.get(i)
                sizeView?.let {
                    val params = v?.layoutParams as LinearLayout.LayoutParams
                    params.width = (it)
                    params.height = (it)
                    if (i < count - 1) {
                        val margin = BgChangeUtils.convertDpToPixel(this.resources.getDimension(R.dimen._5sdp), requireContext())
                        params.marginEnd = margin.toInt()
                    }
                    requireView().findViewById<LinearLayout>(R.id.viewParentDirection)?.get(i)?.layoutParams = params
                }
            }
        }
    }

    /**
     * Clears all four tiles first, so only one ever shows the selected background and tint. It
     * also sets the matching orientation on mCurrentItem.
     */
    private fun resetAndSelectDirection(type: Int) {
        resetViewSelectToNormal()
        if (type == LEFT_TO_RIGHT) {
            requireView().findViewById<ImageView>(R.id.ivLeftToRight)?.setColorFilter(ActivityCompat.getColor(requireContext(), R.color.c_arow_select))
            mCurrentItem?.let {
                it.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            requireView().findViewById<LinearLayout>(R.id.rootivLeftToRight)?.background = resources.getDrawable(R.drawable.bg_start_end_color_selected)
        } else if (type == RIGHT_TO_LEFT) {
            requireView().findViewById<ImageView>(R.id.ivRightToLeft)?.setColorFilter(ActivityCompat.getColor(requireContext(), R.color.c_arow_select))
            mCurrentItem?.let {
                it.gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT
            }
            requireView().findViewById<LinearLayout>(R.id.rootivRightToLeft)?.background = resources.getDrawable(R.drawable.bg_start_end_color_selected)
        } else if (type == TOP_TO_BOTTOM) {
            requireView().findViewById<ImageView>(R.id.ivTopToBottom)?.setColorFilter(ActivityCompat.getColor(requireContext(), R.color.c_arow_select))
            mCurrentItem?.let {
                it.gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
            }
            requireView().findViewById<LinearLayout>(R.id.rootivTopToBottom)?.background = resources.getDrawable(R.drawable.bg_start_end_color_selected)
        } else if (type == BOTTOM_TO_TOP) {
            requireView().findViewById<ImageView>(R.id.ivBottomToTop)?.setColorFilter(ActivityCompat.getColor(requireContext(), R.color.c_arow_select))
            mCurrentItem?.let {
                it.gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP
            }
            requireView().findViewById<LinearLayout>(R.id.rootivBottomToTop)?.background = resources.getDrawable(R.drawable.bg_start_end_color_selected)
        }
    }

    /**
     * Restores the normal background and arrow tint on all four direction tiles.
     */
    private fun resetViewSelectToNormal() {
        requireView().findViewById<LinearLayout>(R.id.rootivLeftToRight)?.background =  resources.getDrawable(R.drawable.bg_start_end_color_normal)
        requireView().findViewById<LinearLayout>(R.id.rootivRightToLeft)?.background =  resources.getDrawable(R.drawable.bg_start_end_color_normal)
        requireView().findViewById<LinearLayout>(R.id.rootivTopToBottom)?.background =  resources.getDrawable(R.drawable.bg_start_end_color_normal)
        requireView().findViewById<LinearLayout>(R.id.rootivBottomToTop)?.background = resources.getDrawable(R.drawable.bg_start_end_color_normal)

        requireView().findViewById<ImageView>(R.id.ivLeftToRight)?.setColorFilter(ActivityCompat.getColor(requireContext(), R.color.c_arow_normal))
        requireView().findViewById<ImageView>(R.id.ivRightToLeft)?.setColorFilter(ActivityCompat.getColor(requireContext(), R.color.c_arow_normal))
        requireView().findViewById<ImageView>(R.id.ivTopToBottom)?.setColorFilter(ActivityCompat.getColor(requireContext(), R.color.c_arow_normal))
        requireView().findViewById<ImageView>(R.id.ivBottomToTop)?.setColorFilter(ActivityCompat.getColor(requireContext(), R.color.c_arow_normal))
    }

    /**
     * Every time the screen opens, the top-to-bottom direction is selected, replacing whatever
     * orientation the item carried in.
     */
    private fun loadData() {
        resetAndSelectDirection(TOP_TO_BOTTOM)
        mCurrentItem?.let {
            it.gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
        setDataWithPosition(mCurrentPosition, mCurrentItem)
    }

    /**
     * Only a ColorItemModel triggers a repaint, so a null item or one of another type leaves the
     * preview as it was. The arrows and the counter are refreshed from mCurrentPosition, and only
     * when both bitmaps exist.
     */
    fun <T> setDataWithPosition(position: Int = -1, item: T) {
        if (item is ColorItemModel) {
            val itemColor = item
            appLyColorForViewSeekbarStartEnd()
            if (isLinearMode) {
                val backgroundDrawable = BgChangeUtils.getGradientColor(startColor = itemColor.startColor, endColor = itemColor.endColor, gradientOrientation = itemColor.gradientOrientation)
                requireView().findViewById<ImageView>(R.id.ivBgChangeColorBg)?.background = backgroundDrawable
            } else {
                val backgroundDrawable = BgChangeUtils.getRadialGradientBackground(intArrayOf(itemColor.startColor, itemColor.endColor))
                requireView().findViewById<ImageView>(R.id.ivBgChangeColorBg)?.background = backgroundDrawable
            }
            // Keeps the cached colors in step with the item, so the picker is given the colors now
            // shown.
            mCurrentStartColor = itemColor.startColor
            mCurrentEndColor = itemColor.endColor
            setTextColor(itemColor.startColor, requireView().findViewById<TextView>(R.id.tvStartColor))
            setTextColor(itemColor.endColor, requireView().findViewById<TextView>(R.id.tvEndColor))
        }

        if (bitmapOrigin != null && bitmapObject != null) {
            checkViewNextBack(requireView().findViewById(R.id.ivBackView), requireView().findViewById(R.id.ivNextView))
            listData?.let { changeTextNumber(mCurrentPosition, it.size) }
        }
    }


    /**
     * Shows a 1-based position, so index 0 of 5 items reads "1/5".
     */
    fun changeTextNumber(position: Int, total: Int) {
        requireView().findViewById<TextView>(R.id.txtNumber)?.text = (position + 1).toString() + "/" + total
    }


    fun setBgChangeListener(callback: BgChangeFListener) {
        this.bgChangeListener = callback
    }


    private fun onClickShare(mFilePath: String?) {
        shareImage(mFilePath)
    }

    /**
     * A null or empty path shows the error toast; any other path builds an intent carrying the
     * path and a share click type.
     */
    private fun shareImage(mFilePath: String?) {
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(requireContext(), "Share image error", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent()
            intent.putExtra("BGCHANGE_PATH_SHARE", mFilePath)
            intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_SHARE")
        }
    }

    /**
     * Builds an intent carrying the path and an editor click type.
     */
    private fun onClickEditor(mFilePath: String?) {
        val intent = Intent()
        intent.putExtra("BGCHANGE_PATH_SHARE", mFilePath)
        intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_EDITOR")
    }


    /**
     * Fits the original bitmap's aspect ratio inside the container, after layout so that the
     * measured sizes are known. Example: a 1000x800 container and a 2000x1000 bitmap give hRatio
     * 500, which fits, so the views are sized 1000x500. A 1000x2000 bitmap gives hRatio 2000,
     * which is over 800, so the width shrinks to 400 and the result is 400x800.
     */
    fun setSizeDialog() {
        if (bitmapOrigin == null) {
            return
        }

        requireView().findViewById<FrameLayout>(R.id.rootViewDisplayImageGradient)?.post {
            var wSize = 1f * requireView().findViewById<FrameLayout>(R.id.rootViewDisplayImageGradient).measuredWidth
            var hSize = 1f * requireView().findViewById<FrameLayout>(R.id.rootViewDisplayImageGradient).measuredHeight
            val hRatio = bitmapOrigin!!.height * (wSize / bitmapOrigin!!.width)
            if (hRatio > hSize) {
                wSize *= hSize / hRatio
            } else hSize = hRatio

            // The background, original and object views all get the same size so their layers line
            // up exactly.
            requireView().findViewById<ImageView>(R.id.ivBgChangeColorBg).layoutParams.width = (wSize).toInt()
            requireView().findViewById<ImageView>(R.id.ivBgChangeColorBg).layoutParams.height = (hSize).toInt()

            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.width = (wSize).toInt()
            requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.height = (hSize).toInt()
            if (bitmapOrigin != null) {
                requireView().findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.setImageBitmap(bitmapOrigin)
            }

            requireView().findViewById<ImageView>(R.id.ivBgChangeObject).layoutParams.width = (wSize).toInt()
            requireView().findViewById<ImageView>(R.id.ivBgChangeObject).layoutParams.height = (hSize).toInt()
            if (bitmapObject != null) {
                requireView().findViewById<ImageView>(R.id.ivBgChangeObject)?.setImageBitmap(bitmapObject)
            }
        }

    }

    /**
     * The fields are stored before setSizeDialog runs, because it reads bitmapOrigin and
     * bitmapObject.
     */
    fun setBitmap(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
        this.bitmapOrigin = bitmapOrigin
        setSizeDialog()
    }

    /**
     * Stretches the drawable over a new ARGB_8888 bitmap of the requested size, so the gradient
     * fills it edge to edge.
     */
    fun convertToBitmap(drawable: Drawable, widthPixels: Int, heightPixels: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, widthPixels, heightPixels)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Paints the gradient at the object bitmap's full size and then draws the object on top, so
     * the gradient shows through the object's transparent pixels. The work runs on Schedulers.io,
     * and the result comes back on the main thread. The subscription is added to a local BaseRx
     * composite.
     */
    fun setBitmapColorForSave(
        bitmapObject: Bitmap,
        type: ETypeButtonClick
    ) {
        val composite = BaseRx()
        composite.composite.add(Observable.create<Bitmap> {
            val bitmap: Bitmap =
                Bitmap.createBitmap(bitmapObject.width, bitmapObject.height, Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(bitmap)
            val drawableGradient: Bitmap?
            if (isLinearMode) {
                val backgroundDrawable = BgChangeUtils.getGradientColor(
                    startColor = mCurrentItem!!.startColor,
                    endColor = mCurrentItem!!.endColor,
                    gradientOrientation = mCurrentItem!!.gradientOrientation
                )
                drawableGradient =
                    convertToBitmap(backgroundDrawable, bitmapObject.width, bitmapObject.height)
            } else {
                val backgroundDrawable =
                    BgChangeUtils.getRadialGradientBackground(
                        intArrayOf(
                            mCurrentItem!!.startColor,
                            mCurrentItem!!.endColor
                        )
                    )
                drawableGradient =
                    convertToBitmap(backgroundDrawable, bitmapObject.width, bitmapObject.height)
            }
            if (drawableGradient != null) {
                canvas.drawBitmap(drawableGradient, 0f, 0f, null)
            }
            // Drawn at the origin without scaling, because the canvas was created at exactly the
            // object bitmap's size.
            canvas.drawBitmap(bitmapObject, 0f, 0f, null)
            it.onNext(bitmap)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            requireActivity().runOnUiThread {
                (BackgroundChangerPresenterV2.getInstance(requireContext())?.getMvpView() as BGChangeMagicView).listener?.onApplyGradientColor(it)
                requireActivity().supportFragmentManager.popBackStack()
            }
        }, {
            requireActivity().runOnUiThread {
                // On error, the button type picks the share or editor path; both are given an
                // empty path, so share shows the error toast.
                if (ETypeButtonClick.SHARE == type) {
                    onClickShare("")
                } else {
                    onClickEditor("")
                }
            }
        }))
    }

    private fun initViewStartEndSelectColor() {}
}
