/*
 * Mutable holder of seven integer effect values, blur plus six blend modes, all starting at 0.
 */
package g3.module.backgroundchanger.reskin.travel

class ProgressBarEffectObject {

    var mProgressBlur = 0

    var mProgressOverlay = 0

    var mProgressDarken = 0

    var mProgressAdd = 0

    var mProgressLighten = 0

    var mProgressMultiple = 0

    var mProgressScreen = 0

}
