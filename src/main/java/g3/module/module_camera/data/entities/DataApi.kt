/*
 * Holds the Gson models for the JSON response. Example holds a list of ListCate, each ListCate
 * holds ListItem entries, and each ListItem holds Datum records. Every field is nullable and
 * starts as null, so a key missing from the JSON leaves its field null. The default Gson used by
 * GsonConverterFactory.create() ignores @Expose.
 */
package g3.module.module_camera.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataApi {

    /**
     * Holds one drawing record: mask point and size, a bitmap link, line settings, draw points and
     * a face ratio, with the last two kept as raw strings.
     */
    class Datum {
        @SerializedName("point_mask")
        @Expose
        var pointMask: Int? = null

        @SerializedName("link_bitmap")
        @Expose
        var linkBitmap: String? = null

        /**
         * Gson parses this nested JSON object into a Line; if the key is absent, the field stays
         * null.
         */
        @SerializedName("line")
        @Expose
        var line: Line? = null

        @SerializedName("size_mask")
        @Expose
        var sizeMask: SizeMask? = null

        @SerializedName("point_draw")
        @Expose
        var pointDraw: String? = null

        @SerializedName("ratio_face")
        @Expose
        var ratioFace: String? = null
    }

    class ListCate {
        @SerializedName("list_item")
        @Expose
        var listItem: List<ListItem>? = null

        @SerializedName("name_en")
        @Expose
        var nameEn: String? = null

        @SerializedName("name_vi")
        @Expose
        var nameVi: String? = null

        @SerializedName("name_folder")
        @Expose
        var nameFolder: String? = null

        @SerializedName("icon_cate")
        @Expose
        var iconCate: String? = null

        /**
         * Gson reads this count as given and does not check it against the size of listItem.
         */
        @SerializedName("total_file")
        @Expose
        var totalFile: Int? = null
    }

    class Line {
        @SerializedName("type")
        @Expose
        var type: String? = null

        @SerializedName("point")
        @Expose
        var point: Int? = null
    }

    class SizeMask {
        /**
         * The Kotlin name matches the JSON key "with" exactly, so renaming the property does not
         * change the key that Gson reads.
         */
        @SerializedName("with")
        @Expose
        var with: Int? = null

        @SerializedName("height")
        @Expose
        var height: Int? = null
    }

    class Example {
        @SerializedName("list_cate")
        @Expose
        var listCate: List<ListCate>? = null

        @SerializedName("start_link")
        @Expose
        var startLink: String? = null

        @SerializedName("root_folder")
        @Expose
        var rootFolder: String? = null

        @SerializedName("end_link")
        @Expose
        var endLink: String? = null
    }

    class ListItem {
        @SerializedName("folder")
        @Expose
        var folder: String? = null

        @SerializedName("data")
        @Expose
        var data: List<Datum>? = null

        @SerializedName("icon_item")
        @Expose
        var iconItem: String? = null
    }

}
