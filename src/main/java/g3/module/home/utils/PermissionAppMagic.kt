/*
 * Requests the storage and camera permissions listed in ConstantsHome and handles the result.
 * requestPermission asks only when one is missing, using PERMISSION_ALL as the code. The hosting
 * Activity must forward its onRequestPermissionsResult here, and permissionSuccessMenu runs only
 * when every permission in that result was granted. A denial with no rationale to show sets a flag
 * shared across instances.
 */
package g3.module.home.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.ActivityCompat

@Suppress("NAME_SHADOWING")
class PermissionAppMagic(context: Context, private var permissionSuccessMenu: () -> Unit) {


    companion object {
        /**
         * Lives in the companion, so every instance sees it; this class sets it but never clears
         * it.
         */
        var mIsDoNotShowClicked = false
    }

    private var mIsNotGranted = false


    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        context: Context
    ) {
        // Results for other request codes are ignored, so the callback never fires for them.
        if (requestCode == ConstantsHome.PERMISSION_ALL) {
            // Any denial in this result sets the flag, so the success callback runs only when
            // every permission was granted.
            mIsNotGranted = false
            for ((index, permission) in permissions.withIndex()) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    mIsNotGranted = true
                    // After a denial, a false rationale usually means the user chose not to be
                    // asked again, so later requests show no dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            context as Activity,
                            permission
                        )
                    ) {
                        mIsDoNotShowClicked = true
                    }
                } else {
                    Log.d("SSSSSSSSSSA", "mIsNotGranted=$mIsNotGranted")
                }
            }
            if (!mIsNotGranted) {
                Log.d("SSSSSSSSSSA", "mIsNotGranted=$mIsNotGranted")
                permissionSuccessMenu()
            }

        }

    }

    fun requestPermission(context: Context) {
        // Throws ClassCastException if the context is not an Activity.
        if (!hasPermissions(context, *ConstantsHome.PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                context as Activity,
                ConstantsHome.PERMISSIONS,
                ConstantsHome.PERMISSION_ALL
            )
        }
    }

    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        // A null context skips every check, so the method returns true.
        if (context != null)
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }

            }
        return true
    }
}
