/*
 * Callback for a category video click, handing over a function to run later.
 */
package g3.modulestory.callback

interface IStoryFrameVideoAdsCallBack {
    fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit)
}
