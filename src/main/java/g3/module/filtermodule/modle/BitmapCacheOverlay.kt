/*
 * Pairs a mutable position with a mutable list of bitmaps.
 */
package g3.module.filtermodule.modle

import android.graphics.Bitmap

import java.util.ArrayList

class BitmapCacheOverlay(var mPosition: Int, var mListBitmap: ArrayList<Bitmap>)
