/*
 * A folder entry read by Gson, each property bound to a snake_case JSON key so Kotlin names can
 * differ from the payload; values are read-only once built.
 */
package g3.magic.module.doubleexposure.entities

import com.google.gson.annotations.SerializedName

class DoubleExposureFolderModel(
    @SerializedName("name_vi")
    val nameVI:String,
    @SerializedName("name_en")
    val nameEN:String,
    @SerializedName("name_folder")
    val nameFolder:String,
    @SerializedName("thumb_folder")
    val thumbFolder:String,
    @SerializedName("total_file")
    val totalFile:Int,
    @SerializedName("default_alpha")
    val defaultAlpha:Int,
    @SerializedName("watch_video")
    val watchVideo:Boolean,
    @SerializedName("size_free")
    val size_free:Int
)
