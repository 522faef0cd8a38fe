/*
 * Hosts a double-exposure editor: a photo is blended with a downloadable overlay image using a
 * chosen PorterDuff mode and opacity, and the result is handed back to a host through
 * DoubleExposureViewListener. The constructor only inflates the layout, and createView must be
 * called before any other method because it fills the lateinit view fields. Overlay catalogue data
 * comes from a Hawk cache or the network, is split by DoubleExposureDataFactory into folder and
 * item lists, and feeds two horizontal RecyclerViews that keep each other in step. Picking an item
 * loads its image with Glide into DeView, the blend mode and the SeekBar opacity are applied to
 * DeView, and Apply returns the bitmap DeView saves.
 */
package g3.magic.module.doubleexposure.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk

import g3.magic.module.doubleexposure.R
import g3.magic.module.doubleexposure.adapter.DoubleExposureFolderHorizontalAdapter
import g3.magic.module.doubleexposure.adapter.DoubleExposureItemAdapter
import g3.magic.module.doubleexposure.appinterface.DoubleExposureOnClickFolder
import g3.magic.module.doubleexposure.apputils.DoubleExposureAppUtils
import g3.magic.module.doubleexposure.apputils.DoubleExposureConstants
import g3.magic.module.doubleexposure.entities.DoubleExposureFolderModel
import g3.magic.module.doubleexposure.entities.DoubleExposureItemModel
import g3.magic.module.doubleexposure.entities.DoubleExposureResponseModel
import g3.magic.module.doubleexposure.retrofit.remote.DoubleExposureDataFactory
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libcheckinternet.network.AppExecutors
import g3.module.libcheckinternet.network.NetworkConnectivity
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import nv.module.changebackgroundsdk.activity.base.BaseRx
import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

/**
 * Most view fields are lateinit and only assigned inside the first createView pass, so touching
 * them earlier throws UninitializedPropertyAccessException.
 */
class DoubleExposureView : FrameLayout {

    private lateinit var mLayoutRoot: RelativeLayout
    /**
     * Full-screen loading overlay, faded in before network, segmentation or Glide work and faded
     * out when that work ends.
     */
    internal lateinit var mDeLayoutLoading: RelativeLayout
    private lateinit var mDeLayoutNone: LinearLayout
    private lateinit var mDeLayoutClose: RelativeLayout
    private lateinit var mDeLayoutApply: RelativeLayout
    private lateinit var mDeLayoutDraw: LinearLayout
    private lateinit var mDeImgNone: ImageView
    private lateinit var mDeTvNone: TextView
    private lateinit var mDeLayoutAllBody: RelativeLayout
    private lateinit var mDeLayoutRv: LinearLayout
    /**
     * Drawing surface that holds the original bitmap, the overlay bitmap, the blend mode, the
     * opacity and the body-only flag.
     */
    internal lateinit var mDeViewFilter: DeView
    /**
     * Photo being edited, replaced on every createView call.
     */
    private lateinit var mBitmapOrigin: Bitmap
    private lateinit var mViewBottom: RelativeLayout
    private lateinit var mDeLayoutCloseSetting: RelativeLayout
    private lateinit var mDeTvValueAlpha: TextView
    internal lateinit var mDeRvFolder: RecyclerView
    private lateinit var mDeRvItem: RecyclerView
    private lateinit var mDoubleExposureItemAdapter: DoubleExposureItemAdapter
    /**
     * Built over mListFolder itself, so that list must be changed in place rather than reassigned.
     */
    internal lateinit var mDoubleExposureFolderHorizontalAdapter: DoubleExposureFolderHorizontalAdapter
    private lateinit var mDeSeekBarAlpha: SeekBar
    private lateinit var mDeTvAllImage: TextView
    private lateinit var mDeLayoutSetting: LinearLayout
    private lateinit var mDeTvOnlyBody: TextView
    /**
     * Created in the constructor because it needs only the context; used by
     * getDataFromServerOrHawk to decide whether to fetch.
     */
    private val mNetworkConnectivity: NetworkConnectivity

