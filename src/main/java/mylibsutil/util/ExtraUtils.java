/*
 * Stateless static helpers, each wrapping one Android or Glide call. Images load through Glide
 * with the caller's Context, so a load is tied to that Context's lifecycle; the bitmap variants
 * share loadBitmap and deliver through IOnResourceReady. Every intent helper ends in start, which
 * adds FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity. The save helpers log failures
 * through L and return false instead of throwing.
 */
package mylibsutil.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import g3.moduletextonphoto.utils.MTAppUtils;
import mylibsutil.myinterface.IOnResourceReady;

/**
 * Static helpers: keyboard, bitmaps and files, image loading (Glide), permissions, store/browser/
 * mail/settings intents, locale.
 */
public class ExtraUtils {

    // ---------- keyboard ----------

    public static void showKeyboard(Context context, View view) {
        // Focus comes first because showSoftInput only brings up the keyboard for a view that has
        // focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used, so any view in the same window works; 0 means no
        // hide flags.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard of whatever view has the focus in the activity. */
    public static void hideDefaultKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view supplies the window token, so the call still
        // reaches the activity's window.
        hideKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    // ---------- views, screen, text ----------

    public static void removeGlobalOnLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The listener must be the same object that was added, or nothing is removed.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /** Metrics of the device's whole display. */
    public static DisplayMetrics getDisplayInfo() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Metrics of the display the activity is shown on. */
    public static DisplayMetrics getDisplayInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the activity's own window manager rather than from the
        // system resources.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getCurrentSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        // trim strips spaces and control characters, so "  " and "\t" both count as blank.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isLocaleVn() {
        return MTAppUtils.isLocaleVn();
    }

    // ---------- bitmaps and files ----------

    public static Drawable bitmapToDrawable(Resources resources, Bitmap bitmap) {
        // Passing the resources gives the drawable the device density, so the bitmap is drawn at
        // its intended size.
        return new BitmapDrawable(resources, bitmap);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned, not a copy, so recycling the result also
        // affects the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, as color drawables do; they get at least
        // 1x1 because createBitmap rejects zero or negative sizes.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable paints into its bounds, which must be set before draw or nothing lands on
        // the canvas.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Turns the bitmap decoded from the file at path upright, following the file's EXIF orientation. */
    public static Bitmap autoRotateBitmap(Bitmap bitmap, String path) {
        int degrees;
        try {
            // A missing or unreadable file throws IOException and the bitmap comes back unchanged.
            // Mirrored orientations fall to the default branch and are also returned unchanged.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
                default: return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The source bitmap is left as it is and a new one is returned. For 90 or 270 degrees,
        // width and height swap: 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Creates the folder and its parents; true when the folder exists afterwards. */
    public static boolean createFolder(String path) {
        File folder = new File(path);
        // isDirectory is checked first so an existing folder reports true; mkdirs alone returns
        // false when it creates nothing.
        return folder.isDirectory() || folder.mkdirs();
    }

    public static boolean saveBitmapToJPG(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
    }

    public static boolean saveBitmapToPNG(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG);
    }

    private static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 applies to JPEG and is ignored by lossless PNG. A missing parent folder
            // throws FileNotFoundException, which is caught here as an IOException, and
            // try-with-resources closes the stream in every case.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            L.e("saveBitmap " + path + ": " + e);
            return false;
        }
    }

    // ---------- image loading ----------

    public static void displayImage(Context context, ImageView imageView, String url) {
        // Glide cancels this load when the ImageView gets a new load or the context's lifecycle
        // ends.
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImage(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        // The placeholder shows while loading; the error image shows when the load fails.
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /** Loads the image at uri and hands the bitmap to the callback on the main thread; nothing is called on failure. */
    public static void displayImage(Context context, Uri uri, IOnResourceReady onResourceReady) {
        loadBitmap(context, uri, onResourceReady);
    }

    /** Same as displayImage for a URL or path. */
    public static void downloadImage(Context context, String url, IOnResourceReady onResourceReady) {
        loadBitmap(context, url, onResourceReady);
    }

    private static void loadBitmap(Context context, Object model, final IOnResourceReady onResourceReady) {
        // The model may be a Uri or a String, and Glide picks its loader by type. A CustomTarget
        // has no view, so only the context's lifecycle stops the load, and the result is delivered
        // on the main thread.
        Glide.with(context).asBitmap().load(model).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // With a null callback the loaded bitmap is simply dropped.
                if (onResourceReady != null) onResourceReady.OnResourceReady(resource);
            }

            // The callback is never told when Glide clears the load.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    // ---------- permissions ----------

    public static boolean isPermissionAllow(Context context, String permission) {
        // Checks one permission at a time; any result other than PERMISSION_GRANTED counts as not
        // allowed.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // The answer arrives in the activity's onRequestPermissionsResult with the same
        // requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Tells the user the permission was denied; Retry and Cancel go to the given listeners. */
    public static void showDenyDialog(Activity activity, DialogInterface.OnClickListener onRetry,
                                      DialogInterface.OnClickListener onCancel) {
        // The dialog keeps AlertDialog's default cancelable setting, so back or an outside touch
        // closes it without calling either listener. A null listener makes its button only
        // dismiss.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.mylibsutil_message_permission_denied)
                .setPositiveButton(R.string.mylibsutil_button_retry, onRetry)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .show();
    }

    /** Tells the user the permission must now be granted in Settings; Settings and Cancel go to the listeners. */
    public static void showRememberDialog(Activity activity, DialogInterface.OnClickListener onSettings,
                                          DialogInterface.OnClickListener onCancel) {
        // Same shape as showDenyDialog, but its positive button carries onSettings instead of a
        // retry.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.mylibsutil_message_permission_remember)
                .setPositiveButton(R.string.mylibsutil_button_settings, onSettings)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .show();
    }

    // ---------- intents ----------

    public static void openAppSettings(Context context, String packageName) {
        // The package: Uri selects which app's details screen opens.
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + packageName)));
    }

    public static void openBrowser(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no app handles the Uri; openMarket
        // depends on that to fall back.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the app's page in the store app, or in the browser when there is no store app. */
    public static void openMarket(Context context, String packageName) {
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openBrowser(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** Opens a mail app with a message to email about the app packageName. */
    public static void feedBack(Context context, String email, String packageName) {
        // ACTION_SENDTO with a mailto: Uri only matches apps that handle mailto. The subject is
        // the resource string formatted with packageName.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.mylibsutil_feedback_subject, packageName));
        start(context, intent);
    }

    static void start(Context context, Intent intent) {
        // An Activity can start another in its own task; any other context, such as the
        // application, needs NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
