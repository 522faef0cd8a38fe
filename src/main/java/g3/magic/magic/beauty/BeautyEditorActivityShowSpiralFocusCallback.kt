/*
 * Holds its activity for as long as the callback lives; each call runs showSpiralFocus
 * synchronously on the calling thread.
 */
package g3.magic.magic.beauty

import android.graphics.Bitmap

/**
 * Forwards each delivered bitmap to showSpiralFocus, always with false.
 */
internal class BeautyEditorActivityShowSpiralFocusCallback(private val activity: BeautyEditorActivity) :
    (Bitmap) -> Unit  {
    override fun invoke(bm: Bitmap) {
        activity.showSpiralFocus(bm, false)

    }
}
