/*
 * Receives the blend mode and row index of a tapped mode row.
 */
package g3.module.cartoonmodule.adapter

import android.graphics.PorterDuff

interface OnModeStyleListener {
    fun onSelectMode(mode: PorterDuff.Mode, position: Int)
}
