/*
 * Supplies six blend modes, each a display label paired with its PorterDuff.Mode, in the order
 * listed.
 */
package g3.module.g3libfilter.data.config

import android.graphics.PorterDuff

import g3.module.g3libfilter.data.entities.DataMode

class ConfigMode {
    private var listMode = ArrayList<DataMode>()

    /**
     * Clears and refills the same list on each call and returns that shared instance.
     */
    fun getListMode(): ArrayList<DataMode> {
        listMode.clear()
        listMode.add(DataMode("Overlay", PorterDuff.Mode.OVERLAY))
        listMode.add(DataMode("Screen", PorterDuff.Mode.SCREEN))
        listMode.add(DataMode("Lighten", PorterDuff.Mode.LIGHTEN))
        listMode.add(DataMode("Add", PorterDuff.Mode.ADD))
        listMode.add(DataMode("Multiply", PorterDuff.Mode.MULTIPLY))
        listMode.add(DataMode("Darken", PorterDuff.Mode.DARKEN))

        return listMode
    }
}
