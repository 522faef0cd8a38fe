/*
 * Gson fills x and y from the keys of the same name, leaving 0 where a key is absent.
 */
package g3.libstoryui.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One corner of a layer's box in template pixels (PointObject.startPoint / endPoint).
 */
class CoordinateObject : Serializable {
    @SerializedName("x")
    var x: Int = 0

    @SerializedName("y")
    var y: Int = 0
}
