/*
 * Adds a back-press check for the stand-alone text tool on top of CustomTextLayoutTextOn, finding
 * the panels by id in the layout that class inflates.
 */
package g3.module.libstickermagic.texton

import android.content.Context
import android.util.AttributeSet

/**
 * The text tool when it is the editor's only tool: a back press closes the input, the quotes or
 * the fonts if one shows (onlyTextCheckViewVisible is then true), else leaves the tool.
 */
class CustomTextLayoutOnlyTextOn(context: Context, attrs: AttributeSet) : CustomTextLayoutTextOn(context, attrs) {

    fun onlyTextCheckViewVisible(): Boolean {
        val input = findViewById<CustomTextLayoutInput>(g3.module.libstickermagic.R.id.toCustomTextLayoutInput)
        val quote = findViewById<CustomTextLayoutQuote>(g3.module.libstickermagic.R.id.toCustomTextLayoutQuote)
        val editText = findViewById<CustomTextLayoutEditText>(g3.module.libstickermagic.R.id.toCustomTextLayoutEditText)
        // Closes only one panel per call, quotes before the input and the style panel's font list
        // last; a true result means a panel was closed and the back press is used up.
        when {
            quote.checkViewVisible() -> quote.hideViewQuote()
            input.checkViewVisible() -> input.hideViewInput()
            editText.checkFontVisible() -> editText.hideViewFont()
            else -> return false
        }
        return true
    }
}
