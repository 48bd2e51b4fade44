package com.cylara.commonui.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the layouts' binding adapters: a fade-in, and margins set one side at a time.
 */
public class ViewLayoutUtils {

    /**
     * A margin argument with this value leaves that side as it is.
     */
    public static final int KEEP_MARGIN = -1223312312;

    /**
     * Shows the view at once and fades it from transparent to opaque over the given time.
     */
    public static void animateFadeIn(View view, int durationMs) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(durationMs).start();
    }

    /**
     * Sets the given margins in pixels; a side given as KEEP_MARGIN keeps its current margin. A view
     * whose parent gives no margins is left as it is.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left != KEEP_MARGIN ? left : params.leftMargin,
                top != KEEP_MARGIN ? top : params.topMargin,
                right != KEEP_MARGIN ? right : params.rightMargin,
                bottom != KEEP_MARGIN ? bottom : params.bottomMargin);
        view.setLayoutParams(params);
    }
}
