/*
 * Holds a title and two name strings, like BackgroundData without images.
 */
package g3.module.dripphoto.data.entities

data class FolderNameHorizontal(val title: String, val nameEn: String, val nameVi: String)
