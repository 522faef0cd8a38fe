/*
 * Holds one sticker group parsed by Gson, with each property filled from the JSON key named in its
 * SerializedName annotation.
 */
package g3.crophoto.libsticker.data.entities

import com.google.gson.annotations.SerializedName

data class DataStickerDetail(
    @SerializedName("name_vi") val nameVi: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("folder") val folder: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("locked") val locked: Boolean,
    @SerializedName("totalImage") val totalImage: Int,
)
