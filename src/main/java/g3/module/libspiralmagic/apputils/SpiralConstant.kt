/*
 * Process-wide mutable flags, both false until set, plus one folder-name constant.
 */
package g3.module.libspiralmagic.apputils

object SpiralConstant {
    var isPremium = false
    var isUnLockAds = false
    const val folderSpiralVideo = "folderSpiralVideo"

}
