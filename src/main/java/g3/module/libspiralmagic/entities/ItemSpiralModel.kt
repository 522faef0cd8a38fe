/*
 * Plain, unannotated holder for one item's front, back and center image URLs and its position
 * data.
 */
package g3.module.libspiralmagic.entities

class ItemSpiralModel(
    var posParent: Int,
    var urlImageFront: String,
    var urlImageBack: String,
    var urlImageCenter: String,
    var title: String,
    var index: Int,
    var size_free: Int,
    var nameFolder: String
)
