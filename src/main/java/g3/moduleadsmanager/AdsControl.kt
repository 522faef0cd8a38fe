/*
 * Groups mutable ad settings with default values: on/off flags per network and format, wait
 * intervals, counts, string tags, and holders for the per-network ID objects. It has no logic of
 * its own, and other code reads and overwrites these fields. Building an AdsControl also builds a
 * FacebookID and an AdMobID, and AdMobID's init fills its ID lists.
 */
package g3.moduleadsmanager

import java.util.ArrayList

class AdsControl {

    var timeWaitEcpmHigh: Int = 120000
    var timeWaitEcpmMedium: Int = 60000
    var timeWaitEcpmAllPrices: Int = 30000
    var customNativeAds: CustomNativeAds? = null
    /**
     * Stored as one comma-separated string and not parsed here.
     */
    var priority: String = "ADMOB, FACEBOOK"
    var isAds: Boolean = true
    var priorityFirebaseRemoteConfig: Boolean = false
    var isDialogNativeAdsFullScreen: Boolean = true
    var isOpenMusicOnline: Boolean = false
    var isNativeAdmob: Boolean = true
    var isNativeFacebook: Boolean = true
    var isVideoAdmob: Boolean = true
    var isOpenAppAdmob: Boolean = true
    var isInterstitialAdmob: Boolean = true
    var isIsInterstitialStartActivity: Boolean = true
    var isInterstitialFacebook: Boolean = true
    var timeWaitForShowInterstitial90S: Int = 90000
    var timeWaitForShowInterstitial60S: Int = 60000
    var timeWaitForShowInterstitial30S: Int = 30000
    var timeWaitForShowAppOpen: Int = 10000
    var timeWaitForShowInterstitialStartActivity: Int = 15000
    var timeClearAdsVideo: Int = 60
    var percentInterstitialStartActivity: Int = 50
    var timeWaitForLoadNative: Int = 60000
    var limitMusicShowAds: Int = 3
    var countAdsTemplate: Int = 5
    var tabHomeVideo: String = "TAB_HOME"
    var homePhoto: String = "HOME_2"
    var facebookID: FacebookID? = FacebookID()
    var adMobID: AdMobID? = AdMobID()
    /**
     * Starts null, like customNativeAds and listSizeAds, so readers must check it before use.
     */
    var inApp: InApp? = null
    var listSizeAds: ArrayList<AdsSize>? = null
    var isPushEventToDatabase: Boolean = true
    var isAdsVideo: Boolean = false
}
