/*
 * Decides, for each ad placement, whether to show an ad and from which network, using one shared
 * AdsControl config. That config comes from JSON passed to setAdsControl, or from remote-config
 * JSON saved in Hawk when the config asks for it; init then stores the AdMob and Facebook ids on
 * it. Every show method first bails out for premium users, disabled ads, a missing or destroyed
 * activity, or missing ids. It then tries AdMob or Facebook first according to the priority
 * string, falls back to the other network, and finally hands the container or continuation to a
 * caller-supplied house-ad callback. Interstitials share mutable state: initInterstitial preloads,
 * showInterstitial shows whichever network is ready and reloads after dismissal, startTimer and
 * checkTime space ads using a timestamp in shared preferences, and isAdsFullScreenShowing tracks
 * whether a full-screen ad is up. The id-list builders put floor-eCPM ids for the current country
 * ahead of the default ids.
 */
package g3.moduleadsmanager

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

import g3.module.libfacebookads.MyFacebookAds

import java.util.Locale

import lib.admob.IdAdsModel
import lib.admob.IdWithFloorEcpmModel
import lib.admob.MyAdMob
import lib.admob.NativeLoaderCache
import lib.admob.OnContinueListener
import lib.mylibutils.MyLog
import lib.mylibutils.UtilLibSharePrefKotlin

/**
 * One process-wide instance is reached through the companion. The id-list builders read adsControl
 * and countryCode through getInstance1, not through this, so an AdsManager built directly with the
 * constructor would show ads using the singleton's ids rather than its own config.
 */
class AdsManager {
    /**
     * Runtime class name, used as the log tag by most methods; getTag exposes the same string.
     */
    private val className = javaClass.name
    fun getTag() = className
    companion object {
        const val tag = "AdsManager"
        /**
         * Created lazily by getInstance. setInstance can swap in another manager, or clear it so
         * that the next getInstance builds a fresh one with a default AdsControl.
         */
        private var Instance: AdsManager? = null
        fun setInstance(manager: AdsManager?) {
            Instance = manager
        }
        /**
         * Returns the existing instance or builds and logs a new one. The trailing !! cannot fail,
         * because the field was just filled when it was null.
         */
        fun getInstance(): AdsManager {
            if (Instance == null) {
                Log.e(tag, "new AdsManager")
                Instance = AdsManager()
            }
            return Instance!!
        }
        /**
         * Same object as getInstance; the extra !! is redundant since getInstance never returns
         * null.
         */
        fun getInstance1(): AdsManager = getInstance()!!
        /**
         * Property form of getInstance, given the JVM name "instance" so Java callers see an
         * instance() accessor.
         */
        val instance: AdsManager @JvmName("instance") get() = getInstance()
        /**
         * Drops the singleton and clears the first-load flags of native and interstitial loading.
         * The id builders read those flags to decide how many floor-eCPM ids to prepend, so after
         * reset the next lists are built as for a first load again.
         */
        fun reset() {
            setInstance(null)
            NativeLoaderCache.isFirstLoadNative = false
            MyAdMob.isFirstLoadInterstitial = false
        }
        /**
         * Compared only as a prefix of the config's priority string, upper-cased. A priority that
         * does not start with ADMOB, including FACEBOOK or null, sends every show and load method
         * down the Facebook-first branch.
         */
        const val FACEBOOK = "FACEBOOK"
        const val ADMOB = "ADMOB"
        /**
         * Hawk key read by the adsControl setter for remote-config JSON; nothing in this class
         * writes it.
         */
        const val KEY_SAVE_DATA_REMOTE_CONFIG = "KEY_SAVE_DATA_REMOTE_CONFIG_V7"
        /**
         * Hawk key under which setAdsControl stores the raw JSON it is given, before parsing.
         */
        const val KEY_SAVE_DATA_CONTROL_ADS_VIA_API = "KEY_SAVE_DATA_CONTROL_ADS_VIA_API_V7"
        /**
         * Values for the typeSource argument of showNativeAdsLagerStory. IMAGE and VIDEO swap the
         * AdMob id list for the image or video list; BOTH, like any other value, keeps the default
         * list.
         */
        const val TYPE_SOURCE_NATIVE_ONLY_IMAGE = "IMAGE"
        const val TYPE_SOURCE_NATIVE_ONLY_VIDEO = "VIDEO"
        const val TYPE_SOURCE_NATIVE_BOTH = "BOTH"
        /**
         * Limit compared with countCallInitInterstitial in both fallback paths of
         * showInterstitial.
         */
        const val MAX_CALL_INIT_INTERSTITIAL = 30
    }

    /**
     * Persisted in Hawk so it survives restarts. The getter always reads Hawk with a default of ""
     * and never the backing field, so the stored value is what the id builders match against
     * IdWithFloorEcpmModel.countryCode.
     */
    var countryCode: String = ""
        get() {
            val value: String = Hawk.get("countryCode", "")
            Log.d(getTag(), "get countryCode = $value")
            return value
        }
        set(value) {
            field = value
            Hawk.put("countryCode", field)
            Log.d(getTag(), "set countryCode = $field")
        }

