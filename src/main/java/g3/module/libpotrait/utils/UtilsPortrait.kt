package g3.module.libpotrait.utils

import android.content.Context
import android.os.Handler
import android.view.View
import com.github.florent37.viewanimator.ViewAnimator
import java.util.Random

/**
 * Provides shared helpers for random integers, 300 ms fade animations and the preference flag that
 * marks the intro as done.
 */
object UtilsPortrait {

  fun getRandomNumber(min: Int, max: Int): Int {
    // Both ends are included: (2, 5) gives nextInt(4), which is 0..3, so the result is 2..5. If
    // max < min, the bound is not positive and nextInt throws.
    return (min + Random().nextInt((max - min) + 1))
  }

  fun startViewAlpha(view: View) {
    view.visibility = View.VISIBLE
    ViewAnimator.animate(view)
        .alpha(0f, 1f)
        .duration(300)
        .start()
  }

  fun hideViewAlpha(view: View) {
    ViewAnimator.animate(view)
        .alpha(1f, 0f)
        .duration(300)
        .start()
    // The view becomes GONE at 400 ms, after the 300 ms fade, so its space collapses only once it
    // is invisible.
    Handler().postDelayed({
      view.visibility = View.GONE
    }, 400)
  }

  fun savePrefsPre(context: Context) {
    val prefs = context.getSharedPreferences(ConstantPortrait.FOLDER_INTRO_TOUCH, 0)
    val editor = prefs.edit()
    editor.putBoolean(ConstantPortrait.FOLDER_INTRO_TOUCH, true)
    editor.apply()
  }

  fun isStart(context: Context): Boolean {
    val prefs = context.getSharedPreferences(ConstantPortrait.FOLDER_INTRO_TOUCH, 0)
    // Returns false until savePrefsPre has run.
    return prefs.getBoolean(ConstantPortrait.FOLDER_INTRO_TOUCH, false)
  }
}
