/*
 * Asks for the storage permissions in FDEUtilsView.PERMISSIONS and reports the result through
 * PermissionListener. requestPermission reports success at once if every permission is already
 * granted. Otherwise it asks the system with request code PERMISSION_ALL, and the host Activity
 * must pass its onRequestPermissionsResult on to this class's method of the same name. That method
 * reports a failure, or shows the notify dialog when a permission can no longer be asked for, and
 * gotoDetailSettings then sends the user to the system settings. The request and settings paths
 * cast the Context to Activity.
 */
package g3.modulefastdoubleexposure.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat

import g3.modulefastdoubleexposure.dialog.FDENotifyDialog

class FDEPermissionApp(context: Context, private val permissionsListener: PermissionListener) {

    private var mIsNotGranted: Boolean = false
    private var notifyDialog: FDENotifyDialog? = null

    init {
        notifyDialog = FDENotifyDialog(context)
    }

    interface PermissionListener {
        fun permissionSuccess(isSuccess: Boolean)
    }

    companion object {
        /**
         * Shared by all instances through the companion object. This class only ever sets it to
         * true, after a denial that the system will not ask about again.
         */
        var mIsDoNotShowClicked = false
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        context: Context
    ) {
        if (requestCode == ConstantFDE.PERMISSION_ALL) {
            // Reset on each result so that a denial from an earlier request does not block success
            // now.
            mIsNotGranted = false
            for ((i, permission) in permissions.withIndex()) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    mIsNotGranted = true
                    // After a denial, a false rationale means the system will not show the prompt
                    // again, so the dialog points the user to settings instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            context as Activity,
                            permission
                        )
                    ) {
                        mIsDoNotShowClicked = true
                        notifyDialog?.containerNotify(ConstantFDE.N_PERMISSION)?.show()
                    } else {
                        // Runs once for each denied permission, so two denials that both allow a
                        // rationale call permissionSuccess(false) twice.
                        permissionsListener.permissionSuccess(false)
                    }
                }
            }
            // Success is reported only when no permission in this result was denied.
            if (!mIsNotGranted) {
                showMainActivity()
            }
        }
    }

    private fun showMainActivity() {
        permissionsListener.permissionSuccess(true)
    }

    fun requestPermission(context: Context) {
        if (!hasPermissions(context, *FDEUtilsView.PERMISSIONS)) {
            ActivityCompat.requestPermissions(context as Activity, FDEUtilsView.PERMISSIONS, ConstantFDE.PERMISSION_ALL)
        } else {
            showMainActivity()
        }
    }

    /**
     * Returns true when context is null or no permissions are passed, because the loop never finds
     * a missing grant.
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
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

    /**
     * Closes the dialog, opens the system settings page for this package and then finishes the
     * calling Activity, so the Context must be an Activity.
     */
    fun gotoDetailSettings(context: Context) {
        notifyDialog?.dismiss()
        val intent =
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts(
                    ConstantFDE.SCHEME_PACKAGE, context.packageName,
                    null
                )
            }
        context.startActivity(intent)
        (context as Activity).finish()
    }

    fun dismissDialog() {
        notifyDialog?.dismiss()
    }
}
