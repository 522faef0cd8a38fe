/*
 * Pairs an icon link and a thumbnail link from JSON with flags set on the client.
 */
package g3.dustscratchfilter.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DataUrl(
    @SerializedName("link_icon")
    val link_icon: String,
    @SerializedName("link_thumb")
    val link_thumb: String,
    var isLiked:Boolean = false,
    var isFree:Boolean = false
):Serializable {
    /**
     * Body fields are outside equals, hashCode and copy, so entries that differ only here compare
     * equal.
     */
    var index:Int = 0
    var isVIP:Boolean = false
    var percent_random_free: Int = 0
    var timeAds: Int = 0
    var name:String = ""
}
