/*
 * Gson model of one category: names under name_en and name_vi plus a cate value, each left null
 * when its key is absent.
 */
package g3.module.g3libfilter.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ListCate : Serializable {
    @SerializedName(value = "name_en")
    @Expose
    var nameEn: String? = null

    @SerializedName(value = "name_vi")
    @Expose
    var nameVi: String? = null

    @SerializedName(value = "cate")
    @Expose
    var cate: String? = null
}
