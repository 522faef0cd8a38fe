/*
 * Callback interface with a single no-argument method for a continue event.
 */
package g3.module.backgroundchanger.reskin.travel.appinterface

interface OnContinueListener {
    fun onContinueListener()
}
