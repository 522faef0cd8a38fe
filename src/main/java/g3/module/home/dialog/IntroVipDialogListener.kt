/*
 * The dialog calls only onBuyClick, onCloseClick and onPolicy.
 */
package g3.module.home.dialog

interface IntroVipDialogListener {
    fun onBuyClick()
    fun onCloseClick()
    fun onPolicy()
    fun onBeforePrice()
    fun onAfterPrice()
    fun onSaleChange()
}
