/*
 * Drives the bottom-sheet panel for styling one piece of on-photo text: alignment, typeface
 * toggles, stroke and shadow, a random gradient, a clear action and a horizontal list of preset
 * styles. Every control writes straight into the current MTTextData given by setTextData. Almost
 * every handled tap ends by passing that same object to OnStyleListener so the caller can redraw.
 * Typeface toggle state lives in a boolean array that parallels a list of buttons and is repainted
 * from it. The Clear button, the Random button and the preset list are kept mutually exclusive
 * through their selected flags.
 */
package g3.moduletextonphoto.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.R2;
import g3.moduletextonphoto.adapter.MTStylesAdapter;
import g3.moduletextonphoto.entities.MTAlignText;
import g3.moduletextonphoto.entities.MTManagerStyles;
import g3.moduletextonphoto.entities.MTStyles;
import g3.moduletextonphoto.entities.MTTextData;
import g3.moduletextonphoto.interfaces.MTOnStylesClickListener;
import g3.moduletextonphoto.interfaces.MTOnTabClickHide;
import g3.moduletextonphoto.utils.MTAppUtils;

import java.util.ArrayList;
import java.util.Random;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * Taps arrive through onClick, which branches on view id, and through OnStylesClick for preset
 * list items; both do nothing until setTextData has supplied a non-null text object.
 */
public class MTTabStyles implements View.OnClickListener, MTOnStylesClickListener {
    @BindView(R2.id.tab_styles)
    LinearLayout tabStyles;
    @BindView(R2.id.viewClickStyle)
    RelativeLayout viewClickStyle;
    @BindView(R2.id.btnGravityLeft)
    LinearLayout btnGravityLeft;
    @BindView(R2.id.btnGravityCenter)
    LinearLayout btnGravityCenter;
    @BindView(R2.id.btnGravityRight)
    LinearLayout btnGravityRight;
    LinearLayout btnNormalStyle;
    @BindView(R2.id.btnBoldStyle)
    LinearLayout btnBoldStyle;
    @BindView(R2.id.btnItalicStyle)
    LinearLayout btnItalicStyle;
    @BindView(R2.id.btnUnderlineStyle)
    LinearLayout btnUnderlineStyle;
    @BindView(R2.id.btnStrikeStyle)
    LinearLayout btnStrikeStyle;
    @BindView(R2.id.btnColorStrokeStyle)
    TextView btnColorStrokeStyle;
    @BindView(R2.id.btnColorShadowStyle)
    TextView btnColorShadowStyle;
    @BindView(R2.id.btnStrokeDownStyle)
    LinearLayout btnStrokeDownStyle;
    @BindView(R2.id.btnShadowDownStyle)
    LinearLayout btnShadowDownStyle;
    @BindView(R2.id.txtValueStroke)
    TextView txtValueStroke;
    @BindView(R2.id.txtValueShadow)
    TextView txtValueShadow;
    @BindView(R2.id.btnStrokeUpStyle)
    LinearLayout btnStrokeUpStyle;
    @BindView(R2.id.btnShadowUpStyle)
    LinearLayout btnShadowUpStyle;
    @BindView(R2.id.btnRandomStyles)
    TextView btnRandomStyles;
    @BindView(R2.id.recyclerViewStyles)
    RecyclerView recyclerViewStyles;
    @BindView(R2.id.btnClearStyles)
    TextView btnClearStyles;
    private LinearLayoutManager mLayoutManager;
    private MTManagerStyles managerStyles;
    /**
     * Shared, mutable target of every control; it stays null until setTextData is called, and both
     * click entry points return early while it is null.
     */
    private MTTextData textData;

