/*
 * Serializable emoji detail combining URLs, an optional bitmap, and mutable like, free-chance and
 * ad-time state.
 */
package g3.module.backgroundchanger.emoji

import android.graphics.Bitmap
import java.io.Serializable

data class DataDetailEmoji(
    val urlIcon: String,
    val urlFrames: String,
    var bitmap: Bitmap?,
    var isLiked: Boolean = false,
    var percent_random_free: Int = 0,
    var timeAds: Int = 0
): Serializable{
    /**
     * Declared in the class body, so index and name are left out of equals, hashCode, toString and
     * copy.
     */
    var index: Int = 0
    var name: String = ""
}
