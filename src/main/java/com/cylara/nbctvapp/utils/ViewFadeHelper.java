/*
 * One-time fade transitions for Fire TV: each public animate method checks whether its prompt is
 * due, cross-fades the two views and then stores a preference flag, so later calls find the prompt
 * already shown and skip it.
 */
package com.cylara.nbctvapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.utils.VideoAccessUtils;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import app.config5.DeviceType;

public class ViewFadeHelper {
    /**
     * In milliseconds and used for both halves of the cross-fade, so each lasts five seconds.
     */
    private static long fadeDuration = 5000;

    private static void fadeSwap(View fadeIn, View fadeOut) {
        // If either view is missing nothing animates, though the callers still set their shown
        // flag.
        if (fadeIn != null && fadeOut != null) {

            fadeIn.setAlpha(0f);
            fadeIn.setVisibility(View.VISIBLE);
            // Clearing the listener drops any one left on this view's animator, such as an earlier
            // fade-out's hide-on-end.
            fadeIn.animate().alpha(1f).setDuration(fadeDuration).setListener(null);

            fadeOut.setVisibility(View.VISIBLE);
            // Reset to fully visible so the fade-out starts from opaque even if an earlier fade
            // left it hidden.
            fadeOut.setAlpha(1f);
            fadeOut.animate().alpha(0f).setDuration(fadeDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    fadeOut.setVisibility(View.GONE);
                }
            });  // Set to GONE at the end so it no longer takes up space.
        }
    }

    public static void animateOnboardingPrompt(View fadeIn, View fadeOut) {
        if (shouldShowOnboarding()) {
            fadeSwap(fadeIn, fadeOut);
            PreferencesStore.setAmazonssoProviderLinkedSuccessScreenShownFirstTime(true);
        }
    }

    public static void animateAuthPrompt(View fadeIn, View fadeOut) {
        if (shouldShowAuthPrompt()) {
            fadeSwap(fadeIn, fadeOut);
            PreferencesStore.setAmazonssoSignedInSuccessScreenShownFirstTime(true);
        }
    }

    private static boolean isAuthPromptPending() {
        return NBCAuthManager.getInstance().isAuthenticated() && !PreferencesStore.isAmazonssoSignedInSuccessScreenShown();
    }

    private static boolean isOnboardingPending() {
        return VideoAccessUtils.isPremiumUser() && !PreferencesStore.isAmazonssoProviderLinkedSuccessScreenShown();
    }

    public static boolean shouldShowOnboarding() {
        return DeviceType.getInstance().isFireTvDevice() && isOnboardingPending();
    }

    /**
     * False on any device other than Fire TV, whatever the sign-in state.
     */
    public static boolean shouldShowAuthPrompt() {
        return DeviceType.getInstance().isFireTvDevice() && isAuthPromptPending();
    }
}
