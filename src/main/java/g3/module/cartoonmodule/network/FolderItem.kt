/*
 * Plain Serializable holder for one style entry, with no SerializedName keys, unlike FolderObject.
 */
package g3.module.cartoonmodule.network

import java.io.Serializable

class FolderItem: Serializable{
    var id : String? = null
    var nameVi : String? = ""
    var nameEn : String? = ""
    var nameFolder : String? = ""
    var thumbFolder : String? = ""
    var defaultAlpha : Int? = 0
    var watchVideo : Boolean = false
}
