/*
 * Pairs an image path with a selection flag that defaults to false.
 */
package g3.module.colorsplash.model

class ListItemShapeModel(
    var mPath: String,
    var mSelectItemClick: Boolean = false
)
