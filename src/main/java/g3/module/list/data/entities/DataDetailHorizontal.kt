/*
 * Holds one folder entry that Gson reads from JSON: names in two languages, folder and thumbnail
 * folder names, a file count, an alpha level that defaults to 70 and a video flag that defaults to
 * false.
 */
package g3.module.list.data.entities

import com.google.gson.annotations.SerializedName

data class DataDetailHorizontal(
    @SerializedName(value = "name_vi")
    val nameVi: String,

    @SerializedName(value = "name_en")
    val nameEn: String,

    @SerializedName(value = "name_folder")
    val nameFolder: String,

    @SerializedName(value = "thumb_folder")
    val thumb_folder: String,

    @SerializedName(value = "total_file")
    val total: Int,

    @SerializedName(value = "default_alpha")
    val default_alpha: Int = 70,

    @SerializedName(value = "watch_video")
    val watch_video: Boolean = false
) {

    /**
     * Declared in the class body rather than the constructor, so equals, hashCode and copy ignore
     * it. Gson can still fill it from JSON, while Kotlin code can only read it.
     */
    @SerializedName(value = "percent_random_free")
    var percent_random_free = 0
        private set

}
