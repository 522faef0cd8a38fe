/*
 * Three constants, ROTATE, FLIP_V and FLIP_H, with no fields or methods.
 */
package g3.module.module_camera.utils.tool;

public enum BitmapTransform {

    ROTATE,
    FLIP_V,
    FLIP_H;

}
