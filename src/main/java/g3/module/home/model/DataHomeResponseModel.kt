/*
 * Gson model for a home response: a start link and a list of entries, both null when absent.
 */
package g3.module.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataHomeResponseModel {
    @SerializedName("start_link")
    @Expose
    var startLink: String? = null

    @SerializedName("data")
    @Expose
    var data: List<DatumResponseModel>? = null

}
