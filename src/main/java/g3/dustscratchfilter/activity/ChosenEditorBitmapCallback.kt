/*
 * Callback that passes the activity's original bitmap, the DataSuccess fixed at construction, the
 * position and the delivered bitmap to the editor dialog, then shows it.
 */
package g3.dustscratchfilter.activity

import android.graphics.Bitmap

import g3.dustscratchfilter.entities.DataSuccess

class ChosenEditorBitmapCallback(private val activity: DustScratchFilterMainActivity, private val chooseDataSuccess: DataSuccess, private  val position: Int): (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        activity.mEditorDialog?.setData(activity.mBitmapOrigin, chooseDataSuccess,position, bitmap)
        activity.mEditorDialog!!.show()
    }
}
