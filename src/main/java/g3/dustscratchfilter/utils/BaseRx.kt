package g3.dustscratchfilter.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()

    /**
     * Because subscribeOn is the io scheduler, onSubscribe runs on an io thread. Emissions are
     * then delivered to onSuccess and onError on the main thread.
     */
    fun <T> observableCreate(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Adding to composite lets disposing it cancel every pending call.
        composite.add(Observable.create<T> { emitter ->
            onSubscribe(emitter)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({
                onSuccess(it)
            }, {
                onError(it)
            })
        )
    }
}
