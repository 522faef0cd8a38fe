/*
 * Mutable save-location settings, exposed to Java as plain static fields.
 */
package g3.module.module_camera.utils

/**
 * Where the camera saves its photos. The host app names the folder (setFolderName) before the
 * camera opens; the path is /storage/emulated/0/Pictures/<folder>/.
 */
object AppConstCamera {
    @JvmField
    var FOLDER_SAVE_PHOTO = "G3PhotoFilters"

    /**
     * Built once from the default folder; assigning FOLDER_SAVE_PHOTO alone leaves it unchanged,
     * while setFolderName sets both.
     */
    @JvmField
    var PATH_FILE_SAVE_PHOTO = "/storage/emulated/0/Pictures/$FOLDER_SAVE_PHOTO/"

    /**
     * Lower-case, with the dot.
     */
    @JvmField
    val IMAGE_ACCEPT_EXTENSIONS = arrayOf(".jpg", ".jpeg", ".png")

    @JvmStatic
    fun setFolderName(folder: String) {
        FOLDER_SAVE_PHOTO = folder
        PATH_FILE_SAVE_PHOTO = "/storage/emulated/0/Pictures/$folder/"
    }
}
