/*
 * Wraps a single boolean flag so it can be passed as an event value.
 */
package g3.module.dripphoto.data.event

data class PermissionSetting (val boolean: Boolean)
