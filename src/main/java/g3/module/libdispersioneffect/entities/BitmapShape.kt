/*
 * Pairs a shape bitmap with its position index pos.
 */
package g3.module.libdispersioneffect.entities

import android.graphics.Bitmap

class BitmapShape(val pos: Int, val bitmapShape1: Bitmap)
