/*
 * Gson-mapped start and end color strings and a rotate value; any key missing from the JSON leaves
 * its field null.
 */
package g3.module.libpotrait.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Outside {
    @SerializedName("start_color")
    @Expose
    var startColor: String? = null

    @SerializedName("end_color")
    @Expose
    var endColor: String? = null

    @SerializedName("rotate")
    @Expose
    var rotate: Int? = null

}
