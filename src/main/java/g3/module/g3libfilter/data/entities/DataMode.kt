/*
 * Pairs a display title with a PorterDuff blend mode.
 */
package g3.module.g3libfilter.data.entities

import android.graphics.PorterDuff

data class DataMode(
    val titleMode: String,
    val mode: PorterDuff.Mode
)
