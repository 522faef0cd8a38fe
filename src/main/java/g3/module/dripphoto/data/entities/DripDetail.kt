/*
 * Gson model that maps four snake_case JSON keys onto two names, a folder name and a file count.
 */
package g3.module.dripphoto.data.entities

import com.google.gson.annotations.SerializedName

data class DripDetail(
    @SerializedName("name_vi")
    val name_vi: String,
    @SerializedName("name_en")
    val name_en: String,
    @SerializedName("name_folder")
    val name_folder: String,
    @SerializedName("total_file")
    val total_file: Int
)
