/*
 * Carries the four link_download_model entries as strings. Each is mapped by its SerializedName
 * key and left null when the JSON omits it.
 */
package g3.module.cartoonmodule.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ListDownload: Serializable {
    @SerializedName("f16_384")
    var f16_384: String? = null
    @SerializedName("f16_256")
    var f16_256: String? = null
    @SerializedName("quantized_384")
    var quantized_384: String? = null
    @SerializedName("quantized_256")
    var quantized_256: String? = null
}
