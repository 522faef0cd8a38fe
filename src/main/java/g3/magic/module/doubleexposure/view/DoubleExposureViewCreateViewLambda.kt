/*
 * Stores a received bitmap on the view, passes that stored field to its filter, then fades out the
 * loading layout.
 */
package g3.magic.module.doubleexposure.view

import android.graphics.Bitmap

import g3.magic.module.doubleexposure.apputils.DoubleExposureAppUtils

internal class DoubleExposureViewCreateViewLambda(private val view: DoubleExposureView) :
    (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        view.mBitmapPeople = bitmap
        view.mDeViewFilter.setBitmapPeople(view.mBitmapPeople)
        DoubleExposureAppUtils.fadeOutView(view.mDeLayoutLoading)
    }
}
