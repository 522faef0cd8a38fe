// Stands in for com.viewpagerindicator.TabPageIndicator (ViewPagerIndicator 2.4.1, served only as an
// uncompiled apklib for the old support ViewPager); this one works with androidx ViewPager.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable strip with one tab per page (the page title, and the adapter's icon when it is an
 * IconPagerAdapter). Tapping a tab shows its page, the selected tab is marked and underlined and
 * kept in view as the pager moves. Tabs take the theme's vpiTabPageIndicatorStyle when it sets one.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private final LinearLayout tabLayout;
    private final Paint underline = new Paint();
    private final int tabStyleAttr;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private OnTabReselectedListener tabReselectedListener;
    private int selectedTabIndex;
    private Runnable tabSelector;

    private final OnClickListener tabClickListener = view -> {
        int oldSelected = viewPager.getCurrentItem();
        int newSelected = (Integer) view.getTag();
        viewPager.setCurrentItem(newSelected);
        if (oldSelected == newSelected && tabReselectedListener != null) {
            tabReselectedListener.onTabReselected(newSelected);
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        int styleAttr = context.getResources().getIdentifier("vpiTabPageIndicatorStyle", "attr", context.getPackageName());
        tabStyleAttr = styleAttr != 0 && context.getTheme().resolveAttribute(styleAttr, new TypedValue(), true)
                ? styleAttr : android.R.attr.textViewStyle;
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        underline.setColor(Color.WHITE);
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        tabReselectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tabs fill the width when they are narrower than it, and scroll when wider.
        setFillViewport(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabLayout.getChildAt(selectedTabIndex);
        if (tab == null) return;
        float height = 3 * getResources().getDisplayMetrics().density;
        underline.setColor(tab instanceof TextView ? ((TextView) tab).getCurrentTextColor() : Color.WHITE);
        canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), underline);
    }

    private void animateToTab(final int position) {
        final View tabView = tabLayout.getChildAt(position);
        if (tabView == null) return;
        if (tabSelector != null) removeCallbacks(tabSelector);
        tabSelector = () -> {
            smoothScrollTo(tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2, 0);
            tabSelector = null;
        };
        post(tabSelector);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (tabSelector != null) post(tabSelector);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (tabSelector != null) removeCallbacks(tabSelector);
    }

    private void addTab(int index, CharSequence text, int iconResId) {
        TextView tab = new TextView(getContext(), null, tabStyleAttr);
        if (tab.getPaddingLeft() == 0) {
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
        }
        tab.setTag(index);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setFocusable(true);
        tab.setOnClickListener(tabClickListener);
        tab.setText(text);
        if (iconResId != 0) tab.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (viewPager == view) return;
        if (view.getAdapter() == null) throw new IllegalStateException("ViewPager does not have adapter instance.");
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        IconPagerAdapter iconAdapter = adapter instanceof IconPagerAdapter ? (IconPagerAdapter) adapter : null;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title != null ? title : "", iconAdapter != null ? iconAdapter.getIconResId(i) : 0);
        }
        if (selectedTabIndex >= count) selectedTabIndex = Math.max(0, count - 1);
        setCurrentItem(selectedTabIndex);
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) throw new IllegalStateException("ViewPager has not been bound.");
        selectedTabIndex = item;
        viewPager.setCurrentItem(item);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View child = tabLayout.getChildAt(i);
            boolean selected = i == item;
            child.setSelected(selected);
            if (child instanceof TextView) ((TextView) child).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) animateToTab(item);
        }
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }
}
