/*
 * Plain model for one frame item: image URL, parent position, index, free size and folder name.
 */
package g3.module.libframemagic.entities

/**
 * Only title is a read-only constructor property; the other values are mutable and set in init.
 */
class ItemFrameModel(posParent: Int, urlImage: String, val title: String, index: Int, size_free: Int, nameFolder: String) {
    var urlImage: String
    var posParent: Int
    var index: Int
    var nameFolder: String
    var size_free: Int

    init {
        this.urlImage = urlImage
        this.posParent = posParent
        this.index = index
        this.size_free = size_free
        this.nameFolder = nameFolder
    }
}
