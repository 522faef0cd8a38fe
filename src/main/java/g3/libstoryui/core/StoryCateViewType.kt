/*
 * Maps two category row kinds to negative integer view type codes.
 */
package g3.libstoryui.core

enum class StoryCateViewType(val value: Int) {
    NORMAL_TYPE(-1),
    ADS_TYPE(-2);
}
