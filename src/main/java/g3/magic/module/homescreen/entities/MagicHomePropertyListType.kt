/*
 * Start index and photo count for one list type, read by Gson.
 */
package g3.magic.module.homescreen.entities

import com.google.gson.annotations.SerializedName

class MagicHomePropertyListType(
    @SerializedName("start_index") val start_index: Int,
    @SerializedName("total_photo") val total_photo: Int
)
