/*
 * Pairs a language value with its text, both read by Gson.
 */
package g3.magic.module.homescreen.entities

import com.google.gson.annotations.SerializedName

class MagicHomePropertyFunction(
    @SerializedName("language") val language: String,
    @SerializedName("text") val text: String
)
