/*
 * Passes the original bitmap, the activity's current chooseDataSuccess, the position and the
 * delivered bitmap to the editor dialog, then shows it.
 */
package g3.dustscratchfilter.activity

import android.graphics.Bitmap

class EditorBitmapCallback(private val activity: DustScratchFilterMainActivity, private val position: Int) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        activity.mEditorDialog?.setData(activity.mBitmapOrigin, activity.chooseDataSuccess, position, bitmap)
        activity.mEditorDialog!!.show()
    }
}
