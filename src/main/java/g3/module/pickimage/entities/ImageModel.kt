/*
 * Image entry with a path and a name; idFolder defaults to 0.
 */
package g3.module.pickimage.entities

class ImageModel(val idFolder: Int = 0,
                 var path: String,
                 var name: String)
