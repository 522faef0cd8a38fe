/*
 * A plain holder of a typeface and a selection flag. Both constructors leave the flag false, and
 * only setSelected changes it.
 */
package g3.moduletextonphoto.entities;

import android.graphics.Typeface;

/**
 * One font of the font lists (the text tab's grid here, the sticker text editor's list in
 * g3.module.libstickermagic): its typeface, null for the list's "add font" entry, and whether it
 * is the chosen one.
 */
public class MTTextFont {
    private Typeface typeface;
    private boolean selected;

    /**
     * Leaves typeface null until setTypeface is called.
     */
    public MTTextFont() {
    }

    public MTTextFont(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
