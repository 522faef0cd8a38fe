/*
 * Top-level Gson model: three link strings, a root folder, one DripDetail and a BackgroundList.
 */
package g3.module.dripphoto.data.entities

import com.google.gson.annotations.SerializedName

data class DripResponse(
    @SerializedName("start_link")
    val start_link: String,
    @SerializedName("center_link")
    val center_link: String,
    @SerializedName("end_link")
    val end_link: String,
    @SerializedName("root_folder")
    val root_folder: String,
    @SerializedName("drip")
    val dripList: DripDetail,
    @SerializedName("background")
    val backgroundList: BackgroundList
)
