package g3.module.mirror.callback

/**
 * Callback for mirror video ads
 */
interface IMirrorVideoAdsCallBack {
    /**
     * The passed function is meant to run once the video has been watched.
     */
    fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit)
}
