/*
 * Two category view types, both with negative integer values.
 */
package g3.module.backgroundchanger.reskin.base

enum class BGChangeCateViewType(val value: Int) {
    NORMAL_TYPE(-1), ADS_TYPE(-2)

}