    /**
     * Indexed in parallel with activeTypeFaceStyles: 0 normal, 1 bold, 2 italic, 3 underline, 4
     * strike; entries may be null and the repaint loops skip them.
     */
    private ArrayList<LinearLayout> listTypeFaceStyles;
    /**
     * Toggle state per typeface button; index 0 is true exactly when none of indexes 1 to 4 is on,
     * which the bold/italic/underline/strike branches and setDefaultActive keep in step.
     */
    private boolean[] activeTypeFaceStyles;
    private MTOnTabClickHide iTabClickHide;
    /**
     * Receives the text object after each change; may be null, in which case notifyStyleChanged
     * does nothing.
     */
    private OnStyleListener mListener;

    private Activity mActivity;
    private int colorActive;

    public MTTabStyles(Activity mActivity, OnStyleListener listener) {
        this.mActivity = mActivity;
        this.mListener = listener;

        // Binding must run before init, since init dereferences the bound views.
        ButterKnife.bind(this, mActivity);

        managerStyles = new MTManagerStyles(mActivity);
        listTypeFaceStyles = new ArrayList<>();
        colorActive = Color.parseColor("#9784f7");

        init();
    }

    /**
     * A null argument is ignored and the previous text stays current; only stroke and shadow
     * values and swatches are reloaded, not typeface toggles or alignment.
     */
    public void setTextData(MTTextData textData) {
        if (textData != null) {
            this.textData = textData;
            loadStyleTextData();
        }
    }

    public void notifyStyleChanged() {
        if (mListener != null)
            mListener.OnStyleCustomClick(textData);
    }

    /**
     * Registers handlers, seeds the toggle state with only Normal on, and fills the preset list
     * from MTManagerStyles, reporting taps on its items back to this object.
     */
    private void init() {
        // The panel and overlay use plain click listeners; a tap on the panel itself matches no id
        // branch in onClick, so it only clears the align flag and notifies.
        tabStyles.setOnClickListener(this);
        viewClickStyle.setOnClickListener(this);

        setOnClick(btnGravityRight);
        setOnClick(btnGravityLeft);
        setOnClick(btnGravityCenter);
        setOnClick(btnColorStrokeStyle);
        setOnClick(btnStrokeDownStyle);
        setOnClick(btnStrokeUpStyle);
        setOnClick(btnColorShadowStyle);
        setOnClick(btnShadowDownStyle);
        setOnClick(btnShadowUpStyle);
        setOnClick(btnBoldStyle);
        setOnClick(btnItalicStyle);
        setOnClick(btnUnderlineStyle);
        setOnClick(btnStrikeStyle);
        setOnClick(btnRandomStyles);
        setOnClick(btnClearStyles);

        listTypeFaceStyles.add(btnNormalStyle);
        listTypeFaceStyles.add(btnBoldStyle);
        listTypeFaceStyles.add(btnItalicStyle);
        listTypeFaceStyles.add(btnUnderlineStyle);
        listTypeFaceStyles.add(btnStrikeStyle);
        // Array length follows the list, so five flags with every one false except index 0 below.
        activeTypeFaceStyles = new boolean[listTypeFaceStyles.size()];
        activeTypeFaceStyles[0] = true;
        showActiveBackgroundListTypeFaceStyles();

        recyclerViewStyles.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewStyles.setLayoutManager(mLayoutManager);
        MTStylesAdapter mAdapter = new MTStylesAdapter(mActivity, managerStyles.getStylesArrayList());
        mAdapter.setmListener(this);
        recyclerViewStyles.setAdapter(mAdapter);

        // A fresh panel shows Clear as the chosen mode, with Random and every preset unselected.
        btnClearStyles.setSelected(true);
    }

    private void loadStyleTextData() {
        txtValueStroke.setText(textData.getStrokeWidth() + "");
        txtValueShadow.setText(textData.getShadowDxDy() + "");

        btnColorStrokeStyle.setBackgroundColor(textData.getStrokeColor());
        btnColorShadowStyle.setBackgroundColor(textData.getShadowColor());
    }

    private void clearBackgroundListTypeFaceStyles() {
        for (LinearLayout itemView : listTypeFaceStyles) {
            if (itemView != null) {
                itemView.setSelected(false);
            }
        }
    }

