/*
 * Runs the photo editor's bottom tool panel. It binds the panel's views from the activity's decor
 * view, turns button touches into press and release events, and forwards them to an OnLayoutTools
 * listener, which is the PhotoEditorActivity itself. A touch down sends onClick action 0. The
 * first release, either finger up or sliding off the button, sends action 1. onClick then decides
 * for each button whether it reacts on press, on release, or on both. showLayoutTools chooses
 * which buttons are visible and how wide they are for editor or collage mode before showing the
 * panel. The hide methods post through UtilLib's handler and may notify the listener.
 */
package g3.magic.components;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.enums.TypePhotoEditor;
import g3.magic.enums.TypeTool;
import g3.magic.interfaces.OnLayoutTools;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

public class ToolsBottom implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.btnChangePhoto)
    LinearLayout btnChangePhoto;
    @BindView(R.id.btnFlipV)
    LinearLayout btnFlipV;
    @BindView(R.id.btnFlipH)
    LinearLayout btnFlipH;
    @BindView(R.id.btnZoomIn)
    LinearLayout btnZoomIn;
    @BindView(R.id.btnZoomOut)
    LinearLayout btnZoomOut;
    @BindView(R.id.btnRotateL)
    LinearLayout btnRotateL;
    @BindView(R.id.btnRotateR)
    LinearLayout btnRotateR;
    @BindView(R.id.layoutTools)
    RelativeLayout layoutTools;
    @BindView(R.id.iconChangePhoto)
    ImageView iconChangePhoto;
    @BindView(R.id.iconFlipV)
    ImageView iconFlipV;
    @BindView(R.id.iconFlipH)
    ImageView iconFlipH;
    @BindView(R.id.iconZoomIn)
    ImageView iconZoomIn;
    @BindView(R.id.iconZoomOut)
    ImageView iconZoomOut;
    @BindView(R.id.iconRotateL)
    ImageView iconRotateL;
    @BindView(R.id.iconRotateR)
    ImageView iconRotateR;
    @BindView(R.id.btnRotate360)
    LinearLayout btnRotate360;
    @BindView(R.id.layoutToolsClick)
    FrameLayout layoutToolsClick;
    @BindView(R.id.toolsApply)
    LinearLayout toolsApply;
    private static final String TAG = "ToolsBottom";
    private PhotoEditorActivity photoEditorActivity;
    /**
     * Pixel width given to each tool button. setTypeShow sets it to the screen width split six or
     * seven ways; it stays 0 until then.
     */
    private int widthButtonToolsBottom = 0;
    private OnLayoutTools onLayoutTools;
    private boolean isSortTab = false;

    /**
     * The activity's views must already be inflated, because binding happens here and fails on any
     * missing id.
     */
    public ToolsBottom(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
        isSortTab = this.photoEditorActivity.isSortTab();
        findID();
    }

    private void findID() {
        // ButterKnife runs ToolsBottom_ViewBinding, which fills the @BindView fields below. The
        // listeners are attached only after this, because they use those fields.
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        // Swallows clicks so they don't reach views below the tools panel
        layoutToolsClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setOnClickListenerForButton();

        // The activity becomes the listener for every button event routed through onClick.
        setOnLayoutTools(photoEditorActivity);
    }

    public void iniSizeLayout() {
    }


    private void setOnClickListenerForButton() {
        handlerButtonTools(btnChangePhoto);
        handlerButtonTools(btnFlipV);
        handlerButtonTools(btnZoomIn);
        handlerButtonTools(btnZoomOut);
        handlerButtonTools(btnFlipH);
        handlerButtonTools(btnRotateL);
        handlerButtonTools(btnRotateR);
        handlerButtonTools(btnRotate360);
        handlerButtonTools(toolsApply);
    }

    /**
     * Each button gets its own touch listener with its own press state. It shrinks the button to
     * 0.9 scale while pressed and returns it to 1.0 on release. It returns true for most events so
     * that later MOVE and UP events keep arriving.
     */
    private void handlerButtonTools(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // The button's bounds in its parent's coordinates, captured at the moment of touch
            // down.
            private Rect rect;
            private float touchDown = 0.9f;
            private float touchUp = 1.0f;
            // isDown and isUp make sure each press sends only one release. Without them, sliding
            // off the button and then lifting the finger would send action 1 twice.
            private boolean isUp = false;
            private boolean isDown = false;

            private void setScale(float scale) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int id = view.getId();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        L.d(TAG, "ACTION_DOWN");
                        isDown = true;
                        isUp = false;
                        setScale(touchDown);
                        rect = new Rect(view.getLeft(), view.getTop(), view.getRight(),
                                view.getBottom());
                        // The press is reported at once as action 0. Buttons that act only on
                        // release ignore it in onClick.
                        onClick(id, 0);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Finger left the button: treat it as released
                        if (rect != null && !rect.contains(view
                                .getLeft() + (int) event.getX(),
                                view.getTop() + (int) event.getY())) {
                            setScale(touchUp);
                            if (!isUp && isDown) {
                                isDown = false;
                                isUp = true;
                                onClick(id, 1);
                                L.d(TAG, "ACTION_UP 0");
                            }
                            // Once the finger is outside, this move event is not consumed.
                            return false;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        setScale(touchUp);
                        if (!isUp && isDown) {
                            isDown = false;
                            isUp = true;
                            onClick(id, 1);
                            L.d(TAG, "ACTION_UP 1");
                        }
                        break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * action is 0 for press and 1 for release. Change photo, both flips and apply act only on
     * release. Zoom in and out and rotate left and right get both events. Rotate 360 gets only the
     * release in PHOTO_EDITOR mode but both events in PHOTO_COLLAGE mode. Ids not listed here are
     * ignored. onLayoutTools must not be null.
     */
    public void onClick(final int id, int action) {
        switch (id) {
            case R.id.btnChangePhoto: {
                if (action == 1) {
                    onLayoutTools.OnChangePhoto();
                }

                break;
            }
            case R.id.btnZoomIn: {
                onLayoutTools.OnZoomIn(action);
                break;
            }
            case R.id.btnZoomOut: {
                onLayoutTools.OnZoomOut(action);
                break;
            }
            case R.id.btnRotate360: {
                if (photoEditorActivity.getTypePhotoNeedEdit() == TypePhotoEditor.PHOTO_EDITOR) {
                    if (action == 1) {
                        onLayoutTools.OnRotate360(action);
                    }

                } else if (photoEditorActivity.getTypePhotoNeedEdit() == TypePhotoEditor.PHOTO_COLLAGE) {
                    onLayoutTools.OnRotate360(action);
                }

                break;
            }
            case R.id.btnFlipH: {
                if (action == 1) {
                    onLayoutTools.OnFlipH();
                }

                break;
            }
            case R.id.btnFlipV: {
                if (action == 1) {
                    onLayoutTools.OnFlipV();
                }

                break;
            }
            case R.id.btnRotateL: {
                onLayoutTools.OnRotateL(action);
                break;
            }
            case R.id.btnRotateR: {
                onLayoutTools.OnRotateR(action);
                break;
            }
            case R.id.toolsApply: {
                if (action == 1)
                    hideLayoutTools();
                break;
            }
        }

    }


    /**
     * Does nothing unless the panel is GONE, so calling it while the panel is shown neither
     * changes the mode nor notifies the listener again.
     */
    public void showLayoutTools(final TypeTool typeTool) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (layoutTools.getVisibility() == View.GONE) {
                    setTypeShow(typeTool);
                    layoutTools.setVisibility(View.VISIBLE);
                    onLayoutTools.OnShowHideLayoutToolsBottom(View.VISIBLE);
                }

            }
        });
    }


    /**
     * Tells the listener GONE even if the panel was already hidden.
     */
    public void hideLayoutTools() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutTools.setVisibility(View.GONE);
                onLayoutTools.OnShowHideLayoutToolsBottom(View.GONE);
            }
        });
    }

    /**
     * Hides the panel without calling OnShowHideLayoutToolsBottom, for callers that do not want
     * the listener told.
     */
    public void hideLayoutToolsUnNotification() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutTools.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Editor mode shows six buttons at screen width / 6 (1080 / 6 = 180 px). Collage mode shows
     * seven buttons at screen width / 7 (1080 / 7 = 154 px, because integer division drops the
     * fraction). Any other type leaves visibility unchanged and reuses the last width, which
     * starts at 0.
     */
    private void setTypeShow(TypeTool typeShow) {

        if (typeShow == TypeTool.FOR_PHOTO_EDITOR) {
            widthButtonToolsBottom = SCREEN.width / 6;

            btnChangePhoto.setVisibility(View.VISIBLE);
            btnRotate360.setVisibility(View.VISIBLE);
            btnFlipH.setVisibility(View.VISIBLE);
            btnFlipV.setVisibility(View.VISIBLE);
            btnZoomIn.setVisibility(View.VISIBLE);
            btnZoomOut.setVisibility(View.VISIBLE);

            btnRotateL.setVisibility(View.GONE);
            btnRotateR.setVisibility(View.GONE);

        } else if (typeShow == TypeTool.FOR_PHOTO_COLLAGE) {
            widthButtonToolsBottom = SCREEN.width / 7;
            btnChangePhoto.setVisibility(View.VISIBLE);
            btnFlipH.setVisibility(View.VISIBLE);
            btnFlipV.setVisibility(View.VISIBLE);
            btnZoomIn.setVisibility(View.VISIBLE);
            btnZoomOut.setVisibility(View.VISIBLE);
            btnRotateL.setVisibility(View.VISIBLE);
            btnRotateR.setVisibility(View.VISIBLE);
            btnRotate360.setVisibility(View.GONE);
        }

        // The width is written to all eight buttons, hidden ones too. It takes effect because the
        // panel is made visible right after this, which lays it out again.
        btnChangePhoto.getLayoutParams().width = widthButtonToolsBottom;
        btnRotate360.getLayoutParams().width = widthButtonToolsBottom;
        btnFlipH.getLayoutParams().width = widthButtonToolsBottom;
        btnFlipV.getLayoutParams().width = widthButtonToolsBottom;
        btnZoomIn.getLayoutParams().width = widthButtonToolsBottom;
        btnZoomOut.getLayoutParams().width = widthButtonToolsBottom;
        btnRotateL.getLayoutParams().width = widthButtonToolsBottom;
        btnRotateR.getLayoutParams().width = widthButtonToolsBottom;

    }


    /**
     * Fades the buttons in one after another, each starting 20 ms after the one before, from 100
     * ms to 220 ms.
     */
    public void animationRefresh() {
        startAnimationAlpha(btnChangePhoto, 100);
        startAnimationAlpha(btnFlipH, 120);
        startAnimationAlpha(btnFlipV, 140);
        startAnimationAlpha(btnZoomIn, 160);
        startAnimationAlpha(btnZoomOut, 180);
        startAnimationAlpha(btnRotateL, 200);
        startAnimationAlpha(btnRotateR, 220);
    }


    private void startAnimationAlpha(LinearLayout linearLayout,
                                     int delay) {
        // Animates alpha from 0 to 1 over 500 ms after the given delay.
        ObjectAnimator objAnim = ObjectAnimator.ofFloat(linearLayout, "alpha", 0f, 1f);
        objAnim.setStartDelay(delay);
        objAnim.setDuration(500);
        objAnim.start();
    }

    /**
     * Writes straight into the icon's existing layout params; nothing here asks for a new layout,
     * so the change shows at the next layout pass.
     */
    void setWHButton(ImageView imageView, int width, int height) {
        imageView.getLayoutParams().height = height;
        imageView.getLayoutParams().width = width;
    }

    void setWHButton(ImageView imageView, int btnSize) {
        imageView.getLayoutParams().height = btnSize;
        imageView.getLayoutParams().width = btnSize;
    }


    /**
     * Returns true when the back press is used to close a visible panel. The hide is posted
     * through the handler, so the panel may still be visible when this returns.
     */
    public boolean onBackPressed() {
        if (layoutTools.getVisibility() == View.VISIBLE) {
            hideLayoutTools();

            L.e("TAG", "5");
            return true;
        } else {

            return false;
        }
    }

    public OnLayoutTools getOnLayoutTools() {
        return onLayoutTools;
    }

    public void setOnLayoutTools(OnLayoutTools onLayoutTools) {
        this.onLayoutTools = onLayoutTools;
    }

    /**
     * isShown is true only if the panel and every ancestor are visible and attached, which is
     * stricter than the getVisibility checks used elsewhere.
     */
    public boolean isToolShow() {
        return layoutTools.isShown();
    }
}
