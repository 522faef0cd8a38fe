/*
 * Marker event with no data, so its type alone carries the meaning.
 */
package g3.modulestory.callback

class StoryShowAdsFull ()
