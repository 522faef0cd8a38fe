/*
 * Overlay item mapped by Gson from JSON keys, plus mutable fields set or read by other code. The
 * last five fields carry no @SerializedName, so Gson matches them by their own field names.
 */
package g3.module.filtermodule.modle

import com.google.gson.annotations.SerializedName

/**
 * start_index and end_index are strings, while total_frames is an Int.
 */
class ItemListOverlayModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("folder")
    val folder: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("download")
    val download: String,
    @SerializedName("start_index")
    val start_index: String,
    @SerializedName("end_index")
    val end_index: String,
    @SerializedName("total_frames")
    val total_frames: Int,
    @SerializedName("type")
    val type: String,
    var startRadius: Boolean,
    var endRadius: Boolean,
    var linkCoverFull: String,
    var linkDownloadFull: String,
    var positionParent: Int
)
