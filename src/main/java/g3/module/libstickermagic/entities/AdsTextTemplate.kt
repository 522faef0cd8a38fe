/*
 * A Serializable holder of two optional ints read from the time_ads and percent_text JSON keys.
 */
package g3.module.libstickermagic.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdsTextTemplate:Serializable
{
    // Nullable with a null default, so a JSON key that is absent leaves the field null.
    @SerializedName("time_ads")
    @Expose
    var time_ads:Int? = null

    @SerializedName("percent_text")
    @Expose
    var percent_text:Int? = null
}
