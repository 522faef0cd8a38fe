/*
 * Removes the sticker view's current sticker when a touch on the icon is released. The down and
 * move callbacks do nothing, so pressing or dragging alone never removes it.
 */
package g3.magic.module.stickerview.customview.sticker.sinterface;

import android.view.MotionEvent;

import g3.magic.module.stickerview.customview.sticker.StickerView;

public class DeleteIconEvent implements StickerIconEvent {

  @Override public void onActionDown(StickerView stickerView, MotionEvent event) {

  }

  @Override public void onActionMove(StickerView stickerView, MotionEvent event) {

  }

  @Override public void onActionUp(StickerView stickerView, MotionEvent event) {
    stickerView.removeCurrentSticker();
  }
}
