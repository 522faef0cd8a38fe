/*
 * Wraps a single Boolean in a data class, so equality compares that value.
 */
package g3.modulefastdoubleexposure.event

data class FDEPermissionSetting(
    val boolean: Boolean
)
