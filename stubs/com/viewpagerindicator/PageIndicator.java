// Stands in for com.viewpagerindicator.PageIndicator (ViewPagerIndicator 2.4.1, served only as an
// uncompiled apklib for the old support ViewPager); this one works with androidx ViewPager.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/** A view that follows a ViewPager's pages. */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /** Rebuilds the indicator after the pager's adapter changed. */
    void notifyDataSetChanged();
}
