/*
 * Wraps a caller's emitter callback in an Observable, sends each emitted value to onSuccess and
 * any error to onError, and keeps the subscription in a CompositeDisposable.
 */
package g3.module.filtermodule.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {

    val composite = CompositeDisposable()

    fun <T> observableCreate(
        onSubscribe:(O: ObservableEmitter<T>) -> Unit,
        onSuccess:(T: T) -> Unit,
        onError:(Throwable) -> Unit
    ){
        composite.add(
            Observable.create(ObservableOnSubscribe {onSubscribe.invoke(it)})
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSuccess.invoke(it)
                    // Disposing the whole composite after the first value ends the subscription
                    // and makes the instance one-shot, since anything added afterwards is disposed
                    // at once.
                    composite.dispose()
                },{
                    onError.invoke(it)
                })
        )
    }

}
