/*
 * Connects the text panels to the sticker layer: typed or quoted text becomes a TextSticker, and
 * each style change is written into that sticker's MTTextData and applied again. All style lives
 * in the textData map keyed by sticker, and mCurrentSticker names the sticker being edited.
 * currentData reads that sticker's entry, and updateCurrent applies it through applyStyle and
 * reports onUpdate. isUpdateText decides whether the next applied text edits the current sticker
 * or creates a new one. Template stickers from addCustomTextStickerToScreen go into the same map
 * but are returned rather than reported.
 */
package g3.module.libstickermagic.texton;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.HashMap;

import g3.magic.module.stickerview.customview.sticker.BackgroundDrawable;
import g3.magic.module.stickerview.customview.sticker.TextSticker;
import g3.module.libstickermagic.R;
import g3.module.libstickermagic.appinterface.OnAddTextToScreen;
import g3.module.libstickermagic.appinterface.OnListenerBottomCustomText;
import g3.module.libstickermagic.appinterface.OnTextFromInput;
import g3.module.libstickermagic.appinterface.OnUpdateCustomStyle;
import g3.module.libstickermagic.apputils.StickerConstant;
import g3.module.libstickermagic.apputils.TextOnConstant;
import g3.module.libstickermagic.texton.style.MTAlignText;
import g3.module.libstickermagic.texton.style.MTTextData;
import kotlin.Unit;

/**
 * The text tool: the style panel (CustomTextLayoutEditText), the text input
 * (CustomTextLayoutInput) and the quotes (CustomTextLayoutQuote). A typed or quoted text becomes a
 * TextSticker handed to OnAddTextToScreen.onAdd; editing the text or its style changes the current
 * sticker, handed to onUpdate. Each sticker's style is kept as MTTextData.
 */
public class CustomTextLayoutTextOn extends RelativeLayout {
    /**
     * Space in pixels added on each side of the measured text when applyStyle sizes the
     * background.
     */
    private static final int PADDING = 20;

    /**
     * Receives every style change; if it is null or not in textData, currentData returns null and
     * the style callbacks do nothing.
     */
    public TextSticker mCurrentSticker;
    private final HashMap<TextSticker, MTTextData> textData = new HashMap<>();
    private final CustomTextLayoutEditText editText;
    private final CustomTextLayoutInput input;
    private final CustomTextLayoutQuote quote;
    private OnTextFromInput mOnTextFromInput;
    private OnAddTextToScreen mOnAddTextToScreen;
    private OnListenerBottomCustomText mOnListenerBottomCustomText;
    /**
     * True only from initViewForUpdateText until the next apply, close or add-text request; while
     * it is true, applied text rewrites the current sticker instead of adding a new one.
     */
    private boolean isUpdateText;
    private String baseUrlQuote = "", urlQuote = "";
    private String baseUrlFont = "", urlFont = "", baseUrlFontZip = "", urlFontZip = "";
    private Typeface defaultFont;

