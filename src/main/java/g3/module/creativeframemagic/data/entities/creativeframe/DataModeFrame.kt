/*
 * Pairs an indexed bitmap with an optional PorterDuff mode. The bitmap can be replaced, while the
 * index and mode stay fixed.
 */
package g3.module.creativeframemagic.data.entities.creativeframe

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Build

import androidx.annotation.RequiresApi

data class DataModeFrame @RequiresApi(Build.VERSION_CODES.LOLLIPOP) constructor(
    val index: Int,
    var bitmap: Bitmap,
    val mode: PorterDuff.Mode?
)
