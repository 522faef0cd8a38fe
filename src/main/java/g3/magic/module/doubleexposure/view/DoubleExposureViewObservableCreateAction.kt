/*
 * RxJava completion Action that only writes a debug log line.
 */
package g3.magic.module.doubleexposure.view

import android.util.Log

import io.reactivex.functions.Action

internal object DoubleExposureViewObservableCreateAction : Action {
    override fun run() {
        Log.d("LOC_VP", "BaseRx")
    }

}
