/*
 * Configures the shared Universal Image Loader on first use and starts downloads that are bound to
 * no view, so the result reaches the caller only through the listener passed to download. download
 * always calls iniImageLoader first; after the first setup that call returns at once, so the
 * configuration from the first Activity stays in force. getSingleFakeImage keeps its ImageView in
 * a static field, so every caller gets the same instance.
 */
package g3.magic.components;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Holds one shared off-screen ImageView; downloads load without a target view, so callers get the
 * bitmap through the listener, not from a visible view.
 */
public class MyImageLoader {

    /**
     * Created on the first getSingleFakeImage call and reused for the life of the process; it
     * keeps a reference to the Activity that created it.
     */
    private static ImageView mFakeImage;

    public static ImageView getSingleFakeImage(Activity activity, String urlPhoto) {
        // Both dimensions are 0, so the layout params built from it give the view a width and
        // height of 0.
        ImageSize targetSize = new ImageSize(0, 0);
        // The tag is set only when the view is created, so later calls with another url get back
        // the view still tagged with the first url.
        if (mFakeImage == null) {
            mFakeImage = new ImageView(activity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(targetSize.getWidth(),
                    targetSize.getHeight());
            mFakeImage.setLayoutParams(params);
            mFakeImage.setTag(urlPhoto);
        }
        return mFakeImage;
    }

    /**
     * Configures the loader once: 10 threads, disk caching by default, and debug logging.
     */
    private static void iniImageLoader(Activity activity) {
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(activity)
                .threadPoolSize(10)
                .imageDownloader(new BaseImageDownloader(activity, 10 * 1000, 20 * 1000))
                .defaultDisplayImageOptions(options)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    public static void download(Activity activity, String url,
                                FakeImageSimpleImageLoadingListener listener, ImageLoadingProgressListener progressListener) {

        // Must run before loadImage, which fails if the loader singleton has not been
        // initialised.
        iniImageLoader(activity);
        // Passing null for both size and options makes the loader use its configured defaults,
        // including the disk caching set above.
        ImageLoader.getInstance().loadImage(url, null, null, listener, progressListener);
    }
}
