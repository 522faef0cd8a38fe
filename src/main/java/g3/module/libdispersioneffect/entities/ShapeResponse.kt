package g3.module.libdispersioneffect.entities

import com.google.gson.annotations.SerializedName

/**
 * Metadata for shapes
 * Use one model for all shapes with fields like:
 * 1. Base path [root_folder] - base link to photo from root [start_link] + [root_folder] + [type_photo]
 * 2. Start link [start_link]
 * 3. Type of photo [type_photo]
 * 4. Total photo [total]
 * 5. Index start in the title for photo [index_start]
 *
 * @param start_link link to photo for effect
 * @param root_folder from start_link to title [example/example1/title]
 * @param type_photo jpg, png, svg, etc
 * @param total total photo in storage
 * @param index_start index for name title [title0, title1, title2, title3..]
 */

class ShapeResponse (
    @SerializedName("start_link")
    val start_link: String,
    @SerializedName("root_folder")
    val root_folder: String,
    @SerializedName("type_photo")
    val type_photo: String,
    @SerializedName("total")
    val total: Int,
    @SerializedName("index_start")
    val index_start: Int
)
