/*
 * Holds one folder entry parsed from JSON by Gson, each property bound to its snake_case key.
 * Being Serializable, it can travel through Java serialization.
 */
package g3.dustscratchfilter.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The last three properties have defaults; the other seven must be supplied when constructing one
 * directly.
 */
data class DataFilterFolderMDSF (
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
    val watch_video: Boolean = false,
    @SerializedName("percent_random_free")
    val percent_random_free: Int = 0,
    @SerializedName("timeAds")
    val timeAds: Int = 0
):Serializable
