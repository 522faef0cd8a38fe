/*
 * Works on a bitmap's alpha channel to locate and soften its cut-out edge. find scans each column
 * for the lowest pixel that is not fully opaque. feather copies the bitmap, collects edge pixels
 * into listPoint, and hands them to alpha, which fades short horizontal and vertical runs inward
 * from each edge pixel. listPoint persists between calls and is filled only while empty, so a
 * later feather call on another bitmap reuses the first bitmap's edge points. isBitmapTransparent
 * samples every second pixel to test whether enough of a bitmap has nonzero alpha.
 */
package g3.module.dripphoto.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class FindHorizonDrip {
    /**
     * Edge points shared by feather and alpha. feather appends to it only when it is empty, so its
     * contents carry over between calls.
     */
    ArrayList<Point> listPoint = new ArrayList<>();

    public Point find(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // Alpha values are indexed as [x][y], transposed from the row-major pixel buffer, where
        // index = y * width + x.
        int[][] array = (int[][]) Array.newInstance(int.class, width, height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                array[j][i] = Color.alpha(pixels[i * width + j]);
            }
        }
        Point result = new Point(-1, -1);
        // For each column, walks upward from the bottom row and stops at the first pixel with
        // alpha below 255.
        for (int i = 0; i < width; i++) {
            label:
            for (int j = height - 1; j >= 0; j--) {
                // Skip fully opaque pixels from the bottom up
                if (array[i][j] >= 255) {
                    continue;
                } else {
                    // Keeps the hit with the largest y. Because the test is strict, the leftmost
                    // column wins ties, and since result starts at y = -1, any hit replaces it.
                    if (j > result.y) {
                        result = new Point(i, j);
                    }
                    break label;
                }
            }
        }
        // Stays (-1, -1) when every pixel is fully opaque.
        return result;
    }

    public Bitmap feather(Bitmap source, int strength) {
        // Works on a mutable copy, so source is left unchanged.
        Bitmap mutableBitmap = source.copy(source.getConfig(), true);
        int width = mutableBitmap.getWidth();
        int height = mutableBitmap.getHeight();
        int[] pixels = new int[width * height];
        mutableBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[][] array = (int[][]) Array.newInstance(int.class, width, height);
        // Marks pixels already rewritten by an earlier ray, so overlapping rays never raise their
        // alpha.
        boolean[][] visited = (boolean[][]) Array.newInstance(boolean.class, width, height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                array[j][i] = Color.alpha(pixels[i * width + j]);
                visited[j][i] = false;
            }
        }
        if (listPoint.size() == 0) {
            // Collect edge points: non-transparent pixels with a transparent neighbour
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // A non-transparent pixel counts as an edge point if any of its eight
                    // in-bounds neighbours has alpha 0. The else-if chain adds each pixel at most
                    // once, and pixels on the border are judged only by the neighbours that exist.
                    if (array[x][y] != 0) {
                        if (x - 1 >= 0 && y - 1 >= 0 && array[x - 1][y - 1] == 0) {
                            listPoint.add(new Point(x, y));
                        } else if (y - 1 >= 0 && array[x][y - 1] == 0) {
                            listPoint.add(new Point(x, y));
                        } else if (x + 1 < width && y - 1 >= 0 && array[x + 1][y - 1] == 0) {
                            listPoint.add(new Point(x, y));
                        } else if (x - 1 >= 0 && array[x - 1][y] == 0) {
                            listPoint.add(new Point(x, y));
                        } else if (x + 1 < width && array[x + 1][y] == 0) {
                            listPoint.add(new Point(x, y));
                        } else if (x - 1 >= 0 && y + 1 < height && array[x - 1][y + 1] == 0) {
                            listPoint.add(new Point(x, y));
                        } else if (y + 1 < height && array[x][y + 1] == 0) {
                            listPoint.add(new Point(x, y));
                        } else if (x + 1 < width && y + 1 < height && array[x + 1][y + 1] == 0) {
                            listPoint.add(new Point(x, y));
                        }
                    }
                }
            }
        }
        // pixels still holds the original colours here; alpha rewrites it in place and returns the
        // same array.
        pixels = alpha(listPoint, strength, pixels, width, height, visited);
        mutableBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return mutableBitmap;
    }

    /**
     * For each edge point, clears that pixel and ramps alpha upward along four rays (right, up,
     * down, left), each covering up to strength - 1 pixels.
     */
    public int[] alpha(ArrayList<Point> listPoint, int strength, int[] pixels,
                       int width, int height,
                       boolean[][] visited) {
        // Guards the 255 / strength division below.
        if (strength == 0) {
            strength = 1;
        }
        for (Point point : listPoint) {
            // ARGB value 0, so the edge pixel becomes fully transparent.
            pixels[point.y * width + point.x] = 0;
            // Sets the ramp step. Strength 5 gives a = 51, so the four pixels on a ray get alpha
            // 51, 102, 153 and 204; strength 1 leaves every ray empty.
            int a = 255 / strength;
            int b = a;
            int index;
            int alpha;
            int red;
            int green;
            int blue;
            // Stops at the image border, after strength - 1 pixels, or at a pixel whose alpha is
            // below 2.
            for (int x = point.x + 1; x < point.x + strength && x <= width - 1; x++) {
                index = point.y * width + x;
                alpha = Color.alpha(pixels[index]);
                red = Color.red(pixels[index]);
                green = Color.green(pixels[index]);
                blue = Color.blue(pixels[index]);
                if (alpha < 2) {
                    break;
                }
                // On a pixel set by an earlier ray, b drops to that pixel's alpha, so overlaps
                // keep the lower value; the ramp then climbs from there.
                if (visited[x][point.y]) {
                    if (b > alpha) {
                        b = alpha;
                    }
                }
                visited[x][point.y] = true;
                // Keeps the RGB values and replaces only the alpha.
                pixels[index] = Color.argb(b, red, green, blue);
                b += a;
            }
            // Each ray restarts its ramp at a.
            b = a;
            // Upward ray, following the same rules as the rightward one.
            for (int y = point.y - 1; y > point.y - strength && y >= 0; y--) {
                index = y * width + point.x;
                alpha = Color.alpha(pixels[index]);
                red = Color.red(pixels[index]);
                green = Color.green(pixels[index]);
                blue = Color.blue(pixels[index]);
                if (alpha < 2) {
                    break;
                }
                if (visited[point.x][y]) {
                    if (b > alpha) {
                        b = alpha;
                    }
                }
                visited[point.x][y] = true;
                pixels[index] = Color.argb(b, red, green, blue);
                b += a;
            }
            b = a;
            // Downward ray.
            for (int y = point.y + 1; y < point.y + strength && y <= height - 1; y++) {
                index = y * width + point.x;
                alpha = Color.alpha(pixels[index]);
                red = Color.red(pixels[index]);
                green = Color.green(pixels[index]);
                blue = Color.blue(pixels[index]);
                if (alpha < 2) {
                    break;
                }
                if (visited[point.x][y]) {
                    if (b > alpha) {
                        b = alpha;
                    }
                }
                visited[point.x][y] = true;
                pixels[index] = Color.argb(b, red, green, blue);
                b += a;
            }
            b = a;
            // Leftward ray.
            for (int x = point.x - 1; x > point.x - strength && x >= 0; x--) {
                index = point.y * width + x;
                alpha = Color.alpha(pixels[index]);
                red = Color.red(pixels[index]);
                green = Color.green(pixels[index]);
                blue = Color.blue(pixels[index]);
                if (alpha < 2) {
                    break;
                }
                if (visited[x][point.y]) {
                    if (b > alpha) {
                        b = alpha;
                    }
                }
                visited[x][point.y] = true;
                pixels[index] = Color.argb(b, red, green, blue);
                b += a;
            }
        }
        return pixels;
    }

    /**
     * Returns true as soon as the share of sampled pixels with nonzero alpha reaches percent.
     * Returns false if the scan ends first, including when no sampled pixel has nonzero alpha.
     */
    public boolean isBitmapTransparent(Bitmap input, int percent) {
        int width = input.getWidth();
        int height = input.getHeight();
        int pixels = width * height;
        int step = 2;
        // Only every second row and column is sampled, so the divisor is the number of sampled
        // pixels.
        int max = ((width + step - 1) / step) * ((height + step - 1) / step);
        int[] pixelList = new int[pixels];
        input.getPixels(pixelList, 0, width, 0, 0, width, height);
        int countPixel = 0;
        int percentTmp = 0;
        // Samples rows and columns 0, 2, 4 and so on, matching the count in max.
        for (int i = 0; i < height; i += step) {
            for (int j = 0; j < width; j += step) {
                int alpha = Color.alpha(pixelList[i * width + j]);
                if (alpha > 0) {
                    countPixel++;
                    // Integer division; a 100x100 bitmap gives max = 2500, so 25 counted pixels
                    // are needed per percent.
                    percentTmp = (countPixel * 100) / max;
                    if (percentTmp >= percent) {
                        Log.d("percentTmp", "TRUE");
                        return true;
                    }
                }
            }
        }
        Log.d("percentTmp", "FALSE");
        return false;
    }
}
