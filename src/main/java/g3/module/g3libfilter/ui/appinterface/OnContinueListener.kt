/*
 * Callback with no arguments, signalling that a step may go on.
 */
package g3.module.g3libfilter.ui.appinterface

interface OnContinueListener {
    fun onContinueListener()
}
