/*
 * Fades the live player's control container in and out, and hides it on its own a fixed delay
 * after the hide timer is scheduled. One Handler holds the pending hide task, and resetHideTimer
 * clears it and posts it again, so each call pushes the hide back by the full delay. When the
 * delayed task fires it hides the controls only if the mute flag in LivePlayerData is set and the
 * container is still visible. Showing the controls also moves focus to the play/pause toggle.
 */
package com.cylara.commonui.components.ui.player.live.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import app.device3.ViewFadeUtils;

import app.config5.DeviceType;

public class ControlsVisibilityHandler {

    private final View playPauseToggle;
    private final ViewGroup videoPlayerControls;
    private final ViewGroup containerVideoPlayerControls;
    private final LivePlayerData livePlayerData;

    /**
     * Bound to the looper of the thread that constructs this object, so the hide task runs on that
     * thread; since the task touches views, that should be the UI thread.
     */
    private final Handler handler = new Handler();

    /**
     * Conditions are checked when the task fires, not when it is posted, so controls hidden by
     * other means during the 3000 ms wait are not faded out a second time.
     */
    private final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            if (shouldAutoHide()) {
                hideControls();
            }
        }
    };

    public ControlsVisibilityHandler(View playPauseToggle, ViewGroup videoPlayerControls,
                                     ViewGroup containerVideoPlayerControls, LivePlayerData livePlayerData) {
        this.playPauseToggle = playPauseToggle;
        this.videoPlayerControls = videoPlayerControls;
        this.containerVideoPlayerControls = containerVideoPlayerControls;
        this.livePlayerData = livePlayerData;
    }

    private boolean shouldAutoHide() {
        // Requires livePlayerData to be non-null. Both conditions must hold, e.g. with mute off
        // the delayed task never hides the controls.
        return livePlayerData.getIsMuteEnabled().get() && isContainerVisible();
    }

    public boolean isContainerVisible() {
        // A null container counts as not visible, so the auto-hide does nothing without one.
        return containerVideoPlayerControls != null && containerVideoPlayerControls.getVisibility() == View.VISIBLE;
    }

    public void cancelHide() {
        // Passing null removes every pending callback and message on this handler; the hide task
        // is the only thing this class posts to it.
        handler.removeCallbacksAndMessages(null);
    }

    public void showControls() {
        // Focus moves to the play/pause toggle when the fade starts, not after it ends.
        ViewFadeUtils.fadeIn(containerVideoPlayerControls, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                livePlayerData.setLoading(true);
                requestPlayPauseFocus(true);
                DeviceType.getInstance().isTvLikeType();
            }
        });
    }

    public void hideControls() {
        ViewFadeUtils.fadeOut(containerVideoPlayerControls, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                DeviceType.getInstance().isTvLikeType();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The loading flag is cleared only when the fade-out finishes, not when it starts.
                livePlayerData.setLoading(false);
            }
        });
    }

    public void requestPlayPauseFocus(boolean show) {
        // Does nothing when show is false or the toggle is missing; focus is never cleared here.
        if (show && playPauseToggle != null) {
            playPauseToggle.requestFocus();
        }
    }

    public void resetHideTimer() {
        // Cancelling first keeps at most one hide pending; two scheduleHide calls without it would
        // queue two runs of the task.
        cancelHide();
        scheduleHide();
    }

    public void scheduleHide() {
        // The delay counts 3000 ms from this call; if this is never called, the controls are never
        // auto-hidden.
        handler.postDelayed(hideControlsTask, 3000L);
    }

    public static ControlsVisibilityHandlerBuilder builder() {
        return new ControlsVisibilityHandlerBuilder();
    }

    /**
     * Unset fields stay null and go straight to the constructor; livePlayerData must be set before
     * the hide task can run.
     */
    public static class ControlsVisibilityHandlerBuilder {
        private View playPauseToggle;

        private ViewGroup videoPlayerControls;

        private ViewGroup containerVideoPlayerControls;

        private LivePlayerData livePlayerData;

        ControlsVisibilityHandlerBuilder() {
        }

        public ControlsVisibilityHandler build() {
            return new ControlsVisibilityHandler(playPauseToggle, videoPlayerControls, containerVideoPlayerControls, livePlayerData);
        }

        public ControlsVisibilityHandlerBuilder containerVideoPlayerControls(ViewGroup containerVideoPlayerControls) {
            this.containerVideoPlayerControls = containerVideoPlayerControls;
            return this;
        }

        public ControlsVisibilityHandlerBuilder livePlayerData(LivePlayerData livePlayerData) {
            this.livePlayerData = livePlayerData;
            return this;
        }

        public ControlsVisibilityHandlerBuilder playPauseToggle(View playPauseToggle) {
            this.playPauseToggle = playPauseToggle;
            return this;
        }

        public ControlsVisibilityHandlerBuilder videoPlayerControls(ViewGroup videoPlayerControls) {
            this.videoPlayerControls = videoPlayerControls;
            return this;
        }

        @Override
        public String toString() {
            return "ControlsVisibilityHandler.ControlsVisibilityHandlerBuilder(playPauseToggle=" + playPauseToggle
                    + ", videoPlayerControls=" + videoPlayerControls + ", containerVideoPlayerControls="
                    + containerVideoPlayerControls + ", livePlayerData=" + livePlayerData + ")";
        }
    }
}
