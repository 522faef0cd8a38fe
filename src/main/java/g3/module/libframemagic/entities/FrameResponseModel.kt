/*
 * Gson-mapped response pairing a start link string with a list of frame folders.
 */
package g3.module.libframemagic.entities

import com.google.gson.annotations.SerializedName

class FrameResponseModel(start_link:String,listPhotoFrames:ArrayList<FolderFrameModel>){
    @SerializedName("start_link")
    var start_link = ""

    @SerializedName("listPhotoFrames")
    var listPhotoFrames =  arrayListOf<FolderFrameModel>()

    /**
     * Stores the caller's list reference itself, so later changes to that list show here.
     */
    init {
        this.start_link = start_link
        this.listPhotoFrames = listPhotoFrames
    }
}
