/*
 * Resolves file-system paths. One helper builds a path to a folder the app owns; the other turns a
 * Uri back into a path for code that works on files.
 */
package mylibsutil.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {
    /**
     * The app's folder on external storage (or its internal files folder when there is none) with
     * the given sub folder, created if missing; the path ends with "/".
     */
    public static String getAbsolutePathOnExternalStorage(Context context, String subFolder) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage.
        if (root == null) root = context.getFilesDir();
        File dir = new File(root, subFolder);
        // The result of mkdirs is ignored, so the path is returned whether or not the folder now
        // exists.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * File path behind a file:// Uri, or the MediaStore data column of a content:// Uri; null when
     * the Uri has no file path.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor; query may return null, hence the check. A provider
        // without the DATA column gives index -1, and the method then falls through to null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) return cursor.getString(index);
            }
        }
        return null;
    }
}
