/*
 * Holds one preset image entry with its image and thumbnail URIs, folder, position, radius flags,
 * color and alpha.
 */
package g3.module.filtermodule.respone

data class BgImgPreset(
    val uriImage: String,
    val uriThumb: String,
    val mode: String,
    val nameFolder: String,
    val positionImage: Int,
    val startRadius: Boolean,
    val endRadius: Boolean,
    val color: Int,
    val default_alpha: Int,
    val watch_video: Boolean,
    val sizeCate: Int
)
