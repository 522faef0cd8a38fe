package g3.module.module_camera.data.entities

/**
 * Holds a folder's two display names, its folder name and a mutable list of its items.
 */
data class DataFolder(
    val nameVi: String,
    val nameEn: String,
    val nameFolder: String,
    val listItem: ArrayList<DataItem>
)
