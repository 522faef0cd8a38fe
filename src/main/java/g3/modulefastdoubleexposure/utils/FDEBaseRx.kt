package g3.modulefastdoubleexposure.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FDEBaseRx {
    val composite = CompositeDisposable()

    fun <T> observableCreate(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onError: (e: Throwable) -> Unit
    ) {
        // observeOn(io) means onSuccess and onError run on an IO thread, not the main thread, so
        // callbacks must not touch views directly.
        composite.add(Observable.create<T>(onSubscribe)
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError)
        )
    }
}
