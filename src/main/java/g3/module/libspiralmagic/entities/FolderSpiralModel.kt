/*
 * Gson-mapped record for one element of SpiralResponseModel's list_folder, with each property
 * bound to the JSON key of the same name.
 */
package g3.module.libspiralmagic.entities

import com.google.gson.annotations.SerializedName

class FolderSpiralModel(
    @SerializedName("name_vi")
    var name_vi: String,
    @SerializedName("name_en")
    var name_en: String,
    @SerializedName("name_folder")
    var name_folder: String,
    @SerializedName("thumb_folder")
    var thumb_folder: String,
    @SerializedName("image_folder")
    var image_folder: String,
    @SerializedName("total_file")
    var total_file: Int,
    @SerializedName("size_free")
    var size_free: Int
){}
