/*
 * Builds a coordinator with a 400 px sheet that holds a two-page pager of long lists, with a 100
 * px peek, and lets layout settle. It then expands the sheet and checks its top and the status
 * onSlide reports. Next it switches to page 1 and collapses, then checks that only the shown list
 * may start a nested scroll and that its pre-scroll moves the sheet.
 */
package com.module.bottomsheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.R
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sticker sheet's behavior (StickerLayoutCustomView): a sheet of pages, each a list, set up
 * with BottomSheetVPHelper. It rests collapsed, expands on request, and takes nested scrolls
 * only from the list of the page on show.
 */
@RunWith(RobolectricTestRunner::class)
class ViewPagerBottomSheetBehaviorTest {
    @Test
    fun theSheetFollowsTheListOfThePageOnShow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 40 rows of 50 px make 2000 px of content, far more than the 400 px sheet, so the lists
        // can scroll.
        val lists = List(2) {
            RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                        object : RecyclerView.ViewHolder(TextView(activity).apply { height = 50 }) {}
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                    override fun getItemCount() = 40
                }
            }
        }
        val pager = ViewPager(activity).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 2
                override fun isViewFromObject(view: View, item: Any) = view === item
                // The list itself is the page's key, so isViewFromObject matches it by identity.
                override fun instantiateItem(container: ViewGroup, position: Int) = lists[position].also { container.addView(it) }
            }
        }
        // Peek height in pixels: the collapsed sheet shows this much.
        val peek = Robolectric.buildAttributeSet().addAttribute(R.attr.behavior_peekHeight, "100px").build()
        val behavior = ViewPagerBottomSheetBehavior<FrameLayout>(activity, peek)
        val sheet = FrameLayout(activity).apply { addView(pager) }
        val root = CoordinatorLayout(activity).apply {
            // Full width (-1 is MATCH_PARENT) and 400 px tall.
            addView(sheet, CoordinatorLayout.LayoutParams(-1, 400).apply { this.behavior = behavior })
        }
        activity.setContentView(root)
        BottomSheetVPHelper.setupViewPager(pager)
        // The collapsed top is the root height minus the peek: with an 800 px root, the top is
        // 700.
        Ui.idleUntil { root.height > 0 && sheet.top == root.height - 100 }
        val slides = ArrayList<Int>()
        behavior.setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            // Keeps the third argument, which the check below compares with the sheet's top.
            override fun onSlide(bottomSheet: View, slideOffset: Float, status: Int) { slides.add(status) }
        })

        // Setting the state starts a settle, and the wait below lets it finish.
        behavior.state = ViewPagerBottomSheetBehavior.STATE_EXPANDED
        Ui.idleUntil { behavior.state == ViewPagerBottomSheetBehavior.STATE_EXPANDED }
        // Expanded shows all 400 px: an 800 px root puts the top at 400.
        assertEquals(root.height - 400, sheet.top)
        assertEquals(root.height - 400, slides.last())

        // Page 1 goes on show before the sheet collapses.
        pager.currentItem = 1
        behavior.state = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
        Ui.idleUntil { behavior.state == ViewPagerBottomSheetBehavior.STATE_COLLAPSED }
        // The hidden page's list is refused a nested scroll.
        assertFalse(lists[0].startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL))
        assertTrue(lists[1].startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL))
        val consumed = IntArray(2)
        // A 60 px upward pre-scroll on the collapsed sheet is taken whole by the sheet.
        lists[1].dispatchNestedPreScroll(0, 60, consumed, null)
        assertEquals(60, consumed[1])
        // The sheet rose by 60 px: from 700 to 640 with an 800 px root.
        assertEquals(root.height - 160, sheet.top)
    }
}
