/*
 * Gson model of the remote JSON object; both fields stay null when their keys are absent from the
 * response.
 */
package g3.module.cameraglitch.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DataEffect : Serializable{
    @Expose
    @SerializedName("time_ads")
    var time_ads: Int? = null
    @Expose
    @SerializedName("Percent_ads")
    var Percent_ads: Int? = null

}
