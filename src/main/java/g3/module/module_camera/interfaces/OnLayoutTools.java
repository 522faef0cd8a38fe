/*
 * Photo tool actions: an int visibility for the bottom tools, zoom and rotation steps that take an
 * int progress, and no-argument flips and photo change.
 */
package g3.module.module_camera.interfaces;

public interface OnLayoutTools {

    public void OnShowHideLayoutToolsBottom(int visibility);

    public void OnZoomIn(int progress);

    public void OnZoomOut(int progress);

    public void OnRotateR(int progress);

    public void OnRotateL(int progress);

    public void OnRotate360(int progress);

    public void OnChangePhoto();

    public void OnFlipH();

    public void OnFlipV();

}
