/*
 * Receives style-tile taps and config-button taps, each with the position and original URL.
 */
package g3.module.cartoonmodule.adapter

interface OnHorizontalStyleItemListener {
    fun onConfigClick(position: Int, urlOrigin: String)
    fun onSelectStyle(position: Int, urlOrigin: String)
}
