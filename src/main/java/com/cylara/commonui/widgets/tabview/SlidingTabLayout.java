/*
 * Builds one clickable text tab per pager page inside a single horizontal LinearLayout child, and
 * keeps the pager and the tabs in step both ways: a tab click sets the pager's page, and the
 * pager's page-selected callback runs selectTab. selectTab records selectedPosition, marks only
 * that tab selected and scrolls to centre it; dispatchDraw then paints the underline and dividers
 * from that position and the tab bounds. setViewPager and setSpreadTabs rebuild the tabs, since
 * the count, titles and width rule are fixed when tabs are made.
 */
package com.cylara.commonui.widgets.tabview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager, one a page titled by the pager adapter's page titles: a click on a
 * tab shows its page, the selected tab follows the pager and is drawn selected (text colours from
 * the colour state list) and underlined with the strip colour, with dividers between the tabs.
 * Spread tabs share the row's width; otherwise the row scrolls to keep the selected tab in view.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private final Paint stripPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    /**
     * Three density-independent pixels, truncated, so a density of 2.0 gives 6 px.
     */
    private final int stripHeight;
    /**
     * At least 1 px, so a density of 0.75, which truncates to 0, still draws dividers.
     */
    private final int dividerWidth;
    @Nullable
    private ColorStateList colorStateList;
    @Nullable
    private int[] dividerColors;
    private boolean spreadTabs;
    @Nullable
    private ViewPager viewPager;
    private int selectedPosition;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the view's width, which spread tabs need in order to
        // share it.
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;
        stripHeight = (int) (3 * density);
        dividerWidth = Math.max(1, (int) density);
        tabStrip = new LinearLayout(context);
        tabStrip.setWillNotDraw(false);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setColorStateList(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
        // The cast holds because populateTabStrip adds nothing but TextViews; the list is also
        // kept for tabs built later.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(colorStateList);
        }
    }

    public void setStripColor(int color) {
        stripPaint.setColor(color);
        invalidate();
    }

    /**
     * Dividers cycle through these: with two colours, the dividers before tabs 1, 2 and 3 use
     * colours 0, 1 and 0.
     */
    public void setDividerColors(int... colors) {
        dividerColors = colors;
        invalidate();
    }

    public void setSpreadTabs(boolean spreadTabs) {
        this.spreadTabs = spreadTabs;
        populateTabStrip();
        selectTab(selectedPosition);
    }

    /** Shows one tab a page of the pager's adapter and follows its page changes. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        populateTabStrip();
        selectTab(viewPager.getCurrentItem());
    }

    private void populateTabStrip() {
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setText(adapter.getPageTitle(i));
            if (colorStateList != null) {
                tab.setTextColor(colorStateList);
            }
            final int position = i;
            // A click only changes the pager's page; the pager's own listener, not this one,
            // updates the selection.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Weight 1 with zero width splits the row equally; otherwise each tab is as wide as
            // its title and padding.
            LinearLayout.LayoutParams params = spreadTabs
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabStrip.addView(tab, params);
        }
    }

    private void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // Null when position is past the last tab, as before an adapter is set, and then nothing
        // scrolls.
        View selected = tabStrip.getChildAt(position);
        if (selected != null && !spreadTabs) {
            // Scrolls so the tab's centre meets the view's centre: a tab at left 500 and 200 wide
            // in a 600 px view gives 500 - 200 = 300.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int height = getHeight();
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            if (i == selectedPosition) {
                canvas.drawRect(tab.getLeft(), height - stripHeight, tab.getRight(), height, stripPaint);
            }
            if (i > 0 && dividerColors != null && dividerColors.length > 0) {
                dividerPaint.setColor(dividerColors[(i - 1) % dividerColors.length]);
                // Each divider sits on a tab's left edge and covers the middle half of the height,
                // 12 to 36 for a 48 px view.
                canvas.drawRect(tab.getLeft(), height / 4f, tab.getLeft() + dividerWidth, height * 3 / 4f, dividerPaint);
            }
        }
    }
}
