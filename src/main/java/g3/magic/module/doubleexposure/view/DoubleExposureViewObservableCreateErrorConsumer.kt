/*
 * Adapts a Kotlin error callback to RxJava's Consumer, forwarding each Throwable unchanged.
 */
package g3.magic.module.doubleexposure.view

import io.reactivex.functions.Consumer

internal class DoubleExposureViewObservableCreateErrorConsumer(private val onError: (Throwable) -> Unit)
    : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }
}
