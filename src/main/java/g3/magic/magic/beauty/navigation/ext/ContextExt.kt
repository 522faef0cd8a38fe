/*
 * Converts dp to pixels by screen density, rounded to whole pixels.
 */
package g3.magic.magic.beauty.navigation.ext

import android.content.Context
import kotlin.math.roundToInt

fun Context.d2p(dp: Float): Float = (this.resources.displayMetrics.density * dp).roundToInt().toFloat()
