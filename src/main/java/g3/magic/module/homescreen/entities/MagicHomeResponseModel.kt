/*
 * Gson model for the home-screen response: a base link plus its list of sections.
 */
package g3.magic.module.homescreen.entities

import com.google.gson.annotations.SerializedName

class MagicHomeResponseModel(

    @SerializedName("start_link")
    val start_link: String,

    @SerializedName("data")
    val data: ArrayList<MagicHomeDataModel>
)
