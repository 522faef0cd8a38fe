/*
 * Holds the editable state of one text sticker: its characters, font, size, color, optional
 * shader, stroke, shadow, typeface style flags, and a background box with border, corner radius,
 * alpha, padding and size. The constructor gives every field a starting value, reading the
 * background ones from the app's color and integer resources through the given activity. Callers
 * then change values through plain setters. The only setter that touches other fields is the one
 * for the normal style, which clears the other style flags. clearStrokeAndShadow puts the text
 * color, stroke and shadow back to their constructor values.
 */
package g3.module.libstickermagic.texton.style;

import android.app.Activity;
import android.graphics.Shader;
import android.graphics.Typeface;

import g3.magic.module.stickerview.customview.sticker.BackgroundDrawable;
import g3.module.libstickermagic.R;
import g3.module.libstickermagic.apputils.StickerAppUtils;

public class MTTextData {
    /**
     * Only printed by toString; the constructor's resource lookups use its parameter, not this
     * field.
     */
    private Activity activity;
    private String TAG="TextData";
    private CharSequence text;
    private Typeface typeface;
    private int size;
    private int textColor;
    private boolean isRandomStyle;
    /**
     * Null by default and stored exactly as passed to setShader.
     */
    private Shader shader;
    private MTStyles styles;
    private int strokeWidth;
    private int strokeColor;
    private int shadowDxDy;
    private int shadowColor;
    private int shadowRadius;
    private boolean styleTypeFaceNormal;
    private boolean styleTypeFaceBold;
    private boolean styleTypeFaceItalic;
    private boolean styleTypeFaceUnderline;
    private boolean styleTypeFaceStriker;

    private int colorBackground;
    private int colorBorder;
    private int sizeBorder;
    private int backgroundRadiusCorner;
    private int backgroundAlpha;
    private int paddingBorder;

    /**
     * Both start at 0 and change only through their setters.
     */
    private int backgroundWidth;
    private int backgroundHeight;

    private boolean isOpenTabBorder;

    /**
     * Null until setShapeDrawable is called; toString does not print it.
     */
    private BackgroundDrawable shapeDrawable;

    //Extra
    private int textLine;
    /**
     * Starts at CENTER, with textLine at 1 and isAlignSet at true, unlike the other boolean
     * fields, which start false.
     */
    private MTAlignText alignText;
    private boolean isAlignSet = true;
    private boolean isClearStyle;


    /**
     * The activity must be non-null because its resources are read directly here. An unknown
     * resource id makes getResources throw Resources.NotFoundException. Text starts as an empty
     * string rather than null, so getText returns "" before any setText.
     */
    public MTTextData(final Activity activity) {
        this.activity = activity;
        this.isClearStyle = false;

        this.alignText = MTAlignText.CENTER;
        this.textLine = 1;
        this.text = "";
        this.typeface = null;
        this.size = 35;
        // The color fields hold packed ARGB ints: -1 is Color.WHITE.
        this.textColor = -1;
        this.isRandomStyle = false;
        this.shader = null;
        this.styles = null;
        this.strokeWidth = 0;
        // -256 is Color.YELLOW, i.e. 0xFFFFFF00.
        this.strokeColor = -256;
        this.shadowDxDy = 0;
        // -16777216 is Color.BLACK, i.e. 0xFF000000.
        this.shadowColor = -16777216;
        this.shadowRadius = 0;
        // Normal on with every other style off is the same state that setStyleTypeFaceNormal(true)
        // produces.
        this.styleTypeFaceNormal = true;
        this.styleTypeFaceBold = false;
        this.styleTypeFaceItalic = false;
        this.styleTypeFaceUnderline = false;
        this.styleTypeFaceStriker = false;

        // Each lookup makes a new StickerAppUtils. The colors are resolved once here, so an object
        // built earlier keeps the values it read.
        this.colorBackground = new StickerAppUtils().getColor(activity, R.color.mt_color_background_default_textStatus);
        this.colorBorder = new StickerAppUtils().getColor(activity, R.color.mt_color_border_default_textStatus);
        // Border size, corner radius, alpha and padding are copied straight from integer
        // resources, in whatever units those resources hold.
        this.sizeBorder = activity.getResources().getInteger(R.integer.mt_size_border_default_textStatus);
        this.backgroundRadiusCorner = activity.getResources().getInteger(R.integer.mt_radius_default_textStatus);
        this.backgroundAlpha = activity.getResources().getInteger(R.integer.mt_alpha_default_textStatus);
        this.paddingBorder = activity.getResources().getInteger(R.integer.mt_padding_default_textStatus);

        this.backgroundWidth = 0;
        this.backgroundHeight = 0;

        this.isOpenTabBorder = false;

        this.shapeDrawable = null;
    }

