/*
 * Runs RxJava work on the io scheduler and reports results on the Android main thread. The shared
 * composite holds one child container per observableCreate call, so each call's subscription can
 * be removed by itself, or all of them can be disposed together through composite.
 */
package g3.module.dripphoto.base

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite : CompositeDisposable = CompositeDisposable()

    /**
     * Runs the ReactiveNetwork connectivity check off the main thread and passes the true or false
     * result to the callback on the main thread.
     */
    fun checkNewWord(isNetWord : (Boolean) -> Unit) {
        ReactiveNetwork.checkInternetConnectivity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isConnectedToInternet -> isNetWord(isConnectedToInternet) }
    }

    fun <T> observableCreate(onSubscribe : (a : ObservableEmitter<T>?) -> Unit,
                             onSuccess : (value : T) -> Unit,
                             onError : (e : Throwable) -> Unit) {
        // A container for each call lets the success handler remove just this subscription from
        // the shared composite.
        val call = CompositeDisposable()
        composite.add(call)
        call.add(
            Observable.create<T> { onSubscribe(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        onSuccess(it)
                        // The first emitted value disposes only this call's subscription;
                        // other subscriptions in the composite keep running.
                        composite.remove(call)
                    },
                    {
                        onError(it)
                    }
                )
        )
    }
}
