/*
 * Gson model of the brush list response: three link strings, a root folder and the list_folder
 * entries, each parsed as BrushDetail.
 */
package g3.module.brush.data.entities

import com.google.gson.annotations.SerializedName

data class BrushResponse(

    @SerializedName("start_link")
    val start_link : String,

    @SerializedName("center_link")
    val center_link : String,

    @SerializedName("end_link")
    val end_link : String,

    @SerializedName("root_folder")
    val root_folder : String,

    @SerializedName("list_folder")
    val brushList : ArrayList<BrushDetail>

)
