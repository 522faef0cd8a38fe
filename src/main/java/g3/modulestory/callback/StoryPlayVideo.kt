/*
 * Immutable event naming which KeyAds area a video play refers to.
 */
package g3.modulestory.callback

data class StoryPlayVideo (val key : KeyAds)
