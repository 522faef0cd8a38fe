/*
 * Hosts a photo filter picker with an undo and redo history, built on views that already exist
 * inside a given root layout. createFilter binds those views, seeds the history and wires the
 * listeners. About 100 ms later it creates a ViewTabFilterNew that fills the two preset lists and
 * reports each pick back here. Every pick, "none" tap or slider release pushes a PresetModel onto
 * mListUndo and clears mListRedo. Undo and redo move entries between the two lists and replay the
 * entry onto FilterView, the slider and the "none" button. Close, apply and locked-preset taps are
 * handed to the three constructor callbacks.
 */
package g3.module.filtermodule.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import g3.module.filtermodule.R
import g3.module.filtermodule.modle.PresetModel
import g3.module.filtermodule.ui.customview.FilterView
import g3.module.filtermodule.utils.FilterAppUtils
import g3.module.filtermodule.utils.UtilsFilterNew
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

/**
 * The three lambdas belong to the caller: backFilter runs on the close tap, applyFilter on the
 * apply tap, and showAdsFilterNew when the tab view reports a locked preset.
 */
class FilterNewUtils(
    private val context: Context,
    private val showAdsFilterNew: () -> Unit,
    private val applyFilter: () -> Unit,
    private val backFilter: () -> Unit
) {
    init {
        // Hawk is initialised once per instance before any other member is used.
        Hawk.init(context).build()
    }
    private lateinit var mLayoutRoot: RelativeLayout
    private lateinit var mLayoutTop: RelativeLayout
    private lateinit var mImgClose: RelativeLayout
    private lateinit var mImgApply: RelativeLayout
    private lateinit var mPresetRlDrawPreSet: LinearLayout
    private lateinit var mFilterView: FilterView
    private lateinit var mPresetLayoutRecyclerViewAction: RelativeLayout
    private lateinit var mPresetRcApiFolderFilter: RecyclerView
    private lateinit var mPresetRcApiFilter: RecyclerView
    private lateinit var mImgUndo: ImageView
    private lateinit var mImgRedo: ImageView
    private lateinit var mLayoutUndo: RelativeLayout
    private lateinit var mLayoutRedo: RelativeLayout
    private lateinit var nSeekBarFilter: SeekBar
    /**
     * Stays null until the delayed initViewApi runs, so any method that dereferences it with !!
     * must be called only after that.
     */
    private var viewTabFilterSky: ViewTabFilterNew? = null
    /**
     * Opacity used for the slider's starting value and when the filter bitmap is cleared by the
     * "none" tap.
     */
    var mOpacityDefault = 70
    var BASE_URL_PRESET = ""
    var URL_PRESET_ONLINE = ""
    var mBitmapSeekBar: Bitmap? = null
    var mMode: PorterDuff.Mode? = null
    /**
     * mListUndo's last element is always the state on screen, and the first element is the seed
     * entry from addUndoAfterInitView. mListRedo holds undone states, with the most recent at
     * index 0.
     */
    var mListUndo = ArrayList<PresetModel>()
    var mListRedo = ArrayList<PresetModel>()
    /**
     * Position of the preset currently applied: -1 after a "none" tap, and -2 when a replayed
     * entry is the "none" state. Picks that repeat this position are ignored.
     */
    var mPositionSelect = -1
    private var bitmapOrigin: Bitmap? = null
    private lateinit var mBottomNone: LinearLayout

    /**
     * True while no preset is applied, so the "none" button only acts when a preset is showing.
     */
    var mIsNone = true
    /**
     * Must be called before any other method that touches the lateinit views, because it is the
     * only place they are bound. The order matters: the seed undo entry exists before any listener
     * can push, and the bitmap is handed to FilterView before the preset lists are built.
     */
    fun createFilter(
        bitmapOrigin: Bitmap,
        rootLayout: RelativeLayout,
        baseUrl: String,
        urlPreset: String
    ) {
        BASE_URL_PRESET = baseUrl
        URL_PRESET_ONLINE = urlPreset

        mLayoutRoot = rootLayout
        mLayoutTop = mLayoutRoot.findViewById(R.id.mpPresetLayoutTop)
        mImgClose = mLayoutRoot.findViewById(R.id.mpPresetImgClose)
        mImgApply = mLayoutRoot.findViewById(R.id.mpPresetImgApply)
        mPresetRlDrawPreSet = mLayoutRoot.findViewById(R.id.mpPresetRlDrawPreSet)
        mFilterView = mLayoutRoot.findViewById(R.id.mpPresetFilterView)
        mPresetLayoutRecyclerViewAction =
            mLayoutRoot.findViewById(R.id.mpPresetLayoutRecyclerViewAction)
        mPresetRcApiFolderFilter = mLayoutRoot.findViewById(R.id.mpPresetRcApiFolderFilter)
        mPresetRcApiFilter = mLayoutRoot.findViewById(R.id.mpPresetRcApiFilter)
        mImgUndo = mLayoutRoot.findViewById(R.id.mpPresetImgUndo)
        mLayoutUndo = mLayoutRoot.findViewById(R.id.mpPresetLayoutUndo)
        mImgRedo = mLayoutRoot.findViewById(R.id.mpPresetImgRedo)
        mLayoutRedo = mLayoutRoot.findViewById(R.id.mpPresetLayoutRedo)
        nSeekBarFilter = mLayoutRoot.findViewById(R.id.mpPresetSeekBar)
        mBottomNone = mLayoutRoot.findViewById(R.id.mpPresetLayoutNone)

        mBottomNone.setBackgroundResource(R.drawable.mp_filtter_select_none)

        addUndoAfterInitView()

        mFilterView.setBitmapOrigin(bitmapOrigin)
        initViewAdapter()
        onClick()
        configFilter()
        onListenerSeekBar()
    }

    /**
     * Reports loading as true until the tab view exists, then defers to the tab view's own state.
     */
    val isShowLoading: Boolean
        get() = if (viewTabFilterSky == null) true else viewTabFilterSky!!.isShowLoading()

    /**
     * Building the preset tab is posted to the main looper with a 100 ms delay instead of running
     * inline. Each call creates a fresh ViewTabFilterNew and replaces the previous one.
     */
    fun initViewAdapter() {
        Handler(Looper.getMainLooper()).postDelayed({
                initViewApi(
                    mPresetLayoutRecyclerViewAction,
                    mPresetRcApiFilter,
                    mPresetRcApiFolderFilter
                )
            }, 100)
    }

    /**
     * Rebuilds the preset tab only if the current one has no data. It needs the tab view to exist
     * already.
     */
    fun recallPresetViewWhenInitSuccess() {
        if (!viewTabFilterSky!!.hadData()) {
            initViewAdapter()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun onClick() {
        mLayoutUndo.setOnClickListener { v: View? -> setUnDo() }
        mLayoutRedo.setOnClickListener { v: View? -> setReDo() }

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mImgClose, object :
            OnCustomClickListener {
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                backFilter()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mImgApply, object :
            OnCustomClickListener {
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                applyFilter()
            }
        })
        // The empty listener makes the top bar clickable, so it takes taps and they do not reach
        // the views beneath it.
        mLayoutTop.setOnClickListener { v: View? -> }

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mBottomNone, object :
            OnCustomClickListener {
            override fun onCustomClick(view: View?, event: MotionEvent?) {
                // Switching to "none" pushes an entry with position -2 and opacity 0, hides the
                // slider and clears the filter bitmap. It also resets the tab view's selection,
                // and sets mPositionSelect to -1 so that re-picking the previous preset is
                // accepted.
                if (!mIsNone) {
                    mBottomNone.setBackgroundResource(R.drawable.mp_filtter_select_none)
                    nSeekBarFilter.visibility = View.GONE
                    mFilterView.setOpacityFilterBitmap(0)
                    viewTabFilterSky!!.setDefaultFilter(mPresetRcApiFolderFilter)
                    mListRedo.clear()
                    mListUndo.add(
                        PresetModel(
                            null,
                            0,
                            UtilsFilterNew.getMode("mode"),
                            null,
                            -2
                        )
                    )
                    mFilterView.setNewFilterBitmap(
                        null, mOpacityDefault,
                        UtilsFilterNew.getMode("mode"), -2
                    )
                    setVisibleUndoRedo()
                    mPositionSelect = -1
                    mIsNone = true
                }
            }
        })
    }


    /**
     * Resizes the preview container and the FilterView to the same pixel size, then tells
     * FilterView the size so its drawing matches.
     */
    fun setSizePreview(width: Int, height: Int) {
        FilterAppUtils().resizeViewByPixel(mPresetRlDrawPreSet, width, height)
        FilterAppUtils().resizeViewByPixel(mFilterView, width, height)
        mFilterView.setSizeFilterView(width, height)
    }

    /**
     * Passes the unlock on to the tab view, which must already exist.
     */
    fun setUnLogAds() {
        viewTabFilterSky!!.unLockFilter()
    }

    private fun configFilter() {
        if (bitmapOrigin != null) {
            mFilterView.setBitmapOrigin(bitmapOrigin!!)
        }
    }

    /**
     * Throws if FilterView has no current preset.
     */
    val preset: PresetModel
        get() = mFilterView.getCurrentPreset()!!

    private fun initViewApi(
        rlFilter: RelativeLayout,
        rcApiFilter: RecyclerView,
        rcApiFolderFilter: RecyclerView
    ) {
        // The first lambda receives each preset pick. A pick runs only when its position differs
        // from mPositionSelect. It applies the bitmap and blend mode to FilterView first, then
        // records the result, including FilterView's matrix after the change, as a new undo entry.
        // For example, picking position 3 at opacity 80 turns undo [seed] into [seed, pos 3 @80]
        // and empties redo.
        viewTabFilterSky = ViewTabFilterNew(context,
            { btm: Bitmap?, type: String, pos: Int, cate: String, opacity: Int ->
                if (mPositionSelect != pos) {
                    mBottomNone.setBackgroundResource(R.drawable.mp_cameraglitch_bg_radius_none)
                    mIsNone = false
                    nSeekBarFilter.visibility = View.VISIBLE
                    nSeekBarFilter.progress = opacity
                    mBitmapSeekBar = btm
                    mMode = UtilsFilterNew.getMode(type)
                    mFilterView.setNewFilterBitmap(
                        btm, opacity,
                        UtilsFilterNew.getMode(type), pos
                    )
                    mListRedo.clear()
                    mListUndo.add(
                        PresetModel(
                            btm,
                            opacity,
                            mMode,
                            mFilterView.mMatrixFilter,
                            pos
                        )
                    )
                    setVisibleUndoRedo()
                    mPositionSelect = pos
                }
            },
            { _: Int -> },
            {
                showAdsFilterNew()
            })
        viewTabFilterSky!!.createTabFilter(
            mLayoutRoot,
            rlFilter,
            rcApiFilter,
            rcApiFolderFilter,
            BASE_URL_PRESET,
            URL_PRESET_ONLINE
        )
    }


    fun onListenerSeekBar() {
        // The slider starts at the default opacity before the listener is attached, so this setup
        // does not trigger onProgressChanged.
        nSeekBarFilter.progress = mOpacityDefault
        nSeekBarFilter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Opacity follows the slider live, but the history is written only when the drag
                // ends, so one drag makes one undo entry.
                mFilterView.setOpacityFilterBitmap(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    // The entry reuses the bitmap and mode last applied, together with the tab
                    // view's current position.
                    addUndoWhenChangeSeekBar(seekBar.progress,
                        viewTabFilterSky!!.getPos()
                    )
                }
            }
        })
    }

    /**
     * mặc định khi vừa tạo view, tạo 1 preset undo mặc định, rồi check -> ko enable undo
     */
    fun addUndoAfterInitView() {
        // The seed entry has position -2, which replay treats as the "none" state.
        mListUndo.add(PresetModel(null, 70, null, null, -2))
    }

    /**
     * clear redo list lúc nào cũng đc phép, check undo list lúc nào cũng size > 1
     *
     * @param opacity
     */
    fun addUndoWhenChangeSeekBar(opacity: Int, pos: Int) {
        mListRedo.clear()
        mListUndo.add(PresetModel(mBitmapSeekBar, opacity, mMode, mFilterView.mMatrixFilter, pos))
    }

    fun checkHasUndo(): Boolean {
        // Undo needs at least two entries, so the seed entry can never be popped.
        return mListUndo.size > 1
    }

    /**
     * Moves the current state to the front of the redo list and returns the new top, which is the
     * state to restore. For example, undo [seed, A, B] becomes [seed, A], redo becomes [B], and A
     * is returned.
     */
    fun getUndo():PresetModel{
        mListRedo.add(0, mListUndo[mListUndo.size-1])
        mListUndo.removeLast()
        return mListUndo.last()
    }

    fun checkHasRedo(): Boolean {
        return mListRedo.size > 0
    }

    /**
     * Takes the most recently undone state, pushes it back as the current top of the undo list,
     * and returns it. For example, redo [B, C] gives B, and the undo list ends with B.
     */
    fun getRedo(): PresetModel {
        val re = mListRedo[0]
        mListUndo.add(re)
        mListRedo.removeAt(0)
        return re
    }

    /**
     * Replays the restored entry. Position -2 hides the slider and drops the filter opacity to 0.
     * Any other position re-applies the entry's bitmap, opacity and mode, and scrolls the preset
     * list to it. Those entries always come from a pick or a slider release, where a mode was set.
     * The icons are re-tinted even when there was nothing to undo.
     */
    fun setUnDo() {
        if (checkHasUndo()) {
            val mUnDo = getUndo()
            mPositionSelect = mUnDo.mPosition
            mBitmapSeekBar = mUnDo.bitmap
            mMode = mUnDo.mMode
            viewTabFilterSky!!.setPos(mUnDo.mPosition)
            if (mUnDo.mPosition==-2) {
                mIsNone = true
                viewTabFilterSky!!.setPos(-2)
                nSeekBarFilter.visibility = View.GONE
                mFilterView.setOpacityFilterBitmap(0)
                mBottomNone.setBackgroundResource(R.drawable.mp_filtter_select_none)
            } else {
                mIsNone = false
                mBottomNone.setBackgroundResource(R.drawable.mp_cameraglitch_bg_radius_none)
                nSeekBarFilter.visibility = View.VISIBLE
                nSeekBarFilter.progress = mUnDo.opacity
                mFilterView.setNewFilterBitmap(
                    mUnDo.bitmap, mUnDo.opacity,
                    mUnDo.mMode!!, mUnDo.mPosition
                )
                mPresetRcApiFilter.scrollToPosition(mUnDo.mPosition)
            }
        }
        setVisibleUndoRedo()
    }

    /**
     * Mirrors setUnDo for the entry coming back from the redo list. In the "none" branch it also
     * resets the tab view's default selection.
     */
    fun setReDo() {
        if (checkHasRedo()) {
            val mReDo = getRedo()
            mPositionSelect = mReDo.mPosition
            mBitmapSeekBar = mReDo.bitmap
            mMode = mReDo.mMode
            viewTabFilterSky!!.setPos(mReDo.mPosition)
            if (mReDo.mPosition==-2) {
                mIsNone = true
                mBottomNone.setBackgroundResource(R.drawable.mp_filtter_select_none)
                viewTabFilterSky!!.setPos(-2)
                nSeekBarFilter.visibility = View.GONE
                mFilterView.setOpacityFilterBitmap(0)
                viewTabFilterSky!!.setDefaultFilter(mPresetRcApiFolderFilter)
            } else {
                mIsNone = false
                mBottomNone.setBackgroundResource(R.drawable.mp_cameraglitch_bg_radius_none)
                nSeekBarFilter.visibility = View.VISIBLE
                nSeekBarFilter.progress = mReDo.opacity
                mPresetRcApiFilter.scrollToPosition(mReDo.mPosition)
                mFilterView.setNewFilterBitmap(
                    mReDo.bitmap, mReDo.opacity,
                    mReDo.mMode!!, mReDo.mPosition
                )
            }
        }
        setVisibleUndoRedo()
    }

    /**
     * Active icons get one colour and empty history gets the "unselect" colour, using the same
     * size checks that guard setUnDo and setReDo.
     */
    fun setVisibleUndoRedo() {
        if (checkHasUndo()) {
            mImgUndo.setColorFilter(context.resources.getColor(R.color.color_121652))
        } else {
            mImgUndo.setColorFilter(context.resources.getColor(R.color.unselect))
        }
        if (checkHasRedo()) {
            mImgRedo.setColorFilter(context.resources.getColor(R.color.color_121652))
        } else {
            mImgRedo.setColorFilter(context.resources.getColor(R.color.unselect))
        }
    }

}
