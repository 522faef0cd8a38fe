package g3.module.pichmanwithhuawei.data

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    /** Holds the subscriptions so they can be disposed together */
    val composite: CompositeDisposable = CompositeDisposable()

    /** Runs onSubscribe through RxJava and delivers the result to onSuccess or the error to onError */
    fun <T> observableCreate(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (success: T) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        // The emitter body runs on the main thread and the onSuccess and onError callbacks run on
        // the io scheduler. The subscription is kept in composite until that is cleared.
        composite.add(
            Observable.create(onSubscribe)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError)
        )
    }
}
