// Stand-in for MagicCamera's com.seu.magicfilter.camera.CameraEngine (no camera device here): it
// keeps the facing, zoom and flash state it is given and never delivers a frame, so the face
// processor it holds is never fed.
package com.seu.magicfilter.camera;

import android.app.Activity;
import android.view.View;

import com.seu.magicfilter.camera.utils.CameraUtils;

public class CameraEngine {
    public static boolean isGetSize;
    public static float ratioCamera = 1f;
    public static int MAX_ZOOM = 60;

    private Activity activity;
    private View overlay;
    private Object frameProcessor;
    private int zoom;
    private boolean flashOn;

    public int getFacing() {
        return CameraUtils.facing;
    }

    public void setActivity(Activity activity, View overlay) {
        this.activity = activity;
        this.overlay = overlay;
    }

    public void switchCamera() {
        CameraUtils.facing = CameraUtils.facing == CameraUtils.CAMERA_FACING_BACK
                ? CameraUtils.CAMERA_FACING_FRONT : CameraUtils.CAMERA_FACING_BACK;
    }

    public void zoomCamera(int zoom) {
        this.zoom = Math.max(0, Math.min(zoom, MAX_ZOOM));
    }

    public void showFlashCamera() {
        flashOn = !flashOn;
    }

    public void offFlashCamera() {
        flashOn = false;
    }

    public void setMachineLearningFrameProcessor(Object processor, View overlay) {
        this.frameProcessor = processor;
        this.overlay = overlay;
    }
}
