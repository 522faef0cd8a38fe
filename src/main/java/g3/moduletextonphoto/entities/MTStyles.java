/*
 * A plain holder. Whoever builds a preset fills the public fields directly and the getters read
 * them back. selected starts false and changes only through setSelected.
 */
package g3.moduletextonphoto.entities;

/**
 * A preset text style of the styles tab (MTManagerStyles builds the list): text colour, stroke
 * width and colour, shadow colour and offset in whole pixels, and whether it is the chosen preset.
 */
public class MTStyles {
    public int textColor;
    public int strokeWidth;
    public int strokeColor;
    public int shadowColor;
    /**
     * One value serves both axes, so the shadow falls diagonally; MTStylesAdapter passes it as
     * both dx and dy.
     */
    public int shadowDxDy;
    private boolean selected;

    public int getTextColor() {
        return textColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowDxDy() {
        return shadowDxDy;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
