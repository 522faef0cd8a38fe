/*
 * Provides a self-contained mirror editing screen that takes one bitmap and lets the user pick a
 * mirror effect, a 3D shape or an aspect ratio, then captures the result. Construction inflates
 * the layout and wires a presenter to two layout managers, one for mirrors and one for shapes,
 * which both draw into the same root and mask views. setPathImage must come next: it builds the
 * three adapters, which take turns in one shared RecyclerView as the tabs change. After the first
 * layout pass it records the measured bounds and applies the default ratio. Apply snapshots the
 * masked container and hands it to the listener.
 */
package g3.module.mirror.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.g3.basemvp.utils.Screen
import com.orhanobut.hawk.Hawk

import g3.module.mirror.R
import g3.module.mirror.bean.MirrorEffect
import g3.module.mirror.bean.RatioImage
import g3.module.mirror.callback.IMirrorListener
import g3.module.mirror.callback.IMirrorVideoAdsCallBack
import g3.module.mirror.enums.MirrorTabType
import g3.module.mirror.local.RatioConfig
import g3.module.mirror.manage.MirrorManagerLayout
import g3.module.mirror.manage.ShapeManagerLayout
import g3.module.mirror.ui.adapter.MirrorEffectReskinAdapter
import g3.module.mirror.ui.adapter.RatioReskinAdapterMirror
import g3.module.mirror.util.AppDialog
import g3.module.mirror.util.MirrorUtils
import g3.module.mirror.util.StartSnapHelper

/**
 * Inflates its layout and builds the presenter at construction, then waits for setPathImage before
 * any tab or click can work. The context is cast to AppCompatActivity here and in several methods,
 * so inflating it with any other context throws ClassCastException.
 */
class MirrorMagicView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), MirrorView, View.OnClickListener {



    private var bitmap: Bitmap? = null
    var dialog: Dialog? = null

    /**
     * All three adapters stay null until setPathImage runs initView, so the click handlers and
     * setCallBackWatchVideo, which dereference them with !!, need that call first.
     */
    private var mirrorEffectAdapter: MirrorEffectReskinAdapter? = null
    private var shapeEffectAdapter: MirrorEffectReskinAdapter? = null
    private var ratioAdapter: RatioReskinAdapterMirror? = null

    private var mPresenter: MirrorReskinPresenter? = null
    /**
     * One snap helper serves the shared RecyclerView whichever adapter it currently shows.
     */
    private val snapHelper: SnapHelper = StartSnapHelper()
    private var preViewSelected: View? = null

    /**
     * Both managers get the same bitmap, root view and mask view in setPathImage; the presenter
     * decides which one acts through the current Mode.
     */
    private var mirrorManagerLayout: MirrorManagerLayout? = null

    private var shapeManagerLayout: ShapeManagerLayout? = null


    var appDialog: AppDialog? = null

    /**
     * Screen must be initialised before initView reads Screen.width. Inflating with attachToRoot
     * true makes this view the parent, so findViewById on this works from here on.
     */
    init {
        Screen.init(context as AppCompatActivity)
        LayoutInflater.from(context).inflate(R.layout.activity_mirror_magic, this, true)
        initData()
    }

    /**
     * Creates the presenter and the two managers and hands the managers to the presenter. Running
     * it again would replace all of them and drop the earlier state.
     */
    fun initData() {

        // init Hawk
        Hawk.init(context).build()

        // init dialog
        appDialog = AppDialog()

        // init presenter
        mPresenter = MirrorReskinPresenter()
        mPresenter!!.attachView(this)

        // init mirror manager
        mirrorManagerLayout = MirrorManagerLayout(context)

        shapeManagerLayout = ShapeManagerLayout(context)

        // set data for presenter
        mPresenter!!.setMirrorLayoutManager(mirrorManagerLayout)
        mPresenter!!.setShapeLayoutManager(shapeManagerLayout)

        //init dialog
        dialog = appDialog!!.build(context)
    }