    /**
     * Nullable, so every callback to the host is skipped until setDoubleExposureViewListener is
     * called.
     */
    private var mDoubleExposureViewListener: DoubleExposureViewListener? = null
    /**
     * Set true by every onScrolled event of the item list and cleared by a folder tap; the item
     * adapter's position callback only moves the folder bar while it is true.
     */
    private var mIsScrollFolder = false
    /**
     * Decides whether createView runs full setup or only swaps in a new photo.
     */
    var mIsViewCreated = false

    /**
     * Index of the folder currently highlighted; compared before updating so the folder bar is
     * only redrawn when the visible item belongs to another folder.
     */
    internal var mPosFolderDefault = 0
    /**
     * Filled by readDataDE; emptiness here means no catalogue is shown yet, which several methods
     * use to decide whether to show loading, toast or overwrite data.
     */
    private var mListFolder = ArrayList<DoubleExposureFolderModel>()
     internal var mListItem = ArrayList<DoubleExposureItemModel>()
    /**
     * Index of the item whose overlay is applied, or -1 when "None" is selected.
     */
    private var mCurrentPositionItem = -1
    /**
     * Item cell size in pixels, derived in createView from the screen width.
     */
    private var mHItem = 0
    private var mWItem = 0
    /**
     * Parallel to mArrayTvMode: index n in both holds the views of the nth mode name, the same
     * index selectMode and setModeFromPosition use.
     */
    private var mArrayBgMode = ArrayList<RelativeLayout>()
    private var mArrayTvMode = ArrayList<TextView>()

    private var mFaceSemiBold: Typeface? = null
    private var mFaceSemiRegular: Typeface? = null
    /**
     * Compared against DoubleExposureConstants cursor values by the two tab listeners so a tab tap
     * only acts when it changes the state.
     */
    private var mStateOfCursor = CURSOR_ALL_IMAGE
    /**
     * Body cutout of the photo; segmentation is only started while this is null.
     */
    internal var mBitmapPeople: Bitmap? = null

    /**
     * Passed to DoubleExposureDataFactory as base URL and path for the catalogue request.
     */
    var BASE_URL_DE = ""
    var URL_DE_ONLINE = ""

    /**
     * Position and title of the locked item the host was asked to unlock; set before
     * onShowDialogLock and read later by updateItemCate, starting at -1 and empty.
     */
    private var positionAds = -1
    private var nameFolderAds = ""
    /**
     * Selected blend mode index; 1 maps to PorterDuff.Mode.SCREEN in setModeFromPosition, so that
     * is the initial blend.
     */
    private var mCurrentPosMode = 1

    fun setDoubleExposureViewListener(callback: DoubleExposureViewListener) {
        mDoubleExposureViewListener = callback
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : super(context, attrs, defStyle) {
        mNetworkConnectivity = NetworkConnectivity(AppExecutors(), context)
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.de_activity_main, this, true)
        Hawk.init(context).build()
    }

