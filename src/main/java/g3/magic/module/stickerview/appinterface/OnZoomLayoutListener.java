/*
 * Callback interface for touch-down, touch-up, zoom-layout scale and scale-finished events.
 */
package g3.magic.module.stickerview.appinterface;

public interface OnZoomLayoutListener {
    void onTouchDown();

    void onZoomLayoutScale(float newScale);

    void onTouchUp();

    void onScale(float newScale);

    void onScaleFinished(float newScale);

}
