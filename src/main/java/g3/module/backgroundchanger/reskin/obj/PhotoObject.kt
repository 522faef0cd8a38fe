/*
 * Serializable mutable photo record; every field starts empty or false until callers fill it.
 */
package g3.module.backgroundchanger.reskin.obj

import java.io.Serializable

class PhotoObject : Serializable{
    var id = ""
    var type = ""
    var cateType = ""
    var fromFolder = ""
    var isSelectedDelete = false
    var isFavourite = false
    var nameVi = ""
    var nameEn = ""
    var uriDownloaded = ""
}
