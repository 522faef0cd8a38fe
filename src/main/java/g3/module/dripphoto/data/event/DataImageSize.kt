/*
 * Carries an image's width and height as one immutable value pair.
 */
package g3.module.dripphoto.data.event

data class DataImageSize(val with: Int , val height : Int)
