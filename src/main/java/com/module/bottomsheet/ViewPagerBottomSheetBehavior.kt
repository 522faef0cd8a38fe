/*
 * Positions come from two tops worked out in onLayoutChild, expandedTop and collapsedTop, and
 * every move stays between them. Direct drags run through a ViewDragHelper, nested scrolls from
 * the tracked scrolling child offset the sheet directly, and settle animates to a state's top with
 * the same helper. currentState changes only through setStateInternal, which also calls the
 * callback; the one exception is the state setter before layout. The sheet and the scrolling child
 * are held through weak references and refreshed on every layout.
 */
package com.module.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.R
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Bottom sheet behavior for a sheet that holds a pager. The sheet rests collapsed, with
 * peekHeight of it showing, or expanded to its full height; it is dragged between the two and
 * settles on the nearer one. Nested scrolls move the sheet only when they come from the
 * scrolling child of the page on show, which invalidateScrollingChild() finds again after a page
 * change. The callback gets each new state, and on each move the slide offset (0 collapsed, 1
 * expanded) and the sheet's top in its parent.
 */
class ViewPagerBottomSheetBehavior<V : View> @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<V>(context, attrs) {

    abstract class BottomSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)
        abstract fun onSlide(bottomSheet: View, slideOffset: Float, status: Int)
    }

    /**
     * Triggers a relayout only while collapsed, as only the collapsed top depends on it. In any
     * other state the new value applies at the next layout.
     */
    var peekHeight = 0
        set(value) {
            field = value
            if (currentState == STATE_COLLAPSED) sheetRef?.get()?.requestLayout()
        }

    private var currentState = STATE_COLLAPSED
    var state: Int
        get() = currentState
        set(value) {
            val sheet = sheetRef?.get()
            // Before the first layout the value is only stored, and onLayoutChild then places the
            // sheet at an expanded or collapsed top without animating.
            if (sheet == null) currentState = value else if (value != currentState) settle(sheet, value)
        }

    private var callback: BottomSheetCallback? = null
    private var sheetRef: WeakReference<V>? = null
    private var scrollingChildRef: WeakReference<View?>? = null
    private var dragHelper: ViewDragHelper? = null
    private var expandedTop = 0
    private var collapsedTop = 0

    init {
        // As a layout's app:layout_behavior, the peek height comes from app:behavior_peekHeight.
        if (context != null && attrs != null) {
            val values = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetBehavior_Layout)
            peekHeight = values.getDimensionPixelSize(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0)
            values.recycle()
        }
    }

    fun setBottomSheetCallback(callback: BottomSheetCallback?) {
        this.callback = callback
    }

    fun invalidateScrollingChild() {
        scrollingChildRef = WeakReference(sheetRef?.get()?.let { findScrollingChild(it) })
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val top = child.top
        parent.onLayoutChild(child, layoutDirection)
        // With a 2000-pixel parent, a 1500-pixel sheet and peek 300, expandedTop is 500 and
        // collapsedTop is max(500, 1700) = 1700. A peek taller than the sheet gives collapsedTop =
        // expandedTop, and a sheet taller than the parent expands to top 0.
        expandedTop = maxOf(0, parent.height - child.height)
        collapsedTop = maxOf(expandedTop, parent.height - peekHeight)
        val newTop = when (currentState) {
            STATE_EXPANDED -> expandedTop
            STATE_COLLAPSED -> collapsedTop
            else -> top.coerceIn(expandedTop, collapsedTop)
        }
        ViewCompat.offsetTopAndBottom(child, newTop - child.top)
        if (dragHelper == null) dragHelper = ViewDragHelper.create(parent, dragCallback)
        sheetRef = WeakReference(child)
        invalidateScrollingChild()
        // Returning true tells CoordinatorLayout the child is laid out, so it does not lay it out
        // again.
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean =
        child.isShown && dragHelper?.shouldInterceptTouchEvent(ev) == true

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        val helper = dragHelper ?: return false
        helper.processTouchEvent(ev)
        return currentState == STATE_DRAGGING || parent.isPointInChildBounds(child, ev.x.toInt(), ev.y.toInt())
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0 && target === scrollingChildRef?.get()

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // dy > 0 means the content scrolls toward its end (finger moving up). With the sheet at
        // 700, expandedTop 500 and dy 300, the sheet takes 200 and stops at 500, and the list gets
        // the other 100. Moving down, the sheet takes dy only once the list cannot scroll up, and
        // only as far as collapsedTop.
        if (target !== scrollingChildRef?.get()) return
        // Up: the sheet opens before the list scrolls. Down: the list scrolls back to its top
        // before the sheet closes.
        val move = if (dy > 0) minOf(dy, child.top - expandedTop)
        else if (dy < 0 && !target.canScrollVertically(-1)) maxOf(dy, child.top - collapsedTop)
        else 0
        if (move == 0) return
        consumed[1] = move
        ViewCompat.offsetTopAndBottom(child, -move)
        // Marks the sheet as moved, so onStopNestedScroll knows to settle it.
        setStateInternal(STATE_DRAGGING)
        dispatchSlide(child.top)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        // Nested-scroll flings are not used: the sheet settles to whichever top is nearer.
        if (currentState == STATE_DRAGGING) settle(child, nearestState(child.top))
    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            if (child !== sheetRef?.get()) return false
            val scrolling = scrollingChildRef?.get()
            // When the sheet is expanded and its list can still scroll up, the drag goes to the
            // list instead of the sheet.
            return !(currentState == STATE_EXPANDED && scrolling != null && scrolling.canScrollVertically(-1))
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_DRAGGING) setStateInternal(STATE_DRAGGING)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) =
            dispatchSlide(top)

        // Any upward release speed expands and any downward one collapses; only a release with no
        // vertical speed goes to the nearer top.
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) = settle(
            releasedChild,
            if (yvel < 0) STATE_EXPANDED else if (yvel > 0) STATE_COLLAPSED else nearestState(releasedChild.top)
        )

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = top.coerceIn(expandedTop, collapsedTop)

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = child.left

        override fun getViewVerticalDragRange(child: View) = collapsedTop - expandedTop
    }

    /**
     * With tops 500 and 1700, a sheet at 1000 is 500 from expanded and 700 from collapsed, so it
     * expands; an exact tie collapses.
     */
    private fun nearestState(top: Int) =
        if (top - expandedTop < collapsedTop - top) STATE_EXPANDED else STATE_COLLAPSED

    /** Slides the sheet to the top of the given state, frame by frame, then reports the state. */
    private fun settle(sheet: View, target: Int) {
        val top = if (target == STATE_EXPANDED) expandedTop else collapsedTop
        val helper = dragHelper
        // smoothSlideViewTo returns false when there is nothing to move, so the state is set at
        // once.
        if (helper == null || !helper.smoothSlideViewTo(sheet, sheet.left, top)) {
            setStateInternal(target)
            return
        }
        setStateInternal(STATE_SETTLING)
        ViewCompat.postOnAnimation(sheet, object : Runnable {
            override fun run() {
                // Reposted on each animation frame while continueSettling reports the sheet still
                // moving; the target state is set after the last frame.
                if (helper.continueSettling(true)) ViewCompat.postOnAnimation(sheet, this) else setStateInternal(target)
            }
        })
    }

    private fun setStateInternal(state: Int) {
        if (state == currentState) return
        currentState = state
        sheetRef?.get()?.let { callback?.onStateChanged(it, state) }
    }

    private fun dispatchSlide(top: Int) {
        val sheet = sheetRef?.get() ?: return
        val range = collapsedTop - expandedTop
        // A sheet at 1100 between 500 and 1700 gives (1700 - 1100) / 1200 = 0.5. A zero range
        // reports 0.
        callback?.onSlide(sheet, if (range > 0) (collapsedTop - top).toFloat() / range else 0f, top)
    }

    /** The view that scrolls inside the sheet; in a pager, inside the page on show. */
    private fun findScrollingChild(view: View): View? {
        val page: View? = when (view) {
            // The page laid out where the current item goes, even while the pager still scrolls.
            is ViewPager -> {
                // Pages sit one inner width plus pageMargin apart. A pager 1080 pixels wide with
                // no padding or margin and current item 2 gives 2160, and the non-decor child
                // whose left edge is nearest wins.
                val left = view.paddingLeft + view.currentItem * (view.width - view.paddingLeft - view.paddingRight + view.pageMargin)
                (0 until view.childCount).map { view.getChildAt(it) }
                    .filter { !(it.layoutParams as ViewPager.LayoutParams).isDecor }
                    .minByOrNull { abs(it.left - left) }
            }
            is ViewPager2 -> (view.getChildAt(0) as? RecyclerView)?.layoutManager?.findViewByPosition(view.currentItem)
            else -> null
        }
        // A pager never counts as the scrolling child itself; the search moves into its current
        // page only.
        if (view is ViewPager || view is ViewPager2) return page?.let { findScrollingChild(it) }
        // The search is depth-first: a view with nested scrolling enabled wins before its children
        // and before later siblings.
        if (ViewCompat.isNestedScrollingEnabled(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findScrollingChild(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4

        /** The behavior of a sheet view; throws when the view does not carry one. */
        @JvmStatic
        fun <V : View> from(view: V): ViewPagerBottomSheetBehavior<V> {
            val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            require(behavior is ViewPagerBottomSheetBehavior<*>) { "The view has no ViewPagerBottomSheetBehavior" }
            @Suppress("UNCHECKED_CAST")
            return behavior as ViewPagerBottomSheetBehavior<V>
        }
    }
}
