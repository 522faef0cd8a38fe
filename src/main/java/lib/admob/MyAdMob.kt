/*
 * Wraps the Google Mobile Ads SDK for one app: it initializes the SDK, loads and shows
 * interstitials, renders native ads into a caller's container, sizes banners, and loads and
 * immediately shows rewarded video behind a loading dialog. Every loader takes an
 * ArrayList<IdAdsModel> and tries the first id; on failure it calls itself with the remaining ids,
 * and it reports one generic code-0 LoadAdError only when the list runs out. All state lives in
 * companion fields shared by every caller: the cached interstitialAd, the interstitialAdListener
 * that receives its events, the native call-to-action colors, the reward flags and isRelease,
 * which swaps each id for a test constant while it is false. An interstitial must be loaded
 * through reloadInterstitial before showInterstitial can show it, and it is cleared after it is
 * dismissed or fails to show, so each show needs a fresh load.
 */
package lib.admob

import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.IntDef

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import g3.moduleadsmanager.AdsManager
import g3.moduleadsmanager.R

import lib.mylibutils.MyLog
import lib.mylibutils.UtiLibThreadKotlin
import lib.mylibutils.UtilLibKotlin

import mylibsutil.util.T
import mylibsutil.util.UtilLib

/**
 * Has no instance state: every member lives in the companion object, so all screens share one
 * cached interstitial, one interstitial listener, one color pair and one set of reward flags.
 */
