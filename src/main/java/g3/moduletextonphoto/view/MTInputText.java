/*
 * Runs the text-entry panel that sits over the host activity. The constructor takes its views from
 * the activity and registers with the manager. Close, done and pick-status taps go to the manager
 * or to a picker activity. showInputText opens the panel empty for new text or filled for an
 * update, and stores that mode in typeTextEditor. doneInputText checks the text and passes it, its
 * line count and the mode to the manager. On a new-text open, a Spotlight tutorial points at the
 * pick-status button until a preference flag records that it was dismissed.
 */
package g3.moduletextonphoto.view;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.R2;
import g3.moduletextonphoto.activity.MTPickTextStatusActivity;
import g3.moduletextonphoto.entities.MTTextData;
import g3.moduletextonphoto.event.TouchIntro;
import g3.moduletextonphoto.utils.MTAppConst;
import g3.moduletextonphoto.utils.UtilsViewText;

import lib.myfirebase.MyFirebase;
import lib.mylibutils.MyLog;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog Edit text
 */

public class MTInputText implements View.OnClickListener, OnCustomClickListener {

    /**
     * Full-area view behind the panel; listener() makes a tap on it hide the panel.
     */
    private RelativeLayout rlViewHideDialog;

    @BindView(R2.id.layoutInputText)
    RelativeLayout layoutAddText;

    @BindView(R2.id.editTextInputText)
    EditText editTextAddText;

    @BindView(R2.id.btnCloseInputText)
    LinearLayout btnCloseAddText;

    @BindView(R2.id.btnDoneInputText)
    LinearLayout btnDoneAddText;

    @BindView(R2.id.btnPickStatus)
    TextView btnPickStatus;

    /**
     * Intro overlay that the UtilsViewText.textOnIntro callback makes visible when new text is
     * opened; tapping it hides it again.
     */
    RelativeLayout rlViewIntroTextOnStatus;
    /**
     * Set true when showTutView starts the spotlight and false in closeTut; callers read it
     * through isTutShown().
     */
    private boolean isTutShown = false;

    private Activity mActivity;
    private String typeTextEditor;
    /**
     * Request code passed to startActivityForResult in gotoPickStatusScreen, so the picker's
     * result reaches the host activity under 1818.
     */
    public static final int PICK_TEMPLATE_TEXT = 1818;
    private MTManagerTextEditor2 managerTextEditor;

    /**
     * ButterKnife.bind must run first: until it does, layoutAddText and the buttons are null and
     * setting their listeners below would fail. setInputText lets the manager reach back into this
     * object.
     */
    public MTInputText(Activity activity, MTManagerTextEditor2 manager) {
        mActivity = activity;
        ButterKnife.bind(this, activity);
        rlViewHideDialog = mActivity.findViewById(R.id.rlViewHideDialog);
        rlViewIntroTextOnStatus = (RelativeLayout)
                mActivity.findViewById(R.id.rlViewIntroTextOnStatus);
        this.managerTextEditor = manager;
        this.managerTextEditor.setInputText(this);
        layoutAddText.setOnClickListener(this);
        // These buttons use the library's touch handler, which calls OnCustomClick; that and
        // onClick both lead to handleClick.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnCloseAddText, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnDoneAddText, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnPickStatus, this);

        DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo();
        int widthGuildLine = 180 * displayMetrics.widthPixels / 720;
        int heightGuildLine = widthGuildLine * 67 / 180;
        listener();
    }

