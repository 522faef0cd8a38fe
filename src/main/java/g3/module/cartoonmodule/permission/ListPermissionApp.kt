/*
 * Runs a success callback only once the storage permissions are held. requestPermission runs the
 * callback at once when all of PermissionUtils.PERMISSIONS are already granted; otherwise it asks
 * the system for them under PermissionUtils.PERMISSION_ALL. The host Activity must forward its
 * onRequestPermissionsResult here so the callback can run after every permission is granted. A
 * denial for which no rationale would be shown sets the shared flag mIsDoNotShowClicked. Both
 * public methods cast the context to Activity.
 */
package g3.module.cartoonmodule.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat

class ListPermissionApp(context: Context, private var permissionSuccessMenu: () -> Unit) {

    private var mIsNotGranted = false

    fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray, context: Context
    ) {
        // Any other request code is ignored, so results from unrelated requests never trigger the
        // callback.
        when (requestCode) {
            PermissionUtils.PERMISSION_ALL -> {
                // mIsNotGranted is set by any denial in this result, so one denied permission
                // keeps the callback from running.
                mIsNotGranted = false
                // grantResults is read at the same index as permissions; an empty result leaves
                // the flag false and lets the callback run.
                for ((index, permission) in permissions.withIndex()) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        mIsNotGranted = true
                        val showRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                context as Activity,
                                permission
                            )
                        // When a denied permission no longer gets a rationale, the denial is
                        // recorded in the companion flag; this class only ever sets it to true.
                        if (!showRationale) {
                            mIsDoNotShowClicked = true
                        }
                    } else {
                        Log.d("SSSSSSSSSSA", "mIsNotGranted=${mIsNotGranted}")
                    }
                }

                // The callback runs only when every permission in the result was granted.
                if (!mIsNotGranted) {
                    Log.d("SSSSSSSSSSA", "mIsNotGranted=${mIsNotGranted}")
                    permissionSuccessMenu.invoke()

                }

            }
            else -> {
            }
        }
    }

    /**
     * If any permission is missing, the whole list is requested and the callback waits for
     * onRequestPermissionsResult.
     */
    fun requestPermission(context: Context) {
        if (!hasPermissions(context, *PermissionUtils.PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                context as Activity,
                PermissionUtils.PERMISSIONS,
                PermissionUtils.PERMISSION_ALL
            )
        } else {
            permissionSuccessMenu.invoke()
        }

    }


    /**
     * Returns false at the first permission not granted; with a null context or no permissions the
     * loop is skipped and true is returned.
     */
    private fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        if (context != null && permissions != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Living in the companion, the flag is shared by all instances and readable from other
     * classes.
     */
    companion object {
        var mIsDoNotShowClicked = false
    }


}
