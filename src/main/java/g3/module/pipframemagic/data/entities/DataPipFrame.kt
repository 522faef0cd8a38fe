/*
 * Gson model for the frame JSON, where each property is filled from the key in its SerializedName.
 * Expose only matters when Gson is set to require it. Every field is nullable and starts as null,
 * so a key missing from the response stays null.
 */
package g3.module.pipframemagic.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataPipFrame {
    @SerializedName("time_ads")
    @Expose
    var time_ads: Int? = null

    @SerializedName("root_folder_download")
    @Expose
    var rootFolderDownload: String? = null
    @SerializedName("center_link_zip")
    @Expose
    var centerLinkZip: String? = null

    @SerializedName("center_link_cover")
    @Expose
    var centerLinkCover: String? = null
    @SerializedName("start_link")
    @Expose
    var startLink: String? = null
    @SerializedName("listPhotoFrames")
    @Expose
    var listPhotoFrames: List<ListPipFrame>? = null

    @SerializedName("end_link")
    @Expose
    var endLink: String? = null
}
