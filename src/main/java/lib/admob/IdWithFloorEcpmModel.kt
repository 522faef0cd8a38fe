/*
 * Holds ad unit id lists per ad format for one country code. Each format also has a count field
 * defaulting to 1, and an active flag that starts false.
 */
package lib.admob

class IdWithFloorEcpmModel {
    var totalIdBannerAddToFirstLoad = 1
    var totalIdAppOpenAddToFirstLoad = 1
    var totalIdInterstitialAddToFirstLoad = 1
    var totalIdNativeAddToFirstLoad = 1
    var totalIdVideoAddToFirstLoad = 1
    var totalIdRewardInterstitialAddToFirstLoad = 1
    var listIdBanner: ArrayList<String> = ArrayList()
    var listIdOpenAds: ArrayList<String> = ArrayList()
    var listInterstitial: ArrayList<String> = ArrayList()
    var listIdNative: ArrayList<String> = ArrayList()
    var listIdVideo: ArrayList<String> = ArrayList()
    var listIdRewardInterstitial: ArrayList<String> = ArrayList()
    var countryCode: String = ""
    var active = false
}
