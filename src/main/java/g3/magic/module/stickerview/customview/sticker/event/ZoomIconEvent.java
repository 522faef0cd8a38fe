/*
 * An icon handler for dragging a zoom icon: each move event goes to the sticker view to scale and
 * rotate the current sticker, and on release the operation listener, if set, is told that zooming
 * of the current sticker finished.
 */
package g3.magic.module.stickerview.customview.sticker.event;

import android.view.MotionEvent;

import g3.magic.module.stickerview.customview.sticker.StickerView;
import g3.magic.module.stickerview.customview.sticker.sinterface.StickerIconEvent;

public class ZoomIconEvent implements StickerIconEvent {
  @Override
  public void onActionDown(StickerView stickerView, MotionEvent event) {

  }

  @Override
  public void onActionMove(StickerView stickerView, MotionEvent event) {
    stickerView.zoomAndRotateCurrentSticker(event);
  }

  @Override
  public void onActionUp(StickerView stickerView, MotionEvent event) {
    // The listener is optional; without one, releasing the icon does nothing more.
    if (stickerView.getOnStickerOperationListener() != null) {
      stickerView
          .getOnStickerOperationListener()
          .onStickerZoomFinished(stickerView.getCurrentSticker());
    }
  }
}
