/*
 * Shared constants for the home module: the permission request code and permission list, locale
 * codes and intent extra keys.
 */
package g3.module.home.utils

import android.Manifest

object ConstantsHome {
    //PERMISSION READ WRITE STORAGE ALLOW CODE = 1000
    const val PERMISSION_ALL = 1000
    /**
     * All three are requested together under PERMISSION_ALL.
     */
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    const val LOCALE_VI = "vi"
    const val LOCALE_EN = "en"

    const val INTENT_KEY_PATH_FOLDER = "INTENT_KEY_PATH_FOLDER"
    const val INTENT_KEY_PATH_IMAGE = "INTENT_KEY_PATH_IMAGE"

    const val INTENT_POSITION_GALLERY = "INTENT_POSITION_GALLERY"
}
