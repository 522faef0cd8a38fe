/*
 * One photo entry read by Gson, with its function code, index, category, show-all flag and titles.
 */
package g3.magic.module.homescreen.entities

import com.google.gson.annotations.SerializedName

class MagicHomePropertyListPhoto(
    @SerializedName("funtion") val funtion: String,
    @SerializedName("index") val index: Int,
    @SerializedName("cate") val cate: String,
    @SerializedName("show_all") val show_all: Boolean,
    @SerializedName("title") val title: ArrayList<MagicHomePropertyTitle>
) {
    /**
     * Plain fields, one per language plus one for lists, that stay empty unless set or present in
     * the JSON.
     */
    var linkCoverVI = ""
    var linkCoverEN = ""
    var linkCoverHI = ""
    var linkCoverDE = ""
    var linkCoverForList = ""

}