    private void listener() {
        // A tap outside the panel closes it the same way as hideInputText.
        rlViewHideDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputText();
            }
        });
        rlViewIntroTextOnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the intro overlay pushes the status through UtilsViewText, posts
                // TouchIntro on the default EventBus for any subscribers, then hides the overlay.
                UtilsViewText.pushStatus();
                EventBus.getDefault().post(new TouchIntro());
                hideViewTouch();
            }
        });
    }

    public void hideViewTouch() {
        rlViewIntroTextOnStatus.setVisibility(View.GONE);
    }

    /**
     * Builds the tutorial bubble and anchors it to the given view, which must already be laid out
     * because its top and height set the bubble's margin.
     */
    private void showTutView(View view) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        final View sampleGuilLine = inflater.inflate(R.layout.mt_layout_bubble_pick_stt, null);
        ImageView imageBubble = sampleGuilLine.findViewById(R.id.image_bubble_stt);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageBubble.getLayoutParams();
        // The bubble is 411/720 of the screen width with a 411:204 aspect. On a 1080 px screen the
        // width is 411*1080/720 = 616 and the height is 616*204/411 = 305, using integer division.
        int widthBubble = 411 * ExtraUtils.getDisplayInfo().widthPixels / 720;
        int heightBubble = widthBubble * 204 / 411;
        params.width = widthBubble;
        params.height = heightBubble;
        // Places the bubble 20 px below the anchor's bottom edge, measured in the anchor parent's
        // coordinates.
        params.setMargins(0, view.getHeight() + view.getTop() + 20, 0, 0);
        imageBubble.setLayoutParams(params);
        imageBubble.setOnClickListener(v -> closeTut());
        Target target = new Target.Builder()
                .setAnchor(view)
                .setOverlay(sampleGuilLine)
                .build();
        spotlightTut = new Spotlight.Builder(mActivity)
                .setTargets(target)
                .build();
        spotlightTut.start();
        isTutShown = true;
    }

    private Spotlight spotlightTut;

    /**
     * The flag is always cleared, but the preference is written only when a spotlight was built,
     * so the tutorial comes back if it was never started.
     */
    public void closeTut() {
        isTutShown = false;
        if (spotlightTut != null) {
            spotlightTut.finish();
            SharePrefUtils.putBoolean("SHARF_IS_SHOW_TUT_PICK_STATUS", true);
        }
    }

    public boolean isTutShown() {
        return isTutShown;
    }

    /**
     * Does nothing if the panel is already showing; isShown also returns false when an ancestor is
     * hidden.
     */
    public void showInputText() {
        if (!layoutAddText.isShown()) {
            typeTextEditor = "NEW_TEXT";
            MyLog.e("showInputText TypeTextEditor.NEW_TEXT - typeTextEditor = " + typeTextEditor);

            layoutAddText.setVisibility(View.VISIBLE);
            editTextAddText.setText("");
            editTextAddText.setCursorVisible(true);
            editTextAddText.requestFocus();

            // The lambda returns null because the callback type needs a return value.
            UtilsViewText.textOnIntro(() -> {
                rlViewIntroTextOnStatus.setVisibility(View.VISIBLE);
                return null;
            });


            // While the preference is unset, showing the bubble waits for the next layout pass so
            // btnPickStatus has a size and position. The listener removes itself after the first
            // call so the bubble is not rebuilt on every later layout. The keyboard is only opened
            // in the else branch.
            if (!SharePrefUtils.getBoolean("SHARF_IS_SHOW_TUT_PICK_STATUS", false)) {
                btnPickStatus.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        showTutView(btnPickStatus);
                        ExtraUtils.removeGlobalOnLayoutListener(btnPickStatus, this);
                    }
                });
            } else {
                ExtraUtils.showKeyboard(mActivity, editTextAddText);
            }
        }
    }

    /**
     * Update mode: fills in the existing string and applies the item's border padding to all four
     * sides. data must not be null.
     */
    public void showInputText(String mTextString, MTTextData data) {
        if (!layoutAddText.isShown()) {
            typeTextEditor = "UPDATE_TEXT";
            layoutAddText.setVisibility(View.VISIBLE);
            editTextAddText.setText(mTextString);
            int padding = data.getPaddingBorder();
            editTextAddText.setPadding(padding, padding, padding, padding);

            editTextAddText.setCursorVisible(true);
            editTextAddText.setVisibility(View.GONE);
            editTextAddText.setVisibility(View.VISIBLE);
            editTextAddText.requestFocus();

            ExtraUtils.showKeyboard(mActivity, editTextAddText);
        }

    }

    /**
     * Only acts while the panel is visible, so repeated calls are harmless.
     */
    public void hideInputText() {
        if (layoutAddText.isShown()) {
            layoutAddText.setVisibility(View.GONE);
            // hide keyboard
            ExtraUtils.hideKeyboard(mActivity, editTextAddText);
        }
    }

    public boolean isShow() {
        return layoutAddText.isShown();
    }

    /**
     * Empty or whitespace-only input shows one toast; trimmed text shorter than
     * MTAppConst.MIN_STATUS_TEXT_SIZE shows another. In both cases focus returns to the field and
     * nothing is sent.
     */
    private void doneInputText() {
        String text = editTextAddText.getText().toString().trim();
        if (ExtraUtils.isBlank(text)) {
            T.show(R.string.mt_txt_status_empty);
            editTextAddText.requestFocus();
            return;
        }
        if (text.length() < MTAppConst.MIN_STATUS_TEXT_SIZE) {
            T.show(R.string.mt_msg_min_status_text);
            editTextAddText.requestFocus();
            return;
        }
        ExtraUtils.hideDefaultKeyboard(mActivity);
        editTextAddText.setCursorVisible(false);
        editTextAddText.setSelectAllOnFocus(false);
        editTextAddText.setSelected(false);
        editTextAddText.clearComposingText();
        managerTextEditor.hideAddTextDialog();
        if (managerTextEditor != null) {
            // Sends the field's current Editable, not the trimmed string, along with its line
            // count and the mode set by whichever showInputText overload opened the panel.
            managerTextEditor.OnDoneInputText(editTextAddText.getText(), editTextAddText.getLineCount(), typeTextEditor);
        }
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    /**
     * Dispatches on view id. Close hides the dialog through the manager, then calls onBtnClose on
     * the manager's listener. Other ids are ignored.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCloseInputText) {
            managerTextEditor.hideAddTextDialog();
            managerTextEditor.mMTManagerTextListener.onBtnClose();
        } else if (id == R.id.btnDoneInputText) {
            doneInputText();
        } else if (id == R.id.btnPickStatus) {
            gotoPickStatusScreen();
        }
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        handleClick(v);
    }

    /**
     * Opens the status picker for a result and logs an analytics event for the tap.
     */
    private void gotoPickStatusScreen() {
        Intent i = new Intent(mActivity, MTPickTextStatusActivity.class);
        mActivity.startActivityForResult(i, PICK_TEMPLATE_TEXT);
        MyFirebase.sendEvent(mActivity, "PHOTOEDITOR_CLICK_BUTTON_MORE_QUOTEST");
    }

    /**
     * The null check covers calls made after the binding's unbind has cleared the field.
     */
    public void setStatusText(String STT) {
        if (editTextAddText != null) {
            editTextAddText.setText(STT);
        }
    }


}
