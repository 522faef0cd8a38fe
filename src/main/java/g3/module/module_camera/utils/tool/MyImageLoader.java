/*
 * Wraps the Universal Image Loader singleton: download configures it on first use, then starts a
 * load with no target view, so results arrive only through the supplied listeners.
 * getSingleFakeImage hands out one shared placeholder ImageView per process.
 */
package g3.module.module_camera.utils.tool;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class MyImageLoader {

    private static ImageView mFakeImage;

    public static ImageView getSingleFakeImage(Activity activity, String column_name) {
        // A 0x0 size, so the placeholder gets zero-width and zero-height layout params.
        ImageSize targetSize = new ImageSize(0, 0);

        // Only the first call creates the view; later calls return it with the first activity and
        // tag and ignore their own arguments.
        if (mFakeImage == null) {
            mFakeImage = new ImageView(activity);
            mFakeImage.setLayoutParams(new ViewGroup.LayoutParams(targetSize.getWidth(), targetSize.getHeight()));
            mFakeImage.setTag(column_name);
        }
        return mFakeImage;
    }

    private static void iniImageLoader(Activity activity){
        // The singleton is configured once, so later calls return early and keep the first
        // configuration.
        if (ImageLoader.getInstance().isInited()){
            return;
        }

        DisplayImageOptions defaultOptions  = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .build();

        // Ten download threads; the downloader gets a 10000 ms connect timeout and a 20000 ms read
        // timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(activity)
                .threadPoolSize(10)
                .imageDownloader(new BaseImageDownloader(activity, 10000, 20000))
                .defaultDisplayImageOptions(defaultOptions)
                .writeDebugLogs() // Remove for release app
                .build();

        ImageLoader.getInstance().init(config);
    }

    /**
     * Every call loads without a target view, so the listener callbacks carry the result.
     */
    public static void download(Activity activity, String url, FakeImageSimpleImageLoadingListener listener, ImageLoadingProgressListener pgListener) {
        iniImageLoader(activity);

        ImageLoader.getInstance().loadImage(url, null, null, listener, pgListener);
    }
}
