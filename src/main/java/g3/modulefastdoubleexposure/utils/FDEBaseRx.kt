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
        // subscribeOn(io) runs the work on an IO thread; observeOn(mainThread) means onSuccess and
        // onError run on the main thread, so callbacks may touch views directly.
        composite.add(Observable.create<T>(onSubscribe)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError)
        )
    }
}
