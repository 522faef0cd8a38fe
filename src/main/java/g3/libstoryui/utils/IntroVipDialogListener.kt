/*
 * Callback contract for the close, buy and price actions of the VIP intro dialog.
 */
package g3.libstoryui.utils

interface IntroVipDialogListener {
    fun onCloseClick()
    fun onBuyClick()
    fun onBeforePrice()
    fun onAfterPrice()
    fun onSaleChange()
}
