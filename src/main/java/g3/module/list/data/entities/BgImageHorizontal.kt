/*
 * Holds one serializable background image: its index, full and thumbnail uris, a name, and liked
 * and premium flags.
 */
package g3.module.list.data.entities

import java.io.Serializable

data class BgImageHorizontal(
    val index: Int,
    val uri: String,
    val uriThumb: String,
    val name: String,
    var isLiked: Boolean = false) : Serializable {
    var isPremium : Boolean = false
    var percent_random_free : Int = 0
}
