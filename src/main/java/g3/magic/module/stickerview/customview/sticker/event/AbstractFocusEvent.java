/*
 * An icon handler that does nothing on touch down or move and, when the touch lifts, asks the
 * sticker view to focus its body.
 */
package g3.magic.module.stickerview.customview.sticker.event;

import android.view.MotionEvent;

import g3.magic.module.stickerview.customview.sticker.StickerView;
import g3.magic.module.stickerview.customview.sticker.sinterface.StickerIconEvent;

public abstract class AbstractFocusEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    /**
     * Acting only on release fires once per gesture, however the finger moved before lifting.
     */
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.focusBody();
    }
}
