/*
 * Success consumer for an Observable that logs, passes each value to onSuccess, then disposes the
 * BaseRx composite, so disposal follows every delivered value.
 */
package g3.magic.module.doubleexposure.view

import android.util.Log

import io.reactivex.functions.Consumer

import nv.module.changebackgroundsdk.activity.base.BaseRx

internal class DoubleExposureViewObservableCreateConsumer<T>(
    private val onSuccess: (T) -> Unit,
    private val rx: BaseRx
) : Consumer<T> {

    override fun accept(t: T) {
        Log.d("LOC_VP", "subscribe")
        onSuccess(t)
        rx.composite.dispose()
    }
}
