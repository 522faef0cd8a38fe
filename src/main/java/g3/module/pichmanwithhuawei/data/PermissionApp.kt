package g3.module.pichmanwithhuawei.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import g3.module.pichmanwithhuawei.ui.dialog.NotifyDialog
import g3.module.pichmanwithhuawei.util.UtilView

class PermissionApp(context: Context, private val permissionsListener: PermissionListener) {
    private var mIsNotGranted: Boolean = false
    private var notifyDialog: NotifyDialog? = NotifyDialog(context)

    /** Process and check the status of the permissions that the user has accepted in the onRequestPermissionsResult function */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        context: Context,
    ) {
        when (requestCode) {
            REQUEST_PERMISSIONS -> {
                // grantResults is read at the same index as permissions, so both arrays must have
                // the same length.
                mIsNotGranted = false
                for ((index, permission) in permissions.withIndex()) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        // This flag is reset for each result, so only denials in this result
                        // count.
                        mIsNotGranted = true
                        when {
                            // If a rationale can still be shown, the user only declined, so the
                            // listener gets false and can ask again.
                            ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission) -> {
                                permissionsListener.permissionSuccess(false)
                            }
                            else -> {
                                // No rationale after a denial means the system will not show the
                                // prompt again, so the user is pointed to the dialog instead.
                                mIsDoNotShowClicked = true
                                notifyDialog?.containerNotify("notify_permission")?.show()
                            }
                        }
                    }
                }
                when {
                    // Only a result with no denial reports success. A denial is left to the
                    // listener or the dialog instead of being requested again here.
                    mIsNotGranted.not() -> showMainActivity()
                }
            }
        }
    }

    /** change state successful to interface and use value to activity || fragment */
    private fun showMainActivity() = permissionsListener.permissionSuccess(true)

    /** Use ActivityCompat to request permissions for the user */
    fun requestPermission(context: Context) {
        when {
            // The system prompt opens only when at least one permission is missing. The answer
            // comes back through onRequestPermissionsResult with REQUEST_PERMISSIONS.
            hasPermissions(context, *UtilView.PERMISSIONS).not() -> {
                ActivityCompat
                    .requestPermissions(context as Activity, UtilView.PERMISSIONS, REQUEST_PERMISSIONS)
            }
            else -> showMainActivity()
        }
    }

    interface PermissionListener {
        fun permissionSuccess(isSuccess: Boolean)
    }

    /** close the dialog and open this app's details page in the system settings */
    fun gotoDetailSettings(context: Context) {
        notifyDialog?.dismiss()
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package scheme with this app's package name opens this app's own details page.
            data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(this)
        }
    }

    /** EXTRA function used to check user's phone permissions; a null context counts as granted */
    fun hasPermissions(
        context: Context?,
        vararg permissions: String
    ): Boolean {
        context?.let {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(it, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }


    companion object {
        private const val REQUEST_PERMISSIONS = 1000
        /**
         * This lives in the companion, so it is shared by every PermissionApp and is never reset
         * here.
         */
        var mIsDoNotShowClicked = false
    }

    fun dismissDialog() {
        notifyDialog?.dismiss()
    }
}
