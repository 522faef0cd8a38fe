/*
 * Keys naming four feature areas, used by the unlock and play-video events.
 */
package g3.modulestory.callback

enum class KeyAds {
    KEY_FILTER, KEY_STORY, KEY_STICKER, KEY_TEXT
}
