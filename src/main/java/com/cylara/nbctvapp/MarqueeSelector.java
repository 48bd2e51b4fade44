/*
 * Walks a view tree depth-first and sets the selected state of each TextView whose ellipsize mode
 * is MARQUEE, because marquee text scrolls only while the view is selected; nested ViewGroups are
 * handled by recursion.
 */
package com.cylara.nbctvapp;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/*
 * This utility toggles the marquee functionality on
 * textviews by setting their selected state.
 **/
public class MarqueeSelector {
    public static void setMarqueeSelected(ViewGroup vg, boolean value) {
        for (int i = vg.getChildCount() - 1; i >= 0; i--) {
            View childView = vg.getChildAt(i);
            if (childView instanceof ViewGroup) {
                setMarqueeSelected((ViewGroup) childView, value);
            } else {
                if (childView != null && childView instanceof TextView) {
                    TextView view = ((TextView) childView);
                    // Other TextViews keep their existing selected state.
                    if (view.getEllipsize() == TextUtils.TruncateAt.MARQUEE)
                        view.setSelected(value);
                }
            }
        }
    }
}
