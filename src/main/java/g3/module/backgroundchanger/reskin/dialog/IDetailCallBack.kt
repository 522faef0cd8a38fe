/*
 * Detail-screen listener with two required hooks: close and apply.
 */
package g3.module.backgroundchanger.reskin.dialog

interface IDetailCallBack {
    fun onClose()
    fun onApply()
}
