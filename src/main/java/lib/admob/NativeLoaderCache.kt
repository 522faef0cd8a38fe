/*
 * Keeps one AdMob native ad cached and shows it in every ad slot that the current activity has
 * registered. Slots are stored per activity class name in managerHasMapLayoutForShowAds by
 * displayAds or addLayoutToList, and each slot first shows a loading placeholder.
 * loadWaterfallNativeForCache tries ad unit ids in order until one loads, stores the result in
 * nativeAdCache and calls displayAll to fill every slot of the current activity. A timer started
 * by reloadTimeWaitForReloadChange reloads the ad after a delay chosen from the eCPM tier of the
 * id that succeeded. The timer checks activityCurrent, isPauseActivity, isLoadingAds and
 * isFirstCallBack, which both the timer and the load callbacks change.
 */
package lib.admob

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import g3.moduleadsmanager.AdsManager
import g3.moduleadsmanager.R

import io.reactivex.disposables.Disposable

import lib.mylibutils.UtilLibKotlin
import mylibsutil.util.UtilLib

object NativeLoaderCache {
    /**
     * Milliseconds in one second; every wait in this object is a multiple of it, so 60 *
     * ONE_SECOND is 60000 ms.
     */
    private val ONE_SECOND = 1000
    /**
     * Set when a timer-driven reload starts, so the success log can report the total time across
     * every id the waterfall tried.
     */
    var saveStartTimeReload: Long = 0
    var TAG = "NativeLoaderCache"
    /**
     * Handle to the timer from AdsAdMobUtils.startTimer; it is kept so a restart can dispose the
     * previous timer before starting a new one.
     */
    var disposable: Disposable? = null
    var onAdListener: AdListener? = null
    /**
     * The single loaded ad that every registered slot displays; it is replaced by each successful
     * load and cleared only by destroy.
     */
    var nativeAdCache: NativeAd? = null
    /**
     * activityCurrent and isPauseActivity are assigned from outside this object; reloads and
     * rendering run only when an activity is set and not paused.
     */
    var activityCurrent: Activity? = null
    var isPauseActivity: Boolean = false
    /**
     * True while a timer-driven waterfall is running, so overlapping timer callbacks do not start
     * a second load.
     */
    var isLoadingAds: Boolean = false
    /**
     * When true, the next timer callback only resets this flag and returns, so no reload happens
     * on that tick.
     */
    var isFirstCallBack: Boolean = false

    /**
     * Set to true on every successful waterfall load.
     */
    var isFirstLoadNative: Boolean = false

    /**
     * Passed as-is to NativeAdOptions.setAdChoicesPlacement for every request.
     */
    var adChoicePosition: Int = 0

    /**
     * Delay in ms given to the timer; a new value only takes effect the next time
     * reloadTimeWaitForReloadChange starts a timer.
     */
    var timeWaitForReload = 60 * ONE_SECOND
        set(timeWaitForReload) {
            field = timeWaitForReload
            Log.d(TAG, "timeWaitForReload = $timeWaitForReload")
        }

    // Mỗi lần hiện 1 layout ads xong sẽ add id của layout xong vào ds này để ở
    var managerHasMapLayoutForShowAds: HashMap<String, ArrayList<ItemAds>> = HashMap()


    // Call this method in Application of Project
    @JvmStatic
    fun init() {
        // Replaces the registry with an empty map, which drops the slots registered for every
        // activity.
        managerHasMapLayoutForShowAds = HashMap()
        managerHasMapLayoutForShowAds.clear()
    }

