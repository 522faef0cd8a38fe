/*
 * Pairs a display title with the PorterDuff blend mode it selects.
 */
package g3.module.creativeframemagic.data.entities

import android.graphics.PorterDuff
import android.os.Build

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.KITKAT)
data class DataMode(
    val titleMode: String,
    val mode: PorterDuff.Mode
)
