/*
 * Gson model of a filter configuration: folder names, link pieces, a category list, folder entries
 * and an ads timing value. Every field is nullable and starts as null, so any key missing from the
 * JSON stays null and callers must check it before use.
 */
package g3.module.g3libfilter.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DataFilterEdit : Serializable {
    @SerializedName(value = "root_folder")
    @Expose
    var rootFolder: String? = null

    @SerializedName(value = "zip_folder")
    @Expose
    var zipFolder: String? = null

    @SerializedName(value = "thumb_folder")
    @Expose
    var thumbFolder: String? = null

    @SerializedName(value = "type_photo")
    @Expose
    var typePhoto: String? = null

    @SerializedName(value = "start_link")
    @Expose
    var startLink: String? = null

    @SerializedName(value = "start_link_preview")
    @Expose
    var startLinkPreview: String? = null

    @SerializedName(value = "end_link")
    @Expose
    var endLink: String? = null

    @SerializedName(value = "center_link_thumb")
    @Expose
    var centerLinkThumb: String? = null

    @SerializedName(value = "center_link_zip")
    @Expose
    var centerLinkZip: String? = null

    @SerializedName(value = "list_cate")
    @Expose
    var listCate: List<ListCate>? = null

    @SerializedName(value = "list_folder")
    @Expose
    var listFolder: List<ListFolderV3>? = null

    @SerializedName(value = "time_ads")
    @Expose
    var timeAds: Int? = null
}
