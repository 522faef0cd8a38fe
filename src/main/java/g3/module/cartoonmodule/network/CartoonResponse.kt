/*
 * Holds the style JSON that Gson parses from getDataStyle. Each field is mapped by its
 * SerializedName key and stays null when that key is absent.
 */
package g3.module.cartoonmodule.network

import com.google.gson.annotations.SerializedName

class CartoonResponse {

    @SerializedName("link_download_model")
    var link_download_model: ListDownload? = null

    @SerializedName("root_folder")
    var root_folder: String? = null

    @SerializedName("start_link")
    var start_link: String? = null

    @SerializedName("center_link")
    var center_link: String? = null

    @SerializedName("end_link")
    var end_link: String? = null

    @SerializedName("center_link_thumb")
    var center_link_thumb: String? = null

    /**
     * Each array element is parsed into a FolderObject.
     */
    @SerializedName("list_folder")
    var list_folder: List<FolderObject>? = null

    @SerializedName("type_photo")
    var type_photo: String? = null

}
