// Stands in for com.viewpagerindicator.IconPagerAdapter (ViewPagerIndicator 2.4.1, not served as a jar).
package com.viewpagerindicator;

/** A pager adapter that also gives each page an icon. */
public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
