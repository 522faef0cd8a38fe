/*
 * A horizontally scrolling row of tabs bound to a ViewPager, one tab per adapter page, each
 * showing the page title and an icon image loaded from a path list. setViewPager makes this view
 * the pager's page-change listener, forwards each page event to an optional outer listener, and
 * rebuilds the tabs through notifyDataSetChanged. setCurrentItem keeps the pager, the selected
 * flag on each tab and the scroll position in step, with a posted runnable scrolling the chosen
 * tab to the centre. Icon paths must be set before tabs are built, and the layout height is read
 * when each image arrives.
 */
package g3.magic.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TabPageIndicator;

import g3.magic.R;

import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.util.ExtraUtils;

public class TabIconIndicator extends HorizontalScrollView implements PageIndicator {
    /**
     * Icons are sized to half this height when their image is delivered, so a value set later
     * affects only icons arriving afterwards; with 0 the icon bounds are 0 by 0.
     */
    public void setLayoutHeight(int mLayoutHeight) {
        this.mLayoutHeight = mLayoutHeight;
    }

    private int mLayoutHeight = 0;

    /**
     * Title text used when no title is provided by the adapter.
     */
    private static final CharSequence EMPTY_TITLE = "";

    /**
     * Interface for a callback when the selected tab has been reselected.
     */
    public interface OnTabReselectedListener {
        /**
         * Callback when the selected tab has been reselected.
         *
         * @param position Position of the reselected tab.
         */
        void onTabReselected(int position);
    }

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    /**
     * Holds one TabView per adapter page, in page order, so a child's index equals its page
     * position.
     */
    private final IcsLinearLayout mTabLayout;
    /**
     * Icon paths indexed by page position; once set, it needs an entry for every page the adapter
     * reports.
     */
    private String[] mFolderIcons;
    /**
     * The pending centring scroll, kept so it can be cancelled on detach and posted again on
     * attach; set to null once it has run.
     */
    private Runnable mTabSelector;

