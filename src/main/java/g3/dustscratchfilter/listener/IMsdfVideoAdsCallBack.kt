/*
 * Click callback handed a function to invoke once watching finishes.
 */
package g3.dustscratchfilter.listener

interface IMsdfVideoAdsCallBack {
    fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds : () -> Unit)
}
