/*
 * Two category list view types, each mapped to a negative integer code.
 */
package g3.dustscratchfilter.core

enum class MsdfCateViewType(val value: Int) {
    NORMAL_TYPE(-1),
    ADS_TYPE(-2)
}
