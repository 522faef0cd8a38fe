/*
 * Describes one template layer from JSON: its kind, its placement by start and end points with a
 * rotation, an image mask, and text styling. Text size and color arrive as strings. Missing keys
 * keep the initial values, so textLine stays 1 when absent.
 */
package g3.libstoryui.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LayerObject : Serializable {
    @SerializedName("type")
    var type: String = ""

    @SerializedName("point")
    var point: PointObject? = null

    @SerializedName("rotate")
    var rotate: Int = 0

    @SerializedName("imageMask")
    var imageMask: String = ""

    @SerializedName("textFont")
    var textFont: String = ""

    @SerializedName("textColor")
    var textColor: String = ""

    @SerializedName("textContent")
    var textContent: String = ""

    @SerializedName("textSize")
    var textSize: String = ""

    @SerializedName("textLine")
    var textLine: Int = 1

    @SerializedName("textAlign")
    var textAlign: String = ""

}
