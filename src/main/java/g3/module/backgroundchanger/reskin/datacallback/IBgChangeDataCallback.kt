/*
 * Five no-op default hooks; implementers override only the background modes they need.
 */
package g3.module.backgroundchanger.reskin.datacallback

interface IBgChangeDataCallback {
    fun onBlurActive() {}
    fun onColorActive() {}
    fun onEmojiActive() {}
    fun onBgEffectActive() {}
    fun onBgChangeActive() {}
}
