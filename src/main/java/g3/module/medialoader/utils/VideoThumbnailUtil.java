/*
 * Makes video thumbnail bitmaps, either from a frame the retriever picks or through
 * ThumbnailUtils.
 */
package g3.module.medialoader.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

public class VideoThumbnailUtil {

    /**
     * Returns the frame the retriever picks by default; the retriever is released before returning.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // Unlike AudioCoverUtil, errors from setDataSource or getFrameAtTime reach the caller;
            // only failures in release are swallowed.
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Hands path and kind to ThumbnailUtils unchanged.
     */
    public static Bitmap getVideoThumb(String path,int kind){
        return ThumbnailUtils.createVideoThumbnail(path,kind);
    }
}
