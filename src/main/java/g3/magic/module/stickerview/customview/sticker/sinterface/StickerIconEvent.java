/*
 * Callback contract for a sticker icon: it receives the owning StickerView and the MotionEvent at
 * touch down, move and up.
 */
package g3.magic.module.stickerview.customview.sticker.sinterface;

import android.view.MotionEvent;

import g3.magic.module.stickerview.customview.sticker.StickerView;

public interface StickerIconEvent {

	void onActionDown(StickerView stickerView, MotionEvent event);

	void onActionMove(StickerView stickerView, MotionEvent event);

	void onActionUp(StickerView stickerView, MotionEvent event);
}
