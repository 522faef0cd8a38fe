package g3.module.home.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BaseRx {
    var composite: CompositeDisposable = CompositeDisposable()
    fun <T> observableCreate(
        onSubscribe: (emitter: ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // One shared composite for every call; a success clears it, which also disposes any other
        // call still pending.
        composite.add(Observable.create(ObservableOnSubscribe<T> { onSubscribe(it) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<T> {
                    onSuccess(it)
                    // Runs after every item, so an emitter that sends several values stops
                    // receiving after the first.
                    composite.clear()
                },
                Consumer<Throwable> { onError(it) }
            ))
    }
}
