/*
 * Application class whose onCreate only calls super; it also offers a static lookup of the app's
 * storage folder under public Pictures.
 */
package g3.module.mirror.app;

import android.app.Application;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class MainApp extends Application {
    private static final String TAG = "MainApp: ";

    @Override
    public void onCreate() {
        super.onCreate();
    }
    /**
     * Targets Pictures/G3Storage. If the folder is missing, mkdir creates it, which needs Pictures
     * to exist, and the path is returned whether or not that worked. If a plain file holds the
     * name, a warning is logged and the Pictures path is returned.
     */
    public static String getWorkingDirectory() {
        File mAppWorkingDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File mFileG3 = new File(mAppWorkingDirectory, "G3Storage");
        if (!mFileG3.exists()) {
            mFileG3.mkdir();
        } else {
            if (mFileG3.isFile()) {
                Log.w(TAG, mFileG3.getPath() + " is occupied");
                return mAppWorkingDirectory.getPath();
            }
        }
        return mFileG3.getPath();
    }

}
