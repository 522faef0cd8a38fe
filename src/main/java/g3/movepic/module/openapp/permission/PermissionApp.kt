/*
 * Requests the two storage permissions and reports when all of them are granted. The activity must
 * pass its onRequestPermissionsResult on to this class, because onGranted runs only from there.
 * When the permissions are already held, requestPermission shows no prompt and onGranted is not
 * called, so the caller must check hasPermissions itself.
 */
package g3.movepic.module.openapp.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks for the storage permissions of the open-app flow; onGranted runs once the user grants them all. */
class PermissionApp(private val onGranted: () -> Unit) {

    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Shows the system prompt when a storage permission is missing; does nothing otherwise. */
    fun requestPermission(activity: Activity) {
        if (!hasPermissions(activity, *STORAGES)) {
            ActivityCompat.requestPermissions(activity, STORAGES, REQUEST_STORAGES)
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        context: Context
    ) {
        // The request code ties the result to this request. An empty result, as when the prompt is
        // cancelled, or any refusal leaves onGranted uncalled.
        if (requestCode == REQUEST_STORAGES && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            onGranted()
        }
    }

    companion object {
        const val REQUEST_STORAGES = 1000
        val STORAGES = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
