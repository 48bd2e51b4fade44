/*
 * View model for the fork screen that asks whether the viewer has a TV provider: initialize stores
 * the video and listener fields inherited from the parent class, then routes on the saved fork
 * choice. A saved choice is replayed straight to the listener; otherwise the prompt is shown. Only
 * the prompt path turns on fork-click analytics, so a choice replayed from preferences sends no
 * Yes/No event.
 */
package app.video.auth;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.model.Video;

import analytics3.AppPrefs;
import app.analytics.AnalyticsTracker;
import app.auth.flow.MvpdFunnelViewModel;
import app.auth.flow.VodAuthViewModel;
import app.device3.AuthenticationUtils;
import auth.flow.AuthFlowListener;

public class AuthFlowViewModel extends VodAuthViewModel {

    public final ObservableBoolean shouldShowPrompt = new ObservableBoolean(false);

    private Boolean trackingEnabled = false;

    public AuthFlowViewModel(@NonNull Application application) {
        super(application);
    }

    private void routeByPreference() {
        String userChoice = AppPrefs.getForkScreenOption();
        // Example: a first visit with no saved option shows the prompt; picking MVPD saves
        // mvpdFirst, so the next initialize skips the prompt and calls onDismiss directly.
        if ("nbcFirst".equals(userChoice)) {
            proceedNbcFirst();
        } else if ("mvpdFirst".equals(userChoice)) {
            proceedMvpdFirst();
        } else {
            trackingEnabled = true;
            sendVideoEvent();
            shouldShowPrompt.set(true);
        }
    }

    private void sendVideoEvent() {
        // A null video still logs the page load, with a null title and brand and season 0.
        String showTitle = video != null ? video.getShowTitleNullSafe() : null;
        int seasonNumber = video != null ? video.getIntSeasonNumber() : 0;
        String brand = video != null ? video.getBrand() : null;
        AnalyticsTracker.logPageLoadWithValue(getApplication(), MvpdFunnelViewModel.tvProviderVodFork, MvpdFunnelViewModel.authFunnel, showTitle, seasonNumber, brand);
    }

    private void trackDeclined() {
        if (trackingEnabled) {
            AnalyticsTracker.setTvProvider("No");
            AnalyticsTracker.logMvpdForkClick(getApplication(), "No", video);
        }
    }

    private void trackAccepted() {
        if (trackingEnabled) {
            AnalyticsTracker.setTvProvider("Yes");
            AnalyticsTracker.logMvpdForkClick(getApplication(), "Yes", video);
        }
    }


    public void proceedNbcFirst() {
        // A signed-in user goes to onForgotPassword without saving the choice or logging anything;
        // only the signed-out path stores nbcFirst and reports No.
        if (NBCAuthManager.getInstance().isLoggedIn() || AuthenticationUtils.isSignedIn()) {
            listener.onForgotPassword();
        } else {
            listener.onSignUp();
            AppPrefs.setForkScreenOption("nbcFirst");
            trackDeclined();
        }
    }

    public void proceedMvpdFirst() {
        listener.onDismiss();
        AppPrefs.setForkScreenOption("mvpdFirst");
        trackAccepted();
    }

    @Override
    public void initialize(Video video, AuthFlowListener listener) {
        // Both fields must be set before routing, because the proceed paths call the listener
        // immediately.
        this.video = video;
        this.listener = listener;
        routeByPreference();
    }
}
