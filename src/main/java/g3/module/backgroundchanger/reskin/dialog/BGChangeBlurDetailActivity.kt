/*
 * Shows a blur preview of the presenter's original and object bitmaps, lets the user tune blur
 * strength with a seek bar, and hands the saved result back to the editor. onViewCreated runs
 * initView, which reads the arguments and wires the buttons, then setBitmap, which triggers
 * setSizeDialog. setSizeDialog waits for the preview frame to be measured, fits the bitmap's
 * aspect ratio into it and calls loadData. loadData picks the blur item at mCurrentPosition from a
 * list shared through BackgroundChangerPresenterV2.listBgBlur, then setData pushes the bitmaps
 * into BGChangeBlurView. Saving renders the view, passes the bitmap to the magic view's listener
 * and pops this fragment off the back stack.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import g3.dustscratchfilter.utils.BaseRx
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.callback.BgChangeFListener
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.model.DataEditModel
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.travel.utils.BitmapUtils
import g3.module.backgroundchanger.view.BGChangeBlurView
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.list.data.entities.BgImageHorizontal

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BGChangeBlurDetailActivity : Fragment() {
    /**
     * Set only through setBitmap. setData changes nothing unless both this and bitmapOrigin are
     * non-null.
     */
    private var bitmapObject: Bitmap? = null
    private var bitmapOrigin: Bitmap? = null
    /**
     * Holds the blur presets. It is replaced by the shared presenter list whenever that list was
     * already built by an earlier instance.
     */
    private var listBlur: MutableList<BgImage> = mutableListOf()
    /**
     * Recorded by initDialog from the selected item's isLiked flag, and false when that flag is
     * null.
     */
    private var prevStatusLike = false
    private var listener: IDetailCallBack? = null
    private var bgChangeListener: BgChangeFListener? = null
    /**
     * Index into listBlur, taken from the POSITION argument (default 0). The back and next buttons
     * move it by one.
     */
    private var mCurrentPosition = -1
    /**
     * Taken from the TYPE argument. It decides how saveImage produces the bitmap and whether the
     * save fills DataEditModel.value.
     */
    private var mCurrentType = -1
    /**
     * The hosting activity, assigned in initView. Later code dereferences it with !!, so initView
     * must run before setData or saving.
     */
    private var mContext: Context? = null
    /**
     * The preset chosen by loadData. The save button reads its blurValue.
     */
    private var mCurrentItem: BgImage? = null

    /**
     * Argument keys that initView reads from the fragment's arguments.
     */
    companion object {
        const val TYPE = "TYPE"
        const val POSITION = "POSITION"
    }

    /**
     * Tells saveImage's error path whether to call onClickEditor or onClickShare.
     */
    enum class ETypeButtonClick {
        SHARE, EDIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOnBack()
    }


    /**
     * Registers the callback with this fragment as lifecycle owner, so it stops intercepting back
     * presses once the fragment is destroyed. Back then pops the fragment instead of closing the
     * activity.
     */
    private fun initOnBack() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }

        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun closeScreen() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bg_change_layout_blur, container, false)
    }

    /**
     * initView must come first because it sets mContext, which the two presenter lookups below
     * dereference with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        val typeBlur = BackgroundChangerPresenterV2.getInstance(mContext!!).bitmapOrigin
        setBitmap(
            typeBlur,
            BackgroundChangerPresenterV2.getInstance(mContext!!).bitmapObject
        )
    }

    private fun hideLoading() {
        requireView().findViewById<View>(R.id.rlProgressLoadingBgChangeReskin).visibility = View.GONE
    }

    private fun showLoading() {
        requireView().findViewById<View>(R.id.rlProgressLoadingBgChangeReskin).visibility =
            View.VISIBLE
    }

    /**
     * On first use it builds 11 presets and publishes them through the presenter: blur 3, followed
     * by 5, 7, …, 23 from the step-2 loop. For example, position 2 selects blur 7. The item's
     * bitmap is blurred eagerly from bitmapOrigin before setData runs. listBlur.get throws if
     * mCurrentPosition is outside 0 until size.
     */
    private fun loadData() {
        showLoading()
        if (BackgroundChangerPresenterV2.listBgBlur == null) {
            val bgWhite = BgImage("", "", "blur 3", null, blurValue = 3)
            listBlur?.add(bgWhite)
            for (i in 5 until 25 step 2) {
                val bgImage = BgImage("", "", "blur $i", null, blurValue = i)
                listBlur?.add(bgImage)
            }
            BackgroundChangerPresenterV2.listBgBlur = listBlur
        } else {
            listBlur = BackgroundChangerPresenterV2.listBgBlur!! as MutableList<BgImage>
        }


        mCurrentItem = listBlur?.get(mCurrentPosition)
        if (mCurrentItem != null) {
            updateSeekbar(mCurrentItem!!)
            val bitmap = BitmapUtils.blurBitmap(
                context,
                bitmapOrigin!!,
                mCurrentItem!!.blurValue
            )
            mCurrentItem?.bitmap = bitmap

            setData(BGChangeType.TYPE_BLUR.ordinal, mCurrentPosition, mCurrentItem)
        }
    }


    /**
     * The seek bar uses four times the preset's blur value, so blur 7 shows as 28. If the value
     * changes, setting progress also fires the listener registered in initView, which forwards the
     * value to the blur view.
     */
    private fun updateSeekbar(mCurrentItem: BgImage) {
        val seekbar = this.requireView().findViewById<SeekBar>(R.id.bgchangeSeekbarBlur)
        seekbar?.progress = mCurrentItem.blurValue * 4
        changeTextBlur(mCurrentItem.blurValue * 4)
    }

    /**
     * Only records prevStatusLike. The safe casts skip items whose class does not match the type,
     * which leaves the previous value in place.
     */
    private fun <T> initDialog(type: Int, position: Int = -1, item: T) {
        // check prev status like action
        if (BGChangeType.TYPE_BACKGROUND.ordinal == type && (item as? BgImageHorizontal) != null) {
            prevStatusLike = (item as BgImageHorizontal).isLiked == true
        }
        if (BGChangeType.TYPE_EMOJI.ordinal == type && (item as? DataDetailEmoji) != null) {
            prevStatusLike = (item as DataDetailEmoji).isLiked == true
        }
        if (BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) {
            if (item as? BgImage != null) {
                prevStatusLike = (item as BgImage).isLiked == true
            }
        }
    }

    /**
     * Only blur or filter types with a BgImage item refresh the title and the view. Those items
     * use the same ×4 scale as the seek bar. The loading overlay is hidden only when
     * BGChangeBlurView invokes the completion lambda.
     */
    fun <T> setData(type: Int, position: Int = -1, item: T) {
        initDialog(type, position, item)
        if (bitmapOrigin != null && bitmapObject != null) {
            if (BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) {
                if ((item as? BgImage) != null) {
                    this.requireView().findViewById<TextView>(R.id.bgChangeTvTitleDialog)?.text =
                        mContext!!.getString(R.string.txt_blur_bg_change)
                    val mView = this.requireView().findViewById<BGChangeBlurView>(R.id.bgChangeBlurView)
                    mView?.setBitmap(
                        bitmapOrigin!!,
                        bitmapObject!!,
                        (item as BgImage).blurValue * 4
                    ) {
                        hideLoading()
                    }
                }

            }
            // Updated for any type once both bitmaps exist. Position 0 of 11 shows "1/11".
            changeTextNumber(mCurrentPosition, listBlur.size)
        }
    }

    /**
     * Converts the 0-based position to a 1-based counter.
     */
    private fun changeTextNumber(position: Int, total: Int) {
        this.requireView().findViewById<TextView>(R.id.txtNumber)?.text =
            (position + 1).toString() + "/" + total
    }

    private fun initView() {
        mContext = activity
        mCurrentPosition = requireArguments().getInt(POSITION, 0)
        mCurrentType = requireArguments().getInt(TYPE, 0)
        this.requireView().findViewById<TextView>(R.id.bgChangeTvTitleDialog)?.text =
            mContext!!.getString(R.string.txt_bgchange_title_blur)
        getSizeView()
        this.requireView().findViewById<FrameLayout>(R.id.bgchange_dialog_editor_layout_cancel)
            ?.setOnClickListener {
                closeScreen()
            }
        // DataEditModel.value is filled only for the blur type and only after loadData has chosen
        // an item. Otherwise it stays at its default.
        this.requireView().findViewById<FrameLayout>(R.id.viewSave).setOnClickListener {
            val dataEditModel = DataEditModel()
            dataEditModel.type = mCurrentType
            if (BGChangeType.TYPE_BLUR.ordinal == mCurrentType) {
                if (mCurrentItem != null) {
                    dataEditModel.value = mCurrentItem!!.blurValue.toString() + ""
                }
            }

            val mView =
                this.requireView().findViewById<BGChangeBlurView>(R.id.bgChangeBlurView)
            saveImage(mView, dataEditModel, ETypeButtonClick.EDIT)
        }

        // Back and next change mCurrentPosition by one and then call updateDataList.
        this.requireView().findViewById<ImageView>(R.id.ivBackView)
            .also { mView ->
                mView.let {
                    LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                        it,
                        object : OnCustomClickListener {
                            override fun onCustomClick(view: View?, event: MotionEvent?) {
                                mCurrentPosition -= 1
                                updateDataList()
                            }
                        })
                }
            }

        this.requireView().findViewById<ImageView>(R.id.ivNextView)
            .also { mView ->
                mView.let {
                    LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                        it,
                        object : OnCustomClickListener {
                            override fun onCustomClick(view: View?, event: MotionEvent?) {
                                mCurrentPosition += 1
                                updateDataList()
                            }
                        })
                }
            }

        // Every progress change, whether from the user or from code, updates the label and sets
        // the same value on the blur view.
        this.requireView().findViewById<SeekBar>(R.id.bgchangeSeekbarBlur)?.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                    changeTextBlur(progress)
                    p0?.let {
                        processBlurBitmap(it.progress)
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                }

            })
        }
    }

    /**
     * The global layout listener is never removed, so it runs on every layout pass and re-sends
     * the root container's current size to the blur view. The null check on view skips passes that
     * arrive after the view is gone.
     */
    private fun getSizeView() {
        this.requireView().findViewById<RelativeLayout>(R.id.bgchangerootcustomviewblur)
            .also { mViewVirtual ->
                mViewVirtual.viewTreeObserver.also { mOberver ->
                    mOberver.addOnGlobalLayoutListener {
                        if (this.view
                                ?.findViewById<RelativeLayout>(R.id.bgchangerootcustomviewblur) != null
                        ) {
                            this.requireView().findViewById<BGChangeBlurView>(R.id.bgChangeBlurView)
                                .setSizeView(
                                    this.requireView()
                                        .findViewById<RelativeLayout>(R.id.bgchangerootcustomviewblur).width,
                                    this.requireView()
                                        .findViewById<RelativeLayout>(R.id.bgchangerootcustomviewblur).height
                                )

                        }
                    }
                }
            }
    }

    private fun processBlurBitmap(param: Int) {
        this.requireView().findViewById<BGChangeBlurView>(R.id.bgChangeBlurView).also { mView ->
            mView?.setProgress(param, true)

        }
    }

    private fun changeTextBlur(progress: Int) {
        this.requireView().findViewById<TextView>(R.id.tvSizeValueBlur).text = progress.toString()
    }

    fun setBgChangeListener(bgChangeListener: BgChangeFListener) {
        this.bgChangeListener = bgChangeListener
    }

    /**
     * observeOn and subscribeOn are swapped relative to the usual pattern. The create block runs
     * on the main thread, which its view access needs, while results arrive on an io thread, hence
     * the runOnUiThread calls. A null bitmap emits nothing, so neither callback runs.
     */
    private fun saveImage(
        viewGroupImageWithMask: BGChangeBlurView,
        dataEditModel: DataEditModel? = null,
        type: ETypeButtonClick
    ) {
        val dataRx = BaseRx()
        dataRx.composite.add(Observable.create<Bitmap> { emitter ->
            var bitmap: Bitmap? = null
            // The blur type asks the view for its own full-resolution render. Other types snapshot
            // the view's drawing cache, enabling the cache only for the copy.
            if (mCurrentType == BGChangeType.TYPE_BLUR.ordinal) {
                bitmap =
                    this.requireView().findViewById<BGChangeBlurView>(R.id.bgChangeBlurView)
                        ?.saveImageBitmapOriginBlur()
            } else {
                viewGroupImageWithMask.isDrawingCacheEnabled = true
                bitmap =
                    Bitmap.createBitmap(viewGroupImageWithMask.drawingCache)
                viewGroupImageWithMask.isDrawingCacheEnabled = false
            }
            bitmap?.let {
                emitter.onNext(it)
            }
        }.observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (mContext as AppCompatActivity).runOnUiThread {
                    (BackgroundChangerPresenterV2.getInstance(requireContext()).mvpView as BGChangeMagicView).listener?.onApplyBlur(
                        it
                    )
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }, {
                (mContext as AppCompatActivity).runOnUiThread {
                    if (type == ETypeButtonClick.EDIT) {
                        onClickEditor(dataEditModel, "")
                    } else {
                        onClickShare("")
                    }
                }
            })
        )
    }

    private fun onClickShare(filePath: String) {
        shareImage(filePath)
    }

    /**
     * An empty path only shows the error toast. The error path in saveImage always passes "", so
     * the toast appears on every share failure.
     */
    private fun shareImage(mFilePath: String) {
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(mContext, "Share image error", Toast.LENGTH_SHORT).show()
        } else {
            Intent().apply {
                putExtra("BGCHANGE_PATH_SHARE", mFilePath)
                putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_SHARE")
            }

        }
    }

    private fun onClickEditor(dataEditModel: DataEditModel? = null, filePath: String?) {
        val intent =
            Intent().apply {
                putExtra("BGCHANGE_PATH_SHARE", filePath)
                putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_EDITOR")
            }

    }

    /**
     * Runs inside post so the display frame's measuredHeight is known. The width starts at the
     * screen width and the height follows the bitmap's aspect ratio; if that overflows the frame,
     * both are scaled down. For example, a 1000×2000 bitmap on a 1080-px screen gives a height of
     * 2160. With a 1600-px frame this becomes 800×1600. Nothing happens, not even loadData, when
     * bitmapOrigin is null.
     */
    private fun setSizeDialog() {
        if (bitmapOrigin != null) {
            val width = Resources.getSystem().displayMetrics.widthPixels.toFloat()
            this.requireView().findViewById<FrameLayout>(R.id.viewDisplayImage)?.post {
                val heightReal: Float =
                    1f * this.requireView()
                        .findViewById<FrameLayout>(R.id.viewDisplayImage).measuredHeight
                var widthCalculator = width
                var heightCalculator = bitmapOrigin!!.height * (width / bitmapOrigin!!.width)
                if (heightCalculator > heightReal) {
                    widthCalculator = widthCalculator * (heightReal / heightCalculator)
                    heightCalculator = heightReal
                }

                Log.d("TTT", "setSizeDialog blur widthCalculator = $widthCalculator, heightCalculator = $heightCalculator")

                this.requireView().findViewById<RelativeLayout>(R.id.bgchangerootcustomviewblur)
                    .layoutParams.width = widthCalculator.toInt()
                this.requireView().findViewById<RelativeLayout>(R.id.bgchangerootcustomviewblur)
                    .layoutParams.height = heightCalculator.toInt()
                this.requireView().findViewById<BGChangeBlurView>(R.id.bgChangeBlurView)
                    .layoutParams.width = widthCalculator.toInt()
                this.requireView().findViewById<BGChangeBlurView>(R.id.bgChangeBlurView)
                    .layoutParams.height = heightCalculator.toInt()

                loadData()
            }
        }
    }

    /**
     * Public entry point that stores both bitmaps and starts the sizing, then the loading chain.
     * It needs the view to exist, because setSizeDialog looks up views through requireView.
     */
    fun setBitmap(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
        this.bitmapOrigin = bitmapOrigin
        setSizeDialog()
    }

    fun setListener(callBack: IDetailCallBack) {
        listener = callBack
    }

    private fun updateDataList() {
    }
}
