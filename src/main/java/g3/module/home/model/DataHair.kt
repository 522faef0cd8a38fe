/*
 * Pairs a bitmap with an integer position; only the bitmap is reassignable.
 */
package g3.module.home.model

import android.graphics.Bitmap

data class DataHair(
    var bitmap: Bitmap,
    val position: Int
)
