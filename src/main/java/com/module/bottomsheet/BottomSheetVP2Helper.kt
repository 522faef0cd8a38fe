/*
 * Links a ViewPager2 to the nearest enclosing view whose CoordinatorLayout behavior is a
 * ViewPagerBottomSheetBehavior, so that each page selection asks that behavior to invalidate its
 * scrolling child. setupViewPager walks up the parent chain, and if no such ancestor exists
 * nothing is registered.
 */
package com.module.bottomsheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2

object BottomSheetVP2Helper {
    private class BottomSheetViewPagerListener(
        private val vp: ViewPager2,
        private val behavior: ViewPagerBottomSheetBehavior<View>
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Posted so the call runs later from the view's message queue, after this callback has
            // returned.
            vp.post { behavior.invalidateScrollingChild() }
        }
    }

    fun setupViewPager(vp: ViewPager2) {
        findBottomSheetParent(vp)?.let { parentView ->
            val bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(parentView)
            // Each call registers a new callback, so calling setupViewPager twice on one pager
            // makes every selection invalidate twice.
            vp.registerOnPageChangeCallback(
                BottomSheetViewPagerListener(
                    vp,
                    bottomSheetBehavior
                )
            )
        }
    }

    private fun findBottomSheetParent(view: View?): View? {
        var parentView = view
        while (parentView != null) {
            val layoutParams = parentView.layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams &&
                layoutParams.behavior is ViewPagerBottomSheetBehavior<*>
            ) {
                return parentView
            }
            val parent = parentView.parent
            // The walk ends when the parent is null or is a ViewParent that is not a View; the
            // starting view itself is checked first.
            parentView = if (parent is View) parent else null
        }
        return null
    }
}
