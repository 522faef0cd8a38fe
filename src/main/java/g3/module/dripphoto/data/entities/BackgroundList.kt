/*
 * Gson model holding two names, a folder name and a list of DripDetail entries.
 */
package g3.module.dripphoto.data.entities

import com.google.gson.annotations.SerializedName

data class BackgroundList(
    @SerializedName("name_vi")
    val name_vi: String,
    @SerializedName("name_en")
    val name_en: String,
    @SerializedName("name_folder")
    val name_folder: String,
    @SerializedName("list_folder_background")
    val backgroundIcon: ArrayList<DripDetail>
)
