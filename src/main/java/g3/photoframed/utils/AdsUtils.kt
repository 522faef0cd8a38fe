/*
 * Decides whether to show an interstitial ad before starting an activity, and provides a repeating
 * timer. showInterstitialIntentActivity calls onSuccess on every path, either directly or from the
 * ad's completion callback. The ad is attempted only when the global flag is on, a random draw is
 * within the configured percentage, and the configured wait has elapsed since the last shown ad,
 * whose timestamp is persisted in Hawk.
 */
package g3.photoframed.utils

import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.magic.GlobalApplication
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import mylibsutil.util.UtilLib

object AdsUtils {

    fun showInterstitialIntentActivity(onSuccess: () -> Unit) {
        val randomIndex = UtilLib.getInstance().getRandomIndex(0, 100)
        if (GlobalApplication.is_interstitial_startActivity && randomIndex <= GlobalApplication.percent_interstitial_startActivity) {
            // getTime defaults to 0L, so the first check passes once no timestamp has been saved.
            if (System.currentTimeMillis() - getTime() > GlobalApplication.timeWaitForShowInterstitialStartActivity) {
                Log.d("LOC_VP_TIMES", "showAds")
                InstanceConnectLibWithAds.showInterstitial {
                    // The timestamp is saved only after the ad callback fires, so skipped ads
                    // don't restart the wait.
                    setTime(System.currentTimeMillis())
                    onSuccess()
                }
            } else {
                onSuccess()
            }
        } else {
            onSuccess()
        }
    }

    const val FolderAdsIntentActivity = "FolderAdsIntentActivity"

    fun setTime(time: Long) {
        Hawk.put(FolderAdsIntentActivity, time)
    }

    fun getTime(): Long {
        return Hawk.get(FolderAdsIntentActivity, 0L)
    }

    fun startTimer(time: Int, onSuccess: () -> Unit): Disposable {
        // onSuccess fires once synchronously, then every time milliseconds on the main thread
        // until the returned Disposable is disposed.
        onSuccess()
        return Observable.interval(time.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                onSuccess()
            }
    }

}
