// Stands in for com.libs.crop.CropImage (an in-house copy of an image-cropper library, not served).
package com.libs.crop;

import android.graphics.Bitmap;

public final class CropImage {
    private CropImage() {
    }

    /** A copy of the bitmap with every pixel outside the inscribed oval made transparent. */
    public static Bitmap toOvalBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float rx = width / 2f, ry = height / 2f;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = (x + 0.5f - rx) / rx, dy = (y + 0.5f - ry) / ry;
                if (dx * dx + dy * dy > 1f) pixels[y * width + x] = 0;
            }
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }
}
