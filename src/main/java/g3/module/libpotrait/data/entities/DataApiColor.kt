/*
 * Gson target; listColor stays null when the JSON has no list_color.
 */
package g3.module.libpotrait.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataApiColor{
    @SerializedName("list_color")
    @Expose
    var listColor: ArrayList<ListColor>? = null
}
