/*
 * Models the top-level sticker JSON that Gson reads: URL parts, a root folder, a prefix string,
 * and the listStickers array as DataStickerDetail entries.
 */
package g3.crophoto.libsticker.data.entities

import com.google.gson.annotations.SerializedName

data class DataStickerResponse(
    @SerializedName("start_url") val start_url: String,
    @SerializedName("center_url") val center_url: String,
    @SerializedName("end_url") val end_url: String,
    @SerializedName("root_folder") val root_folder: String,
    @SerializedName("prefix_") val prefix_: String,
    @SerializedName("listStickers") val dataList: ArrayList<DataStickerDetail>,
)
