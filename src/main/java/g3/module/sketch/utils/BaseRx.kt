/*
 * Runs a caller-supplied emitting block on an IO thread and delivers each value or error to
 * callbacks on the Android main thread. Every subscription joins the shared composite, so
 * disposing or clearing it stops all work started through this object.
 */
package g3.module.sketch.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()
    fun <T> observableCreate(onSubscribe: (ObservableEmitter<T>)->Unit, onSuccess: (T)->Unit, onError: (Throwable)->Unit){
        composite.add(
        Observable.create(ObservableOnSubscribe(onSubscribe))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer { t->
                    onSuccess.invoke(t)
                    // The composite stays open so further values and later subscriptions
                    // are delivered; its owner disposes it when done.
            },
                Consumer { t->
                    onError.invoke(t)
            }))
    }
}
