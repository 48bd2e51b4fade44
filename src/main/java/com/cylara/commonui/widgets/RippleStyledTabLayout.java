/*
 * Extends the styled tab layout so that each newly added tab's view also gets a ripple background.
 * The ripple is built from a resource color after the parent class has added and styled the tab.
 */
package com.cylara.commonui.widgets;

import app.resources3.ColorIds;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.google.android.material.tabs.TabLayout;

import app.device3.RippleDrawables;

public class RippleStyledTabLayout extends StyledTabLayout
{
    public RippleStyledTabLayout(Context context) {super(context);}

    public RippleStyledTabLayout(Context context, AttributeSet attrs){super(context, attrs);}

    public RippleStyledTabLayout(Context context, AttributeSet attrs, int defStyle){super(context, attrs,defStyle);}

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void addTab(TabLayout.Tab tab, boolean setSelected)
    {
        super.addTab(tab, setSelected);
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        // Relies on the tab strip being the layout's first child, and on a tab's position being
        // its index in that strip.
        ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(tab.getPosition());
        tabView.setBackground(RippleDrawables.createRipple(getContext().getResources().getColor(ColorIds.white85)));
    }
}
