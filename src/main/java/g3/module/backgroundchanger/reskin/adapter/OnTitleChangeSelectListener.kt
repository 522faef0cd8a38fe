/*
 * Callback for a tapped BackgroundDataHorizontal title and its row index.
 */
package g3.module.backgroundchanger.reskin.adapter

import g3.module.list.data.entities.BackgroundDataHorizontal

interface OnTitleChangeSelectListener {
    fun onSelectTitle(item: BackgroundDataHorizontal, position: Int)
}
