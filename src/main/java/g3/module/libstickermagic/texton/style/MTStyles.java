/*
 * Holds one sticker text style as mutable public fields with matching accessors: font, text,
 * stroke and shadow colors, stroke width, a shadow offset and a purchase flag. MTManagerStyles
 * fills these through the setters.
 */
package g3.module.libstickermagic.texton.style;

import android.graphics.Typeface;

/**
 * Class with style of text in the sticker.
 */
public class MTStyles {
    /**
     * MTManagerStyles never sets font, so every style it builds keeps a null Typeface.
     */
    public Typeface font;
    public int textColor;
    public float strokeWidth;
    public int strokeColor;
    public int shadowColor;
    public float shadowDxDy;
    public boolean mustBuy;

    public MTStyles(boolean mustBuy) {
        this.mustBuy = mustBuy;
    }

    public MTStyles(){}

    public Typeface getFont() {
        return font;
    }

    public void setFont(Typeface font) {
        this.font = font;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getShadowDxDy() {
        return shadowDxDy;
    }

    /**
     * Takes an int and widens it to float, so whole-number offsets are all that can be set through
     * this method; setStrokeWidth does the same.
     */
    public void setShadowDxDy(int shadowDxDy) {
        this.shadowDxDy = shadowDxDy;
    }


    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setMustBuy(boolean mustBuy) {
        this.mustBuy = mustBuy;
    }

    public boolean isMustBuy() {
        return mustBuy;
    }
}
