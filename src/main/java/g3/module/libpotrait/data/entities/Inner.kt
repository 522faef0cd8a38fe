/*
 * Gson target for one inner color entry; every field is nullable and stays null when its key is
 * absent.
 */
package g3.module.libpotrait.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Inner {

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
