/*
 * Keeps one saved progress value per blend mode, so each mode keeps its own setting while the
 * caller switches between modes. setProgressValue writes and getProgressByMode reads the same
 * field for each mode. Modes outside the seven handled here are ignored on write and read back as
 * 0. Every mode starts at 0 except SRC_OVER, which starts at 100, the same values
 * getProgressValueDefault returns.
 */
package g3.magic.cartoonmagic.mode

import android.graphics.PorterDuff
import android.util.Log

class CartoonConfigMode {

    private var mProgressOverlay = 0
    private var mProgressDarken = 0
    private var mProgressAdd = 0
    private var mProgressLighten = 0
    private var mProgressMultiple = 0
    private var mProgressScreen = 0
    private var mProgressDefault = 100


    /**
     * There is no range check, so any Int, including a negative one, is stored as given. For
     * example, setProgressValue(40, SCREEN) makes getProgressByMode(SCREEN) return 40, while
     * getProgressByMode(OVERLAY) still returns 0.
     */
    fun setProgressValue(progressValue: Int, mode: PorterDuff.Mode) {
        Log.d("CartoonConfigMode", "mode = $mode"
                    + ", progressValue = $progressValue")
        when (mode) {
            PorterDuff.Mode.ADD -> {
                mProgressAdd = progressValue
            }
            PorterDuff.Mode.DARKEN -> {
                mProgressDarken = progressValue
            }
            PorterDuff.Mode.LIGHTEN -> mProgressLighten = progressValue
            PorterDuff.Mode.MULTIPLY -> mProgressMultiple = progressValue
            PorterDuff.Mode.OVERLAY -> mProgressOverlay = progressValue
            PorterDuff.Mode.SCREEN -> mProgressScreen = progressValue
            PorterDuff.Mode.SRC_OVER -> mProgressDefault = progressValue
            else -> {}
        }

    }

    fun getProgressByMode(mode: PorterDuff.Mode): Int {
        val progress = when (mode) {
            PorterDuff.Mode.ADD -> {
                mProgressAdd
            }
            PorterDuff.Mode.DARKEN -> {
                mProgressDarken
            }
            PorterDuff.Mode.LIGHTEN -> {
                mProgressLighten
            }
            PorterDuff.Mode.MULTIPLY -> {
                mProgressMultiple
            }
            PorterDuff.Mode.OVERLAY -> {
                mProgressOverlay
            }
            PorterDuff.Mode.SCREEN -> {
                mProgressScreen
            }
            PorterDuff.Mode.SRC_OVER -> {
                mProgressDefault
            }
            else -> 0
        }
        Log.d("CartoonConfigMode", "Progress = $progress"
                    + ", mode = $mode")
        return progress
    }


    /**
     * Returns a mode's starting value and leaves the stored values untouched, so a caller can use
     * it to reset a mode. The result is 100 for SRC_OVER and 0 for any other mode.
     */
    fun getProgressValueDefault(mode: PorterDuff.Mode): Int {
        val pro = when (mode) {
            PorterDuff.Mode.SRC_OVER -> {
                100
            }

            else -> {
                0
            }
        }
        Log.d("CartoonConfigMode", "Progress = $pro"
                + ", mode = $mode")
        return pro
    }


}
