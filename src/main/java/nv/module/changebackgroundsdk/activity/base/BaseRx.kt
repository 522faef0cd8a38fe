package nv.module.changebackgroundsdk.activity.base

import android.util.Log
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()
    val composites = CompositeDisposable()

    fun <T> observableCreate(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Work runs on the io scheduler and results arrive on the main thread, whatever order
        // observeOn and subscribeOn appear in.
        this.composite.add(
            Observable.create<T> { onSubscribe(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    Log.d("LOC_VP", "BaseRx")
                }
                .subscribe(
                    {
                        Log.d("LOC_VP", "subscribe")
                        onSuccess(it)
                        // Clearing the composite after the first item cancels every pending
                        // stream in it, while later add calls still run.
                        composite.clear()
                    },
                    {
                        onError(it)
                    }
                )
        )
    }

    /**
     * Identical to observableCreate but uses a separate composite, so disposing one does not
     * cancel the other.
     */
    fun <T> observableCreates(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.composites.add(
            Observable.create<T> { onSubscribe(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        onSuccess(it)
                        // Same as above: the first emitted value tears down all streams in
                        // composites, which can still be reused after one result.
                        composites.clear()
                    },
                    {
                        onError(it)
                    }
                )
        )
    }
}
