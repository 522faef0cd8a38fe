/*
 * Single callback that passes the chosen quote text to a listener.
 */
package g3.module.libstickermagic.appinterface

interface OnChooseQuote {
    fun onChoose(quote: String)
}
