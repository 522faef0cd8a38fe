/*
 * Static helpers for screen metrics, locale checks and press feedback on views.
 * setOnCustomTouchView turns raw touch events into down, move-out, up and other callbacks by
 * saving the view's bounds at ACTION_DOWN. The two scale helpers build on it: they shrink a
 * pressed view to 90% and report a click when the finger is released inside the saved bounds.
 */
package g3.moduletextonphoto.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.myinterface.OnCustomTouchListener;

public class MTAppUtils {

    /**
     * Looks up the platform's navigation_bar_height dimension by name. getIdentifier returns 0
     * when no such resource exists, and in that case the method returns 0 pixels.
     */
    public static int getNavigateBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Only the language code is compared, so vi_VN and plain vi both count, in any case.
     */
    public static boolean isLocaleVn() {
        return getCurrentLocale().equalsIgnoreCase("vi");
    }

    public static String getCurrentLocale() {
        return Locale.getDefault().getLanguage();
    }

    public static void setOnCustomTouchView(final View view, final OnCustomTouchListener onCustomTouchListener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private Rect rect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no listener, the event is not consumed and the view handles it itself.
                if (onCustomTouchListener == null) return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The bounds are saved in parent coordinates on each press, for example left
                    // 100, top 50, right 200, bottom 150.
                    rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    onCustomTouchListener.OnCustomTouchDown(v, event);
                } else {
                    // getX and getY are relative to the view, so adding left and top puts them in
                    // parent coordinates. With the bounds above, x 120 becomes 220, which is past
                    // the right edge of 200, so move-out fires. rect stays set, so a release back
                    // inside still counts as up.
                    if (rect != null && !rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        onCustomTouchListener.OnCustomTouchMoveOut(v, event);
                        // Returning false leaves this event to the view's own touch handling.
                        return false;
                    } else {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            onCustomTouchListener.OnCustomTouchUp(v, event);
                        } else {
                            onCustomTouchListener.OnCustomTouchOther(v, event);
                        }
                    }
                }
                // Consuming ACTION_DOWN is what makes the rest of the gesture keep arriving at
                // this listener.
                return true;
            }
        });
    }

    /**
     * Any event inside the bounds other than down and up, such as each ACTION_MOVE, resets the
     * scale to 1. The shrink therefore lasts only until the finger moves.
     */
    public static void setOnCustomTouchViewScale(final View view, final OnCustomClickListener customClickListener) {
        setOnCustomTouchView(view, new OnCustomTouchListener() {
            private void setScale(float scale) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

            @Override
            public void OnCustomTouchDown(View view, MotionEvent event) {
                setScale(0.9f);
            }

            @Override
            public void OnCustomTouchMoveOut(View view, MotionEvent event) {
                setScale(1f);
            }

            @Override
            public void OnCustomTouchUp(View view, MotionEvent event) {
                setScale(1f);
                if (customClickListener != null) {
                    customClickListener.OnCustomClick(view, event);
                }
            }

            @Override
            public void OnCustomTouchOther(View view, MotionEvent event) {
                setScale(1f);
            }
        });
    }

    /**
     * Works like setOnCustomTouchViewScale, except that other events leave the scale alone, so the
     * view stays at 90% while the finger moves inside its bounds.
     */
    public static void setOnCustomTouchViewScaleNotOther(final View view, final OnCustomClickListener customClickListener) {
        setOnCustomTouchView(view, new OnCustomTouchListener() {
            private void setScale(float scale) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

            @Override
            public void OnCustomTouchDown(View view, MotionEvent event) {
                setScale(0.9f);
            }

            @Override
            public void OnCustomTouchMoveOut(View view, MotionEvent event) {
                setScale(1f);
            }

            @Override
            public void OnCustomTouchUp(View view, MotionEvent event) {
                setScale(1f);
                if (customClickListener != null) {
                    customClickListener.OnCustomClick(view, event);
                }
            }

            @Override
            public void OnCustomTouchOther(View view, MotionEvent event) {
            }
        });
    }

}
