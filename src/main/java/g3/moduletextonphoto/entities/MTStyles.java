package g3.moduletextonphoto.entities;

/**
 * A preset text style of the styles tab: the colours, stroke and shadow of the sticker text's
 * MTStyles, plus whether the preset is the chosen one in the tab's list.
 */
public class MTStyles extends g3.module.libstickermagic.texton.style.MTStyles {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
