/*
 * A top-level Gson response: link and folder strings, an ad timing value and a nested folder list,
 * each element parsed as DoubleExposureFolderModel through its own key mapping.
 */
package g3.magic.module.doubleexposure.entities

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class DoubleExposureResponseModel (
    @SerializedName("start_link")
    val startLink:String,
    @SerializedName("center_link")
    val centerLink:String,
    @SerializedName("center_link_thumb")
    val centerLinkThumb:String,
    @SerializedName("end_link")
    val endLink:String,
    @SerializedName("root_folder")
    val rootFolder:String,
    @SerializedName("type_photo")
    val typePhoto:String,
    @SerializedName("time_ads")
    val time_ads:Int,
    @SerializedName("list_folder")
    val listFolder: ArrayList<DoubleExposureFolderModel>
)
