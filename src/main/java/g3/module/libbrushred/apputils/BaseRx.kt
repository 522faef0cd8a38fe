/*
 * Runs work on an RxJava io thread and delivers its values and errors on the Android main thread,
 * keeping each subscription in one shared CompositeDisposable.
 */
package g3.module.libbrushred.apputils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {

    val composite = CompositeDisposable()

    fun <T> observableCreate(onSubscribe: (ObservableEmitter<T>) -> Unit, onSuccess: (T) -> Unit,
                             onError: (Throwable) -> Unit) {
        composite.add(
            Observable.create<T> { onSubscribe(it) }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it)
                    // Disposing the composite ends this and every other subscription added to it,
                    // so only the first value reaches onSuccess.
                    composite.dispose()
                }, {
                    onError(it)
                })
        )
    }
}
