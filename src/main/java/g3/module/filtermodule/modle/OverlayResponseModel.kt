/*
 * Top-level overlay response mapped by Gson, holding two link strings, a folder and a thumb. It
 * also holds the list of overlay folders.
 */
package g3.module.filtermodule.modle

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each folder in listPhotoFrames holds its own item list.
 */
class OverlayResponseModel(
    @SerializedName("start_link")
    val start_link: String,
    @SerializedName("end_link")
    val end_link: String,
    @SerializedName("folder")
    val folder: String,
    @SerializedName("thumb")
    val thumb: String,
    @SerializedName("listPhotoFrames")
    val listPhotoFrames: ArrayList<ItemOverlayFolderModel>
)
