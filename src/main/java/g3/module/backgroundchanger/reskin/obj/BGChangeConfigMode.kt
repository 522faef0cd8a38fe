/*
 * Keeps one remembered progress value per blend mode, stored by setProgressValue and read back by
 * getProgressByMode. Seven modes have their own field, and any other mode is neither stored nor
 * recalled. getProgressValueDefault gives a mode's starting value no matter what has been stored.
 * Each instance keeps its own values, with no sharing or locking.
 */
package g3.module.backgroundchanger.reskin.obj

import android.graphics.PorterDuff
import android.util.Log

class BGChangeConfigMode {

    private var mProgressOverlay = 0

    private var mProgressDarken = 0

    private var mProgressAdd = 0

    private var mProgressLighten = 0

    private var mProgressMultiple = 0
    //Default
    private var mProgressDefault = 100

    /**
     * SCREEN and SRC_OVER start at 100 and the other five at 0, the same split that
     * getProgressValueDefault reports.
     */
    private var mProgressScreen = 100

    fun getProgressValueDefault(mode: PorterDuff.Mode): Int {
        var progressValue = 0
        when (mode) {
            PorterDuff.Mode.SCREEN,
            PorterDuff.Mode.SRC_OVER -> progressValue = 100
            else -> progressValue = 0
        }
        Log.d("CartoonConfigMode", "Progress = " + progressValue + ", mode = " + mode)
        return progressValue
    }

    /**
     * The value is stored as given, with no range check, and modes outside the seven are silently
     * dropped.
     */
    fun setProgressValue(progressValue: Int, mode: PorterDuff.Mode) {
        Log.d("CartoonConfigMode", "mode = " + mode + ", progressValue = " + progressValue)
        when (mode) {
            PorterDuff.Mode.ADD -> mProgressAdd = progressValue
            PorterDuff.Mode.DARKEN -> mProgressDarken = progressValue
            PorterDuff.Mode.LIGHTEN -> mProgressLighten = progressValue
            PorterDuff.Mode.MULTIPLY -> mProgressMultiple = progressValue
            PorterDuff.Mode.OVERLAY -> mProgressOverlay = progressValue
            PorterDuff.Mode.SCREEN -> mProgressScreen = progressValue
            PorterDuff.Mode.SRC_OVER -> mProgressDefault = progressValue
            else -> {}
        }
    }

    /**
     * Returns the last value set for the mode, or its starting value if none was set; unlisted
     * modes give 0.
     */
    fun getProgressByMode(mode: PorterDuff.Mode): Int {
        var mProgress = 0
        when (mode) {
            PorterDuff.Mode.OVERLAY -> mProgress = mProgressOverlay
            PorterDuff.Mode.DARKEN -> mProgress = mProgressDarken
            PorterDuff.Mode.ADD -> mProgress = mProgressAdd
            PorterDuff.Mode.LIGHTEN -> mProgress = mProgressLighten
            PorterDuff.Mode.MULTIPLY -> mProgress = mProgressMultiple
            PorterDuff.Mode.SCREEN -> mProgress = mProgressScreen
            PorterDuff.Mode.SRC_OVER -> mProgress = mProgressDefault
            else -> {}
        }
        Log.d("CartoonConfigMode", "Progress = " + mProgress + ", mode = " + mode)
        return mProgress
    }
}
