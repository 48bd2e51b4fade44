/*
 * Decides, once a video and navigation listener are handed over, whether to send the user to
 * sign-in, dismiss the flow, or show the fork choice. initialize must run before either proceed
 * method, because it sets the video and forkView they use. A choice saved by an earlier run is
 * replayed at once through the matching proceed method. With no saved choice, analytics are
 * flagged pending, a fork-shown event is logged and forkVisible turns true, so the later choice is
 * logged only when the fork was actually shown.
 */
package com.cylara.nbctvapp.ui.identity.fork.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.analytics.MParticleAnalytics;
import com.cylara.commonui.ui.identity.fork.view.ForkNavigationListener;
import com.cylara.commonui.ui.identity.fork.viewmodel.MvpdForkViewModel;
import com.cylara.commonui.ui.identity.fork.viewmodel.VideoForkViewModel;
import com.cylara.commonui.utils.AuthenticationUtils;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import com.cylara.logic.model.Video;

public class ForkViewModel extends VideoForkViewModel {

    public final ObservableBoolean forkVisible = new ObservableBoolean(false);
    /**
     * Becomes true only in the no-saved-choice branch, so replayed choices log nothing.
     */
    private Boolean analyticsPending = false;

    public ForkViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initialize(Video video, ForkNavigationListener navigationListener) {
        this.video = video;
        this.forkView = navigationListener;
        routeByPreference();
    }

    public void proceedNbcFirst() {
        // Sign-in is requested only when both auth checks report signed out; otherwise the flow
        // completes and no choice is saved.
        if (!NBCAuthManager.getInstance().isLoggedIn() && !AuthenticationUtils.isSignedIn()) {
            forkView.onAuthenticateRequested();
            // The "nbcFirst" choice is logged with the value "No".
            PreferencesStore.setForkScreenOptionSelected("nbcFirst");
            trackNoChoice();
        }
        else {
            forkView.onAuthCompleted();
        }
    }

    public void proceedMvpdFirst() {
        forkView.onFlowDismissed();
        // The "mvpdFirst" choice is logged with the value "Yes".
        PreferencesStore.setForkScreenOptionSelected("mvpdFirst");
        trackYesChoice();
    }

    private void routeByPreference() {
        String savedSelection = PreferencesStore.getForkScreenOptionSelected();
        if ("nbcFirst".equals(savedSelection)) {
            proceedNbcFirst();
        } else if ("mvpdFirst".equals(savedSelection)) {
            proceedMvpdFirst();
        } else {
            analyticsPending = true;
            trackForkShown();
            forkVisible.set(true);
        }
    }

    private void trackNoChoice() {
        if (analyticsPending) {
            MParticleAnalytics.setTvProvider("No");
            MParticleAnalytics.logForkChoice(getApplication(), "No", video);
        }
    }

    private void trackYesChoice() {
        if (analyticsPending) {
            MParticleAnalytics.setTvProvider("Yes");
            MParticleAnalytics.logForkChoice(getApplication(), "Yes", video);
        }
    }

    private void trackForkShown() {
        String showTitle = video != null ? video.getShowTitleNullSafe() : null;
        // With no video, the title and app name are null and the season number is 0.
        int seasonNumber = video != null ? video.getIntSeasonNumber() : 0;
        String appName = video != null ? video.getBrand() : null;
        MParticleAnalytics.logForkShown(getApplication(), MvpdForkViewModel.tvProviderVodFork,
                MvpdForkViewModel.authFunnel, showTitle, seasonNumber, appName);
    }
}
