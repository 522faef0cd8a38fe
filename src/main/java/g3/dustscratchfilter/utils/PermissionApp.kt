/*
 * Drives the runtime permission flow for UtilsView.PERMISSIONS and reports back through
 * PermissionListener. requestPermission reports success at once if every permission is held, and
 * otherwise asks the system. The activity must forward its result to onRequestPermissionsResult. A
 * denial then either reports false or, when no rationale can be shown, raises the notify dialog
 * from which gotoDetailSettings opens the app settings screen. Every context passed in must be an
 * Activity.
 */
package g3.dustscratchfilter.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat

import g3.dustscratchfilter.dialog.NotifyDialog

class PermissionApp(context : Context, private val permissionsListener : PermissionListener) {
    /**
     * Set when any permission in the current result is denied, so permissionSuccess(true) is
     * not sent for that result.
     */
    private var mIsNotGranted = false
    private var notifyDialog : NotifyDialog? = NotifyDialog(context)
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        context : Context
    ) {
        // Results with any other request code are ignored.
        when (requestCode) {
            ConstantAutoFilter.PERMISSION_ALL -> {
                mIsNotGranted = false
                // Runs once per denied permission, so two denials with rationale send
                // permissionSuccess(false) twice. With empty arrays the loop does nothing and
                // success(true) is sent.
                for ((i, permission) in permissions.withIndex()) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        mIsNotGranted = true
                        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                            context as Activity,
                            permission
                        )
                        if (!showRationale) {
                            // user also CHECKED "never ask again"
                            mIsDoNotShowClicked = true
                            // The dialog is created in the constructor and reused, so repeated
                            // denials show the same instance.
                            notifyDialog?.containerNotify(ConstantAutoFilter.N_PERMISSION)?.show()
                        } else{
                            permissionsListener.permissionSuccess(false)
                        }
                    }
                }
                if(!mIsNotGranted){
                    showMainActivity()
                }
            }
        }
    }
    private fun showMainActivity(){
        permissionsListener.permissionSuccess(true)
    }
    fun requestPermission(context: Context) {
        if(!hasPermissions(context, *UtilsView.PERMISSIONS)){
            ActivityCompat.requestPermissions(
                context as Activity,
                UtilsView.PERMISSIONS,
                ConstantAutoFilter.PERMISSION_ALL
            )
        }else{
            showMainActivity()
        }
    }


    /**
     * A null context or an empty permission list returns true.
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
     * Opens this app's details screen via a package: URI, then finishes the activity, so the
     * context must be an Activity.
     */
    fun gotoDetailSettings(context: Context) {
        notifyDialog?.dismiss()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts(ConstantAutoFilter.SCHEME_PACKAGE, context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
        (context as Activity).finish()
    }
    fun dismissDialog(){
        notifyDialog?.dismiss()
    }
    companion object{
        /**
         * Shared by all instances and not reset anywhere in this class.
         */
        var mIsDoNotShowClicked = false
    }
    interface PermissionListener{
        /**
         * True when every requested permission is granted; false when a denied permission can
         * still be asked for again.
         */
        fun permissionSuccess(mIsNotDoNotShow : Boolean)
    }
}
