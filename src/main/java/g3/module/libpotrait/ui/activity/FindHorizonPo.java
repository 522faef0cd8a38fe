/*
 * Alpha-mask helpers for a cut-out portrait bitmap. find() reads each pixel's alpha and returns
 * the lowest non-opaque pixel across all columns. feather() copies the bitmap, gathers edge pixels
 * where visible pixels touch fully transparent ones, and passes them to alpha(), which ramps
 * opacity inward along four axis rays. isBitmapTransparent() samples alpha to decide whether
 * enough of the image is visible. The edge list is kept in a field, so it is shared across
 * feather() calls on one instance.
 */
package g3.module.libpotrait.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;

class FindHorizonPo {
    /**
     * Edge pixels found by feather(). The list is filled only while it is empty and is never
     * cleared here, so later calls reuse it.
     */
    ArrayList<Point> listPoint = new ArrayList<Point>();

    /**
     * Returns (-1, -1) when every pixel is fully opaque. Otherwise it returns the point with the
     * largest y, and the first column wins ties because only a strictly lower y replaces the
     * current point.
     */
    public Point find(Bitmap editBitmap) {
        int w = editBitmap.getWidth();
        int h = editBitmap.getHeight();

        int[] pixArray = new int[w * h];
        editBitmap.getPixels(pixArray, 0, w, 0, 0, w, h);
        // Holds alpha only, indexed [x][y] so columns can be scanned bottom-up; the row-major
        // array index is y * w + x.
        int[][] pixels2d = new int[w][h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = pixArray[y * w + x];
                int alpha = Color.alpha(pixel);
                pixels2d[x][y] = alpha;
            }
        }

        // For each column, take the lowest pixel that is not fully opaque; keep the lowest of all columns
        Point point = new Point(-1, -1);
        for (int x = 0; x < w; x++) {
            for (int y = h - 1; y >= 0; y--) {
                if (pixels2d[x][y] >= 255) {
                    continue;
                }
                if (y > point.y) {
                    point = new Point(x, y);
                }
                break;
            }

        }

