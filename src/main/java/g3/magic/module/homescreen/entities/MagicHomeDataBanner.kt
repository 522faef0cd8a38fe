/*
 * Holds a growable list of bitmaps for a banner; entries may be null.
 */
package g3.magic.module.homescreen.entities

import android.graphics.Bitmap

class MagicHomeDataBanner(){

    var listBitmap = ArrayList<Bitmap?>()
}
