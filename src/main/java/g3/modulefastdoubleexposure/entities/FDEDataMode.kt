/*
 * Pairs a name with a PorterDuff blend mode and a Boolean apply flag.
 */
package g3.modulefastdoubleexposure.entities

import android.graphics.PorterDuff

data class FDEDataMode(
    val nameMode: String,
    val typeMode: PorterDuff.Mode,
    val isApplyMode: Boolean
)
