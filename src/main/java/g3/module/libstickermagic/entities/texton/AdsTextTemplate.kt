/*
 * A Serializable holder for the time_ads and percent_text JSON ints. It is a separate type from
 * the same-shaped class in entities.
 */
package g3.module.libstickermagic.entities.texton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdsTextTemplate : Serializable {
    /**
     * Both fields are nullable with a null default, so absent keys leave them null.
     */
    @SerializedName("time_ads")
    @Expose
    var time_ads: Int? = null

    @SerializedName("percent_text")
    @Expose
    var percent_text: Int? = null
}