    /**
     * Order matters: the presenter must load its lists before initView builds adapters from them,
     * and the managers need the bitmap before they are given views. Sizing waits for a layout
     * listener because managerCollage has no measured size yet. runOnUiThread runs at once when
     * already on the UI thread, so on that thread hideLoading takes effect before the listener
     * fires.
     */
    fun setPathImage(bitmap: Bitmap) {

        showLoading()

        this.bitmap = bitmap

        mPresenter!!.initData()

        mirrorManagerLayout!!.setCurrentBitmap(bitmap)

        shapeManagerLayout!!.setCurrentBitmap(bitmap)

        initView()

        // The mirror and shape managers share the same image root, so whichever mode is active
        // draws into the same place.
        mirrorManagerLayout!!.setRootView(findViewById(R.id.viewGroupImage))

        shapeManagerLayout!!.setRootView(findViewById(R.id.viewGroupImage))

        shapeManagerLayout!!.setMaskView(findViewById(R.id.maskShape))

        mirrorManagerLayout!!.setMaskView(findViewById(R.id.maskShape))

        mPresenter!!.setCurrentMode(Mode.MODE_MIRROR)

        findViewById<FrameLayout>(R.id.managerCollage)!!.run {
            // getMaxSize, called from initView, registers a similar listener on the same view.
            // Both record the same bounds, but only this one also applies the default mirror and
            // ratio.
            viewTreeObserver.addOnGlobalLayoutListener( object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The trailing !! throws if managerCollage is missing, which the safe calls
                    // before it don't prevent.
                    maxWith = findViewById<FrameLayout>(R.id.managerCollage)?.width?.toFloat()!!
                    maxHeight = findViewById<FrameLayout>(R.id.managerCollage)?.height?.toFloat()!!
                    withFormat = maxWith
                    heightFormat = maxHeight
                    setCurrentMirror()
                    // Removing itself after the first call keeps later layout passes from
                    // reapplying the default mirror and resetting the sizes.
                    findViewById<FrameLayout>(R.id.managerCollage)!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        hideLoading()
    }

    /**
     * Gives both image containers a square Screen.width by Screen.width size until the measured
     * ratio sizing replaces it.
     */
    private fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        findViewById<FrameLayout>(R.id.viewGroupImage)?.layoutParams?.width = Screen.width
        findViewById<FrameLayout>(R.id.viewGroupImage)?.layoutParams?.height = Screen.width

        findViewById<FrameLayout>(R.id.viewGroupImageWithMask)?.layoutParams?.width = Screen.width
        findViewById<FrameLayout>(R.id.viewGroupImageWithMask)?.layoutParams?.height = Screen.width

        getMaxSize()

        initMirrorRecyclerView()

        initShapeRecyclerView()

        initRatioRecyclerView()

        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mirrorEffectAdapter

        // Detaching first clears any earlier attachment, so the following attach starts from no
        // RecyclerView.
        snapHelper.attachToRecyclerView(null)

        snapHelper.attachToRecyclerView(findViewById(R.id.recyclerView))

        initClickView()

        setSelectTabMirror()
    }


    private fun initClickView() {
        findViewById<LinearLayout>(R.id.viewMirror)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.viewShape)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.viewRatio)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.ivApply)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener(this)
    }

    /**
     * Reapplies the presenter's current mirror, always at position 0, so the no-change flag is set
     * and the mask is hidden. It then sizes the views for ratio index 1, the default picked in
     * initRatioRecyclerView. With bounds 1080 by 1200 and ratioHeight 1.5 the height would be
     * 1620, so both are scaled to 800 by 1200. The catch covers a ratio list shorter than two
     * items.
     */
    private fun setCurrentMirror() {

        try {
            // apply the presenter's current mirror effect
            mirrorItemClick(mPresenter!!.getmCurrentMirrorEffect(), 0)

            val currentRatio = ratioAdapter!!.data[1]
            var currentWidthRatio = maxWith
            var currentHeightRatio = (maxWith * currentRatio.ratioHeight)
            // A ratioHeight of 0 means the full measured bounds; with index 1 formatSize passes
            // them straight through.
            if (currentRatio.ratioHeight == 0f) {
                formatSize(
                    maxWith, maxHeight,
                    currentRatio, 1
                )
                return
            }
            if (currentHeightRatio > maxHeight) {
                currentWidthRatio = maxHeight / currentRatio.ratioHeight
                currentHeightRatio = maxHeight
            }
            changeSizeRootAndMask(currentWidthRatio, currentHeightRatio, 1)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // init recycler view mirror
    private fun initMirrorRecyclerView() {
        mirrorEffectAdapter = MirrorEffectReskinAdapter(context as AppCompatActivity,MirrorTabType.MIRROR, mPresenter!!.getListMirrors())
        // Ignores a tap on the current mirror only while the presenter reports a changed mirror.
        // Because the second if has no braces, tapping the current item when no change is recorded
        // still reapplies it.
        mirrorEffectAdapter!!.setOnItemClick { mirrorEffect: MirrorEffect, position: Int ->

            if (mPresenter!!.getmCurrentMirrorEffect() == mirrorEffect)
                if (mPresenter!!.hasChangeMirror()) return@setOnItemClick
            mirrorItemClick(
                mirrorEffect,
                position
            )
        }
        //select first mirror by default
        try{
            mirrorEffectAdapter!!.setItemPlayingPosition(0)
            // The default index and the highlighted position both point at item 0; the catch
            // absorbs an empty list.
            mPresenter!!.setmCurrentMirrorEffect(mirrorEffectAdapter!!.data[CURRENT_ITEM_MIRROR_INDEX])
        }catch (e : Exception)
        {
            e.printStackTrace()
        }
    }

    //init recycler view shape
    private fun initShapeRecyclerView() {
        shapeEffectAdapter = MirrorEffectReskinAdapter(context as AppCompatActivity,MirrorTabType.SHAPE, mPresenter!!.getListShape3d())
        // Tapping the shape that is already current does nothing.
        shapeEffectAdapter!!.setOnItemClick { shapeEffect: MirrorEffect, position: Int ->
            if (mPresenter!!.getmCurrentShapeEffect() != shapeEffect) {
                shapeItemClick(
                    shapeEffect,
                    position
                )
            }
        }
        // No shape is highlighted at first.
        shapeEffectAdapter!!.setItemPlayingPosition(-1)
    }


    //init recycler view ratio
    private fun initRatioRecyclerView() {
        mPresenter!!.listRatio = RatioConfig(context).getListImage()
        ratioAdapter = RatioReskinAdapterMirror(mPresenter!!.getListRatio())
        // Uses reference inequality, unlike the equality checks in the mirror and shape handlers.
        // Position 0 clears the ratio-changed flag. Any other ratio sets it, and if the current
        // mirror has a single frame it switches to the mirror at index 1, keeping the adapter
        // highlight and the presenter in step.
        ratioAdapter!!.setOnItemClick { ratioImage: RatioImage, position: Int ->
            if (mPresenter!!.getmCurrentRatio() !== ratioImage) {
                if (position == 0) {
                    mPresenter!!.setHasChangeRatio(false)
                } else {
                    mPresenter!!.setHasChangeRatio(true)
                    if (mPresenter!!.getmCurrentMirrorEffect() != null) {
                        if (mPresenter!!.getmCurrentMirrorEffect().numberFrame == 1) {
                            try {
                                mirrorEffectAdapter!!.setItemPlayingPosition(1)
                                mPresenter!!.setmCurrentMirrorEffect(mPresenter!!.listMirrors[1])
                            } catch (e: Exception) {
                               e.printStackTrace()
                            }

                        }
                    }
                }
                // Without a shape, the presenter is put back into mirror mode so the new ratio
                // applies to the mirror layout.
                if (mPresenter!!.getmCurrentShapeEffect() == null) mPresenter!!.setCurrentMode(
                    Mode.MODE_MIRROR
                )
                ratioAdapter!!.setItemPlayingPosition(position)
                mPresenter!!.setmCurrentRatio(ratioImage)

                setRatioFormat(ratioImage, position)
            }
        }
        try {
            // Ratio index 1 is the default, and setCurrentMirror reads that same index when the
            // first layout pass ends.
            ratioAdapter!!.setItemPlayingPosition(1)
            mPresenter!!.setmCurrentRatio(ratioAdapter!!.data[1])
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Position 0 is treated as no mirror: the change flag is cleared and the shape mask is hidden.
     * Choosing any mirror clears the shape selection first, so mirror and shape never stay
     * selected together.
     */
    private fun mirrorItemClick(mirrorEffect: MirrorEffect, position: Int) {
        if (position == 0) {
            mPresenter!!.setHasChangeMirror(false)
            findViewById<ImageView>(R.id.maskShape)!!.visibility = View.GONE
        } else {
            mPresenter!!.setHasChangeMirror(true)
        }
        mPresenter!!.setCurrentMode(Mode.MODE_MIRROR)
        resetShape()
        mirrorEffectAdapter!!.setItemPlayingPosition(position)
        mPresenter!!.setmCurrentMirrorEffect(mirrorEffect)
    }

    /**
     * Clears the mirror highlight and flag. The presenter's current mirror effect is left set,
     * unlike resetShape, which nulls the shape.
     */
    private fun shapeItemClick(shapeEffect: MirrorEffect, position: Int) {
        mPresenter!!.setHasChangeShape(true)
        mPresenter!!.setCurrentMode(Mode.MODE_SHAPE)
        resetMirror()
        shapeEffectAdapter!!.setItemPlayingPosition(position)
        mPresenter!!.setmCurrentShapeEffect(shapeEffect)
    }

    private fun resetMirror() {
        try {
            mirrorEffectAdapter!!.setItemPlayingPosition(-1)
            mPresenter!!.setHasChangeMirror(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Clears the shape highlight, flag and current effect together, so a later tap on the same
     * shape is not ignored by the equality check.
     */
    private fun resetShape() {
        try {
            shapeEffectAdapter!!.setItemPlayingPosition(-1)
            mPresenter!!.setHasChangeShape(false)
            mPresenter!!.setmCurrentShapeEffect(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Tab clicks swap the shared RecyclerView's adapter and mode. The mirror and shape tabs also
     * scroll to their selection; the ratio tab does not. Apply and close are handled in a second
     * when, and because no id appears in both, at most one branch acts per click.
     */
    override fun onClick(view: View) {
        val idView = view.id
        when (idView) {
            R.id.viewRatio -> {
                mPresenter!!.setCurrentMode(Mode.MODE_RATIO)
                findViewById<RecyclerView>(R.id.recyclerView).adapter = ratioAdapter
                setSelectTabRatio()
            }
            R.id.viewMirror -> {
                setSelectTabMirror()
                mPresenter!!.setCurrentMode(Mode.MODE_MIRROR)
                findViewById<RecyclerView>(R.id.recyclerView).adapter = mirrorEffectAdapter
                moveToCurrentPosition(
                    mirrorEffectAdapter,
                    findViewById(R.id.recyclerView)
                )
            }
            R.id.viewShape -> {
                mPresenter!!.setCurrentMode(Mode.MODE_SHAPE)
                findViewById<RecyclerView>(R.id.recyclerView).adapter = shapeEffectAdapter
                moveToCurrentPosition(
                    shapeEffectAdapter,
                    findViewById(R.id.recyclerView)
                )
                setSelectTabShape()
            }
        }
        when (idView) {
            R.id.ivClose -> onBackPressed()
            R.id.ivApply -> saveImage()
        }
    }

    /**
     * For MirrorUtils.setItemSelect, the first text, drawable and image are the selected tab and
     * take the _se icon; the rest get the plain icons.
     */
    private fun setSelectTabRatio() {
        MirrorUtils.setItemSelect(
            context,
            findViewById(R.id.txtRatioReskin),
            findViewById(R.id.txtShapeReskin),
            findViewById(R.id.txtMirrorReskin),
            (R.drawable.ic_ratio_lib_reskin_se),
            (R.drawable.ic_shape_lib_reskin),
            (R.drawable.ic_mirror_lib_reskin),
            findViewById(R.id.imgRatioReskin),
            findViewById(R.id.imgShapeReskin),
            findViewById(R.id.imgMirrorReskin)
        )
    }

    private fun setSelectTabShape() {
        MirrorUtils.setItemSelect(
            context,
            findViewById(R.id.txtShapeReskin),
            findViewById(R.id.txtRatioReskin),
            findViewById(R.id.txtMirrorReskin),
            (R.drawable.ic_shape_lib_reskin_se),
            (R.drawable.ic_ratio_lib_reskin),
            (R.drawable.ic_mirror_lib_reskin),
            findViewById(R.id.imgShapeReskin),
            findViewById(R.id.imgRatioReskin),
            findViewById(R.id.imgMirrorReskin)
        )
    }

    private fun setSelectTabMirror() {
        MirrorUtils.setItemSelect(
            context,
            findViewById(R.id.txtMirrorReskin),
            findViewById(R.id.txtShapeReskin),
            findViewById(R.id.txtRatioReskin),
            (R.drawable.ic_mirror_lib_reskin_se),
            (R.drawable.ic_shape_lib_reskin),
            (R.drawable.ic_ratio_lib_reskin),
            findViewById(R.id.imgMirrorReskin),
            findViewById(R.id.imgShapeReskin),
            findViewById(R.id.imgRatioReskin)
        )
    }

    /**
     * Scrolls so the selected item has up to two items before it. For position 5 it scrolls to 3;
     * for positions 0 or 1 it scrolls to the position itself.
     */
    private fun moveToCurrentPosition(
        adapterView: MirrorEffectReskinAdapter?,
        recyclerView: RecyclerView?
    ) {
        if (null == adapterView || null == recyclerView) return
        try {
            val currentPosition = adapterView.getCurretnPosition()
            if (currentPosition - 2 >= 0) {
                recyclerView.scrollToPosition(currentPosition - 2)
            } else {
                recyclerView.scrollToPosition(currentPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Measured size of managerCollage, 0 until the first layout pass, so ratio sizing before then
     * yields zero sizes.
     */
    private var maxWith = 0f
    private var maxHeight = 0f

    /**
     * ratioHeight acts as height per unit of width. With bounds 1080 by 1500 and ratioHeight 0.75,
     * the height is 810, which fits, giving 1080 by 810. A height over the bound is capped and the
     * width shrunk to match. A ratioHeight of 0 uses the full bounds. Both paths go through
     * formatSize, so the presenter is told to resize.
     */
    private fun setRatioFormat(ratioImage: RatioImage, index: Int) {
        var currentWidthRatio = maxWith
        var currentHeightRatio = (maxWith * ratioImage.ratioHeight)
        if (ratioImage.ratioHeight == 0f) {
            formatSize(maxWith,
                maxHeight,
                ratioImage, index)
        } else {
            if (currentHeightRatio > maxHeight) {
                currentWidthRatio = maxHeight / ratioImage.ratioHeight
                currentHeightRatio = maxHeight
            }
            formatSize(
                currentWidthRatio, currentHeightRatio,
                ratioImage, index
            )
        }
    }

    /**
     * Copies of the measured bounds, used in place of the passed size when ratio index 0 is
     * applied.
     */
    private var withFormat = 0f
    private var heightFormat = 0f
    /**
     * Records the bounds once after layout, without applying any effect.
     */
    private fun getMaxSize() {
        findViewById<FrameLayout>(R.id.managerCollage)!!.run {
            viewTreeObserver.addOnGlobalLayoutListener( object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    maxWith = findViewById<FrameLayout>(R.id.managerCollage)!!.width.toFloat()
                    maxHeight = findViewById<FrameLayout>(R.id.managerCollage)!!.height.toFloat()
                    withFormat = maxWith
                    heightFormat = maxHeight
                    findViewById<FrameLayout>(R.id.managerCollage)!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Resizes the views first, then asks the presenter to update for the new ratio.
     */
    private fun formatSize(w: Float, h: Float, ratioImage: RatioImage, index: Int) {
        changeSizeRootAndMask(w, h, index)
        mPresenter!!.updateSizeByRatio()
    }

    /**
     * Keeps the image root, the masked container and the mask at one size so the mask lines up
     * with the image. Index 0 ignores w and h and uses the stored full bounds. The layout params
     * are changed in place with no requestLayout here, so the new size shows on the next layout
     * pass.
     */
    private fun changeSizeRootAndMask(w: Float, h: Float, index: Int) {
        if (index == 0) {
            findViewById<FrameLayout>(R.id.viewGroupImage).layoutParams.width = withFormat.toInt()
            findViewById<FrameLayout>(R.id.viewGroupImage).layoutParams.height =
                heightFormat.toInt()

            findViewById<FrameLayout>(R.id.viewGroupImageWithMask).layoutParams.width =
                withFormat.toInt()
            findViewById<FrameLayout>(R.id.viewGroupImageWithMask).layoutParams.height =
                heightFormat.toInt()

            findViewById<ImageView>(R.id.maskShape).layoutParams.width = withFormat.toInt()
            findViewById<ImageView>(R.id.maskShape).layoutParams.height = heightFormat.toInt()
        } else {

            findViewById<FrameLayout>(R.id.viewGroupImage).layoutParams.width = w.toInt()
            findViewById<FrameLayout>(R.id.viewGroupImage).layoutParams.height = h.toInt()

            findViewById<FrameLayout>(R.id.viewGroupImageWithMask).layoutParams.width = w.toInt()
            findViewById<FrameLayout>(R.id.viewGroupImageWithMask).layoutParams.height = h.toInt()

            findViewById<ImageView>(R.id.maskShape).layoutParams.width = w.toInt()
            findViewById<ImageView>(R.id.maskShape).layoutParams.height = h.toInt()
        }
    }

    /**
     * Turns on the drawing cache only for the capture and copies it into a new bitmap before
     * turning it off. With no listener set, the bitmap is discarded.
     */
    private fun saveImage() {
        findViewById<FrameLayout>(R.id.viewGroupImageWithMask).isDrawingCacheEnabled = true
        val resultBitmap = Bitmap.createBitmap(findViewById<FrameLayout>(R.id.viewGroupImageWithMask).drawingCache);
        findViewById<FrameLayout>(R.id.viewGroupImageWithMask).isDrawingCacheEnabled = false
        listener?.onApplyClick(resultBitmap)
    }

    /**
     * The catch covers a context that is not an AppCompatActivity; the cast fails before anything
     * is posted.
     */
    override fun showLoading() {
        try {
            (context as AppCompatActivity).runOnUiThread {
                findViewById<LinearLayout>(R.id.layoutLoadingCenterMirror)?.run {
                    visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideLoading() {
        try {
            (context as AppCompatActivity).runOnUiThread {
                findViewById<LinearLayout>(R.id.layoutLoadingCenterMirror)?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closing is left to the listener; without one, nothing happens.
     */
    fun onBackPressed() {
        listener?.onCloseClick()
    }

    fun setMirrorListener(listener: IMirrorListener) {
        this.listener = listener
    }

    private var listener: IMirrorListener? = null

    enum class Mode {
        MODE_NONE, MODE_MIRROR, MODE_SHAPE, MODE_RATIO
    }

    /**
     * Passes the same callback to the mirror and shape adapters; it needs setPathImage first, or
     * the !! throws.
     */
    protected fun setCallBackWatchVideo(callBackVideoAds: IMirrorVideoAdsCallBack?) {
        mirrorEffectAdapter!!.callBackVideoAds = callBackVideoAds
        shapeEffectAdapter!!.callBackVideoAds = callBackVideoAds
    }

    companion object {
        /**
         * Index of the default mirror, matching the position 0 highlighted in
         * initMirrorRecyclerView.
         */
        private const val CURRENT_ITEM_MIRROR_INDEX = 0
    }
}
