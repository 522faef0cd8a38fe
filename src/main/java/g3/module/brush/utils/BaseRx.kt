/*
 * Runs work on the RxJava io scheduler and hands results back on the Android main thread.
 * Subscriptions made by observableCreate are gathered in composite so the owner can dispose them
 * together; the connectivity check's subscription is not added.
 */
package g3.module.brush.utils

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()

    fun <T> observableCreate(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (T)-> Unit,
        onError: (Throwable) -> Unit
    ) {
        // onSuccess runs once for each item the emitter sends, and completion is ignored. Clearing
        // composite disposes this subscription.
        composite.add(
            Observable.create<T> { onSubscribe(it) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {onSuccess(it)},
                    {onError(it)}
                )
        )
    }

    fun checkNewWord(isNetWord: (Boolean) -> Unit) {
        // The connectivity check yields a single true or false, delivered to isNetWord on the main
        // thread.
        ReactiveNetwork.checkInternetConnectivity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { connection -> isNetWord(connection) }
    }

}
