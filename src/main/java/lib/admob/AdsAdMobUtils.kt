/*
 * Runs onSuccess once immediately on the calling thread, then every time milliseconds on the main
 * thread until the returned Disposable is disposed.
 */
package lib.admob

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

object AdsAdMobUtils {

    fun startTimer(time: Int, onSuccess: () -> Unit): Disposable {
        onSuccess()
        return Observable.interval(time.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                onSuccess()
            }
    }

}
