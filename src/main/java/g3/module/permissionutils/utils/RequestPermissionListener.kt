/*
 * The last two callbacks hand over the next step as a lambda, so the caller can show its own
 * dialog first and run it only on the user's yes.
 */
package g3.module.permissionutils.utils

/**
 * Answer of requestPermissionsActivity before any system prompt: all permissions are held, the
 * user should first be told why (requestPermission asks the system), or they were refused for
 * good (openAppSetting opens the app's system settings page).
 */
interface RequestPermissionListener {
    fun onPermissionGranted()
    fun onPermissionRationaleShouldBeShown(requestPermission: () -> Unit)
    fun onPermissionPermanentlyDenied(openAppSetting: () -> Unit)
}
