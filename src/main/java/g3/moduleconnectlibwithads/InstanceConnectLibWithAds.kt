/*
 * A static bridge between app code and ad code: something calls init once to register callbacks
 * for native ads, interstitials and video, plus a loading-video flag and three times. Afterwards
 * the @JvmStatic wrappers fill in defaults and forward to those stored lambdas. Before init,
 * interstitial and video wrappers do nothing because of safe calls, and isShowLoadingVideo returns
 * null. Native wrappers instead log an error and pass the same arguments to onLoadNativeIsNull.
 */
package g3.moduleconnectlibwithads

import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import kotlin.jvm.JvmStatic

class InstanceConnectLibWithAds {
    companion object {
        /**
         * Returns null both before init and when init was given null, so Java callers receive a
         * nullable Boolean.
         */
        private var getIsShowLoadingVideo: (() -> Boolean)? = null
        @JvmStatic
        fun isShowLoadingVideo() = getIsShowLoadingVideo?.invoke()

        /**
         * The argument order is idLayout, layout, size, reload wait time, reload flag and custom
         * loading layout id, matching how every loadAdsNative overload passes them.
         */
        private var loadNative:
                ((Int?, LinearLayout?, Int?, Int?, Boolean?, Int?) -> Unit)? = null
        private var showInterstitial:
                (((() -> Unit), Int?) -> Unit)? = null
        private var showVideo:
                (((() -> Unit), (() -> Unit), FrameLayout?) -> Unit)? = null
        @JvmField
        var time30s = 30 * 1000
        @JvmField
        var time60s = 60 * 1000
        @JvmField
        var time90s = 90 * 1000

        /**
         * The six values are 0, 1, 2, 3, 6 and 7. nativeSmall and native50dp are var, so they can
         * be reassigned, while the other four are val.
         */
        @JvmField
        var nativeSmall = 0
        @JvmField
        val native180 = 1
        @JvmField
        val nativeLager = 2
        @JvmField
        var native50dp = 3
        @JvmField
        val nativeLagerItem = 6
        @JvmField
        val nativeLagerStrory = 7

        // Called instead of loadNative while init has not been run yet
        var onLoadNativeIsNull: (Int?, LinearLayout?, Int, Int, Boolean, Int?) -> Unit =
            { _, _, _, _, _, _ -> }

        /**
         * Calling init again replaces every callback. The !! on each time parameter throws if that
         * value is null, and this happens after the four callbacks have already been stored.
         */
        fun init(
            loadNative: (Int?, LinearLayout?, Int?, Int?, Boolean?, Int?) -> Unit,
            showInterstitial: ((() -> Unit), Int?) -> Unit,
            showVideo: (() -> Unit, () -> Unit, FrameLayout?) -> Unit,
            getIsShowLoadingVideo: (() -> Boolean)?,
            time30s: Int?,
            time60s: Int?,
            time90s: Int?
        ) {
            this.loadNative = loadNative
            this.showInterstitial = showInterstitial
            this.showVideo = showVideo
            this.getIsShowLoadingVideo = getIsShowLoadingVideo
            this.time30s = time30s!!
            this.time60s = time60s!!
            this.time90s = time90s!!
        }

        /**
         * With no extra arguments, both paths get idLayout null, wait 0, reload false and no
         * custom loading layout.
         */
        @JvmStatic
        fun loadAdsNative(
            layoutAds: LinearLayout?, adsSize: Int
        ) {
            // Checking here, rather than relying only on the safe call below, lets an
            // uninitialised call reach the onLoadNativeIsNull hook instead of being silently
            // dropped.
            if (loadNative == null) {
                Log.e("InstanceConnectLibWithAds", "loadNative = null")
                onLoadNativeIsNull.invoke(
                    null,
                    layoutAds,
                    adsSize,
                    0,
                    false,
                    null
                )
            } else
                loadNative?.invoke(
                    null,
                    layoutAds,
                    adsSize,
                    0,
                    false,
                    null
                )
        }

        @JvmStatic
        fun loadAdsNative(
            layoutAds: LinearLayout?, adsSize: Int, timeWaitForReload: Int = 0, isReload: Boolean = true, idLayoutCustomLoading: Int? = null
        ) {
            if (loadNative == null) {
                Log.e("InstanceConnectLibWithAds", "loadNative = null")
                onLoadNativeIsNull.invoke(
                    null,
                    layoutAds,
                    adsSize,
                    timeWaitForReload,
                    isReload,
                    idLayoutCustomLoading
                )
            } else
            loadNative?.invoke(
                null,
                layoutAds,
                adsSize,
                timeWaitForReload,
                isReload,
                idLayoutCustomLoading
            )
        }

        /**
         * Wait time is fixed at 0. Compare the reload flag in the two branches before changing
         * either one.
         */
        @JvmStatic
        fun loadAdsNative(
            layoutAds: LinearLayout?, adsSize: Int, idLayoutCustomLoading: Int? = null
        ) {
            if (loadNative == null) {
                Log.e("InstanceConnectLibWithAds", "loadNative = null")
                onLoadNativeIsNull.invoke(
                    null,
                    layoutAds,
                    adsSize,
                    0,
                    false,
                    idLayoutCustomLoading
                )
            } else
            loadNative?.invoke(
                null,
                layoutAds,
                adsSize,
                0,
                true,
                idLayoutCustomLoading
            )
        }

        /**
         * This is the only overload that forwards a caller-supplied idLayout. All the others pass
         * null.
         */
        @JvmStatic
        fun loadAdsNative(
            idLayout: Int?,
            layoutAds: LinearLayout?,
            adsSize: Int,
            timeWaitForReload: Int = 0,
            isReload: Boolean = true,
            idLayoutCustomLoading: Int? = null
        ) {
            if (loadNative == null) {
                Log.e("InstanceConnectLibWithAds", "loadNative = null")
                onLoadNativeIsNull.invoke(
                    idLayout,
                    layoutAds,
                    adsSize,
                    timeWaitForReload,
                    isReload,
                    idLayoutCustomLoading
                )
            } else
            loadNative?.invoke(
                idLayout,
                layoutAds,
                adsSize,
                timeWaitForReload,
                isReload,
                idLayoutCustomLoading
            )
        }

        @JvmStatic
        fun showInterstitialWithTime(
            interfaceOnContinue: () -> Unit,
            typeTime: Int
        ) {
            // Both log lines run even when showInterstitial is null. The second logs the stored
            // lambda's toString, which shows whether init has run.
            Log.d("WithAds", "showInterstitialWithTime = $typeTime")
            Log.d("WithAds", "showInterstitial = ${showInterstitial.toString()}")
            showInterstitial?.invoke(interfaceOnContinue, typeTime)
        }

        @JvmStatic
        fun showInterstitialWithTime(
            typeTime: Int
        ) {
            // An empty continue callback is passed, so nothing runs after the interstitial on the
            // caller's side.
            showInterstitial?.invoke({
            }, typeTime)
        }

        @JvmStatic
        fun showInterstitial(
            interfaceOnContinue: () -> Unit
        ) {
            // Without a time argument, typeTime is 0.
            showInterstitial?.invoke(interfaceOnContinue, 0)
        }

        @JvmStatic
        fun showInterstitial() {
            showInterstitial?.invoke({
            }, 0)
        }

        /**
         * closeVideo becomes an empty lambda and rootView becomes null. Only the reward callback
         * is the caller's.
         */
        @JvmStatic
        fun showVideo(
            closeVideoAndReward: () -> Unit
        ) {
            showVideo?.invoke({
            }, closeVideoAndReward, null)
        }

        @JvmStatic
        fun showVideo(
            closeVideo: () -> Unit,
            closeVideoAndReward: () -> Unit
        ) {
            showVideo?.invoke(closeVideo, closeVideoAndReward, null)
        }

        @JvmStatic
        fun showVideo(
            closeVideoAndReward: () -> Unit,
            rootView: FrameLayout?
        ) {
            // Same as the one-callback form, but the caller's FrameLayout is passed on.
            showVideo?.invoke({
            }, closeVideoAndReward, rootView)
        }

        @JvmStatic
        fun showVideo(
            closeVideo: () -> Unit,
            closeVideoAndReward: () -> Unit,
            rootView: FrameLayout?
        ) {
            // The full form forwards all three arguments unchanged, and every other showVideo
            // overload ends up calling the same stored lambda.
            showVideo?.invoke(closeVideo, closeVideoAndReward, rootView)
        }
    }
}
