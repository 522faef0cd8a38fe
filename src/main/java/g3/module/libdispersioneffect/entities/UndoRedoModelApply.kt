/*
 * Carries the same settings fields as UndoRedoModel, plus lists of BitmapDraw and BitmapChild
 * fragments that start empty rather than null.
 */
package g3.module.libdispersioneffect.entities

import java.util.ArrayList

class UndoRedoModelApply {
    var mNumber: Float? = null
    var mSize: Float? = null
    var mSpeed: Float? = null
    var mDirection = true
    var mX: Float? = null
    var mY: Float? = null
    var mImage: Int? = null
    var mListBitmapDrawSize: ArrayList<BitmapDraw> = arrayListOf()
    var mListBitmapChildSize: ArrayList<BitmapChild> = arrayListOf()
}