    /**
     * Moves the pager to the tapped tab's page; tapping the tab of the page already shown also
     * notifies the reselect listener. Needs a bound pager.
     */
    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            TabView tabView = (TabView) view;
            final int oldSelected = mViewPager.getCurrentItem();
            final int newSelected = tabView.getIndex();
            mViewPager.setCurrentItem(newSelected);
            if (oldSelected == newSelected && mTabReselectedListener != null) {
                mTabReselectedListener.onTabReselected(newSelected);
            }
        }
    };

    private TabPageIndicator.OnTabReselectedListener mTabReselectedListener;

    public TabIconIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Tabs live in one IcsLinearLayout styled by the indicator theme attribute; wrap-content
        // width lets the row grow past this view so it can scroll.
        mTabLayout = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public TabIconIndicator(Context context) {
        this(context, null);
    }

    public void setOnTabReselectedListener(TabPageIndicator.OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    private int mMaxTabWidth;
    private int mSelectedTabIndex;

    /**
     * An exact width stretches the tabs to fill the viewport. With more than one tab and an exact
     * or at-most width, mMaxTabWidth is 16% of that width for three or more tabs and half of it
     * for two, otherwise -1. Example: 1080 px and 5 tabs give 172, which TabView widens to 223.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int tabCount = mTabLayout.getChildCount();
        if (tabCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (tabCount > 2) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.16f);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }

        // The width from the previous pass is kept so a size change can be detected after
        // measuring.
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrollable) size.
            setCurrentItem(mSelectedTabIndex);
        }

    }

    /**
     * Cancels any scroll still pending and posts a new one, so it runs after layout when the tab's
     * position is known. The offset centres the tab: left 500 and width 200 in a 1000-wide view
     * give 500 - 400 = 100.
     */
    private void animateToTab(final int position) {
        final View tabView = mTabLayout.getChildAt(position);
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            public void run() {
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                mTabSelector = null;
            }
        };
        post(mTabSelector);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            // Re-post the selector we saved
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    public void setFolderIcon(String[] folderPath) {
        this.mFolderIcons = folderPath;
    }

    /**
     * A single-line text tab that remembers its page index and uses the same style attribute as
     * the container.
     */
    private class TabView extends TextView {
        private int mIndex;

        public TabView(Context context) {
            super(context, null, R.attr.vpiTabPageIndicatorStyle);
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setSingleLine();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Every tab is forced to 1.3 times mMaxTabWidth; with mMaxTabWidth -1 the given
            // width spec is used.
            if (mMaxTabWidth > 0) {
                super.onMeasure(MeasureSpec.makeMeasureSpec((int) (mMaxTabWidth + mMaxTabWidth * 0.3f),
                        MeasureSpec.EXACTLY), heightMeasureSpec);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }

        public int getIndex() {
            return mIndex;
        }
    }

    private void addTab(int index, CharSequence text, int iconResId) {
        final TabView tabView = new TabView(getContext());
        // mIndex is the page the click listener sends the pager to.
        tabView.mIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(mTabClickListener);
        tabView.setText(text);
        // Each tab loads the icon at its index in the folder paths, none before they are set;
        // iconResId is not used here.
        addIconToTab(mFolderIcons != null ? mFolderIcons[index] : "", tabView);

        // Zero base width with weight 1 shares spare width in the row evenly among the tabs.
        tabView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mTabLayout.addView(tabView);
    }

    /**
     * Passes the path to ExtraUtils.downloadImage and, when the bitmap is delivered, sets it as
     * the top compound drawable in a square of half mLayoutHeight; height 120 gives a 60 by 60
     * icon. Any exception while applying the bitmap, and an IllegalArgumentException from the
     * request, are printed and leave the tab without an icon.
     */
    private void addIconToTab(String path, final TabView tv) {
        try {
            ExtraUtils.downloadImage(getContext(), path, new IOnResourceReady() {
                @Override
                public void OnResourceReady(Bitmap bitmap) {
                    try {
                        int dd = mLayoutHeight / 2;
                        BitmapDrawable d = new BitmapDrawable(getContext().getResources(), bitmap);
                        d.setBounds(0, 0, dd, dd);
                        tv.setCompoundDrawables(null, d, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * This view occupies the pager's page-change listener slot, so each event is passed on
     * unchanged to the outer listener.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (mListener != null) {
            mListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    /**
     * A page selected by swiping updates the tabs first, then the outer listener.
     */
    @Override
    public void onPageSelected(int arg0) {
        setCurrentItem(arg0);
        if (mListener != null) {
            mListener.onPageSelected(arg0);
        }
    }

    /**
     * Rebinding to the same pager does nothing. The previous pager loses this listener, the new
     * one must already have an adapter, and the tabs are rebuilt at once.
     */
    @Override
    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        mViewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every tab from the bound pager's adapter: a missing title becomes empty text, and
     * an icon resource id is read only from an IconPagerAdapter. A stored index above the page
     * count is pulled back, so index 5 with 3 pages becomes 2.
     */
    @Override
    public void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        IconPagerAdapter iconAdapter = null;
        if (adapter instanceof IconPagerAdapter) {
            iconAdapter = (IconPagerAdapter) adapter;
        }
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = EMPTY_TITLE;
            }
            int iconResId = 0;
            if (iconAdapter != null) {
                iconResId = iconAdapter.getIconResId(i);
            }
            addTab(i, title, iconResId);
        }
        if (mSelectedTabIndex > count) {
            mSelectedTabIndex = count - 1;
        }
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    /**
     * Binding first reselects the previously stored index; the given position then replaces it.
     */
    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    /**
     * Needs a bound pager. Stores the index, moves the pager, marks only the matching tab selected
     * and scrolls it to the centre; an index with no tab leaves every tab unselected and starts no
     * scroll.
     */
    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);

        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                animateToTab(item);
            }
        }
    }

    /**
     * Stores the outer listener for forwarded page events; the pager itself keeps this view as its
     * listener.
     */
    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

}
