/*
 * Holds the editable properties of one piece of text: content, font, size, colors, stroke, shadow,
 * font-style flags, alignment, line count, and a background box with border, corners, alpha,
 * padding and drawable. The constructor needs an Activity because it reads the background defaults
 * from color and integer resources, while all other defaults are fixed in code. Most methods are
 * plain accessors, but setStyleTypeFaceNormal and clearStrokeAndShadow change several fields at
 * once. The Activity is kept for the whole lifetime of the object.
 */
package g3.moduletextonphoto.entities;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.xiaopo.flying.sticker.BackgroundDrawable;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.utils.MTAppConst;

import mylibsutil.util.ExtraUtils;

public class MTTextData {
    /**
     * Read only by toString in this class.
     */
    private String TAG = "TextData";
    /**
     * Supplies resources in the constructor and is printed by toString.
     */
    private Activity activity;

    private CharSequence text = "";//noi dung
    private Typeface typeface; //fontchu
    private int size;// kich thuoc
    private int textColor;
    private boolean isRandomStyle;
    private Shader shader;
    /**
     * Null until setStyles is called. An MTStyles carries the same text color, stroke and shadow
     * values as the fields below, but nothing in this class copies them across.
     */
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
     * Width and height stay 0 until set, and textLine starts at 1.
     */
    private int backgroundWidth = 0, backgroundHeight = 0, textLine = 1;
    private boolean isOpenTabBorder = false;
    private MTAlignText alignText;
    /**
     * Null until setShapeDrawable is called.
     */
    private BackgroundDrawable shapeDrawable;
    /**
     * Both flags are only stored and read back here. setAlignText does not change isAlignSet, and
     * setClearStyle does not clear any style field.
     */
    private boolean isClearStyle = false, isAlignSet = false;

    /**
     * Resets most fields, some of them repeating their declaration initializers. isAlignSet and
     * TAG keep their declared values.
     */
    public MTTextData(Activity activity) {
        this.activity = activity;
        isClearStyle = false;
        // Alignment starts at CENTER, not NONE.
        alignText = MTAlignText.CENTER;
        this.textLine = 1;
        this.text = "";//noi dung
        this.typeface =null;
        // Font size comes from MTAppConst.DEFAULT_FONT_SIZE, while stroke width, shadow offset and
        // shadow radius start at 0.
        this.size = MTAppConst.DEFAULT_FONT_SIZE;
        this.textColor = Color.WHITE;
        this.isRandomStyle =false;
        this.shader = null;
        this.styles = null;
        this.strokeWidth = 0;
        // The stroke color starts as YELLOW even though the width is 0. clearStrokeAndShadow
        // restores exactly these text, stroke and shadow values.
        this.strokeColor = Color.YELLOW;
        this.shadowDxDy = 0;
        this.shadowColor = Color.BLACK;
        this.shadowRadius =0;
        // Of the five font-style flags, only the normal flag starts as true.
        this.styleTypeFaceNormal = true;
        this.styleTypeFaceBold =false;
        this.styleTypeFaceItalic = false;
        this.styleTypeFaceUnderline = false;
        this.styleTypeFaceStriker = false;

        // These six background defaults come from app resources: two colors through
        // ExtraUtils.getColor and four integers read directly. Changing any of them means editing
        // the resource values, not this class.
        this.colorBackground = ExtraUtils.getColor(activity,R.color.mt_color_background_default_textStatus);
        this.colorBorder =  ExtraUtils.getColor(activity,R.color.mt_color_border_default_textStatus);
        this.sizeBorder =  activity.getResources().getInteger(R.integer.mt_size_border_default_textStatus);
        this.backgroundRadiusCorner =  activity.getResources().getInteger(R.integer.mt_radius_default_textStatus);
        this.backgroundAlpha =  activity.getResources().getInteger(R.integer.mt_alpha_default_textStatus);
        this.paddingBorder =  activity.getResources().getInteger(R.integer.mt_padding_default_textStatus);
        this.backgroundWidth =  0;
        this.backgroundHeight =  0;
        this.isOpenTabBorder =  false;
        this.shapeDrawable =  null;
    }

    /**
     * Prints most fields for logging, including the Activity's own toString. It omits textLine,
     * alignText, shapeDrawable, isClearStyle and isAlignSet.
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

    /**
     * Stores the reference only; textColor and the stroke and shadow fields are not updated from
     * it.
     */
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
     * Passing true also sets bold, italic, underline and strike to false through their setters,
     * while passing false clears only the normal flag. Example: with bold and italic true, a call
     * with true leaves normal true and all four others false.
     */
    public void setStyleTypeFaceNormal(boolean styleTypeFaceNormal) {
        this.styleTypeFaceNormal = styleTypeFaceNormal;
        if(styleTypeFaceNormal){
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
     * Leaves the normal flag as it is, so normal and bold can both be true until
     * setStyleTypeFaceNormal(true) runs.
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

    public void setShapeDrawable(BackgroundDrawable shapeDrawable) {
        this.shapeDrawable = shapeDrawable;
    }

    public int getTextLine() {
        return textLine;
    }

    public void setTextLine(int textLine) {
        this.textLine = textLine;
    }

    public MTAlignText getAlignText() {
        return alignText;
    }

    /**
     * Leaves isAlignSet unchanged; that flag changes only through setAlignSet.
     */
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
     * Restores the text color, stroke and shadow fields to the constructor defaults: white text,
     * stroke width 0 with yellow color, offset and radius 0, and a black shadow. It leaves styles,
     * shader, typeface, size, the font-style flags, the background fields and isClearStyle
     * unchanged.
     */
    public void clearStrokeAndShadow() {
        this.textColor = Color.WHITE;
        this.strokeWidth = 0;
        this.strokeColor = Color.YELLOW;
        this.shadowDxDy = 0;
        this.shadowColor = Color.BLACK;
        this.shadowRadius = 0;
    }

    /**
     * Only stores the flag; it does not call clearStrokeAndShadow or change any style field.
     */
    public void setClearStyle(boolean clearStyle) {
        isClearStyle = clearStyle;
    }

    public boolean isClearStyle() {
        return isClearStyle;
    }
}
