// Stands in for com.xiaopo.flying.photo (OnZoomLayoutListener), an unpublished view package the app uses.
package com.xiaopo.flying.photo;

public interface OnZoomLayoutListener {
    void onScale(float scale);

    void onTouchDown();

    void onTouchUp();

    void onZoomLayoutScale(float scale);

    void onScaleFinished(float scale);
}
