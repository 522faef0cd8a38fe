/*
 * Full-screen dialog where the user types text and styles it with bold, italic, underline,
 * strikethrough, alignment, size, color and font; on apply, the EditText is rendered to a bitmap
 * and handed to the IBitmap receiver. The constructor inflates the layout, binds the views, sizes
 * the buttons, fills the font list from assets and the extracted-font folder, and loads a native
 * ad. Every button goes through onClick, which calls changeActiveTextStyle or
 * changeActiveTextAlign. Those share mCurrenIndextTextStyle and isFontChanged with OnFont, which
 * the font adapter calls. Closing with empty text calls InterFaceDialog.updateBack, so
 * setBackListener must be called before the dialog can be closed.
 */
package g3.magic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvomex.FontsManagerActivity;

import g3.magic.AppConst;
import g3.magic.AppUtils;
import g3.magic.FirebaseConstants;
import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.adapter.ListFontAdapter;
import g3.magic.interfaces.IBitmap;
import g3.magic.interfaces.IFont;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import java.io.File;
import java.io.IOException;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public class DialogInputText extends Dialog implements View.OnClickListener, OnCustomClickListener ,IFont{

    private static final String TAG = "DialogInputText";
    @BindView(R.id.edit_txt_dialog_text)
    EditText edtInput;
    @BindView(R.id.image_text_bold)
    ImageView btnB;
    @BindView(R.id.image_text_italic)
    ImageView btnI;
    @BindView(R.id.image_text_underline)
    ImageView btnU;
    @BindView(R.id.image_text_strike)
    ImageView btnStrike;
    @BindView(R.id.image_text_align_left)
    ImageView btnLe;
    @BindView(R.id.image_text_align_center)
    ImageView btnCe;
    @BindView(R.id.image_text_align_right)
    ImageView btnRi;
    @BindView(R.id.image_text_size)
    TextView textViewSize;
    @BindView(R.id.list_font)
    ListView listFont;
    @BindView(R.id.viewColor)
    View viewColor;
    @BindView(R.id.btnDownloadMoreFont)
    TextView btnDownloadMoreFont;
    @BindView(R.id.layoutAd)
    LinearLayout layoutAd;

    /**
     * Set to true by OnFont and never reset here; clearTypeFace reads it to decide whether to keep
     * the chosen font family when it strips bold or italic.
     */
    private boolean isFontChanged = false;
    private int color = Color.WHITE;
    /**
     * Side length in pixels of each style and alignment button, and the height of the color frame;
     * for example, 1080 / 14 gives 77 by integer division.
     */
    private int pW = SCREEN.width / 14;
    /**
     * Current text size passed to setTextSize; the seekbar listener keeps it at 2 or above.
     */
    private int size = 24;
    /**
     * Active style code: 0 for none, Typeface.BOLD (1), Typeface.ITALIC (2), 3 for underline, 4
     * for strikethrough; only one is active at a time.
     */
    private int mCurrenIndextTextStyle = 0;
    private PhotoEditorActivity photoEditorActivity;
    private ListFontAdapter mFontAdapter;
    private ColorPickerDialog mColorPickerDialog;
    private View mFooterDownload;

    private InterFaceDialog interFaceDialog;
    private IBitmap mIBitmap;

    public void setBackListener(InterFaceDialog interFaceDialog) {
        this.interFaceDialog = interFaceDialog;
    }

    /**
     * on Create
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the dialog window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Runs right after refreshListFont in the constructor, and reloads again only when the adapter
     * count differs from the count expected on disk and in assets.
     */
    private void checkFontAndDownloadFont() {
        boolean isFontChanged = isCountingFontChanged();
        if (isFontChanged) {
            refreshListFont();
        }
    }


    /**
     * Opens the font manager from the host activity, passing the extract and zip folders, a reload
     * key and the default values; the dialog stays open while it runs.
     */
    public void showDownloadFontsScreen() {
        Intent resultIntent = new Intent(photoEditorActivity, FontsManagerActivity.class);
        resultIntent.putExtra("PATH_TO_SAVE_FONT", AppConst.FOLDER_SAVE_FONT_EXTRACT);
        resultIntent.putExtra("PATH_TO_SAVE_ZIP", AppConst.FOLDER_SAVE_ZIP);
        resultIntent.putExtra("KEY_FIREBASE_RELOAD_DATA", "ALL_REQUEST_RELOAD_FONTS");
        resultIntent.putExtra("FIREBASE_DEFAULT_ID", FirebaseConstants.getDefaultValues());
        photoEditorActivity.startActivity(resultIntent);
    }

    /**
     * Adds the asset fonts, then the files of each subfolder of the extract folder; loose files at
     * the folder's top level are not added.
     */
    private void refreshListFont() {
        mFontAdapter.addFontFromAssets();
        File fileFont = new File(AppConst.FOLDER_SAVE_FONT_EXTRACT);
        if (fileFont.exists() && fileFont.length() > 0) {
            L.d(TAG, "Re-load cached font folder. Folder >Fonts< is EXIST!");
            for (File f : fileFont.listFiles()) {
                if (f.isDirectory()) {
                    mFontAdapter.addMoreFonts(f.listFiles());
                }
            }
        }
    }

    /**
     * Expected total is the number of entries in assets/fonts (10 if listing fails) plus the
     * number of entries directly inside the extract folder. For example, 12 assets and 3 folders
     * give 15, so an adapter holding 14 fonts returns true. It also returns true when the adapter
     * does not exist yet.
     */
    private boolean isCountingFontChanged() {
        if (mFontAdapter != null) {
            int currentAdapterItemCount = mFontAdapter.getCount();
            File fileFont = new File(AppConst.FOLDER_SAVE_FONT_EXTRACT);
            int countFontAsset = 10;
            try {
                String[] list = photoEditorActivity.getAssets().list("fonts");
                countFontAsset = list.length;
            } catch (IOException e) {
                e.printStackTrace();
            }
            int totalFontAfterReload = fileFont.exists() ? countFontAsset + fileFont.listFiles().length : countFontAsset;
            return currentAdapterItemCount != totalFontAfterReload;
        } else {
            return true;
        }
    }


    /**
     * True only when the extract folder exists and lists at least one entry.
     */
    private boolean isFolderContainFont() {
        File fileFont = new File(AppConst.FOLDER_SAVE_FONT_EXTRACT);
        if (fileFont.exists() && fileFont.listFiles() != null && fileFont.listFiles().length > 0) {
            return true;
        }
        return false;
    }


    /**
     * on Start
     */
    public void onStart() {
        super.onStart();
        L.d(TAG, "onStart");

    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        // Sends touches from UtilLib's scale-touch helper into the same switch used for clicks.
        onClick(view);
    }

    /**
     * Callback raised when the dialog closes with no text entered.
     */
    public interface InterFaceDialog {
        void updateBack();
    }

    /**
     * process before show
     */
    private void init(PhotoEditorActivity photoEditorActivity, IBitmap mIBitmap) {
        // The activity is used later for assets, toasts, the color picker and starting the font
        // manager; the receiver gets the rendered bitmap.
        this.mIBitmap = mIBitmap;
        this.photoEditorActivity = photoEditorActivity;
    }

    /**
     * show
     */
    public void showDialog() {
        // Shows the cursor again, because onApply hides it before rendering.
        show();
        L.d(TAG, "showDialog");
        if (edtInput != null) {
            edtInput.setCursorVisible(true);
        }
    }

    private void clearStrike() {
        // Masks out only the strikethrough bit, so the other paint flags such as underline stay as
        // they are.
        edtInput.setPaintFlags(edtInput.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    private void clearUnderline() {
        edtInput.setPaintFlags(edtInput.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
    }

    /**
     * After a font has been chosen, the current family is rebuilt in NORMAL style, which drops
     * bold or italic but keeps the font; before that, the default typeface is restored.
     */
    private void clearTypeFace() {
        if (isFontChanged) {
            Typeface oldTF = edtInput.getTypeface();
            edtInput.setTypeface(null, Typeface.NORMAL);
            edtInput.setTypeface(Typeface.create(oldTF, Typeface.NORMAL));
        } else {
            edtInput.setTypeface(null);
        }
    }

    private void clearTextStyle() {
        clearStrike();
        clearUnderline();
        clearTypeFace();
    }

    @Override
    public void OnFont(Typeface font) {
        isFontChanged = true;
        changeBackgroundTextStyle();
        changeActiveTextStyle(mCurrenIndextTextStyle);
    }

    public DialogInputText(PhotoEditorActivity activity, IBitmap mIBitmap) {
        // setContentView must come before ButterKnife.bind so the bound ids exist, and init must
        // run before listeners or the adapter use the activity.
        super(activity, R.style.full_screen_dialog);
        setContentView(R.layout.new_dialog_input_text);
        ButterKnife.bind(this);
        init(activity, mIBitmap);
        viewColor.setBackgroundColor(Color.WHITE);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnDownloadMoreFont, this);
        View btnCancel = findViewById(R.id.inputTextCancel);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnCancel, this);
        View btnApp = findViewById(R.id.inputTextApply);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnApp, this);
        SeekBar seekBarSize = findViewById(R.id.seekbarSizeText);
        // Tints the seekbar's progress drawable white by multiplication.
        seekBarSize.getProgressDrawable().setColorFilter
                (getContext().getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        textViewSize.setText(size + "");
        seekBarSize.setProgress(size);
        seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress below 2 snaps back to 2; setProgress calls this listener again with 2,
                // which takes the else branch and applies that size.
                if (progress < 2) {
                    size = 2;
                    seekBarSize.setProgress(2);
                } else {
                    size = progress;
                    changeSizeText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        FrameLayout layout = findViewById(R.id.frame_choose_color);
        // The color frame is 1/4.5 of the screen width, for example 1080 / 4.5 = 240 px.
        layout.getLayoutParams().width = (int) (SCREEN.width / 4.5f);
        layout.getLayoutParams().height = pW;
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(layout, this);


        btnB.getLayoutParams().width = pW;
        btnB.getLayoutParams().height = pW;
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnB, this);

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnI, this);
        btnI.getLayoutParams().width = pW;
        btnI.getLayoutParams().height = pW;


        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnU, this);
        btnU.getLayoutParams().width = pW;
        btnU.getLayoutParams().height = pW;

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnStrike, this);
        btnStrike.getLayoutParams().width = pW;
        btnStrike.getLayoutParams().height = pW;

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnLe, this);
        btnLe.getLayoutParams().width = pW;
        btnLe.getLayoutParams().height = pW;

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnCe, this);
        btnCe.getLayoutParams().width = pW;
        btnCe.getLayoutParams().height = pW;

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnRi, this);
        btnRi.getLayoutParams().width = pW;
        btnRi.getLayoutParams().height = pW;


        ViewGroup.LayoutParams layoutParamS = ((LinearLayout) findViewById(R.id.layoutFunction)).getLayoutParams();
        // The function panel takes half the screen height, for example 960 px on a 1920 px screen.
        layoutParamS.height = (int) (SCREEN.height / 100f * 50f);

        // The adapter receives the EditText and this dialog as IFont, so font picks come back
        // through OnFont.
        mFontAdapter = new ListFontAdapter(activity, edtInput,this);
        listFont.setAdapter(mFontAdapter);
        refreshListFont();

        checkFontAndDownloadFont();
        InstanceConnectLibWithAds.loadAdsNative(layoutAd, InstanceConnectLibWithAds.nativeSmall);
    }


    /**
     * handling event
     */
    @Override
    public void onClick(View v) {
        // Alignment buttons update both the button tint and the EditText gravity. Underline and
        // strikethrough use the local codes 3 and 4, which sit alongside Typeface.BOLD and ITALIC.
        switch (v.getId()) {
            case R.id.btnDownloadMoreFont: {
                showDownloadFontsScreen();
            }
            break;
            case R.id.frame_choose_color:
                showDialogSelectColor(photoEditorActivity);
                break;
            case R.id.image_text_align_center:
                changeActiveTextAlign(Gravity.CENTER);
                edtInput.setGravity(Gravity.CENTER);
                break;
            case R.id.image_text_align_left:
                changeActiveTextAlign(Gravity.LEFT);
                edtInput.setGravity(Gravity.LEFT);
                break;
            case R.id.image_text_align_right:
                changeActiveTextAlign(Gravity.RIGHT);
                edtInput.setGravity(Gravity.RIGHT);
                break;
            case R.id.image_text_bold:
                changeActiveTextStyle(Typeface.BOLD);
                break;
            case R.id.image_text_italic:
                changeActiveTextStyle(Typeface.ITALIC);
                break;
            case R.id.image_text_strike:
                changeActiveTextStyle(4);
                break;
            case R.id.image_text_underline:
                changeActiveTextStyle(3);
                break;
            case R.id.inputTextApply: {
                onApply();
            }
            break;
            case R.id.inputTextCancel: {
                // Notifies the listener before dismissing, and only when the text is empty.
                backPressedDialog();
                dismiss();
            }
            break;
        }
    }

    private void backPressedDialog() {
        // The text is not trimmed here, so whitespace-only input counts as non-empty and no
        // callback is made.
        if (String.valueOf(edtInput.getText()).isEmpty())
            interFaceDialog.updateBack();
    }

    @Override
    public void onBackPressed() {
        // Dialog's default back handling cancels the dialog; the empty-text check runs afterwards.
        super.onBackPressed();
        backPressedDialog();
    }

    /**
     * Toggles one style at a time. Every call first strips all styles and highlights. Pressing the
     * active style resets the index to 0 and whitens its tint; pressing another style applies it,
     * highlights its button and whitens the rest. For example, pressing italic with bold active
     * gives italic alone.
     */
    private void changeActiveTextStyle(int code) {
        clearTextStyle();
        changeBackgroundTextStyle();
        if (mCurrenIndextTextStyle != code) {
            mCurrenIndextTextStyle = code;
            if (code == Typeface.BOLD) {

                // Applied on top of the typeface that clearTypeFace left, so a chosen font family
                // is kept.
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD);
                btnB.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius_white));
                btnB.setColorFilter(Color.argb(255, 255, 159, 149));
                btnI.setColorFilter(Color.argb(255, 255, 255, 255));
                btnU.setColorFilter(Color.argb(255, 255, 255, 255));
                btnStrike.setColorFilter(Color.argb(255, 255, 255, 255));
            } else if (code == Typeface.ITALIC) {
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.ITALIC);
                btnI.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius_white));
                btnI.setColorFilter(Color.argb(255, 255, 159, 149));
                btnB.setColorFilter(Color.argb(255, 255, 255, 255));
                btnU.setColorFilter(Color.argb(255, 255, 255, 255));
                btnStrike.setColorFilter(Color.argb(255, 255, 255, 255));
            } else if (code == 3) {
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                btnU.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius_white));
                btnU.setColorFilter(Color.argb(255, 255, 159, 149));
                btnB.setColorFilter(Color.argb(255, 255, 255, 255));
                btnI.setColorFilter(Color.argb(255, 255, 255, 255));
                btnStrike.setColorFilter(Color.argb(255, 255, 255, 255));
            } else if (code == 4) {
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                btnStrike.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius_white));
                btnStrike.setColorFilter(Color.argb(255, 255, 159, 149));
                btnB.setColorFilter(Color.argb(255, 255, 255, 255));
                btnI.setColorFilter(Color.argb(255, 255, 255, 255));
                btnU.setColorFilter(Color.argb(255, 255, 255, 255));
            }
        } else {
            mCurrenIndextTextStyle = 0;
            if (code == Typeface.BOLD) {
                btnB.setColorFilter(Color.argb(255, 255, 255, 255));
            } else if (code == Typeface.ITALIC) {
                btnI.setColorFilter(Color.argb(255, 255, 255, 255));
            } else if (code == 3) {
                btnU.setColorFilter(Color.argb(255, 255, 255, 255));
            } else if (code == 4) {
                btnStrike.setColorFilter(Color.argb(255, 255, 255, 255));
            }
        }
    }

    /**
     * Removes the highlight background from all four style buttons; the tints are handled
     * separately.
     */
    private void changeBackgroundTextStyle() {
        btnB.setBackground(null);
        btnI.setBackground(null);
        btnU.setBackground(null);
        btnStrike.setBackground(null);
    }

    /**
     * The chosen button is tinted white and the other two gray (113); any other gravity leaves the
     * tints unchanged.
     */
    private void changeActiveTextAlign(int code) {
        if (code == Gravity.LEFT) {
            btnLe.setColorFilter(Color.argb(255, 255, 255, 255));
            btnCe.setColorFilter(Color.argb(255, 113, 113, 113));
            btnRi.setColorFilter(Color.argb(255, 113, 113, 113));
        } else if (code == Gravity.CENTER) {
            btnCe.setColorFilter(Color.argb(255, 255, 255, 255));
            btnLe.setColorFilter(Color.argb(255, 113, 113, 113));
            btnRi.setColorFilter(Color.argb(255, 113, 113, 113));
        } else if (code == Gravity.RIGHT) {
            btnRi.setColorFilter(Color.argb(255, 255, 255, 255));
            btnCe.setColorFilter(Color.argb(255, 113, 113, 113));
            btnLe.setColorFilter(Color.argb(255, 113, 113, 113));
        }
    }

    /**
     * Each seek change posts its own runnable with a 500 ms delay. Each runnable reads size when
     * it runs, so all of them apply the latest value. The size - 1 > 0 check holds for every size
     * of 2 or more.
     */
    private void changeSizeText() {
        if (size - 1 > 0) {
            new Handler().postDelayed(() -> {

                edtInput.setTextSize(size);
                textViewSize.setText(size + "");
            }, 500);
        }
    }

    private void loadDefaultFont() {
        edtInput.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * button ok
     */
    public void onApply() {
        // Input is trimmed, so whitespace-only text shows the toast instead of being applied.
        String text = edtInput.getText().toString().trim();
        if (text.length() != 0) {
            edtInput.setText(text);
            // Background, cursor, selection and composing state are cleared so the captured bitmap
            // shows only the styled text.
            edtInput.setBackground(null);
            edtInput.setCursorVisible(false);
            edtInput.setSelectAllOnFocus(false);
            edtInput.setSelected(false);
            edtInput.clearComposingText();
            mIBitmap.onCompleted(AppUtils.saveViewToBitmap(edtInput));
            dismiss();
        } else Toast.makeText(photoEditorActivity, R.string.txt_please_enter_text, Toast.LENGTH_SHORT).show();
        // Runs on both paths, so the typeface returns to default even when the toast keeps the
        // dialog open.
        loadDefaultFont();
    }

    public void showDialogSelectColor(Context context) {
        // The picker is built once with the color at that moment and reused afterwards; later
        // changes update the field, the text color and the swatch together.
        if (mColorPickerDialog == null) {
            mColorPickerDialog = new ColorPickerDialog(context, color);
            mColorPickerDialog.setHexValueEnabled(true);
            mColorPickerDialog.setAlphaSliderVisible(true);
            mColorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    DialogInputText.this.color = color;
                    edtInput.setTextColor(color);
                    viewColor.setBackgroundColor(color);
                }
            });
        }
        mColorPickerDialog.show();
    }

    /**
     * Public entry point to re-scan the asset and extracted fonts into the adapter.
     */
    public void reloadListTabFont() {
        refreshListFont();
    }
}