class MyAdMob {
    companion object {
        /**
         * #1 init(...)
         * #2 reloadInterstitial(...)
         * #3 showInterstitial(...)
         * #4 loadVideoAndShow(...)
         * #5 loadNative(...)
         * */
        const val KEY_BANNER_TEST = "ca-app-pub-3940256099942544/6300978111"

        /**
         * Set only when a load in loadInterstitial succeeds, and set back to null when that ad is
         * dismissed or fails to show; isLoadedInterstitial, reloadInterstitial and both
         * showInterstitial overloads all decide what to do from whether this is null.
         */
        var interstitialAd: InterstitialAd? = null
        var mRewardedVideoAd: RewardedAd? = null

        /**
         * Size codes that getLayoutAdsBySize compares against nativeSize. nativeSmall and
         * native50dp are var, so reassigning one of them changes which layout that code selects.
         */
        @JvmField
        var nativeSmall = 0
        @JvmField
        val native180 = 1
        @JvmField
        val nativeLager = 2
        @JvmField
        val nativeLagerItem = 6
        @JvmField
        val nativeLagerStrory = 7
        @JvmField
        var native50dp = 3

        /** The native ad layout sizes above: nativeSmall, native180, nativeLager, native50dp, nativeLagerItem, nativeLagerStrory. */
        @IntDef(0, 1, 2, 3, 6, 7)
        @Retention(AnnotationRetention.SOURCE)
        annotation class LayoutSize

        /**
         * Becomes true after any successful load through reloadInterstitial, and nothing in this
         * class sets it back to false.
         */
        var isFirstLoadInterstitial = false


        /**
         * Starts the Mobile Ads SDK. isMyAdmobInit turns true only when the SDK's completion
         * callback runs, so it can still be false right after this call returns.
         */
        @JvmStatic
        fun init(act: Activity, appId: String) {
            MobileAds.initialize(act) {
                isMyAdmobInit = true
            }
        }

        /**
         * Tries the ids in order until one loads. The head id goes to loadInterstitial, and the
         * failure callback calls this method again with the tail. For ids [A, B, C] where A and B
         * fail, three requests run one after another, and the caller hears either C's success or a
         * single generic failure.
         */
        @JvmStatic
        fun reloadInterstitial(
            act: Activity, listInterstitialId: ArrayList<IdAdsModel>,
            onAdListenerParam: AdListener?
        ) {
            // A cached ad is reported as loaded without a new request, so repeated calls never
            // replace an ad that has not been shown yet.
            if (isLoadedInterstitial()) {
                onAdListenerParam?.onAdLoaded()
                return
            }
            Log.d("LOC_VP_ID_ADS", "listInterstitialId=$listInterstitialId")
            // With an empty list the caller hears the same generic failure as when the last id fails.
            if (listInterstitialId.isNullOrEmpty()) {
                onAdListenerParam?.onAdFailedToLoad(LoadAdError(0, "", "", null, null))
                return
            }
            // Both values are captured for this attempt only, so the success callback records the
            // eCPM tier of the id that actually loaded.
            val idAds = listInterstitialId[0].idAds
            val typeECPM = listInterstitialId[0].typeECPM
            // The ids after the first are copied into a new list so the failure callback below
            // keeps its own fallback chain; the caller's list is left as it is.
            val listInterstitialIdNew = ArrayList<IdAdsModel>()
            listInterstitialIdNew.addAll(listInterstitialId.drop(1))
            // Only the first attempt of a chain starts the timer. Recursive calls see a non-zero
            // value and keep it, so the logged total covers every id tried. Final success or final
            // failure resets it to 0.
            if (timeLoadInterstitial == 0L) {
                timeLoadInterstitial = System.currentTimeMillis()
            }
            loadInterstitial(act, idAds, object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdListenerParam?.onAdLoaded()
                    // Stores the tier of the successful id on the shared AdsManager after
                    // converting it through IdAdsModel.getValue. Because of the safe call, nothing
                    // is stored if getInstance returns null.
                    AdsManager.getInstance()
                        ?.typeEcpmInterstitial = IdAdsModel.getValue(typeECPM)
                    Log.d(
                        "reloadInterstitial",
                        "onAdLoaded interstitialId = $idAds typeECPM = $typeECPM \n Total time load Interstitial = ${System.currentTimeMillis() - timeLoadInterstitial}"
                    )
                    // Resetting to 0 ends the chain, so the next reloadInterstitial measures a
                    // fresh total.
                    timeLoadInterstitial = 0L
                    isFirstLoadInterstitial = true
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.e(
                        "reloadInterstitial",
                        "onAdFailedToLoad interstitialId = $idAds typeECPM = $typeECPM"
                    )

                    // The real adError is logged here but not passed on. Even when the last id
                    // fails, the caller gets a new code-0 error.
                    if (listInterstitialIdNew.size == 0) {
                        onAdListenerParam?.onAdFailedToLoad(
                            LoadAdError(
                                0,
                                "", "", null, null
                            )
                        )
                        Log.e(
                            "reloadInterstitial",
                            "onAdFailedToLoad All"
                        )
                        timeLoadInterstitial = 0L
                    } else {
                        reloadInterstitial(act, listInterstitialIdNew, onAdListenerParam)
                    }
                }
            })
        }

        /**
         * Chooses between real and test ids. While it is false, loadInterstitial, loadNative and
         * loadAndShowReward each replace the caller's id with their KEY_*_TEST constant. It starts
         * as false, so it must be set to true before loading for real ids to be used. The setter
         * only logs the mode.
         */
        @JvmStatic
        var isRelease: Boolean = false
            set(value) {
                field = value
                if (!field) {
                    MyLog.e(TAG, "MyAdMob is Test")
                } else {
                    MyLog.e(TAG, "MyAdMob is RELEASE")
                }
            }

        /**
         * True exactly while interstitialAd holds an ad, which is from a successful load until
         * that ad is dismissed or fails to show.
         */
        @JvmStatic
        fun isLoadedInterstitial(): Boolean {
            return if (interstitialAd != null) {
                true
            } else {
                false
            }
        }

        @JvmStatic
        private fun loadInterstitial(
            activity: Activity,
            interstitialId: String,
            onAdListener: AdListener
        ) {
            // Offline, this reports failure at once, so a chain started by reloadInterstitial
            // moves to its next id and ends with the caller's failure and a cleared timer.
            if (!UtilLibKotlin.isConnectedToNetwork(activity)) {
                onAdListener.onAdFailedToLoad(LoadAdError(0, "", "", null, null))
                return
            }
            // The test id is swapped in only after the network check, so test mode also fails at
            // once when offline.
            var strIdAds: String = interstitialId

            if (!isRelease) {
                strIdAds = KEY_INTERSTITIAL_TEST
            }
            MyLog.d(TAG, "loadInterstitial with strIdAds = $strIdAds")

            // start is used only in the failure log, to give the time of this single request. The
            // chain total is kept in timeLoadInterstitial.
            val adRequest = AdRequest.Builder().build()
            val start = System.currentTimeMillis()

            InterstitialAd.load(activity, strIdAds, adRequest,
                object : InterstitialAdLoadCallback() {
                    // The ad is stored before any listener is notified, so isLoadedInterstitial
                    // already returns true when onAdLoaded reaches the caller.
                    override fun onAdLoaded(p0: InterstitialAd) {
                        Log.d(TAG, "loadInterstitial onAdLoaded")
                        interstitialAd = p0
                        // The full-screen callback is attached at load time, but it reads
                        // interstitialAdListener when each event fires. It therefore reaches the
                        // listener given to the latest showInterstitial, not the one that was
                        // current at load time.
                        interstitialAd?.fullScreenContentCallback = object :
                            FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                Log.d(TAG, "loadInterstitial onAdDismissedFullScreenContent")
                                interstitialAd = null
                                // interstitialAdListener is the caller of the last
                                // showInterstitial with a listener (a no-op listener before that).
                                interstitialAdListener.onAdClosed()
                                // Within a reloadInterstitial chain, onAdListener is that method's
                                // anonymous listener. It does not override onAdClosed, so the
                                // reloadInterstitial caller is not told of the close; only
                                // interstitialAdListener is.
                                onAdListener.onAdClosed()
                            }

                            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                Log.e(TAG, "loadInterstitial onAdFailedToShowFullScreenContent")
                                // A failed show also clears the ad and is reported as onAdClosed,
                                // so the caller continues as after a normal dismissal and must
                                // load again.
                                interstitialAd = null
                                interstitialAdListener.onAdClosed()
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d(TAG, "loadInterstitial onAdShowedFullScreenContent")
                                // Opened and impression are both sent when the ad appears on
                                // screen.
                                interstitialAdListener.onAdOpened()

                                interstitialAdListener.onAdImpression()
                            }
                        }

                        onAdListener.onAdLoaded()
                        // The load callbacks also reach interstitialAdListener.
                        interstitialAdListener.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(errorCode: LoadAdError) {
                        Log.e(
                            TAG,
                            "loadInterstitial onAdFailedToLoad ${errorCode.message} \n Time onAdFailedToLoad one Interstitial = ${System.currentTimeMillis() - start} "
                        )
                        onAdListener.onAdFailedToLoad(errorCode)
                        // Every failed attempt in a chain reaches interstitialAdListener with its
                        // real error. The reloadInterstitial caller, by contrast, gets only the
                        // generic error at the end.
                        interstitialAdListener.onAdFailedToLoad(errorCode)
                    }
                })
        }

        /**
         * 0 means no reloadInterstitial chain is running; otherwise it holds the start time, in
         * milliseconds, of the current chain.
         */
        var timeLoadInterstitial = 0L

        /**
         * Replaces the shared interstitialAdListener first, so the events of the ad shown now, and
         * the load results of any later load, go to this listener. With no cached ad, nothing is
         * shown and the listener gets a generic code-0 failure at once.
         */
        @JvmStatic
        fun showInterstitial(
            activity: Activity,
            interstitialAdListenerParam: AdListener
        ) {
            interstitialAdListener = interstitialAdListenerParam
            if (interstitialAd != null) {
                MyLog.e(TAG, "Show interstitial done")
                interstitialAd?.show(activity)
            } else {
                interstitialAdListener.onAdFailedToLoad(LoadAdError(0, "", "", null, null))
            }
        }

        /**
         * Shows without changing interstitialAdListener, so events go to the listener from the
         * last call of the other overload, or to the empty default. With no cached ad it only
         * logs.
         */
        @JvmStatic
        fun showInterstitial(
            activity: Activity
        ) {
            if (interstitialAd != null) {
                interstitialAd!!.show(activity)
            } else {
                MyLog.e(TAG, "Show interstitial fail")
            }
        }

        /**
         * Set to true only by the completion callback of init.
         */
        var isMyAdmobInit = false

        /**
         * Registers each asset view by a fixed id in the inflated layout and fills it from the ad.
         * A layout that lacks an id leaves that property null, and the matching block is skipped.
         * Text and rating assets the ad does not provide are made INVISIBLE, which keeps their
         * space. A missing icon is made GONE instead.
         */
        @JvmStatic
        private fun displayNativeAd(nativeAd: NativeAd, nativeAdView: NativeAdView) {
            nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)
            nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
            nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
            nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
            nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
            nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
            nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
            nativeAdView.storeView = nativeAdView.findViewById(R.id.ad_store)
            nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)
            if (nativeAdView.headlineView != null) {
                (nativeAdView.headlineView as TextView).text = nativeAd.headline
            }
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                // Media is set only when the ad has media content and the layout has an ad_media
                // view.
                nativeAdView.mediaView?.setMediaContent(mediaContent)
            }
            if (nativeAdView.bodyView != null) {
                (nativeAdView.bodyView as TextView).apply {
                    if (nativeAd.body == null) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        text = nativeAd.body
                    }
                }
            }

            if (nativeAdView.callToActionView != null) {
                (nativeAdView.callToActionView as TextView).apply {
                    // Custom colors are applied only when colorBackgroundNative is non-empty. The
                    // text color is then parsed from colorTextNative, so both strings must be ones
                    // Color.parseColor accepts, such as "#FF0000". Otherwise it throws
                    // IllegalArgumentException.
                    if (colorBackgroundNative.isNotEmpty()) {
                        setBackgroundColor(Color.parseColor(colorBackgroundNative))
                        setTextColor(Color.parseColor(colorTextNative))
                    }
                    if (nativeAd.callToAction == null) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        text = nativeAd.callToAction
                    }
                }
            }
            if (nativeAdView.iconView != null) {
                (nativeAdView.iconView as ImageView).apply {
                    if (nativeAd.icon == null) {
                        visibility = View.GONE
                    } else {
                        nativeAd.icon?.let {
                            this.setImageDrawable(it.drawable)
                        }
                        visibility = View.VISIBLE
                    }
                }
            }
            if (nativeAdView.priceView != null) {
                (nativeAdView.priceView as TextView).apply {
                    if (nativeAd.price == null) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        text = nativeAd.price
                    }
                }
            }
            if (nativeAdView.storeView != null) {
                (nativeAdView.storeView as TextView).apply {
                    if (nativeAd.store == null) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        text = nativeAd.store
                    }
                }
            }

            if (nativeAdView.starRatingView != null) {
                (nativeAdView.starRatingView as RatingBar).apply {
                    if (nativeAd.starRating == null) {
                        visibility = View.INVISIBLE
                    } else {
                        nativeAd.starRating?.let {
                            // The SDK gives the rating as a Double, and RatingBar takes a Float.
                            rating = it.toFloat()
                        }
                        visibility = View.VISIBLE
                    }
                }
            }

            // Called last, after every asset view has been registered and filled.
            nativeAdView.setNativeAd(nativeAd)
        }

        /**
         * An empty value means the call-to-action keeps the layout's own colors. This field and
         * colorTextNative are set together through setColor.
         */
        var colorBackgroundNative = ""
        var colorTextNative = ""

        /**
         * Every loadNativeSizeLager overload fills its missing arguments with null and routes
         * through the seven-argument overload, which fixes the AdChoices icon at the top right.
         * Callers that need another corner call loadNative directly.
         */
        @JvmStatic
        fun loadNativeSizeLager(
            activity: Activity,
            frame: ViewGroup,
            loading: View?,
            listIdAds: ArrayList<IdAdsModel>,
            nativeSize: Int
        ) {
            loadNativeSizeLager(activity, frame, loading, listIdAds, null, null, nativeSize)
        }

        @JvmStatic
        fun loadNativeSizeLager(
            activity: Activity,
            frame: ViewGroup,
            loading: View?,
            listIdAds: ArrayList<IdAdsModel>,
            onAdListener: AdListener?,
            nativeSize: Int
        ) {
            loadNativeSizeLager(activity, frame, loading, listIdAds, null, onAdListener, nativeSize)
        }

        /**
         * The only overload that calls loadNative. A null idLayoutUnifiedCustom means the layout
         * is picked from nativeSize.
         */
        @JvmStatic
        fun loadNativeSizeLager(
            activity: Activity,
            frame: ViewGroup,
            loading: View?,
            listIdAds: ArrayList<IdAdsModel>,
            idLayoutUnifiedCustom: Int?,
            onAdListener: AdListener?,
            nativeSize: Int?
        ) {
            loadNative(activity, frame, loading, listIdAds,
                idLayoutUnifiedCustom, onAdListener, NativeAdOptions.ADCHOICES_TOP_RIGHT, nativeSize)
        }

        @JvmStatic
        fun loadNativeSizeLager(
            activity: Activity,
            frame: ViewGroup,
            loading: View?,
            listIdAds: ArrayList<IdAdsModel>,
            idLayoutUnifiedCustom: Int?,
            nativeSize: Int?
        ) {
            loadNativeSizeLager(activity, frame, loading, listIdAds,
                idLayoutUnifiedCustom, null, nativeSize)
        }

        /**
         * With no loading view nothing is hidden when loading finishes, and with no listener the
         * caller gets no result.
         */
        @JvmStatic
        fun loadNativeSizeLager(
            activity: Activity,
            frame: ViewGroup,
            listIdAds: ArrayList<IdAdsModel>,
            nativeSize: Int?
        ) {
            loadNativeSizeLager(activity, frame, null, listIdAds, null, null, nativeSize)
        }

        /**
         * Walks the ids the way reloadInterstitial does. The head goes to the single-id
         * loadNative, and the tail is tried only from the failure callback, so each call has at
         * most one request in flight. The loading view is hidden on the first success, or after
         * the last id fails.
         */
        @JvmStatic
        fun loadNative(
            activity: Activity,
            rootView: ViewGroup,
            loadingView: View?,
            listIdAds: ArrayList<IdAdsModel>,
            idLayoutUnifiedCustom: Int?,
            onAdListenerParam: AdListener?,
            adChoicePosition: Int,
            nativeSize: Int?
        ) {
            // The fallback list works like the interstitial one: the caller's list is left as it
            // is, and an empty list ends at once as when the last id fails below.
            if (listIdAds.isNullOrEmpty()) {
                // runOnUiThread runs the change at once when the caller is already on the UI
                // thread, and otherwise posts it.
                loadingView?.let { activity.runOnUiThread { loadingView.visibility = View.GONE } }
                onAdListenerParam?.onAdFailedToLoad(LoadAdError(0, "", "", null, null))
                return
            }
            val idAds = listIdAds[0].idAds
            val listIdAdsNew = ArrayList<IdAdsModel>()
            listIdAdsNew.addAll(listIdAds.drop(1))
            Log.d("LoadNativeAdMob", "listIdAds = $listIdAds")
            Log.d("LoadNativeAdMob", "listIdAdsNew = $listIdAdsNew")
            Log.d("LoadNativeAdMob", "_______")

            loadNative(activity, rootView, loadingView, idAds, idLayoutUnifiedCustom,
                object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        onAdListenerParam?.onAdLoaded()
                        Log.d("LoadNativeAdMob", "onAdLoaded idAds = $idAds")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.d("LoadNativeAdMob", "onAdFailedToLoad idAds = $idAds")
                        // After the last id fails, the loading view is hidden as on success and
                        // the caller gets one generic LoadAdError with code 0, not the error of
                        // the final request.
                        if (listIdAdsNew.size == 0) {
                            Log.d("LoadNativeAdMob", "onAdFailedToLoad End")
                            loadingView?.let { activity.runOnUiThread { loadingView.visibility = View.GONE } }
                            onAdListenerParam?.onAdFailedToLoad(
                                LoadAdError(
                                    0,
                                    "", "", null, null
                                )
                            )
                        } else {
                            // The recursive call receives the caller's own listener rather than
                            // this wrapper, so each level wraps it only once.
                            loadNative(activity, rootView, loadingView, listIdAdsNew, idLayoutUnifiedCustom,
                                onAdListenerParam, adChoicePosition, nativeSize)
                        }
                    }
                }, adChoicePosition, nativeSize)
        }

        /**
         * Sends one AdLoader request. The ad's view is built and attached in forNativeAd, and the
         * listener hears about the load separately through withAdListener. When offline it fails
         * at once, so a list-based caller steps through every remaining id and then hides the
         * loading view.
         */
        @JvmStatic
        fun loadNative(
            activity: Activity,
            rootView: ViewGroup,
            loadingView: View?,
            idAd: String,
            idLayoutUnifiedCustom: Int?,
            onAdListener: AdListener?,
            adChoicePosition: Int,
            nativeSize: Int?
        ) {
            if (!UtilLibKotlin.isConnectedToNetwork(activity)) {
                onAdListener?.onAdFailedToLoad(LoadAdError(0, "", "", null, null))
                return
            }
            var strIdAds: String = idAd

            if (!isRelease) {
                strIdAds = KEY_NATIVE_TEST
            }

            AdLoader.Builder(activity, strIdAds)
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        Log.e(TAG, "loadNative onAdLoaded")
                        // The loading view is hidden here on success. The list-based loadNative
                        // hides it only after its last failure.
                        loadingView?.let {
                            activity.runOnUiThread {
                                loadingView.visibility = View.GONE
                            }
                        }
                        onAdListener?.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(errorCode: LoadAdError) {
                        super.onAdFailedToLoad(errorCode)
                        Log.e(TAG, "loadNative onAdFailedToLoad errorCode = $errorCode")
                        onAdListener?.onAdFailedToLoad(errorCode)
                    }
                })
                .forNativeAd { nativeAd ->
                    var nativeAdView = getLayoutAdsBySize(activity, nativeSize)
                    if (idLayoutUnifiedCustom != null) {
                        nativeAdView = LayoutInflater.from(activity).inflate(idLayoutUnifiedCustom, null) as NativeAdView
                    }
                    displayNativeAd(nativeAd, nativeAdView)
                    // Clearing the container first means that reloading into the same container
                    // shows only the newest ad.
                    rootView.removeAllViews()
                    rootView.addView(nativeAdView)
                    animShowView(nativeAdView)
                }
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(adChoicePosition)
                        .build()
                )
                .build()
                .loadAd(AdRequest.Builder().build())
        }

        /**
         * Starts from the large layout and lets each matching check replace it. A null or
         * unmatched code, such as nativeLager (2) or 4, keeps the large layout. The checks run in
         * the order small, 50dp, 180, item, story, so if two codes ever share a value, the later
         * check wins.
         */
        private fun getLayoutAdsBySize(activity: Activity, nativeSize: Int?): NativeAdView {
            var nativeAdView = LayoutInflater.from(activity)
                .inflate(R.layout.admob_native_ad_lager_layout, null) as NativeAdView
            if (nativeSize != null && nativeSize == nativeSmall) {
                nativeAdView = LayoutInflater.from(activity)
                    .inflate(R.layout.admob_native_ad_small_layout, null) as NativeAdView
            }

            if (nativeSize != null && nativeSize == native50dp) {
                nativeAdView = LayoutInflater.from(activity)
                    .inflate(R.layout.admob_native_ad_50dp_layout, null) as NativeAdView
            }

            if (nativeSize != null && nativeSize == native180) {
                nativeAdView = LayoutInflater.from(activity)
                    .inflate(R.layout.admob_native_ad_180_layout, null) as NativeAdView
            }

            if (nativeSize != null && nativeSize == nativeLagerItem) {
                nativeAdView = LayoutInflater.from(activity)
                    .inflate(R.layout.admob_native_ad_item_layout, null) as NativeAdView
            }

            if (nativeSize != null && nativeSize == nativeLagerStrory) {
                nativeAdView = LayoutInflater.from(activity)
                    .inflate(R.layout.admob_native_ad_story_layout, null) as NativeAdView
            }
            return nativeAdView
        }

        /**
         * Waits for the first layout pass and then removes itself, so the fade runs only once. It
         * removes itself through view.viewTreeObserver rather than the captured observer, because
         * a captured ViewTreeObserver can stop being alive once the view is attached.
         */
        private fun animShowView(view: View) {
            val observer: ViewTreeObserver = view.viewTreeObserver
            observer.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Fade the ad in once it has been laid out
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        view.alpha = 0f
                        view.animate().alpha(1f).start()
                    }
                }
            )
        }

        /**
         * Picks a banner height in dp from the screen height in dp and returns it in pixels plus
         * 2. For a 640 dp screen, 640 falls in (400, 720], so 50 dp is used; if that converts to
         * 100 px, the method returns 102.
         */
        @JvmStatic
        fun getHeightSmartBanner(activity: Activity): Int {
            val dimension: Float
            val displayMetrics = UtilLibKotlin.getDisplayMetrics(activity)
            val height = UtilLibKotlin.convertPixelsToDp(
                displayMetrics.heightPixels.toFloat(),
                activity
            )
            dimension = if (height <= 400) { //small
                32f
            } else if (height > 400 && height <= 720) { //medium
                50f
            } else {
                90f
            }
            val heightFullBanner = UtilLibKotlin.convertDpToPixel(
                dimension,
                activity
            ).toInt()
            return heightFullBanner + 2
        }

        /**
         * Returns the pixel height of the same adaptive size that getAdSizeForAdaptiveBanner
         * computes for this container.
         */
        @JvmStatic
        fun getHeightAdaptiveBanner(activity: Activity, layoutAd: ViewGroup): Int {
            return getAdSizeForAdaptiveBanner(activity, layoutAd)
                .getHeightInPixels(activity)
        }

        /**
         * Converts the container width from pixels to dp by dividing by density and truncating.
         * For example, 1080 px at density 2.75 gives 392 dp, from 392.7. It then asks the SDK for
         * the anchored adaptive size for the current orientation.
         */
        @JvmStatic
        fun getAdSizeForAdaptiveBanner(activity: Activity, ad_view_container: ViewGroup): AdSize {
            val display: Display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density: Float = outMetrics.density
            var adWidthPixels: Float = ad_view_container.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }

        /**
         * True from the start of loadVideoAndShow until the flow ends through final load failure,
         * a cancelled wait, a show failure or dismissal. One flag is shared by every flow.
         */
        @JvmStatic
        var isShowLoadingVideo = false

        /**
         * Loads a rewarded ad from the list of ids and shows it as soon as it loads, behind a
         * loading dialog. The dialog also acts as a cancel signal: if it is no longer showing when
         * an ad loads, the ad is not shown. For ids [A, B] where both fail, B is tried with the
         * same dialog; then the dialog closes, messageLoadFail is toasted and onCloseVideo runs.
         */
        @JvmStatic
        fun loadVideoAndShow(
            activity: Activity,
            rootViewParam: FrameLayout?,
            listIdVideoAd: ArrayList<IdAdsModel>,
            messageLoadFail: String?,
            onUserEarnedRewardListener: OnUserEarnedRewardListener?,
            onShowVideo: () -> Unit,
            onCloseVideo: () -> Unit,
            dialogLoadingForShowInterstitialAndVideo: DialogLoadingForShowInterstitialAndVideo? = null,
        ) {
            var dialogLoadingForShowInterstitialAndVideoLocal =
                dialogLoadingForShowInterstitialAndVideo
            // Only the first call of a chain creates and shows a dialog, and the recursive call
            // passes that same dialog on. A dialog supplied by the caller is not shown here, so it
            // should already be showing, or handleRewardedAd treats the load as cancelled.
            if (dialogLoadingForShowInterstitialAndVideoLocal == null) {
                dialogLoadingForShowInterstitialAndVideoLocal =
                    DialogLoadingForShowInterstitialAndVideo(activity)
                dialogLoadingForShowInterstitialAndVideoLocal.show()
            }

            isShowLoadingVideo = true
            // With an empty list no video can load, so it ends as when every id fails below.
            if (listIdVideoAd.isNullOrEmpty()) {
                dialogLoadingForShowInterstitialAndVideoLocal.dismiss()
                UtilLib.getInstance().handlerDoWork {
                    T.show(messageLoadFail)
                }
                isShowLoadingVideo = false
                onCloseVideo()
                return
            }
            val idAdsVideo = listIdVideoAd[0].idAds
            val listIdVideoAdNew = ArrayList<IdAdsModel>()
            listIdVideoAdNew.addAll(listIdVideoAd.drop(1))

            // Captures this call's tail. A failure either ends the whole flow (dismiss, toast,
            // reset flags, onCloseVideo) or starts the next attempt with the same dialog and
            // callbacks.
            val onLoadFailLocal = {
                Log.d("loadVideoAndShow", "onLoadFailLocal idAdsVideo = $idAdsVideo")
                if (listIdVideoAdNew.size == 0) {
                    dialogLoadingForShowInterstitialAndVideoLocal.dismiss()
                    UtilLib.getInstance().handlerDoWork {
                        T.show(messageLoadFail)
                    }
                    isShowLoadingVideo = false
                    isLoadedReward = false
                    onCloseVideo()
                } else {
                    loadVideoAndShow(
                        activity,
                        rootViewParam,
                        listIdVideoAdNew,
                        messageLoadFail,
                        onUserEarnedRewardListener,
                        onShowVideo,
                        onCloseVideo,
                        dialogLoadingForShowInterstitialAndVideoLocal
                    )

                }
            }

            // Its parameters only repeat values already in scope. It adds this call's dialog,
            // which loadAndShowReward never sees, and hands everything to handleRewardedAd.
            val onLoadedLocal: (
                Activity,
                RewardedAd,
                () -> Unit,
                () -> Unit,
                OnUserEarnedRewardListener?,
                String?
            ) -> Unit = { _activity, _rewardedAd, _onShowVideo, _onCloseVideo, _onUserEarnedRewardListener, _message ->
                Log.d("loadVideoAndShow", "onLoadedLocal idAdsVideo = $idAdsVideo")
                handleRewardedAd(
                    _activity, _rewardedAd, _onShowVideo, _onCloseVideo,
                    _onUserEarnedRewardListener, _message, dialogLoadingForShowInterstitialAndVideoLocal
                )
            }

            loadAndShowReward(
                activity, idAdsVideo, messageLoadFail,
                onLoadedLocal, onLoadFailLocal, onShowVideo, onCloseVideo, onUserEarnedRewardListener
            )
        }

        /**
         * Runs the request inside UtilLibKotlin.handlerDoWork and reports to exactly one of the
         * two lambdas: onLoadFailLocal with no error details, or onLoadedLocal with the loaded ad
         * and the caller's callbacks passed through unchanged.
         */
        private fun loadAndShowReward(
            activity: Activity,
            idAds: String,
            messageLoadFail: String?,
            onLoadedLocal: (
                Activity,
                RewardedAd,
                () -> Unit,
                () -> Unit,
                OnUserEarnedRewardListener?,
                String?,
            ) -> Unit,
            onLoadFailLocal: () -> Unit,
            onShowVideoLocal: () -> Unit,
            onCloseVideoLocal: () -> Unit,
            onUserEarnedRewardListener: OnUserEarnedRewardListener?,
        ) {
            UtilLibKotlin.handlerDoWork(object : UtiLibThreadKotlin.IHandler {
                override fun onWork() {
                    var strIdAds: String = idAds

                    if (!isRelease) {
                        strIdAds = KEY_VIDEO_TEST
                    }

                    val adRequest = AdRequest.Builder().build()
                    RewardedAd.load(
                        activity,
                        strIdAds,
                        adRequest,
                        object : RewardedAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                Log.e(TAG, "loadAndShowReward onAdFailedToLoad adError = $adError")
                                onLoadFailLocal()
                            }

                            override fun onAdLoaded(p0: RewardedAd) {
                                onLoadedLocal(
                                    activity,
                                    p0,
                                    onShowVideoLocal,
                                    onCloseVideoLocal,
                                    onUserEarnedRewardListener,
                                    messageLoadFail,
                                )
                            }
                        })
                }
            })
        }

        /**
         * Decides whether to show a freshly loaded rewarded ad, and then tracks it. A dialog that
         * is no longer showing means the wait was cancelled: the ad is dropped, messageLoadFail is
         * toasted if it is not null, and the flags are reset.
         */
        private fun handleRewardedAd(
            activity: Activity,
            rewardedAd: RewardedAd,
            onShowVideoLocal: () -> Unit,
            onCloseVideoLocal: () -> Unit,
            onUserEarnedRewardListener: OnUserEarnedRewardListener?,
            messageLoadFail: String?,
            dialogLoadingForShowInterstitialAndVideoLocal: DialogLoadingForShowInterstitialAndVideo
        ) {
            if (!dialogLoadingForShowInterstitialAndVideoLocal.isShowing) {
                UtilLib.getInstance().handlerDoWork {
                    messageLoadFail?.let { T.show(messageLoadFail) }
                }
                isShowLoadingVideo = false
                isLoadedReward = false
                return
            }
            // Stays true only until the ad appears on screen or the flow ends.
            isLoadedReward = true
            // Set by the reward callback given to show and read on dismissal, so the caller
            // receives the reward only after the ad closes, never while it is on screen.
            var isReward = false
            Log.d(TAG, "loadAndShowReward onAdLoaded")
            rewardedAd.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    // A show failure ends the flow like a final load failure, without trying any
                    // remaining ids.
                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        Log.e(TAG, "loadAndShowReward onAdFailedToShowFullScreenContent")
                        dialogLoadingForShowInterstitialAndVideoLocal.dismiss()
                        UtilLib.getInstance().handlerDoWork {
                            messageLoadFail?.let { T.show(messageLoadFail) }
                        }
                        isShowLoadingVideo = false
                        isLoadedReward = false
                        onCloseVideoLocal()
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.e(TAG, "loadAndShowReward onAdShowedFullScreenContent")
                        isLoadedReward = false
                    }

                    override fun onAdDismissedFullScreenContent() {
                        Log.e(TAG, "loadAndShowReward onAdDismissedFullScreenContent")
                        dialogLoadingForShowInterstitialAndVideoLocal.dismiss()
                        if (isReward) {
                            isShowLoadingVideo = false
                            isLoadedReward = false
                            // The caller gets a RewardItem with amount 0 and an empty type rather
                            // than the SDK's item, so only the fact of the call carries meaning.
                            onUserEarnedRewardListener?.onUserEarnedReward(object : RewardItem {
                                override fun getAmount(): Int = 0

                                override fun getType(): String = ""
                            })
                        }
                        // Runs whether or not a reward was earned. When one was earned,
                        // onCloseVideoLocal comes after onUserEarnedReward.
                        isShowLoadingVideo = false
                        isLoadedReward = false
                        onCloseVideoLocal()
                    }
                }
            // The show call and onShowVideoLocal run only while the dialog is still up. The dialog
            // stays open behind the ad and is dismissed only in the dismissed or failed-to-show
            // callbacks above.
            if (dialogLoadingForShowInterstitialAndVideoLocal.isShowing) {
                rewardedAd.show(activity) {
                    isReward = true
                }
                onShowVideoLocal()
            }
        }

        /**
         * Sets the call-to-action colors for every native ad bound after this call. Passing an
         * empty colorBackground turns custom colors off.
         */
        @JvmStatic
        fun setColor(colorBackground: String, colorText: String) {
            colorBackgroundNative = colorBackground
            colorTextNative = colorText
        }

        var isLoadedReward = false
        var isRewardedVideoCompleted = false
        var isRewarded = false
        /**
         * Shared target for interstitial show events and for each load result from
         * loadInterstitial. It starts as an AdListener that overrides nothing and is replaced on
         * each call to the listener overload of showInterstitial.
         */
        var interstitialAdListener: AdListener = object : AdListener() {}


        /**
         * Passes the current background and text colors to returnColor, in that order, before
         * returning.
         */
        fun getColorBackgroundNative1(returnColor: (String, String) -> Unit) {
            returnColor(colorBackgroundNative, colorTextNative)
        }

        /**
         * While isRelease is false, the single-id loadNative uses this id in place of the
         * caller's.
         */
        const val KEY_NATIVE_TEST = "ca-app-pub-3940256099942544/2247696110"//TEST
        const val KEY_NATIVE_VIDEO_TEST = "ca-app-pub-3940256099942544/1044960115"//TEST
        /**
         * While isRelease is false, loadAndShowReward uses this id in place of the caller's.
         */
        const val KEY_VIDEO_TEST = "ca-app-pub-3940256099942544/5224354917"//TEST
        const val KEY_VIDEO_INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/5354046379"

        /**
         * While isRelease is false, loadInterstitial uses this id in place of the caller's.
         */
        const val KEY_INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712"
        const val KEY_APP_OPEN_TEST = "ca-app-pub-3940256099942544/3419835294"

        private var TAG = "MyAdMob"
    }
}
