/*
 * Gson fills these nullable fields by their SerializedName keys, so Kotlin names such as nameVi
 * need not match the JSON; Expose matters only to a Gson built to skip fields that lack it.
 */
package g3.module.pipframemagic.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One folder of the PIP catalogue: frames 1..totalImage, thumbnails under cover, the first
 * size_free of them free. Fields stay null when the JSON omits them.
 */
class ListPipFrame {
    @SerializedName("folder")
    @Expose
    var folder: String? = null

    @SerializedName("cover")
    @Expose
    var cover: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("name_vi")
    @Expose
    var nameVi: String? = null

    @SerializedName("totalImage")
    @Expose
    var totalImage: Int? = null

    @SerializedName("size_free")
    @Expose
    var size_free: Int? = null
}
