/*
 * A gallery path with a selection flag that defaults to false.
 */
package g3.module.home.model

class GalleryModel(var mPath: String, var mSelectItemClick:Boolean = false)
