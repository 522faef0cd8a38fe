/*
 * Stateless helpers, so any instance serves: screen size from display metrics, dp to px, view
 * resizing, Glide image loading, and file removal and scanning that keep the device gallery in
 * step with disk. deleteFile removes the file first and only then its MediaStore rows, answering
 * through Kotlin Function0 callbacks; scanMediaStore asks the system scanner to index a folder and
 * its direct entries.
 */
package g3.module.home.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen, view, image and file helpers of the home module. Java, so Kotlin callers can read the
 * metrics both as getDisplayMetrics() and as displayMetrics.
 */
public class HomeUtils {

    /** Metrics of the whole display, so no context is needed. */
    public DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** For example 16dp at density 2.0 gives 32px. */
    public float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** Sets the size in the view's layout params; it applies at the next layout pass. */
    public void resizeViewByPixel(View view, int width, int height) {
        // The view needs layout params already, as it has once inflated into or added to a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Loads the image at link (URL or file path) into the view; an empty link loads nothing. */
    public void setImage(ImageView imageView, String link) {
        if (link == null || link.isEmpty()) return;
        Glide.with(imageView.getContext()).load(link).into(imageView);
    }

    /**
     * Deletes the file and its media store entries (each by its own uri), then answers onSuccess,
     * or onFail when the file is still there.
     */
    public void deleteFile(File file, Context context, Function0<Unit> onSuccess, Function0<Unit> onFail) {
        // A file already gone is not a failure: only a failed delete of an existing file calls
        // onFail, and then the media store is left untouched.
        if (file.exists() && !file.delete()) {
            onFail.invoke();
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Rows are matched by the DATA column equal to the absolute path; try-with-resources
        // closes the cursor, and a null cursor just skips the loop.
        try (Cursor cursor = resolver.query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                resolver.delete(ContentUris.withAppendedId(images, cursor.getLong(0)), null, null);
            }
        }
        // onSuccess runs even when no row matched.
        onSuccess.invoke();
    }

    /** Scans the folder and the files in it, so the gallery matches what is on disk. */
    public void scanMediaStore(Context context, String folderPath) {
        File folder = new File(folderPath);
        File[] files = folder.listFiles();
        int count = files == null ? 0 : files.length;
        // Slot 0 is the folder and the rest are its direct entries, so two files give three paths;
        // when listFiles gives null, as for a plain file or an unreadable folder, only the folder
        // is scanned.
        String[] paths = new String[count + 1];
        paths[0] = folder.getAbsolutePath();
        for (int i = 0; i < count; i++) paths[i + 1] = files[i].getAbsolutePath();
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
