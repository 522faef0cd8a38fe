/*
 * Describes one style folder parsed from the list_folder array. Fields keep their defaults when
 * keys are missing, so the numbers read 0.
 */
package g3.module.cartoonmodule.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FolderObject: Serializable {

    @SerializedName("default_alpha")
    var default_alpha: Int = 0

    @SerializedName("name_vi")
    var name_vi: String? = null

    @SerializedName("name_en")
    var name_en: String? = null
    @SerializedName("name_folder")
    var name_folder: String? = null

    @SerializedName("total_file")
    var total_file: Int = 0
    @SerializedName("thumb_folder")
    var thumb_folder : String? = null

    @SerializedName("watch_video")
    var watch_video : Boolean = false

    /**
     * Has no SerializedName, so Gson matches it only by the key listStyle and parses it into
     * FolderItem entries.
     */
    var listStyle : List<FolderItem>? = null

}
