// Stands in for the native (JNI) com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing of
// the vendored image-edit library, whose .so is not available: skin smoothing written in Java.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

public final class PhotoProcessing {
    private PhotoProcessing() {
    }

    /**
     * Smooths skin in place. Each colour channel goes through an edge-preserving local-statistics
     * filter (flat areas take their local mean, edges whose local variance is well above the
     * noise level stay sharp), and the result is blended in by a soft skin-tone mask (YCbCr
     * range), so hair, eyes and background stay as they are. smoothValue 0..100 sets the noise
     * level the filter flattens (0 changes nothing; larger values are taken as 100). Like the
     * native code it writes into the given bitmap even when that bitmap is immutable.
     */
    public static void handleSmooth(Bitmap bitmap, float smoothValue) {
        // Returns before reading any pixels, so a null bitmap or a non-positive value costs
        // nothing.
        if (bitmap == null || smoothValue <= 0f) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight(), n = w * h;
        int[] pixels = new int[n];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        // Example: smoothValue 60 gives strength 0.6, noise 30 and noiseVariance 900; a value of
        // 250 is capped to 100, giving noiseVariance 2500.
        float strength = Math.min(smoothValue, 100f) / 100f;
        float noise = 50f * strength;
        float noiseVariance = noise * noise;
        // The window grows with the image: a 3000x2000 photo gets radius 20, and anything up to
        // 374 pixels on its long side gets the floor of 2.
        int radius = Math.max(2, Math.round(Math.max(w, h) / 150f));

        float[] mask = new float[n];
        for (int i = 0; i < n; i++) mask[i] = skinWeight(pixels[i]);
        float[] tmp = new float[n];
        // The mask is box-averaged over the same window, so its edge fades across the radius
        // instead of cutting sharply; tmp is only scratch for boxMean.
        boxMean(mask, tmp, w, h, radius);

        float[] channel = new float[n];
        float[] square = new float[n];
        int[] out = new int[n];
        // Alpha is copied as is; each colour pass below ORs its own channel into these words.
        for (int i = 0; i < n; i++) out[i] = pixels[i] & 0xFF000000;
        // Shifts 16, 8 and 0 pick red, green and blue in turn, reusing channel and square for
        // each.
        for (int shift = 16; shift >= 0; shift -= 8) {
            for (int i = 0; i < n; i++) {
                float v = (pixels[i] >> shift) & 0xFF;
                channel[i] = v;
                square[i] = v * v;
            }
            boxMean(channel, tmp, w, h, radius);
            // boxMean overwrites its input, so channel now holds the local mean and square holds
            // the local mean of squares.
            boxMean(square, tmp, w, h, radius);
            for (int i = 0; i < n; i++) {
                float x = (pixels[i] >> shift) & 0xFF;
                float mean = channel[i];
                // Variance is the mean of squares minus the squared mean; float rounding can make
                // it slightly negative, hence the floor at 0.
                float variance = Math.max(0f, square[i] - mean * mean);
                // With noiseVariance 900, a flat area (variance 0) becomes its mean, variance 900
                // keeps half the deviation and variance 8100 keeps 90% of it.
                float filtered = mean + variance / (variance + noiseVariance) * (x - mean);
                // The mask weight sets the blend: 1 takes the filtered value, 0 keeps the
                // original, and 0.3 moves 30% of the way.
                int v = Math.round(x + mask[i] * (filtered - x));
                out[i] |= Math.max(0, Math.min(255, v)) << shift;
            }
        }

        if (bitmap.isMutable()) {
            bitmap.setPixels(out, 0, w, 0, 0, w, h);
        } else {
            // Same pixel layout through a mutable twin, then straight into the bitmap's memory.
            Bitmap twin = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            twin.setPixels(out, 0, w, 0, 0, w, h);
            IntBuffer buffer = IntBuffer.allocate(n);
            twin.copyPixelsToBuffer(buffer);
            // copyPixelsToBuffer leaves the position at the end, so rewind lets
            // copyPixelsFromBuffer read from the first pixel.
            buffer.rewind();
            bitmap.copyPixelsFromBuffer(buffer);
            twin.recycle();
        }
    }

    /** 1 inside the usual skin range of Cb 77..127 and Cr 133..173, fading to 0 within 10 units outside it. */
    private static float skinWeight(int pixel) {
        int r = (pixel >> 16) & 0xFF, g = (pixel >> 8) & 0xFF, b = pixel & 0xFF;
        float cb = 128f - 0.168736f * r - 0.331264f * g + 0.5f * b;
        float cr = 128f + 0.5f * r - 0.418688f * g - 0.081312f * b;
        // Example: Cb 80 and Cr 180 give outside 7, so the weight is 0.3.
        float outside = Math.max(Math.max(77f - cb, cb - 127f), 0f) + Math.max(Math.max(133f - cr, cr - 173f), 0f);
        return Math.max(0f, 1f - outside / 10f);
    }

    /** Replaces values by the mean over a (2r+1)-square window, clipped at the image edges. */
    private static void boxMean(float[] values, float[] tmp, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            int row = y * w;
            float sum = 0f;
            int count = 0;
            // Seeds the sum with the window around x = 0; min(r, w - 1) covers rows narrower than
            // the radius.
            for (int x = 0; x <= Math.min(r, w - 1); x++) {
                sum += values[row + x];
                count++;
            }
            // Sliding sum: each step adds the pixel entering on the right and drops the one
            // leaving on the left, with count tracking the clipped window; r 2 gives 3, 4 and 5
            // pixels at x 0, 1 and 2.
            for (int x = 0; x < w; x++) {
                tmp[row + x] = sum / count;
                int add = x + r + 1, drop = x - r;
                if (add < w) {
                    sum += values[row + add];
                    count++;
                }
                if (drop >= 0) {
                    sum -= values[row + drop];
                    count--;
                }
            }
        }
        // The column pass reads the row means in tmp and writes back into values, completing the
        // square window.
        for (int x = 0; x < w; x++) {
            float sum = 0f;
            int count = 0;
            for (int y = 0; y <= Math.min(r, h - 1); y++) {
                sum += tmp[y * w + x];
                count++;
            }
            for (int y = 0; y < h; y++) {
                values[y * w + x] = sum / count;
                int add = y + r + 1, drop = y - r;
                if (add < h) {
                    sum += tmp[add * w + x];
                    count++;
                }
                if (drop >= 0) {
                    sum -= tmp[drop * w + x];
                    count--;
                }
            }
        }
    }
}
