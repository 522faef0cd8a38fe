/*
 * Immutable value holding a title plus nameEn and nameVi strings.
 */
package g3.module.module_camera.data.entities

data class FolderNameHorizontal(
    val title: String,
    val nameEn: String,
    val nameVi: String
)
