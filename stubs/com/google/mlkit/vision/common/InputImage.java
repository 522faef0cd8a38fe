// Stand-in for Google ML Kit's com.google.mlkit.vision.common.InputImage: an image to analyse.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // The rotation is dropped here, unlike ML Kit, which keeps it.
        return new InputImage(bitmap);
    }
}
