package g3.module.backgroundchanger.reskin.callback

import g3.module.backgroundchanger.reskin.model.BgChangeColorModel

/**
 * Reports plain item clicks and title item clicks for a colour model entry.
 */
interface IBgChangeColorEvent {
    fun onItemListener(item: BgChangeColorModel)
    fun onTitleItemListener(item: BgChangeColorModel)
}
