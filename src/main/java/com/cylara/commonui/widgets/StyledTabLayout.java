/*
 * Restyles each Material TabLayout tab as it is added. Every TextView directly inside the new tab
 * view gets a transparent background, a one-line limit and a font loaded from resources.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;

import app.res4.FontResources;

public class StyledTabLayout extends TabLayout
{
    public StyledTabLayout(Context context) {super(context);}

    public StyledTabLayout(Context context, AttributeSet attrs){super(context, attrs);}

    public StyledTabLayout(Context context, AttributeSet attrs, int defStyle){super(context, attrs,defStyle);}

    @Override
    public void addTab(TabLayout.Tab tab, boolean setSelected)
    {
        super.addTab(tab, setSelected);
        // Child 0 is taken as the strip that holds the tab views, indexed by tab position; a
        // different internal layout would make these casts fail.
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(tab.getPosition());
        int tabChildCount = tabView.getChildCount();
        for (int i = 0; i < tabChildCount; i++)
        {
            View tabViewChild = tabView.getChildAt(i);
            // Only direct children are checked, so TextViews nested deeper are not restyled.
            if (tabViewChild instanceof TextView)
            {
                tabViewChild.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                TextView textView = (TextView) tabViewChild;
                textView.setMaxLines(1);
                textView.setTypeface(ResourcesCompat.getFont(tabViewChild.getContext(), FontResources.sourcesanspro_regular));
            }
        }
    }
}
