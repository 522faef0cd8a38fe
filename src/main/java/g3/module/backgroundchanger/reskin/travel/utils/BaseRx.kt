/*
 * Collects subscriptions in one CompositeDisposable; disposing of composite stops every stream
 * started here, and their callbacks no longer come.
 */
package g3.module.backgroundchanger.reskin.travel.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Subscriptions of a screen, kept together so they can be disposed of at once. */
class BaseRx {
    val composite = CompositeDisposable()

    /** Runs onSubscribe off the main thread and hands its items, its end or its error to the main thread. */
    fun <T> observableCreate(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // onSubscribe must signal items, the end or an error on the emitter itself. If it throws,
        // Observable.create catches the exception and it reaches onError.
        composite.add(Observable.create<T> { onSubscribe(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) }, { onComplete() }))
    }
}
