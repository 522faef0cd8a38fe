/*
 * Two steps share a private preference file: requestPermissionsActivity decides what to do before
 * any prompt, and handleOnRequestPermissionResult, called from onRequestPermissionsResult with the
 * same code, reads the answer and records which permissions were asked. A later request uses that
 * record to tell refused for good from never asked.
 */
package g3.module.permissionutils.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * One true flag per permission name; nothing here clears it.
 */
private const val PREF_NAME = "permission_utils"

/**
 * Android does not tell "never asked" from "refused for good": both give no rationale. So each
 * permission the app has asked for is remembered here.
 */
private fun markAsked(activity: Activity, permissions: Array<out String>) {
    val editor = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
    // Every permission in the result is flagged, granted or not.
    permissions.forEach { editor.putBoolean(it, true) }
    editor.apply()
}

private fun wasAsked(activity: Activity, permission: String): Boolean =
    activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(permission, false)

private fun openAppSettings(activity: Activity) {
    activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
}

/**
 * Asks for the permissions not yet held. All held: granted at once. A permission the user
 * refused before (rationale wanted): the listener decides when to ask. Asked before but no
 * rationale: refused for good. Otherwise the system prompt opens, and its result comes to the
 * activity's onRequestPermissionsResult with requestCode.
 */
fun requestPermissionsActivity(
    activity: Activity,
    permissions: Array<String>,
    requestCode: Int,
    listener: RequestPermissionListener
) {
    // Only missing ones are requested: with CAMERA held, listPermissionsCamera prompts for the two
    // storage permissions alone.
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }.toTypedArray()
    if (missing.isEmpty()) {
        listener.onPermissionGranted()
        return
    }
    // Kept as a lambda so the rationale path can run it after the user has read why.
    val request = {
        ActivityCompat.requestPermissions(activity, missing, requestCode)
    }
    when {
        // Tested before wasAsked: a permission refused once but still askable has a rationale, so
        // it is not taken as refused for good.
        missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
            listener.onPermissionRationaleShouldBeShown(request)
        missing.any { wasAsked(activity, it) } ->
            listener.onPermissionPermanentlyDenied { openAppSettings(activity) }
        else -> request()
    }
}

/**
 * Routes a prompt's result when requestCode is expectedCode. All granted: granted. Otherwise, if
 * the system would still show a rationale for a refused permission the app may ask again;
 * if not, it was refused for good. A cancelled prompt (no results) counts as "may ask again".
 */
fun handleOnRequestPermissionResult(
    activity: Activity,
    expectedCode: Int,
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
    listener: PermissionResultListener
) {
    if (requestCode != expectedCode) return
    // This return comes before markAsked, so an interrupted prompt leaves nothing recorded as
    // asked.
    if (grantResults.isEmpty()) {
        listener.onPermissionRationaleShouldBeShown()
        return
    }
    markAsked(activity, permissions)
    // Matched by index; a missing grant entry counts as refused.
    val refused = permissions.filterIndexed { i, _ ->
        grantResults.getOrElse(i) { PackageManager.PERMISSION_DENIED } != PackageManager.PERMISSION_GRANTED
    }
    when {
        refused.isEmpty() -> listener.onPermissionGranted()
        // After a refusal the system wants a rationale only while it would still show the prompt.
        refused.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
            listener.onPermissionRationaleShouldBeShown()
        else -> listener.onPermissionPermanentlyDenied()
    }
}
