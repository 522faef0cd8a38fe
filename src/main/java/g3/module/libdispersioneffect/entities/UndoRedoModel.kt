/*
 * Holds nullable effect settings, each null until assigned, with mDirection defaulting to true.
 */
package g3.module.libdispersioneffect.entities

class UndoRedoModel {
    var mNumber: Float? = null
    var mSize: Float? = null
    var mSpeed: Float? = null
    var mDirection = true
    var mX: Float? = null
    var mY: Float? = null
    var mImage: Int? = null
}
