/*
 * Function object that, when invoked, clears the full-screen-showing flag on the AdsManager
 * singleton.
 */
package g3.moduleadsmanager

internal object ShowVideoEndCallback : () -> Unit {

    override fun invoke() {
        clearFullScreenShowing()
    }

    private fun clearFullScreenShowing() {
        AdsManager.getInstance().isAdsFullScreenShowing = false
    }
}
