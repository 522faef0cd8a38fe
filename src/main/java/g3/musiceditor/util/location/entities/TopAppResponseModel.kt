/*
 * Wraps the app entries that Gson reads from the JSON array under list_app.
 */
package g3.musiceditor.util.location.entities

import com.google.gson.annotations.SerializedName

class TopAppResponseModel(
    @SerializedName("list_app")
    val listApp: ArrayList<TopAppDataModel>
)
