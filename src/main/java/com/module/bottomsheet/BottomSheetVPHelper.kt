/*
 * Walks up the parent chain from the pager to the first view whose CoordinatorLayout behavior is a
 * ViewPagerBottomSheetBehavior. It then adds a page-change listener that re-finds the sheet's
 * scrolling child on each selected page. Call it once the pager sits inside its sheet, since the
 * walk follows the current parents.
 */
package com.module.bottomsheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

/**
 * Links a ViewPager to the nearest enclosing ViewPagerBottomSheetBehavior so the sheet
 * re-resolves its scrolling child whenever the page changes; the ViewPager2 form is
 * BottomSheetVP2Helper.
 */
object BottomSheetVPHelper {
    fun setupViewPager(vp: ViewPager) {
        var sheet: View? = vp
        // Does nothing when no ancestor carries a ViewPagerBottomSheetBehavior.
        while (sheet != null && (sheet.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior !is ViewPagerBottomSheetBehavior<*>) {
            sheet = sheet.parent as? View
        }
        val behavior = ViewPagerBottomSheetBehavior.from(sheet ?: return)
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Posted so the new page is laid out before the behavior looks for its scrolling
                // child.
                vp.post { behavior.invalidateScrollingChild() }
            }
        })
    }
}
