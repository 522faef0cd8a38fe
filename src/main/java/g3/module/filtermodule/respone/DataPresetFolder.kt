/*
 * Describes one preset folder parsed from JSON by Gson.
 */
package g3.module.filtermodule.respone

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the key in its SerializedName annotation, so changing that string
 * stops Gson from filling the field.
 */
data class DataPresetFolder(
    @SerializedName("name_vi")
    val name_vi: String,
    @SerializedName("name_en")
    val name_en: String,
    @SerializedName("name_folder")
    val name_folder: String,
    @SerializedName("thumb_folder")
    val thumb_folder: String,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("total_file")
    val total_file: Int,
    @SerializedName("default_alpha")
    val default_alpha: Int,
    @SerializedName("watch_video")
    val watch_video: Boolean,
)
