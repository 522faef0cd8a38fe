/*
 * Builds a fixed list of named PorterDuff blend modes in a set order, with each index marked in
 * the code.
 */
package g3.module.creativeframemagic.data

import android.graphics.PorterDuff
import android.os.Build

import androidx.annotation.RequiresApi

import g3.module.creativeframemagic.data.entities.DataMode

import java.util.ArrayList

class ConfigMode {

    private val modes = ArrayList<DataMode>()

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun getListMode(): ArrayList<DataMode> {
        // The same list object is cleared and refilled on every call. A list returned by an
        // earlier call therefore changes too, and repeated calls never add duplicates.
        modes.clear()

        // 0
        modes.add(DataMode("Overlay", PorterDuff.Mode.OVERLAY))

        // 1
        modes.add(DataMode("Screen", PorterDuff.Mode.SCREEN))

        // 2
        modes.add(DataMode("Lighten", PorterDuff.Mode.LIGHTEN))

        // 3
        modes.add(DataMode("Add", PorterDuff.Mode.ADD))

        // 4
        modes.add(DataMode("Multiply", PorterDuff.Mode.MULTIPLY))

        // 5
        modes.add(DataMode("Darken", PorterDuff.Mode.DARKEN))

        return modes
    }
}
