/*
 * Wraps a single boolean flag in a data class compared by value.
 */
package g3.modulestory.data

data class StoryPermissionSetting(val boolean: Boolean)