    /**
     * Clears every button first so that a flag turned off also loses its highlight, then selects
     * only the buttons whose flag is true.
     */
    private void showActiveBackgroundListTypeFaceStyles() {
        clearBackgroundListTypeFaceStyles();
        int size = listTypeFaceStyles.size();
        for (int i = 0; i < size; i++) {
            if (activeTypeFaceStyles[i]) {
                if (listTypeFaceStyles.get(i) != null)
                    listTypeFaceStyles.get(i).setSelected(true);
            }
        }
    }

    /**
     * Returns Normal to the only active toggle and also highlights the center alignment button;
     * skipped when Normal is already active.
     */
    private void setDefaultActive() {
        if (activeTypeFaceStyles[0]) {
            return;
        }

        int size = activeTypeFaceStyles.length;
        for (int i = 0; i < size; i++) {
            activeTypeFaceStyles[i] = false;
        }
        activeTypeFaceStyles[0] = true;

        showActiveBackgroundListTypeFaceStyles();
        btnGravityCenter.setSelected(true);
    }

    /**
     * Called after one toggle is switched off: it marks the text normal and then re-applies each
     * style still active, so e.g. turning bold off while italic is on leaves normal plus italic.
     * If none of indexes 1 to 4 remain, Normal becomes active again.
     */
    private void unActive() {
        textData.setStyleTypeFaceNormal(true);

        if (activeTypeFaceStyles[1]) {
            applyBold();
        }
        if (activeTypeFaceStyles[2]) {
            applyItalic();
        }
        if (activeTypeFaceStyles[3]) {
            applyUnder();
        }
        if (activeTypeFaceStyles[4]) {
            applyStrike();
        }

        showActiveBackgroundListTypeFaceStyles();

        int size = activeTypeFaceStyles.length;
        for (int i = 1; i < size; i++) {
            if (activeTypeFaceStyles[i]) {
                return;
            }
        }
        setDefaultActive();
    }

