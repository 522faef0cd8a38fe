/*
 * Gson model of one filter folder: names and descriptions, folder paths, index and count pairs for
 * files and previews, type strings, mode and color as raw strings, a default alpha, a free size
 * and an event name. Every JSON-mapped field is a nullable Int or String, so an absent key stays
 * null and numeric fields need a fallback before any arithmetic.
 */
package g3.module.g3libfilter.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ListFolderV3 : Serializable {
    @SerializedName(value = "name_vi")
    @Expose
    var nameVi: String? = null

    @SerializedName(value = "name_en")
    @Expose
    var nameEn: String? = null

    @SerializedName(value = "description_vi")
    @Expose
    var descriptionVi: String? = null

    @SerializedName(value = "description_en")
    @Expose
    var descriptionEn: String? = null

    @SerializedName(value = "name_folder")
    @Expose
    var nameFolder: String? = null

    @SerializedName(value = "thumb_folder")
    @Expose
    var thumbFolder: String? = null

    @SerializedName(value = "start_index")
    @Expose
    var startIndex: Int? = null

    @SerializedName(value = "start_preview_index")
    @Expose
    var startPreviewIndex: Int? = null

    @SerializedName(value = "total_file")
    @Expose
    var totalFile: Int? = null

    @SerializedName(value = "total_preview")
    @Expose
    var totalPreview: Int? = null

    @SerializedName(value = "type")
    @Expose
    var type: String? = null

    @SerializedName(value = "type_preview")
    @Expose
    var typePreview: String? = null

    /**
     * Kept as the raw JSON string, not a PorterDuff.Mode.
     */
    @SerializedName(value = "mode")
    @Expose
    var mode: String? = null

    @SerializedName(value = "color")
    @Expose
    var color: String? = null

    @SerializedName(value = "default_alpha")
    @Expose
    var defaultAlpha: Int? = null

    @SerializedName(value = "size_free")
    @Expose
    var sizeFree: Int? = null

    @SerializedName(value = "event_name")
    @Expose
    var eventName: String? = null

    var position: Int = 1
}
