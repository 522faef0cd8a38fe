/*
 * Runs caller-supplied work on the RxJava io scheduler and delivers each emitted value or error on
 * the Android main thread. Every subscription is kept in one CompositeDisposable, so the owner can
 * dispose of them together.
 */
package g3.module.cartoonmodule.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {

    val composite = CompositeDisposable()

    fun <T> observableCreate(
        onSubscribe: ((ObservableEmitter<T>) -> Unit),
        onSuccess: ((T) -> Unit),
        onError: ((Throwable) -> Unit)
    ) {
        // onSuccess runs once per value the work emits.
        composite.add(
            Observable.create<T> { onSubscribe.invoke(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onSuccess.invoke(it)
                    }, {
                        onError.invoke(it)
                    }
                )
        )
    }


}
