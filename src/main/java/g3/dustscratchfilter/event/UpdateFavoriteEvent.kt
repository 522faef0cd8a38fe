/*
 * Event signalling a favorites change, flagging whether no data remains.
 */
package g3.dustscratchfilter.event

data class UpdateFavoriteEvent(
    val isNoData: Boolean
)
