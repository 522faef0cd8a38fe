package g3.module.backgroundchanger.reskin.callback

import g3.module.list.data.entities.BackgroundDataHorizontal

/**
 * Reports plain item clicks and title item clicks for a BackgroundDataHorizontal entry.
 */
interface IBgChangeChangeEvent {
    fun onItemListener(item: BackgroundDataHorizontal)
    fun onTitleItemListener(item: BackgroundDataHorizontal)
}
