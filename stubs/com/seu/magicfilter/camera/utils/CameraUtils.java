// Stand-in for MagicCamera's com.seu.magicfilter.camera.utils.CameraUtils: the facing constants
// and the current facing.
package com.seu.magicfilter.camera.utils;

public final class CameraUtils {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    public static int facing = CAMERA_FACING_BACK;

    private CameraUtils() {
    }
}
