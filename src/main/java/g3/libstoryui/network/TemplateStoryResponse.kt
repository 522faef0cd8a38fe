/*
 * Gson-mapped response body returned by both StoryService endpoints; every field is nullable
 * except percent_random_free, which stays 0 when the JSON omits it.
 */
package g3.libstoryui.network

import com.google.gson.annotations.SerializedName

class TemplateStoryResponse {
    @SerializedName("data")
    var dataObject: DataObject? = null
    @SerializedName("cateType")
    var listCateType: List<CateTypeObject>? = null
    @SerializedName("token")
    var token: String? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("rootFont")
    var rootFont: String? = null
    @SerializedName("rootFolder")
    var rootFolder: String? = null
    @SerializedName("linkStart")
    var linkStart: String? = null
    @SerializedName("percent_random_free")
    var percent_random_free: Int =0
}
