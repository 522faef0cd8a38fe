/*
 * Holds the request code and storage permission list that ListPermissionApp checks and requests
 * together.
 */
package g3.module.cartoonmodule.permission

import android.Manifest

object PermissionUtils {
    const val PERMISSION_ALL = 1000
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE

    )

}
