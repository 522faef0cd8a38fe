/*
 * Callbacks for a bottom text-editing bar: close, confirm, and a request to show the VIP dialog.
 */
package g3.module.libstickermagic.appinterface

interface OnListenerBottomCustomText {
    fun onClickClose()
    fun onClickTick()
    fun onShowDialogVip()
}
