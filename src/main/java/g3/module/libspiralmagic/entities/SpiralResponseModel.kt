/*
 * Gson-mapped top-level response holding link parts, a root folder, a photo type, front and back
 * values and the folder list. Every property is a non-null Kotlin type, but Gson fills fields
 * reflectively, so a missing key can still leave a null behind.
 */
package g3.module.libspiralmagic.entities

import com.google.gson.annotations.SerializedName

class SpiralResponseModel(
    @SerializedName("start_link")
    var start_link: String,
    @SerializedName("center_link_frontend")
    var center_link_frontend: String,
    @SerializedName("center_link_backend")
    var center_link_backend: String,
    @SerializedName("center_link_thumb")
    var center_link_thumb: String,
    @SerializedName("end_link")
    var end_link: String,
    @SerializedName("root_folder")
    var root_folder: String,
    @SerializedName("type_photo")
    var type_photo: String,
    @SerializedName("frontend")
    var frontend: String,
    @SerializedName("backend")
    var backend: String,
    @SerializedName("list_folder")
    var list_folder: ArrayList<FolderSpiralModel>

){}
