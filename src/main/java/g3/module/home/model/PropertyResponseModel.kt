/*
 * Gson model that describes one home item: its folder, category, file prefix, start index, photo
 * totals, links, animation type and localized titles. Every field is nullable and stays null when
 * its key is absent from the JSON. @Expose only matters when Gson is built to exclude fields
 * without it. Keys are matched exactly as written in SerializedName, so "funtion" and
 * "title_funtion" must appear that way in the JSON.
 */
package g3.module.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PropertyResponseModel {
    @SerializedName("index")
    @Expose
    var index: Int? = null

    @SerializedName("funtion")
    @Expose
    var funtion: String? = null

    @SerializedName("folder")
    @Expose
    var folder: String? = null

    @SerializedName("cate")
    @Expose
    var cate: String? = null

    /**
     * The loop value is kept as a string, not a number or boolean.
     */
    @SerializedName("loop")
    @Expose
    var loop: String? = null

    @SerializedName("prefix")
    @Expose
    var prefix: String? = null

    @SerializedName("start_index")
    @Expose
    var startIndex: Int? = null

    @SerializedName("show_all")
    @Expose
    var showAll: Boolean? = null

    @SerializedName("layer_top")
    @Expose
    var layerTop: String? = null

    @SerializedName("title")
    @Expose
    var title: List<Title>? = null

    @SerializedName("title_funtion")
    @Expose
    var titleFuntion: List<TitleFuntion>? = null

    /**
     * Nested entries are parsed into ListPhotoResponseModel. An empty JSON array gives an empty
     * list, while a missing key leaves null.
     */
    @SerializedName("list_photo")
    @Expose
    var listPhoto: List<ListPhotoResponseModel>? = null

    @SerializedName("total_photo")
    @Expose
    var totalPhoto: Int? = null

    /**
     * The size is kept as raw text and is not split into numbers.
     */
    @SerializedName("size")
    @Expose
    var size: String? = null

    @SerializedName("type_photo")
    @Expose
    var typePhoto: String? = null

    @SerializedName("start_link_over")
    @Expose
    var startLinkOver: String? = null

    @SerializedName("make_link")
    @Expose
    var makeLink: String? = null

    @SerializedName("make_link_layer_top")
    @Expose
    var makeLinkLayerTop: String? = null

    @SerializedName("type_animate")
    @Expose
    var typeAnimate: String? = null

    @SerializedName("language_support")
    @Expose
    var languageSupport: String? = null

}