    public CustomTextLayoutTextOn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mg_text_on_layout_text_on, this, true);
        editText = findViewById(R.id.toCustomTextLayoutEditText);
        input = findViewById(R.id.toCustomTextLayoutInput);
        quote = findViewById(R.id.toCustomTextLayoutQuote);
        // The lambda reads the quote URLs when tapped, so a setUrl call made after construction
        // still takes effect.
        input.setMOnClickQuote(() -> quote.createView(baseUrlQuote, urlQuote));
        // A chosen quote only fills the input; the sticker is made when the input is applied.
        quote.setMOnChooseQuote(input::setText);
        input.setMOnTextFromInput(new OnTextFromInput() {
            @Override
            public void onShowViewInput() {
                if (mOnTextFromInput != null) mOnTextFromInput.onShowViewInput();
            }

            @Override
            public void onClose() {
                isUpdateText = false;
                if (mOnTextFromInput != null) mOnTextFromInput.onClose();
            }

            @Override
            public void onApply(String text, int lineCount, MTAlignText align) {
                // The input is hidden before applyText runs, because the new-sticker path in
                // applyText reopens the style panel.
                input.hideViewInput();
                applyText(text, lineCount, align);
                if (mOnTextFromInput != null) mOnTextFromInput.onApply(text, lineCount, align);
            }

            @Override
            public void onAddText() {
            }

            @Override
            public void onHideFont() {
            }
        });
        editText.setMOnListenerBottomCustomText(new OnListenerBottomCustomText() {
            @Override
            public void onClickClose() {
                if (mOnListenerBottomCustomText != null) mOnListenerBottomCustomText.onClickClose();
            }

            @Override
            public void onClickTick() {
                if (mOnListenerBottomCustomText != null) mOnListenerBottomCustomText.onClickTick();
            }

            @Override
            public void onShowDialogVip() {
                if (mOnListenerBottomCustomText != null) mOnListenerBottomCustomText.onShowDialogVip();
            }
        });
        editText.setMOnUpdateCustomStyle(new OnUpdateCustomStyle() {
            @Override
            public void onChangeBorderColor(MTTextData data) {
                updateCurrent(data);
            }

            @Override
            public void onUpdateTextAlign(MTTextData data) {
                updateCurrent(data);
            }

            @Override
            public void onUpdateTextStyleData(MTTextData data) {
                updateCurrent(data);
            }

            @Override
            public void onChangeSize(int size) {
                MTTextData data = currentData();
                if (data == null) return;
                data.setSize(size);
                // Setting the width to 0 makes applyStyle measure both sides of the background
                // again for the new size; the font change below uses the same step.
                data.setBackgroundWidth(0);
                updateCurrent(data);
            }

            @Override
            public void onChangeFont(Typeface typeFace) {
                MTTextData data = currentData();
                if (data == null) return;
                data.setTypeface(typeFace);
                data.setBackgroundWidth(0);
                updateCurrent(data);
            }

            @Override
            public void onChangeTextColor(int color) {
                MTTextData data = currentData();
                if (data == null) return;
                // A plain colour removes stroke, shadow and the random style; with the random
                // style off, applyStyle clears the shader so the colour shows.
                data.clearStrokeAndShadow();
                data.setRandomStyle(false);
                data.setTextColor(color);
                updateCurrent(data);
            }

            @Override
            public void onHideFont() {
                if (mOnTextFromInput != null) mOnTextFromInput.onHideFont();
            }
        });
    }

    public void setUrl(String baseUrl, String urlQuoteOnline) {
        baseUrlQuote = baseUrl;
        urlQuote = urlQuoteOnline;
    }

    public void setUrlFont(String baseUrl, String urlOnline, String baseUrlZip, String urlOnlineZip) {
        baseUrlFont = baseUrl;
        urlFont = urlOnline;
        baseUrlFontZip = baseUrlZip;
        urlFontZip = urlOnlineZip;
    }

    public void createView() {
        setVisibility(VISIBLE);
        showCustomText();
    }

    /** Shows the style panel with the current sticker's style. */
    public void showCustomText() {
        MTTextData data = currentData();
        // With no sticker style to show, the panel returns to its defaults, and the null data is
        // still passed on.
        if (data == null) editText.resetMTTextData();
        editText.createView(data, baseUrlFont, urlFont, baseUrlFontZip, urlFontZip, () -> {
            // The add-text button always starts a new sticker, even while another is being edited.
            isUpdateText = false;
            if (mOnTextFromInput != null) mOnTextFromInput.onAddText();
            input.createView();
            return Unit.INSTANCE;
        });
    }

    /** Opens the input on the sticker's text, so that applying it changes this sticker. */
    public void initViewForUpdateText(TextSticker sticker) {
        mCurrentSticker = sticker;
        // Makes the next apply edit this sticker instead of creating a new one.
        isUpdateText = true;
        setVisibility(VISIBLE);
        input.createView();
        input.setTextAndAlign(sticker.getText().toString(), sticker.getTextAlign());
    }

    private void applyText(String text, int lineCount, MTAlignText align) {
        MTTextData data = currentData();
        // Editing needs both the flag and style data for the current sticker; if either is
        // missing, a new sticker is made.
        if (isUpdateText && data != null) {
            data.setText(text);
            data.setTextLine(lineCount);
            data.setAlignText(align);
            data.setBackgroundWidth(0);
            updateCurrent(data);
        } else {
            data = newTextData(text, lineCount);
            data.setAlignText(align);
            TextSticker sticker = new TextSticker(getContext());
            // The style is stored before applyStyle so that currentData finds it once this sticker
            // becomes current.
            textData.put(sticker, data);
            applyStyle(sticker, data);
            mCurrentSticker = sticker;
            if (mOnAddTextToScreen != null) mOnAddTextToScreen.onAdd(sticker);
            // Reopens the style panel with the new sticker's data.
            showCustomText();
        }
        isUpdateText = false;
    }

    /**
     * A text sticker for a template's text: the text size and colour given as text, the font a
     * file of the cache folder, each left at its default when it can't be read.
     */
    public TextSticker addCustomTextStickerToScreen(String content, int textLine, Layout.Alignment align,
                                                    String textSize, String folder, String textFont, String textColor) {
        MTTextData data = newTextData(content, textLine);
        // ALIGN_NORMAL maps to left and ALIGN_OPPOSITE to right; anything else, null included,
        // maps to centre.
        data.setAlignText(align == Layout.Alignment.ALIGN_NORMAL ? MTAlignText.LEFT
                : align == Layout.Alignment.ALIGN_OPPOSITE ? MTAlignText.RIGHT : MTAlignText.CENTER);
        try {
            // A size such as " 24 " is trimmed to 24; a null or non-numeric value keeps
            // DEFAULT_FONT_SIZE.
            data.setSize(Integer.parseInt(textSize.trim()));
        } catch (Exception ignored) {
        }
        try {
            // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a colour name; anything
            // else throws, and the default colour stays.
            data.setTextColor(Color.parseColor(textColor));
        } catch (Exception ignored) {
        }
        File font = new File(getContext().getCacheDir(), folder + File.separator + textFont);
        // Only an existing regular file replaces the default font; a missing file keeps the
        // default.
        if (font.isFile()) data.setTypeface(Typeface.createFromFile(font));
        TextSticker sticker = new TextSticker(getContext());
        textData.put(sticker, data);
        applyStyle(sticker, data);
        // The sticker is neither made current nor passed to onAdd; the caller places it.
        return sticker;
    }

    private MTTextData newTextData(String text, int lineCount) {
        // The cast requires the view to sit in an Activity context.
        MTTextData data = new MTTextData((Activity) getContext());
        // The asset font is loaded on first use and then shared by every new sticker.
        if (defaultFont == null) {
            defaultFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/DEFAULT_ASSET_FONT");
        }
        data.setTypeface(defaultFont);
        data.setSize(TextOnConstant.DEFAULT_FONT_SIZE);
        data.setText(text);
        // A line count of 0 or less becomes 1, so the background is always at least one line high.
        data.setTextLine(Math.max(1, lineCount));
        return data;
    }

    private MTTextData currentData() {
        return mCurrentSticker == null ? null : textData.get(mCurrentSticker);
    }

    private void updateCurrent(MTTextData data) {
        if (mCurrentSticker == null || data == null) return;
        applyStyle(mCurrentSticker, data);
        if (mOnAddTextToScreen != null) mOnAddTextToScreen.onUpdate(mCurrentSticker);
    }

    /** Gives the sticker everything its style data says, the background sized to the text if unset. */
    private void applyStyle(TextSticker sticker, MTTextData data) {
        Paint paint = new Paint();
        paint.setTypeface(data.getTypeface());
        paint.setTextSize(data.getSize());
        // If either side is unset, both are measured. For example, lines measuring 30 and 60 px
        // give a width of 60 + 2*20 = 100; a font spacing of 50 with 2 lines gives a height of 100
        // + 40 = 140. Fractions are truncated.
        if (data.getBackgroundWidth() <= 0 || data.getBackgroundHeight() <= 0) {
            float width = 0;
            for (String line : data.getText().toString().split("\n")) {
                width = Math.max(width, paint.measureText(line));
            }
            data.setBackgroundWidth((int) width + 2 * PADDING);
            data.setBackgroundHeight((int) (paint.getFontSpacing() * data.getTextLine()) + 2 * PADDING);
        }
        BackgroundDrawable background = new BackgroundDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(data.getColorBackground());
        background.setAlpha(data.getBackgroundAlpha());
        background.setCornerRadius(data.getBackgroundRadiusCorner());
        background.setSize(data.getBackgroundWidth(), data.getBackgroundHeight());
        data.setShapeDrawable(background);

        sticker.setBackgroundDrawable(background)
                .setTypeface(data.getTypeface())
                .setText(data.getText())
                .setTextAlign(data.getAlignText() == MTAlignText.LEFT ? Layout.Alignment.ALIGN_NORMAL
                        : data.getAlignText() == MTAlignText.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE
                        : Layout.Alignment.ALIGN_CENTER)
                .setTextColor(data.getTextColor())
                .setMaxTextSize(data.getSize());
        // The random style's shader is used only while that style is on; otherwise the sticker
        // draws in its plain colour.
        sticker.setShader(data.isRandomStyle() ? data.getShader() : null);
        sticker.getTextPaint().setFakeBoldText(data.isStyleTypeFaceBold());
        sticker.getTextPaint().setUnderlineText(data.isStyleTypeFaceUnderline());
        sticker.getTextPaint().setStrikeThruText(data.isStyleTypeFaceStriker());
        // Italic is shown by a -0.25 horizontal skew of the paint; the typeface itself isn't
        // changed.
        sticker.getTextPaint().setTextSkewX(data.isStyleTypeFaceItalic() ? -0.25f : 0f);
        // The same offset is used for x and y, so the shadow always falls diagonally.
        sticker.setShadowLayer(data.getShadowRadius(), data.getShadowDxDy(), data.getShadowDxDy(), data.getShadowColor());
        sticker.setStroke(data.getStrokeWidth(), data.getStrokeColor());
        // Called after every attribute is set, so the resize uses the final text, font and size.
        sticker.resizeText();
    }

    public void resetMTTextData() {
        editText.resetMTTextData();
    }

    public TextSticker getCurrentTextSticker() {
        return mCurrentSticker;
    }

    public void setCurrentTextSticker(TextSticker sticker) {
        mCurrentSticker = sticker;
    }

    public boolean checkShowCustomText() {
        return editText.checkViewVisible();
    }

    /** Whether any of the text panels (style, input, quotes, fonts) shows. */
    public boolean checkViewVisible() {
        // The font list is checked on its own, separately from the style panel's visibility.
        return editText.checkViewVisible() || input.checkViewVisible() || quote.checkViewVisible()
                || editText.checkFontVisible();
    }

    public boolean textCheckViewVisible() {
        return checkViewVisible();
    }

    public void hideCustomText() {
        editText.hideViewCustomText();
    }

    public void hideViewInput() {
        input.hideViewInput();
    }

    /**
     * The font list is hidden only if it is showing, and the style panel is hidden after it.
     */
    public void hideAllView() {
        input.hideViewInput();
        quote.hideViewQuote();
        if (editText.checkFontVisible()) editText.hideViewFont();
        editText.hideViewCustomText();
    }

    public void visibleLayoutBottom(boolean visible) {
        editText.visibleLayoutBottom(visible);
    }

    /** The height the style panel takes at the bottom. */
    public int getHeightViewBottom() {
        // View.getHeight returns 0 until the panel has been laid out.
        return editText.getHeight();
    }

    public void updateItem() {
        editText.updateItemCate();
    }

    public void updateIsVideo(boolean isVideo) {
        // Sets the shared StickerConstant flag, then asks the style panel to refresh its items.
        StickerConstant.INSTANCE.setUnLockAds(isVideo);
        updateItem();
    }

    public void updateBuyVip(boolean isBuyVip) {
        StickerConstant.INSTANCE.setPremium(isBuyVip);
        updateItem();
    }

    public OnTextFromInput getMOnTextFromInput() {
        return mOnTextFromInput;
    }

    public void setMOnTextFromInput(OnTextFromInput listener) {
        mOnTextFromInput = listener;
    }

    public OnAddTextToScreen getMOnAddTextToScreen() {
        return mOnAddTextToScreen;
    }

    public void setMOnAddTextToScreen(OnAddTextToScreen listener) {
        mOnAddTextToScreen = listener;
    }

    public OnListenerBottomCustomText getMOnListenerBottomCustomText() {
        return mOnListenerBottomCustomText;
    }

    public void setMOnListenerBottomCustomText(OnListenerBottomCustomText listener) {
        mOnListenerBottomCustomText = listener;
    }
}
