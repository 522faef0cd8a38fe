/*
 * Runs a caller's emitter callback on the RxJava io scheduler, then delivers its values and errors
 * to the given callbacks on the Android main thread.
 */
package g3.module.filtermodule.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OverlayBaseRxUtil {

    val composite = CompositeDisposable()

    fun <T> observableCreate(
        onSubscribe: (O: ObservableEmitter<T>) -> Unit,
        onSuccess: (T: T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        composite.add(
            Observable.create(ObservableOnSubscribe { onSubscribe.invoke(it) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onSuccess.invoke(it)
                        // Disposing the composite after the first value stops further emissions,
                        // and any later call on this instance is disposed as soon as it is added.
                        composite.dispose()
                    },
                    {
                        onError.invoke(it)
                    }
                )
        )
    }

}
