/*
 * Immutable event carrying one removeVideo flag; equality compares only that flag.
 */
package g3.modulestory.callback

data class StoryVip (val removeVideo : Boolean)
