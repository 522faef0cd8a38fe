/*
 * Text-input callbacks that all default to doing nothing; apply passes the entered text with its
 * line count and alignment.
 */
package g3.module.libstickermagic.appinterface

import g3.module.libstickermagic.texton.style.MTAlignText

interface OnTextFromInput {
    open fun onClose() {}

    open fun onApply(text: String, lineCount: Int, mAlignText: MTAlignText) {}

    open fun onAddText() {}

    open fun onShowViewInput() {}

    open fun onHideFont() {}

}
