/*
 * Adapts a Kotlin function to RxJava's ObservableOnSubscribe, so each subscription runs that
 * function with its own emitter.
 */
package g3.magic.module.doubleexposure.view

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class DoubleExposureViewObservableCreateOnSubscribe<T>(private val onSubscribe: (ObservableEmitter<T>) -> Unit) :
    ObservableOnSubscribe<T> {
    override fun subscribe(it: ObservableEmitter<T>) {
        onSubscribe(it)
    }

}
