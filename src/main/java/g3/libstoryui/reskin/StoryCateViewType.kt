/*
 * View-type codes for adapter rows. In the adapter, ADS_TYPE (-2) selects StoryAdsViewHolder.
 */
package g3.libstoryui.reskin

enum class StoryCateViewType(val value: Int) {
    NORMAL_TYPE(-1),
    ADS_TYPE(-2)
}
