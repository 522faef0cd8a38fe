/*
 * Bundles an image's uri, thumbnail uri, name and bitmap, all of them required and non-null.
 */
package g3.module.backgroundchanger.model

import android.graphics.Bitmap

data class BGChangeDetailImageModel(
    val uri: String,
    val uriThumb: String,
    val name: String,
    val bitmap: Bitmap
) {

}
