/*
 * Callback pair signalling that an adjustment starts changing and then changes.
 */
package g3.module.filtermodule.appinterface

interface OnChangeAdjustment {
    fun onStartChanged()
    fun onChanged()
}
