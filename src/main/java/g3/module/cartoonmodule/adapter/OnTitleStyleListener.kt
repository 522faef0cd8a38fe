package g3.module.cartoonmodule.adapter

/**
 * positionInStyle is 0 when no folder-to-style mapping has been set.
 */
interface OnTitleStyleListener {
    // position in list title style, position in list adater
    fun onSelectTitle(position: Int, positionInStyle: Int)
}
