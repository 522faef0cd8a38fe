package g3.magic.interfaces;

/**
 * Layout tool callbacks: rotations that take degrees, two flips, zooms that take an integer, a
 * photo change, and bottom-bar visibility.
 */
public interface OnLayoutTools {
    void OnRotateL(int degree);

    void OnRotateR(int degree);

    void OnRotate360(int degree);

    void OnFlipH();

    void OnFlipV();

    void OnZoomIn(int light);

    void OnZoomOut(int light);

    void OnChangePhoto();

    void OnShowHideLayoutToolsBottom(int visibility);
}