    /**
     * When a newly assigned config has priorityFirebaseRemoteConfig set and Hawk holds non-empty
     * JSON under KEY_SAVE_DATA_REMOTE_CONFIG, that parsed JSON replaces the assigned object. If
     * parsing throws, the assigned object stays. A replacement drops any adMobID and facebookID
     * that init stored on the previous object unless the JSON carries them, so init has to run
     * after a new config is set for the show methods to get past their id check.
     */
    var adsControl: AdsControl? = null
        set(value) {
            field = value
            if (field != null && field?.priorityFirebaseRemoteConfig == true) {
                // Declared nullable although the default is "", so both the null check and the
                // isEmpty check guard the parse.
                val stringFirebaseRemoteConfig: String? = Hawk.get(KEY_SAVE_DATA_REMOTE_CONFIG, "")
                if (stringFirebaseRemoteConfig != null) {
                    if (stringFirebaseRemoteConfig.isNotEmpty()) {
                        try {
                            // Gson fills a new AdsControl from the JSON. This parsed object is not
                            // checked again for its own priority flag; it simply becomes the
                            // config.
                            val adsControl = Gson().fromJson(stringFirebaseRemoteConfig, AdsControl::class.java)
                            field = adsControl
                            Log.d(
                                className,
                                "setAdsControl isPriorityFirebaseRemoteConfig = " + field!!.priorityFirebaseRemoteConfig
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }

    /**
     * Goes through the custom setter, so the saved remote-config swap can already apply at
     * construction when a default AdsControl has priorityFirebaseRemoteConfig set.
     */
    init {
        adsControl = AdsControl()
    }

    /**
     * The raw string is saved before parsing, so it is stored even if the parse throws. The parsed
     * config then passes through the adsControl setter and may be replaced by the saved remote
     * config.
     */
    fun setAdsControl(data: String) {
        Hawk.put(KEY_SAVE_DATA_CONTROL_ADS_VIA_API, data)
        adsControl = Gson().fromJson(data, AdsControl::class.java)
        MyLog.d("LOC_TEST_CONTROL_ADS", "isPriorityFirebaseRemoteConfig = " + adsControl?.priorityFirebaseRemoteConfig)
        MyLog.d(className, "Save data KEY_SAVE_DATA_CONTROL_ADS_VIA_API = $data")
    }

    /**
     * These three getters throw if adsControl is null; they only forward the config's values.
     */
    val timeWaitForShowInterstitial90S get() = adsControl!!.timeWaitForShowInterstitial90S
    val timeWaitForShowInterstitial30S get() = adsControl!!.timeWaitForShowInterstitial30S
    val timeWaitForShowInterstitial60S get() = adsControl!!.timeWaitForShowInterstitial60S

    /**
     * The JVM names are renamed because the plain getter and setter would clash with the
     * isPremium() and setPremium() functions below. When true, every show method hides its
     * container or continues at once.
     */
    @get:JvmName("isPremiumValue") @set:JvmName("setPremiumValue") var isPremium = false
    fun isPremium() = isPremium
    fun setPremium(premium: Boolean) { isPremium = premium }
    var typeEcpmInterstitial = IdAdsModel.getValue("ALL_PRICES_ECPM")
    /**
     * Raised by open, impression and displayed callbacks, and cleared on close, on dismiss and at
     * init. On dismissal it is cleared only after the continuation and the reload have run, so
     * code inside the continuation still reads true.
     */
    var isAdsFullScreenShowing = false
        set(value) {
            field = value
            Log.d("setAdsFullScreenShowing", "isAdsFullScreenShowing = $field")
        }

    /**
     * Does nothing for premium users or when ads are off, so ids are never stored and later show
     * calls stop at their id check. A null or destroyed activity also skips everything. AdMob is
     * initialised only when adMobID is non-null, while the Facebook SDK is initialised on every
     * call that gets past the guards.
     */
    fun init(activity: Activity?, adMobID: AdMobID?, facebookID: FacebookID?, isRelease: Boolean) {
        if (isPremium || adsControl?.isAds != true) return
        if (activity != null && !activity.isDestroyed) {
            isAdsFullScreenShowing = false
            adsControl?.adMobID = adMobID
            adsControl?.facebookID = facebookID
            MyAdMob.isRelease = isRelease
            if (adMobID != null) MyAdMob.init(activity, adMobID.appID)

            MyFacebookAds.getInstance1().init(activity, isRelease)
        }
    }

    /**
     * Collapses the container by setting its height to 0 when it has layout params, which keeps
     * the view in the hierarchy. Otherwise it falls back to GONE. A null container is ignored.
     */
    private fun hideLayoutAds(layoutAds: LinearLayout?) {
        if (layoutAds == null) return
        if (layoutAds.layoutParams != null) {
            layoutAds.layoutParams.height = 0
        } else {
            layoutAds.visibility = View.GONE
        }
    }

    /**
     * Loads a large native ad into layoutAds. The guards run in a fixed order: premium or ads off,
     * then a bad activity, then a null container; each of these hides the container. The network
     * order follows the priority string. A failure on the first network tries the second only if
     * that network is enabled, and callLoadNativeWithHouseAds receives the container when every
     * enabled network has failed or none is enabled.
     */
    fun showNativeAdsLager(activity: Activity?, layoutAds: LinearLayout?, idLayoutUnifiedCustom: Int, callLoadNativeWithHouseAds: (LinearLayout) -> Unit) {
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds); return
        }
        if (activity == null || activity.isDestroyed) {
            hideLayoutAds(layoutAds); return
        }
        if (layoutAds == null) {
            hideLayoutAds(layoutAds); return
        }
        // Unlike the earlier guards, missing ids only log and return, leaving the container
        // exactly as it was instead of hiding it.
        if (adsControl?.facebookID == null || adsControl?.adMobID == null) {
            Log.e(className, "facebookID = ${adsControl?.facebookID} adMobID = ${adsControl?.adMobID}"); return
        }

        // The placeholder is always inflated but added only to an empty container, so a container
        // that already holds an ad keeps showing it while the new one loads.
        val viewLoading = View.inflate(activity, R.layout.layout_loading_ads_lager, null)
        if (layoutAds.childCount <= 0) {
            layoutAds.removeAllViews()
            layoutAds.addView(viewLoading)
        }

        // Both lists are fresh copies on every call, built from the singleton's config with
        // floor-eCPM ids prepended for AdMob.
        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()
        // Case-insensitive prefix test. For example, "admob" or "ADMOB_FIRST" gives AdMob first,
        // while "FACEBOOK", "" or a null priority goes to the else branch.
        if (adsControl?.priority?.uppercase(Locale.getDefault())?.startsWith(ADMOB.uppercase(Locale.getDefault())) == true) {
            // AdMob first: the listener reacts only to load failure; a success is left entirely to
            // MyAdMob.loadNativeSizeLager.
            if (adsControl!!.isNativeAdmob) {
                MyAdMob.loadNativeSizeLager(
                    activity,
                    layoutAds,
                    null,
                    listIdNativeAdMob,
                    idLayoutUnifiedCustom,
                    object : AdListener() {
                        // Fallback to Facebook. From here the chain ends either in the Facebook
                        // load or in house ads; AdMob is not retried.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            if (adsControl!!.isNativeFacebook) {
                                MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds,
                                    object : NativeAdListener {
                                        override fun onError(ad: Ad, adError: AdError) {
                                            callLoadNativeWithHouseAds.invoke(layoutAds)
                                        }

                                        // Only onError drives the fallback. The other Facebook
                                        // callbacks need no action from this class for this
                                        // placement.
                                        override fun onAdLoaded(ad: Ad) {
                                        }

                                        override fun onAdClicked(ad: Ad) {
                                        }

                                        override fun onLoggingImpression(ad: Ad) {
                                        }

                                        override fun onMediaDownloaded(ad: Ad) {
                                        }
                                    })
                            } else {
                                callLoadNativeWithHouseAds.invoke(layoutAds)
                            }
                        }
                    },
                    MyAdMob.nativeLager
                )
            } else if (adsControl!!.isNativeFacebook) {
                MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else {
                // Neither native network is enabled, so house ads fill the container right away.
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        } else {
            // Facebook first: the mirror of the AdMob-first branch, with AdMob as the fallback in
            // onError.
            if (adsControl!!.isNativeFacebook) {
                MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        // The AdMob flag is read when the error arrives, not when the load
                        // started, so a config change in between decides whether the fallback
                        // runs.
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    callLoadNativeWithHouseAds.invoke(layoutAds)
                                }
                            }, MyAdMob.nativeLager)
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else if (adsControl!!.isNativeAdmob) {
                MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }
                }, MyAdMob.nativeLager)
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        }
    }

    /**
     * Same flow as showNativeAdsLager, but it adds no loading placeholder and passes
     * MyAdMob.nativeLagerItem as the AdMob config. Missing ids return silently without logging.
     */
    fun showNativeAdsLagerItem(activity: Activity?, layoutAds: LinearLayout?, idLayoutUnifiedCustom: Int, callLoadNativeWithHouseAds: (LinearLayout) -> Unit) {
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds); return
        }
        if (activity == null || activity.isDestroyed) {
            hideLayoutAds(layoutAds); return
        }
        if (layoutAds == null) {
            hideLayoutAds(layoutAds); return
        }
        if (adsControl?.facebookID == null || adsControl?.adMobID == null) {
            return
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()
        // Same prefix test on priority as the other show methods.
        if (adsControl?.priority?.uppercase(Locale.getDefault())?.startsWith(ADMOB.uppercase(Locale.getDefault())) == true) {
            if (adsControl!!.isNativeAdmob) {
                MyAdMob.loadNativeSizeLager(
                    activity,
                    layoutAds,
                    null,
                    listIdNativeAdMob,
                    idLayoutUnifiedCustom,
                    object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // AdMob failed: try Facebook if enabled, otherwise hand the container
                            // to house ads.
                            if (adsControl!!.isNativeFacebook) {
                                MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds,
                                    object : NativeAdListener {
                                        override fun onError(ad: Ad, adError: AdError) {
                                            callLoadNativeWithHouseAds.invoke(layoutAds)
                                        }

                                        override fun onAdLoaded(ad: Ad) {
                                        }

                                        override fun onAdClicked(ad: Ad) {
                                        }

                                        override fun onLoggingImpression(ad: Ad) {
                                        }

                                        override fun onMediaDownloaded(ad: Ad) {
                                        }
                                    })
                            } else {
                                callLoadNativeWithHouseAds.invoke(layoutAds)
                            }
                        }
                    },
                    MyAdMob.nativeLagerItem
                )
            } else if (adsControl!!.isNativeFacebook) {
                // Only Facebook is enabled, so its error goes straight to house ads.
                MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        } else {
            // Facebook first, with AdMob as the fallback using the item config.
            if (adsControl!!.isNativeFacebook) {
                MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    callLoadNativeWithHouseAds.invoke(layoutAds)
                                }
                            }, MyAdMob.nativeLagerItem)
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else if (adsControl!!.isNativeAdmob) {
                MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }
                }, MyAdMob.nativeLagerItem)
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        }
    }

    /**
     * Native ad for story screens. typeSource only narrows the AdMob ids; the Facebook list is
     * unchanged. The AdMob-first paths pass MyAdMob.nativeLagerStrory, and the AdMob fallback
     * after a Facebook error passes MyAdMob.nativeLagerItem. There is no loading placeholder here.
     */
    fun showNativeAdsLagerStory(activity: Activity?, layoutAds: LinearLayout?, idLayoutUnifiedCustom: Int, typeSource: String, callLoadNativeWithHouseAds: (LinearLayout) -> Unit) {
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds); return
        }
        if (activity == null || activity.isDestroyed) {
            hideLayoutAds(layoutAds); return
        }
        if (layoutAds == null) {
            hideLayoutAds(layoutAds); return
        }
        if (adsControl?.facebookID == null || adsControl?.adMobID == null) {
            return
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()
        // IMAGE or VIDEO replaces the whole AdMob list, including the floor-eCPM ids just
        // prepended. For example, a list built as [F1, D1, D2] with IMAGE becomes exactly
        // listIdNativeImage.
        if (typeSource == AdsManager.TYPE_SOURCE_NATIVE_ONLY_IMAGE) {
            listIdNativeAdMob.clear()
            listIdNativeAdMob.addAll(adsControl!!.adMobID!!.listIdNativeImage)
        } else if (typeSource == AdsManager.TYPE_SOURCE_NATIVE_ONLY_VIDEO) {
            listIdNativeAdMob.clear()
            listIdNativeAdMob.addAll(adsControl!!.adMobID!!.listIdNativeVideo)
        }
        // Network order is decided after the list is narrowed, so both orders use the narrowed
        // AdMob list.
        if (adsControl?.priority?.uppercase(Locale.getDefault())?.startsWith(ADMOB.uppercase(Locale.getDefault())) == true) {
            if (adsControl!!.isNativeAdmob) {
                MyAdMob.loadNativeSizeLager(
                    activity,
                    layoutAds,
                    null,
                    listIdNativeAdMob,
                    idLayoutUnifiedCustom,
                    object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // AdMob failed on a story slot: try Facebook if enabled, otherwise
                            // house ads.
                            if (adsControl!!.isNativeFacebook) {
                                MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds,
                                    object : NativeAdListener {
                                        override fun onError(ad: Ad, adError: AdError) {
                                            callLoadNativeWithHouseAds.invoke(layoutAds)
                                        }

                                        override fun onAdLoaded(ad: Ad) {
                                        }

                                        override fun onAdClicked(ad: Ad) {
                                        }

                                        override fun onLoggingImpression(ad: Ad) {
                                        }

                                        override fun onMediaDownloaded(ad: Ad) {
                                        }
                                    })
                            } else {
                                callLoadNativeWithHouseAds.invoke(layoutAds)
                            }
                        }
                    },
                    MyAdMob.nativeLagerStrory
                )
            } else if (adsControl!!.isNativeFacebook) {
                // Only Facebook is enabled for this story slot.
                MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        } else {
            // Facebook first for story slots.
            if (adsControl!!.isNativeFacebook) {
                MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        // The AdMob fallback here passes the item config rather than the story
                        // config.
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    callLoadNativeWithHouseAds.invoke(layoutAds)
                                }
                            }, MyAdMob.nativeLagerItem)
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else if (adsControl!!.isNativeAdmob) {
                // Only AdMob is enabled, with the story config.
                MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }
                }, MyAdMob.nativeLagerStrory)
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        }
    }

    /**
     * Full-screen native ad using the fixed admob_native_ad_full_layout instead of a caller
     * layout, and Facebook's loadNativeAdFull. Unlike the other native methods, it forwards load
     * and click events to the caller, so callBackIsLoad fires for whichever network fills the
     * slot. No loading placeholder is added.
     */
    fun showNativeAdsFull(
        activity: Activity?,
        layoutAds: LinearLayout?,
        callBackIsLoad: (() -> Unit),
        callBackIsClick: (() -> Unit),
        callLoadNativeWithHouseAds: (LinearLayout) -> Unit
    ) {
        // Same guards as the other native methods: hide the container for premium users, disabled
        // ads, a bad activity or a null container.
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds); return
        }
        if (activity == null || activity.isDestroyed) {
            hideLayoutAds(layoutAds); return
        }
        if (layoutAds == null) {
            hideLayoutAds(layoutAds); return
        }
        if (adsControl?.facebookID == null || adsControl?.adMobID == null) {
            return
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()
        // AdMob first when the priority starts with ADMOB.
        if (adsControl?.priority?.uppercase(Locale.getDefault())?.startsWith(ADMOB.uppercase(Locale.getDefault())) == true) {
            if (adsControl!!.isNativeAdmob) {
                MyAdMob.loadNativeSizeLager(
                    activity,
                    layoutAds,
                    null,
                    listIdNativeAdMob,
                    R.layout.admob_native_ad_full_layout,
                    object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // AdMob failed: try the full-size Facebook native ad, again forwarding
                            // load and click.
                            if (adsControl!!.isNativeFacebook) {
                                MyFacebookAds.loadNativeAdFull(activity, listIdNativeFacebook, layoutAds,
                                    object : NativeAdListener {
                                        override fun onError(ad: Ad, adError: AdError) {
                                            callLoadNativeWithHouseAds.invoke(layoutAds)
                                        }

                                        override fun onAdLoaded(ad: Ad) {
                                            callBackIsLoad()
                                        }

                                        override fun onAdClicked(ad: Ad) {
                                            callBackIsClick()
                                        }

                                        override fun onLoggingImpression(ad: Ad) {
                                        }

                                        override fun onMediaDownloaded(ad: Ad) {
                                        }
                                    })
                            } else {
                                callLoadNativeWithHouseAds.invoke(layoutAds)
                            }
                        }

                        // The AdMob-first listener forwards both load and click, alongside the
                        // failure fallback.
                        override fun onAdLoaded() {
                            callBackIsLoad()
                        }

                        override fun onAdClicked() {
                            callBackIsClick()
                        }
                    },
                    MyAdMob.nativeLager
                )
            } else if (adsControl!!.isNativeFacebook) {
                // Only Facebook is enabled; its load and click are forwarded, and its error goes
                // to house ads.
                MyFacebookAds.loadNativeAdFull(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }

                    override fun onAdLoaded(ad: Ad) {
                        callBackIsLoad()
                    }

                    override fun onAdClicked(ad: Ad) {
                        callBackIsClick()
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        } else {
            // Facebook first for the full-screen slot.
            if (adsControl!!.isNativeFacebook) {
                MyFacebookAds.loadNativeAdFull(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        if (adsControl!!.isNativeAdmob) {
                            // This AdMob fallback forwards loads but has no click override, so
                            // clicks on an ad served through this path do not reach
                            // callBackIsClick.
                            MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, R.layout.admob_native_ad_full_layout, object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    callLoadNativeWithHouseAds.invoke(layoutAds)
                                }

                                override fun onAdLoaded() {
                                    callBackIsLoad()
                                }
                            }, MyAdMob.nativeLager)
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                        callBackIsLoad()
                    }

                    override fun onAdClicked(ad: Ad) {
                        callBackIsClick()
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else if (adsControl!!.isNativeAdmob) {
                // Only AdMob is enabled; loads are forwarded, failures go to house ads, and clicks
                // are not forwarded.
                MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, R.layout.admob_native_ad_full_layout, object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }

                    override fun onAdLoaded() {
                        callBackIsLoad()
                    }
                }, MyAdMob.nativeLager)
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        }
    }

    /**
     * 50dp native slot. idLayoutUnifiedCustom may be null and is passed through to MyAdMob
     * unchanged. A 50dp placeholder goes into an empty container, Facebook loads through
     * loadNativeAd50, and AdMob uses the native50dp config.
     */
    fun showNativeAds50dp(activity: Activity?, layoutAds: LinearLayout?, idLayoutUnifiedCustom: Int?, callLoadNativeWithHouseAds: (LinearLayout) -> Unit, ) {
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds); return
        }
        if (activity == null || activity.isDestroyed) {
            hideLayoutAds(layoutAds); return
        }
        if (layoutAds == null) {
            hideLayoutAds(layoutAds); return
        }
        if (adsControl?.facebookID == null || adsControl?.adMobID == null) {
            return
        }
        // Inflated on every call but attached only when the container has no children.
        val viewLoading = View.inflate(activity, R.layout.loading_ad_50dp_for_admob_facebook, null)
        if (layoutAds.childCount <= 0) {
            layoutAds.removeAllViews()
            layoutAds.addView(viewLoading)
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()
        // The priority prefix test picks AdMob or Facebook first.
        if (adsControl?.priority?.uppercase(Locale.getDefault())?.startsWith(ADMOB.uppercase(Locale.getDefault())) == true) {
            if (adsControl!!.isNativeAdmob) {
                MyAdMob.loadNativeSizeLager(
                    activity,
                    layoutAds,
                    null,
                    listIdNativeAdMob,
                    idLayoutUnifiedCustom,
                    object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // AdMob failed: Facebook 50dp if enabled, else house ads.
                            if (adsControl!!.isNativeFacebook) {
                                MyFacebookAds.loadNativeAd50(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                                    override fun onError(ad: Ad, adError: AdError) {
                                        callLoadNativeWithHouseAds.invoke(layoutAds)
                                    }

                                    override fun onAdLoaded(ad: Ad) {
                                    }

                                    override fun onAdClicked(ad: Ad) {
                                    }

                                    override fun onLoggingImpression(ad: Ad) {
                                    }

                                    override fun onMediaDownloaded(ad: Ad) {
                                    }
                                })
                            } else {
                                callLoadNativeWithHouseAds.invoke(layoutAds)
                            }
                        }
                    },
                    MyAdMob.native50dp
                )
            } else if (adsControl!!.isNativeFacebook) {
                // Only Facebook is enabled for the 50dp slot.
                MyFacebookAds.loadNativeAd50(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        } else {
            // Facebook first, with an AdMob 50dp fallback.
            if (adsControl!!.isNativeFacebook) {
                MyFacebookAds.loadNativeAd50(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    callLoadNativeWithHouseAds.invoke(layoutAds)
                                }
                            }, MyAdMob.native50dp)
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }
                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else if (adsControl!!.isNativeAdmob) {
                // Only AdMob is enabled for the 50dp slot.
                MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }
                }, MyAdMob.native50dp)
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        }
    }

    /**
     * Small native slot with a 90dp loading placeholder, Facebook's loadNativeAdSmall and the
     * AdMob nativeSmall config. Otherwise it follows the same guard and fallback order as the
     * other native methods.
     */
    fun showNativeAdsSmall(activity: Activity?, layoutAds: LinearLayout?, idLayoutUnifiedCustom: Int?, callLoadNativeWithHouseAds: (LinearLayout) -> Unit, ) {
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds); return
        }
        if (activity == null || activity.isDestroyed) {
            hideLayoutAds(layoutAds); return
        }
        if (layoutAds == null) {
            hideLayoutAds(layoutAds); return
        }
        if (adsControl?.facebookID == null || adsControl?.adMobID == null) {
            return
        }

        // Placeholder for the small slot, added only when the container is empty.
        val viewLoading = View.inflate(activity, R.layout.layout_loading_ads_small_90dp, null)
        if (layoutAds.childCount <= 0) {
            layoutAds.removeAllViews()
            layoutAds.addView(viewLoading)
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()
        // The priority prefix test picks the first network.
        if (adsControl?.priority?.uppercase(Locale.getDefault())?.startsWith(ADMOB.uppercase(Locale.getDefault())) == true) {
            if (adsControl!!.isNativeAdmob) {
                MyAdMob.loadNativeSizeLager(
                    activity,
                    layoutAds,
                    null,
                    listIdNativeAdMob,
                    idLayoutUnifiedCustom,
                    object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // AdMob failed: try Facebook small if enabled, else house ads.
                            if (adsControl!!.isNativeFacebook) {
                                MyFacebookAds.loadNativeAdSmall(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                                    override fun onError(ad: Ad, adError: AdError) {
                                        callLoadNativeWithHouseAds.invoke(layoutAds)
                                    }

                                    override fun onAdLoaded(ad: Ad) {
                                    }

                                    override fun onAdClicked(ad: Ad) {
                                    }

                                    override fun onLoggingImpression(ad: Ad) {
                                    }

                                    override fun onMediaDownloaded(ad: Ad) {
                                    }
                                })
                            } else {
                                callLoadNativeWithHouseAds.invoke(layoutAds)
                            }
                        }
                    },
                    MyAdMob.nativeSmall
                )
            } else if (adsControl!!.isNativeFacebook) {
                // Only Facebook is enabled for the small slot.
                MyFacebookAds.loadNativeAdSmall(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        } else {
            // Facebook first, with an AdMob small fallback.
            if (adsControl!!.isNativeFacebook) {
                MyFacebookAds.loadNativeAdSmall(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    callLoadNativeWithHouseAds.invoke(layoutAds)
                                }
                            }, MyAdMob.nativeSmall)
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }
                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else if (adsControl!!.isNativeAdmob) {
                // Only AdMob is enabled for the small slot.
                MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }
                }, MyAdMob.nativeSmall)
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        }
    }

    /**
     * 180dp native slot. It needs a non-null layout id, uses a 180dp placeholder, Facebook's
     * loadNativeAd180 and the AdMob native180 config, and follows the same guard and fallback
     * chain.
     */
    fun showNativeAds180(activity: Activity?, layoutAds: LinearLayout?, idLayoutUnifiedCustom: Int, callLoadNativeWithHouseAds: (LinearLayout) -> Unit, ) {
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds); return
        }
        if (activity == null || activity.isDestroyed) {
            hideLayoutAds(layoutAds); return
        }
        if (layoutAds == null) {
            hideLayoutAds(layoutAds); return
        }
        if (adsControl?.facebookID == null || adsControl?.adMobID == null) {
            return
        }
        // Placeholder for the 180dp slot, attached only to an empty container.
        val viewLoading = View.inflate(activity, R.layout.layout_loading_ads_180dp, null)
        if (layoutAds.childCount <= 0) {
            layoutAds.removeAllViews()
            layoutAds.addView(viewLoading)
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()
        // The priority prefix test picks the first network.
        if (adsControl?.priority?.uppercase(Locale.getDefault())?.startsWith(ADMOB.uppercase(Locale.getDefault())) == true) {
            if (adsControl!!.isNativeAdmob) {
                MyAdMob.loadNativeSizeLager(
                    activity,
                    layoutAds,
                    null,
                    listIdNativeAdMob,
                    idLayoutUnifiedCustom,
                    object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // AdMob failed: try Facebook 180 if enabled, else house ads.
                            if (adsControl!!.isNativeFacebook) {
                                MyFacebookAds.loadNativeAd180(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                                    override fun onError(ad: Ad, adError: AdError) {
                                        callLoadNativeWithHouseAds.invoke(layoutAds)
                                    }

                                    override fun onAdLoaded(ad: Ad) {
                                    }

                                    override fun onAdClicked(ad: Ad) {
                                    }

                                    override fun onLoggingImpression(ad: Ad) {
                                    }

                                    override fun onMediaDownloaded(ad: Ad) {
                                    }
                                })
                            } else {
                                callLoadNativeWithHouseAds.invoke(layoutAds)
                            }
                        }
                    },
                    MyAdMob.native180
                )
            } else if (adsControl!!.isNativeFacebook) {
                // Only Facebook is enabled for the 180dp slot.
                MyFacebookAds.loadNativeAd180(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        } else {
            // Facebook first, with an AdMob 180 fallback.
            if (adsControl!!.isNativeFacebook) {
                MyFacebookAds.loadNativeAd180(activity, listIdNativeFacebook, layoutAds, object : NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    callLoadNativeWithHouseAds.invoke(layoutAds)
                                }
                            }, MyAdMob.native180)
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }
                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }
                })
            } else if (adsControl!!.isNativeAdmob) {
                // Only AdMob is enabled for the 180dp slot.
                MyAdMob.loadNativeSizeLager(activity, layoutAds, null, listIdNativeAdMob, idLayoutUnifiedCustom, object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callLoadNativeWithHouseAds.invoke(layoutAds)
                    }
                }, MyAdMob.native180)
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        }
    }

