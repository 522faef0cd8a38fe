/*
 * Shared constants for the background changer screen and one small animation helper. Bottom-bar
 * tab indices run from 0 to 4, and FOOT_BAR_COUNT is 5, one per index. The FRM_ strings give one
 * text key per tab.
 */
package g3.module.backgroundchanger.reskin.const_

import android.view.View

open class BGChangeConfig {
    companion object {
        const val BOTTOM_BAR_BG_EFFECT = 0
        const val BOTTOM_BAR_BG_BLUR = 1
        const val BOTTOM_BAR_BG_CHANGE = 2
        const val BOTTOM_BAR_BG_EMOJI = 3
        const val BOTTOM_BAR_BG_COLOR = 4

        const val FOOT_BAR_COUNT = 5

        const val FRM_BG_EFFECT = "FRM_BG_EFFECT"
        const val FRM_BG_BLUR = "FRM_BG_BLUR"
        const val FRM_BG_CHANGE = "FRM_BG_CHANGE"
        const val FRM_BG_EMOJI = "FRM_BG_EMOJI"
        const val FRM_BG_COLOR = "FRM_BG_COLOR"

        const val PREMIUM = "PREMIUM"
        const val VIDEO = "VIDEO"


        /**
         * Snaps the view to scaleFrom, then animates both axes back to 1 over 200 ms; for example,
         * 0.8 grows back to full size.
         */
        fun scaleAnimation(view: View, scaleFrom: Float) {
            view.scaleX = scaleFrom
            view.scaleY = scaleFrom
            view.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }
}
