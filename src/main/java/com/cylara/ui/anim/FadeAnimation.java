/*
 * Fades a view in or out with its property animator over the platform's short animation time,
 * passing start and end events on to an optional listener. fadeIn only runs on a view that is not
 * VISIBLE and fadeOut only on one that is, so repeated calls are logged and ignored.
 */
package com.cylara.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

import com.cylara.lib.android.ViewKt;

import timber.log.Timber;

public class FadeAnimation {

    private static final String TAG = "Vod-FadeAnimation";

    public static void fadeIn(@NonNull View view, AnimatorListenerAdapter listener) {
        if (view.getVisibility() == View.VISIBLE) {
            Timber.tag(TAG).w("[fadeIn] rejected (already Visible): @id/%s", ViewKt.getResourceName(view));
            return;
        }
        Timber.tag(TAG).d("[fadeIn] view: @id/%s", ViewKt.getResourceName(view));

        // Alpha is zeroed before the view becomes visible so it does not show at full opacity
        // before the animation starts.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);

        view.animate().alpha(1f)
                .setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (listener != null) listener.onAnimationEnd(animator);
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (listener != null) listener.onAnimationStart(animator);
                    }
                });
    }

    public static void fadeOut(@NonNull View view, AnimatorListenerAdapter listener) {
        // INVISIBLE views are rejected too, because only VISIBLE passes this check.
        if (view.getVisibility() != View.VISIBLE) {
            Timber.tag(TAG).w("[fadeOut] rejected (already NotVisible): @id/%s", ViewKt.getResourceName(view));
            return;
        }
        Timber.tag(TAG).d("[fadeOut] view: @id/%s", ViewKt.getResourceName(view));

        view.setAlpha(1f);

        view.animate().alpha(0f)
                .setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (listener != null) listener.onAnimationStart(animator);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The view is set GONE only once the fade ends, so it keeps its layout
                        // space while fading, and a later fadeIn is then accepted.
                        view.setVisibility(View.GONE);

                        if (listener != null) listener.onAnimationEnd(animator);
                    }

                });
    }
}
