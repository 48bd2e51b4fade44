/*
 * A TabLayout for D-pad (remote-control) use that styles its tab labels and steers focus between
 * tabs. After each layout pass it gives every label the loaded typeface and a right margin. Each
 * added tab gets key and focus listeners; focusSearch records the direction of each focus move,
 * and the focus handler uses that direction to pick between selecting the newly focused tab and
 * sending focus back to the last one. The hasFocus flag turns the selection indicator on and off,
 * and label colours follow the focus state. The fields hold this shared state, and setTabsSize has
 * to be called for the last-tab key check to work.
 */
package com.cylara.commonui.widgets;

import app.resources3.ColorIds;
import app.resources3.DimenIds;
import app.resources3.FontIds;
import app.resources3.StyleIds;
import resources3.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

    private Typeface tabTypeface;
    /**
     * True while the tab row owns focus; the indicator is shown only while this is true.
     */
    private boolean hasFocus;
    /**
     * The tab view focus returns to when the row gets focus back.
     */
    private ViewGroup focusedTabView;
    /**
     * Set from outside; it picks which label is highlighted when focus moves down.
     */
    private int focusedTab = 0;
    /**
     * Stays 0 until setTabsSize is called, and then isLastTab compares against -1, which a tab
     * position never equals.
     */
    private int tabsSize = 0;
    private int selectedTabPosition = 0;
    private int indicatorHeight;
    /**
     * 0 until focusSearch first runs; the focus handler treats 0 like a horizontal move.
     */
    private int focusDirection;

    public CustomTabLayout(Context context) {
        // Chains to the three-argument constructor, which already loads the typeface, so it is
        // loaded once in each constructor of the chain.
        this(context, null);
        loadTypeface();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        loadTypeface();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes indicatorHeight stays 0, and the indicator never gets a height.
        if (attrs != null) {
            TypedArray tabLayout = context.obtainStyledAttributes(
                    attrs, StyleableIds.TabLayout, defStyleAttr, StyleIds.Widget_Design_TabLayout);
            indicatorHeight = tabLayout.getDimensionPixelSize(StyleableIds.TabLayout_tabIndicatorHeight, 0);
            tabLayout.recycle();
            // hasFocus is still false here, so the indicator starts hidden.
            updateIndicator();
        }
        loadTypeface();
    }

    public void setFocusedTab(int focusedTab) {
        this.focusedTab = focusedTab;
    }

    public void setTabsSize(int size) {
        tabsSize = size;
    }

    private void styleTabText() {
        // Child 0 is expected to be the tab strip, and each of its children a ViewGroup for one
        // tab.
        ViewGroup tabsLayout = (ViewGroup) getChildAt(0);
        int childCount = tabsLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {//looping through all the tabs to format
            ViewGroup tab = (ViewGroup) tabsLayout.getChildAt(i);
            int tabChildCount = tab.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {//looping through all view in tab
                View tabViewChild = tab.getChildAt(j);
                if (tabViewChild instanceof TextView) {
                    //To change the space between the tabs
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                    // The right margin is set on every layout pass, so tabs added later get it as
                    // well.
                    p.setMargins(0, 0, getResources().getDimensionPixelSize(DimenIds.show_detail_tab_right_margin), 0);
                    //To change font
                    TextView itemTextView = (TextView) tabViewChild;
                    // Style 0 is Typeface.NORMAL, so the light font is used as loaded.
                    itemTextView.setTypeface(tabTypeface, 0);
                }
            }
        }
    }

    private void onTabFocusChanged(TabLayout.Tab currentTab, ViewGroup currentTabView, boolean hasTabFocus) {
        if (hasFocus) {
            if (hasTabFocus) {
                selectedTabPosition = currentTab.getPosition();
                // The first tab to get focus becomes the remembered tab.
                if (focusedTabView == null) {
                    focusedTabView = currentTabView;
                }
                //if the focused tab got changed previously, set the focus on the last tab had focus.
                if (!focusedTabView.equals(currentTabView)) {
                    // A horizontal move, or no recorded move, selects the newly focused tab. Focus
                    // arriving from above or below goes back to the remembered tab, so entering
                    // the row does not change the selection.
                    if (focusDirection == FOCUS_LEFT || focusDirection == FOCUS_RIGHT || focusDirection == 0) {
                        focusedTabView = currentTabView;
                        currentTab.select();
                    } else {
                        focusedTabView.requestFocus();
                    }
                }

                // Resets the direction so that a later focus change with no focusSearch in between
                // counts as horizontal.
                focusDirection = FOCUS_LEFT;
                setHasFocusedChild(true);
            } else {
                // The indicator is hidden only when the tab loses focus through an up or down
                // move.
                if (focusDirection == FOCUS_DOWN || focusDirection == FOCUS_UP)
                    setSelectedTabIndicatorHeight(0);
            }
        } else {
            // Move focus back to the last focused tab
            if (focusedTabView == null) {
                // When the row had given up focus, for example after moving right from the last
                // tab, any focus change here puts focus back on the remembered tab and marks the
                // row as focused.
                focusedTabView = currentTabView;
            }
            focusedTabView.requestFocus();
            setHasFocusedChild(true);
        }
        updateTabTextColors(currentTab, hasFocus, hasTabFocus);
    }

    private void loadTypeface() {
        tabTypeface = ResourcesCompat.getFont(getContext(), FontIds.sourcesanspro_light);
    }

    private boolean isLastTab() {
        return selectedTabPosition == tabsSize - 1;
    }

    // Moving right from the last tab leaves the tab row
    private boolean onTabKey(View view, int keyCode, KeyEvent event) {
        // The event is consumed, so focus does not move. hasFocus is set to false without calling
        // updateIndicator, so the indicator keeps its current height until the next update.
        if (isLastTab() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            hasFocus = false;
            return true;
        } else {
            // Returning false lets the default key handling move the focus.
            setHasFocusedChild(true);
            return false;
        }
    }

    private void onTabFocus(TabLayout.Tab currentTab, ViewGroup currentTabView, View view,
                            boolean hasTabFocus) {
        onTabFocusChanged(currentTab, currentTabView, hasTabFocus);
    }

    private void updateIndicator() {
        if (hasFocus) {
            setSelectedTabIndicatorHeight(indicatorHeight);       //enabling the indicator view
        } else {
            setSelectedTabIndicatorHeight(0);       //disabling the indicator view when any other view has focus
        }
    }

    public void setHasFocusedChild(boolean hasFocus) {
        this.hasFocus = hasFocus;
        updateIndicator();
    }

    public void setSelectedIndex(int index) {
        // getTabAt returns null for an index outside the tabs, and then nothing changes.
        TabLayout.Tab tab = getTabAt(index);
        if (tab != null) {
            tab.select();
            ViewGroup tabsLayout = (ViewGroup) getChildAt(0);
            // Remembered so that focus coming back into the row lands on this tab and not the one
            // last focused.
            focusedTabView = (ViewGroup) tabsLayout.getChildAt(tab.getPosition());
        }
    }

    // Remember the direction of the last focus move
    @Override
    public View focusSearch(View focused, int direction) {
        // Stored before the search, so the focus-change listener that fires afterwards can read
        // the direction.
        focusDirection = direction;
        return super.focusSearch(focused, direction);
    }

    /* Applying margins and typeface to the tab labels */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        styleTabText();
    }

    private void updateTabTextColors(TabLayout.Tab currentTab, boolean hasParentFocus, boolean hasTabFocus) {
        ViewGroup tabsLayout = (ViewGroup) getChildAt(0);
        int childCount = tabsLayout.getChildCount();

        for (int i = 0; i < childCount; i++) {
            ViewGroup tab = (ViewGroup) tabsLayout.getChildAt(i);
            int tabChildCount = tab.getChildCount();

            for (int j = 0; j < tabChildCount; j++) {
                View tabViewChild = tab.getChildAt(j);

                if (tabViewChild instanceof TextView) {
                    // && binds tighter than ||, so this reads (focusedTab == i and moving down) or
                    // (the selected tab is i and not moving down). For example, with tab 2
                    // selected, focusedTab 0 and a down move, tab 0's label gets the bright colour
                    // and tab 2's the dimmed one.
                    if (focusedTab == i &&
                            focusDirection == FOCUS_DOWN ||
                            currentTab.parent.getSelectedTabPosition() == i &&
                                    focusDirection != FOCUS_DOWN) {
                        // Dark text only when both the row and this tab have focus; the other
                        // highlighted cases use white, and every other label gets white50.
                        if (hasParentFocus && hasTabFocus) {
                            ((TextView) tabViewChild).setTextColor(getResources().getColor(ColorIds.nav_focused_black));
                        } else {
                            ((TextView) tabViewChild).setTextColor(getResources().getColor(ColorIds.white));
                        }
                    } else {
                        ((TextView) tabViewChild).setTextColor(getResources().getColor(ColorIds.white50));
                    }
                }
            }
        }
    }

    //To set the listeners to the child tabs of the main tab
    private void setOnTabFocusChangedListener(TabLayout.Tab currentTab) {
        ViewGroup tabsLayout = (ViewGroup) getChildAt(0);
        // The tab's position is used as its index among the strip's children.
        ViewGroup currentTabView = (ViewGroup) tabsLayout.getChildAt(currentTab.getPosition());

        // Setting these listeners replaces any listeners already on the tab view.
        currentTabView.setOnKeyListener((view, keyCode, event) -> onTabKey(view, keyCode, event));

        currentTabView.setOnFocusChangeListener((view, hasTabFocus) -> onTabFocus(currentTab, currentTabView, view, hasTabFocus));
    }

    @Override
    public void addTab(Tab tab) {
        // Listeners are added after super.addTab, once the tab's view exists in the strip at its
        // position.
        super.addTab(tab);
        setOnTabFocusChangedListener(tab);
    }

    @Override
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        setOnTabFocusChangedListener(tab);
    }
}
