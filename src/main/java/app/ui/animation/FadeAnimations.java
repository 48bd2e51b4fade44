/*
 * Static helpers that fade a view in or out over the platform's short animation duration. A call
 * is rejected with a warning when the view is already in the target visibility state. Animation
 * start and end are forwarded to an optional listener, which may be null.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

import logging.ErrorLogger;
import ui2.ViewExtensionsKt;

public class FadeAnimations {

    public static void fadeIn(@NonNull final View view, final AnimatorListenerAdapter listener) {
        // Only VISIBLE rejects a fade in; INVISIBLE and GONE views both go ahead.
        if (view.getVisibility() == View.VISIBLE) {
            ErrorLogger.tag("Vod-FadeAnimation")
                    .warn("[fadeIn] rejected (already Visible): @id/%s", ViewExtensionsKt.getIdName(view));
            return;
        }
        ErrorLogger.tag("Vod-FadeAnimation").debug("[fadeIn] view: @id/%s", ViewExtensionsKt.getIdName(view));
        // Alpha is set to 0 before the view is made visible, so it does not appear for a frame at
        // its old opacity.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        if (listener != null) {
                            listener.onAnimationEnd(animation);
                        }
                    }

                    @Override
                    public void onAnimationStart(final Animator animation) {
                        if (listener != null) {
                            listener.onAnimationStart(animation);
                        }
                    }
                });
    }

    public static void fadeOut(@NonNull final View view, final AnimatorListenerAdapter listener) {
        // A fade out proceeds only from VISIBLE, so a view that is INVISIBLE or GONE is left
        // alone.
        if (view.getVisibility() != View.VISIBLE) {
            ErrorLogger.tag("Vod-FadeAnimation")
                    .warn("[fadeOut] rejected (already NotVisible): @id/%s", ViewExtensionsKt.getIdName(view));
            return;
        }
        ErrorLogger.tag("Vod-FadeAnimation").debug("[fadeOut] view: @id/%s", ViewExtensionsKt.getIdName(view));
        // Resets alpha to 1 so the fade always starts from full opacity, even if an earlier
        // animation left it lower.
        view.setAlpha(1f);
        view.animate()
                .alpha(0f)
                .setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(final Animator animation) {
                        if (listener != null) {
                            listener.onAnimationStart(animation);
                        }
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        // Setting GONE at the end frees the view's layout space and lets a later
                        // fadeIn pass its visibility check. It is done before the listener runs,
                        // so the listener sees the view as GONE.
                        view.setVisibility(View.GONE);
                        if (listener != null) {
                            listener.onAnimationEnd(animation);
                        }
                    }
                });
    }
}
