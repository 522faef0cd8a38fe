/*
 * Gson model of shape data; missing keys can leave these non-null fields null.
 */
package g3.module.g3libfilter.data.entities

import com.google.gson.annotations.SerializedName

data class DataShapeFilter(
    @SerializedName("start_link")
    val startLink: String,
    @SerializedName("total")
    val total: Int,
    @SerializedName("root_folder")
    val root_folder: String
)
