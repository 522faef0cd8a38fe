/*
 * Works on a bitmap's alpha channel, which each method reads through getPixels and then indexes by
 * x and y. find scans every column from the bottom for the first pixel that is not fully opaque,
 * and returns the lowest one it finds. feather makes a mutable copy and collects edge pixels into
 * listPoint. An edge pixel has some opacity and touches a fully transparent pixel. feather then
 * hands those points to alpha, which clears each one and ramps opacity back up along four straight
 * lines leading away from it. isBitmapTransparent samples every second row and column and reports
 * whether enough of the samples have any opacity.
 */
package com.example.libhaircolor.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;

class FindHorizon {
    /**
     * Filled by feather and walked by alpha; after a call it still holds the edge points of that
     * call's bitmap.
     */
    ArrayList<Point> listPoint = new ArrayList<Point>();

    /**
     * Keeps the point with the largest y among the per-column hits, and only a strictly larger y
     * replaces it, so ties keep the leftmost column. If column 1 first turns transparent at y 2
     * and column 2 at y 3, the result is (2, 3). A fully opaque column contributes nothing, so a
     * fully opaque bitmap yields (-1, -1).
     */
    public Point find(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int size = height * width;
        int pixels[] = new int[size];
        int alpha;
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        int[][] arrAlpha = new int[width][height];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Shifting the ARGB int right by 24 and masking with 0xff leaves the alpha byte, 0
                // to 255; the mask removes the sign bits that the shift copies in.
                alpha = (pixels[i * width + j] >> 24) & 0xff;
                arrAlpha[j][i] = alpha;
            }
        }
        Point pointBorder = new Point(-1, -1);
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                // Alpha 255 is fully opaque, so only a pixel with some transparency ends the
                // upward scan of a column.
                if (arrAlpha[x][y] >= 255) {
                    continue;
                } else {
                    if (y > pointBorder.y) {
                        pointBorder = new Point(x, y);
                    }
                    break;
                }
            }
        }
        return pointBorder;
    }

    /**
     * Works on bmp.copy with mutable set to true, which setPixels at the end requires, so the
     * caller's bitmap is not written. rangeAlpha is passed to alpha as the ramp length in pixels.
     */
    public Bitmap feather(Bitmap bmp, int rangeAlpha) {
        Bitmap bitmapnew = bmp.copy(bmp.getConfig(), true);
        int width = bitmapnew.getWidth();
        int height = bitmapnew.getHeight();
        int size = height * width; 
        int pixels[] = new int[size];
        int alpha;
        bitmapnew
                .getPixels(pixels, 0, width, 0, 0, width, height);
        int[][] arrAlpha = new int[width][height];
        boolean[][] arrFeather = new boolean[width][height];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                alpha = (pixels[i * width + j] >> 24) & 0xff;
                arrAlpha[j][i] = alpha;
                arrFeather[j][i] = false;
            }
        }
        // Edge points are stored on the instance and recomputed for the bitmap of each call.
        listPoint.clear();
        if (listPoint.size() == 0) {
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    boolean exit = false;
                    // A pixel is an edge point when its alpha is non-zero and at least one of its
                    // eight neighbours has alpha exactly 0. Neighbours beyond the border are
                    // skipped, so the image border alone does not make a pixel an edge point.
                    if (arrAlpha[x][y] != 0) {
                        if (x - 1 >= 0 && y - 1 >= 0
                                && arrAlpha[x - 1][y - 1] == 0) {
                            exit = true;
                        } else if (y - 1 >= 0 && arrAlpha[x][y - 1] == 0) {
                            exit = true;
                        } else if (y - 1 >= 0 && x + 1 < width
                                && arrAlpha[x + 1][y - 1] == 0) {
                            exit = true;
                        } else if (x - 1 >= 0 && arrAlpha[x - 1][y] == 0) {
                            exit = true;
                        } else if (x + 1 < width && arrAlpha[x + 1][y] == 0) {
                            exit = true;
                        } else if (x - 1 >= 0 && y + 1 < height
                                && arrAlpha[x - 1][y + 1] == 0) {
                            exit = true;
                        } else if (y + 1 < height && arrAlpha[x][y + 1] == 0) {
                            exit = true;
                        } else if (x + 1 < width && y + 1 < height
                                && arrAlpha[x + 1][y + 1] == 0) {
                            exit = true;
                        }
                        if (exit) {
                            listPoint.add(new Point(x, y));
                        }
                    }
                }
            }
        }
        // alpha changes pixels and arrFeather in place. arrFeather starts all false, so the first
        // ramp through any pixel is not capped.
        pixels = alpha(listPoint, rangeAlpha, pixels, width, height, arrFeather);
        bitmapnew.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmapnew;
    }

    /**
     * Handles the edge points in list order. Each point becomes 0, which is transparent black.
     * Then four walks (right, up, down, left) each set up to rangeAlpha - 1 further pixels to
     * alphaFactor, twice alphaFactor and so on, keeping their colour. A walk stops at the border
     * or at a pixel with alpha below 2, which includes edge points already cleared. Because pixels
     * changes in place, later points see what earlier points did.
     */
    public int[] alpha(ArrayList<Point> listPoint, int rangeAlpha, int[] pixels, int width, int height, boolean[][] arrFeather) {
        // Guards the division below. A range of 0 acts as 1, which clears the edge points but
        // ramps no pixels, because each walk then covers nothing.
        if (rangeAlpha == 0) {
            rangeAlpha = 1;
        }
        for (Point point : listPoint) {
            int alpha, red, green, blue;
            pixels[point.y * width + point.x] = 0;
            // Integer step per pixel: a rangeAlpha of 5 gives 51, so the ramp is 51, 102, 153 and
            // 204 over the four pixels after the point.
            final int alphaFactor = 255 / rangeAlpha;
            int currentAlpha = alphaFactor;
            for (int x = point.x + 1; x < point.x + rangeAlpha && x <= width - 1; x++) {
                int pos = point.y * width + x;
                alpha = (pixels[pos] >> 24) & 0xff;
                red = ((pixels[pos] >> 16) & 0xff);
                green = (pixels[pos] >> 8) & 0xff;
                blue = (pixels[pos] & 0xff);

                if (alpha < 2) {
                    break;
                } else {
                    // A pixel that an earlier walk already ramped keeps the lower of the two
                    // alphas, and this ramp continues upward from that value. Overlapping feathers
                    // therefore never raise a pixel's alpha.
                    if (arrFeather[x][point.y] && currentAlpha > alpha) {
                        currentAlpha = alpha;
                    }
                    arrFeather[x][point.y] = true;
                    pixels[pos] = Color.argb(currentAlpha, red, green,
                            blue);
                    currentAlpha = currentAlpha + alphaFactor;
                }
            }
            currentAlpha = alphaFactor;
            for (int y = point.y - 1; y > point.y - rangeAlpha && y >= 0; y--) {
                int pos = y * width + point.x;
                alpha = (pixels[pos] >> 24) & 0xff;
                red = ((pixels[pos] >> 16) & 0xff);
                green = (pixels[pos] >> 8) & 0xff;
                blue = (pixels[pos] & 0xff);
                if (alpha < 2) {
                    break;
                } else {
                    if (arrFeather[point.x][y] && currentAlpha > alpha) {
                        currentAlpha = alpha;
                    }
                    arrFeather[point.x][y] = true;
                    pixels[pos] = Color.argb(currentAlpha, red, green,
                            blue);
                    currentAlpha = currentAlpha + alphaFactor;
                }
            }
            currentAlpha = alphaFactor;
            for (int y = point.y + 1; y < point.y + rangeAlpha && y <= height - 1; y++) {
                int pos = y * width + point.x;
                alpha = (pixels[pos] >> 24) & 0xff;
                red = ((pixels[pos] >> 16) & 0xff);
                green = (pixels[pos] >> 8) & 0xff;
                blue = (pixels[pos] & 0xff);
                if (alpha < 2) {
                    break;
                } else {
                    if (arrFeather[point.x][y] && currentAlpha > alpha) {
                        currentAlpha = alpha;
                    }
                    arrFeather[point.x][y] = true;
                    pixels[pos] = Color.argb(currentAlpha, red, green,
                            blue);
                    currentAlpha = currentAlpha + alphaFactor;
                }
            }
            currentAlpha = alphaFactor;
            for (int x = point.x - 1; x > point.x - rangeAlpha && x >= 0; x--) {
                int pos = point.y * width + x;
                alpha = (pixels[pos] >> 24) & 0xff;
                red = ((pixels[pos] >> 16) & 0xff);
                green = (pixels[pos] >> 8) & 0xff;
                blue = (pixels[pos] & 0xff);
                if (alpha < 2) {
                    break;
                } else {
                    if (arrFeather[x][point.y] && currentAlpha > alpha) {
                        currentAlpha = alpha;
                    }
                    arrFeather[x][point.y] = true;
                    pixels[pos] = Color.argb(currentAlpha, red, green,
                            blue);
                    currentAlpha = currentAlpha + alphaFactor;
                }
            }
        }
        return pixels;

    }

    /**
     * Counts sampled pixels with alpha above 0 and returns true as soon as they reach percent of
     * all samples, so the whole image is read only when the answer is false. A 10x10 bitmap has 25
     * samples; with percent 40, the tenth counted pixel gives 10 * 100 / 25 = 40, and the method
     * returns true. A percent of 0 or less is met by the first opaque sample.
     */
    public boolean isBitmapTransparent(Bitmap bitmap, int percent) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int size = width * height;
        int pixels[] = new int[size];
        int alpha;
        int countTransparent = 0;
        // The threshold is the number of sampled pixels, as only every second row and column is
        // sampled.
        int countStrichTransparent = ((width + 1) / 2) * ((height + 1) / 2);
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; y += 2) {
            for (int x = 0; x < width; x += 2) {
                alpha = (pixels[y * width + x] >> 24) & 0xff;
                if (alpha > 0) {
                    countTransparent++;
                    int percentTmp = countTransparent * 100 / countStrichTransparent;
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
