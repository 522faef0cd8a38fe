/*
 * Pairs a title string with a PorterDuff blending mode; as a data class, equality compares both
 * fields.
 */
package g3.magic.sky.module.entities

import android.graphics.PorterDuff

data class MGSDataMode(val titleMode : String, val mode: PorterDuff.Mode)
