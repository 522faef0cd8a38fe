/*
 * Moves the folder strip to a given position on the UI thread; the view's context must be an
 * Activity for the cast to runOnUiThread.
 */
package g3.magic.module.doubleexposure.view

import android.app.Activity

internal class DoubleExposureViewInitRvItemScrollLambda(
    private val view: DoubleExposureView,
    private val pos: Int
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        (view.context as Activity).runOnUiThread {
            // The title is refreshed only when the stored folder changes.
            if (view.mPosFolderDefault != pos) {
                view.mDoubleExposureFolderHorizontalAdapter.notifyItemTitle(position)
            }
            view.mPosFolderDefault = pos
            view.mDeRvFolder.scrollToPosition(position)
        }
    }

}
