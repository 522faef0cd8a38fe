/*
 * Open class of style callbacks that do nothing by default, so a subclass overrides only the
 * changes it handles. Border, alignment and style updates pass a nullable MTTextData, while size,
 * font and color pass only the changed value.
 */
package g3.module.libstickermagic.appinterface

import android.graphics.Typeface

import g3.module.libstickermagic.texton.style.MTTextData

open class OnUpdateCustomStyle {
    open fun onChangeBorderColor(textData: MTTextData?) {}

    open fun onUpdateTextAlign(textData: MTTextData?) {}

    open fun onUpdateTextStyleData(textData: MTTextData?) {}

    open fun onChangeSize(size: Int) {}

    open fun onChangeFont(typeFace: Typeface) {}

    open fun onChangeTextColor(color: Int) {}

    open fun onHideFont() {}

    open fun onDownFont() {}
}
