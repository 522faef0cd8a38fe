/*
 * A RelativeLayout that shows a home screen list in a RecyclerView, filled from a Hawk cache or
 * from a server fetch through MagicHomeDataFactory. createView sizes every item type from the
 * screen width and builds the adapter once. It then calls checkGetData, which leads to
 * getDataFromServerOrHawk, and from there to readDataHome, either directly from the cache or after
 * getDataFromServer. readDataHome fills the shared mListDataHome, collects slide-top links, and
 * starts one Glide bitmap load per banner entry into the per-function MagicHomeDataBanner holders.
 * Each slot starts as null and is replaced when its bitmap arrives; once no holder has a null
 * slot, all holders go to the adapter and refreshHome redraws. Hawk keys end with SCREEN_NAME, so
 * setUrl must run before createView for the first load to use its URLs and keys.
 */
package g3.magic.module.homescreen.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk

import g3.magic.module.homescreen.R
import g3.magic.module.homescreen.adapter.MagicHomeRvAdapter
import g3.magic.module.homescreen.appinterface.MagicHomeListener
import g3.magic.module.homescreen.apputils.MagicHomeAppUtils
import g3.magic.module.homescreen.entities.MagicHomeDataBanner
import g3.magic.module.homescreen.entities.MagicHomeDataModel
import g3.magic.module.homescreen.entities.MagicHomeDataSlideTop
import g3.magic.module.homescreen.entities.MagicHomeResponseModel
import g3.magic.module.homescreen.retrofit.remote.MagicHomeDataFactory
import g3.module.libcheckinternet.network.AppExecutors
import g3.module.libcheckinternet.network.NetworkConnectivity
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

import io.reactivex.disposables.CompositeDisposable

/**
 * Needs an Activity context: several paths cast context to Activity, which throws for any other
 * context. Adapter clicks are forwarded to MagicHomeListener.
 */
class MagicHomeScreenView : RelativeLayout {

    /**
     * Read from Hawk key HAWK_USE_HOME_COUNT on every createView call and passed to the factory's
     * readDataHome. Nothing in this class writes that key.
     */
    var mCountHome: Int = 0

    /**
     * The screen width in pixels; every other item size is derived from it in createView.
     */
    var mWidthItemSlideTop: Int = 0
    private var mHeightItemSlideTop: Int = 0

    var mWidthItemVip: Int = 0
    var mHeightItemVip: Int = 0

    var mWidthItemList: Int = 0
    var mHeightItemList: Int = 0

    var mWidthItemListCollage: Int = 0
    var mHeightItemListCollage: Int = 0

    var mWidthItemBanner: Int = 0
    var mHeightItemBanner: Int = 0

    /**
     * Guards the one-time setup in createView. After the first call, later calls only re-run
     * checkGetData.
     */
    var mIsViewCreated: Boolean = false

    /**
     * One failure counter for all banner loads. It is incremented in onLoadFailed and never reset
     * in this class.
     */
    var mCountReloadBitmapBanner = 0


    var mHomeRvAdapter: MagicHomeRvAdapter? = null

    /**
     * Built during field initialisation with this view's context. Its result callback is wrapped
     * in runOnUiThread before any view is touched.
     */
    private val mNetworkConnectivity: NetworkConnectivity = NetworkConnectivity(AppExecutors(), context)
    /**
     * Handed to the adapter at construction and refilled in place by readDataHome. Its emptiness
     * is the "no data yet" signal for checkGetData, the success callback and both error paths.
     */
    val mListDataHome = ArrayList<MagicHomeDataModel>()
    var mMaxReloadBitmapBanner = 3

    /**
     * One holder per banner function key. readDataHome appends a null slot to listBitmap for each
     * banner entry, and onResourceReady fills that slot by index.
     */
    var mHomeDataBannerMagic1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerCollageCreate1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerChangeSky1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerBackgroundChanger2: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerHair1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerBackgroundEffect1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerPip2: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerSpiral1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerStory2: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerPortrait1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerSticker1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerFilter1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerFramePhoto1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerBgBlur1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerCollageClassic1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerEmoji1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerGlitch1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerBgColor: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerBrush2: MagicHomeDataBanner = MagicHomeDataBanner()


