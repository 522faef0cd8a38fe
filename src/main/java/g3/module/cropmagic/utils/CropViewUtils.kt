/*
 * The fade-in lasts 10 ms and shows the view as it starts. The fade-out lasts 300 ms and sets GONE
 * only when it stops, so the view keeps its space until then.
 */
package g3.module.cropmagic.utils

import android.view.View
import com.github.florent37.viewanimator.ViewAnimator

/**
 * Fades the crop screens' loading overlay in and out.
 */
class CropViewUtils {
    fun fadeInView(v: View) {
        ViewAnimator.animate(v).alpha(0f, 1f).duration(10).onStart { v.visibility = View.VISIBLE }.start()
    }

    fun fadeOutView(v: View) {
        ViewAnimator.animate(v).alpha(1f, 0f).duration(300).onStop { v.visibility = View.GONE }.start()
    }
}
