/*
 * Gson target for the portrait response, describing remote assets through link parts, root
 * folders, frame and icon counts, a start index, prefix and image format.
 */
package g3.module.libpotrait.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a missing key leaves a property null despite its non-null
 * type; start_index arrives as a String, not an Int.
 */
data class DataResponsePortrait(
        @SerializedName("start_link")
        val start_link: String,

        @SerializedName("center_link")
        val center_link: String,

        @SerializedName("end_link")
        val end_link: String,
        @SerializedName("root_folder")
        val root_folder: String,

        @SerializedName("total_frames")
        val total_frames: Int,

        @SerializedName("root_folder_frames")
        val root_folder_frames: String,

        @SerializedName("root_folder_icon")
        val root_folder_icon: String,

        @SerializedName("total_icon")
        val total_icon: Int,

        @SerializedName("start_index")
        val start_index: String,
        @SerializedName("prefix")
        val prefix: String,
        @SerializedName("format_image")
        val format_image: String
)
