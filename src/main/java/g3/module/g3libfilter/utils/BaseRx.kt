/*
 * Runs a block that emits values on an IO thread, delivers each value or the error on the Android
 * main thread, and keeps every subscription in one CompositeDisposable.
 */
package g3.module.g3libfilter.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite: CompositeDisposable = CompositeDisposable()

    fun <T : Any> observableCreate(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit, onError: (Throwable) -> Unit
    ) {
        // subscribeOn sets where onSubscribe runs and observeOn sets where the callbacks run, so
        // their order in this chain makes no difference.
        val disposable = Observable.create(onSubscribe)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                onSuccess(it)
            }, {
                onError(it)
            })

        // The owner can dispose of every pending job at once through the public composite.
        composite.add(disposable)
    }
}
