/*
 * Runs the text-sticker toolbar of a photo editing screen. Its bottom buttons open the text input
 * for adding or editing, or one of five tool tabs: font, size, colour, border and styles. Each tab
 * calls back here to change the current TextSticker and its MTTextData. Every sticker carries a
 * key string set when it is created, and textDataHashMap keeps that sticker's MTTextData under the
 * key. Each update looks the data up by mCurrentSticker's key, rebuilds the sticker's background
 * or paint, reports through onUpdateTextSticker and stores the data back. The listener,
 * StickerView and MTInputText setters must be called before the buttons are used, because the add,
 * update and back paths dereference them.
 */
package g3.moduletextonphoto.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xiaopo.flying.sticker.BackgroundDrawable;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.R2;
import g3.moduletextonphoto.entities.MTAlignText;
import g3.moduletextonphoto.entities.MTTextData;
import g3.moduletextonphoto.interfaces.MTManagerTextListener;
import g3.moduletextonphoto.interfaces.MTOnInputText;
import g3.moduletextonphoto.interfaces.MTOnTabClickHide;
import g3.moduletextonphoto.utils.MTAppConst;
import g3.moduletextonphoto.utils.MTAppUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import lib.mylibutils.MyLog;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

public class MTManagerTextEditor2 implements View.OnClickListener, MTOnTabClickHide, MTOnInputText, MTTabFont.OnTabFont,
        MTTabSize.OnTabSize, MTTabColor.OnTabColor, MTTabBorder.OnTabBorder, MTTabStyles.OnStyleListener {
    /**
     * Log tag passed to every L.d call in this class.
     */
    private final String TAG = "ManagerTextEditor";
    /**
     * Receives each added or changed sticker, plus the header show and hide requests; it is
     * dereferenced without a null check on every update path.
     */
    public MTManagerTextListener mMTManagerTextListener;
    @BindView(R2.id.ed_btnAdd)
    LinearLayout ed_btnAdd;
    @BindView(R2.id.ed_btnEditText)
    LinearLayout ed_btnEditText;
    @BindView(R2.id.ed_btnBorder)
    LinearLayout ed_btnBorder;
    @BindView(R2.id.ed_btnFont)
    LinearLayout ed_btnFont;
    @BindView(R2.id.ed_btnSize)
    LinearLayout ed_btnSize;
    @BindView(R2.id.ed_btnColor)
    LinearLayout ed_btnColor;
    @BindView(R2.id.ed_btnStyle)
    LinearLayout ed_btnStyle;
    /**
     * The sticker that all tab callbacks act on. It is set when a sticker is added or when
     * showEditorTools is called, and its key selects the entry in textDataHashMap.
     */
    public TextSticker mCurrentSticker;
    @BindView(R2.id.layoutRootEditorTextTools)
    RelativeLayout layoutRootEditorTextTools;
    /**
     * Font read from assets the first time it is found, then reused by newTextStyleData so the
     * asset folder is scanned only until a match is found.
     */
    private Typeface mDefaultFont = null;
    private Activity mActivity;
    private String keyManager = "";
    /**
     * Sticker key to that sticker's text data. Entries are added or replaced by cacheTextData and
     * pushToMap and dropped only by removeKeyManager.
     */
    private HashMap<String, MTTextData> textDataHashMap;
    /**
     * Pixel paddings used by every background size calculation: paddingWidth is added to the text
     * width before dividing by the line count, and paddingHeight is added after multiplying the
     * height by it. TEXT_SIZE_DEFAULT is the size that custom stickers start with.
     */
    private int paddingWidth = 20, paddingHeight = 20, paddingBound = 5, TEXT_SIZE_DEFAULT = 10;
    private MTTabFont tabFont;
    private MTTabSize tabSize;
    private MTTabColor tabColor;
    private MTTabBorder tabBorder;
    private MTTabStyles tabStyles;
    /**
     * The bottom button whose tab is currently open, or null when no tab is open;
     * setBgButtonToolsSelected and removeBgBtnSelected keep it in step with the button's selected
     * state.
     */
    private LinearLayout ed_btnSelected;
    private StickerView mStickerView;
    /**
     * Set to true while onClick handles a tab button, so a nested onClick for a tab button made
     * during that handling returns without acting.
     */
    private boolean hasButtonClick = false;
    private MTInputText mInputText;
    private OnManagerTextEditor onManagerTextEditor;
    /**
     * Receiver for font reload broadcasts. It is registered while the font tab is opened and is
     * kept after unregistering.
     */
    private FontsReload broadcast;
    private Spannable wordToSpan;
    private int cursorSelectionStart, cursorSelectionEnd;

    /**
     * Binding has to happen before init(), because init attaches touch handlers to the views that
     * ButterKnife fills from the activity layout. SCREEN.init is given the activity before any
     * code reads its width.
     */
    public MTManagerTextEditor2(Activity activity) {
        this.mActivity = activity;
        ButterKnife.bind(this, activity);
        SCREEN.init(activity);
        init();
    }

    public void setManagerTextListener(MTManagerTextListener l) {
        mMTManagerTextListener = l;
    }

    public void setStickerView(StickerView stickerView) {
        this.mStickerView = stickerView;
    }

    /**
     * Returns fresh MTTextData set to the default asset font and MTAppConst.DEFAULT_FONT_SIZE when
     * that font can be found. If no asset matches, or the listing throws, the data keeps the font
     * and size MTTextData gives it, and the next call scans the folder again.
     */
    private MTTextData newTextStyleData() {
        MTTextData textStyles = new MTTextData(mActivity);
        if (mDefaultFont != null) {
            textStyles.setTypeface(mDefaultFont);
            textStyles.setSize(MTAppConst.DEFAULT_FONT_SIZE);
            return textStyles;
        }
        try {
            // Scans the names in the "fonts" asset folder and loads the first one that equals the
            // fixed name, then caches it in mDefaultFont and stops.
            for (String filename : mActivity.getAssets().list("fonts")) {
                L.d(TAG, "FONT NAME: " + filename);
                if (filename.equals("DEFAULT_ASSET_FONT")) {
                    mDefaultFont = Typeface.createFromAsset(mActivity.getAssets(), "fonts" + "/" + filename);
                    textStyles.setTypeface(mDefaultFont);
                    textStyles.setSize(MTAppConst.DEFAULT_FONT_SIZE);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return textStyles;
    }

    /**
     * Sets up the map, links each bottom button to onClick, and builds the five tabs. Each tab
     * gets this object as both its change listener and its hide listener. The size tab also gets
     * the border tab.
     */
    private void init() {
        textDataHashMap = new HashMap<>();

        /*Init Button ADD Text*/
        handlerClickBottom(ed_btnAdd);
        /*Init Button Text*/
        handlerClickBottom(ed_btnEditText);
        /*Init Button Border*/
        handlerClickBottom(ed_btnBorder);
        /*Init Button Font*/
        handlerClickBottom(ed_btnFont);
        /*Init Button Size*/
        handlerClickBottom(ed_btnSize);
        /*Init Button Color*/
        handlerClickBottom(ed_btnColor);
        /*Init Button Style*/
        handlerClickBottom(ed_btnStyle);

        tabFont = new MTTabFont(mActivity, this);
        tabFont.setOnTabClickHide(this);

        tabBorder = new MTTabBorder(mActivity, this);
        tabBorder.setOnTabClickHide(this);

        tabSize = new MTTabSize(mActivity, this);
        tabSize.setOnTabClickHide(this);
        tabSize.setTabBorder(tabBorder);

        tabStyles = new MTTabStyles(mActivity, this);
        tabStyles.setiTabClickHide(this);

        tabColor = new MTTabColor(mActivity, this);
        tabColor.setOnTabClickHide(this);
    }

    private void handlerClickBottom(View view) {
        // The touch callback passes the bound view itself to onClick, which then dispatches on
        // that view's id.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(view, (v, event) -> {
            onClick(view);
        });
    }

    private void setCustomClick(View view, boolean is_scale) {
        MTAppUtils.setOnCustomTouchViewScale(view, (v, event) -> {
            onClick(view);
        });
    }

    private void resizeViews() {
        /*Init Width Button Bottom*/
        int _SIZE_WIDTH_BOTTOM = (int) ((float) SCREEN.width / 5.5f);

        setViewWidth(ed_btnAdd, _SIZE_WIDTH_BOTTOM);
        setViewWidth(ed_btnEditText, _SIZE_WIDTH_BOTTOM);
        setViewWidth(ed_btnBorder, _SIZE_WIDTH_BOTTOM);
        setViewWidth(ed_btnFont, _SIZE_WIDTH_BOTTOM);
        setViewWidth(ed_btnSize, _SIZE_WIDTH_BOTTOM);
        setViewWidth(ed_btnColor, _SIZE_WIDTH_BOTTOM);
        setViewWidth(ed_btnStyle, _SIZE_WIDTH_BOTTOM);
    }

    private void setViewWidth(View v, int width) {
        v.getLayoutParams().width = width;
    }

    /**
     * All five checks always run, because each result is stored before they are combined, so every
     * open tab gets hidden. The method returns true when at least one tab was showing, and false
     * when none were open.
     */
    private synchronized boolean hideAllTabTools(boolean is_hide_animation) {
        boolean is_hide_tab_font = checkHideTabFont(is_hide_animation);
        boolean is_hide_tab_size = checkHideTabSize(is_hide_animation);
        boolean is_hide_tab_color = checkHideTabColor(is_hide_animation);
        boolean is_hide_tab_border = checkHideTabBorder(is_hide_animation);
        boolean is_hide_tab_style = checkHideTabStyle(is_hide_animation);
        if (is_hide_tab_font || is_hide_tab_size || is_hide_tab_color || is_hide_tab_border || is_hide_tab_style) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Each checkHide method below works the same way. If its tab is showing, it hides it, with or
     * without animation, clears the selected button and returns true. Otherwise it changes nothing
     * and returns false.
     */
    private boolean checkHideTabStyle(boolean is_hide_animation) {
        if (tabStyles.isShow()) {
            tabStyles.hide(is_hide_animation);
            removeBgBtnSelected();
            return true;
        }
        return false;
    }

    private boolean checkHideTabBorder(boolean is_hide_animation) {
        if (tabBorder.isShow()) {
            tabBorder.hide(is_hide_animation);
            removeBgBtnSelected();
            return true;
        }
        return false;
    }

    private boolean checkHideTabColor(boolean is_hide_animation) {
        if (tabColor.isShow()) {
            tabColor.hide(is_hide_animation);
            removeBgBtnSelected();
            return true;
        }
        return false;
    }

    private boolean checkHideTabSize(boolean is_hide_animation) {
        if (tabSize.isShow()) {
            tabSize.hide(is_hide_animation);
            removeBgBtnSelected();
            return true;
        }
        return false;
    }

    private boolean checkHideTabFont(boolean is_hide_animation) {
        if (tabFont.isShow()) {
            tabFont.hide(is_hide_animation);
            removeBgBtnSelected();
            return true;
        }
        return false;
    }

    /**
     * Deselects the highlighted bottom button and forgets it. It does nothing when no button is
     * recorded.
     */
    private void removeBgBtnSelected() {
        if (ed_btnSelected != null) {
            ed_btnSelected.setSelected(false);
            ed_btnSelected = null;
        }
    }

    /**
     * Returns 0 when no StickerView has been set, so the hide checks treat that case as an empty
     * canvas.
     */
    public int getStickerCount(){
        return mStickerView != null ? mStickerView.getStickerCount() : 0;
    }

    /**
     * Builds a default sticker for the text, hands it to the listener to be drawn, stores its data
     * under the sticker's key and makes it the current sticker, so the tabs that open next act on
     * it.
     */
    private void addTextStickerToScreen(String text, int line) {
        TextStyles textStyles = getDefaultTextSticker(text, line);
        TextSticker textSticker = textStyles.getSticker();
        mMTManagerTextListener.onAddTextSticker(textSticker);
        cacheTextData(new TextStyles(textStyles.getTextData(), textSticker));
        mCurrentSticker = textSticker;
    }

    /**
     * Measures the text with the default font and size, sizes a rectangle background from that
     * measurement, and builds a centred TextSticker limited to that font size. It returns the data
     * and the sticker as a pair without caching them; the caller must pass the pair to
     * cacheTextData. line must be at least 1 because the width divides by it.
     */
    public TextStyles getDefaultTextSticker(String text, int line) {
        MTTextData textData = newTextStyleData();
        textData.setText(text);
        textData.setTextLine(line);

        Typeface typeface = textData.getTypeface();
        int fontSize = textData.getSize();
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(fontSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        /*Calculate Rect TEXT*/
        int width = (bounds.width() + paddingWidth) / line;
        int height = (bounds.height() * line) + paddingHeight;

        L.d(TAG, "BKG: [" + width + "][" + height + "]");

        BackgroundDrawable bkg = new BackgroundDrawable();
        /*Set background = Shape of radius rectf*/
        bkg.setShape(GradientDrawable.RECTANGLE);
        /*Set Color For Background Drawable*/
        bkg.setColor(textData.getColorBackground());
        bkg.setSize(width, height);
        bkg.setBounds(paddingBound, paddingBound, paddingBound, paddingBound);
        bkg.setAlpha(textData.getBackgroundAlpha());

        TextSticker textSticker = new TextSticker(mActivity)
                .setBackgroundDrawable(bkg)
                .setTypeface(typeface)
                .setText(text)
                .setTextColor(textData.getTextColor())
                .setTextAlign(Layout.Alignment.ALIGN_CENTER)
                .setMaxTextSize(fontSize)
                .resizeText();

        // The key is the creation time in milliseconds written as text. cacheTextData stores the
        // data under it, and a later put with the same key replaces the earlier entry.
        textSticker.setKeyManager("" + System.currentTimeMillis());

        textData.setBackgroundWidth(width);
        textData.setBackgroundHeight(height);
        textData.setShapeDrawable(bkg);

        return new TextStyles(textData, textSticker);
    }

    /**
     * Does the same as getDefaultTextSticker, but starts from size TEXT_SIZE_DEFAULT, uses the
     * given alignment and can take a colour string and a font file. Each optional step sits in its
     * own try block, so a failed parse or load leaves the earlier value in place and the sticker
     * is still built. path is not read.
     */
    public TextStyles getDefaultCustomTextSticker(String text, int line, Layout.Alignment align, String path, String folder, String file, String colorText) {

        MTTextData textData = newTextStyleData();
        textData.setText(text);
        textData.setTextLine(line);

        try {
            textData.setSize(TEXT_SIZE_DEFAULT);
        } catch (Exception e) {
        }

        try {
            // An empty colour string keeps the default text colour. A string that Color.parseColor
            // rejects, or a null, throws here and is ignored the same way.
            if (!colorText.isEmpty()) {
                textData.setTextColor(Color.parseColor(colorText));
            }
        } catch (Exception e) {
        }

        try {
            // The font file is resolved as folder/file under the external storage root. An empty
            // file name, or a load that fails, keeps the default typeface.
            if (!file.isEmpty()) {
                String filePath = folder + File.separator + file;
                Typeface mCustomFonts = Typeface.createFromFile(new File(Environment.getExternalStorageDirectory(), filePath));
                textData.setTypeface(mCustomFonts);
            }
        } catch (Exception e) {
        }

        Typeface typeface = textData.getTypeface();
        int fontSize = textData.getSize();
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(fontSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        /*Calculate Rect TEXT*/
        int width = (bounds.width() + paddingWidth) / line;
        int height = (bounds.height() * line) + paddingHeight;

        L.d(TAG, "BKG: [" + width + "][" + height + "]");

        BackgroundDrawable bkg = new BackgroundDrawable();
        /*Set background = Shape of radius rectf*/
        bkg.setShape(GradientDrawable.RECTANGLE);
        /*Set Color For Background Drawable*/
        bkg.setColor(textData.getColorBackground());
        bkg.setSize(width, height);
        bkg.setBounds(paddingBound, paddingBound, paddingBound, paddingBound);
        bkg.setAlpha(textData.getBackgroundAlpha());

        TextSticker textSticker = new TextSticker(mActivity)
                .setBackgroundDrawable(bkg)
                .setTypeface(typeface)
                .setText(text)
                .setTextColor(textData.getTextColor())
                .setTextAlign(align)
                .setMaxTextSize(fontSize)
                .resizeText();

        textSticker.setKeyManager("" + System.currentTimeMillis());

        textData.setBackgroundWidth(width);
        textData.setBackgroundHeight(height);
        textData.setShapeDrawable(bkg);

        return new TextStyles(textData, textSticker);
    }

    /**
     * Stores the data under the key held by the paired sticker, so the sticker must already have
     * its key before this is called.
     */
    public void cacheTextData(TextStyles textStyles) {
        MTTextData textData = textStyles.getTextData();
        pushToMap(textStyles.getSticker().getKeyManager(), textData);
    }

    private void pushToMap(String key, MTTextData textData) {
        textDataHashMap.put(key, textData);
    }

    /**
     * Reapplies edited text to the current sticker. It rebuilds the background from the new text
     * measurement, which keeps the stored corner radius, colour and alpha. It then notifies the
     * listener and stores the new size. If the sticker's key has no data, nothing happens.
     */
    private void updateTextToSticker(CharSequence text, int line) {
        MTTextData textData = textDataHashMap.get(mCurrentSticker.getKeyManager());
        if (textData == null) {
            return;
        }

        // An edit that changes neither the text nor the line count returns without rebuilding or
        // notifying.
        if (textData.getTextLine() == line && text.equals(textData.getText())) {
            return;
        }

        // With the align flag cleared, a later updateTextStyle call with this data takes the full
        // style path rather than the alignment-only one, for as long as the flag stays false.
        textData.setAlignSet(false);
        textData.setText(text);
        textData.setTextLine(line);

        Paint paint = new Paint();
        paint.setTypeface(textData.getTypeface());
        paint.setTextSize(textData.getSize());
        Rect bounds = new Rect();
        paint.getTextBounds(text.toString(), 0, text.length(), bounds);
        int width = (bounds.width() + paddingWidth) / line;
        int height = (bounds.height() * line) + paddingHeight;
        BackgroundDrawable bkg = new BackgroundDrawable();
        bkg.setShape(GradientDrawable.RECTANGLE);
        bkg.setColor(textData.getColorBackground());
        bkg.setSize(width, height);
        bkg.setCornerRadius(textData.getBackgroundRadiusCorner());
        bkg.setBounds(paddingBound, paddingBound, paddingBound, paddingBound);
        bkg.setAlpha(textData.getBackgroundAlpha());

        mCurrentSticker.setBackgroundDrawable(bkg);
        mCurrentSticker.setText(text);
        mCurrentSticker.setLine(line);
        mCurrentSticker.resizeText();

        mMTManagerTextListener.onUpdateTextSticker(mCurrentSticker);

        textData.setShapeDrawable(bkg);
        textData.setBackgroundWidth(bkg.getWidth());
        textData.setBackgroundHeight(bkg.getHeight());
        cacheTextData(new TextStyles(textData, mCurrentSticker));
    }

    /**
     * Switches the current sticker's typeface. The background drawable already stored in the data
     * is reused as it is, so changing the font does not resize the background. The width and
     * height measured here are used only when no drawable is stored yet. In that case a
     * transparent, alpha 0 rectangle is made and its size is saved.
     */
    public void updateFontSticker(Typeface mCurrentSelectedFont) {
        MTTextData textData = textDataHashMap.get(mCurrentSticker.getKeyManager());
        if (textData == null) {
            return;
        }

        textData.setAlignSet(false);
        textData.setTypeface(mCurrentSelectedFont);

        L.d(TAG, "Update Text: " + mCurrentSticker.getText() + ";size = " + textData.getSize());

        int size = textData.getSize();
        String txtSticker = textData.getText().toString();
        int line = textData.getTextLine();
        Paint paint = new Paint();
        paint.setTypeface(mCurrentSelectedFont);
        paint.setTextSize(size);
        Rect bounds = new Rect();
        paint.getTextBounds(txtSticker, 0, txtSticker.length(), bounds);

        int width = (bounds.width() + paddingWidth) / line;
        int height = (bounds.height() * line) + paddingHeight;

        BackgroundDrawable bkg = textData.getShapeDrawable();
        if (bkg == null) {
            bkg = new BackgroundDrawable();
            bkg.setShape(GradientDrawable.RECTANGLE);
            bkg.setColor(Color.TRANSPARENT);
            bkg.setSize(width, height);
            bkg.setBounds(paddingBound, paddingBound, paddingBound, paddingBound);
            bkg.setAlpha(0);
            textData.setBackgroundWidth(width);
            textData.setBackgroundHeight(height);
        }
        mCurrentSticker.setBackgroundDrawable(bkg);

        mCurrentSticker.setTypeface(mCurrentSelectedFont);
        mCurrentSticker.resizeText();

        mMTManagerTextListener.onUpdateTextSticker(mCurrentSticker);
        cacheTextData(new TextStyles(textData, mCurrentSticker));
    }

    /**
     * Tries a new text size. It measures the text at that size and builds a background that keeps
     * the larger of the stored height and the new one. Then it lays out a throwaway sticker with
     * the same settings to see whether the text still fits above the sticker's minimum size.
     */
    public void updateSizeSticker(int textSize) {
        L.d(TAG, "TXT SIZE: " + textSize);
        MTTextData textData = textDataHashMap.get(mCurrentSticker.getKeyManager());
        if (textData == null) {
            return;
        }
        textData.setAlignSet(false);

        CharSequence txtSticker = textData.getText().toString();

        int line = textData.getTextLine();
        Paint paint = new Paint();
        paint.setTypeface(textData.getTypeface());
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(txtSticker.toString(), 0, txtSticker.length(), bounds);
        int width = (bounds.width() + paddingWidth) / line;
        int height = (bounds.height() * line) + paddingHeight;
        L.d(TAG, " TEXT SIZE: [" + width + "][" + height + "]");
        BackgroundDrawable bkg = new BackgroundDrawable();
        bkg.setShape(GradientDrawable.RECTANGLE);
        bkg.setColor(textData.getColorBackground());
        // For example, a stored height of 120 and a new height of 90 keep 120, so shrinking the
        // text never shortens an existing background. A new height of 150 replaces 120.
        bkg.setSize(width, textData.getBackgroundHeight() > height ? textData.getBackgroundHeight() : height);
        bkg.setCornerRadius(textData.getBackgroundRadiusCorner());
        bkg.setBounds(paddingBound, paddingBound, paddingBound, paddingBound);
        bkg.setAlpha(textData.getBackgroundAlpha());

        TextSticker temp = new TextSticker(mActivity);
        temp.setBackgroundDrawable(bkg);
        temp.setTypeface(textData.getTypeface());
        temp.setMaxTextSize(textSize);
        temp.setTextColor(textData.getTextColor());
        temp.setLine(line);
        temp.setText(txtSticker);
        temp.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        temp.resizeText();

        // The size and the new background go to the current sticker and the data only when the
        // trial layout did not fall back to the minimum text size. Otherwise the current sticker
        // is just laid out again and the data keeps its old size.
        if (!temp.isMinTextSize()) {
            L.d(TAG, "NEW SIZE");
            mCurrentSticker.setBackgroundDrawable(bkg);
            mCurrentSticker.setMaxTextSize(textSize);
            mCurrentSticker.resizeText();

            textData.setShapeDrawable(bkg);
            textData.setSize(textSize);
            textData.setBackgroundWidth(bkg.getWidth());
            textData.setBackgroundHeight(bkg.getHeight());
        } else {
            L.d(TAG, "MIN SIZE");
            mCurrentSticker.resizeText();
        }
        mMTManagerTextListener.onUpdateTextSticker(mCurrentSticker);
        cacheTextData(new TextStyles(textData, mCurrentSticker));
    }

    /**
     * Sets a plain text colour. This is the only update that checks mCurrentSticker for null.
     */
    public void updateColorSticker(int newColor) {
        if (mCurrentSticker == null) {
            return;
        }

        MTTextData textData = textDataHashMap.get(mCurrentSticker.getKeyManager());
        if (textData == null) {
            return;
        }

        textData.setAlignSet(false);
        // Shadow and stroke are cleared on both the data and the sticker, and any shader is
        // removed, so the new colour shows as a flat fill.
        textData.clearStrokeAndShadow();
        textData.setTextColor(newColor);

        mCurrentSticker.clearShadowLayer();
        mCurrentSticker.clearStroke(newColor);

        mCurrentSticker.clearShader();
        mCurrentSticker.setTextColor(newColor);
        mCurrentSticker.resizeText();

        mMTManagerTextListener.onUpdateTextSticker(mCurrentSticker);
        cacheTextData(new TextStyles(textData, mCurrentSticker));
    }

    /**
     * Rebuilds the background from data the border tab sends. A stored background width above 0
     * keeps the stored width and height, and only then is the size measured from the text used.
     * The result is stored under the current sticker's key, whatever object the tab passed in.
     */
    private void updateBackgroundSticker(MTTextData textData) {
        L.d(TAG, "Update Text: " + mCurrentSticker.getText() + ";size = " + textData.getSize());

        int size = textData.getSize();
        CharSequence txtSticker = textData.getText();

        int line = textData.getTextLine();

        Typeface typeface = textData.getTypeface();
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        Rect bounds = new Rect();
        paint.getTextBounds(txtSticker.toString(), 0, txtSticker.length(), bounds);

        int width = (bounds.width() + paddingWidth) / line;
        int height = (bounds.height() * line) + paddingHeight;

        BackgroundDrawable bkg = new BackgroundDrawable();
        bkg.setShape(GradientDrawable.RECTANGLE);
        bkg.setColor(textData.getColorBackground());
        if (textData.getBackgroundWidth() > 0) {
            bkg.setSize(textData.getBackgroundWidth(), textData.getBackgroundHeight());
        } else {
            bkg.setSize(width, height);
        }
        bkg.setCornerRadius(textData.getBackgroundRadiusCorner());
        bkg.setBounds(paddingBound, paddingBound, paddingBound, paddingBound);
        bkg.setAlpha(textData.getBackgroundAlpha());

        mCurrentSticker.setBackgroundDrawable(bkg);
        mCurrentSticker.resizeText();

        mMTManagerTextListener.onUpdateTextSticker(mCurrentSticker);

        textData.setAlignSet(false);
        textData.setShapeDrawable(bkg);
        textData.setBackgroundWidth(bkg.getWidth());
        textData.setBackgroundHeight(bkg.getHeight());

        pushToMap(mCurrentSticker.getKeyManager(), textData);
    }

    /**
     * Applies the styles tab's data to the current sticker. When the data's align flag is set,
     * only the alignment changes and the method returns. Otherwise the shader or colour, the text,
     * bold, strike-through, underline, italic skew, shadow and stroke are all reapplied from the
     * data.
     */
    private void updateTextStyle(MTTextData textData) {
        if (textData.isAlignSet()) {
            // The index is 0 for centre by default, 1 for LEFT mapped to ALIGN_NORMAL, and 2 for
            // RIGHT mapped to ALIGN_OPPOSITE. Any other MTAlignText value stays centred.
            Layout.Alignment[] mAlignment = {Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_OPPOSITE};
            int numAlign = 0;
            if (textData.getAlignText() == MTAlignText.LEFT) {
                numAlign = 1;
            }
            if (textData.getAlignText() == MTAlignText.RIGHT) {
                numAlign = 2;
            }
            mCurrentSticker.setTextAlign(mAlignment[numAlign]);
            mCurrentSticker.resizeText();

            mMTManagerTextListener.onUpdateTextSticker(mCurrentSticker);

            cacheTextData(new TextStyles(textData, mCurrentSticker));
            return;
        }

        // A random style draws the text with the data's shader. Otherwise any shader is removed
        // and the plain text colour is set again, so switching from a random style back to a plain
        // one does not keep the gradient.
        if (textData.isRandomStyle()) {
            /*Add Text + For Random Style Type*/
            mCurrentSticker.setText(textData.getText());
            /*Apply Shader Of Random Style*/
            mCurrentSticker.setShader(textData.getShader());
        } else {
            /*Clear All Any Styles While Convert Text*/
            mCurrentSticker.clearShader();
            mCurrentSticker.setTextColor(textData.getTextColor());
            mCurrentSticker.setText(textData.getText());
        }

        /*Update Information Type Face*/
        mCurrentSticker.getTextPaint().setFakeBoldText(textData.isStyleTypeFaceBold());
        mCurrentSticker.getTextPaint().setStrikeThruText(textData.isStyleTypeFaceStriker());
        mCurrentSticker.getTextPaint().setUnderlineText(textData.isStyleTypeFaceUnderline());
        // Italic is drawn as a horizontal skew of -0.25 on the text paint. Turning it off sets the
        // skew back to 0.
        mCurrentSticker.getTextPaint().setTextSkewX(textData.isStyleTypeFaceItalic() ? -0.25f : 0f);

        /*Update Information Shadow*/
        mCurrentSticker.setShadowLayer(textData.getShadowRadius(), textData.getShadowDxDy(), textData.getShadowDxDy(), textData.getShadowColor());

        /*Update Information Stroke*/
        mCurrentSticker.setStroke(textData.getStrokeWidth(), textData.getStrokeColor(), textData.getTextColor());

        /*Clear All Properties*/
        if (textData.isClearStyle()) {
            L.d(TAG, "CLEAR STYLE");
            /*Clear TextRandomStyles Style while actions*/
            mCurrentSticker.clearShader();
            /*Clear Current Text Stroke Style while actions*/
            mCurrentSticker.clearStroke(textData.getTextColor());
            /*Clear Current Text Shadow  Style while actions*/
            mCurrentSticker.clearShadowLayer();
            /*set Clear Status Style Current Text */
            textData.setClearStyle(false);
        }
        mMTManagerTextListener.onUpdateTextSticker(mCurrentSticker);
        cacheTextData(new TextStyles(textData, mCurrentSticker));
    }

    /**
     * The five tab callbacks below each pass their value straight to the matching update method,
     * which acts on mCurrentSticker.
     */
    @Override
    public void OnFontChange(Typeface typeface) {
        updateFontSticker(typeface);
    }

    @Override
    public void onSizeChanged(int textSize) {
        updateSizeSticker(textSize);
    }

    @Override
    public void onColorChanged(int newColor) {
        updateColorSticker(newColor);
    }

    @Override
    public void onBorderChanged(MTTextData textStyles) {
        updateBackgroundSticker(textStyles);
    }

    @Override
    public void OnStyleCustomClick(MTTextData textData) {
        updateTextStyle(textData);
    }

    /**
     * Dispatches on the view id. Add and edit close any open tab and open the input. Each tab
     * button toggles its own tab through setBgButtonToolsSelected: it shows the tab on CHANGE_BG
     * and hides it with animation on REMOVE_BG. The border, size, font and styles buttons first
     * give the tab the current sticker or its data, so these buttons need a current sticker.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ed_btnAdd) {
            setBgButtonToolsSelected(ed_btnAdd, false);
            showAddTextDialog();
        } else if (id == R.id.ed_btnEditText) {
            setBgButtonToolsSelected(ed_btnEditText, false);
            showEditText();
        } else if (id == R.id.ed_btnBorder) {
            // The flag is set around the tab toggle and set back afterwards, so a click that comes
            // in while the toggle is still running is dropped.
            if (!hasButtonClick) {
                hasButtonClick = !hasButtonClick;
                STATUS status = setBgButtonToolsSelected(ed_btnBorder, true);
                MTTextData textData = textDataHashMap.get(mCurrentSticker.getKeyManager());
                tabBorder.setTextData(textData);
                if (status == STATUS.CHANGE_BG) {
                    tabBorder.show();
                } else if (status == STATUS.REMOVE_BG) {
                    tabBorder.hide(true);
                }
                hasButtonClick = !hasButtonClick;
            }
        } else if (id == R.id.ed_btnFont) {
            if (!hasButtonClick) {
                hasButtonClick = !hasButtonClick;
                tabFont.setTextSticker(mCurrentSticker);
                STATUS status = setBgButtonToolsSelected(ed_btnFont, true);
                if (status == STATUS.CHANGE_BG) {
                    // The font reload receiver is registered only when the font tab opens. It is
                    // unregistered when the input dialog or the editor tools are hidden.
                    registerLoadFont(mActivity);
                    tabFont.show();
                } else if (status == STATUS.REMOVE_BG) {
                    tabFont.hide(true);
                }
                hasButtonClick = !hasButtonClick;
            }
        } else if (id == R.id.ed_btnSize) {
            if (!hasButtonClick) {
                hasButtonClick = !hasButtonClick;
                tabSize.setTextSticker(mCurrentSticker);
                STATUS status = setBgButtonToolsSelected(ed_btnSize, true);
                if (status == STATUS.CHANGE_BG) {
                    tabSize.show();
                } else if (status == STATUS.REMOVE_BG) {
                    tabSize.hide(true);
                }
                hasButtonClick = !hasButtonClick;
            }
        } else if (id == R.id.ed_btnColor) {
            if (!hasButtonClick) {
                hasButtonClick = !hasButtonClick;
                STATUS status = setBgButtonToolsSelected(ed_btnColor, true);
                if (status == STATUS.CHANGE_BG) {
                    tabColor.show();
                } else if (status == STATUS.REMOVE_BG) {
                    tabColor.hide(true);
                }
                hasButtonClick = !hasButtonClick;
            }
        } else if (id == R.id.ed_btnStyle) {
            if (!hasButtonClick) {
                hasButtonClick = !hasButtonClick;
                MTTextData textData = textDataHashMap.get(mCurrentSticker.getKeyManager());

                tabStyles.setTextData(textData);

                STATUS status = setBgButtonToolsSelected(ed_btnStyle, true);
                if (status == STATUS.CHANGE_BG) {
                    tabStyles.show();
                } else if (status == STATUS.REMOVE_BG) {
                    tabStyles.hide(true);
                }
                hasButtonClick = !hasButtonClick;
            }
        }
    }

    /**
     * Decides how a bottom button changes the highlight. option false hides every tab, clears the
     * highlight and returns NONE. With no tab button recorded, or with a different one recorded,
     * all tabs are hidden and this button is highlighted, giving CHANGE_BG. Pressing the recorded
     * button again only removes the highlight and returns REMOVE_BG, and the caller hides that
     * tab.
     */
    private synchronized STATUS setBgButtonToolsSelected(LinearLayout _view, boolean option) {
        if (!option) {
            /*Not Any Option Click Dismiss Bg Button Create Text*/
            hideAllTabTools(false);
            _view.setSelected(false);
            removeBgBtnSelected();
            return STATUS.NONE;
        }

        /*If null => Active Bg always*/
        if (ed_btnSelected == null) {
            // The highlight is recorded after hideAllTabTools on purpose, because hiding an open
            // tab calls removeBgBtnSelected, which clears ed_btnSelected; setting it first would
            // be wiped out.
            hideAllTabTools(false);
            _view.setSelected(true);
            ed_btnSelected = _view;
            return STATUS.CHANGE_BG;
        }

        /*Same button clicked again => Remove Bg Button Tools Bottom*/
        if (ed_btnSelected == _view) {
            ed_btnSelected.setSelected(false);
            ed_btnSelected = null;
            return STATUS.REMOVE_BG;
        }

        /*Option == true => Change Bg Button Tools Bottom*/
        if (ed_btnSelected != _view) {
            ed_btnSelected.setSelected(false);
        }

        hideAllTabTools(false);
        _view.setSelected(true);
        ed_btnSelected = _view;
        return STATUS.CHANGE_BG;
    }

    @Override
    public void OnHideInputText(boolean is_stickerCount) {
        if (getStickerCount() == 0) {
            hideEditorTools();
        }
    }

    /**
     * Blank input, checked with ExtraUtils.isBlank, is ignored. The type "NEW_TEXT" creates a
     * sticker and shows the toolbar for it. Any other type edits the current sticker's text and
     * line count.
     */
    @Override
    public void OnDoneInputText(final Editable text, final int line, final String type) {
        MyLog.e("ADD STICKER: " + text.toString() + " ;line = " + line + "; type = " + type);
        String content = text.toString();
        if (!ExtraUtils.isBlank(content)) {
            if (type.equals("NEW_TEXT")) {
                addTextStickerToScreen(content, line);
                showEditorTools(mCurrentSticker);
            } else {
                updateTextToSticker(text, line);
            }
        }
    }

    @Override
    public void onTabClickHide(MTManagerTextEditor2.TAB name) {
        if (name == TAB.BORDER) {
            onClick(ed_btnBorder);
        } else if (name == TAB.FONT) {
            onClick(ed_btnFont);
        } else if (name == TAB.SIZE) {
            onClick(ed_btnSize);
        } else if (name == TAB.STYLES) {
            onClick(ed_btnStyle);
        } else if (name == TAB.COLOR) {
            onClick(ed_btnColor);
        }
    }

    /**
     * Hides the header before showing the input, and hideAddTextDialog reverses both steps. Needs
     * setInputText to have been called.
     */
    public void showAddTextDialog() {
        mMTManagerTextListener.onGoneHeader();
        mInputText.showInputText();
    }

    public void hideAddTextDialog() {
        mInputText.hideInputText();
        mMTManagerTextListener.onShowHeader();
        unregisterLoadFont(mActivity);
    }

    /**
     * Makes the given sticker the one the tabs edit, closes any open tab without animation and
     * shows the toolbar.
     */
    public void showEditorTools(TextSticker s) {
        mCurrentSticker = s;
        hideAllTabTools(false);
        layoutRootEditorTextTools.setVisibility(View.VISIBLE);
    }

    public void hideEditorTools(Animation.AnimationListener a) {
        hideAllTabTools(false);
        layoutRootEditorTextTools.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the toolbar, closes the tabs and unregisters the font receiver.
     */
    public void hideEditorTools() {
        hideEditorTools(null);
        hideAllTabTools(false);
        unregisterLoadFont(mActivity);
    }

    /**
     * Uses isShown, so the result is also false when a parent view is hidden.
     */
    public boolean isEditorShown() {
        return layoutRootEditorTextTools.isShown();
    }

    /**
     * Handles a back press in order of priority: open tab, tutorial, input dialog, then toolbar.
     * It returns true when one of them consumed the press. Closing the input also hides the
     * toolbar when no stickers remain.
     */
    public boolean onBackPressed() {
        // This is true when any tab was open, and that tab is hidden. Otherwise the press goes on
        // to the next checks.
        if (hideAllTabTools(true)) {
            return true;
        }
        if (mInputText.isTutShown()) {
            mInputText.closeTut();
            return true;
        }
        /*Check input Text show*/
        if (mInputText.isShow()) {
            hideAddTextDialog();
            if (getStickerCount() == 0) {
                hideEditorTools();
            }
            return true;
        }

        if (isEditorShown()) {
            hideEditorTools();
            return true;
        }
        return false;
    }

    /**
     * Opens the input prefilled with the current sticker's text and data. It does nothing when no
     * input view is set or when the sticker's key has no cached data.
     */
    public void showEditText() {
        if (mInputText != null) {
            MTTextData textData = textDataHashMap.get(mCurrentSticker.getKeyManager());
            if (textData != null) {
                mMTManagerTextListener.onGoneHeader();
                mInputText.showInputText(mCurrentSticker.getText().toString(), textData);
            }
        }
    }

    /**
     * Called from the font reload receiver so the font tab rebuilds its list.
     */
    public void reloadListTabFont() {
        if (tabFont != null) {
            tabFont.refreshListTabFont();
        }
    }

    /**
     * A null map or a blank key leaves the map unchanged. Otherwise the data for that sticker key
     * is dropped.
     */
    public void removeKeyManager(String key) {
        if (textDataHashMap != null) {
            if (!ExtraUtils.isBlank(key)) {
                textDataHashMap.remove(key);
            }
        }
    }

    /**
     * Any earlier receiver is unregistered first, so reopening the font tab does not leave two
     * receivers registered.
     */
    public void registerLoadFont(Activity act) {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BAZOOKA_ACTION_RELOAD_FONTS");
        // Listens for font reload broadcasts
        unregisterLoadFont(act);
        broadcast = new FontsReload();
        act.registerReceiver(broadcast, intentFilter);
    }

    /**
     * Because broadcast is not cleared after unregistering, a second call throws
     * IllegalArgumentException. That exception is caught and its stack trace printed, so repeated
     * calls are harmless.
     */
    public void unregisterLoadFont(Activity act) {
        try {
            if (broadcast != null) {
                act.unregisterReceiver(broadcast);
            }
        } catch (IllegalArgumentException ii) {
            ii.printStackTrace();
        }
    }


    public MTInputText getInputText() {
        return mInputText;
    }

    public void setInputText(MTInputText mInputText) {
        this.mInputText = mInputText;
    }

    /**
     * Result of setBgButtonToolsSelected: NONE for add and edit, REMOVE_BG when the open tab's
     * button is pressed again, and CHANGE_BG when a tab should be shown.
     */
    private enum STATUS {
        NONE, REMOVE_BG, CHANGE_BG
    }

    /**
     * Names a tab in onTabClickHide; each value maps to one bottom button.
     */
    public enum TAB {
        BORDER, FONT, SIZE, STYLES, COLOR
    }

    public interface OnManagerTextEditor {
        void OnHideManagerTextEditor();
    }

    /**
     * Reacts only to the reload-fonts action that registerLoadFont filters for, and refreshes the
     * font tab's list.
     */
    private class FontsReload extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("BAZOOKA_ACTION_RELOAD_FONTS")) {
                reloadListTabFont();
            }
        }
    }

    /**
     * Pairs a sticker with its text data so that creation and update code can pass both to
     * cacheTextData, which stores the data under the sticker's key.
     */
    public static class TextStyles {
        private MTTextData textData;
        private TextSticker sticker;

        public TextStyles(MTTextData textData, TextSticker sticker) {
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
}
