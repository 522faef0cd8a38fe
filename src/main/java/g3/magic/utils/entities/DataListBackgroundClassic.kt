/*
 * Gson model of the remote background JSON: a start link, an item count, folder names, a prefix
 * and a format.
 */
package g3.magic.utils.entities

import com.google.gson.annotations.SerializedName

data class DataListBackgroundClassic(
    @SerializedName("start_link") val startLink: String,
    @SerializedName("total") val total: Int,
    @SerializedName("root_folder") val root_folder: String,
    @SerializedName("folder_thumb") val folder_thumb: String,
    @SerializedName("prefix") val prefix: String,
    @SerializedName("format") val format: String
)
