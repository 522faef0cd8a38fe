/*
 * Sets up the photo save folders and saves bitmaps as PNG. init should run before the AppConst
 * paths are used, because it may replace them.
 */
package g3.magic.components;

import android.app.Activity;
import android.graphics.Bitmap;

import g3.magic.AppConst;

import java.io.File;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.FileUtils;

public class MyFile {
    public static void init(Activity activity) {
        ExtraUtils.createFolder(AppConst.PATH_FILE_SAVE_PHOTO);
        // If the primary folder still doesn't exist after the create attempt, both AppConst paths
        // are redirected to the activity's external storage location.
        if (new File(AppConst.PATH_FILE_SAVE_PHOTO).exists()) {
            ExtraUtils.createFolder(AppConst.PATH_FILE_SAVE_SHARE_PHOTO);
        } else {
            AppConst.PATH_FILE_SAVE_PHOTO = FileUtils.getAbsolutePathOnExternalStorage(activity, "");
            AppConst.PATH_FILE_SAVE_SHARE_PHOTO = AppConst.PATH_FILE_SAVE_PHOTO;
        }
    }

    public static void saveFile(Bitmap bitmap, String fileName) {
        ExtraUtils.saveBitmapToPNG(bitmap, fileName);
    }
}