    /**
     * The visibility test inside the work makes a repeated show a no-op, so the slide-in animation
     * does not restart.
     */
    public void show() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (tabStyles.getVisibility() == View.VISIBLE)
                    return;
                viewClickStyle.setVisibility(View.VISIBLE);
                tabStyles.setVisibility(View.VISIBLE);
                Animation bottomUp = AnimationUtils.loadAnimation(mActivity, R.anim.mt_slide_in_bottom);
                tabStyles.startAnimation(bottomUp);
            }
        });
    }

    /**
     * The overlay is hidden first; with animation the slide-out is started and the panel is set
     * GONE straight after, without waiting for it to end.
     */
    public void hide(final boolean isAnimation) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (tabStyles.getVisibility() == View.GONE) {
                    return;
                }
                viewClickStyle.setVisibility(View.GONE);
                if (isAnimation) {
                    Animation bottomDown = AnimationUtils.loadAnimation(mActivity, R.anim.mt_slide_out_bottom);
                    tabStyles.startAnimation(bottomDown);
                }
                tabStyles.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Passes the captured view, not the touched one, to onClick, so the id dispatch there always
     * sees the registered button.
     */
    public void setOnClick(final View view) {
        MTAppUtils.setOnCustomTouchViewScaleNotOther(view, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View touchedView, MotionEvent event) {
                onClick(view);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (textData == null) {
            return;
        }

        // Every tap clears the align flag; only the three gravity branches set it back to true.
        textData.setAlignSet(false);

        int id = view.getId();
        if (id == R.id.viewClickStyle) {
            // iTabClickHide must have been set through setiTabClickHide before the overlay is
            // tapped while the panel is shown.
            if (isShow()) {
                iTabClickHide.onTabClickHide(MTManagerTextEditor2.TAB.STYLES);
            }
        } else if (id == R.id.btnColorStrokeStyle) {
            ColorPickerDialog cp = new ColorPickerDialog(mActivity, textData.getStrokeColor());
            cp.setHexValueEnabled(true);
            cp.setAlphaSliderVisible(true);
            cp.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    resetStyleRandom();
                    textData.setStrokeColor(color);
                    btnColorStrokeStyle.setBackgroundColor(textData.getStrokeColor());
                    notifyStyleChanged();
                }
            });
            // The dialog's listener applies the chosen color later; the notify at the end of
            // onClick fires now with the color unchanged.
            cp.show();
        } else if (id == R.id.btnStrokeDownStyle) {
            resetStyleRandom();

            // Width never goes below zero: 1 becomes 0, and 0 becomes -1, which is clamped back to
            // 0.
            int n = textData.getStrokeWidth() - 1;
            if (n <= 0)
                n = 0;

            textData.setStrokeWidth(n);
            txtValueStroke.setText(n + "");
        } else if (id == R.id.btnStrokeUpStyle) {
            resetStyleRandom();

            textData.setStrokeWidth(textData.getStrokeWidth() + 1);
            txtValueStroke.setText(textData.getStrokeWidth() + "");
        } else if (id == R.id.btnColorShadowStyle) {
            ColorPickerDialog cpShadow = new ColorPickerDialog(mActivity, textData.getShadowColor());
            cpShadow.setAlphaSliderVisible(true);
            cpShadow.setHexValueEnabled(true);
            cpShadow.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    resetStyleRandom();

                    // Shadow keeps the picked RGB but always uses a fixed alpha
                    int myColor = Color.argb(178, Color.red(color), Color.green(color), Color.blue(color));

                    // The stored color is about 70% opaque (178 of 255) whatever alpha the
                    // picker's slider returned.
                    textData.setShadowColor(myColor);
                    btnColorShadowStyle.setBackgroundColor(textData.getShadowColor());
                    notifyStyleChanged();
                }
            });
            cpShadow.show();
        } else if (id == R.id.btnShadowDownStyle) {
            resetStyleRandom();

            // Offset and radius move together: offset 3 becomes 2 with radius set to 5, while
            // offset 1 becomes 0 and radius 0, so the shadow vanishes at zero.
            int n = textData.getShadowDxDy() - 1;
            int radius = 5;
            if (n <= 0) {
                n = 0;
                radius = 0;
            }
            textData.setShadowDxDy(n);
            textData.setShadowRadius(radius);
            txtValueShadow.setText(n + "");
        } else if (id == R.id.btnShadowUpStyle) {
            resetStyleRandom();

            // Raises radius and offset by one each, so after stepping down to offset 2 with radius
            // 5, one step up gives offset 3 and radius 6.
            textData.setShadowRadius(textData.getShadowRadius() + 1);
            textData.setShadowDxDy(textData.getShadowDxDy() + 1);
            txtValueShadow.setText(textData.getShadowDxDy() + "");
        } else if (id == R.id.btnBoldStyle) {
            // Turning a style on only adds it and drops Normal; turning it off goes through
            // unActive, which rebuilds the typeface from the remaining flags.
            if (!activeTypeFaceStyles[1]) {
                applyBold();
                activeTypeFaceStyles[0] = false;
                activeTypeFaceStyles[1] = true;
                showActiveBackgroundListTypeFaceStyles();
            } else {
                activeTypeFaceStyles[1] = false;
                unActive();
            }
        } else if (id == R.id.btnItalicStyle) {
            if (!activeTypeFaceStyles[2]) {
                applyItalic();
                activeTypeFaceStyles[0] = false;
                activeTypeFaceStyles[2] = true;
                showActiveBackgroundListTypeFaceStyles();
            } else {
                activeTypeFaceStyles[2] = false;
                unActive();
            }
        } else if (id == R.id.btnUnderlineStyle) {
            if (!activeTypeFaceStyles[3]) {
                applyUnder();
                activeTypeFaceStyles[0] = false;
                activeTypeFaceStyles[3] = true;
                showActiveBackgroundListTypeFaceStyles();
            } else {
                activeTypeFaceStyles[3] = false;
                unActive();
            }
        } else if (id == R.id.btnStrikeStyle) {
            if (!activeTypeFaceStyles[4]) {
                applyStrike();
                activeTypeFaceStyles[0] = false;
                activeTypeFaceStyles[4] = true;
                showActiveBackgroundListTypeFaceStyles();
            } else {
                activeTypeFaceStyles[4] = false;
                unActive();
            }
        } else if (id == R.id.btnGravityRight) {
            // The three alignment buttons act as a radio group: all are deselected before the
            // chosen one is selected.
            removeSelectedButtonTextAlign();
            btnGravityRight.setSelected(true);
            textData.setAlignSet(true);
            textData.setAlignText(MTAlignText.RIGHT);
        } else if (id == R.id.btnGravityLeft) {
            removeSelectedButtonTextAlign();
            btnGravityLeft.setSelected(true);
            textData.setAlignSet(true);
            textData.setAlignText(MTAlignText.LEFT);
        } else if (id == R.id.btnGravityCenter) {
            removeSelectedButtonTextAlign();
            btnGravityCenter.setSelected(true);
            textData.setAlignSet(true);
            textData.setAlignText(MTAlignText.CENTER);
        } else if (id == R.id.btnRandomStyles) {
            // The labels are refreshed here because randomStyles writes new stroke and shadow
            // values, so both show 1.
            randomStyles();

            txtValueShadow.setText(textData.getShadowDxDy() + "");
            txtValueStroke.setText(textData.getStrokeWidth() + "");
        } else if (id == R.id.btnClearStyles) {
            clearStyle();
        }

        notifyStyleChanged();
    }

    private void removeSelectedButtonTextAlign() {
        btnGravityLeft.setSelected(false);
        btnGravityRight.setSelected(false);
        btnGravityCenter.setSelected(false);
    }

    private void applyNormal() {
        textData.setStyleTypeFaceNormal(true);
    }

    private void applyBold() {
        textData.setStyleTypeFaceBold(true);
    }

    private void applyItalic() {
        textData.setStyleTypeFaceItalic(true);
    }

    private void applyUnder() {
        textData.setStyleTypeFaceUnderline(true);
    }

    private void applyStrike() {
        textData.setStyleTypeFaceStriker(true);
    }

    /**
     * Picks one of three gradient kinds with nextInt(3): 0 gives linear, 1 radial, 2 sweep. It
     * then drops any preset and the previous stroke and shadow and sets stroke 1, radius 5 and
     * offset 1, and finally deselects every preset item.
     */
    private void randomStyles() {
        btnClearStyles.setSelected(false);
        btnRandomStyles.setSelected(true);

        int w = textData.getBackgroundWidth();
        Point points = new Point(w, textData.getBackgroundWidth());
        Shader shader = null;
        MTGradientManager gradientManager = new MTGradientManager(mActivity, points);
        Random r = new Random();
        int i = r.nextInt(3);
        if (i == 0)
            shader = gradientManager.getRandomLinearGradient();
        else if (i == 1)
            shader = gradientManager.getRandomRadialGradient();
        else
            shader = gradientManager.getRandomSweepGradient();

        // Clear mode is turned off before the random flags are set, keeping Clear and Random
        // exclusive in the text object as on the buttons.
        textData.setClearStyle(false);
        textData.clearStrokeAndShadow();
        textData.setStyles(null);
        textData.setRandomStyle(true);
        textData.setShader(shader);

        textData.setStrokeWidth(1);
        textData.setShadowRadius(5);
        textData.setShadowDxDy(1);

        resetItemSelectedRecyclerView();
    }

    /**
     * Clears the selected flag on every preset item and refreshes the list so no item shows as
     * chosen.
     */
    private void resetItemSelectedRecyclerView() {
        for (MTStyles itemView : managerStyles.getStylesArrayList()) {
            itemView.setSelected(false);
            recyclerViewStyles.getAdapter().notifyDataSetChanged();
        }
    }

    private void resetStyleRandom() {
    }

    /**
     * Removes all bold/italic, strikethrough and underline spans across the whole text; other span
     * types are left in place. Each kind is fetched into an array before removal, so removing does
     * not disturb the loop.
     */
    public void defaultN(Spannable s) {
        StyleSpan[] spansToRemove = s.getSpans(0, s.length(), StyleSpan.class);
        for (int i = 0; i < spansToRemove.length; i++) {
            s.removeSpan(spansToRemove[i]);
        }
        StrikethroughSpan[] strikeSpans = s.getSpans(0, s.length(), StrikethroughSpan.class);
        for (int i = 0; i < strikeSpans.length; i++) {
            s.removeSpan(strikeSpans[i]);
        }
        UnderlineSpan[] underlineSpans = s.getSpans(0, s.length(), UnderlineSpan.class);
        for (int i = 0; i < underlineSpans.length; i++) {
            s.removeSpan(underlineSpans[i]);
        }
    }

    public boolean isShow() {
        return tabStyles.getVisibility() == View.VISIBLE;
    }

    /**
     * Resets stroke and shadow, the gradient and any preset; the labels then read back whatever
     * values clearStrokeAndShadow left.
     */
    private void clearStyle() {
        btnClearStyles.setSelected(true);
        btnRandomStyles.setSelected(false);

        textData.setClearStyle(true);
        textData.clearStrokeAndShadow();
        textData.setRandomStyle(false);
        textData.setShader(null);
        textData.setStyles(null);

        txtValueStroke.setText(textData.getStrokeWidth() + "");
        txtValueShadow.setText(textData.getShadowDxDy() + "");

        resetItemSelectedRecyclerView();
    }

    @Override
    public void OnStylesClick(MTStyles styles) {
        if (textData == null) {
            return;
        }

        if (styles.isSelected()) {
            return;
        }
        // Only one preset may be selected, so every item is deselected before the tapped one is
        // marked.
        for (MTStyles itemView : managerStyles.getStylesArrayList()) {
            itemView.setSelected(false);
        }
        styles.setSelected(true);
        btnClearStyles.setSelected(false);
        btnRandomStyles.setSelected(false);

        // The swatches and labels below are refreshed after the preset is applied, since they read
        // its values back from the text object.
        setNewDataTextStyle(styles);

        btnColorStrokeStyle.setBackgroundColor(textData.getStrokeColor());
        txtValueStroke.setText(textData.getStrokeWidth() + "");

        btnColorShadowStyle.setBackgroundColor(textData.getShadowColor());
        txtValueShadow.setText(textData.getShadowDxDy() + "");

        // One refresh redraws both the old and the new selection in the list.
        recyclerViewStyles.getAdapter().notifyDataSetChanged();

        notifyStyleChanged();
    }


    /**
     * Rebuilds the text from its plain string, so existing spans are dropped before the preset's
     * colors, stroke and shadow are copied in. Shadow radius is always 5 here, whatever the preset
     * holds.
     */
    private void setNewDataTextStyle(MTStyles styles) {
        CharSequence s = MTManagerStyles.ClearStyles(textData.getText().toString());
        textData.setRandomStyle(false);
        textData.setAlignSet(false);
        textData.setClearStyle(false);
        textData.setText(s);

        textData.setTextColor(styles.getTextColor());

        textData.setStrokeWidth(styles.getStrokeWidth());
        textData.setStrokeColor(styles.getStrokeColor());

        textData.setShadowColor(styles.getShadowColor());
        textData.setShadowDxDy(styles.getShadowDxDy());
        textData.setShadowRadius(5);

        textData.setStyles(styles);
    }

    /**
     * Called with the edited text after each change, so the owner can redraw it.
     */
    public interface OnStyleListener {
        void OnStyleCustomClick(MTTextData textData);
    }

    public MTOnTabClickHide getiTabClickHide() {
        return iTabClickHide;
    }

    /**
     * Needed before the overlay can hide the panel through onClick.
     */
    public void setiTabClickHide(MTOnTabClickHide iTabClickHide) {
        this.iTabClickHide = iTabClickHide;
    }
}
