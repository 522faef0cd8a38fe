/*
 * Models a selectable entry with blend modes and image URLs, read from JSON by Gson; Gson maps the
 * array_mode strings to PorterDuff.Mode constants by name.
 */
package g3.dustscratchfilter.entities

import android.graphics.PorterDuff

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlin.math.roundToInt

data class DataSuccess (
    @SerializedName("name_vi")
    val name_vi: String,
    @SerializedName("name_en")
    val name_en: String,
    @SerializedName("array_mode")
    val array_mode: ArrayList<PorterDuff.Mode>,

    @SerializedName("array_url")
    var array_url: ArrayList<DataUrl>,

    @SerializedName("default_alpha")
    val default_alpha: Int,

    @SerializedName("watch_video")
    val watch_video: Boolean = false,

    var isSelected : Boolean = false
):Serializable {

    /**
     * Because it is declared in the class body, it is left out of equals, hashCode, copy and
     * toString.
     */
    @SerializedName("percent_random_free")
    var percent_random_free: Int = 0

    /**
     * Scales a 0–100 value to the 0–255 alpha range once, at construction. For example, 100 gives
     * 255, and 50 gives 127.5, which rounds to 128.
     */
    var appDefaultAlpha: Int = (2.55 * default_alpha).roundToInt()
}
