/*
 * Settings for one home section, read by Gson from the JSON keys named in the annotations, which
 * must match the JSON spelling exactly. The class has no no-argument constructor, so Gson builds
 * it without running one, and a missing key leaves its field null despite the non-null type.
 */
package g3.magic.module.homescreen.entities

import com.google.gson.annotations.SerializedName

class MagicHomeProperty(
    @SerializedName("folder") val folder: String,
    @SerializedName("language_support") val language_support: String,
    @SerializedName("prefix") val prefix: String,
    @SerializedName("type_photo") val type_photo: String,
    @SerializedName("make_link") val make_link: String,
    @SerializedName("start_index") val start_index: Int,
    @SerializedName("list_photo") val list_photo: ArrayList<MagicHomePropertyListPhoto>,
    @SerializedName("size") val size: String,
    @SerializedName("funtion") val funtion: String,
    @SerializedName("show_all") val show_all: Boolean,
    @SerializedName("start_link_over") val start_link_over: String,
    @SerializedName("title") val title: ArrayList<MagicHomePropertyTitle>,
    @SerializedName("list_type") val list_type: ArrayList<MagicHomePropertyListType>,
    @SerializedName("total_photo") val total_photo: Int,
    @SerializedName("name_text") val name_text: String
) {
    /**
     * Not a constructor parameter; Gson still fills it from a list_banner key by field name, and
     * it starts empty only when the constructor runs.
     */
    var list_banner = ArrayList<MagicHomePropertyListBanner>()
}
