/*
 * Shared constants: a free-ads item index, a VIP flag, and two string keys.
 */
package g3.module.mirror.util

object MirrorConstant {


    const val INDEX_ITEM_FREE_ADS = 4
    const val IS_VIP = true
    const val MIRROR_CATE_ADS_SHAREF_WATCHED_MIRROR = "MIRROR_CATE_ADS_SHAREF_WATCHED_MIRROR"
    const val MIRROR_CATE_ADS_SHAREF_WATCHED_SHAPE = "MIRROR_CATE_ADS_SHAREF_WATCHED_SHAPE"
}