    /**
     *
     * @param adChoicePositionParam Trí chọn Ad Choice, default = 1
     * @param onAdListenerParam     AdListener
     *
     *
     * ADCHOICE_TOP_LEFT =               0;  góc trên cùng bên trái
     * ADCHOICE_TOP_RIGHT =              1;  góc trên cùng bên phải
     * ADCHOICE_BOTTOM_RIGHT =           2;  góc dưới cùng bên phải
     * ADCHOICE_BOTTOM_LEFT =            3;  góc dưới cùng bên trái
     */
    // Call this method in Application of Project
    @JvmStatic
    fun init(adChoicePositionParam: Int = 1, onAdListenerParam: AdListener?) {
        // Stores the placement and listener that timer reloads will use, clears the loading and
        // skip flags, and starts the first timer with the current timeWaitForReload.
        Log.d(TAG, "init")
        this.adChoicePosition = adChoicePositionParam
        this.onAdListener = onAdListenerParam
        this.isLoadingAds = false
        isFirstCallBack = false
        reloadTimeWaitForReloadChange()
    }


    /**
     * only function reload ads base on waiting time
     */
    private fun reloadTimeWaitForReloadChange() {

        // Only one timer may be live at a time; without this dispose, every restart would add
        // another timer that also triggers reloads.
        if (disposable != null)
            disposable!!.dispose()
        disposable = AdsAdMobUtils.startTimer(
                timeWaitForReload) {
            // Reads activityCurrent once so that every check and the load below use the same
            // activity.
            val activity = activityCurrent

            if (isFirstCallBack) {
                // Bỏ qua lần callback đầu tiên ngay sau khi vừa load xong ads
                isFirstCallBack = false
                return@startTimer
            }

            // A paused activity skips this tick and does not load.
            if (isPauseActivity) {
                return@startTimer
            }
            if (activity != null) {
                // A waterfall that is still running makes this tick return, so no second set of
                // requests starts.
                if (isLoadingAds)
                    return@startTimer
                val isNetworkConnect = UtilLib.getInstance().haveNetworkConnection(activity)
                if (!isNetworkConnect) {
                    return@startTimer
                }

                // Without ad configuration there are no ids to load, so the tick ends without
                // setting isLoadingAds.
                if (AdsManager.instance.adsControl == null || AdsManager.instance.adsControl!!.adMobID == null) {
                    Log.e(TAG, "reloadTimeWaitForReloadChange AdsManager.getInstance().adsControl == null || AdsManager.getInstance().adsControl!!.admob_id == null")
                    return@startTimer
                }

                // Set before the load starts; it is cleared on success or when the last id fails.
                isLoadingAds = true

                saveStartTimeReload = System.currentTimeMillis()
                // A new id list is taken on each reload because loadWaterfallNativeForCache
                // removes entries from the list it receives.
                val listIdAds: ArrayList<IdAdsModel> = AdsManager.instance.getListIdNativeAdMob()
                loadWaterfallNativeForCache(activity, listIdAds, adChoicePosition, onAdListener)

                Log.d(TAG, "reload loadWaterfallNativeForCache")
            }
        }
    }


