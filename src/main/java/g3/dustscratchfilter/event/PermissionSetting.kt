/*
 * Event payload carrying one Boolean flag for a permission setting.
 */
package g3.dustscratchfilter.event

data class PermissionSetting(
    val boolean: Boolean
)
