/*
 * Builds face detector options for preview frames; only the contour mode is set, so every other
 * option keeps the builder's default.
 */
package g3.module.mlkit_vision.demo.preference;

import android.content.Context;

import com.google.mlkit.vision.face.FaceDetectorOptions;

/**
 * Detector settings of the live camera preview: the contours of the face, which the face
 * stickers (FaceGraphic) are anchored to.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /**
     * A new options object is built on each call.
     */
    public static FaceDetectorOptions getFaceDetectorOptionsForLivePreview(Context context) {
        return new FaceDetectorOptions.Builder()
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .build();
    }
}
