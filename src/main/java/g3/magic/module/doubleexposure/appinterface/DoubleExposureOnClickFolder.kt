/*
 * Callback contract for folder clicks and scroll position reports.
 */
package g3.magic.module.doubleexposure.appinterface

interface DoubleExposureOnClickFolder {
    fun onClickFolder(position:Int, item: String?)
    fun scrollPosition(position:Int)
}
