/*
 * Holds a serializable background category: its titles, its image list, a default alpha and a
 * video-watch flag.
 */
package g3.module.list.data.entities

import java.io.Serializable

data class BackgroundDataHorizontal(
    val title : String,
    val nameEn: String,
    val nameVi: String,
    val listImage : ArrayList<BgImageHorizontal>,
    val default_alpha: Int = 70,
    val watch_video : Boolean = false
) : Serializable
