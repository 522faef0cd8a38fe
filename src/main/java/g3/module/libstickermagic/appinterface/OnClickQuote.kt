/*
 * Click callback for a quote control that carries no data.
 */
package g3.module.libstickermagic.appinterface

interface OnClickQuote {
    fun onClick()
}
