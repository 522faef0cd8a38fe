/*
 * Gson fills both fields from their JSON keys; @Expose keeps them when Gson is set to read only
 * exposed fields.
 */
package g3.module.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of one section of the home feed: its type (SLIDE_TOP, BANNER, LIST...) and
 * properties; both stay null when missing from the JSON.
 */
class DatumResponseModel {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("property")
    @Expose
    var property: PropertyResponseModel? = null
}
