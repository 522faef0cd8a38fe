/*
 * Holds a layer's start and end coordinates, and either one stays null when missing from JSON.
 */
package g3.libstoryui.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PointObject : Serializable {
    @SerializedName("startPoint")
    var startPoint: CoordinateObject? = null

    @SerializedName("endPoint")
    var endPoint: CoordinateObject? = null
}
