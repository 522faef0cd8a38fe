/*
 * Needs only the activity; the style view gets whatever original photo the activity holds at that
 * moment.
 */
package g3.magic.magic.beauty

internal class BeautyEditorActivityTensorflowSkipStyleCallback(private val activity: BeautyEditorActivity) :
    () -> Unit  {
    /**
     * Reads bitmapOrigin at call time; throws NullPointerException if it is null.
     */
    override fun invoke() {
        activity.showStyleTransfer(activity.bitmapOrigin!!)
    }
}
