/*
 * Callbacks for adding or updating a TextSticker, for closing, and for hiding or showing a header.
 */
package g3.moduletextonphoto.interfaces;

import com.xiaopo.flying.sticker.TextSticker;

public interface MTManagerTextListener {
    void onAddTextSticker(TextSticker textSticker);

    void onUpdateTextSticker(TextSticker textSticker);

    void onBtnClose();

    void onGoneHeader();

    void onShowHeader();

}
