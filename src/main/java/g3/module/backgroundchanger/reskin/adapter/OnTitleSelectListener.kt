/*
 * Callback for a tapped DataSuccess title and its row index.
 */
package g3.module.backgroundchanger.reskin.adapter

import g3.dustscratchfilter.entities.DataSuccess

interface OnTitleSelectListener {
    fun onSelectTitle(item: DataSuccess, position: Int)
}
