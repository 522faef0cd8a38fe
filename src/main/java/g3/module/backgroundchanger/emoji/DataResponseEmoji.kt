/*
 * Gson-mapped description of an emoji set: link parts, folder names, file type, counts, and
 * free-chance and ad-time settings that carry Kotlin defaults.
 */
package g3.module.backgroundchanger.emoji

import com.google.gson.annotations.SerializedName

/**
 * Gson fills total_icon from the JSON key start_index, because each SerializedName annotation
 * fixes the key independently of the property name.
 */
data class DataResponseEmoji(
    @SerializedName("start_link")
    val start_link: String,
    @SerializedName("center_link")
    val center_link: String,
    @SerializedName("end_link")
    val end_link: String,
    @SerializedName("root_folder")
    val root_folder: String,
    @SerializedName("icon_folder")
    val icon_folder: String,
    @SerializedName("type_file")
    val type_file: String,
    @SerializedName("start_index")
    val total_icon: Int,
    @SerializedName("total_emoji")
    val total_emoji: Int,
    @SerializedName("percent_random_free")
    val percent_random_free: Int = 10,
    @SerializedName("time_ads")
    val time_ads: Int = 60

)
