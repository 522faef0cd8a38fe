/*
 * Lists three constants naming bitmap transforms: one rotation and two flips.
 */
package g3.magic.enums;

public enum BitmapTransform {
    ROTATE,
    FLIP_V,
    FLIP_H;

}