    /**
     * The first call wires every view, listener and list and sizes DeView after layout; later
     * calls only swap in a new photo, resize DeView from the already measured draw area, reset to
     * all-image mode and reload data if the catalogue is still empty.
     */
    fun createView(bitmapOrigin: Bitmap, baseUrl: String, urlDe: String) {
        if (!mIsViewCreated) {
            mIsViewCreated = true
            BASE_URL_DE = baseUrl
            URL_DE_ONLINE = urlDe
            // With a 1080 px wide screen, 1080 * 0.111 = 119.88 gives a 119 px wide cell, and 119
            // * 1.25 = 148.75 gives 148 px high.
            mWItem = (DoubleExposureAppUtils.getDisplayMetrics().widthPixels * 0.111).toInt()
            mHItem = (mWItem * 1.25f).toInt()

            //LAYOUT
            mLayoutRoot = findViewById(R.id.deLayoutRoot)
            // An empty click listener makes the root clickable, so it consumes taps instead of
            // passing them to views behind it.
            mLayoutRoot.setOnClickListener { }
            mDeLayoutLoading = mLayoutRoot.findViewById(R.id.deLayoutLoading)
            // Same for the loading overlay: while visible it swallows taps so nothing below can be
            // pressed during loading.
            mDeLayoutLoading.setOnClickListener { }

            mLayoutRoot.visibility = View.VISIBLE
            mBitmapOrigin = bitmapOrigin

            //2.2. Bottom bar
            mViewBottom = mLayoutRoot.findViewById(R.id.deLayoutBottom)

            //3. Close
            mDeLayoutClose = mLayoutRoot.findViewById(R.id.deLayoutClose)
            // Close first runs the back logic (hide settings or tell the host), then clears the
            // overlay and item selection.
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mDeLayoutClose, object : OnCustomClickListener {
                override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                    clickBackButton()
                    clickNone()
                }
            })
            //4. Apply
            mDeLayoutApply = mLayoutRoot.findViewById(R.id.deLayoutApply)
            // DeView's saved bitmap goes to the host before clickNone drops the overlay; reversing
            // the order would save an image without the filter.
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mDeLayoutApply, object : OnCustomClickListener {
                override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                    mDoubleExposureViewListener?.onClickApply(mDeViewFilter.saveBitmapWidthFilter())
                    clickNone()
                }
            })
            mFaceSemiBold = ResourcesCompat.getFont(context, R.font.segoe_ui_semibold)
            mFaceSemiRegular = ResourcesCompat.getFont(context, R.font.segoe_ui_regular)
            mDeTvAllImage = mLayoutRoot.findViewById(R.id.deTvAllImage)
            // Switches to whole-image blending and slides the tab cursor from 60 dp back to 0; at
            // densityDpi 480, 60 dp is 180 px.
            mDeTvAllImage.setOnClickListener {
                if (mStateOfCursor != DoubleExposureConstants.CURSOR_ALL_IMAGE) {
                    mStateOfCursor = DoubleExposureConstants.CURSOR_ALL_IMAGE
                    mDeTvAllImage.typeface = mFaceSemiBold
                    mDeTvOnlyBody.typeface = mFaceSemiRegular
                    mDeTvAllImage.setTextColor(context.resources.getColor(R.color.white))
                    mDeTvOnlyBody.setTextColor(context.resources.getColor(R.color.color_unselect_tv))
                    ViewAnimator.animate(findViewById<View>(R.id.deCursorAllImage))
                            .translationX(convertDpToPixel(60.0f, context), convertDpToPixel(0.0f, context))
                            .duration(100)
                            .start()
                    mDeViewFilter.setApplyBody(false)
                }
            }
            mDeTvOnlyBody = mLayoutRoot.findViewById(R.id.deTvOnlyBody)
            // Switches to body-only blending, sliding the cursor out to 60 dp, and starts body
            // segmentation of the original photo when no cutout exists yet, showing the loading
            // overlay meanwhile.
            mDeTvOnlyBody.setOnClickListener {
                if (mStateOfCursor != DoubleExposureConstants.CURSOR_ONLY_BODY) {
                    mStateOfCursor = DoubleExposureConstants.CURSOR_ONLY_BODY
                    mDeTvAllImage.typeface = mFaceSemiRegular
                    mDeTvOnlyBody.typeface = mFaceSemiBold
                    mDeTvAllImage.setTextColor(context.resources.getColor(R.color.color_unselect_tv))
                    mDeTvOnlyBody.setTextColor(context.resources.getColor(R.color.white))
                    ViewAnimator.animate(findViewById<View>(R.id.deCursorAllImage))
                            .translationX(convertDpToPixel(0.0f, context), convertDpToPixel(60.0f, context))
                            .duration(100)
                            .start()
                    if (mBitmapPeople == null) {
                        DoubleExposureAppUtils.fadeInView(mDeLayoutLoading)
                        CutBodySDK(context, DoubleExposureViewCreateViewLambda(this@DoubleExposureView)).onCreate(mBitmapOrigin)
                    }
                    // Set right away even when segmentation has just started and mBitmapPeople is
                    // still null.
                    mDeViewFilter.setApplyBody(true)
                }
            }
            //5. None
            mDeLayoutNone = mLayoutRoot.findViewById(R.id.deLayoutNone)
            mDeImgNone = mLayoutRoot.findViewById(R.id.deImgNone)
            mDeTvNone = mLayoutRoot.findViewById(R.id.deTvNone)
            // "None" starts out selected, matching mCurrentPositionItem of -1.
            selectNone()
            DoubleExposureAppUtils.resizeViewByPixel(mDeLayoutNone, mWItem, mHItem)
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mDeLayoutNone, object : OnCustomClickListener {
                override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                    clickNone()
                }
            })

            //6. Item
            mDeLayoutAllBody = mLayoutRoot.findViewById(R.id.deLayoutAllBody)
            mDeLayoutRv = mLayoutRoot.findViewById(R.id.deLayoutRv)
            initRvFolder()
            initRvItem()
            // 7.Draw
            mDeViewFilter = mLayoutRoot.findViewById(R.id.deViewFilter)
            mDeViewFilter.setBitmapOrigin(mBitmapOrigin)
            mDeLayoutDraw = mLayoutRoot.findViewById(R.id.deLayoutDraw)
            //setup View Filter
            mDeLayoutDraw.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed at once so the sizing below runs on the first layout pass
                            // only; later photos are sized in the else branch.
                            mDeLayoutDraw.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // Get the width and height of the bitmap
                            val imageWidth = bitmapOrigin.width.toFloat()
                            val imageHeight = bitmapOrigin.height.toFloat()
                            // Get the width and height of the drawhere
                            val drawLayoutWidth = mDeLayoutDraw.width.toFloat()
                            val drawLayoutHeight = mDeLayoutDraw.height.toFloat()
                            // Calculate the scaling factors
                            // Image fitted to the layout width is taller than the layout: fit to height
                            if (imageHeight * (drawLayoutWidth / imageWidth) > drawLayoutHeight) {
                                val scale = imageHeight * (drawLayoutWidth / imageWidth) / drawLayoutHeight
                                mDeViewFilter.setSizeFilterView((drawLayoutWidth / scale).toInt(), drawLayoutHeight.toInt())
                                return
                            }
                            // Example: a 2000x1000 photo in a 1080x1500 area fits the width at 540
                            // px high, so DeView becomes 1080x540.
                            mDeViewFilter.setSizeFilterView(drawLayoutWidth.toInt(), (imageHeight * (drawLayoutWidth / imageWidth)).toInt())
                        }
                    }
            )

            //8. Seekbar
            initMode()
            //default when init
            showLayoutSetting(false)
            //LoadData
            checkGetData()
        } else {
            // This branch relies on mDeLayoutDraw having been measured by the first pass, since it
            // reads its size directly instead of waiting for layout.
            mBitmapOrigin = bitmapOrigin
            // Cleared so a new cutout is made for the new photo the next time body-only is chosen.
            mBitmapPeople = null
            mDeViewFilter.setBitmapOrigin(bitmapOrigin)
            val drawLayoutWidth = mDeLayoutDraw.width.toFloat()
            val drawLayoutHeight = mDeLayoutDraw.height.toFloat()
            val fitHeight = bitmapOrigin.height * (drawLayoutWidth / bitmapOrigin.width)
            if (fitHeight > drawLayoutHeight) {
                mDeViewFilter.setSizeFilterView((drawLayoutWidth / (fitHeight / drawLayoutHeight)).toInt(), drawLayoutHeight.toInt())
            } else {
                mDeViewFilter.setSizeFilterView(drawLayoutWidth.toInt(), fitHeight.toInt())
            }
            // Only has an effect when the body tab is active, because the tab listener returns
            // early when the state is already all-image.
            mDeTvAllImage.performClick()
            recallStickerViewWhenInitSuccess()
        }
    }

    /**
     * Scales by densityDpi / 160, so 60 dp is 60 px at 160 dpi and 180 px at 480 dpi.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Highlights the "None" cell; unSelectNone below restores its idle look when an item is
     * picked.
     */
    private fun selectNone() {
        mDeLayoutNone.setBackgroundResource(R.drawable.de_bg_none_select)
        mDeImgNone.setBackgroundResource(R.drawable.de_ic_none_select)
        mDeTvNone.setTextColor(resources.getColor(R.color.white))
    }

    private fun unSelectNone() {
        mDeLayoutNone.setBackgroundResource(R.drawable.de_bg_none_unselect)
        mDeImgNone.setBackgroundResource(R.drawable.de_ic_none)
        mDeTvNone.setTextColor(resources.getColor(R.color.color_unselect_tv_none))
    }

    /**
     * Makes the root visible and loads the catalogue only when no folders are held yet.
     */
    private fun recallStickerViewWhenInitSuccess() {
        mLayoutRoot.visibility = View.VISIBLE
        checkGetData()
    }

    private fun initRvFolder() {
        mDeRvFolder = mLayoutRoot.findViewById(R.id.deRvFolder)
        mDoubleExposureFolderHorizontalAdapter = DoubleExposureFolderHorizontalAdapter(mListFolder)
        mDoubleExposureFolderHorizontalAdapter.setOnFolderClick(object : DoubleExposureOnClickFolder {
            // Clearing mIsScrollFolder stops the item list's position callback from moving the
            // folder bar back while the tapped folder is being scrolled to.
            override fun onClickFolder(pos: Int, item: String?) {
                mIsScrollFolder = false
                mDoubleExposureFolderHorizontalAdapter.notifyItemTitle(pos)
            }
            // Scrolls the item list to the first item whose positionFolderParent equals pos, or
            // three past it when that many items follow; folder 0 always goes to the start.
            // Example: if folder 2 starts at index 10 of 20 items the list scrolls to 13. If no
            // item matches, nothing scrolls.
            override fun scrollPosition(pos: Int) {
                if (pos != 0) {
                    for (i in mListItem.indices) {
                        if (mListItem[i].positionFolderParent == pos) {
                            if (i + 3 < mListItem.size) {
                                mDeRvItem.scrollToPosition(i + 3)
                            } else {
                                mDeRvItem.scrollToPosition(i)
                            }
                            break
                        }
                    }
                } else {
                    mDeRvItem.scrollToPosition(0)
                }
            }

        })
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false)
        mDeRvFolder.layoutManager = mLayoutManager
        mDeRvFolder.adapter = mDoubleExposureFolderHorizontalAdapter
    }

    private fun initRvItem() {
        mDeRvItem = mLayoutRoot.findViewById(R.id.deRvItem)
        //selected item call filter
        mDoubleExposureItemAdapter = DoubleExposureItemAdapter(mListItem, mWItem, mHItem, { i: Int, item: DoubleExposureItemModel ->
            run {
                // Picking an item turns "None" off and loads the overlay; selection index is only
                // updated once Glide delivers the bitmap.
                unSelectNone()
                loadImage(i, item.linkImage)
            }
        }, {
            i: Int ->
            if (mIsScrollFolder) {
                // Reads the reported item's folder index through a one-shot Observable and, on the
                // main thread, highlights and scrolls to that folder only if it changed, then
                // clears the composite so the subscription is disposed.
                run {
                    // Keep the folder bar in step with the scrolled item list
                    val baseRx = BaseRx()
                    baseRx.composite.add(Observable.create(ObservableOnSubscribe<Int> { emitter ->
                        emitter.onNext(mListItem[i].positionFolderParent)
                        emitter.onComplete()
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .doOnComplete { }
                            .subscribe({ posFolder ->
                                if (mPosFolderDefault != posFolder) {
                                    mPosFolderDefault = posFolder
                                    mDoubleExposureFolderHorizontalAdapter.notifyItemTitle(posFolder)
                                    mDeRvFolder.scrollToPosition(posFolder)
                                }
                                baseRx.composite.clear()
                            }, { }))
                }
            }
        }, {
            model: DoubleExposureItemModel ->
            run {
                showLayoutSetting(true)
            }
        }, {
            position: Int, item: DoubleExposureItemModel ->
            run {
                // Remembers which item is locked so updateItemCate can refresh it after the host
                // reports the unlock result.
                positionAds = position
                nameFolderAds = item.title
                mDoubleExposureViewListener?.onShowDialogLock()
            }
        })
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context as Activity,
                LinearLayoutManager.HORIZONTAL, false)
        mDeRvItem.layoutManager = mLayoutManager
        mDeRvItem.adapter = mDoubleExposureItemAdapter
        //scroll background
        scrollBackground()
    }

    /**
     * Stamps the remembered folder title with the current time in TimeAdsManage and refreshes the
     * remembered item position; it skips the stamp when no locked item's title has been recorded.
     */
    fun updateItemCate() {
        if (nameFolderAds.isNotEmpty()) {
            TimeAdsManage.getInstance().saveCateWithTime(nameFolderAds)
        }
        mDoubleExposureItemAdapter.updateItemCate(positionAds)
    }

    /**
     * Stores the video-ad result in the shared constant before refreshing, so the adapter can read
     * the new flag when it redraws.
     */
    fun unlockVideo(isSuccessVideoAds: Boolean) {
        DoubleExposureConstants.isUnLockAds = isSuccessVideoAds
        updateItemCate()
    }

    /**
     * Same flow for premium status.
     */
    fun unlockVip(isUnlockVip: Boolean) {
        DoubleExposureConstants.isPremium = isUnlockVip
        updateItemCate()
    }

    /**
     * Wires the close-settings button and opacity SeekBar, then builds one mode button per string
     * in de_name_mode, storing each button's background and label at its index before highlighting
     * the default mode.
     */
    private fun initMode() {
        mDeLayoutSetting = mLayoutRoot.findViewById(R.id.deLayoutSetting)
        mDeLayoutCloseSetting = mLayoutRoot.findViewById(R.id.deLayoutCloseSetting)
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mDeLayoutCloseSetting, object : OnCustomClickListener {
            override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                showLayoutSetting(false)
            }
        })
        mDeSeekBarAlpha = mLayoutRoot.findViewById(R.id.deSeekBarAlpha)
        mDeTvValueAlpha = mLayoutRoot.findViewById(R.id.deTvValueAlpha)
        mDeSeekBarAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mDeTvValueAlpha.text = progress.toString()
                // Every progress change, user or programmatic, goes to DeView as the overlay
                // opacity and is shown as text.
                mDeViewFilter.setOpacityFilterBitmap(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        val layoutMode = mLayoutRoot.findViewById<LinearLayout>(R.id.deLayoutMode)
        val inflater = (context as Activity).getSystemService(Context.
        LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view: View
        val nameArray = (context as Activity).resources.getStringArray(R.array.de_name_mode)
        for (i in nameArray.indices) {
            view = inflater.inflate(R.layout.de_item_mode, null)
            val bgClick = view.findViewById<RelativeLayout>(R.id.deBgClick)
            val bgMode = view.findViewById<RelativeLayout>(R.id.deBgMode)
            val tvNameMode = view.findViewById<TextView>(R.id.deTvNameMode)
            val tvFakeTitle = view.findViewById<TextView>(R.id.deTvNameModeFake)
            // Copied to a val per iteration so each listener keeps its own index.
            val pos = i
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(bgClick, object : OnCustomClickListener {
                override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                    // Tapping the already selected mode does nothing, which avoids replaying the
                    // fade animation.
                    if (mCurrentPosMode != pos) {
                        mCurrentPosMode = pos
                        selectMode(pos)
                    }
                }
            })
            tvNameMode.text = nameArray[i]
            tvFakeTitle.text = nameArray[i]
            mArrayBgMode.add(bgMode)
            mArrayTvMode.add(tvNameMode)
            layoutMode.addView(view)
        }
        // Applies the initial mode so DeView starts with SCREEN and the matching label bold.
        selectMode(mCurrentPosMode)
    }

    /**
     * Hides and greys every mode button, then highlights pos and pushes its blend mode to DeView;
     * pos must be below the number of mode names or the array lookups throw.
     */
    private fun selectMode(pos: Int) {
        //reset
        for (item in mArrayBgMode) {
            item.visibility = View.INVISIBLE
            item.alpha = 0f
        }
        for (tv in mArrayTvMode) {
            tv.typeface = mFaceSemiRegular
            tv.setTextColor((context as Activity).resources.getColor(R.color.color_tv_mode_unselect))
        }
        //select
        mArrayTvMode[pos].typeface = mFaceSemiBold
        mArrayTvMode[pos].setTextColor((context as Activity).resources.getColor(R.color.white))
        animBgModeSelect(pos)
        mDeViewFilter.setPorterDuffModeFilterBitmap(setModeFromPosition(pos))
    }

    /**
     * Maps indices 0 to 5 to six blend modes; any other index falls back to SCREEN.
     */
    private fun setModeFromPosition(pos: Int): PorterDuff.Mode {
        var modeFilter: PorterDuff.Mode = PorterDuff.Mode.SCREEN
        when (pos) {
            0 -> {modeFilter = PorterDuff.Mode.OVERLAY}
            1 -> {modeFilter = PorterDuff.Mode.SCREEN}
            2 -> {modeFilter = PorterDuff.Mode.LIGHTEN}
            3 -> {modeFilter = PorterDuff.Mode.ADD}
            4 -> {modeFilter = PorterDuff.Mode.MULTIPLY}
            5 -> {modeFilter = PorterDuff.Mode.DARKEN}
        }
        return modeFilter
    }

    /**
     * The reset in selectMode set alpha to 0, so the fade from 0 to 1 over 200 ms starts from
     * invisible.
     */
    private fun animBgModeSelect(pos: Int) {
        mArrayBgMode[pos].visibility = View.VISIBLE
        ViewAnimator.animate(mArrayBgMode[pos])
                .alpha(0f, 1f)
                .duration(200)
                .start()
    }

    /**
     * BACK DOUBLE EXPOSURE
     */
    fun clickBackButton() {
        // Any exception, such as reading mDeLayoutSetting before createView has initialised it, is
        // logged instead of thrown.
        try {
            // Back first closes the settings panel; only when it is hidden does the host get
            // onClickBack.
            if (mDeLayoutSetting.visibility == View.VISIBLE) {
                showLayoutSetting(false)
            } else {
                mDoubleExposureViewListener?.onClickBack()
            }
        } catch (ex: Exception) {
            Log.e("TAG", ex.toString())
        }
    }

    /**
     * Returns to the "None" state: selection index -1, adapter cleared and DeView's overlay
     * removed, keeping the original photo.
     */
    fun clickNone() {
        selectNone()
        mCurrentPositionItem = -1
        mDoubleExposureItemAdapter.setClickNone()
        mDeViewFilter.setNullFilterBitmap()
    }

    /**
     * Loading only starts while no folders are held, so repeated createView calls don't refetch.
     */
    private fun checkGetData() {
        if (mListFolder.isEmpty()) {
            getDataFromServerOrHawk()
        }
    }

    /**
     * Shows cached data at once, then fetches only when the counter is 0 or no cache exists. With
     * a cache the counter runs 1, 2 ... 9 then wraps to 0, so every tenth call refreshes from the
     * network. When offline the counter is not advanced, so the next call tries again.
     */
    private fun getDataFromServerOrHawk() {
        val mCountLoadData = Hawk.get("HAWK_KEY_COUNT_LOAD_DATA_DE", 0)
        val mModel: DoubleExposureResponseModel? = Hawk.get("HAWK_CACHE_DATA_DE", null)
        //get data from hawk
        if (mModel != null) {
            readDataDE(mModel)
        }
        if (mCountLoadData == 0 || mModel == null) {
            mNetworkConnectivity.checkInternetConnection {
                (context as Activity).runOnUiThread {
                    if (it) {
                        getDataFromServer()
                        Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_DE", mCountLoadData + 1)
                    } else {
                        // The no-internet toast only appears when nothing, not even cached data,
                        // is displayed.
                        if (mListFolder.isEmpty()) {
                            Toast.makeText(context as Activity, (context as Activity).resources.getString(R.string.general_util_no_internet), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        } else {
            if (mCountLoadData + 1 == 10) {
                Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_DE", 0)
            } else {
                Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_DE", mCountLoadData + 1)
            }
        }
    }

    private fun getDataFromServer() {
        if (mListFolder.isEmpty()) {
            // Loading is shown only on a first load; a refresh behind cached data runs silently.
            DoubleExposureAppUtils.fadeInView(mDeLayoutLoading)
        }
        val compositeDisposable = CompositeDisposable()
        Log.e("TAG", " $BASE_URL_DE$URL_DE_ONLINE")
        val dataFactory = DoubleExposureDataFactory()
        dataFactory.getDataDoubleExposure(compositeDisposable, BASE_URL_DE, URL_DE_ONLINE, {
            // Every response is cached, but it only replaces the lists when none are shown, so a
            // background refresh takes effect on a later load.
            Hawk.put("HAWK_CACHE_DATA_DE", it)
            if (mListFolder.isEmpty()) {
                readDataDE(it)
            }
        }, {
            Log.e("TAG", " getDataFromServer $it")
            DoubleExposureAppUtils.showToast(context as Activity, R.string.de_text_load_data_error)
            // Hides loading only if it was shown for a first load.
            if (mListFolder.isEmpty()) {
                DoubleExposureAppUtils.fadeOutView(mDeLayoutLoading)
            }
        })
    }

    /**
     * Replaces folder and item lists in place because both adapters hold these same list objects;
     * checkTimeAds runs before the item adapter redraws.
     */
    private fun readDataDE(dataDEResponseModel: DoubleExposureResponseModel) {
        val dataFactory = DoubleExposureDataFactory()
        dataFactory.readDataDoubleExposure(dataDEResponseModel, {listFolder: ArrayList<DoubleExposureFolderModel>, listItem: ArrayList<DoubleExposureItemModel> ->
            mListFolder.clear()
            mListFolder.addAll(listFolder)
            mDoubleExposureFolderHorizontalAdapter.notifyDataSetChanged()

            mListItem.clear()
            mListItem.addAll(listItem)
            checkTimeAds()
            mDoubleExposureItemAdapter.notifyDataSetChanged()
            DoubleExposureAppUtils.fadeOutView(mDeLayoutLoading)
        })
    }

    /**
     * Swaps between the settings panel (mode buttons and opacity) and the normal tabs, item lists
     * and bottom bar.
     */
    private fun showLayoutSetting(isShow: Boolean) {
        if (isShow) {
            mDeLayoutAllBody.visibility = View.INVISIBLE
            mDeLayoutRv.visibility = View.INVISIBLE
            mDeLayoutSetting.visibility = View.VISIBLE
            mDeLayoutCloseSetting.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.deLayoutBottom).visibility = View.INVISIBLE
        } else {
            mDeLayoutAllBody.visibility = View.VISIBLE
            mDeLayoutRv.visibility = View.VISIBLE
            mDeLayoutSetting.visibility = View.INVISIBLE
            mDeLayoutCloseSetting.visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.deLayoutBottom).visibility = View.VISIBLE
        }
    }

    private fun scrollBackground() {
        mDeRvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Set on any scroll, including scrolls started by scrollToPosition.
                mIsScrollFolder = true
            }
        })
    }

    /**
     * Shows loading, decodes the overlay at path with Glide and, on success, records pos as the
     * selected item, marks it downloaded in the adapter and hands the bitmap to DeView; a failure
     * only hides loading.
     */
    private fun loadImage(pos: Int, path: String) {
        DoubleExposureAppUtils.fadeInView(mDeLayoutLoading)
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(object : CustomTarget<Bitmap>() {
                    // Nothing to release: DeView keeps the bitmap it was given.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        DoubleExposureAppUtils.fadeOutView(mDeLayoutLoading)
                    }
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        try {
                            mCurrentPositionItem = pos
                            mDoubleExposureItemAdapter.notifyItemDownload(mCurrentPositionItem)
                            mDeViewFilter.setNewFilterBitmap(resource)
                            DoubleExposureAppUtils.fadeOutView(mDeLayoutLoading)
                        } catch (ex: Exception) {
                            Log.e("TAG", ex.toString())
                        }
                    }
                })
    }

    /**
     * Host callbacks: the filtered bitmap on Apply, a back request when settings are closed, and a
     * request to show the unlock dialog for a locked item.
     */
    interface DoubleExposureViewListener {
        fun onClickApply(bitmap: Bitmap?)
        fun onClickBack()
        fun onShowDialogLock()
    }

    companion object {
        val CURSOR_ALL_IMAGE = 0
        val CURSOR_ONLY_BODY = 1
    }

	/**
	 * Same back rule as clickBackButton, but the caller supplies the action run when the settings
	 * panel is not showing.
	 */
	fun backDoubleEx(isBack: () -> Unit) {
		val mDeLayoutSetting = findViewById<LinearLayout>(R.id.deLayoutSetting)
		if (mDeLayoutSetting.visibility == View.VISIBLE) {
			showLayoutSetting(false)
		} else {
			isBack();
		}
	}

    /**
     * Asks TimeAdsManage about each item title after new data arrives.
     */
    private fun checkTimeAds() {
        if (mListItem.size > 0) {
            mListItem.forEach {
                TimeAdsManage.getInstance().checkShowUnlockAds(it.title)
            }
        }
    }
}
