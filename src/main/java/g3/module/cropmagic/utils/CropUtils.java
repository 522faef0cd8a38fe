/*
 * Static lookup tables for cropping. Two arrays hold drawable resource ids, one set for rectangle
 * shapes and one for oval shapes, and a third array holds ratios as Points. All three arrays have
 * thirteen entries, so a single index can pick from each of them.
 */
package g3.module.cropmagic.utils;

import android.graphics.Point;

import g3.module.cropmagic.R;

public abstract class CropUtils {
  public static final  int[]        ID_RATIO_RECTANGLE                  = new int[]{
      R.drawable.r_1_1,
      R.drawable.r_2_3,
      R.drawable.r_3_2,
      R.drawable.r_3_4,
      R.drawable.r_3_5,
      R.drawable.r_4_3,
      R.drawable.r_4_5,
      R.drawable.r_5_3,
      R.drawable.r_5_4,
      R.drawable.r_9_16,
      R.drawable.r_10_16,
      R.drawable.r_16_9,
      R.drawable.r_16_10,};
  public static final  int[]        ID_RATIO_OVAL = new int[]{
      R.drawable.ic_cir_none,
      R.drawable.ic_cir_23,
      R.drawable.ic_cir_32,
      R.drawable.ic_cir_34,
      R.drawable.ic_cir_35,
      R.drawable.ic_cir_43,
      R.drawable.ic_cir_45,
      R.drawable.ic_cir_53,
      R.drawable.ic_cir_54,
      R.drawable.ic_cir_916,
      R.drawable.ic_cir_1016,
      R.drawable.ic_cir_169,
      R.drawable.ic_cir_1610,};

  /**
   * The x and y of each Point are the two terms of a ratio, for example (16, 9).
   */
  public static final  Point[]          DEFINE_RATIO = {
      new Point(1, 1),   //square
      new Point(2, 3),
      new Point(3, 2),
      new Point(3, 4),
      new Point(3, 5),
      new Point(4, 3),
      new Point(4, 5),
      new Point(5, 3),
      new Point(5, 4),
      new Point(9, 16),   //Story
      new Point(10, 16),   //pin
      new Point(16, 9),
      new Point(16, 10),

  };
}
