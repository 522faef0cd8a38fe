/*
 * The top-level preset response parsed by Gson holds shared link strings, a root folder, a photo
 * type and the folder list.
 */
package g3.module.filtermodule.respone

import com.google.gson.annotations.SerializedName

/**
 * Only the annotation ties dataList to the JSON key list_folder.
 */
data class DataPresetResponse(
    @SerializedName("start_link")
    val start_link:String,
    @SerializedName("center_link")
    val center_link:String,
    @SerializedName("center_link_thumb")
    val center_link_thumb:String,
    @SerializedName("end_link")
    val end_link:String,
    @SerializedName("root_folder")
    val root_folder:String,
    @SerializedName("type_photo")
    val type_photo:String,
    @SerializedName("list_folder")
    val dataList:ArrayList<DataPresetFolder>
)
