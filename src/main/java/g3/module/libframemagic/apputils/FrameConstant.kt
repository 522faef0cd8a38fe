/*
 * Holds a folder key string and two mutable flags shared through this singleton.
 */
package g3.module.libframemagic.apputils

object FrameConstant {
    const val folderFrameVideo = "folderFrameVideo"
    var isPremium: Boolean = false
    var isUnLockAds = false
}
