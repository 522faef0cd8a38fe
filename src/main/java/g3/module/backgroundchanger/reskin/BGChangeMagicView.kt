/*
 * Hosts a screen for changing a photo's background. setBitmap starts a pipeline: initData attaches
 * the shared presenter, shows the loading overlay and, on an io thread, stores the original bitmap
 * and a half-screen-width copy on the presenter. CutBodySDK then runs on the original, and its
 * cutout is tested for transparency to set the presenter's people fields. After that the favorites
 * LiveData is observed: its first emission builds the tab pager through BGChangeV2HomeModule, and
 * later ones only hide the loading overlay. EventBus delivery depends on window attachment, and
 * several public setters change static flags and then post events.
 */
package g3.module.backgroundchanger.reskin

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.g3.basemvp.utils.Screen
import com.orhanobut.hawk.Hawk

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.callback.IBGChangeVideoCallBack
import g3.module.backgroundchanger.database.BGChangeAppDatabase
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.gotoItem.BGChangeBackgroundGotoItem
import g3.module.backgroundchanger.gotoItem.BGChangeBlurGotoItem
import g3.module.backgroundchanger.gotoItem.BGChangeEffectGotoItem
import g3.module.backgroundchanger.gotoItem.BGChangeEmojiGotoItem
import g3.module.backgroundchanger.gotoItem.BGChangeGradientColorGotoItem
import g3.module.backgroundchanger.gotoItem.BGChangeSingleColorGotoItem
import g3.module.backgroundchanger.model.BGChangeCateModel
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.callback.IBGChangeGotoItem
import g3.module.backgroundchanger.reskin.callback.IBgChangeCallback
import g3.module.backgroundchanger.reskin.callback.OnDataEventLoading
import g3.module.backgroundchanger.reskin.callback.OnShowUnLockDialogEvent
import g3.module.backgroundchanger.reskin.customview.BgChangeBottomBarItem
import g3.module.backgroundchanger.reskin.datacallback.IBgChangeDataCallback
import g3.module.backgroundchanger.reskin.event.BGChangeUpdateItemCateEvent
import g3.module.backgroundchanger.reskin.event.WatchVideoEventUpdate
import g3.module.backgroundchanger.reskin.module.BGChangeV2HomeModule
import g3.module.backgroundchanger.reskin.travel.utils.BaseRx
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.backgroundchanger.reskin.utils.ViewUtils
import g3.module.dialogmagic.FindImage
import g3.module.dialogmagic.unlock.OnResetWatchAdsEvent

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The context must be an AppCompatActivity, because init and most callbacks cast it; any other
 * context throws ClassCastException while the view is being built.
 */
class BGChangeMagicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BackgroundChangerViewV2 {
    private var bitmap: Bitmap? = null
    private var hasLoadData: Boolean = false
    private var viewModel: MainViewModel? = null
    private var mContext: Context? = null
    var wallpaperHomeModule: BGChangeV2HomeModule? = null
    /**
     * Copied into the presenter only inside initData, so changing it later affects setSelectCate
     * but not the presenter's copy.
     */
    var cateWillShowIndex = BGChangeTypeCate.TYPE_EFFECT.ordinal
    private lateinit var findHorizon: FindImage

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.activity_b_g_change_v2, this, true)
        mContext = context
        Screen.init(context as AppCompatActivity)
        BgChangeUtils.init(context)
         findHorizon = FindImage()
    }

    /**
     * Sets the premium flag first and clears hasLoadData so the next favorites emission runs
     * initView again, then starts the whole loading pipeline through initData.
     */
    fun setBitmap(bitmap: Bitmap, isVip: Boolean = false) {
        setPremium(isVip)
        hasLoadData = false
        this.bitmap = bitmap
        initData()
    }

    /**
     * Assigns freshly inflated placeholder layouts to the presenter singleton's ad slots.
     */
    private fun testAds() {
        val test = LayoutInflater.from(context).inflate(R.layout.bgchange_layout_ads_temp, null)
        val testLoading =
            LayoutInflater.from(context).inflate(R.layout.bgchange_layout_ads_loading_temp, null)
        BackgroundChangerPresenterV2.getInstance(context).layoutAds = test
        BackgroundChangerPresenterV2.getInstance(context).layoutLoadingAds = testLoading
    }

    /**
     * The ViewModel is scoped to the activity, so other users of the same activity share it; the
     * presenter gets the same reference, and the database is set only when getAppDataBase returns
     * non-null.
     */
    private fun initDatabase() {
        viewModel =
            ViewModelProviders.of(context as AppCompatActivity).get(MainViewModel::class.java)
        mPresenter?.viewModel = viewModel
        val database = BGChangeAppDatabase.getAppDataBase(context)
        if (database != null) viewModel?.setInstanceOfDb(database)
        onDatabaseChange()
    }

    private fun onDatabaseChange() {
        viewModel?.favoriteList?.observe(
            context as AppCompatActivity,
            Observer {
                // Only a non-null, non-empty list replaces the presenter's favorites; an empty
                // emission keeps the previous list.
                if (it?.isNullOrEmpty() == false) {
                    mPresenter?.listFavorite = it
                }
                // The first emission after setBitmap builds the views; later emissions, such as
                // favorite edits, only fade out the loading overlay.
                if (hasLoadData == false) {
                    hasLoadData = true
                    initView()
                } else {
                    hideLoading()
                }
            })
    }

    /**
     * viewConfig hands the inflated views to the module, and it must run before the module's
     * initData, which fills them.
     */
    fun initView() {
        wallpaperHomeModule = BGChangeV2HomeModule(context)
        val rootLayout = findViewById<RelativeLayout>(R.id.rootHome)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        val vpHomeBgChange = findViewById<ViewPager2>(R.id.vpHomeBgChange)
        val barEffectBg = findViewById<BgChangeBottomBarItem>(R.id.BarEffectBg)
        val barBlurBg = findViewById<BgChangeBottomBarItem>(R.id.BarBlurBg)
        val barChangeBg = findViewById<BgChangeBottomBarItem>(R.id.BarChangeBg)
        val barEmojiIcon = findViewById<BgChangeBottomBarItem>(R.id.BarEmojiIcon)
        val barBgColor = findViewById<BgChangeBottomBarItem>(R.id.BarBgColor)
        wallpaperHomeModule?.viewConfig(
            rootLayout,
            txtTitle,
            vpHomeBgChange,
            barEffectBg,
            barBlurBg,
            barChangeBg,
            barEmojiIcon,
            barBgColor
        )
        wallpaperHomeModule?.initData()
        wallpaperHomeModule?.bgChangeEmojiTabFragment
        addAdsFavorite(true)
    }

    var layoutAdsSmall: View? = null

    private fun addAdsFavorite(isLoadAds: Boolean) {

    }

    var TAG: String = "BGChangeMagicView"

    private var mPresenter: BackgroundChangerPresenterV2? = null

    private var ivBack: View? = null
    private var ivFavorite: View? = null

    /**
     * Can run again on every setBitmap call; the presenter is a singleton, so attachView points it
     * at this view each time.
     */
    fun initData() {
        mPresenter = BackgroundChangerPresenterV2.getInstance(mContext)
        mPresenter?.attachView(this)
        mPresenter?.cateWillShowIndex = cateWillShowIndex
        Hawk.init(mContext).build()
        ivBack = findViewById<View>(R.id.ivBack)
        ivFavorite = findViewById<View>(R.id.ivFavorite)

        // Until setBGChangeListener is called, listener is null and the back button does nothing.
        ivBack?.setOnClickListener {
            listener?.onClose()
        }
        processHuwaei()
    }

    private fun initListViewCate() {

    }

    private var isShowAds: Boolean = true

    public fun setShowAds(isShow: Boolean) {
        this.isShowAds = isShow
    }

    /**
     * Gives the current worker thread a Looper if it lacks one, so Looper-dependent code called
     * from the io callables does not throw.
     */
    private fun createLooper() {
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
    }

    /**
     * Posting to the UI thread lets io callbacks and EventBus handlers call this directly; a
     * failed cast or lookup is caught and only printed.
     */
    override fun hideLoading() {
        try {
            (mContext as AppCompatActivity).runOnUiThread {
                val layoutLoadingCenter = findViewById<LinearLayout>(R.id.layoutLoadingCenter)
                ViewUtils.fadeOutView(layoutLoadingCenter)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Maps a BGChangeType ordinal to its title string; any other type returns an empty string.
     */
    override fun getTitleFavorite(type: Int): String {
        var title = ""
        if (type == BGChangeType.TYPE_FAVORITE.ordinal) {
            title = resources.getString(R.string.txt_bgchange_title_favorite)
        } else if (type == BGChangeType.TYPE_EMOJI.ordinal) {
            title = resources.getString(R.string.txt_bgchange_title_emoji)
        } else if (type == BGChangeType.TYPE_BLUR.ordinal) {
            title = resources.getString(R.string.txt_bgchange_title_blur)
        } else if (type == BGChangeType.TYPE_FILTER.ordinal) {
            title = resources.getString(R.string.txt_bgchange_title_filter)
        }
        return title
    }

    override fun selectCate(cateWillShowIndex: Int, cate: BGChangeCateModel) {

    }

    override fun selectEmojiAdapter() {

    }

    override fun selectOverlayAdapter(item: BGChangeCateModel) {
    }

    override fun selectOverlayAdapter(listChildCate: MutableList<BGChangeCateModel>) {
    }

    override fun showLoading() {
        try {
            (mContext as AppCompatActivity).runOnUiThread {
                val layoutLoadingCenter = findViewById<LinearLayout>(R.id.layoutLoadingCenter)
                ViewUtils.fadeInView(layoutLoadingCenter)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * doOnNext sits before observeOn, so it still runs on the io thread, which is why the
     * follow-up work is posted with runOnUiThread. The cut-out step receives the original bitmap,
     * not the resized copy.
     */
    private fun processHuwaei() {
        showLoading()
        Observable.fromCallable {
            createLooper()
            mPresenter?.bitmapOrigin = bitmap
            return@fromCallable bitmap?.let { getBitmapResize(it) }
        }.doOnNext { bitmapResize ->
            bitmapResize?.let { bit ->
                mPresenter?.bitmapOriginScale = bit
                (mContext as AppCompatActivity).runOnUiThread {
                    initListViewCate()
                    startActivityCutHuman(bitmap)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * The target width is half the screen width, with the height scaled by the same ratio using
     * integer division. For example, on a 1080-pixel-wide screen a 2000x3000 bitmap gives 540 and
     * 3000*540/2000 = 810, so it is resized to 540 by 810. A 400x1200 bitmap gives 1620, which is
     * not above 1200, so the original is returned.
     */
    private fun getBitmapResize(currentBitmap: Bitmap): Bitmap {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val widthBitmapSmall = screenWidth / 2
        val height = currentBitmap.height * widthBitmapSmall / currentBitmap.width
        var bitmapRZ = currentBitmap
        if (currentBitmap.width >= widthBitmapSmall) {
            bitmapRZ = BgChangeUtils.getResizedBitmap(currentBitmap, height, widthBitmapSmall)!!
        } else {
            if (currentBitmap.height > height) {
                val width = currentBitmap.width * height / currentBitmap.height
                bitmapRZ = BgChangeUtils.getResizedBitmap(currentBitmap, height, width)!!
            }
        }
        return bitmapRZ
    }


    /**
     * Wraps the CutBodySDK callback in an Observable: each result the SDK delivers is emitted and
     * handed to setBitmapOriginDraw on the UI thread. The subscription goes into a new local
     * BaseRx composite, and the error consumer only hides the loading overlay.
     */
    private fun startActivityCutHuman(bitmap: Bitmap?) {
        bitmap?.let { bitmapTemp ->
            showLoading()
            val rx = BaseRx()
            rx.composite
                .add(
                    Observable.create(
                        ObservableOnSubscribe { emitter: ObservableEmitter<Bitmap> ->
                            CutBodySDK(context as AppCompatActivity) { bitmap ->
                                emitter.onNext(
                                    bitmap
                                )
                            }.onCreate(bitmapTemp)
                        }
                    ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                        Schedulers.io()
                    )
                        .doOnComplete {
                            hideLoading()
                        }
                        .subscribe(Consumer { bitmap: Bitmap ->
                            (context as AppCompatActivity).runOnUiThread {
                                setBitmapOriginDraw(bitmap)
                            }
                        }, Consumer { throwable: Throwable ->

                            hideLoading()
                        })
                )
        }
    }

    /**
     * A transparent cutout counts as a detected person. Otherwise hasPeople is false, the people
     * dialog is shown (its callback hides loading), and both object bitmaps are cleared. In both
     * cases the database setup and favorites loading then run on the UI thread.
     */
    private fun setBitmapOriginDraw(resource: Bitmap) {
        Observable.fromCallable {
            createLooper()
            if (!findHorizon.isBitmapTransparent(resource)) {
                (mContext as AppCompatActivity).runOnUiThread {
                    mPresenter?.hasPeople = false
                    BgChangeUtils.showDialogPeople(context) {
                        hideLoading()
                    }
                    mPresenter?.bitmapObject = null
                    mPresenter?.bitmapObjectScale = null
                }
            } else {
                mPresenter?.hasPeople = true
                mPresenter?.bitmapObject = resource
                mPresenter?.bitmapObjectScale = getBitmapResize(resource)
            }
            // Returning Unit gives fromCallable a non-null value to emit, so doOnNext runs in both
            // branches.
            return@fromCallable
        }.doOnNext {
            (mContext as AppCompatActivity).runOnUiThread {
                initDatabase()
                loadFavorite()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    private fun loadFavorite() {
        viewModel?.allFavorite
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        Log.d(TAG, "onViewREmoved")
    }


    /**
     * Picks the navigator that matches the type string, with EFFECT and OVERLAY sharing the effect
     * navigator and the two color types matched as literal strings. An unknown type yields null,
     * and the call does nothing.
     */
    fun gotoDetailScreenWithIndex(
        indexItem: Int,
        type: String,
        nameCate: String = ""
    ) {
        val gotoItem: IBGChangeGotoItem? = when {
            type == BGChangeTypeCate.TYPE_EFFECT.toString() || type == BGChangeTypeCate.TYPE_OVERLAY.toString() -> BGChangeEffectGotoItem(
                mContext as AppCompatActivity
            )
            type == BGChangeTypeCate.TYPE_BACKGROUND.toString() -> BGChangeBackgroundGotoItem(
                mContext as AppCompatActivity
            )
            type == BGChangeTypeCate.TYPE_BLUR.toString() -> BGChangeBlurGotoItem(
                mContext as AppCompatActivity
            )
            type == BGChangeTypeCate.TYPE_EMOJI.toString() -> BGChangeEmojiGotoItem(
                mContext as AppCompatActivity
            )
            type == "SINGLE_COLOR" -> BGChangeSingleColorGotoItem(
                mContext as AppCompatActivity
            )
            type == "GRADIENT_COLOR" -> BGChangeGradientColorGotoItem(
                mContext as AppCompatActivity
            )
            else -> null
        }
        if (gotoItem != null) {
            gotoItem.gotoItem(indexItem, nameCate = nameCate)
        }
    }

    companion object {
        private const val REQUESTCODE_FAVORITE = 1000
        /**
         * Stored in the companion object, so one value is shared by every instance of this view.
         */
        var dataCallback: IBgChangeDataCallback? = null
    }

    /**
     * The setter is private, so setBGChangeListener is the only way to replace the listener from
     * outside.
     */
    var listener: IBgChangeCallback? = null
        private set

    fun setBGChangeListener(listener: IBgChangeCallback) {
        this.listener = listener
    }

    /**
     * Runs when an OnShowUnLockDialogEvent arrives, and does nothing while no listener is set.
     */
    private fun showUnlockItem() {
        listener?.showDialogLock()
    }

    protected fun setCallBackWatchAds() {

    }

    /**
     * Clears the caches of the presenter singleton, which other users of getInstance share.
     */
    fun clearCacheData() {
        BackgroundChangerPresenterV2.getInstance(context).clearCaches()
    }

    fun setCallBackWatchVideo(testClass: IBGChangeVideoCallBack) {
    }

    /**
     * Passing TYPE_NONE keeps the current index. Only the effect and background tabs receive the
     * name, and before initView creates the module the call is a no-op.
     */
    fun setSelectCate(nameCate: String, tabSelect: Int = BGChangeTypeCate.TYPE_NONE.ordinal) {
        if (BGChangeTypeCate.TYPE_NONE.ordinal != tabSelect) {
            cateWillShowIndex = tabSelect
        }
        if (BGChangeTypeCate.TYPE_EFFECT.ordinal == cateWillShowIndex) {
            wallpaperHomeModule?.bgChangeEffectTabFragment?.setSelectCate(nameCate)
        } else if (BGChangeTypeCate.TYPE_BACKGROUND.ordinal == cateWillShowIndex) {
            wallpaperHomeModule?.bgChangeChangeBgTabFragment?.setSelectCate(nameCate)
        }
    }

    /**
     * The isRegistered check prevents a double registration, which EventBus rejects, when the view
     * is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (EventBus.getDefault().isRegistered(this) == false) EventBus.getDefault().register(this);
    }

    /**
     * Unregistering on detach stops events from reaching a view that is off-screen; reattaching
     * registers it again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; any OnDataEventLoading just hides the loading overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateData(message: OnDataEventLoading) {
        hideLoading()
    }

    /**
     * The watch-ad cache is cleared before the item-update event is posted, so subscribers reload
     * against the cleared state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventResetAds(message: OnResetWatchAdsEvent) {
        resetWatchAds()
        updateItem()
    }

    private fun resetWatchAds() {
        BackgroundChangerPresenterV2.clearAllCacheWatchVideoAds()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowUnLockItem(message: OnShowUnLockDialogEvent) {
        showUnlockItem()
    }

    /**
     * Writes BgChangeUtils.isPremium; updateBuyVip sets a different static flag,
     * BackgroundChangerPresenterV2.isPremium.
     */
    private fun setPremium(isPremium: Boolean) {
        BgChangeUtils.isPremium = isPremium
    }

    fun updateItem() {
        sendEventBusUpdateItemCate()
    }


    /**
     * Sets the presenter's static unlock flag before posting the update event, so subscribers
     * already read the new value.
     */
    fun updateIsVideo(isWatchVideo: Boolean) {
        BackgroundChangerPresenterV2.isUnLockAds = isWatchVideo
        sendEventBusUpdateAds()
    }

    private fun sendEventBusUpdateAds() {
        val event = WatchVideoEventUpdate()
        EventBus.getDefault().post(event)
    }

    /**
     * Posted to the default bus for other subscribers; none of this view's own handlers take this
     * event type.
     */
    private fun sendEventBusUpdateItemCate() {
        val event = BGChangeUpdateItemCateEvent()
        EventBus.getDefault().post(event)
    }

    /**
     * Posts the same WatchVideoEventUpdate as updateIsVideo once the static premium flag is
     * stored.
     */
    fun updateBuyVip(isBuyVip: Boolean) {
        BackgroundChangerPresenterV2.isPremium = isBuyVip
        sendEventBusUpdateAds()
    }
}