    /**
     * Load n ads - if success load will stop, if fail load the next ads
     *
     * @param listIdAds n id ads
     */
    @JvmStatic
    fun loadWaterfallNativeForCache(activity: Activity?, listIdAds: ArrayList<IdAdsModel>, adChoicePosition: Int, onAdListenerParam: AdListener?) {
        // Tries ids in list order. For [A, B, C], A is requested and [B, C] is kept; if A fails
        // this method is called again with [B, C], then with [C]; if C fails with nothing left,
        // isLoadingAds is cleared and the caller's listener gets one failure. The first id that
        // loads ends the chain.
        Log.d(TAG, "loadWaterfallNativeForCache")
        // Copy a new array

        if (listIdAds.size == 0 || activity == null) {
            // An empty list or a null activity reports one failure to the caller's listener and
            // returns without touching isLoadingAds.
            Log.e(TAG, "loadWaterfallNativeForCache fail")
            if (onAdListenerParam != null) {
                onAdListenerParam.onAdFailedToLoad(LoadAdError(0, "", "", null, null))
            }
            return
        }
        // The head id and its eCPM tier are captured here because the success handler uses the
        // tier to choose the next delay.
        val idAds = listIdAds[0].idAds
        val typeECPM = listIdAds[0].typeECPM
        // This removes the head from the caller's own list, so the caller's list is one entry
        // shorter afterwards.
        listIdAds.removeAt(0)
        // The remaining ids are copied so that a later retry walks its own list.
        val listIdAdsNew = ArrayList<IdAdsModel>()
        listIdAdsNew.addAll(listIdAds)

        Log.d(TAG, "listIdAds = $listIdAds")
        Log.d(TAG, "listIdAdsNew = $listIdAdsNew")
        Log.d(TAG, "_______")

        loadOneNativeForCache(activity, idAds, adChoicePosition, object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (onAdListenerParam != null) {
                    onAdListenerParam.onAdLoaded()
                }
                // Fills every slot registered for the current activity with the ad that was just
                // cached.
                displayAll()

                isLoadingAds = false

                // Picks the next reload delay from the tier of the id that succeeded; a video ad
                // then overrides it to 30000 ms.
                timeWaitForReload = getTimeWaitForReloadByTypeEcpm(typeECPM)

                // Nếu trong Native Ads có video
                if (nativeAdCache != null && nativeAdCache!!.mediaContent != null && nativeAdCache!!.mediaContent!!.hasVideoContent()) {
                    timeWaitForReload = 30 * ONE_SECOND
                    Log.d(TAG, "Native có chứa Video thì tự động reload lại sau 30s hiển thị")
                }
                // Lần callback tiếp theo của timer sẽ bị bỏ qua
                isFirstCallBack = true
                // Restarts the timer with the new delay; isFirstCallBack was set just before this,
                // so the timer's first callback is ignored.
                reloadTimeWaitForReloadChange()

                Log.d(TAG, "loadWaterfallNativeForCache onAdLoaded idAds = $idAds \ntypeECPM = $typeECPM")
                isFirstLoadNative = true
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.e(TAG, "loadWaterfallNativeForCache onAdFailedToLoad idAds = $idAds typeECPM = $typeECPM")
                // Failed load => continue load next ads
                if (listIdAdsNew.size == 0) {
                    // Reached only after the last id in the chain fails, and only this branch
                    // reports failure to the caller.
                    Log.e(TAG, "onAdFailedToLoad End")
                    isLoadingAds = false
                    if (onAdListenerParam != null) {
                        onAdListenerParam.onAdFailedToLoad(LoadAdError(0, "", "", null, null))
                    }
                } else {
                    // Retries with the ids that come after the one that just failed.
                    loadWaterfallNativeForCache(activity, listIdAdsNew, adChoicePosition, onAdListenerParam)
                }
            }
        })
    }

    /**
     * A click makes the next reload use a 60000 ms delay, and isFirstCallBack is cleared so the
     * timer's first callback is not skipped.
     */
    private fun reloadWhenClickOnAds() {
        isLoadingAds = false
        timeWaitForReload = 60 * ONE_SECOND
        isFirstCallBack = false
        reloadTimeWaitForReloadChange()
    }

    @JvmStatic
    fun loadOneNativeForCache(activity: Activity, idAd: String, adChoicePosition: Int, onAdListener: AdListener) {
        Log.d(TAG, "loadOneNativeForCache")
        // Without a network connection the failure is reported at once, so the waterfall moves on
        // to the next id.
        val isNetworkConnect = UtilLibKotlin.isConnectedToNetwork(activity)
        if (!isNetworkConnect) {
            Log.e(TAG, "loadOneNativeForCache not internet connection")
            onAdListener.onAdFailedToLoad(LoadAdError(0, "", "", null, null))
            return
        }

        var idAd = idAd
        // When MyAdMob.isRelease is false, every request uses this one fixed ad unit id in place
        // of the id passed in.
        if (!MyAdMob.isRelease) idAd = "ca-app-pub-3940256099942544/2247696110"

        // Start time for this single id, used only to log how long it took to load or fail.
        val startTime = System.currentTimeMillis()

        val builder = AdLoader.Builder(activity, idAd)
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        Log.d(TAG, "loadOneNativeCache onAdLoaded strIdAds = " + idAd
                                + " \nTime loaded one ID = " + (System.currentTimeMillis() - startTime)
                                + " \nTotal time load native = " + (System.currentTimeMillis() - saveStartTimeReload))

                        onAdListener.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.e(TAG, "loadOneNativeCache onAdFailedToLoad strIdAds = " + idAd
                                + " \nTime load fail one ID = " + (System.currentTimeMillis() - startTime))
                        onAdListener.onAdFailedToLoad(loadAdError)
                    }

                    // click vào quảng cáo
                    override fun onAdClicked() {
                        super.onAdClicked()
                        Log.e(TAG, "loadOneNativeCache onAdClicked")

                        // A click on any ad loaded here restarts the reload timer through
                        // reloadWhenClickOnAds.
                        reloadWhenClickOnAds()
                    }
                })

        // This callback is what stores the ad; the waterfall's onAdLoaded reads nativeAdCache, so
        // it relies on this having run.
        builder.forNativeAd { nativeAd ->
            nativeAdCache = nativeAd
            Log.d(TAG, "loadOneNativeForCache nativeAdCache = $nativeAd")
        }

        // AdChoices placement uses the corner values listed in the init documentation, where 1 is
        // the top-right corner.
        val adOptions = NativeAdOptions.Builder()
                .setAdChoicesPlacement(adChoicePosition)
                .build()
        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())

    }


    /**
     * Registers a slot for the current activity, shows a loading placeholder in it and, if an ad
     * is already cached and the activity is not paused, replaces the placeholder with the rendered
     * ad. A later successful load fills the slot again through displayAll.
     */
    fun displayAds(idLayoutUnifiedCustom: Int?, rootView: ViewGroup?, adsSize: Int?, idLayoutCustomLoading: Int?) {
        Log.d(TAG, "displayAds")

        // Ads turned off in the configuration, or a premium user, skip everything, including the
        // placeholder and the registration.
        if (AdsManager.instance.adsControl?.isAds == false || AdsManager.instance.isPremium) {
            Log.e(TAG, "displayAds isAds = false")
            return
        }
        val layoutSize = adsSize
        if (activityCurrent == null || rootView == null)
        {
            Log.e(TAG, "displayAds" +
                    " nativeAdCache = " + nativeAdCache +
                    " \n activity = " + activityCurrent + "!!" +
                    " \n rootView = " + rootView +
                    " \n idLayoutUnifiedCustom = " + idLayoutUnifiedCustom)
            return
        }

        activityCurrent!!.runOnUiThread {
            // The placeholder is chosen by adsSize unless idLayoutCustomLoading is given; a custom
            // layout takes priority.
            var view = getLayoutLoadingAdsBySize(activityCurrent!!, layoutSize)
            if (idLayoutCustomLoading != null) {
                view = LayoutInflater.from(activityCurrent!!).inflate(idLayoutCustomLoading, null) as ViewGroup
                Log.d(TAG, "displayAds custom layout loading with idLayoutCustomLoading = $idLayoutCustomLoading")
            }
            rootView.removeAllViews()
            rootView.addView(view)
        }

        // Slots are grouped by the activity's localClassName, so every instance of the same
        // activity class shares one list.
        var listLayout = ArrayList<ItemAds>()
        val activityNameCurrent = activityCurrent!!.localClassName

        if (managerHasMapLayoutForShowAds.containsKey(activityNameCurrent)) {
            listLayout = managerHasMapLayoutForShowAds[activityNameCurrent]!!
        }

        val itemAds = ItemAds()
        itemAds.idLayoutUnifiedCustom = idLayoutUnifiedCustom
        itemAds.rootView = rootView
        itemAds.adsSize = adsSize
        // ItemAds is a plain class, so contains compares instances by reference.
        if (!listLayout.contains(itemAds)) {
            listLayout.add(itemAds)
            Log.d(TAG, "Add layout to list idLayoutUnifiedCustom = " + idLayoutUnifiedCustom +
                    " rootView = " + rootView +
                    " activityCurrent!!.localClassName = " + activityCurrent?.localClassName)
        }

        managerHasMapLayoutForShowAds[activityNameCurrent] = listLayout


        if (nativeAdCache != null && activityCurrent != null && !isPauseActivity) {
            // thưc ra là check null rồi không cần luôn nhưng cứ để thế thôi cho nó khỏi warring phần đỏ
            activityCurrent!!.runOnUiThread {
                // The cache and pause state are checked again inside the UI block because destroy
                // or a pause may happen between posting the block and running it.
                if (nativeAdCache == null || (activityCurrent == null) || isPauseActivity)
                    return@runOnUiThread

                // Each slot gets a newly inflated view, because one view cannot have two parents;
                // the custom layout, if given, replaces the size-based one.
                var adView = getLayoutAdsBySize(activityCurrent!!, layoutSize)
                if (idLayoutUnifiedCustom != null) {
                    adView = LayoutInflater.from(activityCurrent!!).inflate(idLayoutUnifiedCustom, null) as NativeAdView
                }

                NativeLoaderCache.displayNativeAd(nativeAdCache!!, adView)

                rootView.removeAllViews()
                rootView.addView(adView)

                NativeLoaderCache.animShowView(adView)
            }
        }
    }

    /**
     * Works like displayAds, but it only shows the placeholder and registers the slot; the ad
     * appears on the next displayAll. It does not check whether ads are turned off or the user is
     * premium.
     */
    fun addLayoutToList(idLayoutUnifiedCustom: Int?, rootView: ViewGroup?, adsSize: Int?, idLayoutCustomLoading: Int?) {
        Log.d(TAG, "addLayoutToList")

        // If activityCurrent is null, no placeholder is shown and nothing is registered below.
        if (activityCurrent != null) {
            activityCurrent!!.runOnUiThread {
                var view = getLayoutLoadingAdsBySize(activityCurrent!!, adsSize)
                if (idLayoutCustomLoading != null) {
                    view = LayoutInflater.from(activityCurrent!!).inflate(idLayoutCustomLoading, null) as ViewGroup
                    Log.d(TAG, "addLayoutToList displayAds custom layout loading with idLayoutCustomLoading = $idLayoutCustomLoading")
                }
                rootView?.removeAllViews()
                rootView?.addView(view)
            }
        }

        var listLayout = ArrayList<ItemAds>()
        // This requires activityCurrent to be set; on null the layout is not registered.
        val activityNameCurrent = activityCurrent?.localClassName ?: return

        if (managerHasMapLayoutForShowAds.containsKey(activityNameCurrent)) {
            listLayout = managerHasMapLayoutForShowAds[activityNameCurrent]!!
        }

        val itemAds = ItemAds()
        itemAds.idLayoutUnifiedCustom = (idLayoutUnifiedCustom)
        itemAds.rootView = (rootView)
        itemAds.adsSize = (adsSize)
        if (!listLayout.contains(itemAds)) {
            listLayout.add(itemAds)
            Log.d(TAG, "addLayoutToList Add layout to list idLayoutUnifiedCustom = " + idLayoutUnifiedCustom +
                    " rootView = " + rootView +
                    " activityCurrent!!.localClassName = " + activityCurrent?.localClassName)
        }
        managerHasMapLayoutForShowAds[activityNameCurrent] = listLayout
    }


    /**
     * Renders the cached ad into every slot registered for the current activity. Slots of other
     * activity classes stay in the map but are skipped. It does nothing when there is no ad or
     * activity, or while paused.
     */
    fun displayAll() {
        if (nativeAdCache != null && activityCurrent != null && !isPauseActivity) {
            Log.d(TAG, "displayAll")
            for ((key, value) in managerHasMapLayoutForShowAds) {
                Log.d(TAG, "displayAll item.key = " + key + " activityCurrent!!.localClassName = " + activityCurrent!!.localClassName)
                // Only the entry whose key matches the current activity's localClassName is
                // rendered.
                if (key != activityCurrent!!.localClassName)
                    continue

                val listLayout = value
                Log.d(TAG, "displayAll activity = " + activityCurrent!!.localClassName + " total view ads = " + listLayout.size)

                for (item in listLayout) {
                    // Lấy data lên
                    val idLayoutUnifiedCustom = item.idLayoutUnifiedCustom
                    // rootView is read with !!, so each registered slot must have a non-null
                    // rootView by the time a load completes.
                    val rootView = item.rootView!!
                    val adsSize = item.adsSize
                    Log.d(TAG, "displayAll idLayoutUnifiedCustom = " + idLayoutUnifiedCustom)
                    // Load ads native
                    activityCurrent!!.runOnUiThread {
                        if (nativeAdCache == null || activityCurrent == null || isPauseActivity)
                            return@runOnUiThread

                        // A new NativeAdView is inflated for each slot, so several slots can show
                        // the same NativeAd at once.
                        var adView = getLayoutAdsBySize(activityCurrent!!, adsSize)
                        if (idLayoutUnifiedCustom != null) {
                            val view = LayoutInflater.from(activityCurrent!!).inflate(idLayoutUnifiedCustom, null)
                            adView = view as NativeAdView
                        }
                        NativeLoaderCache.displayNativeAd(nativeAdCache!!, adView)

                        rootView.removeAllViews()
                        rootView.addView(adView)
                        NativeLoaderCache.animShowView(adView)
                    }
                }
            }
        }
    }


    /**
     * Populates a [NativeAdView] object with data from a given
     * [NativeAd].
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView the view to be populated
     */
    private fun displayNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        // Asset views are looked up by fixed ids, so a custom layout must use these ids. An id
        // missing from the layout gives null, and that asset is skipped below; only ad_media is
        // cast to MediaView.
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        if (adView.headlineView != null)
            (adView.headlineView as TextView).text = nativeAd.headline
        // Media content is attached only when the layout has a media view; the log records whether
        // the content has video.
        if (nativeAd.mediaContent != null) {
            if (adView.mediaView != null)
                adView.mediaView!!.mediaContent = nativeAd.mediaContent

            Log.d( "displayNativeAd", "nativeAd.mediaContent?.hasVideoContent = ${nativeAd.mediaContent?.hasVideoContent()}" )
        }

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to check before trying to display them.
        if (adView.bodyView != null) {
            // A missing body is hidden with INVISIBLE, which keeps its space, so the layout does
            // not shift.
            if (nativeAd.body == null) {
                (adView.bodyView as TextView).visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
        }

        // When colorBackgroundNative is not empty, the button gets both custom colors, so
        // colorTextNative must then also be a color string that Color.parseColor accepts.
        if (adView.callToActionView != null) {
            // Màu nút tùy chỉnh
            if (MyAdMob.colorBackgroundNative.isNotEmpty()) {
                (adView.callToActionView as TextView)
                        .setBackgroundColor(Color.parseColor(MyAdMob.colorBackgroundNative))

                (adView.callToActionView as TextView)
                        .setTextColor(Color.parseColor(MyAdMob.colorTextNative))
            }

            // A missing call-to-action hides the button but keeps its space.
            if (nativeAd.callToAction == null) {
                adView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }
        }

        if (adView.iconView != null) {
            if (nativeAd.icon == null) {
                // A missing icon uses GONE, unlike the other assets, so the icon's space
                // collapses.
                adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                        nativeAd.icon?.drawable)
                adView.iconView!!.visibility = View.VISIBLE
            }
        }

        if (adView.priceView != null) {
            if (nativeAd.price == null) {
                adView.priceView!!.visibility = View.INVISIBLE
            } else {
                adView.priceView!!.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }
        }

        if (adView.storeView != null) {
            if (nativeAd.store == null) {
                adView.storeView!!.visibility = View.INVISIBLE
            } else {
                adView.storeView!!.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }
        }

        if (adView.starRatingView != null) {
            // The rating is shown only when the ad has one; its Double value is converted to Float
            // for the RatingBar.
            if (nativeAd.starRating == null) {
                adView.starRatingView!!.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating?.toFloat()!!
                adView.starRatingView!!.visibility = View.VISIBLE
            }
        }

        // The ad is set after all asset views are assigned and filled, so the view is bound to the
        // ad with its final asset views.
        adView.nativeAd = nativeAd // BẮT BUỘC
    }

    /**
     * Inflates the large layout by default and swaps it for the layout matching nativeSize; null
     * or an unknown size keeps the large layout.
     */
    private fun getLayoutAdsBySize(activity: Activity, @MyAdMob.Companion.LayoutSize nativeSize: Int?): NativeAdView {
        var adView = LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_lager_layout, null) as NativeAdView

        if (nativeSize != null && nativeSize == MyAdMob.nativeSmall)
            adView = LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_small_layout, null) as NativeAdView

        if (nativeSize != null && nativeSize == MyAdMob.native50dp)
            adView = LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_50dp_layout, null) as NativeAdView

        if (nativeSize != null && nativeSize == MyAdMob.native180)
            adView = LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_180_layout, null) as NativeAdView

        if (nativeSize != null && nativeSize == MyAdMob.nativeLagerItem)
            adView = LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_item_layout, null) as NativeAdView

        if (nativeSize != null && nativeSize == MyAdMob.nativeLagerStrory)
            adView = LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_story_layout, null) as NativeAdView
        return adView
    }

    /**
     * The placeholder defaults to the 50dp layout; nativeLagerStrory has no case here, so story
     * slots get the 50dp placeholder.
     */
    private fun getLayoutLoadingAdsBySize(activity: Activity, @MyAdMob.Companion.LayoutSize nativeSize: Int?): ViewGroup {
        var viewGroup = LayoutInflater.from(activity).inflate(R.layout.layout_loading_ads_small_50dp, null)
                as ViewGroup

        if (nativeSize != null && nativeSize == MyAdMob.nativeSmall)
            viewGroup = LayoutInflater.from(activity).inflate(R.layout.layout_loading_ads_small_90dp, null)
                    as ViewGroup

        if (nativeSize != null && nativeSize == MyAdMob.native50dp)
            viewGroup = LayoutInflater.from(activity).inflate(R.layout.layout_loading_ads_small_50dp, null)
                    as ViewGroup

        if (nativeSize != null && nativeSize == MyAdMob.native180)
            viewGroup = LayoutInflater.from(activity).inflate(R.layout.layout_loading_ads_180dp, null)
                    as ViewGroup

        if (nativeSize != null && nativeSize == MyAdMob.nativeLagerItem)
            viewGroup = LayoutInflater.from(activity).inflate(R.layout.layout_loading_ads_lager, null)
                    as ViewGroup

        // nativeLagerItem and nativeLager share the same large placeholder.
        if (nativeSize != null && nativeSize == MyAdMob.nativeLager)
            viewGroup = LayoutInflater.from(activity).inflate(R.layout.layout_loading_ads_lager, null)
                    as ViewGroup

        return viewGroup
    }

    /**
     * Delays the show animation until the view has been laid out, because before layout its width
     * and height are 0 and startAnim would return without animating.
     */
    private class ShowViewOnGlobalLayout internal constructor(var view: View) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            startAnim(view)
            // The listener removes itself after the first layout, so the animation runs once per
            // view and not on every later layout; older API levels use the older method name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            } else {
                view.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        }

        private fun startAnim(view: View?) {
            // A view that has not been measured, with width or height 0, is not animated.
            if (view == null || view.width == 0 || view.height == 0)
                return
            val animDuration: Long = 1000
            val animFromXDelta = 0f
            val animToXDelta = 0f
            val valueYStart = 0f
            var animToYDelta = 0f
            val fromAlpha = 0.0f
            val toAlpha = 100.0f
            val animFromScaleX = 0.8f
            val animFromScaleY = 0.8f
            val valueScaleXEnd = 1.2f
            val valueScaleYEnd = 1.2f

            val animationSetHide = AnimationSet(false)

            val animationSetReverseAll = AnimationSet(false)

            // The hide translation moves the view down by half its height; for a view 200 px tall
            // it goes from 0 to 100 px on the Y axis.
            animToYDelta = (view.height / 2).toFloat()
            val animTranslateHide = TranslateAnimation(animFromXDelta, animToXDelta,
                    valueYStart, animToYDelta)
            animationSetHide.addAnimation(animTranslateHide)

            // The last vertical value is the start minus a quarter of the height; for a 200 px
            // view that is -50.
            val animationSet = animationSetReverseAll.createAllAnimationReverse(
                    toAlpha, fromAlpha, valueScaleXEnd, animFromScaleX, valueScaleYEnd,
                    animFromScaleY, animDuration, view.height.toFloat(), valueYStart - view.height / 4f, view.rootView.height.toFloat(),
                    false, false)

            // The animation named alphaAnimation is the TranslateAnimation taken from
            // animationSetHide. It is given a 500 ms start offset and started on the same view
            // when animationSet begins.
            val alphaAnimation = animationSetHide.animations[0] as Animation
            animationSet!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    alphaAnimation.startOffset = 500
                    view.startAnimation(alphaAnimation)
                }

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })

            view.startAnimation(animationSet)
        }

    }

    /**
     * Shows a view with an animation once its layout is complete.
     */
    private fun animShowView(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener(ShowViewOnGlobalLayout(view))
    }

    /**
     * Maps an eCPM tier to a reload delay from the ad configuration. Without a configuration or an
     * AdMob id it returns 30000 ms.
     */
    internal fun getTimeWaitForReloadByTypeEcpm(typeECPM: String): Int {
        if (AdsManager.instance.adsControl == null || AdsManager.instance.adsControl!!.adMobID == null) {
            Log.e(TAG, "getTimeWaitForReloadByTypeEcpm AdsManager.getInstance().adsControl == null || AdsManager.getInstance().adsControl!!.admob_id == null")
            return 30 * ONE_SECOND
        }

        // An unknown tier string uses the high-eCPM delay, the same value as "HIGH_ECPM".
        when (typeECPM) {
            "HIGH_ECPM" -> return AdsManager.instance.adsControl!!.timeWaitEcpmHigh
            "MEDIUM_ECPM" -> return AdsManager.instance.adsControl!!.timeWaitEcpmMedium
            "ALL_PRICES_ECPM" -> return AdsManager.instance.adsControl!!.timeWaitEcpmAllPrices
            else -> return AdsManager.instance.adsControl!!.timeWaitEcpmHigh

        }
    }


    /**
     * Sau khi activity destroy phải gọi hàm này không thì nó sẽ ko được xóa và giữ reference, nó sẽ add thêm list layout và gây ra load ads của cả cài activity đã mở
     * @param activity
     */
    fun activityDestroy(activity: Activity) {
        // Removes the slots of every instance of this activity class, because they all share one
        // localClassName key.
        managerHasMapLayoutForShowAds.remove(activity.localClassName)
    }


    /**
     * Frees the cached ad and stops the reload timer. isPauseActivity is set to true, so rendering
     * stays off until it and activityCurrent are set again from outside.
     */
    fun destroy() {
        Log.d(TAG, "destroy")
        if (nativeAdCache != null)
            nativeAdCache!!.destroy()
        nativeAdCache = null
        if (disposable != null)
            disposable!!.dispose()
        disposable = null
        activityCurrent = null
        isPauseActivity = true
        isLoadingAds = false
    }

    /**
     * One registered ad slot: the container to fill, an optional custom NativeAdView layout id,
     * and the size used to pick the default layouts.
     */
    class ItemAds {
        var idLayoutUnifiedCustom: Int? = 0
        var adsSize: Int? = 0
        var rootView: ViewGroup? = null
    }
}
