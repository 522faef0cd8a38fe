/*
 * Pairs one MTTextData with a TextSticker, returning both exactly as given to the constructor
 * through getters only.
 */
package g3.module.libstickermagic.texton.style;

import g3.magic.module.stickerview.customview.sticker.TextSticker;

public class MTTextStyles {
    private MTTextData textData;
    private TextSticker sticker;

    public MTTextStyles(MTTextData textData, TextSticker sticker) {
        this.textData = textData;
        this.sticker = sticker;
    }

    public MTTextData getTextData() {
        return textData;
    }

    public TextSticker getSticker() {
        return sticker;
    }
}
