/*
 * Callback contract stored statically by DetailFrameMagicActivity and shared by all its instances.
 */
package g3.module.creativeframemagic.ui.activity

import g3.module.creativeframemagic.data.entities.creativeframe.ListPhotoFrameMagic

interface OnHomeHdPhotoListener {
    fun showDialogUnlock()
    fun onCreativeFrameClick(link: String, cate: ListPhotoFrameMagic, itemPosition: Int)
}
