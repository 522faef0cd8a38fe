/*
 * Drives the photo editor's top bar. It binds the back and save buttons from the activity window
 * and forwards their taps to the activity, which is stored as the OnToolsTop listener. It records
 * the bar's height after its first layout and shows or hides the bar with fade animations.
 */
package g3.magic.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.interfaces.OnToolsTop;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class ToolsTop implements OnCustomClickListener {
    @BindView(R.id.btn_top_back)
    ImageView btnBack;

    @BindView(R.id.layoutTopPhotoEditor)
    LinearLayout layoutTopPhotoEditor;

    @BindView(R.id.text_title_main_editor)
    TextView text_title_main_editor;

    @BindView(R.id.btn_top_save)
    LinearLayout btnSave;
    private OnToolsTop onToolsTop;

    private PhotoEditorActivity photoEditorActivity;
    /**
     * Stays 0 until the first global layout, and getters called before then see 0;
     * setHeightViewLayoutTop can overwrite it.
     */
    private int heightViewLayoutTop = 0;

    public ToolsTop(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
        // The listener is stored before findID, so taps handled after binding can reach it.
        setOnToolsTop(photoEditorActivity);
        findID();
    }

    private void findID() {
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        // A view's height is 0 before layout, so it is read in a listener that removes itself
        // after the first callback; later size changes are not recorded.
        layoutTopPhotoEditor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                heightViewLayoutTop = layoutTopPhotoEditor.getHeight();
                ExtraUtils.removeGlobalOnLayoutListener(layoutTopPhotoEditor, this);
            }
        });
        UtilLib.getInstance().setOnCustomTouchViewScale(btnBack, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(btnSave, this);
    }

    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                // Each button is forwarded only while a listener is set; the constructor sets it
                // to the activity.
                if (onToolsTop != null) {
                    onToolsTop.OnBackClick();
                }
                break;
            case R.id.btn_top_save:
                if (onToolsTop != null) {
                    onToolsTop.OnSaveClick();
                }
                break;

        }
    }

    public void setVisibleLayoutTopPhotoEditor(int visible) {
        L.d("PhotoEditorActivity", "ToolsTop: " + visible);
        // Skipping an unchanged state prevents the fade animation from replaying on repeated
        // calls.
        if (layoutTopPhotoEditor.getVisibility() == visible)
            return;
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutTopPhotoEditor.setVisibility(visible);
                // Both directions animate: fade_in for VISIBLE, fade_out for any other value.
                if (visible == View.VISIBLE) {
                    Animation fadeIn = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutTopPhotoEditor.startAnimation(fadeIn);
                } else {
                    Animation fadeOut = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_out);
                    layoutTopPhotoEditor.startAnimation(fadeOut);
                }
            }
        });
    }

    private void setOnToolsTop(OnToolsTop onToolsTop) {
        this.onToolsTop = onToolsTop;
    }

    public int getHeightViewLayoutTop() {
        return heightViewLayoutTop;
    }

    public void setHeightViewLayoutTop(int heightViewLayoutTop) {
        this.heightViewLayoutTop = heightViewLayoutTop;
    }

    /**
     * True only when the bar and all its ancestors are visible and attached to a window.
     */
    public boolean isShow() {
        return layoutTopPhotoEditor.isShown();
    }
}
