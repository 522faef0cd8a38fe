package g3.module.home.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BaseRx {
    var composite: CompositeDisposable = CompositeDisposable()
    fun <T> observableCreate(
        onSubscribe: (emitter: ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // One shared composite for every call; each subscription removes only itself when it
        // completes.
        var disposable: Disposable? = null
        disposable = Observable.create(ObservableOnSubscribe<T> { onSubscribe(it) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<T> {
                    onSuccess(it)
                },
                Consumer<Throwable> { onError(it) },
                // Runs once the emitter completes, so every value it sends is received.
                Action { disposable?.let { composite.remove(it) } }
            )
        composite.add(disposable)
    }
}