    /**
     * Both URLs stay empty until setUrl. SCREEN_NAME is the suffix of every Hawk key used here,
     * and its default value also selects the larger bottom padding in createView.
     */
    var BASE_URL_HOME = ""
    var URL_HOME_ONLINE = ""
    var SCREEN_NAME = "_HAWK_HOME"

    private var mMagicHomeListener: MagicHomeListener? = null

    /**
     * The adapter's click lambdas read this field at click time, so the listener can be set or
     * replaced after createView. While it is null, clicks are dropped.
     */
    fun setMMagicHomeListener(listener: MagicHomeListener?) {
        mMagicHomeListener = listener
    }


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.home_screen_view, this, true)
        Hawk.init(context).build()
    }


    /**
     * Multiplies the argument by the display density and applies the result only as the
     * RecyclerView's bottom padding. For example, an argument of 10 at density 2 gives 20 px.
     */
    private fun setPaddingBottom(sizeDPtoPX: Int) {
        val scale: Float = context.resources.displayMetrics.density
        val dpAsPixels = (sizeDPtoPX * scale).toInt()
        findViewById<RecyclerView>(R.id.homeRVFunction).setPadding(0, 0, 0, dpAsPixels)
    }

    /**
     * Of the five ad containers, only adsLarger is used: it goes to the adapter as its banner
     * container.
     */
    fun createView(
        ads50: LinearLayout?,
        ads90: LinearLayout?,
        ads180: LinearLayout?,
        adsSmall: LinearLayout?,
        adsLarger: LinearLayout?
    ) {

        // The default screen name gets the larger bottom inset. Any other name set through setUrl
        // gets the smaller one.
        if (SCREEN_NAME == "_HAWK_HOME") {
            setPaddingBottom(MagicHomeAppUtils.dpToPx(40f, context).toInt())
        } else {
            setPaddingBottom(MagicHomeAppUtils.dpToPx(5f, context).toInt())
        }
        // Refreshed even on repeat calls, but it only reaches the adapter's data through
        // readDataHome, which runs only while the list is empty.
        mCountHome = Hawk.get("HAWK_USE_HOME_COUNT", 0)
        if (mIsViewCreated) {
            recallHomeScreenViewWhenInitSuccess()
        } else {
            mIsViewCreated = true
            mWidthItemSlideTop = MagicHomeAppUtils.displayMetrics.widthPixels

            // Worked example for a 1080 px wide screen: 1080 × 0.67 = 723.6, which truncates to
            // 723. The banner below gets the same 1080 × 723.
            mHeightItemSlideTop = (mWidthItemSlideTop * 0.67F).toInt()

            // If dpToPx(40f) returned 120, the VIP item would be 960 wide and 960 × 0.156 =
            // 149.76, truncated to 149 high.
            mWidthItemVip = (mWidthItemSlideTop - MagicHomeAppUtils.dpToPx(40f, context)).toInt()
            mHeightItemVip = (mWidthItemVip * 0.1560).toInt()

            // If dpToPx(50f) returned 150, then (1080 − 150) / 3.1 = 300 wide and 300 × 1.25 = 375
            // high. The collage item below shares the 300 width and is 534 high.
            mWidthItemList =
                ((mWidthItemSlideTop - MagicHomeAppUtils.dpToPx(50f, context)) / 3.1F).toInt()
            mHeightItemList = (mWidthItemList * 1.25F).toInt()

            mWidthItemListCollage =
                ((mWidthItemSlideTop - MagicHomeAppUtils.dpToPx(50f, context)) / 3.1F).toInt()
            mHeightItemListCollage = (mWidthItemListCollage * 1.78F).toInt()

            mWidthItemBanner = mWidthItemSlideTop
            mHeightItemBanner = (mWidthItemBanner * 0.67F).toInt()

            // Must come after the size fields are set, because the adapter receives them as values
            // at construction.
            initHomeRvAdapter(adsLarger)


            // Hides the no-internet layout and retries. The retry does nothing unless the list is
            // still empty.
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                findViewById<TextView>(R.id.homeTvTryAgain),
                object : OnCustomClickListener {
                    override fun onCustomClick(v: View?, event: MotionEvent?) {
                        findViewById<LinearLayout>(R.id.homeLayoutNoInternet).visibility =
                            View.GONE
                        recallHomeScreenViewWhenInitSuccess()
                    }

                })

            checkGetData()
        }
    }

    /**
     * Public entry point. It only forwards to checkGetData, so it loads nothing once data is
     * present.
     */
    fun recallHomeScreenViewWhenInitSuccess() {
        checkGetData()
    }

    /**
     * Pairs with onResumeRvView: both call the adapter's stopAllTimer, this one with true and that
     * one with false. Both are no-ops before createView has built the adapter.
     */
    fun onStopRvView() {
        mHomeRvAdapter?.stopAllTimer(true)
    }

    fun onResumeRvView() {
        mHomeRvAdapter?.stopAllTimer(false)
    }

    /**
     * The five click lambdas, plus the trailing one for view-all, each pass their arguments
     * straight to the matching MagicHomeListener method.
     */
    private fun initHomeRvAdapter(adsBanner360: LinearLayout?) {
        mHomeRvAdapter = MagicHomeRvAdapter(mListDataHome,
            mWidthItemSlideTop,
            mHeightItemSlideTop,
            mWidthItemVip,
            mHeightItemVip,
            mWidthItemList,
            mHeightItemList,
            mWidthItemListCollage,
            mHeightItemListCollage,
            mWidthItemBanner,
            mHeightItemBanner,
            adsBanner360,
            { b: MagicHomeDataModel, i: Int ->
                if (mMagicHomeListener != null) mMagicHomeListener!!.onClickSlideTop(b, i)
            },
            {
                if (mMagicHomeListener != null) mMagicHomeListener!!.onClickSetting()
            },
            {
                if (mMagicHomeListener != null) mMagicHomeListener!!.onClickVip()
            },
            { b ->
                if (mMagicHomeListener != null) mMagicHomeListener!!.onClickBanner(b)
            },
            { b: MagicHomeDataModel, i: Int ->
                if (mMagicHomeListener != null) mMagicHomeListener!!.onClickList(b, i)
            }) { b ->
            if (mMagicHomeListener != null) mMagicHomeListener!!.onClickViewAll(b)
        }
        findViewById<RecyclerView>(R.id.homeRVFunction).adapter = mHomeRvAdapter
    }


    /**
     * Once any data has been read, every later call does nothing, so the shown list is not
     * replaced for the life of this view.
     */
    private fun checkGetData() {
        if (mListDataHome.isEmpty()) {
            getDataFromServerOrHawk()
        }
    }

    // Shows cached data when present; fetches from the server when there is no cache
    // or the load counter has wrapped back to 0 (every 20 loads).
    private fun getDataFromServerOrHawk() {
        // Defaults to 0 when the key is absent, so the first run on a device always attempts a
        // fetch.
        val hawkCountLoadDataHome: Int? =
            Hawk.get("HAWK_KEY_COUNT_LOAD_DATA_HOME${SCREEN_NAME}", 0)
        val hawkMagicHomeResponseModel: MagicHomeResponseModel? =
            Hawk.get("HAWK_CACHE_DATA_HOME${SCREEN_NAME}", null)

        // Cached data is shown at once, even when a network fetch follows in the branch below.
        if (hawkMagicHomeResponseModel != null) readDataHome(hawkMagicHomeResponseModel)

        // && binds tighter than ||, so this reads as (count == 0) || (no cache). For example,
        // count 5 with a cache takes the else branch and stores 6.
        if (hawkCountLoadDataHome != null && hawkCountLoadDataHome == 0 || hawkMagicHomeResponseModel == null) {
            // The callback casts context to Activity to reach runOnUiThread, so the view must live
            // in an Activity.
            mNetworkConnectivity.checkInternetConnection { connected ->

                (context as Activity).runOnUiThread {
                    if (connected) {

                        // The counter advances as soon as the request starts, so a failed fetch
                        // still moves it to the next value.
                        getDataFromServer()
                        Hawk.put(
                            "HAWK_KEY_COUNT_LOAD_DATA_HOME${SCREEN_NAME}",
                            hawkCountLoadDataHome!! + 1
                        )

                    } else {
                        // When cached data was already read, being offline is silent. The
                        // no-internet layout and toast appear only when nothing is shown.
                        if (mListDataHome.isEmpty()) {
                            findViewById<LinearLayout>(R.id.homeLayoutNoInternet).visibility =
                                View.VISIBLE
                            MagicHomeAppUtils.showToast(
                                context as Activity,
                                R.string.general_util_no_internet
                            )
                            // Also fires the listener's onCallApiSuccess after one second, even on
                            // this offline path.
                            refreshHome()
                        }
                    }
                }
            }
        } else {
            // Trace: a stored 19 becomes 0 here instead of 20, so the next call fetches. That
            // fetch writes 1, and values 1 to 18 step up by one in this branch.
            if (hawkCountLoadDataHome!! + 1 == 20) {
                Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_HOME${SCREEN_NAME}", 0)
            } else {
                Hawk.put(
                    "HAWK_KEY_COUNT_LOAD_DATA_HOME${SCREEN_NAME}",
                    hawkCountLoadDataHome + 1
                )
            }
        }
    }

    private fun getDataFromServer() {
        // A new CompositeDisposable is made for each request and handed to the factory.
        val disposable = CompositeDisposable()
        // The success lambda always caches the response under this screen's key. It updates the UI
        // only when the list is empty, so a fresh response shown from cache first is displayed by
        // a later instance of the view.
        MagicHomeDataFactory().getDataHome(
            disposable,
            BASE_URL_HOME,
            URL_HOME_ONLINE,
            { magicHomeResponseModel ->
                Hawk.put("HAWK_CACHE_DATA_HOME${SCREEN_NAME}", magicHomeResponseModel)
                if (mListDataHome.isEmpty()) readDataHome(magicHomeResponseModel)
            },
            { _ ->
                if (mListDataHome.isEmpty()) {
                    // Same handling as the offline branch, with a load-error toast. This runs only
                    // when nothing is shown yet.
                    findViewById<LinearLayout>(R.id.homeLayoutNoInternet).visibility = View.VISIBLE
                    MagicHomeAppUtils.showToast(
                        context as Activity,
                        R.string.home_text_load_data_error
                    )
                    refreshHome()
                }
            })
    }


    /**
     * The factory turns the response into list items using mCountHome and returns them through the
     * callback. All UI changes happen inside that callback.
     */
    private fun readDataHome(magicHomeResponseModel: MagicHomeResponseModel) {
        MagicHomeDataFactory().readDataHome(magicHomeResponseModel, mCountHome, { listData ->
            findViewById<LinearLayout>(R.id.homeLayoutNoInternet).visibility = View.GONE
            // The list is cleared and refilled rather than replaced, so the adapter's reference to
            // it stays valid.
            mListDataHome.clear()
            mListDataHome.addAll(listData)

            val listDataSlideTop = ArrayList<MagicHomeDataSlideTop>()

            // Every photo of every SLIDE_TOP item adds one entry to a single combined list. An
            // item with a null or empty list_photo adds nothing.
            mListDataHome.forEach { item ->
                if (item.type == "SLIDE_TOP") {
                    item.property.list_photo?.let { listPhoto ->
                        if (listPhoto.isNotEmpty()) {
                            listPhoto.forEach { photo ->
                                val homeDataSlideTop = MagicHomeDataSlideTop()
                                if (MagicHomeAppUtils.isLocaleVn()) {
                                    homeDataSlideTop.linkSlideTop = photo.linkCoverVI
                                } else {
                                    homeDataSlideTop.linkSlideTop = photo.linkCoverEN
                                }
                                listDataSlideTop.add(homeDataSlideTop)
                            }
                        }
                    }
                } else if (item.type == "BANNER") {
                    // Each banner entry is a `MagicHomePropertyListBanner`. The loop index
                    // doubles as the slot index inside that function's bitmap list.
                    for (i in 0 until item.property.list_banner.size) {
                        // Locale picks the Vietnamese or English link, the same rule used for
                        // slide-top covers.
                        var linkBanner = ""
                        if (MagicHomeAppUtils.isLocaleVn()) {
                            linkBanner =
                                item.property.list_banner[i].banner_make_link_vi

                        } else {
                            linkBanner =
                                item.property.list_banner[i].banner_make_link_en
                        }

                        // The null is appended before the load starts, so the index i that
                        // onResourceReady writes to already exists. A funtion value that matches
                        // no key gets no slot and no load.
                        if (item.property.funtion == "MAGIC_1") {
                            mHomeDataBannerMagic1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "MAGIC_1")
                        }
                        else if (item.property.funtion == "COLLAGE_CREATE_1") {
                            mHomeDataBannerCollageCreate1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "COLLAGE_CREATE_1")
                        }
                        else if (item.property.funtion == "CHANGE_SKY_1") {
                            mHomeDataBannerChangeSky1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "CHANGE_SKY_1")
                        }
                        else if (item.property.funtion == "BACKGROUND_CHANGER_2") {
                            mHomeDataBannerBackgroundChanger2.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "BACKGROUND_CHANGER_2")
                        }
                        else if (item.property.funtion == "HAIR_1") {
                            mHomeDataBannerHair1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "HAIR_1")
                        }
                        else if (item.property.funtion == "BACKGROUND_EFFECT_1") {
                            mHomeDataBannerBackgroundEffect1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "BACKGROUND_EFFECT_1")
                        }
                        else if (item.property.funtion == "PIP_2") {
                            mHomeDataBannerPip2.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "PIP_2")
                        }
                        else if (item.property.funtion == "SPIRAL_1") {
                            mHomeDataBannerSpiral1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "SPIRAL_1")
                        }
                        else if (item.property.funtion == "STORY_2") {
                            mHomeDataBannerStory2.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "STORY_2")
                        }
                        else if (item.property.funtion == "PORTRAIT_1") {
                            mHomeDataBannerPortrait1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "PORTRAIT_1")
                        }
                        else if (item.property.funtion == "STICKER_1") {
                            mHomeDataBannerSticker1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "STICKER_1")
                        }
                        else if (item.property.funtion == "BACKGROUND_COLOR_1") {
                            mHomeDataBannerBgColor.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "BACKGROUND_COLOR_1")
                        }
                        else if (item.property.funtion == "BRUSH_2") {
                            mHomeDataBannerBrush2.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "BRUSH_2")
                        }
                        else if (item.property.funtion == "FILTER_1") {
                            mHomeDataBannerFilter1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "FILTER_1")
                        }
                        else if (item.property.funtion == "FRAME_PHOTO_1") {
                            mHomeDataBannerFramePhoto1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "FRAME_PHOTO_1")
                        }
                        else if (item.property.funtion == "BLUR_BACKGROUNG_1") {
                            mHomeDataBannerBgBlur1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "BLUR_BACKGROUNG_1")
                        }
                        else if (item.property.funtion == "COLLAGE_CLASSIC_1") {
                            mHomeDataBannerCollageClassic1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "COLLAGE_CLASSIC_1")
                        }
                        else if (item.property.funtion == "EMOJI_1") {
                            mHomeDataBannerEmoji1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "EMOJI_1")
                        }
                        else if (item.property.funtion == "GLITCH_1") {
                            mHomeDataBannerGlitch1.listBitmap.add(null)
                            loadBitmapBanner(i, linkBanner, "GLITCH_1")
                        }
                    }
                }
            }
            // Pushed even when it is empty, for example when no SLIDE_TOP item exists.
            mHomeRvAdapter?.setListSlideTop(listDataSlideTop)
            // This first redraw runs before any banner bitmap has arrived. A second redraw follows
            // in onResourceReady once all slots are filled.
            refreshHome()
        })
    }

    /**
     * Loads one banner as a Bitmap sized to mWidthItemBanner × mHeightItemBanner, at high
     * priority, with full disk caching. keyBanner and positionInListBanner name the holder and
     * slot the result goes to.
     */
    fun loadBitmapBanner(positionInListBanner: Int, linkBanner: String, keyBanner: String) {
        Glide.with(context).asBitmap()
            .override(mWidthItemBanner, mHeightItemBanner)
            .load(linkBanner)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // While the failure count is below `mMaxReloadBitmapBanner` (3),
                    // `checkGetData` is called and this banner is loaded again. `checkGetData`
                    // only refetches if the list is empty. Once the count reaches the limit, the
                    // list is just redrawn. The count is shared by all banners.
                    if (mCountReloadBitmapBanner >= mMaxReloadBitmapBanner) {
                        refreshHome()
                    } else {
                        checkGetData()
                        // The retry is posted to the main looper instead of being called inside
                        // Glide's failure callback, so it starts on a later loop pass.
                        Handler(Looper.getMainLooper()).post {
                            loadBitmapBanner(positionInListBanner, linkBanner, keyBanner)
                        }
                    }
                    // The counter is checked before it is incremented. With a limit of 3, failures
                    // seen at counts 0, 1 and 2 retry, and the fourth failure overall only
                    // redraws.
                    mCountReloadBitmapBanner++
                }

                // Left empty, so a bitmap already stored in a holder's listBitmap is not removed
                // when Glide clears this target.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The key chain mirrors the one in readDataHome. A key with no branch stores
                    // nothing but still triggers the completeness check below.
                    if(keyBanner == "MAGIC_1") {
                        mHomeDataBannerMagic1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "COLLAGE_CREATE_1") {
                        mHomeDataBannerCollageCreate1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "CHANGE_SKY_1") {
                        mHomeDataBannerChangeSky1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "BACKGROUND_CHANGER_2") {
                        mHomeDataBannerBackgroundChanger2.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "HAIR_1") {
                        mHomeDataBannerHair1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "BACKGROUND_EFFECT_1") {
                        mHomeDataBannerBackgroundEffect1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "BACKGROUND_COLOR_1") {
                        mHomeDataBannerBgColor.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "BRUSH_2") {
                        mHomeDataBannerBrush2.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "PIP_2") {
                        mHomeDataBannerPip2.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "SPIRAL_1") {
                        mHomeDataBannerSpiral1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "STORY_2") {
                        mHomeDataBannerStory2.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "PORTRAIT_1") {
                        mHomeDataBannerPortrait1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "STICKER_1") {
                        mHomeDataBannerSticker1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "FILTER_1") {
                        mHomeDataBannerFilter1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "FRAME_PHOTO_1") {
                        mHomeDataBannerFramePhoto1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "BLUR_BACKGROUNG_1") {
                        mHomeDataBannerBgBlur1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "COLLAGE_CLASSIC_1") {
                        mHomeDataBannerCollageClassic1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "EMOJI_1") {
                        mHomeDataBannerEmoji1.listBitmap[positionInListBanner] = resource
                    }
                    else if(keyBanner == "GLITCH_1") {
                        mHomeDataBannerGlitch1.listBitmap[positionInListBanner] = resource
                    }

                    // Only the last pending load across all holders passes this check. It then
                    // hands every holder to the adapter at once and redraws.
                    if (checkDataBannerSuccess()) {
                        Log.e("TAG", " checkDataBannerSuccess ----- ")
                        mHomeRvAdapter?.setListBannerMagic1(mHomeDataBannerMagic1)
                        mHomeRvAdapter?.setListBannerCollageCreate1(mHomeDataBannerCollageCreate1)
                        mHomeRvAdapter?.setListBannerChangeSky1(mHomeDataBannerChangeSky1)
                        mHomeRvAdapter?.setListBannerBackgroundChanger2(mHomeDataBannerBackgroundChanger2)
                        mHomeRvAdapter?.setListBannerHair1(mHomeDataBannerHair1)
                        mHomeRvAdapter?.setListBannerBackgroundEffect1(mHomeDataBannerBackgroundEffect1)
                        mHomeRvAdapter?.setListBannerPip2(mHomeDataBannerPip2)
                        mHomeRvAdapter?.setListBannerSpiral1(mHomeDataBannerSpiral1)
                        mHomeRvAdapter?.setListBannerStory2(mHomeDataBannerStory2)
                        mHomeRvAdapter?.setListBannerPortrait1(mHomeDataBannerPortrait1)
                        mHomeRvAdapter?.setListBannerSticker1(mHomeDataBannerSticker1)
                        mHomeRvAdapter?.setListBannerFilter1(mHomeDataBannerFilter1)
                        mHomeRvAdapter?.setListBannerFramePhoto1(mHomeDataBannerFramePhoto1)
                        mHomeRvAdapter?.setListBannerBgBlur1(mHomeDataBannerBgBlur1)
                        mHomeRvAdapter?.setListBannerCollageClassic1(mHomeDataBannerCollageClassic1)
                        mHomeRvAdapter?.setListBannerEmoji1(mHomeDataBannerEmoji1)
                        mHomeRvAdapter?.setListBannerGlitch1(mHomeDataBannerGlitch1)
                        mHomeRvAdapter?.setListBannerBrush2(mHomeDataBannerBrush2)
                        mHomeRvAdapter?.setListBannerBackgroundColor(mHomeDataBannerBgColor)
                        refreshHome()
                    }
                }

            })
    }

    /**
     * Called on success, on the error paths and after banners finish, so the listener's
     * onCallApiSuccess can fire several times per load. Each call comes one second after the
     * redraw.
     */
    fun refreshHome() {
        mHomeRvAdapter?.notifyDataSetChanged()
        Handler(Looper.getMainLooper()).postDelayed({
            mMagicHomeListener?.onCallApiSuccess()
        }, 1000)
    }

    /**
     * Returns false as soon as any holder still has a null slot. A holder with an empty list
     * counts as complete. For example, [bitmap, null] in the Magic1 holder returns false.
     */
    fun checkDataBannerSuccess(): Boolean {
        if (mHomeDataBannerMagic1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerCollageCreate1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerChangeSky1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerBackgroundChanger2.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerHair1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerBackgroundEffect1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerPip2.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerSpiral1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerStory2.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerPortrait1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerSticker1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerFilter1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerFramePhoto1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerBgBlur1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerCollageClassic1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerEmoji1.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerBgColor.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerBrush2.listBitmap.contains(null)) {
            return false
        }
        if (mHomeDataBannerGlitch1.listBitmap.contains(null)) {
            return false
        }

        return true
    }


    /**
     * Turns off nested scrolling on the RecyclerView, so its scrolls are not dispatched as nested
     * scroll events to a parent.
     */
    fun setScrollRecyclerView() {
        findViewById<RecyclerView>(R.id.homeRVFunction).isNestedScrollingEnabled = false
    }

    /**
     * Must run before createView: the first Hawk reads, the padding choice and the fetch URLs all
     * use these values. Changing screenName later switches to a different cache and counter key.
     */
    fun setUrl(baseUrl: String, urlHome: String, screenName: String) {
        BASE_URL_HOME = baseUrl
        URL_HOME_ONLINE = urlHome
        SCREEN_NAME = screenName
    }
}
