/*
 * Lets the grid keep a vertical drag once it is scrolled away from its top. Each touch event first
 * checks the scroll position and, if it is off the top, asks the parent not to intercept before
 * normal grid handling runs. Hover events are always claimed by the grid.
 */
package nv.module.changebackgroundsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.GridView;

public class BottomSheetGridView extends GridView {

    public BottomSheetGridView(Context context) {
        super(context);
    }

    public BottomSheetGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(this)) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }


    private boolean canScrollVertically(AbsListView listView) {

        boolean canScroll = false;

        if (listView != null && listView.getChildCount() > 0) {
            // The result is true only when the grid is off its top. For example, first visible
            // position 0 with the first child's top at 0 gives false. isInBottomSide requires
            // isInTopSide, so it adds no further case.
            boolean isInTopSide = listView.getFirstVisiblePosition() != 0 || listView.getChildAt(0).getTop() != 0;
            boolean isInBottomSide = isInTopSide && listView.getLastVisiblePosition() == listView.getChildCount();
            canScroll = isInTopSide || isInBottomSide;
        }
        return canScroll;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        // Returning true intercepts every hover event at this view, so child cells never receive
        // them.
        return true;
    }
}