    /**
     * Prints most fields but leaves out shapeDrawable, textLine, alignText, isAlignSet and
     * isClearStyle, so logged output shows neither alignment nor line count.
     */
    @Override
    public String toString() {
        return "TextData{" +
                "activity=" + activity +
                ", TAG='" + TAG + '\'' +
                ", text='" + text + '\'' +
                ", typeface=" + typeface +
                ", size=" + size +
                ", textColor=" + textColor +
                ", isRandomStyle=" + isRandomStyle +
                ", shader=" + shader +
                ", styles=" + styles +
                ", strokeWidth=" + strokeWidth +
                ", strokeColor=" + strokeColor +
                ", shadowDxDy=" + shadowDxDy +
                ", shadowColor=" + shadowColor +
                ", shadowRadius=" + shadowRadius +
                ", styleTypeFaceNormal=" + styleTypeFaceNormal +
                ", styleTypeFaceBold=" + styleTypeFaceBold +
                ", styleTypeFaceItalic=" + styleTypeFaceItalic +
                ", styleTypeFaceUnderline=" + styleTypeFaceUnderline +
                ", styleTypeFaceStriker=" + styleTypeFaceStriker +
                ", colorBackground=" + colorBackground +
                ", colorBorder=" + colorBorder +
                ", sizeBorder=" + sizeBorder +
                ", backgroundRadiusCorner=" + backgroundRadiusCorner +
                ", backgroundAlpha=" + backgroundAlpha +
                ", paddingBorder=" + paddingBorder +
                ", backgroundWidth=" + backgroundWidth +
                ", backgroundHeight=" + backgroundHeight +
                ", isOpenTabBorder=" + isOpenTabBorder +
                '}';
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isRandomStyle() {
        return isRandomStyle;
    }

    public void setRandomStyle(boolean randomStyle) {
        isRandomStyle = randomStyle;
    }

    public Shader getShader() {
        return shader;
    }

    public void setShader(Shader shader) {
        this.shader = shader;
    }

    public MTStyles getStyles() {
        return styles;
    }

    public void setStyles(MTStyles styles) {
        this.styles = styles;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getShadowDxDy() {
        return shadowDxDy;
    }

    public void setShadowDxDy(int shadowDxDy) {
        this.shadowDxDy = shadowDxDy;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public boolean isStyleTypeFaceNormal() {
        return styleTypeFaceNormal;
    }

    /**
     * Turning normal on clears bold, italic, underline and strike. For example, after
     * setStyleTypeFaceBold(true) and then setStyleTypeFaceNormal(true), isStyleTypeFaceBold()
     * returns false. Passing false changes only this flag.
     */
    public void setStyleTypeFaceNormal(boolean styleTypeFaceNormal) {
        this.styleTypeFaceNormal = styleTypeFaceNormal;
        if (styleTypeFaceNormal == true) {
            setStyleTypeFaceBold(false);
            setStyleTypeFaceItalic(false);
            setStyleTypeFaceUnderline(false);
            setStyleTypeFaceStriker(false);
        }
    }

    public boolean isStyleTypeFaceBold() {
        return styleTypeFaceBold;
    }

    /**
     * Sets only this flag. Normal keeps its value, so to keep the flags exclusive a caller
     * enabling bold, italic, underline or strike has to call setStyleTypeFaceNormal(false) itself.
     */
    public void setStyleTypeFaceBold(boolean styleTypeFaceBold) {
        this.styleTypeFaceBold = styleTypeFaceBold;
    }

    public boolean isStyleTypeFaceItalic() {
        return styleTypeFaceItalic;
    }

    public void setStyleTypeFaceItalic(boolean styleTypeFaceItalic) {
        this.styleTypeFaceItalic = styleTypeFaceItalic;
    }

    public boolean isStyleTypeFaceUnderline() {
        return styleTypeFaceUnderline;
    }

    public void setStyleTypeFaceUnderline(boolean styleTypeFaceUnderline) {
        this.styleTypeFaceUnderline = styleTypeFaceUnderline;
    }

    public boolean isStyleTypeFaceStriker() {
        return styleTypeFaceStriker;
    }

    public void setStyleTypeFaceStriker(boolean styleTypeFaceStriker) {
        this.styleTypeFaceStriker = styleTypeFaceStriker;
    }

    public int getColorBackground() {
        return colorBackground;
    }

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
    }

    public int getColorBorder() {
        return colorBorder;
    }

    public void setColorBorder(int colorBorder) {
        this.colorBorder = colorBorder;
    }

    public int getSizeBorder() {
        return sizeBorder;
    }

    public void setSizeBorder(int sizeBorder) {
        this.sizeBorder = sizeBorder;
    }

    public int getBackgroundRadiusCorner() {
        return backgroundRadiusCorner;
    }

    public void setBackgroundRadiusCorner(int backgroundRadiusCorner) {
        this.backgroundRadiusCorner = backgroundRadiusCorner;
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(int backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }

    public int getPaddingBorder() {
        return paddingBorder;
    }

    public void setPaddingBorder(int paddingBorder) {
        this.paddingBorder = paddingBorder;
    }

    public int getBackgroundWidth() {
        return backgroundWidth;
    }

    public void setBackgroundWidth(int backgroundWidth) {
        this.backgroundWidth = backgroundWidth;
    }

    public int getBackgroundHeight() {
        return backgroundHeight;
    }

    public void setBackgroundHeight(int backgroundHeight) {
        this.backgroundHeight = backgroundHeight;
    }

    public boolean isOpenTabBorder() {
        return isOpenTabBorder;
    }

    public void setOpenTabBorder(boolean openTabBorder) {
        isOpenTabBorder = openTabBorder;
    }

    public BackgroundDrawable getShapeDrawable() {
        return shapeDrawable;
    }

    /**
     * Keeps the reference as passed; passing null leaves no drawable set.
     */
    public void setShapeDrawable(BackgroundDrawable shapeDrawable) {
        this.shapeDrawable = shapeDrawable;
    }

    public int getTextLine() {
        return textLine;
    }

    /**
     * No range check is made; the constructor starts it at 1.
     */
    public void setTextLine(int textLine) {
        this.textLine = textLine;
    }

    public MTAlignText getAlignText() {
        return alignText;
    }

    public void setAlignText(MTAlignText alignText) {
        this.alignText = alignText;
    }

    public boolean isAlignSet() {
        return isAlignSet;
    }

    public void setAlignSet(boolean alignSet) {
        isAlignSet = alignSet;
    }

    /**
     * Restores the constructor's values: white text, a zero-width yellow stroke, and a black
     * shadow with zero offset and radius. Typeface flags, shader, text, size and all background
     * fields stay as they are.
     */
    public void clearStrokeAndShadow() {
        this.textColor = -1;
        this.strokeWidth = 0;
        this.strokeColor = -256;
        this.shadowDxDy = 0;
        this.shadowColor = -16777216;
        this.shadowRadius = 0;
    }

    /**
     * Only stores the flag, which starts false; within this class, isClearStyle is its only
     * reader.
     */
    public void setClearStyle(boolean clearStyle) {
        isClearStyle = clearStyle;
    }

    public boolean isClearStyle() {
        return isClearStyle;
    }
}
