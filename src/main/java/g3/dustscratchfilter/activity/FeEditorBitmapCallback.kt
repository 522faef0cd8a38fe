/*
 * Reads chooseDataSuccess from the activity when the bitmap arrives rather than at construction,
 * then fills and shows the editor dialog.
 */
package g3.dustscratchfilter.activity

import android.graphics.Bitmap

class FeEditorBitmapCallback(private val activity: DustScratchFilterMainActivity, private val position: Int) : (Bitmap) -> Unit{

    override fun invoke(bitmap: Bitmap) {
        activity.mEditorDialog?.setData(activity.mBitmapOrigin, activity.chooseDataSuccess, position, bitmap)
        activity.mEditorDialog!!.show()
    }
}
