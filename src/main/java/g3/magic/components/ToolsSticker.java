/*
 * Drives the sticker/text tool panel of the photo editor. The constructor stores the activity as
 * the OnToolsSticker listener, then binds the panel's views from the activity window and wires
 * taps and the alpha seek bar to this object. OnCustomClick sends apply taps to the listener and
 * add taps to the activity. stickerType, set through setStickerType, chooses both the title and
 * what the add button opens. The seek bar writes its progress straight into the StickerView's
 * current sticker as alpha.
 */
package g3.magic.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.interfaces.OnToolsSticker;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

public class ToolsSticker implements OnCustomClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * setStickerType updates this and the title together; assigning the public field directly
     * leaves the title unchanged.
     */
    public StickerType stickerType = StickerType.STICKER;
    /**
     * Only stored and returned through the accessors; nothing in this class acts on it.
     */
    public StickerType TypeTAb = StickerType.STICKER;
    @BindView(R.id.image_sticker_apply)
    LinearLayout layoutApply;
    @BindView(R.id.image_add_sticker)
    LinearLayout imageAddSticker;
    @BindView(R.id.layout_tool_sticker)
    LinearLayout layoutToolSticker;
    @BindView(R.id.layoutListener)
    LinearLayout layoutListener;
    @BindView(R.id.text_title_sticker_tools_sticker)
    TextView tvTitle;
    @BindView(R.id.seekBarAlphaStickerView)
    SeekBar seekBarAlphaForStickerView;
    private PhotoEditorActivity photoEditorActivity;

    private OnToolsSticker onToolsSticker;
    private StickerView stickerView;


    /**
     * The activity must implement OnToolsSticker, and its window must already contain every bound
     * id, because init looks them up in the decor view.
     */
    public ToolsSticker(PhotoEditorActivity photoEditorActivity, StickerView stickerView) {
        this.photoEditorActivity = photoEditorActivity;
        this.stickerView = stickerView;
        setOnToolsSticker(photoEditorActivity);
        init();
    }

    public void setTypeTab(StickerType TypeTAb) {
        this.TypeTAb = TypeTAb;
    }

    public StickerType getTypeTab() {
        return TypeTAb;
    }

    public StickerType getStickerType() {
        return stickerType;
    }

    private void init() {
        // Fills the @BindView fields; every line below dereferences them, so binding has to come
        // first.
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        // Swallows clicks so they don't reach the views underneath
        layoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Taps on these views arrive in OnCustomClick, which tells them apart by view id.
        UtilLib.getInstance().setOnCustomTouchViewScale(layoutApply, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(imageAddSticker, this);
        seekBarAlphaForStickerView.setOnSeekBarChangeListener(this);
    }

    private void setTextTitle(StickerType type) {
        // STICKER shows the sticker title; TEXT, MEDIA and REMOVE_BACKGROUND all show the text
        // title.
        int idRes = R.string.text_tool_sticker;
        if (type != StickerType.STICKER)
            idRes = R.string.text_tool_text;
        tvTitle.setText(idRes);

    }

    public void setVisibleLayout(int visible) {
        // Skips the work when the panel is already in the requested state, so an already-visible
        // panel does not replay the fade-in.
        if (layoutToolSticker.getVisibility() == visible)
            return;
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutToolSticker.setVisibility(visible);
                // Only showing is animated; hiding switches visibility with no fade.
                if (visible == View.VISIBLE) {
                    Animation fadeIn = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutToolSticker.startAnimation(fadeIn);
                }
            }
        });
    }

    public void setGoneView() {
        // Hides at once, without the state check, handler or animation that setVisibleLayout uses.
        layoutToolSticker.setVisibility(View.GONE);
    }

    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            // Apply hides the panel and restores the top tools before notifying the listener.
            case R.id.image_sticker_apply:
                layoutCancel();
                onToolsSticker.OnApplyToolsSticker();
                break;
            case R.id.image_add_sticker:
                // Only STICKER opens the sticker picker; every other type opens the add-text
                // dialog.
                if (stickerType == StickerType.STICKER)
                    photoEditorActivity.OnStickerClick(true);
                else
                    photoEditorActivity.showDialogAddText();
                break;
            case R.id.image_sticker_cancel:
                onBackPressed();
                break;
        }
    }

    private void layoutCancel() {
        setVisibleLayout(View.GONE);
        // Brings the activity's top tools back whenever this panel closes.
        photoEditorActivity.showToolOnTop(true);
    }

    /**
     * Returns true when the panel was showing and the back press closed it; false leaves the press
     * for the caller to handle.
     */
    public boolean onBackPressed() {
        if (isShow()) {
            layoutCancel();
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress goes to the sticker as its alpha unchanged. With no current sticker nothing
        // happens, and invalidate makes the view redraw with the new alpha.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            sticker.setAlpha(i);
            stickerView.invalidate();
        }
    }

    public void setStickerType(StickerType stickerType) {
        this.stickerType = stickerType;
        setTextTitle(stickerType);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setProgress(int i) {
        // If the value differs, SeekBar calls onProgressChanged, so this also applies the alpha to
        // the current sticker.
        seekBarAlphaForStickerView.setProgress(i);
    }

    public boolean isShow() {
        // isShown is true only when this layout and all its ancestors are visible and attached to
        // a window.
        return layoutToolSticker.isShown();
    }

    public OnToolsSticker getOnToolsSticker() {
        return onToolsSticker;
    }

    private void setOnToolsSticker(OnToolsSticker onToolsSticker) {
        this.onToolsSticker = onToolsSticker;
    }

    public enum StickerType {
        STICKER, TEXT, MEDIA, REMOVE_BACKGROUND;
    }
}
