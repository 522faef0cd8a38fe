/*
 * Gson fills the annotated fields from the catalogue JSON, while startLink has no annotation and
 * stays empty until it is set. Being Serializable, an instance can go into a Bundle or an Intent
 * extra.
 */
package g3.module.creativeframemagic.data.entities.creativeframe

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One folder (theme) of the creative-frame catalogue: its frames are numbered 1..totalImage, the
 * first size_free of them are free. startLink is copied from the catalogue after loading.
 */
class ListPhotoFrameMagic : Serializable {
    @SerializedName("folder")
    var folder: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("name_vi")
    var name_vi: String = ""

    @SerializedName("totalImage")
    var totalImage: Int = 0

    /**
     * For example, totalImage 10 with size_free 3 makes frames 1..3 free and frames 4..10 not.
     */
    @SerializedName("size_free")
    var size_free: Int = 0

    var startLink: String = ""
}
