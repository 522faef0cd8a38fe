/*
 * Reports a tapped blend mode together with its row position in the mode list.
 */
package g3.magic.cartoonmagic.callback

import android.graphics.PorterDuff

interface IModeCartoonListener {
    fun onSelectMode(mode: PorterDuff.Mode, position: Int)
}
