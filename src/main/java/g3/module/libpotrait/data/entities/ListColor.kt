/*
 * Gson-mapped pair of color specs under the JSON keys "outside" and "inner"; either key may be
 * missing, leaving its field null.
 */
package g3.module.libpotrait.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListColor {
    @SerializedName("outside")
    @Expose
    var outside: Outside? = null

    @SerializedName("inner")
    @Expose
    var inner: Inner? = null

}
