/*
 * Runs an emitter-driven Observable and sends its first value or any error to callbacks, tracking
 * the subscription in a CompositeDisposable. The emitter runs on the main thread and callbacks
 * arrive on an io thread.
 */
package g3.module.module_camera.widget

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite: CompositeDisposable = CompositeDisposable()

    fun <T> observableCreate(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        composite.add(
            Observable.create(ObservableOnSubscribe(onSubscribe))
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        onSuccess.invoke(it)
                        // Disposing rather than clearing ends every tracked subscription, and this
                        // instance then disposes any later one as soon as it is added.
                        composite.dispose()
                    },
                    Consumer { onError.invoke(it) }))
    }

    fun clear() {
        composite.clear()
    }
}
