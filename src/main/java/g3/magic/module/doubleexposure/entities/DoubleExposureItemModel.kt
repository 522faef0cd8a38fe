/*
 * A mutable item record without @SerializedName, so Gson would use property names as keys.
 */
package g3.magic.module.doubleexposure.entities

class DoubleExposureItemModel(
    var startRadius :Boolean,
    var endRadius   :Boolean,
    var linkThumb   :String,
    var linkImage   :String,
    var positionFolderParent:Int,
    var title       :String,
    var index       :Int,
    var size_free   :Int
)
