/*
 * Posts work to the activity's UI thread that refreshes VIP state first, then dismisses any unlock
 * dialog the activity holds.
 */
package g3.magic.magic.beauty

class DialogLockRunOnUiCallback(private val activity: BeautyEditorActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            activity.updateAllVip()
            activity.diaLogUnlockAds?.dismiss()
        }
    }
}