/////////////////////////////////////////// INTERSTITIAL //////////////////////////////////////////////

    var logInitInterstitial = ""
    /**
     * Starts at 0 and is read only by the reload checks in showInterstitial's no-ad path.
     */
    private var countCallInitInterstitial = 0

    /**
     * Preloads an interstitial on the priority network and falls back to the other network only
     * when the first reports a load failure. logInitInterstitial is reset and then extended step
     * by step as a readable trace of the path taken. The activity is dereferenced with !! on every
     * load path, so it must be non-null whenever an interstitial network is enabled. Unlike the
     * native methods, a destroyed activity is not checked here.
     */
    fun initInterstitial(activity: Activity?) {
        logInitInterstitial = "initInterstitial-> "
        if (isPremium || adsControl?.isAds != true) {
            logInitInterstitial += " return check isPremium and adsControl"
            Log.d(className, logInitInterstitial)
            return
        }
        // Without ids from init nothing is loaded, and isInterstitialLoaded stays false unless an
        // earlier load succeeded.
        if (adsControl?.facebookID == null || adsControl?.adMobID == null) {
            return
        }

        // The AdMob list has floor-eCPM ids prepended; the Facebook list is a plain copy of the
        // configured ids.
        val listIdInterstitialFacebook = getListIdInterstitialFacebook()
        val listIdInterstitialAdMob = getListIdInterstitialAdMob()
        if (adsControl?.priority?.uppercase(Locale.getDefault())?.startsWith(ADMOB.uppercase(Locale.getDefault())) == true) {
            logInitInterstitial += "Priority ADMOB-> "
            Log.d(className, logInitInterstitial)
            if (adsControl!!.isInterstitialAdmob) {
                logInitInterstitial += " InterstitialAdmob = true-> "
                Log.d(className, logInitInterstitial)
                // The listener both drives the Facebook fallback and keeps isAdsFullScreenShowing
                // raised when MyAdMob reports the ad opening.
                MyAdMob.reloadInterstitial(
                    activity!!, listIdInterstitialAdMob,
                    object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            logInitInterstitial += " Admob interstitial onAdFailedToLoad -> "
                            Log.d(className, logInitInterstitial)
                            // The Facebook flag is read at failure time. If it is off, the chain
                            // stops and no interstitial is loaded.
                            if (adsControl!!.isInterstitialFacebook) {
                                logInitInterstitial += " start load Facebook -> "
                                Log.d(className, logInitInterstitial)
                                MyFacebookAds.getInstance1().loadInterstitial(activity,
                                    listIdInterstitialFacebook,
                                    object : InterstitialAdListener {
                                        // The Facebook listener keeps the full-screen flag in step
                                        // with display and dismissal of the fallback ad.
                                        override fun onInterstitialDisplayed(ad: Ad) {
                                            isAdsFullScreenShowing = true
                                        }

                                        override fun onInterstitialDismissed(ad: Ad) {
                                            isAdsFullScreenShowing = false
                                        }

                                        override fun onError(ad: Ad, adError: AdError) {
                                        }

                                        override fun onAdLoaded(ad: Ad) {
                                        }

                                        override fun onAdClicked(ad: Ad) {
                                        }

                                        override fun onLoggingImpression(ad: Ad) {
                                        }
                                    })
                            }
                        }

                        // Both open and impression raise the flag, so it is set whichever of the
                        // two is reported first.
                        override fun onAdOpened() {
                            super.onAdOpened()
                            isAdsFullScreenShowing = true
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            isAdsFullScreenShowing = true
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            logInitInterstitial += " Admob interstitial onAdLoaded"
                            Log.d(className, logInitInterstitial)
                        }
                    })
            } else if (adsControl!!.isInterstitialFacebook) {
                // Only Facebook is enabled. Its load errors are ignored, so nothing retries until
                // the next initInterstitial.
                MyFacebookAds.getInstance1().loadInterstitial(activity!!, listIdInterstitialFacebook, object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad) {
                        isAdsFullScreenShowing = true
                    }

                    override fun onInterstitialDismissed(ad: Ad) {
                        isAdsFullScreenShowing = false
                    }

                    override fun onError(ad: Ad, adError: AdError) {
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }
                })
            }
        } else {
            // Facebook first, with AdMob as the fallback in onError.
            logInitInterstitial += "Priority FACEBOOK-> "
            Log.d(className, logInitInterstitial)
            if (adsControl!!.isInterstitialFacebook) {
                MyFacebookAds.getInstance1().loadInterstitial(activity!!, listIdInterstitialFacebook, object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad) {
                        isAdsFullScreenShowing = true
                    }

                    override fun onInterstitialDismissed(ad: Ad) {
                        isAdsFullScreenShowing = false
                    }

                    override fun onError(ad: Ad, adError: AdError) {
                        logInitInterstitial += "Interstitial onError FACEBOOK-> "
                        Log.d(className, logInitInterstitial)
                        if (adsControl!!.isInterstitialAdmob) {
                            logInitInterstitial += "Start load Admob-> "
                            Log.d(className, logInitInterstitial)
                            // The AdMob fallback listener only raises the full-screen flag; an
                            // AdMob failure here ends the chain.
                            MyAdMob.reloadInterstitial(activity, listIdInterstitialAdMob, object : AdListener() {
                                override fun onAdOpened() {
                                    super.onAdOpened()
                                    isAdsFullScreenShowing = true
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    isAdsFullScreenShowing = true
                                }
                            })
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                        logInitInterstitial += "Interstitial onAdLoaded Facebook"
                        Log.d(className, logInitInterstitial)
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }
                })
            } else if (adsControl!!.isInterstitialAdmob) {
                // Only AdMob is enabled, and it is loaded with no listener. The full-screen flag
                // is still handled by the listener showInterstitial passes when the ad is shown.
                MyAdMob.reloadInterstitial(activity!!, listIdInterstitialAdMob, null)
            }
        }
    }

    /**
     * Optional hook for house-ad interstitials. It receives the continuation and becomes
     * responsible for calling it. When the hook is null, the callers below run the continuation
     * themselves.
     */
    var callLoadInterstitialWithHouseAds: (((() -> Unit)) -> Unit)? = null

    /**
     * Shows a preloaded interstitial and runs the continuation exactly once. That happens at once
     * for premium users or disabled ads, after dismissal when an ad was shown, or through the
     * house-ad hook or directly when no ad is ready. adsControl must be non-null here, because the
     * !! on its isAds throws otherwise.
     */
    fun showInterstitial(activity: Activity?, onContinueListenerParam: (() -> Unit)) {
        if (isPremium || !(adsControl?.isAds)!!) {
            onContinueListenerParam()
            return
        }

        // The priority prefix test decides which network's loaded ad is tried first.
        if (adsControl?.priority?.uppercase(Locale.getDefault())?.startsWith(ADMOB.uppercase(Locale.getDefault())) == true) {
            // An ad is shown only when it is loaded and its network is still enabled, so a loaded
            // ad from a network later switched off is skipped.
            if (MyAdMob.isLoadedInterstitial() && adsControl!!.isInterstitialAdmob) {
                MyAdMob.showInterstitial(activity!!, object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        // The timer starts before the continuation, so checkTime measures from
                        // dismissal. The next ad is then preloaded, and the flag is cleared last.
                        startTimer()
                        onContinueListenerParam()
                        initInterstitial(activity)
                        isAdsFullScreenShowing = false
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        isAdsFullScreenShowing = true
                        Log.d("GIOI", "show onAdOpened")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        isAdsFullScreenShowing = true
                        Log.d("GIOI", "show onAdImpression")
                    }
                })
                // Returning here keeps the continuation tied to the close callback, so it is not
                // also run by the fallback below.
                return
            }
            // The other network is tried if the first had nothing ready.
            if (MyFacebookAds.getInstance1().isLoadedInterstitial && adsControl!!.isInterstitialFacebook) {
                MyFacebookAds.getInstance1().showInterstitial(object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad) {
                        isAdsFullScreenShowing = true
                    }

                    override fun onInterstitialDismissed(ad: Ad) {
                        startTimer()
                        onContinueListenerParam()
                        initInterstitial(activity)
                        isAdsFullScreenShowing = false
                    }

                    override fun onError(ad: Ad, adError: AdError) {
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }
                })
                return
            }
            // No ad is ready, so house ads or the plain continuation run first, and only
            // afterwards a reload is attempted.
            callLoadInterstitialWithHouseAds?.invoke(onContinueListenerParam) ?: onContinueListenerParam.invoke()

            // Reloads while the counter is below MAX_CALL_INIT_INTERSTITIAL; once the counter has
            // reached the limit, this line only increments it.
            if (countCallInitInterstitial < MAX_CALL_INIT_INTERSTITIAL) initInterstitial(activity) else countCallInitInterstitial++
        } else {
            // Facebook first: its loaded ad is tried before AdMob's.
            if (MyFacebookAds.getInstance1().isLoadedInterstitial && adsControl!!.isInterstitialFacebook) {
                MyFacebookAds.getInstance1().showInterstitial(object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad) {
                        isAdsFullScreenShowing = true
                    }

                    // On dismissal the order is the same as in the AdMob branch: timer,
                    // continuation, reload, then the flag is cleared.
                    override fun onInterstitialDismissed(ad: Ad) {
                        startTimer()
                        onContinueListenerParam()
                        initInterstitial(activity)
                        isAdsFullScreenShowing = false
                    }

                    override fun onError(ad: Ad, adError: AdError) {
                    }

                    override fun onAdLoaded(ad: Ad) {
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }
                })
                return
            }
            // AdMob is the second choice here. Its onAdClosed does not call super, unlike the
            // AdMob-first branch.
            if (MyAdMob.isLoadedInterstitial() && adsControl!!.isInterstitialAdmob) {
                MyAdMob.showInterstitial(activity!!, object : AdListener() {
                    override fun onAdClosed() {
                        startTimer()
                        onContinueListenerParam()
                        initInterstitial(activity)
                        isAdsFullScreenShowing = false
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        isAdsFullScreenShowing = true
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        isAdsFullScreenShowing = true
                    }
                })
                return
            }
            // Same no-ad path as the AdMob-first branch: house ads or continue, then reload.
            callLoadInterstitialWithHouseAds?.invoke(onContinueListenerParam) ?: onContinueListenerParam.invoke()

            if (countCallInitInterstitial < MAX_CALL_INIT_INTERSTITIAL) initInterstitial(activity) else countCallInitInterstitial++
        }
    }

    private val keySaveTimeForShowInterstitial = "keySaveTimeForShowInterstitial"
    /**
     * Stores the current wall-clock time in milliseconds; showInterstitial calls it on every
     * dismissal.
     */
    fun startTimer() {
        UtilLibSharePrefKotlin.putLong(keySaveTimeForShowInterstitial, System.currentTimeMillis())
    }

    /**
     * True when either network holds a loaded interstitial that is also enabled in the config.
     * Premium status and priority are not considered, and the !! throws if adsControl is null.
     */
    fun isInterstitialLoaded(): Boolean {
        if (MyAdMob.isLoadedInterstitial() && adsControl!!.isInterstitialAdmob) {
            return true
        }
        if (MyFacebookAds.getInstance1().isLoadedInterstitial && adsControl!!.isInterstitialFacebook) {
            return true
        }
        return false
    }

    /**
     * Compares the milliseconds since the last startTimer with the threshold. With no stored time
     * the default 0 makes the elapsed time equal the current epoch time, so the first check
     * passes. Example: stored 1,000,000, now 1,045,000, threshold 30000 gives an elapsed 45000,
     * which is at least 30000, so the result is true.
     */
    fun checkTime(timeWaitForShowInterstitial: Int): Boolean {
        val now = System.currentTimeMillis()
        val time: Long = now - UtilLibSharePrefKotlin.getLong(keySaveTimeForShowInterstitial, 0)
        Log.e(className, "checkTime timeWaitForShowInterstitial = $timeWaitForShowInterstitial")
        Log.e(className, "checkTime time = $time")
        return time >= timeWaitForShowInterstitial
    }

    val timeWaitForShowNativeDefault = 60000

    /**
     * Applies the gates in order: premium or ads off; then, on the UI thread, too little time
     * since the last dismissal; no ad loaded on either network; and a destroyed activity. Each
     * gate runs the continuation and stops. Only when all gates pass does it defer to
     * showInterstitial. The loaded check ignores the enable flags, so a loaded ad from a disabled
     * network lets the call reach showInterstitial, which then takes its own no-ad path.
     */
    fun showInterstitialWithTime(activity: Activity, onContinueListenerParam: (() -> Unit), timeWaitForShowInterstitialParam: Int) {
        if (isPremium || !(adsControl?.isAds)!!) {
            onContinueListenerParam()
            Log.d("InterstitialWithTime", "showInterstitialWithTime isPremium || !adsControl.isAds() || !isEndTimeDelay")
            return
        }
        // All checks and the show run inside this block; it runs at once when already on the UI
        // thread, and is posted otherwise.
        activity.runOnUiThread {
            if (!checkTime(timeWaitForShowInterstitialParam)) {
                onContinueListenerParam()
                Log.d("InterstitialWithTime", "showInterstitialWithTime checkTime(timeWaitForShowInterstitialParam)")
                return@runOnUiThread
            }
            // Neither network has an ad, so the house-ad hook gets the continuation if it is set;
            // otherwise the call continues directly. No reload is started on this path.
            if (!MyAdMob.isLoadedInterstitial() && !MyFacebookAds.getInstance1().isLoadedInterstitial) {
                // Copied to a local so the null check and the invoke use the same value even if
                // the property changes.
                val callLoadWithHouseAds = callLoadInterstitialWithHouseAds
                if (callLoadWithHouseAds != null) {
                    callLoadWithHouseAds.invoke(onContinueListenerParam)
                    Log.d("InterstitialWithTime", "showInterstitialWithTime callLoadInterstitialWithHouseAds")
                } else {
                    onContinueListenerParam()
                    Log.d("InterstitialWithTime", "showInterstitialWithTime onContinueListenerParam")
                }
                return@runOnUiThread
            }
            if (activity.isDestroyed) {
                Log.d("InterstitialWithTime", "showInterstitialWithTime activity == $activity || activity.isDestroyed = ${activity.isDestroyed}")
                onContinueListenerParam()
                return@runOnUiThread
            }
            // Wraps the continuation only to add a log line; showInterstitial still calls it
            // exactly once.
            showInterstitial(activity, onContinueListenerParam = {
                onContinueListenerParam()
                Log.e("InterstitialWithTime", "showInterstitialWithTime DONE timeWaitForShowInterstitialParam = $timeWaitForShowInterstitialParam")
            })
        }
    }

    //////////////////////////////////////////  VIDEO //////////////////////////////////////////

    fun loadAndShowVideo(activity: Activity?, rootView: FrameLayout?, idAds: ArrayList<IdAdsModel>?, message: String?, closeVideo: OnContinueListener?, closeVideoAndReward: OnContinueListener?) {
        // Premium users are treated as rewarded, so closeVideoAndReward runs, not closeVideo. The
        // !! on adsControl, activity and idAds below throws if any of them is null once the call
        // gets past this check.
        if (isPremium) {
            closeVideoAndReward?.onContinue()
            return
        }

        // When ads or AdMob video are off, the no-reward callback runs, so callers always get
        // exactly one of the two callbacks.
        if (adsControl!!.isAds && adsControl!!.isVideoAdmob) {
            // The close callback runs on every dismiss, so closeVideo, the no-reward path, runs
            // only when no reward was earned.
            var isReward = false
            MyAdMob.loadVideoAndShow(
                activity!!, rootView, idAds!!, message,
                {
                    // closeVideoAndReward is called from the reward lambda itself, not on close.
                    isReward = true
                    closeVideoAndReward?.onContinue()
                },
                {},
                {
                    if (!isReward) closeVideo?.onContinue()
                }
            )
        } else {
            closeVideo?.onContinue()
        }
    }

    /**
     * Returns MyAdMob's loading-video flag only for non-premium users with ads on; otherwise
     * false.
     */
    fun isShowLoadingVideo(): Boolean {
        if (!isPremium && adsControl!!.isAds) {
            return MyAdMob.isShowLoadingVideo
        }
        return false
    }

    // The ids of the first active floor-eCPM entry for the current country are put in front of the default ids;
    // before the first load only the configured number of them is used.
    private fun getListIdInterstitialAdMob(): ArrayList<IdAdsModel> {
        val listID = ArrayList<IdAdsModel>()

        // The default interstitial ids come from the singleton's config, and the floor-eCPM ids
        // are placed in front of them.
        listID.addAll(AdsManager.getInstance1().adsControl!!.adMobID!!.listIdInterstitial)
        var itemIdWithFloorEcpmModel: IdWithFloorEcpmModel? = null
        for (model in AdsManager.getInstance1().adsControl!!.adMobID!!.listIdWithFloorEcpm) {
            Log.d(NativeLoaderCache.TAG, "itemIdWithFloorEcpmModel.countryCode = ${model.countryCode}")
            // Exact, case-sensitive comparison with the Hawk-stored country code; the first active
            // entry that matches wins and the rest are ignored.
            if (model.active && model.countryCode == AdsManager.getInstance1().countryCode) {
                itemIdWithFloorEcpmModel = model
                break
            }
        }

        if (itemIdWithFloorEcpmModel != null) {
            var count = 0
            // Walks the floor list backwards and inserts each id at index 0, so the ids keep their
            // original order. Example: defaults [D1, D2], floor list [A, B, C], limit 2, flag
            // false. C is added, giving [C, D1, D2]; then B, giving [B, C, D1, D2]; then the loop
            // breaks. With the flag true, all three are added: [A, B, C, D1, D2].
            for (i in itemIdWithFloorEcpmModel.listInterstitial.size - 1 downTo 0) {
                if (MyAdMob.isFirstLoadInterstitial) {
                    val idAdsModel = IdAdsModel()
                    idAdsModel.idAds = itemIdWithFloorEcpmModel.listInterstitial[i]
                    idAdsModel.typeECPM = "MAX_ECPM"
                    listID.add(0, idAdsModel)
                } else {
                    // With the limit at 0 or below, no floor ids are added at all.
                    if (count >= itemIdWithFloorEcpmModel.totalIdInterstitialAddToFirstLoad) break
                    val idAdsModel = IdAdsModel()
                    idAdsModel.idAds = itemIdWithFloorEcpmModel.listInterstitial[i]
                    idAdsModel.typeECPM = "MAX_ECPM"
                    listID.add(0, idAdsModel)
                }
                count++
            }
        }

        showLogID("getListIdInterstitialAdMob", listID)
        return listID
    }

    /**
     * A plain copy of the configured ids; Facebook gets no floor-eCPM ids.
     */
    private fun getListIdInterstitialFacebook(): ArrayList<String> {
        val listIdInterstitial = ArrayList<String>()
        listIdInterstitial.addAll(adsControl!!.facebookID!!.listIdInterstitial)
        return listIdInterstitial
    }

    private fun getListIdNativeFacebook(): ArrayList<String> {
        val listIdNative = ArrayList<String>()
        listIdNative.addAll(adsControl!!.facebookID!!.listIdNative)
        return listIdNative
    }

    /**
     * In non-release builds it returns only one hard-coded id with ALL_PRICES_ECPM and ignores the
     * config. In release builds it prepends the country's floor-eCPM open-ad ids, using the same
     * backward insertion as the interstitial list.
     */
    fun getListIdOpenAdsAdMob(isRelease: Boolean): ArrayList<IdAdsModel> {
        val listID = ArrayList<IdAdsModel>()
        if (!isRelease) {
            listID.add(
                IdAdsModel().apply {
                    this.idAds = "ca-app-pub-3940256099942544/3419835294";
                    this.typeECPM = "ALL_PRICES_ECPM";
                }
            )
            return listID;
        }

        // Unlike the non-release path, this reads the singleton's config, so it throws if adMobID
        // is not set yet.
        listID.addAll(AdsManager.getInstance1().adsControl!!.adMobID!!.listIdOpenAds)
        var itemIdWithFloorEcpmModel: IdWithFloorEcpmModel? = null
        for (model in AdsManager.getInstance1().adsControl!!.adMobID!!.listIdWithFloorEcpm) {
            Log.d(NativeLoaderCache.TAG, "itemIdWithFloorEcpmModel.countryCode = ${model.countryCode}")
            if (model.active && model.countryCode == AdsManager.getInstance1().countryCode) {
                itemIdWithFloorEcpmModel = model
                break
            }
        }

        if (itemIdWithFloorEcpmModel != null) {
            var count = 0
            for (i in itemIdWithFloorEcpmModel.listIdOpenAds.size - 1 downTo 0) {
                val appOpenManager = AppOpenManager.instance
                // A missing AppOpenManager instance counts like the flag being set, so every floor
                // id is added.
                if (appOpenManager == null || appOpenManager.isFirstLoadOpenAds) {
                    val idAdsModel = IdAdsModel()
                    idAdsModel.idAds = itemIdWithFloorEcpmModel.listIdOpenAds[i]
                    idAdsModel.typeECPM = "MAX_ECPM"
                    listID.add(0, idAdsModel)
                } else {
                    // Otherwise only the last totalIdAppOpenAddToFirstLoad ids of the floor list
                    // are prepended, in their original order.
                    if (count >= itemIdWithFloorEcpmModel.totalIdAppOpenAddToFirstLoad) break
                    val idAdsModel = IdAdsModel()
                    idAdsModel.idAds = itemIdWithFloorEcpmModel.listIdOpenAds[i]
                    idAdsModel.typeECPM = "MAX_ECPM"
                    listID.add(0, idAdsModel)
                }
                count++
            }
        }

        showLogID("getListIdOpenAdsAdMob", listID)
        return listID
    }

    /**
     * Public because it is also called from outside. The same rules as the interstitial list
     * apply, driven by NativeLoaderCache.isFirstLoadNative and totalIdNativeAddToFirstLoad. Each
     * call returns a new list, which showNativeAdsLagerStory can clear without touching the
     * config.
     */
    fun getListIdNativeAdMob(): ArrayList<IdAdsModel> {
        val listID = ArrayList<IdAdsModel>()

        listID.addAll(AdsManager.getInstance1().adsControl!!.adMobID!!.listIdNative)
        var itemIdWithFloorEcpmModel: IdWithFloorEcpmModel? = null
        for (model in AdsManager.getInstance1().adsControl!!.adMobID!!.listIdWithFloorEcpm) {
            Log.d(NativeLoaderCache.TAG, "itemIdWithFloorEcpmModel.countryCode = ${model.countryCode}")
            if (model.active && model.countryCode == AdsManager.getInstance1().countryCode) {
                itemIdWithFloorEcpmModel = model
                break
            }
        }

        if (itemIdWithFloorEcpmModel != null) {
            var count = 0
            // Backward walk with insertion at 0 keeps the floor ids in their listed order ahead of
            // the defaults.
            for (i in itemIdWithFloorEcpmModel.listIdNative.size - 1 downTo 0) {
                if (NativeLoaderCache.isFirstLoadNative) {
                    val idAdsModel = IdAdsModel()
                    idAdsModel.idAds = itemIdWithFloorEcpmModel.listIdNative[i]
                    idAdsModel.typeECPM = "MAX_ECPM"
                    listID.add(0, idAdsModel)
                } else {
                    // Once the limit count has been reached, the remaining, earlier floor ids are
                    // skipped.
                    if (count >= itemIdWithFloorEcpmModel.totalIdNativeAddToFirstLoad) break
                    val idAdsModel = IdAdsModel()
                    idAdsModel.idAds = itemIdWithFloorEcpmModel.listIdNative[i]
                    idAdsModel.typeECPM = "MAX_ECPM"
                    listID.add(0, idAdsModel)
                }
                count++
            }
        }

        showLogID("getListIdNativeAdMob", listID)
        return listID
    }

    /**
     * Video ids get every floor-eCPM id of the matching entry, with no limit and no first-load
     * flag.
     */
    fun getListIdVideoAdMob(): ArrayList<IdAdsModel> {
        val listID = ArrayList<IdAdsModel>()

        listID.addAll(AdsManager.getInstance1().adsControl!!.adMobID!!.listIdVideo)
        var itemIdWithFloorEcpmModel: IdWithFloorEcpmModel? = null
        for (model in AdsManager.getInstance1().adsControl!!.adMobID!!.listIdWithFloorEcpm) {
            Log.d(NativeLoaderCache.TAG, "itemIdWithFloorEcpmModel.countryCode = ${model.countryCode}")
            if (model.active && model.countryCode == AdsManager.getInstance1().countryCode) {
                itemIdWithFloorEcpmModel = model
                break
            }
        }

        if (itemIdWithFloorEcpmModel != null) {
            var count = 0
            // Walks forwards and inserts at a growing index, so the order is kept. Example: floor
            // [V1, V2] and defaults [D] give [V1, V2, D].
            for (i in itemIdWithFloorEcpmModel.listIdVideo) {
                val idAdsModel = IdAdsModel()
                idAdsModel.idAds = i
                idAdsModel.typeECPM = "MAX_ECPM"
                listID.add(count, idAdsModel)
                Log.d(NativeLoaderCache.TAG, "itemIdWithFloorEcpmModel item = ${i}")
                ++count
            }
        }

        showLogID("getListIdVideoAdMob", listID)
        return listID
    }

    /**
     * Logs the list size and then each id with its eCPM type under the caller's tag, followed by a
     * blank line as a separator.
     */
    private fun showLogID(tag: String, listID: ArrayList<IdAdsModel>) {
        Log.d(tag, "showLogID size = ${listID.size} \ttag = $tag")
        for (item in listID) {
            Log.d(tag, "idAds = ${item.idAds} \t typeECPM = ${item.typeECPM}")
        }
        Log.d(tag, "\n")
    }
}
