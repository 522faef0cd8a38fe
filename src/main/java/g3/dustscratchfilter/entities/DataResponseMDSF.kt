/*
 * Top-level JSON response: four link strings, a root folder, a photo type and the folder entries,
 * all mapped by Gson.
 */
package g3.dustscratchfilter.entities

import com.google.gson.annotations.SerializedName

/**
 * The JSON key list_folder fills dataList. Unlike the entries it holds, this class is not
 * Serializable.
 */
data class DataResponseMDSF(
    @SerializedName("start_link")
    val start_link: String,
    @SerializedName("center_link")
    val center_link: String,
    @SerializedName("center_link_thumb")
    val center_link_thumb: String,
    @SerializedName("end_link")
    val end_link: String,
    @SerializedName("root_folder")
    val root_folder: String,
    @SerializedName("type_photo")
    val type_photo: String,
    @SerializedName("list_folder")
    val dataList: ArrayList<DataFilterFolderMDSF>)
