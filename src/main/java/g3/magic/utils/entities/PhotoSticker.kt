/*
 * Declares a Sticker subtype from the flying sticker library. It overrides that library's members
 * for drawing onto a Canvas, reporting width and height, setting alpha, and getting or setting a
 * Drawable.
 */
package g3.magic.utils.entities

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import com.xiaopo.flying.sticker.Sticker

class PhotoSticker : Sticker()  {
    override fun setAlpha(alpha: Int): Sticker {
        TODO("Not yet implemented")
    }

    override fun getHeight(): Int {
        TODO("Not yet implemented")
    }

    override fun draw(canvas: Canvas) {
        TODO("Not yet implemented")
    }

    override fun getDrawable(): Drawable {
        TODO("Not yet implemented")
    }

    override fun setDrawable(drawable: Drawable): Sticker {
        TODO("Not yet implemented")
    }

    override fun getWidth(): Int {
        TODO("Not yet implemented")
    }

}
