/*
 * Animates a view's scale as it gains or loses focus, so the focused item stands out. For
 * container views it also passes the focus state to the marquee selector. By default a focused
 * view grows to 1.11 times its size and shrinks back to 1.00. The two-argument constructor
 * replaces both factors.
 */
package com.cylara.nbctvapp.listener;

import android.view.View;
import android.view.ViewGroup;

import com.cylara.nbctvapp.MarqueeSelector;
import com.cylara.nbctvapp.utils.ViewScaleAnimator;

public class FocusScaleListener implements View.OnFocusChangeListener {

    private static float FOCUSED_SCALE = 1.11f;
    private static float UNFOCUSED_SCALE = 1.00f;
    private float focusedScale = FOCUSED_SCALE;
    private float unfocusedScale = UNFOCUSED_SCALE;
    private int unfocusedColor = -1;
    private int focusedColor = -1;

    public FocusScaleListener() {

    }

    /**
     * Both factors are absolute targets, not multipliers; for example (1.2f, 0.9f) scales a
     * focused view to 120% and an unfocused one to 90%.
     */
    public FocusScaleListener(float focusedScale, float unfocusedScale) {
        this.focusedScale = focusedScale;
        this.unfocusedScale = unfocusedScale;
    }

    @Override
    public void onFocusChange(View view, boolean b) {

        //setting scale
        if (b) {
            ViewScaleAnimator.scaleView(focusedScale, view);
        } else {
            ViewScaleAnimator.scaleView(unfocusedScale, view);
        }

        //setting color
        int colorRes;
        if (unfocusedColor != -1) {
            if (b) {
                colorRes = focusedColor;
            } else {
                colorRes = unfocusedColor;
            }
            view.setBackgroundColor(view.getContext().getResources().getColor(colorRes));
        }

        // Only a ViewGroup can hold the child views that the marquee selector toggles, so plain
        // views skip this step.
        if (view instanceof ViewGroup) {
            MarqueeSelector.setMarqueeSelected((ViewGroup) view, b);
        }
    }
}
