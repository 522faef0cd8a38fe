/*
 * Requests storage and camera permissions together and handles the result. requestPermission asks
 * only when some permission is missing. onRequestPermissionsResult, given the same request code,
 * either proceeds to showMainActivity or asks again. The context passed to both must be an
 * Activity, because it is cast.
 */
package g3.module.module_camera.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

class PermissionApp(context: Context) {
    interface PermissionListener {
        fun permissionSuccess(isShowMain: Boolean)
    }

    public val PERMISSIONS: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
    )

    /**
     * Request code checked in onRequestPermissionsResult. Results with any other code are ignored.
     */
    public val PERMISSION_ALL = 1000

    /**
     * Set on the first denial and never reset, so every later result on this instance takes the
     * re-ask branch.
     */
    private var mIsNotGranted = false

    companion object {
        /**
         * Shared by all instances. Once it is true, no instance re-requests after a denial.
         */
        var mIsDoNotShowClicked = false
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        context: Context
    ) {

        if (requestCode == PERMISSION_ALL) {
            for ((index, perm) in permissions.withIndex()) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    mIsNotGranted = true
                    // A false rationale after a denial means the user chose not to be asked again,
                    // or a device policy forbids the permission.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            context as Activity,
                            perm
                        )
                    ) {
                        mIsDoNotShowClicked = true
                    }
                }
            }
            when {
                !mIsNotGranted -> {
                    showMainActivity()
                }
                else -> {
                    // Any denial asks again for the whole PERMISSIONS set, unless the user chose
                    // not to be asked again.
                    if (!mIsDoNotShowClicked) {
                        requestPermission(context)
                    }
                }
            }
        }
    }

    public fun requestPermission(context: Context) {
        if (!hasPermissions(context, *PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                context as Activity,
                PERMISSIONS,
                PERMISSION_ALL
            )
        } else {
            showMainActivity()
        }
    }

    private fun showMainActivity() {

    }

    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        // A null context yields true, as does an empty permission list.
        if (context != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }
}
