/*
 * An icon handler that ignores touch down and move and, on release, asks the sticker view to reset
 * the text rotation.
 */
package g3.magic.module.stickerview.customview.sticker.event;

import android.view.MotionEvent;

import g3.magic.module.stickerview.customview.sticker.StickerView;
import g3.magic.module.stickerview.customview.sticker.sinterface.StickerIconEvent;

public abstract class AbstractResetRotationEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    /**
     * Reacting only on lift gives one reset per tap, whatever movement came before.
     */
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.resetTextRotation();
    }
}
