// Stands in for the app's fork of com.xiaopo.flying:sticker (Sticker), not served by any registry.
// A sticker is drawn through its own matrix (position, scale, rotation) kept by StickerView.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private Type type;
    private String typeTab;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract Sticker setDrawable(Drawable drawable);

    public abstract Sticker setAlpha(int alpha);

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getTypeTab() {
        return typeTab;
    }

    public void setTypeTab(String typeTab) {
        this.typeTab = typeTab;
    }

    protected Matrix getMatrix() {
        return matrix;
    }

    /** The four corners (top-left, top-right, bottom-right, bottom-left) in view coordinates. */
    float[] getMappedCorners() {
        float w = getWidth(), h = getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    float[] getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
