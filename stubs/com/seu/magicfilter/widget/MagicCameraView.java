// Stand-in for MagicCamera's com.seu.magicfilter.widget.MagicCameraView (a GLSurfaceView showing
// the filtered camera preview): a GLSurfaceView with no renderer, so it draws nothing. queueEvent
// runs the event on the view's own render thread, as a GLSurfaceView does (the thread ends when
// the view is detached). No GL context exists there: code that reads pixels through EGL/GL10 on
// it gets nothing.
package com.seu.magicfilter.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.View;

import com.seu.magicfilter.camera.CameraEngine;
import com.seu.magicfilter.filter.helper.MagicFilterType;

public class MagicCameraView extends GLSurfaceView {
    private Handler renderHandler;
    private CameraEngine camera;
    private View overlay;
    private MagicFilterType filter = MagicFilterType.NONE;
    private int previewWidth;
    private int previewHeight;

    public MagicCameraView(Context context) {
        super(context);
    }

    public MagicCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCamera(CameraEngine camera) {
        this.camera = camera;
    }

    public void setOverlay(View overlay) {
        this.overlay = overlay;
    }

    public void setFilter(MagicFilterType filter) {
        this.filter = filter;
    }

    /** Keeps the preview size the renderer would crop the camera frames to. */
    public void setRatioSizeMagic(int width, int height, boolean square, String ratio) {
        previewWidth = width;
        previewHeight = square ? width : height;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestRender() {
        invalidate();
    }

    @Override
    public synchronized void queueEvent(Runnable event) {
        if (renderHandler == null) {
            HandlerThread thread = new HandlerThread("MagicCameraView");
            thread.start();
            renderHandler = new Handler(thread.getLooper());
        }
        renderHandler.post(event);
    }

    @Override
    protected synchronized void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderHandler != null) {
            renderHandler.getLooper().quitSafely();
            renderHandler = null;
        }
    }
}
