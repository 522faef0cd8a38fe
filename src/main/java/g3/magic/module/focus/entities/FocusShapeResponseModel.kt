/*
 * Holds the parsed JSON shape description that readDataShape expands into links: a link prefix, a
 * folder, an inclusive index range and a file extension.
 */
package g3.magic.module.focus.entities

import com.google.gson.annotations.SerializedName

class FocusShapeResponseModel(
    @SerializedName("start_link")
    val start_link: String,
    @SerializedName("root_folder")
    val root_folder: String,
    @SerializedName("total")
    val total: Int,
    @SerializedName("start_index")
    val start_index: Int,
    @SerializedName("format")
    val format: String
)
