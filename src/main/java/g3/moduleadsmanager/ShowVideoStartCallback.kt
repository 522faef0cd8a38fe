/*
 * Function object that, when invoked, marks the AdsManager singleton as showing a full-screen ad.
 */
package g3.moduleadsmanager

internal object ShowVideoStartCallback : () -> Unit {
    override fun invoke() {
        setFullScreenShowing()
    }

    private fun setFullScreenShowing() {
        AdsManager.getInstance().isAdsFullScreenShowing = true
    }
}
