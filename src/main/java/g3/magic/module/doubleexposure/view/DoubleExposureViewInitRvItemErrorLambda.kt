/*
 * Error callback that ignores the Throwable, so failures pass silently.
 */
package g3.magic.module.doubleexposure.view

internal class DoubleExposureViewInitRvItemErrorLambda : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }

}
