/*
 * Holds one background image: URI, thumbnail URI, name, optional Bitmap, filter name, blur level
 * and liked flag.
 */
package g3.module.backgroundchanger.filter

import android.graphics.Bitmap

import java.io.Serializable

data class BgImage(
    val uri: String? = "",
    val uriThumb: String? = "",
    val name: String? = "",
    var bitmap: Bitmap? = null,
    var nameFilter: String? = "",
    var blurValue: Int = 0,
    var isLiked: Boolean = false
) : Serializable