        return point;
    }

    public Bitmap feather(Bitmap editBitmap, int radius) {

        // Works on a mutable copy, so the caller's bitmap is left unchanged.
        Bitmap result = editBitmap.copy(editBitmap.getConfig(), true);

        int w = result.getWidth();
        int h = result.getHeight();

        int[] pixArray = new int[w * h];
        result.getPixels(pixArray, 0, w, 0, 0, w, h);
        int[][] pixels2d = new int[w][h];
        // Marks pixels already rewritten by a ray in alpha(); all entries start false on each
        // call.
        boolean[][] tmp = new boolean[w][h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = pixArray[y * w + x];
                int alpha = Color.alpha(pixel);
                pixels2d[x][y] = alpha;
                tmp[x][y] = false;
            }
        }

        // Collect edge pixels: non-transparent pixels with at least one fully transparent neighbour
        if (listPoint.size() == 0) {
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    if (pixels2d[x][y] == 0) {
                        continue;
                    }
                    if (x - 1 >= 0 && y - 1 >= 0) {
                        if (pixels2d[x - 1][y - 1] == 0) {
                            listPoint.add(new Point(x, y));
                            continue;
                        }
                    }
                    if (y - 1 >= 0) {
                        if (pixels2d[x][y - 1] == 0) {
                            listPoint.add(new Point(x, y));
                            continue;
                        }
                    }
                    if (x + 1 < w && y - 1 >= 0) {
                        if (pixels2d[x + 1][y - 1] == 0) {
                            listPoint.add(new Point(x, y));
                            continue;
                        }
                    }

                    if (x - 1 >= 0) {
                        if (pixels2d[x - 1][y] == 0) {
                            listPoint.add(new Point(x, y));
                            continue;
                        }
                    }

                    if (x + 1 < w) {
                        if (pixels2d[x + 1][y] == 0) {
                            listPoint.add(new Point(x, y));
                            continue;
                        }
                    }

                    if (x - 1 >= 0 && y + 1 < h) {
                        if (pixels2d[x - 1][y + 1] == 0) {
                            listPoint.add(new Point(x, y));
                            continue;
                        }
                    }

                    if (y + 1 < h) {
                        if (pixels2d[x][y + 1] == 0) {
                            listPoint.add(new Point(x, y));
                            continue;
                        }
                    }

                    if (x + 1 < w && y + 1 < h) {
                        if (pixels2d[x + 1][y + 1] == 0) {
                            listPoint.add(new Point(x, y));
                            continue;
                        }
                    }
                }
            }
        }


        // setPixels needs a mutable bitmap, which the copy above provides.
        pixArray = alpha(listPoint, radius, pixArray, w, h, tmp);
        result.setPixels(pixArray, 0, w, 0, 0, w, h);


        return result;
    }

    public int[] alpha(ArrayList<Point> listPoint, int radius, int[] pixels, int w, int h, boolean[][] tmp) {

        // A zero radius is raised to 1 so the division below cannot divide by zero. With radius 1
        // the ray loops run no steps, so only the edge pixels are cleared.
        if (radius == 0) {
            radius = 1;
        }
        for (Point pnt : listPoint) {
            // The edge pixel becomes fully transparent black. Because alpha 0 is below 2, this
            // also stops rays from other edge points at this pixel.
            pixels[pnt.y * w + pnt.x] = 0;
            // Ramp step: with radius 4, weight is 63, so the three inward pixels get alpha 63, 126
            // and 189.
            int weight = 255 / radius;

            // Ray to the right. It stops at the image edge, after radius - 1 pixels, or at a pixel
            // whose alpha is under 2.
            for (int x = pnt.x + 1, alp = weight; x < pnt.x + radius && x <= w - 1; x++, alp += weight) {
                int px = pnt.y * w + x;
                int alpha = Color.alpha(pixels[px]);
                int red = Color.red(pixels[px]);
                int green = Color.green(pixels[px]);
                int blue = Color.blue(pixels[px]);
                if (alpha < 2) {
                    break;
                }
                // Where rays overlap, a pixel already written keeps the smaller alpha. A pixel not
                // yet touched takes the ramp value whatever its own alpha was.
                if (tmp[x][pnt.y] && alp > alpha) {
                    alp = alpha;
                }
                tmp[x][pnt.y] = true;
                pixels[px] = Color.argb(alp, red, green, blue);
            }

            // The other three rays follow the same rule, going upward, downward and to the left.
            for (int y = pnt.y - 1, alp = weight; y > pnt.y - radius && y >= 0; y--, alp += weight) {
                int px = y * w + pnt.x;
                int alpha = Color.alpha(pixels[px]);
                int red = Color.red(pixels[px]);
                int green = Color.green(pixels[px]);
                int blue = Color.blue(pixels[px]);

                if (alpha < 2) {
                    break;
                }
                if (tmp[pnt.x][y] && alp > alpha) {
                    alp = alpha;
                }
                tmp[pnt.x][y] = true;
                pixels[px] = Color.argb(alp, red, green, blue);
            }

            for (int y = pnt.y + 1, alp = weight; y < pnt.y + radius && y <= h - 1; y++, alp += weight) {
                int px = y * w + pnt.x;
                int alpha = Color.alpha(pixels[px]);
                int red = Color.red(pixels[px]);
                int green = Color.green(pixels[px]);
                int blue = Color.blue(pixels[px]);

                if (alpha < 2) {
                    break;
                }
                if (tmp[pnt.x][y] && alp > alpha) {
                    alp = alpha;
                }
                tmp[pnt.x][y] = true;
                pixels[px] = Color.argb(alp, red, green, blue);
            }

            for (int x = pnt.x - 1, alp = weight; x > pnt.x - radius && x >= 0; x--, alp += weight) {
                int px = pnt.y * w + x;
                int alpha = Color.alpha(pixels[px]);
                int red = Color.red(pixels[px]);
                int green = Color.green(pixels[px]);
                int blue = Color.blue(pixels[px]);

                if (alpha < 2) {
                    break;
                }
                if (tmp[x][pnt.y] && alp > alpha) {
                    alp = alpha;
                }
                tmp[x][pnt.y] = true;
                pixels[px] = Color.argb(alp, red, green, blue);
            }


        }

        return pixels;
    }

    /**
     * Counts sampled pixels with any alpha above zero and returns true as soon as their share
     * reaches percent; returns false if it never does.
     */
    public boolean isBitmapTransparent(Bitmap bitmap, int percent) {
        int countTransparent = 0;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int size = w * h;
        // The percentage is taken against half the pixel count, while only every second column of
        // every second row is read.
        int sizeRadio = size / 2;
        int radio = percent;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y += 2) {
            for (int x = 0; x < w; x += 2) {
                int pixel = pixels[y * w + x];
                int alpha = Color.alpha(pixel);
                if (alpha > 0) {
                    countTransparent += 1;
                    // Example: a fully opaque 100x100 bitmap samples 2500 pixels, so p reaches at
                    // most 2500 * 100 / 5000 = 50, and a percent above 50 cannot return true.
                    int p = ((countTransparent * 100) / sizeRadio);
                    if (p >= radio) {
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
