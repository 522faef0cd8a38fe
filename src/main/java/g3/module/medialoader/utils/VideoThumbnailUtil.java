package g3.module.medialoader.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

public class VideoThumbnailUtil {

    /**
     * Returns the frame the retriever picks by default; the retriever is not released here.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

    /**
     * kind is passed straight to ThumbnailUtils and selects its thumbnail size class.
     */
    public static Bitmap getVideoThumb(String path,int kind){
        return ThumbnailUtils.createVideoThumbnail(path,kind);
    }
}
