package g3.module.libframemagic.entities

import com.google.gson.annotations.SerializedName

/**
 * One folder of the frames catalogue: frames 1..totalImage, the first size_free of them free.
 */
class FolderFrameModel(
    @SerializedName("folder")
    val folder: String,
    @SerializedName("totalImage")
    val totalImage: Int,
    @SerializedName("size_free")
    val size_free: Int
)
