package g3.module.effect.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so a list of these can be stored through Hawk. Gson leaves either field null when
 * its key is missing from the JSON.
 */
class DataEffect : Serializable {

    /**
     * Tỉ lệ gợi ý ads
     */

    @Expose
    @SerializedName("Percent_ads")
    var Percent_ads: Int? = null
    /**
     * thời gian load tối đa của từng bg
     */

    @Expose
    @SerializedName("time_ads")
    var time_ads: Int? = null

}
