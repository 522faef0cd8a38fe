/*
 * Mutable preset holding an optional bitmap, an opacity, a PorterDuff blend mode, a transform
 * matrix and a position.
 */
package g3.module.filtermodule.modle

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PorterDuff

class PresetModel(
    var bitmap: Bitmap?,
    var opacity: Int,
    var mMode: PorterDuff.Mode?,
    var mMatrix: Matrix?,
    var mPosition: Int
)
