/*
 * Gson model for one list_photo entry in PropertyResponseModel. Every field stays null when its
 * JSON key is missing, and each key must match its SerializedName exactly, including "funtion".
 */
package g3.module.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListPhotoResponseModel {
    @SerializedName("index")
    @Expose
    var index: Int? = null
    @SerializedName("funtion")
    @Expose
    var funtion: String? = null
    @SerializedName("cate")
    @Expose
    var cate: String? = null
    @SerializedName("title")
    @Expose
    var title: List<Title>? = null
    @SerializedName("show_all")
    @Expose
    var showAll: Boolean? = null

}
