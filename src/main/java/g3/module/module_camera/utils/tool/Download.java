/*
 * Three constants, FILTER, FRAME and BACKGROUND, with no fields or methods.
 */
package g3.module.module_camera.utils.tool;

public enum Download {

    FILTER,
    FRAME,
    BACKGROUND
}
