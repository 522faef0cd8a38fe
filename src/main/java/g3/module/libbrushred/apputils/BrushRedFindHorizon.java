package g3.module.libbrushred.apputils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;

public class BrushRedFindHorizon
{

  ArrayList<Point> listPoint = new ArrayList<>();

  /**
   * Known. Bitmap input need find a horizon.
   * This function will return a Point of a Horizon location.
   * Operation:
   * Get Pixel of bitmap.
   * Convert to int two dimension array.
   * Scan each column from the bottom for the first pixel with Alpha below 255.
   * Keep the lowest one as Point();
   * return point, or (-1, -1) if none found;
   *
   * Input:
   * Bitmap:
   * Output:
   * Point();
   */
  //region Find Horizon
  public Point find(Bitmap bitmap)
  {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    int[][] intArrayAlpha = new int[width][height];
    for (int y = 0; y < height; y++)
    {
      for (int x = 0; x < width; x++)
      {
        int alpha = Color.alpha(pixels[y * width + x]);
        intArrayAlpha[x][y] = alpha;
      }
    }
    Point point = new Point(-1, -1);
    for (int x = 0; x < width; x++)
    {
      for (int y = height - 1; y >= 0; y--)
      {
        // Opaque pixels are skipped, so each column stops at its lowest pixel with alpha below
        // 255.
        if (intArrayAlpha[x][y] >= 255)
        {
          continue;
        }
        // Keeps the lowest such pixel over all columns; on ties the leftmost column wins. A fully
        // opaque bitmap returns (-1, -1).
        if (y > point.y)
        {
          point = new Point(x, y);
        }
        break;
      }
    }
    return point;
  }
  //endregion

  //region Get PointF to sealing.
  /**
   * Operation:
   * Get Array Bitmap:
   * Find Border.
   * Non-transparent pixel with a fully transparent neighbor Pixel.
   * Get Border.
   * save to listPoint.
   * <p>
   * Next Alpha at position.
   * Alpha rises by (255 / Radius) per pixel away from the border.
   * <p>
   * Input:
   * Bitmap.
   * Radius of sealing.
   * Output:
   * Bitmap.
   */
  //endregion

  public Bitmap feather(Bitmap bitmap, int Radius)
  {
    Bitmap bitmapTmp = bitmap.copy(bitmap.getConfig(), true);
    int width = bitmapTmp.getWidth();
    int height = bitmapTmp.getHeight();
    int[] pixels = new int[width * height];
    bitmapTmp.getPixels(pixels, 0, width, 0, 0, width, height);

    int[][] intArrayAlpha = new int[width][height];
    boolean[][] checkPass = new boolean[width][height];
    for (int y = 0; y < height; y++)
    {
      for (int x = 0; x < width; x++)
      {
        int alpha = Color.alpha(pixels[y * width + x]);
        intArrayAlpha[x][y] = alpha;
        checkPass[x][y] = false;
      }
    }

    //Find Border
    //Get list Border to listPoint.
    if (listPoint.size() == 0)
    {
      for (int x = 0; x < width; x++)
      {
        for (int y = 0; y < height; y++)
        {
          if (intArrayAlpha[x][y] == 0)
          {
            continue;
          }
          // A pixel with any alpha above zero is a border pixel when one of its eight neighbours
          // has alpha 0. Neighbours outside the bitmap do not count, so the image edge is no
          // border.
          if ((x - 1 >= 0) && (y - 1 >= 0) && intArrayAlpha[x - 1][y - 1] == 0)
          {
            listPoint.add(new Point(x, y));
          } else if ((y - 1 >= 0) && (intArrayAlpha[x][y - 1] == 0))
          {
            listPoint.add(new Point(x, y));
          } else if (((x + 1) < width) && (y - 1 >= 0)
                     && (intArrayAlpha[x + 1][y - 1] == 0))
          {
            listPoint.add(new Point(x, y));
          } else if ((x - 1 >= 0) && (intArrayAlpha[x - 1][y] == 0))
          {
            listPoint.add(new Point(x, y));
          } else if (((x + 1) < width) && (intArrayAlpha[x + 1][y] == 0))
          {
            listPoint.add(new Point(x, y));
          } else if ((x - 1 >= 0) && (y + 1) < height
                     && (intArrayAlpha[x - 1][y + 1] == 0))
          {
            listPoint.add(new Point(x, y));
          } else if ((y + 1 < height) && (intArrayAlpha[x][y + 1] == 0))
          {
            listPoint.add(new Point(x, y));
          } else if ((x + 1) < width && y + 1 < height
                     && intArrayAlpha[x + 1][y + 1] == 0)
          {
            listPoint.add(new Point(x, y));
          }
        }
      }
    }
    int[] pixelsTmp = alpha(listPoint, Radius, pixels, width, height, checkPass);
    bitmapTmp.setPixels(pixelsTmp, 0, width, 0, 0, width, height);
    return bitmapTmp;
  }

