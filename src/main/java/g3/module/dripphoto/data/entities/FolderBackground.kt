/*
 * Carries the same four fields as DripDetail, but without SerializedName annotations.
 */
package g3.module.dripphoto.data.entities

data class FolderBackground(
    val name_en: String,
    val name_folder: String,
    val name_vi: String,
    val total_file: Int)
