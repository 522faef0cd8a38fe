/*
 * Holds a mutable list of image entries under one wrapper object.
 */
package g3.module.colorsplash.model

class HawkModel(
    var mListImage: ArrayList<ListItemShapeModel>
)