  public int[] alpha(
      ArrayList<Point> listPoint,
      int radius,
      int[] pixels,
      int width,
      int height,
      boolean[][] checkPass)
  {

    // A radius of 0 is treated as 1, which avoids dividing by zero below. With radius 1 the loops
    // never run and only border pixels are cleared.
    if (radius == 0)
    {
      radius = 1;
    }

    for (Point point : listPoint)
    {
      // The border pixel itself becomes fully transparent black, colour included.
      pixels[point.y * width + point.x] = 0;
      // Alpha step per pixel; radius 5 gives 51, so the pixels on each side get 51, 102, 153, 204.
      // Integer division leaves the last step short of 255. A radius above 255 gives a step of 0.
      int range = 255 / radius;
      int countTmp = range;

      // Only right, up, down and left are ramped, at most radius minus 1 pixels each way;
      // diagonals are left as they are.
      for (int x = point.x + 1; x < point.x + radius; x++)
      {
        if (x > width - 1)
        {
          break;
        }
        final int index = 0 + (point.y * width) + x;
        int alpha = Color.alpha(pixels[index]);
        int red = Color.red(pixels[index]);
        int green = Color.green(pixels[index]);
        int blue = Color.blue(pixels[index]);
        // The ramp stops at a nearly transparent pixel, including a border pixel already cleared.
        if (alpha < 2)
        {
          break;
        }
        // A pixel already ramped from another border pixel keeps the smaller alpha, and the ramp
        // continues upward from that value.
        if (checkPass[x][point.y])
        {
          if (countTmp > alpha)
          {
            countTmp = alpha;
          }
        }
        checkPass[x][point.y] = true;
        pixels[index] = Color.argb(countTmp, red, green, blue);
        countTmp += range;
      }
      //region UP
      countTmp = range;
      for (int y = point.y - 1; y > point.y - radius; y--)
      {
        if (y < 0)
        {
          break;
        }
        final int index = 0 + (width * y) + point.x;
        int alpha = Color.alpha(pixels[index]);
        int red = Color.red(pixels[index]);
        int green = Color.green(pixels[index]);
        int blue = Color.blue(pixels[index]);
        if (alpha < 2)
        {
          break;
        }
        if (checkPass[point.x][y])
        {
          if (countTmp > alpha)
          {
            countTmp = alpha;
          }
        }
        checkPass[point.x][y] = true;
        pixels[index] = Color.argb(countTmp, red, green, blue);
        countTmp += range;
      }
      //endregion UP
      //region DOWN
      countTmp = range;
      for (int y = point.y + 1; y < point.y + radius; y++)
      {
        if (y > height - 1)
        {
          break;
        }
        final int index = 0 + (width * y) + point.x;
        int alpha = Color.alpha(pixels[index]);
        int red = Color.red(pixels[index]);
        int green = Color.green(pixels[index]);
        int blue = Color.blue(pixels[index]);
        if (alpha < 2)
        {
          break;
        }
        if (checkPass[point.x][y])
        {
          if (countTmp > alpha)
          {
            countTmp = alpha;
          }
        }
        checkPass[point.x][y] = true;
        pixels[index] = Color.argb(countTmp, red, green, blue);
        countTmp += range;
      }
      //endregion DOWN
      //region LEFT
      countTmp = range;
      for (int x = point.x - 1; x > point.x - radius; x--)
      {
        if (x < 0)
        {
          break;
        }
        final int index = 0 + (point.y * width) + x;
        int alpha = Color.alpha(pixels[index]);
        int red = Color.red(pixels[index]);
        int green = Color.green(pixels[index]);
        int blue = Color.blue(pixels[index]);
        if (alpha < 2)
        {
          break;
        }
        if (checkPass[x][point.y])
        {
          if (countTmp > alpha)
          {
            countTmp = alpha;
          }
        }
        checkPass[x][point.y] = true;
        pixels[index] = Color.argb(countTmp, red, green, blue);
        countTmp += range;
      }
      //endregion LEFT
    }
    return pixels;
  }

  public boolean isBitmapTransparent(Bitmap bitmap, int percent)
  {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    int totalPixel = (width * height);
    // The denominator is the number of sampled pixels, as the loop samples only every second row
    // and column. A fully opaque bitmap therefore reaches 100 percent.
    int checkArea = ((width + 1) / 2) * ((height + 1) / 2);
    int percentTmp = 0;

    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    int countTmp = 0;
    int alpha;
    for (int y = 0; y < height; y += 2)
    {
      for (int x = 0; x < width; x += 2)
      {
        alpha = Color.alpha(pixels[y * width + x]);
        if (alpha > 0)
        {
          countTmp++;

          // Example: 100x100 gives a denominator of 2500, so 1250 sampled non-transparent pixels
          // make 50 percent.
          percentTmp = ((countTmp * 100) / checkArea);
          if (percentTmp >= percent)
          {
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
