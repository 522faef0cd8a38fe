/*
 * Gson model for a title string tagged with its language code.
 */
package g3.magic.module.homescreen.entities

import com.google.gson.annotations.SerializedName

class MagicHomePropertyTitle(

    @SerializedName("language")
    val language: String,

    @SerializedName("text")
    val text: String
)
