/*
 * Immutable event carrying a single Boolean flag, exposed under the name boolean.
 */
package g3.modulestory.callback

data class StoryUnlockVideo (val boolean: Boolean)
