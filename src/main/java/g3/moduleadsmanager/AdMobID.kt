/*
 * Holds the ad unit identifiers for each ad format as mutable lists of IdAdsModel, plus an app ID
 * string and a list of IdWithFloorEcpmModel entries. Building an instance runs initIdTest through
 * the init block, so each of the eight format lists starts with one entry. reset empties those
 * eight lists so callers can fill them again.
 */
package g3.moduleadsmanager

import java.util.ArrayList

import lib.admob.IdAdsModel
import lib.admob.IdWithFloorEcpmModel

class AdMobID {

    /**
     * Clears only the eight format lists and refills nothing, so each stays empty until a caller
     * adds entries. appID and listIdWithFloorEcpm keep their contents.
     */
    fun reset() {
        listIdBanner.clear()
        listIdInterstitial.clear()
        listIdNative.clear()
        listIdNativeVideo.clear()
        listIdNativeImage.clear()
        listIdVideo.clear()
        listIdRewardInterstitial.clear()
        listIdOpenAds.clear()
    }

    /**
     * Adds exactly one IdAdsModel to each format list, each tagged with typeECPM
     * "ALL_PRICES_ECPM". Reusing the model variable is fine because a fresh instance is created
     * before each add. The native and native image lists receive the same idAds string.
     */
    private fun initIdTest() {
        //banner
        var model = IdAdsModel()
        model.idAds = "ca-app-pub-3940256099942544/6300978111"
        model.typeECPM = "ALL_PRICES_ECPM"
        listIdBanner.add(model)

        //inter
        model = IdAdsModel()
        model.idAds = "ca-app-pub-3940256099942544/1033173712"
        model.typeECPM = "ALL_PRICES_ECPM"
        listIdInterstitial.add(model)

        //native
        model = IdAdsModel()
        model.idAds = "ca-app-pub-3940256099942544/2247696110"
        model.typeECPM = "ALL_PRICES_ECPM"
        listIdNative.add(model)

        //native video
        model = IdAdsModel()
        model.idAds = "ca-app-pub-3940256099942544/1044960115"
        model.typeECPM = "ALL_PRICES_ECPM"
        listIdNativeVideo.add(model)

        //native image
        model = IdAdsModel()
        model.idAds = "ca-app-pub-3940256099942544/2247696110"
        model.typeECPM = "ALL_PRICES_ECPM"
        listIdNativeImage.add(model)

        //video
        model = IdAdsModel()
        model.idAds = "ca-app-pub-3940256099942544/5224354917"
        model.typeECPM = "ALL_PRICES_ECPM"
        listIdVideo.add(model)

        //Reward inter
        model = IdAdsModel()
        model.idAds = "ca-app-pub-3940256099942544/5354046379"
        model.typeECPM = "ALL_PRICES_ECPM"
        listIdRewardInterstitial.add(model)

        //open app
        model = IdAdsModel()
        model.idAds = "ca-app-pub-3940256099942544/3419835294"
        model.typeECPM = "ALL_PRICES_ECPM"
        listIdOpenAds.add(model)
    }

    var appID: String = ""

    var listIdBanner: ArrayList<IdAdsModel> = ArrayList()
    var listIdInterstitial: ArrayList<IdAdsModel> = ArrayList()
    var listIdNative: ArrayList<IdAdsModel> = ArrayList()
    var listIdNativeVideo: ArrayList<IdAdsModel> = ArrayList()
    var listIdNativeImage: ArrayList<IdAdsModel> = ArrayList()
    var listIdVideo: ArrayList<IdAdsModel> = ArrayList()
    var listIdRewardInterstitial: ArrayList<IdAdsModel> = ArrayList()
    var listIdOpenAds: ArrayList<IdAdsModel> = ArrayList()
    /**
     * Neither initIdTest nor reset touches this list, so it starts empty and changes only when
     * callers write to it.
     */
    var listIdWithFloorEcpm: ArrayList<IdWithFloorEcpmModel> = ArrayList()

    // Runs after the lists above are initialized
    init {
        initIdTest()
    }
}
