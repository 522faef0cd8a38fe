/*
 * Requests the permissions in UtilViewDrip.PERMISSIONS for an Activity and reports the outcome
 * through PermissionListener. requestPermission either asks the system or, when everything is
 * already held, reports success at once. The host Activity must forward its
 * onRequestPermissionsResult callback here, and success is reported only when no permission in the
 * result was denied. For a denial that the system will no longer prompt for, NotifyDialog is
 * shown, and gotoDetailSettings can then open the app's system settings page.
 */
package g3.module.dripphoto.data.local

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat

import g3.module.dripphoto.ui.dialog.NotifyDialog
import g3.module.dripphoto.utils.ConstantDrip
import g3.module.dripphoto.utils.UtilViewDrip

class PermissionApp(context: Context, private val permissionsListener: PermissionListener)
{
    /**
     * Reset at the start of each matching result, then set by any denial, so success is reported
     * only when every entry was granted.
     */
    private var mIsNotGranted: Boolean = false
    private var notifyDialog: NotifyDialog?

    companion object{
        // Shared across instances and set when a denied permission can no longer be requested
        // through the system dialog.
        var mIsDoNotShowClicked = false
    }

    interface PermissionListener{
        fun permissionSuccess(success: Boolean)
    }

    init {
        notifyDialog = NotifyDialog(context)
    }

    /**
     * The context must be an Activity because it is cast for the rationale check. The listener
     * receives false once for each denial that still shows a rationale, so it can fire several
     * times for one result.
     */
    fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>, grantResults: IntArray, context: Context)
    {
        if (requestCode == ConstantDrip.PERMISSION_ALL){
            mIsNotGranted = false

            //index == permission.index and grantResult.index same value
            for (position in permissions.indices) {
                val permission = permissions[position]
                //if permission not grant => alert dialog open setting
                if (grantResults[position] == PackageManager.PERMISSION_DENIED) {
                    mIsNotGranted = true
                    // Once a permission has been denied, a false rationale result means the system
                    // dialog will not appear again, so the user is pointed to settings instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity,permission))
                    {
                        mIsDoNotShowClicked = true
                        notifyDialog?.containerNotify()?.show()

                    }else{
                        permissionsListener.permissionSuccess(success = false)
                    }

                }
            }

            if (!mIsNotGranted){
                showMainActivity()
            }

        }
    }

    private fun showMainActivity(){
        permissionsListener.permissionSuccess(success = true)
    }

    fun requestPermission(context: Context)
    {
        // Here context must also be an Activity; requestPermissions answers asynchronously through
        // onRequestPermissionsResult.
        if (!hasPermissions(context, *UtilViewDrip.PERMISSIONS)){
            ActivityCompat.requestPermissions(context as Activity, UtilViewDrip.PERMISSIONS, ConstantDrip.PERMISSION_ALL)
        }else{
            showMainActivity()
        }
    }

    /**
     * Returns true for a null context or an empty permission list. Otherwise it returns false at
     * the first permission not granted.
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        if (context != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Finishes the calling Activity after starting the settings screen, so the user comes back to
     * a fresh start.
     */
    fun gotoDetailSettings(context: Context) {
        notifyDialog?.dismiss()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
        (context as Activity).finish()
    }

    //dismiss dialog
    fun dismissDialog(){
        notifyDialog?.dismiss()
    }

}
