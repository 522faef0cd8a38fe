/*
 * Wraps a single Boolean value, compared and copied by value as a data class.
 */
package g3.module.pichmanwithhuawei.data.event

data class PermissionSetting(val boolean: Boolean) {
}
