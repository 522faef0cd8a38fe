/*
 * Pulls the cover picture embedded in an audio file out as a Bitmap, using MediaMetadataRetriever.
 */
package g3.module.medialoader.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

/**
 *描述： 音乐封面
 *
 */

public class AudioCoverUtil {


    /**
     * Returns null when the file has no embedded picture, when the bytes cannot be decoded, or
     * when any step throws; the exception is only printed.
     */
    public static Bitmap createAlbumArt(final String path) {
        Bitmap mBitmap = null;
        MediaMetadataRetriever mMmr = new MediaMetadataRetriever();
        try {
            mMmr.setDataSource(path);
            byte[] mBarr=mMmr.getEmbeddedPicture();
            if (mBarr != null) {
                mBitmap = BitmapFactory.decodeByteArray(mBarr, 0, mBarr.length);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }finally {
            try {
                // Release sits in finally so the retriever is freed on both the success path and
                // the failure path.
                mMmr.release();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        return mBitmap;
    }
}
