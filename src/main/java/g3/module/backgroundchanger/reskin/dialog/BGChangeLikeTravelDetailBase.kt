/*
 * A fragment base class that loads a background image from a URL given in its arguments and sizes
 * the editing view to fit its container. It can place a person bitmap from the presenter on top,
 * then lets the user switch between a blur tab and six PorterDuff blend tabs, with one seek bar
 * driving the strength of whichever tab is active. The fields pos and mSelect hold the active tab:
 * pos decides which effect each seek-bar change writes, and mSelect stops a repeat click on the
 * active tab. onCreate registers back handling; onViewCreated wires the image-manager callbacks,
 * fills the tab list and only then runs initView, which starts the load. Saving hands the composed
 * bitmap to the presenter's view listener and pops the back stack; subclasses supply the three
 * abstract hooks.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.travel.appinterface.OnCustomClickListener
import g3.module.backgroundchanger.reskin.travel.stickerview.StickerViewBGChange
import g3.module.backgroundchanger.reskin.travel.utils.TravelUtilsLibAnimKotlin

import kotlinx.android.synthetic.main.activity_bgchange_bg_detail.*

abstract class BGChangeLikeTravelDetailBase: Fragment() {

    private var mWidthScreen = 0
    private var mHeightScreen = 0
    private val TAG = "BGChangeLikeTravelDetail"
    // Last seek-bar value applied while the blur tab was active; it is put back on the seek bar
    // when the user returns to blur, so blur strength survives switching to a blend tab and back.
    private var mProgressBlur = 0
    // Starts at 60 and is overwritten by every seek-bar change and on release of the thumb.
    private var mProgressBrightness = 60

    // Active tab: 1 is blur, and 2 to 7 are Overlay, Multiply, Lighten, Screen, Darken and Add,
    // matching checkTab. doOnSeekbarChange reads it, so it must be set before the seek bar's
    // progress changes.
    var pos = 1
    // Mirrors pos for isSelect, so clicking the tab that is already active does nothing.
    private var mSelect = 1

    companion object {
        const val REQUEST_CODE_PICK_IMAGE_BG = 1097
        /**
         * Held in the companion, so all instances share it; checkPerson refreshes it from the
         * presenter each time it runs.
         */
        var bitmapPerson: Bitmap? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_bgchange_bg_detail, container, false)
    }

    // The image-manager callbacks are attached before initView starts loading, so callbacks raised
    // while the bitmap is set are handled. setArrayFilter must come before initView because
    // initView calls isSelectAction, which resets every tab in mArrayFilter.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenerImageManager()
        setArrayFilter()
        initView()
    }

    // The back callback is tied to this fragment's lifecycle, so while the fragment is alive,
    // system back pops it through closeScreen.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOnBack()
    }

    private fun initOnBack() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    // The seek bar starts at 0 to match mProgressBlur's initial value, and the blur tab is
    // highlighted to agree with pos and mSelect both starting at 1. The image load is
    // asynchronous, so the steps after it run before any bitmap arrives.
    private fun initView() {
        uiEditSeekBar.progress = 0
        setValueText(mProgressBlur)
        getBitMapFromUrl()
        uiEditImageManager.setTypeBlur()
        onSeekBarListener()
        onClickAction()
        onClickView()
        isSelectAction(uiEditBlur)
    }

    /**
     * Hàm lấy kích thước RelativeLayout để hiển thị imageView
     */
    private fun getSizeView(bitmap: Bitmap?) {
        // A null bitmap skips everything, including hiding the loading overlay. Otherwise the work
        // is posted to the UI thread's queue, so the container's width and height are read after
        // the view has been laid out.
        bitmap?.let {
            uiEditRelativeEditImage.postDelayed({
                uiEditRelativeEditImage.invalidate()
                val width = uiEditRelativeEditImage.width
                val height = uiEditRelativeEditImage.height
                uiEditImageManager.setSizeView(width, height)

                uiEditImageManager.setBitmap(it) {
                }
                // Width over height, e.g. a 1080 by 1920 bitmap gives 0.5625.
                uiEditImageManager.ratio = it.width.toFloat() / it.height

                // The person layer is applied only after the view size and the background bitmap
                // are set.
                checkPerson()

                hideLoading()
            }, 1)
        }
    }

    private fun listenerImageManager() {
        uiEditImageManager.setCallbackImageManager(object : StickerViewBGChange.ImageListener {
            // The manager reports the size it wants; the layout params are changed at once, but
            // hideLoading and requestLayout run 50 ms later on the handler's looper.
            override fun getHeight(mHeightNew: Int, widthBitmap: Int) {
                uiEditImageManager.layoutParams.height = mHeightNew
                uiEditImageManager.layoutParams.width = widthBitmap
                val handeler = Handler()
                handeler.postDelayed({
                    hideLoading()
                    uiEditImageManager.requestLayout()
                }, 50)

            }

            override fun checkSizeSticker() {
            }

            // Touching a sticker reports its blend mode, and checkTab moves the tab selection to
            // match.
            override fun isSelectStickerView(checkMode: Int) {
                checkTab(checkMode)
            }
        })
    }

    protected fun hideLoading() = rlProgressLoadingBgChangeReskin.setVisibility(View.GONE)

    protected fun showLoading() = rlProgressLoadingBgChangeReskin.setVisibility(View.VISIBLE)

    // Each of the seven tab buttons scales on tap and acts only if it is not the active tab. Blur
    // restores mProgressBlur into the seek bar after pos becomes 1, so the listener applies it as
    // blur. The blend tabs call setCallBackAction with their tab number, then load the focused
    // sticker's stored value for their mode through checkSeekBarProgress. With no focused sticker,
    // the seek bar keeps its old value.
    private fun onClickAction() {
        uiEditBlur.setOnClickListener {
            UtilsView.scale(uiEditBlur)
            if (!isSelect(1)) {
                pos = 1
                isSelectAction(uiEditBlur)
                uiEditSeekBar.progress = mProgressBlur
                mSelect = 1
                uiEditImageManager.setTypeBlur()
            }
        }

        uiEditOverLay.setOnClickListener {
            UtilsView.scale(uiEditOverLay)
            if (!isSelect(2)) {
                pos = 2
                isSelectAction(uiEditOverLay)
                uiEditImageManager.setCallBackAction(2)
                uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(
                    PorterDuff.Mode.OVERLAY
                )
                    ?.let { it1 -> checkSeekBarProgress(it1) }
                mSelect = 2
            }
        }

        uiEditMultiple.setOnClickListener {
            UtilsView.scale(uiEditMultiple)
            if (!isSelect(3)) {
                pos = 3
                isSelectAction(uiEditMultiple)
                uiEditImageManager.setCallBackAction(3)

                uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(
                    PorterDuff.Mode.MULTIPLY
                )?.let {
                    checkSeekBarProgress(it)
                }
                mSelect = 3
            }
        }
        uiEditLighten.setOnClickListener {
            UtilsView.scale(uiEditLighten)
            if (!isSelect(4)) {
                pos = 4
                isSelectAction(uiEditLighten)
                uiEditImageManager.setCallBackAction(4)
                uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(
                    PorterDuff.Mode.LIGHTEN
                )?.let {
                    checkSeekBarProgress(it)
                }
                mSelect = 4
            }
        }
        uiEditScreen.setOnClickListener {
            UtilsView.scale(uiEditScreen)
            if (!isSelect(5)) {
                pos = 5
                isSelectAction(uiEditScreen)
                uiEditImageManager.setCallBackAction(5)
                uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(
                    PorterDuff.Mode.SCREEN
                )?.let {
                    checkSeekBarProgress(it)
                }
                mSelect = 5
            }
        }
        uiEditDarken.setOnClickListener {
            UtilsView.scale(uiEditDarken)
            if (!isSelect(6)) {
                pos = 6
                isSelectAction(uiEditDarken)
                uiEditImageManager.setCallBackAction(6)
                uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(
                    PorterDuff.Mode.DARKEN
                )?.let {
                    checkSeekBarProgress(it)
                }
                mSelect = 6
            }
        }
        uiEditAdd.setOnClickListener {
            UtilsView.scale(uiEditAdd)
            if (!isSelect(7)) {
                pos = 7
                isSelectAction(uiEditAdd)
                uiEditImageManager.setCallBackAction(7)
                uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(
                    PorterDuff.Mode.ADD
                )?.let {
                    checkSeekBarProgress(it)
                }
                mSelect = 7
            }
        }
    }

    /**
     * Hàm cho phép thay đổi giá blur trong seek bar
     */
    private fun onSeekBarListener() {
        uiEditSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.d(TAG, "Progress = $progress pos = $pos")
                doOnSeekbarChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // secondaryProgress marks where the thumb was last released.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mProgressBrightness = seekBar!!.progress
                seekBar.secondaryProgress = seekBar.progress


            }
        })
    }

    /**
     * Hàm set tab khi touch đối tượng
     *
     * @param checkMode kiểu mode của tab
     * 2: OverLay
     * 3: Multiply
     * 4: Lighten
     * 5: Screen
     * 6: Darken
     * 7: Add
     */
    private fun checkTab(checkMode: Int) {
        // Unlike the click path, this skips the isSelect check and needs a focused sticker,
        // because of the non-null assertion. A checkMode outside 2 to 7, including 1, changes
        // nothing. Setting the progress only fires the listener when the value differs.
        when (checkMode) {
            2 -> {
                pos = 2
                isSelectAction(uiEditOverLay)
                uiEditImageManager.setCallBackAction(2)
                mSelect = 2
                uiEditSeekBar.progress = uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(
                    PorterDuff.Mode.OVERLAY
                )!!
            }
            3 -> {
                pos = 3
                isSelectAction(uiEditMultiple)
                uiEditImageManager.setCallBackAction(3)
                mSelect = 3
                uiEditSeekBar.progress = uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(PorterDuff.Mode.MULTIPLY)!!
            }
            4 -> {
                pos = 4
                isSelectAction(uiEditLighten)
                uiEditImageManager.setCallBackAction(4)
                mSelect = 4
                uiEditSeekBar.progress = uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(PorterDuff.Mode.LIGHTEN)!!
            }
            5 -> {
                pos = 5
                isSelectAction(uiEditScreen)
                uiEditImageManager.setCallBackAction(5)
                mSelect = 5
                uiEditSeekBar.progress = uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(PorterDuff.Mode.SCREEN)!!
            }
            6 -> {
                pos = 6
                isSelectAction(uiEditDarken)
                uiEditImageManager.setCallBackAction(6)
                mSelect = 6
                uiEditSeekBar.progress = uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(PorterDuff.Mode.DARKEN)!!
            }
            7 -> {
                pos = 7
                isSelectAction(uiEditAdd)
                uiEditImageManager.setCallBackAction(7)
                mSelect = 7
                uiEditSeekBar.progress = uiEditImageManager.getCurrentStickerFocus()?.getProgressByMode(PorterDuff.Mode.ADD)!!
            }
        }
    }

    // Public entry that places a person bitmap on the image manager and hides the loading overlay.
    fun setBitmapPeople(bitmap: Bitmap) {
        getImageJpgToBitmap(bitmap)
        hideLoading()
    }

    /**
     * Hàm bắt sự kiện click view trên màn hình
     */
    private fun onClickView() {
        // The add-people button runs the subclass's addPeopleClick only after setupPermissions
        // lets it through, either at once or after the permission result.
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(uiEditAddPeople, object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) = setupPermissions { this@BGChangeLikeTravelDetailBase.addPeopleClick() }
        })
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(uiEditBack, object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) = closeScreen()
            })
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(uiEditSave, object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) = saveClick()
            })
    }

    private fun closeScreen() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    // A null result from saveBitmapBgChange delivers nothing, but the screen still closes.
    // Delivery casts the presenter's mvpView to BGChangeMagicView and calls its listener, if one
    // is set.
    private fun saveClick() {
        val bitmap = uiEditImageManager.saveBitmapBgChange()
        if (bitmap != null) {
            (BackgroundChangerPresenterV2.getInstance(requireContext()).mvpView as BGChangeMagicView).listener?.onApplyBGChange(bitmap)
        }
        closeScreen()
    }

    // Setting SeekBar.progress fires onProgressChanged only when the value changes. If the bar
    // already shows 40 and the new mode's stored value is 40, nothing fires, so the equality check
    // applies it here. When the value does change, both the listener and this call apply the same
    // number. A value above the bar's maximum is clamped, fails the check, and only the listener
    // applies it.
    private fun checkSeekBarProgress(progressBy: Int) {
        uiEditSeekBar.progress = progressBy
        if (progressBy == uiEditSeekBar.progress) {
            doOnSeekbarChange(progressBy)
        }
    }

    private fun getBitMapFromUrl() {
        // requireArguments throws if the fragment was created without an arguments bundle.
        val mBitMapUrl = requireArguments().getString("KEY_IMAGE_SELECT", "")
        Log.d("LOCVP_BITMAP", "bm=$mBitMapUrl")
        Glide.with(this).asBitmap().load(mBitMapUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Log.d("LOCVP_BITMAP", "getBitMapFromUrl")
                    getSizeView(resource)

                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }



    /**
     * hàm dùng để check xem có người trong ảnh hay không.
     */
    private fun checkPerson() {
        // The shared bitmapPerson is overwritten from the presenter on every call. It is applied
        // only when the KEY_HAVE_PERSON argument is true and the bitmap is non-null.
        bitmapPerson = BackgroundChangerPresenterV2.Companion.getInstance(requireContext()).bitmapObject
        val haveBoolean: Boolean = requireArguments().getBoolean("KEY_HAVE_PERSON", false)
        if (haveBoolean) {
            if (bitmapPerson != null) {
                uiEditImageManager.setBitmapPeople(bitmapPerson!!)
            }
        }
    }

    private fun getImageJpgToBitmap(bitmapPerson: Bitmap) {
        uiEditImageManager.setBitmapPeople(bitmapPerson)
    }

    fun setValueText(valueProcess: Int) {
        tvAdjustValue.text = valueProcess.toString()
    }

    /**
     * Hàm dùng để detect thay đổi khi touch seekbar
     *
     * @param progressBlur giá trị progress
     */
    private fun doOnSeekbarChange(progressBlur: Int) {
        // For blur, the value is stored in mProgressBlur and sent with isBlur true, and the early
        // return avoids the second send. Each blend tab writes the value into the focused sticker
        // under its own mode, then sends it with isBlur false. A pos outside 1 to 7 only updates
        // the label and the manager.
        mProgressBrightness = progressBlur
        when (pos) {
            1 -> {
                mProgressBlur = progressBlur
                setValueProcessAndText(progressBlur, true)
                return
            }
            2 -> {
                uiEditImageManager.getCurrentStickerFocus()
                    ?.setProgressValue(progressBlur, PorterDuff.Mode.OVERLAY)
            }
            3 -> {
                uiEditImageManager.getCurrentStickerFocus()
                    ?.setProgressValue(progressBlur, PorterDuff.Mode.MULTIPLY)
            }
            4 -> {
                uiEditImageManager.getCurrentStickerFocus()
                    ?.setProgressValue(progressBlur, PorterDuff.Mode.LIGHTEN)
            }
            5 -> {
                uiEditImageManager.getCurrentStickerFocus()
                    ?.setProgressValue(progressBlur, PorterDuff.Mode.SCREEN)
            }
            6 -> {
                uiEditImageManager.getCurrentStickerFocus()
                    ?.setProgressValue(progressBlur, PorterDuff.Mode.DARKEN)
            }
            7 -> {
                uiEditImageManager.getCurrentStickerFocus()
                    ?.setProgressValue(progressBlur, PorterDuff.Mode.ADD)
            }
        }
        setValueProcessAndText(progressBlur, false)
    }

    /**
     * Hàm dùng để detect thay đổi khi touch seekbar
     *
     * @param valueProcess giá trị progress
     * @param isBlur có phải blur không
     */
    private fun setValueProcessAndText(valueProcess: Int, isBlur: Boolean) {
        // The image manager receives the progress as a decimal string, e.g. 25 becomes "25".
        Log.d("TTT", "progress = $valueProcess")
        setValueText(valueProcess)
        uiEditImageManager.setProgress(valueProcess.toString(), isBlur)
    }

    private fun isSelect(tabSelect: Int): Boolean {
        return tabSelect == mSelect
    }

    // Holds the action across the asynchronous permission request; setupPermissions assigns it
    // before any request with code 101 is made.
    lateinit var doThis: () -> Unit

    // A request is made only when both write and read storage are denied; if either one is
    // granted, the action runs at once. The code 101 must match the check in
    // onRequestPermissionsResult.
    private fun setupPermissions(doSomething: () -> Unit) {
        val permission = ContextCompat.checkSelfPermission(requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionRead = ContextCompat.checkSelfPermission(requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE)

        doThis = doSomething

        if (permission != PackageManager.PERMISSION_GRANTED
            && permissionRead != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 101
            )
        } else {
            doThis()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // Only the first result, the write permission, decides whether the stored action runs;
            // on denial it is dropped.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doThis()
            }
        }
    }

    // Lists all seven tab buttons so isSelectAction can reset them; the order does not affect the
    // result.
    private fun setArrayFilter() {
        mArrayFilter.run {
            add(uiEditBlur)
            add(uiEditScreen)
            add(uiEditOverLay)
            add(uiEditLighten)
            add(uiEditAdd)
            add(uiEditMultiple)
            add(uiEditDarken)
        }
    }

    // Property initializers run at construction, so the list exists before onViewCreated calls
    // setArrayFilter, even though it is declared below.
    private val mArrayFilter = ArrayList<TextView>()

    // Every listed tab is set to the normal style, then only the given one is highlighted, leaving
    // exactly one selected when it is in the list.
    private fun isSelectAction(textViewAction: TextView) {
        for (i in mArrayFilter.indices) {
            mArrayFilter[i].background = resources.getDrawable(R.drawable.button_background_color_normal)
            mArrayFilter[i].setTextColor(resources.getColor(R.color.c_bg_effect_mode_normal))
        }
        textViewAction.background = resources.getDrawable(R.drawable.button_background_color_selected)
        textViewAction.setTextColor(resources.getColor(R.color.c_bg_effect_mode_select))
    }

    abstract fun continueEditing(bmResult: Bitmap)

    abstract fun saveAndShare(bitmap: Bitmap)

    // Called from the add-people button once the storage permission check passes.
    abstract fun addPeopleClick()
}
