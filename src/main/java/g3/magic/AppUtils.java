/*
 * Static helpers for the Android runtime permission flow, permission and update dialogs, locale
 * and navigation-bar queries, drawable alpha, gallery registration, view snapshots and the
 * signing-key hash. The permission helpers act only on API 23 and above and treat older versions
 * as already granted. requestAllPermission starts a batch request whose answer arrives in the
 * activity's onRequestPermissionsResult under REQUEST_CODE_ASK_PERMISSIONS. The deny and remember
 * dialogs then offer a retry or a jump to app settings. The dialog helpers all go through
 * CommonDialog.
 */
package g3.magic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import g3.magic.dialog.CommonDialog;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class AppUtils {
    /**
     * Request code that the activity's onRequestPermissionsResult must match to recognise the
     * batch sent by requestAllPermission.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 1000;

    /**
     * Returns true when nothing needs asking, either because all three permissions are granted or
     * because the API is below 23. Returns false when a request was just sent, and the caller must
     * then wait for the permission result callback before going on.
     */
    public static boolean requestAllPermission(Activity activity) {
        int currentSdkVersion = ExtraUtils.getCurrentSdkVersion();
        if (currentSdkVersion >= 23) {
            List<String> listDeny = new ArrayList<>();
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (!addPermission(activity, listPermissionsNeeded, Manifest.permission.SET_WALLPAPER)) {
                listDeny.add("SET_WALLPAPER");
            }
            if (!addPermission(activity, listPermissionsNeeded, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                listDeny.add("WRITE_EXTERNAL_STORAGE");
            }
            if (!addPermission(activity, listPermissionsNeeded, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                listDeny.add("READ_EXTERNAL_STORAGE");
            }
            // Only the ungranted permissions are requested, all in one system dialog.
            if (listPermissionsNeeded.size() > 0) {
                String[] permission = new String[listPermissionsNeeded.size()];
                permission = listPermissionsNeeded.toArray(permission);
                activity.requestPermissions(permission, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    /**
     * Adds the permission to the list only when it is not granted. Returns false when it is not
     * granted and the system advises no rationale, which covers both a first request and a
     * permanent "don't ask again" denial. Returns true when it is granted or when a rationale
     * should be shown.
     */
    public static boolean addPermission(Activity activity, List<String> permissionsList, String permission) {
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!activity.shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    /**
     * Asks for one permission with the caller's request code; below API 23 it does nothing, so no
     * result callback arrives there.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        int currentSdkVersion = ExtraUtils.getCurrentSdkVersion();
        if (currentSdkVersion >= 23) {
            List<String> listPermissionsNeeded = new ArrayList<>();
            listPermissionsNeeded.add(permission);
            String[] per = new String[listPermissionsNeeded.size()];
            per = listPermissionsNeeded.toArray(per);
            activity.requestPermissions(per, requestCode);
        }
    }

    /**
     * True below API 23, where permissions are granted at install; otherwise it reflects the
     * current grant state.
     */
    public static boolean isPermissionAllow(Activity activity, String permission) {
        int currentSdkVersion = ExtraUtils.getCurrentSdkVersion();
        if (currentSdkVersion >= 23) {
            if (activity.checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    public static void openRateApp(Context context) {
        ExtraUtils.openMarket(context, context.getPackageName());
    }

    public static void openListApp(Context context) {
    }

    /**
     * Cancel finishes the activity, while the caller's listener handles Retry.
     */
    public static void showDenyDialog(final Activity activity, DialogInterface.OnClickListener onClickListener) {
        DialogInterface.OnClickListener onExitClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        };
        showDenyDialog(activity, onClickListener, onExitClickListener);
    }

    /**
     * Settings opens this app's system settings page, and Cancel finishes the activity.
     */
    public static void showRememberDialog(final Activity activity) {
        DialogInterface.OnClickListener onSettingClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings(activity, activity.getPackageName());
            }
        };
        DialogInterface.OnClickListener onExitClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        };
        showRememberDialog(activity, onSettingClickListener, onExitClickListener);
    }

    public static void showDenyDialog(Activity activity, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onExitClickListener) {
                CommonDialog.showDialogConfirm(activity, R.string.message_permission_denied,
                        "Retry", "Cancel", onClickListener, onExitClickListener);
    }

    public static void showRememberDialog(Activity activity, DialogInterface.OnClickListener onSettingClickListener, DialogInterface.OnClickListener onExitClickListener) {
                CommonDialog.showDialogConfirm(activity, R.string.message_permission_denied_remember,
                        "Settings", "Cancel",
                        onSettingClickListener, onExitClickListener);
    }

    public static void showUpdateDialog(Activity context, DialogInterface.OnClickListener updateClickListener, DialogInterface.OnClickListener cancelClickListener) {
                CommonDialog.showDialogConfirm(context, R.string.message_update_new_version_app,
                        "Update", "Cancel",
                        updateClickListener, cancelClickListener);
    }

    /**
     * Offers only an Update button, with no cancel listener.
     */
    public static void showForceUpdateDialog(Activity context, DialogInterface.OnClickListener updateClickListener) {
        CommonDialog.showInfoDialog(context, R.string.message_update_new_version_app,
                "Update", updateClickListener);
    }

    /**
     * Compares the default locale's language code case-insensitively, e.g. a vi_VN locale yields
     * "vi" and returns true.
     */
    public static boolean isLocaleVn() {
        return getCurrentLocale().equalsIgnoreCase("vi");
    }

    public static String getCurrentLocale() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Looks up the framework's navigation_bar_height dimension and returns 0 when no such resource
     * id exists.
     */
    public static int getNavigateBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Yields BuildConfig.VERSION_CODE; when that is 0 the default 0 comes back, so the result
     * always equals that constant, 11 here.
     */
    public static int getVersionCode() {
        int code = 0;
        if (BuildConfig.VERSION_CODE != 0) {
            code = BuildConfig.VERSION_CODE;
        }
        return code;
    }

    /**
     * Returns the drawable's alpha in 0..255, looking through rotate and scale wrappers; clip,
     * shape, container, gradient, null and any other type fall through to 255, fully opaque.
     */
    public static int getAlphaCompat(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            // The unsigned shift moves the ARGB alpha byte down without sign extension, e.g.
            // 0x80FF0000 gives 128 where a signed shift would give -128.
            return ((ColorDrawable) drawable).getColor() >>> 24;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getPaint().getAlpha();
        }
        if (drawable instanceof RotateDrawable) {
            // Recurses into the wrapped drawable; a null inner drawable matches no case and yields
            // 255.
            return getAlphaCompat(((RotateDrawable) drawable).getDrawable());
        }
        if (drawable instanceof ScaleDrawable) {
            return getAlphaCompat(((ScaleDrawable) drawable).getDrawable());
        }
        if (drawable instanceof ClipDrawable) {
            //bail and assume fully opaque
        }
        if (drawable instanceof ShapeDrawable) {
            //bail and assume fully opaque
        }
        if (drawable instanceof DrawableContainer) {
            //bail and assume fully opaque
        }
        if (drawable instanceof GradientDrawable) {
            //bail and assume fully opaque
        }

        return 255;
    }

    /**
     * Broadcasts a media scanner request for the file's URI so gallery apps index it; the file
     * must already be written at filePath.
     */
    public static void addPhotoToGallery(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(filePath));
        intent.setData(contentUri);
        context.sendBroadcast(intent);
    }


    /**
     * Save screen shot a view to rasterBitmap
     *
     * @param view: view to screenshot (SurfaceView incapabable)
     * @return rasterBitmap
     */

    public static Bitmap saveViewToBitmap(View view) {
        // Null view in, null bitmap out.
        if (view == null)
            return null;

        try {
            // createBitmap throws IllegalArgumentException for a zero width or height, e.g. a view
            // not yet laid out, and the catch turns that into null.
            Bitmap drawBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(drawBitmap);
            Drawable drawable = view.getBackground();

            // The background is painted first so the view's own drawing lands on top of it; with
            // no background the new ARGB bitmap stays transparent.
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                canvas.drawColor(Color.TRANSPARENT);
            }
            view.draw(canvas);

            return drawBitmap;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void startTaskService(Context context, long execTimeSeconds) {
    }

    /**
     * Computes the Base64 SHA-1 digest of the app's signing certificate. With several signatures
     * the loop keeps only the last one's hash. On a lookup or digest failure it returns the empty
     * string. Base64.DEFAULT ends the result with a line break.
     */
    public static String genKeyHashFacebook(Activity activity) {
        PackageInfo info;
        String key = "";
        try {
            //getting application package name, as defined in manifest
            String packageName = activity.getPackageName();

            //Retriving package info
            info = activity.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {
                // "SHA" is the standard Java alias for SHA-1.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                L.d("KeyHashFacebook:", key);
            }

            return key;

        } catch (PackageManager.NameNotFoundException e1) {
        } catch (NoSuchAlgorithmException e) {

        }
        return key;
    }

}
