package g3.module.backgroundchanger.reskin.callback

import g3.dustscratchfilter.entities.DataSuccess

/**
 * Reports plain item clicks and title item clicks for a DataSuccess effect.
 */
interface IBgChangeEffectEvent {
    fun onItemListener(item: DataSuccess)
    fun onTitleItemListener(item: DataSuccess)
}
