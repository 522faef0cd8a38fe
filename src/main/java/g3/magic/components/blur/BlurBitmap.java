/*
 * Rescales the photo by scale first, then blurs it with two one-dimensional passes, rows and then
 * columns, which together give a square box average. Both passes reuse boxBlur by swapping the
 * line count, the line step and the pixel step.
 */
package g3.magic.components.blur;

import android.graphics.Bitmap;

/** Blur of a photo: scaled by scale, then a box blur of the given radius across and down. */
public class BlurBitmap {

    public static Bitmap blurBitmap(Bitmap src, float scale, int radius) {
        // Example: 1000x800 at scale 0.25 becomes 250x200; the floor of 1 keeps a tiny scale from
        // giving an empty bitmap.
        int w = Math.max(1, Math.round(src.getWidth() * scale));
        int h = Math.max(1, Math.round(src.getHeight() * scale));
        // The copy is a mutable ARGB_8888 bitmap, which setPixels below needs.
        Bitmap bitmap = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) return bitmap;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, 1, w);
        // Columns: w lines one pixel apart, stepping w per pixel, writing back into pixels.
        boxBlur(tmp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with the radius pixels before and after it along one direction (step),
     * edges repeated; lines are `lines` apart by lineStep.
     */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int radius, int lineStep, int step) {
        // clamp repeats the edge pixels, so every window holds exactly 2r + 1 samples and the
        // divisor stays fixed; radius 1 over 10, 20, 30 gives 13 for the first pixel.
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = in[base + clamp(k, length) * step];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int add = in[base + clamp(i + radius + 1, length) * step];
                int sub = in[base + clamp(i - radius, length) * step];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xFF) - ((sub >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((sub >> 8) & 0xFF);
                b += (add & 0xFF) - (sub & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : Math.min(i, length - 1);
    }
}
