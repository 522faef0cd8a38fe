/*
 * It has the same title, nameEn and nameVi fields as DetailPreset, without images.
 */
package g3.module.filtermodule.respone

data class FolderNameHorizontal(
    val title: String,
    val nameEn: String,
    val nameVi: String,
)
