/*
 * Gson model of one brush folder entry: the name_vi and name_en names, the folder name, the icon,
 * the color flag and the total_file count.
 */
package g3.module.brush.data.entities

import com.google.gson.annotations.SerializedName

data class BrushDetail(

    @SerializedName("name_vi")
    val nameVi : String,

    @SerializedName("name_en")
    val nameEn : String,

    @SerializedName("name_folder")
    val nameFolder : String,

    @SerializedName("icon")
    val icon : String,

    @SerializedName("color")
    val color : Boolean,

    @SerializedName("total_file")
    val total : Int

)
