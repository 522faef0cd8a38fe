/*
 * Gson model for one template within a category. Fields without SerializedName are matched by
 * their own names. setFullUrl overwrites id and fullUrl with each template's position and built
 * image address.
 */
package g3.libstoryui.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DataPhotoObject : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("category")

    var category: String = ""

    @SerializedName("previewImage")
    var previewImage: String = ""

    @SerializedName("thumbnailImage")
    var thumbnailImage: String = ""

    @SerializedName("folderName")
    var folderName: String = ""

    @SerializedName("listLayer")
    var listLayer: List<LayerObject>? = null

    var fullUrl: String? = ""

    var isFavourite = false
    var colorType: String = ""
    var type: Int = 0
    var typeData: TypeData? = TypeData.TYPE_ITEM
}
