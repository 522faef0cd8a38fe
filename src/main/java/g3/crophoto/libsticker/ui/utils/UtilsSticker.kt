/*
 * Fades a view in or out over 300 ms with ViewAnimator; the fade-out sets the view to GONE only
 * after 400 ms, so the 300 ms animation can finish before the view is hidden.
 */
package g3.crophoto.libsticker.ui.utils

import android.os.Handler
import android.view.View
import com.github.florent37.viewanimator.ViewAnimator

object UtilsSticker {
    @JvmStatic
    fun startViewAlpha(view: View) {
        view.visibility = View.VISIBLE
        ViewAnimator
            .animate(view)
            .alpha(0F, 1F)
            .duration(300)
            .start()
    }

    @JvmStatic
    fun hideViewAlpha(view: View) {
        ViewAnimator
            .animate(view)
            .alpha(1F, 0F)
            .duration(300)
            .start()
        Handler().postDelayed({
            view.visibility = View.GONE
        }, 400)
    }
}
