package g3.module.libbrushred.apputils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;

class FindHorizon
{

  /**
   * The border list persists across calls to feather and is never cleared here.
   */
  ArrayList<Point> listPoint = new ArrayList<>();

  /**
   * Known. Bitmap input need find a horizon.
   * This function will return a Point of a Horizon location.
   * Operation:
   *   Get Pixel of bitmap.
   *   Convert to int two dimension array.
   *   Scan each column from the bottom for the first pixel with Alpha below 255.
   *
   *   Keep the lowest one as Point();
   *   return point, or (-1, -1) if none found;
   *
   * Input:
   *     Bitmap:
   * Output:
   *     Point();
   */
  //region Find Horizon
  public Point find(Bitmap bitmap)
  {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height]; //Số điểm ảnh của bức ảnh.
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height); //get màu của từng điểm ảnh.
    int[][] intArrayAlpha = new int[width][height]; //Mảng chứa của độ trong suốt.
    for (int y = 0; y < height; y++) //Quét từng điểm ảnh.
    {
      for (int x = 0; x < width; x++)
      {
        int alpha = Color.alpha(pixels[y * width + x]); //Gán giá trị trong suốt vào mảng.
        intArrayAlpha[x][y] = alpha;
      }
    }
    // FIND Horizon  : Bắt đầu từ mỗi điểm ảnh.
    Point point = new Point(-1, -1);
    for (int x = 0; x < width; x++)   //Quét từng cột của ảnh.
    {
      for (int y = height - 1; y >= 0; y--)
      {
        // Opaque pixels are skipped, so each column stops at its lowest pixel with alpha below
        // 255.
        if (intArrayAlpha[x][y] >= 255) //Cho đến khi gặp điểm bị trong
        {
          continue;
        }
        // Keeps the lowest such pixel over all columns, leftmost on ties. A fully opaque bitmap
        // leaves (-1, -1).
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
   *   Get Array Bitmap: 
   *   Find Border.
   *     Non-transparent pixel with a fully transparent neighbor Pixel.
   *   Get Border.
   *     save to listPoint.
   *
   *   Next Alpha at position.
   *   Alpha rises by (255 / Radius) per pixel away from the border.
   *
   * Input:
   * Bitmap.
   * Radius of sealing.
   * Output:
   * Bitmap.
   */
  //endregion
  public Bitmap feather(Bitmap bitmap, int Radius)
  {
    Bitmap bitmapTmp = bitmap.copy(bitmap.getConfig(), true); //Cho phép chỉnh sửa bitmap.
    int width = bitmapTmp.getWidth();
    int height = bitmapTmp.getHeight();
    int[] pixels = new int[width * height]; //Số điểm ảnh của bức ảnh.
    bitmapTmp.getPixels(pixels, 0, width, 0, 0, width, height); //get màu của từng điểm ảnh.

    int[][] intArrayAlpha = new int[width][height]; //Mảng chứa độ trong suốt.
    boolean[][] checkPass = new boolean[width][height]; //Mảng đánh dấu điểm đã quét.
    for (int y = 0; y < height; y++) //Quét từng điểm ảnh.
    {
      for (int x = 0; x < width; x++)
      {
        int alpha = Color.alpha(pixels[y * width + x]); //Gán giá trị Alpha vào mảng.
        intArrayAlpha[x][y] = alpha;
        checkPass[x][y] = false;
      }
    }

    //Find Border
    if (listPoint.size() == 0) //Check List Border bằng 0
    {
      for (int x = 0; x < width; x++) //Quét từng cột ảnh của ảnh.
      {
        for (int y = 0; y < height; y++)
        {
          if (intArrayAlpha[x][y] == 0)
          {
            continue;
          }
          // The checks need some alpha above zero on this pixel and an alpha 0 neighbour inside
          // the bitmap. Pixels on the image edge with no such neighbour are not border pixels.
          if ((x - 1 >= 0) && (y - 1 >= 0) && intArrayAlpha[x - 1][y - 1] == 0) //Neighbor NORTH-WEST
          {
            listPoint.add(new Point(x, y));
          } else if ((y - 1 >= 0) && (intArrayAlpha[x][y - 1] == 0)) // Neighbor NORTH
          {
            listPoint.add(new Point(x, y));
          } else if (((x + 1) < width) && (y - 1 >= 0)
              && (intArrayAlpha[x + 1][y - 1] == 0)) // Neighbor NORTH-EAST
          {
            listPoint.add(new Point(x, y));
          } else if ((x - 1 >= 0) && (intArrayAlpha[x - 1][y] == 0)) //Neighbor WEST
          {
            listPoint.add(new Point(x, y));
          } else if (((x + 1) < width) && (intArrayAlpha[x + 1][y] == 0)) //Neighbor EAST
          {
            listPoint.add(new Point(x, y));
          } else if ((x - 1 >= 0) && (y + 1) < height
              && (intArrayAlpha[x - 1][y + 1] == 0)) //Neighbor SOUTH-WEST
          {
            listPoint.add(new Point(x, y));
          } else if ((y + 1 < height) && (intArrayAlpha[x][y + 1] == 0)) //Neighbor SOUTH
          {
            listPoint.add(new Point(x, y));
          } else if ((x + 1) < width && y + 1 < height
              && intArrayAlpha[x + 1][y + 1] == 0) //Neighbor SOUTH-EAST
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

    // A radius of 0 is turned into 1 so the step below does not divide by zero. With 1 no ramp is
    // drawn, and border pixels are only cleared.
    if (radius == 0)
    {
      radius = 1;
    }

    for (Point point : listPoint)
    {
      // The border pixel is set to 0, transparent black, with its colour lost.
      pixels[point.y * width + point.x] = 0;
      // Per-pixel alpha step; radius 5 gives 51, and the four pixels each way become 51, 102, 153,
      // 204. A radius above 255 makes the step 0, so the ramp stays transparent.
      int range = 255 / radius;
      int countTmp = range;

      //region Right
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
        // The ramp ends at a nearly transparent pixel, such as a border pixel already set to 0.
        if (alpha < 2)
        {
          break;
        }
        // Where ramps from two border pixels overlap, the lower alpha wins and the ramp continues
        // upward from that value.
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
      //endregion RIGHT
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
    int[] pixels = new int[width * height]; //Số điểm ảnh của bức ảnh.

    int totalPixel = (width * height);
    // The denominator is the number of sampled pixels, since the loop samples every second row
    // and column. A fully opaque bitmap therefore reaches 100 percent.
    int checkArea = ((width + 1) / 2) * ((height + 1) / 2);
    int percentTmp = 0;

    bitmap.getPixels(pixels, 0, width, 0, 0, width, height); //get màu của từng điểm ảnh.
    int alpha;
    int countTmp = 0;
    for (int y = 0; y < height; y += 2) //Quét từng điểm ảnh.
    {
      for (int x = 0; x < width; x += 2)
      {
        alpha = Color.alpha(pixels[y * width + x]);
        if (alpha > 0)
        {
          countTmp++;

          // Example: for 100x100 the denominator is 2500, so 1250 non-transparent samples give 50
          // percent. The result returns true as soon as the percent is reached.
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
