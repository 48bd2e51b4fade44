/*
 * Scales a view on both axes to a target factor over 200 ms with a decelerating curve, then asks
 * for a layout pass; for example 1.1 enlarges it by a tenth and 1.0 restores it.
 */
package com.cylara.nbctvapp.utils;

import android.animation.Animator;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class ViewScaleAnimator {

    public static void scaleView(float scale, View view) {
        view.animate().setDuration(200).scaleX(scale).scaleY(scale).setInterpolator(new LinearOutSlowInInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs only on normal completion; a cancelled animation skips this layout request.
                view.requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }
}
