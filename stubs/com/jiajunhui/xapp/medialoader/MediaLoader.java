// Stands in for com.jiajunhui.xapp.medialoader:medialoader (MediaLoader), not served by any registry.
// loadPhotos queries MediaStore.Images on a background thread, groups the photos into folders by
// bucket and hands the PhotoResult to the callback on the main thread.
package com.jiajunhui.xapp.medialoader;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoResult;
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaLoader {
    private static final MediaLoader LOADER = new MediaLoader();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static MediaLoader getLoader() {
        return LOADER;
    }

    public void loadPhotos(FragmentActivity activity, OnPhotoLoaderCallBack callBack) {
        ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        // Queries once on a plain thread; the library loads through the activity's LoaderManager,
        // which ties its callback to the activity's lifecycle.
        new Thread(() -> {
            PhotoResult result = query(resolver);
            main.post(() -> callBack.onResult(result));
        }, "MediaLoader").start();
    }

    private static PhotoResult query(ContentResolver resolver) {
        List<PhotoItem> items = new ArrayList<>();
        Map<String, PhotoFolder> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.SIZE + " > 0", null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) continue;
                PhotoItem item = new PhotoItem(cursor.getInt(0), path);
                items.add(item);
                String bucketId = cursor.getString(2);
                String key = bucketId != null ? bucketId : path.substring(0, Math.max(0, path.lastIndexOf('/')));
                PhotoFolder folder = folders.get(key);
                if (folder == null) {
                    folder = new PhotoFolder();
                    String name = cursor.getString(3);
                    folder.setName(name != null ? name : new java.io.File(path).getParentFile().getName());
                    folders.put(key, folder);
                }
                folder.getItems().add(item);
            }
        } catch (SecurityException ignored) {
            // Storage permission refused: the result stays empty.
        }
        return new PhotoResult(items, new ArrayList<>(folders.values()));
    }
}
