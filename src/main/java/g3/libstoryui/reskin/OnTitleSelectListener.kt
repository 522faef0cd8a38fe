/*
 * Callback that receives the selected title's PhotoObject and its position.
 */
package g3.libstoryui.reskin

import g3.libstoryui.network.PhotoObject

interface OnTitleSelectListener {
    fun onSelectTitle(item: PhotoObject, position: Int)
}
