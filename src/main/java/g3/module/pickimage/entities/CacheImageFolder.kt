/*
 * Groups a folder name, an integer position and its MyImageModel list.
 */
package g3.module.pickimage.entities

class CacheImageFolder(var mNameFolder: String,
                       var pos: Int,
                       var mListImageCache: ArrayList<MyImageModel>
)
