/*
 * Pairs a display title with a BlendMode, an Android class available from API 29.
 */
package g3.module.g3libfilter.data.entities

import android.graphics.BlendMode

data class DataModeBlend(
    val titleMode: String,
    val mode: BlendMode
)
