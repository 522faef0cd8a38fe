/*
 * Permission helpers that take an Activity; isPermissionAllow reports whether a runtime permission
 * is currently granted.
 */
package g3.module.effect;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

public class AppUtilsEffects {


    /**
     * Returns true only for PERMISSION_GRANTED. Activity.checkSelfPermission exists only from API
     * level 23, so this must not run on older devices.
     */
    public static boolean isPermissionAllow(Activity context, String permission) {
        int permissionStatus = context.checkSelfPermission(permission);
        return permissionStatus == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity context, String permission, int requestCode) {
    }

    public static void showDenyDialog(Activity context, final DialogInterface.OnClickListener positiveBtnListener,
                                      final DialogInterface.OnClickListener negativeBtnListener) {
    }

    public static void showRememberDialog(Activity context,
                                          final DialogInterface.OnClickListener positiveBtnListener,
                                          final DialogInterface.OnClickListener negativeBtnListener) {
    }

}
