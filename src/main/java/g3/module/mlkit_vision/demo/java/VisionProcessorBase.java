/*
 * Subclasses supply only the detector call and the two outcomes; this class wraps each bitmap as
 * an ML Kit InputImage and attaches both listeners to the returned Task.
 */
package g3.module.mlkit_vision.demo.java;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import g3.module.mlkit_vision.demo.GraphicOverlay;

/**
 * Base of the live-frame detectors. The camera engine hands each preview frame to processBitmap:
 * detectInImage runs on it and, on success, the overlay's graphics are replaced by those that
 * onSuccess adds for the new frame. After stop() frames are ignored.
 */
public abstract class VisionProcessorBase<T> {
    private boolean isShutdown;

    protected VisionProcessorBase(Context context) {
    }

    public void processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay) {
        // A task started before stop() still reaches its listeners.
        if (isShutdown) {
            return;
        }
        // Rotation 0: the bitmap is taken as already upright.
        detectInImage(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(results -> {
                    // Clearing only once results arrive keeps the previous graphics on screen
                    // while detection runs.
                    graphicOverlay.clear();
                    onSuccess(results, graphicOverlay);
                })
                .addOnFailureListener(this::onFailure);
    }

    public void stop() {
        isShutdown = true;
    }

    protected abstract Task<T> detectInImage(InputImage image);

    protected abstract void onSuccess(@NonNull T results, @NonNull GraphicOverlay graphicOverlay);

    protected abstract void onFailure(@NonNull Exception e);
}
