/*
 * Builds the border-editing panel of the photo editor and relays its three sliders to an OnBorder
 * callback. Corner, size and space slider values are forwarded as OnCornerChange, OnSizeChange and
 * OnSpaceChange. The cancel and apply buttons, and the back key while the panel shows, hide the
 * panel and bring back the editor's top toolbar. The caller should set ranges with setMaxProgress
 * before seeding values with setProgress.
 */
package g3.magic.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.interfaces.OnBorder;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class BorderLayout implements OnCustomClickListener, SeekBar.OnSeekBarChangeListener {
    private final String TAG = "BorderLayout";
    /**
     * Gives the context for the fade-in animation and the access to the top toolbar that is
     * restored when the panel closes.
     */
    private PhotoEditorActivity photoEditorActivity;
    @BindView(R.id.layoutBorder)
    RelativeLayout layoutBorder;
    @BindView(R.id.borderCancel)
    ImageView borderCancel;
    @BindView(R.id.borderApply)
    LinearLayout borderApply;
    @BindView(R.id.seekBarSizeBorder)
    SeekBar seekBarSizeBorder;
    @BindView(R.id.seekBarCornerBorder)
    SeekBar seekBarCornerBorder;
    @BindView(R.id.seekBarSpaceBorder)
    SeekBar seekBarSpaceBorder;
    @BindView(R.id.layoutBorderCorner)
    LinearLayout layoutBorderCorner;
    /**
     * Receives every slider change; it is set to the activity in the constructor, so the activity
     * must implement OnBorder.
     */
    private OnBorder onBorder;

    public BorderLayout(PhotoEditorActivity photoEditorActivity, FrameLayout mainView) {
        this.photoEditorActivity = photoEditorActivity;
        // The listener is assigned before the views are bound, so it is already in place when
        // findID registers the seek-bar listeners.
        setOnBorder(photoEditorActivity);
        findID(mainView);
    }

    private void findID(View v) {
        // Fills the @BindView fields from mainView; any view ID missing from that layout makes
        // this call fail.
        ButterKnife.bind(this, v);
        UtilLib.getInstance().setOnCustomTouchViewScale(borderCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(borderApply, this);
        seekBarSpaceBorder.setOnSeekBarChangeListener(this);
        seekBarCornerBorder.setOnSeekBarChangeListener(this);
        seekBarSizeBorder.setOnSeekBarChangeListener(this);
    }

    /**
     * Hides only the corner row; its seek bar stays bound and still reports changes if its
     * progress is set.
     */
    public void goneLayoutBorderCorner() {
        layoutBorderCorner.setVisibility(View.GONE);
    }

    public void setVisibleBorder(final int visible) {
        // Returns early when the panel is already in the requested state, so the fade-in does not
        // replay when it is already shown.
        if (layoutBorder.getVisibility() == visible) {
            return;
        }
        // The visibility change and the animation go through UtilLib's handler helper rather than
        // running inline.
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutBorder.setVisibility(visible);
                if (visible == View.VISIBLE) {
                    Animation animFadeIn = AnimationUtils.loadAnimation(
                            photoEditorActivity, R.anim.fade_in);
                    layoutBorder.startAnimation(animFadeIn);
                }
            }
        });
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        switch (v.getId()) {
            // Both buttons close the panel through the same borderCancel path.
            case R.id.borderCancel:
                borderCancel();
                break;
            case R.id.borderApply:
                borderCancel();
                break;
        }
    }

    private void borderCancel() {
        setVisibleBorder(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * Returns true when the back press was used to close a visible panel, and false to let the
     * caller handle it.
     */
    public boolean onBackPressed() {
        if (layoutBorder.getVisibility() == View.VISIBLE) {
            borderCancel();
            return true;
        } else {
            return false;
        }
    }

    public OnBorder getOnBorder() {
        return onBorder;
    }

    private void setOnBorder(OnBorder onBorder) {
        this.onBorder = onBorder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekBarCornerBorder:
                if (onBorder != null) {
                    onBorder.OnCornerChange(progress);
                }
                break;
            case R.id.seekBarSizeBorder:
                if (onBorder != null) {
                    onBorder.OnSizeChange(progress);
                }
                break;
            case R.id.seekBarSpaceBorder:
                if (onBorder != null) {
                    onBorder.OnSpaceChange(progress);
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * SeekBar clamps progress to its max. If this runs after setProgress, a seeded value above the
     * new max is cut down; for example, max 50 turns 80 into 50, and that change is then
     * forwarded.
     */
    public void setMaxProgress(int maxProgressCorner, int maxProgressSpace, int maxProgressSize) {
        seekBarCornerBorder.setMax(maxProgressCorner);
        seekBarSpaceBorder.setMax(maxProgressSpace);
        seekBarSizeBorder.setMax(maxProgressSize);
        L.e(TAG, "maxProgressSpace = " + maxProgressSpace);
        L.e(TAG, "maxProgressCorner = " + maxProgressCorner);
        L.e(TAG, "maxProgressSize = " + maxProgressSize);
        L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>");
    }

    /**
     * Each set that changes a bar's value fires onProgressChanged, which pushes the value back to
     * onBorder.
     */
    public void setProgress(int cornerRounded, int padding, int strokeWidth) {
        seekBarCornerBorder.setProgress(cornerRounded);
        seekBarSpaceBorder.setProgress(padding);
        seekBarSizeBorder.setProgress(strokeWidth);
        L.e(TAG, "corner = " + cornerRounded);
        L.e(TAG, "space = " + padding);
        L.e(TAG, "size = " + strokeWidth);
        L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>");
    }
}
