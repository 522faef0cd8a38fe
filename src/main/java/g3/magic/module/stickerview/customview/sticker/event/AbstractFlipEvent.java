/*
 * An icon handler that ignores touch down and move and, when the touch lifts, flips the current
 * sticker in the direction its subclass supplies.
 */
package g3.magic.module.stickerview.customview.sticker.event;

import android.view.MotionEvent;

import g3.magic.module.stickerview.customview.sticker.StickerView;
import g3.magic.module.stickerview.customview.sticker.sinterface.StickerIconEvent;

public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    /**
     * The value is passed unchanged to flipCurrentSticker; the subclasses here return 1, 2 or 3.
     */
    protected abstract int getFlipDirection();

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }
}
