/*
 * Unlike RequestPermissionListener, these callbacks carry no action, and one of them fires per
 * result whose code matches.
 */
package g3.module.permissionutils.utils

/**
 * Outcome of a system permission prompt, from handleOnRequestPermissionResult: all granted, some
 * refused but the app may ask again, or some refused with "don't ask again".
 */
interface PermissionResultListener {
    fun onPermissionGranted()
    fun onPermissionRationaleShouldBeShown()
    fun onPermissionPermanentlyDenied()
}
