/*
 * One home section read by Gson: its type string and its property block.
 */
package g3.magic.module.homescreen.entities

import com.google.gson.annotations.SerializedName

class MagicHomeDataModel(
    @SerializedName("type") val type : String,
    @SerializedName("property") val property : MagicHomeProperty
)
