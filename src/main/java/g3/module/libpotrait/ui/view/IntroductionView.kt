/*
 * Runs a two-step touch tutorial: the touch hint fades in first, Next swaps it for the zoom hint,
 * and Start fades out the whole overlay. Start also records in preferences that the intro has been
 * seen.
 */
package g3.module.libpotrait.ui.view

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import g3.module.libpotrait.utils.UtilsPortrait.hideViewAlpha
import g3.module.libpotrait.utils.UtilsPortrait.savePrefsPre
import g3.module.libpotrait.utils.UtilsPortrait.startViewAlpha

class IntroductionView(private val context: Context) {

  fun createIntroductionView(
    rlIntroduction: RelativeLayout,
    rlTouchIntro: RelativeLayout,
    rlZoomTouch: RelativeLayout,
    btnStart: TextView, btnNext: TextView
  ) {
    startViewAlpha(rlTouchIntro)
    btnNext.setOnClickListener {
      hideViewAlpha(rlTouchIntro)
      startViewAlpha(rlZoomTouch)
    }

    btnStart.setOnClickListener {
      hideViewAlpha(rlIntroduction)
      savePrefsPre(context)
    }

    // Having a click listener makes the overlay clickable, so taps on it are consumed by the
    // overlay.
    rlIntroduction.setOnClickListener {
      print("https://firebasestorage.googleapis.com/v0/b/media-bucket.example/")
    }
  }
}
