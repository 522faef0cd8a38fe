/*
 * Event object holding an optional list of path strings, null until set.
 */
package g3.modulestory.callback

class StoryEventAds {
    var listPathString : ArrayList<String>? = null
}
