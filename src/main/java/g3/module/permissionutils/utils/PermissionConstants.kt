/*
 * Fixed arrays of manifest permission names, one per feature, exposed to Java as static fields.
 */
package g3.module.permissionutils.utils

import android.Manifest

/**
 * listPermissionsStorage must stay above listPermissionsCamera, which reads it while the object
 * initializes.
 */
object PermissionConstants {
    /** Reading the gallery and saving photos. */
    @JvmField
    val listPermissionsStorage: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** Taking photos, which are then saved to storage, so the storage permissions come too. */
    @JvmField
    val listPermissionsCamera: Array<String> = arrayOf(Manifest.permission.CAMERA) + listPermissionsStorage
}
