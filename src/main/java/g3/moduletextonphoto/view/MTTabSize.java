/*
 * Drives a bottom panel whose SeekBar sets the text size of a sticker. ButterKnife binds the views
 * from the activity, and init caps the bar at MAX_SIZE and wires the clicks. setTextSticker loads
 * the sticker's current size into the bar, and each progress change is mapped to a size and
 * reported through OnTabSize. show and hide toggle the panel and its backdrop through UtilLib's
 * handler, and a tap on the visible backdrop asks MTOnTabClickHide to close the SIZE tab.
 */
package g3.moduletextonphoto.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xiaopo.flying.sticker.TextSticker;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.R2;
import g3.moduletextonphoto.interfaces.MTOnTabClickHide;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.UtilLib;

public class MTTabSize implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "TabSize";

    @BindView(R2.id.tabSize)
    LinearLayout tabSize;
    @BindView(R2.id.seek_bar_text_size)
    SeekBar seekBarTextSize;
    @BindView(R2.id.viewClickSize)
    RelativeLayout viewClickSize;


    private OnTabSize onTabSize;
    private Activity mActivity;
    private MTTabBorder tabBorder;

    private MTOnTabClickHide onTabClickHide;

    private static final int MAX_SIZE = 500;
    private static final int MIN_SIZE = 10;

    private TextSticker textSticker;
    /**
     * Holds the last size reported, or the sticker's size as read by setTextSticker.
     */
    private int size = 0;

    public MTTabSize(Activity mActivity, OnTabSize onTabSize) {
        this.mActivity = mActivity;
        this.onTabSize = onTabSize;
        ButterKnife.bind(this, mActivity);

        init();
    }

    /**
     * The listener is detached while the progress is set, so loading a sticker does not fire
     * onSizeChanged back at it, then reattached; textSticker must not be null.
     */
    public void setTextSticker(TextSticker textSticker) {
        seekBarTextSize.setOnSeekBarChangeListener(null);

        this.textSticker = textSticker;
        size = (int) this.textSticker.getRealTextSize();
        seekBarTextSize.setProgress(size);

        seekBarTextSize.setOnSeekBarChangeListener(this);
    }

    public void setTabBorder(MTTabBorder tabBorder) {
        this.tabBorder = tabBorder;
    }

    private void init() {
        seekBarTextSize.setMax(MAX_SIZE);

        tabSize.setOnClickListener(this);
        viewClickSize.setOnClickListener(this);
    }

    public void show() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                // Repeat show calls return early, so the slide-in is not replayed on a visible
                // panel.
                if (tabSize.getVisibility() == View.VISIBLE) {
                    return;
                }

                viewClickSize.setVisibility(View.VISIBLE);
                tabSize.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.mt_slide_in_bottom);
                tabSize.startAnimation(animation);
            }
        });

    }

    public void hide(boolean isAnimation) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (tabSize.getVisibility() == View.GONE) {
                    return;
                }
                viewClickSize.setVisibility(View.GONE);
                if (isAnimation) {
                    Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.mt_slide_out_bottom);
                    tabSize.startAnimation(animation);
                }
                tabSize.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks on the panel itself land here too but do nothing; only backdrop taps while the
        // panel is shown close the tab, and onTabClickHide must be set by then.
        if (v.getId() == R.id.viewClickSize) {
            if (isShow()) {
                onTabClickHide.onTabClickHide(MTManagerTextEditor2.TAB.SIZE);
            }
        }
    }

    public boolean isShow() {
        return tabSize.getVisibility() == View.VISIBLE;
    }

    public MTOnTabClickHide getOnTabClickHide() {
        return onTabClickHide;
    }

    public void setOnTabClickHide(MTOnTabClickHide onTabClickHide) {
        this.onTabClickHide = onTabClickHide;
    }

    public interface OnTabSize {
        void onSizeChanged(int size);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer arithmetic scales progress by 490/500 and truncates before Math.round sees it:
        // progress 250 gives 122500 / 500 = 245, while progress 5 gives 4, which the clamp below
        // lifts to MIN_SIZE 10.
        size = Math.round(progress * (MAX_SIZE - 10) / MAX_SIZE);
        if (size < MIN_SIZE) {
            size = MIN_SIZE;
        }
        if (onTabSize != null) {
            onTabSize.onSizeChanged(size);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
