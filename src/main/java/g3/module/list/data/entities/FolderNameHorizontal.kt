/*
 * Plain holder for a title with nameEn and nameVi strings. It has no Gson annotations.
 */
package g3.module.list.data.entities

data class FolderNameHorizontal(
    val title: String,
    val nameEn: String,
    val nameVi: String,
)
