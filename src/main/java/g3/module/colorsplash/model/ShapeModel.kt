/*
 * Gson maps the JSON keys named in @SerializedName to these nullable fields. Absent keys stay
 * null.
 */
package g3.module.colorsplash.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShapeModel {

    @Expose
    @SerializedName("format")
    var format: String? = null

    @Expose
    @SerializedName("root_folder")
    var rootFolder: String? = null

    @Expose
    @SerializedName("start_index")
    var startIndex: Int? = null

    @Expose
    @SerializedName("start_link")
    var startLink: String? = null

    @Expose
    @SerializedName("total")
    var total: Int? = null

}
