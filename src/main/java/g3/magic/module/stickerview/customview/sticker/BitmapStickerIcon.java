/*
 * An icon is a DrawableSticker whose matrix is reset to a plain translation every time it is
 * drawn, so it keeps its drawable's own size whatever the sticker's scale or rotation. StickerView
 * picks the icon's corner from the gravity and forwards down, move and up touches to it, and the
 * icon passes them to the event set with setIconEvent.
 */
package g3.magic.module.stickerview.customview.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import g3.magic.module.stickerview.customview.sticker.sinterface.StickerIconEvent;

/**
 * A control icon that StickerView draws on one corner of the current sticker (the gravity: 0
 * left-top, 1 right-top, 2 left-bottom, 3 right-bottom). A touch on it goes to its event.
 */
public class BitmapStickerIcon extends DrawableSticker implements StickerIconEvent {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private final int gravity;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** The icon's radius: half its drawable's larger side. */
    public float getRadius() {
        // StickerView treats a touch within this radius of the corner, or within the touch slop if
        // that is larger, as a touch on the icon. A 48 x 40 drawable gives 24.
        return Math.max(getWidth(), getHeight()) / 2f;
    }

    /** Draws the icon centred on (x, y). */
    public void draw(Canvas canvas, float x, float y) {
        // setTranslate replaces the whole matrix, so any earlier scale or rotation on the icon is
        // dropped.
        getMatrix().setTranslate(x - getWidth() / 2f, y - getHeight() / 2f);
        draw(canvas);
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        // With no event set, the touch is taken and nothing happens.
        if (iconEvent != null) iconEvent.onActionDown(stickerView, event);
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionMove(stickerView, event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionUp(stickerView, event);
    }
}
