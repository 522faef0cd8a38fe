/*
 * Callback for a tapped BgChangeColorModel title and its row index.
 */
package g3.module.backgroundchanger.reskin.adapter

import g3.module.backgroundchanger.reskin.model.BgChangeColorModel

interface OnTitleColorSelectListener {
    fun onSelectTitle(item: BgChangeColorModel, position: Int)
}
