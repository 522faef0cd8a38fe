/*
 * Holds a whole JSON response: start, center and end link parts with a root folder, a parallel set
 * for travel, and a maximum travel index that defaults to -1. The list_folder array is read into
 * DataDetailHorizontal entries.
 */
package g3.module.list.data.entities

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DataResponseHorizontal(

    @SerializedName(value = "start_link")
    val start_link: String,

    @SerializedName(value = "center_link")
    val center_link: String,

    @SerializedName(value = "end_link")
    val end_link: String,

    @SerializedName(value = "root_folder")
    val root_folder: String,

    @SerializedName(value = "start_link_travel")
    val start_link_travel: String,

    @SerializedName(value = "center_link_travel")
    val center_link_travel: String,

    @SerializedName(value = "end_link_travel")
    val end_link_travel: String,

    @SerializedName(value = "root_folder_travel")
    val root_folder_travel: String,

    @SerializedName(value = "max_index_travel")
    val max_index_travel: Int = -1,

    @SerializedName(value = "list_folder")
    val dataList: ArrayList<DataDetailHorizontal>,

    )
