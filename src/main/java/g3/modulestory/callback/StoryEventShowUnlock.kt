/*
 * Immutable event pairing a display title with the KeyAds area it concerns.
 */
package g3.modulestory.callback

data class StoryEventShowUnlock (val title : String, val key: KeyAds)
