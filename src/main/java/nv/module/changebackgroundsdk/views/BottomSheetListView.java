/*
 * A list that asks its parent not to intercept touches while the list is scrolled away from its
 * top. It also intercepts every touch stream itself, so all events reach its own onTouchEvent
 * rather than its rows.
 */
package nv.module.changebackgroundsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context) {
        super(context);
    }

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // When the list is at its top, nothing is requested, and the parent keeps its usual
        // interception for this event.
        if (canScrollVertically(this)) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }


    private boolean canScrollVertically(AbsListView listView) {

        boolean canScroll = false;

        if (listView != null && listView.getChildCount() > 0) {
            // True when the first visible item is not position 0, or when item 0 is partly
            // scrolled off. The second flag never adds a case.
            boolean isInTopSide = listView.getFirstVisiblePosition() != 0 || listView.getChildAt(0).getTop() != 0;
            boolean isInBottomSide = isInTopSide && listView.getLastVisiblePosition() == listView.getChildCount();
            canScroll = isInTopSide || isInBottomSide;
        }
        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Always true, so row children never get touch events and the list handles them all.
        return true;
    }
}
