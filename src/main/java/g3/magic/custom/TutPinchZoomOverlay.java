/*
 * A tap-to-dismiss tutorial overlay that animates two images in opposite diagonal directions in an
 * endless loop. show() displays it only while the shared-preference flag TUT_ZOOM_DONE is unset;
 * hideAndCache() sets that flag, so after the first dismissal later show() calls only hide it,
 * while hide() leaves the flag unchanged.
 */
package g3.magic.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import g3.magic.R;

import mylibsutil.util.SharePrefUtils;

public class TutPinchZoomOverlay extends LinearLayout {
    private ImageView img1;
    private ImageView img2;

    public TutPinchZoomOverlay(Context context) {
        super(context);
        init();
    }

    public TutPinchZoomOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TutPinchZoomOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TutPinchZoomOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates the overlay layout into this view; a tap anywhere on it hides it and records the
     * flag.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_tut_zoom, this);
        img1 = findViewById(R.id.image_pinch_one);
        img2 = findViewById(R.id.image_pinch_two);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAndCache();
            }
        });

    }


    /**
     * The 300 ms delay is posted on a Handler for the calling thread's looper before both
     * animations start.
     */
    private void startAnim() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation(img1, true);
                startAnimation(img2, false);
            }
        }, 300);
    }


    public void show() {
        if (SharePrefUtils.getBoolean("TUT_ZOOM_DONE", false)) {
            hideAndCache();
            return;
        }
        setVisibility(VISIBLE);
        startAnim();
    }

    public void hideAndCache() {
        setVisibility(GONE);
        SharePrefUtils.putBoolean("TUT_ZOOM_DONE", true);
    }

    public void hide() {
        setVisibility(GONE);
    }


    /**
     * Each image moves a tenth of the screen width horizontally and an eighth vertically, the two
     * images in opposite directions, reversing every 500 ms without end; a 1080 px screen gives
     * 108 and 135 px.
     */
    private void startAnimation(View target, boolean toRight) {

        int px = getResources().getDisplayMetrics().widthPixels;
        float xx;
        int yy;
        if (toRight) {
            xx = px / 10;
            yy = -(px / 8);
        } else {
            xx = -(px / 10);
            yy = px / 8;
        }
        Animation mAnimation = new TranslateAnimation(0, xx, 0, yy);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setDuration(500);

        target.startAnimation(mAnimation);
    }

}
