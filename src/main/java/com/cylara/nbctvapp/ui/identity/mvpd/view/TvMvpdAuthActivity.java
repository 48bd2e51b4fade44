/*
 * Drives TV sign-in with a pay-TV provider. Once data is ready it sets the loading layout and
 * waits until the auth manager reports no auth in progress. It then either finishes if already
 * authenticated or asks the manager to authenticate, and a provider-list request adds the
 * providers fragment. A selection from that fragment calls selectProvider with loading shown, and
 * the next onResume arms a 20-second timeout. Either selection callback cancels the timeout, while
 * the timeout itself clears loading, shows a toast and reports the state. Back and other keys are
 * handled against the authenticated and authInProgress flags.
 */
package com.cylara.nbctvapp.ui.identity.mvpd.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cylara.admwrapper.R;
import com.cylara.cloudpathwrapper.AuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.activity.MvpdAuthActivity;
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver;
import com.cylara.playback_auth_base.AuthenticationService;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.cylara.playback_auth_base.model.RegCodeObject;

import app.databinding2.LoadingBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.Log2;

import disposables.DisposableContainer;

import io.reactivex.disposables.Disposable;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.cylara.playback_auth_base.TaggedAuthStatusCallback;

import listeners.MvpdAuthListener;

import app.analytics.AnalyticsTracker;
import app.analytics.OmnitureManager;

import app.view.KeyCodeNames;

import app.zenralix.util.MvpdNamesKt;
import app.zenralix.util.PreferredProviderStore;

import app.core.manager.LaunchDarklyManager2;
import app.core.manager.NavigationManager;

public class TvMvpdAuthActivity extends MvpdAuthActivity {
    private static final String TAG = "TvMvpdAuthActivity";
    /**
     * Keyed holder for the Rx subscriptions: key 1 is the wait for auth readiness and key 2 the
     * selection timeout. onDestroy disposes every key.
     */
    private final DisposableContainer disposables = new DisposableContainer();
    /**
     * Set only by a successful auth callback. While it stays false, onBackPressed clears the
     * provider choice and records analytics.
     */
    private boolean authenticated = false;
    /**
     * Last provider ID passed to onProviderSelected, kept only so the timeout report can name it.
     */
    private String selectedMvpdId;
    private LoadingBinding contentBinding;
    private TvProvidersFragment providersFragment;
    /**
     * True from a provider selection until a callback or the timeout clears it. While true,
     * onResume schedules the timeout, onKeyDown swallows every non-back key, and the clientless
     * callback launches the identity flow.
     */
    private boolean authInProgress;

    @Override
    protected void onBundleReady(Bundle bundle) {

    }

    private static boolean isNotTrue(Boolean bool) {
        return !bool;
    }

    // Completes once authentication is no longer in progress
    private Completable observeAuthReady() {
        // distinctUntilChanged drops repeats, the filter lets only false through, and take(1)
        // stops at the first false, so the Completable completes on the first not-in-progress
        // value. Errors become completion, so onAuthNotInProgress still runs after a failure.
        return getAuthService()
                .getAuthInProgress()
                .distinctUntilChanged()
                .filter(TvMvpdAuthActivity::isNotTrue)
                .take(1)
                .ignoreElements()
                .onErrorComplete();
    }

    private void onAuthNotInProgress() {
        Log2.verbose(TAG, "[loadNecessaryView] #mvpd; authentication not in progress");
        startAuthenticationProcess();
    }

    /**
     * Runs when the timer is subscribed, that is when the countdown starts, not when it expires.
     */
    private static void onTimeoutTick(Disposable disposable) {
        Log2.warn(TAG, "[scheduleAuthenticationTimeout] #mvpd; no args");
    }

    private static void onTimeoutCanceled() {
        Log2.verbose(TAG, "[scheduleAuthenticationTimeout] #mvpd; canceled");
    }

    private void onAuthTimeout() {
        Log2.trace(TAG, "[scheduleAuthenticationTimeout] #mvpd; timeout triggered");

        // Clearing the flag on timeout stops onKeyDown from swallowing non-back keys.
        authInProgress = false;
        contentBinding.setLoading(false);

        // finish does not cancel the timer (only onDestroy does), so it can fire while the
        // activity is finishing; the toast is skipped then.
        if (!isDestroyed() && !isFinishing()) {
            Toast.makeText(this, R.string.auth_error_message_encountered_issue, Toast.LENGTH_SHORT).show();
        }

        reportTimeout();
    }

    /**
     * The exception carries the last chosen provider, the service zip and the current auth state
     * in its message. It is only logged, never thrown.
     */
    private void reportTimeout() {
        String selectedProvider = selectedMvpdId;
        String serviceZip = getAuthService().getServiceZip();
        boolean isAuthenticated = getAuthService().isAuthenticated();
        Log2.report(new TvMvpdTimeoutException(selectedProvider, serviceZip, isAuthenticated));
    }

    @SuppressLint("CheckResult")
    private void scheduleAuthenticationTimeout() {
        // Without a pending selection there is nothing to time out. For example, the first resume
        // before any provider is chosen schedules nothing.
        if (!authInProgress) {
            return;
        }

        // Key 2 is how both auth callbacks find and cancel this timer. It counts on the
        // computation scheduler and switches to the main thread before onAuthTimeout touches
        // views.
        disposables.put(2,
            Completable.timer(20, TimeUnit.SECONDS, Schedulers.computation())
                .doOnSubscribe(TvMvpdAuthActivity::onTimeoutTick)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(TvMvpdAuthActivity::onTimeoutCanceled)
                .subscribe(this::onAuthTimeout)
        );
    }

    private void startAuthenticationProcess() {
        boolean isAuthenticated = getAuthService().isAuthenticated();
        Log2.debug(TAG, "[startAuthenticationProcess] #mvpd; isAuthenticated: %s", isAuthenticated);
        // An already-authenticated session finishes at once without starting the provider flow.
        if (isAuthenticated) {
            Log2.trace(TAG, "[startAuthenticationProcess] #mvpd; rejected (already authenticated)");
            finish();
            return;
        }

        getAuthService().authenticate(new MvpdAuthListener("maa_load_auth") {
            @Override
            public void onAuthenticated(AuthMVPD mvpd) {
                Log2.verbose(TAG, "[startAuthenticationProcess] #mvpd; #onAuthenticated; mvpd: %s", mvpd);
                // The pending timeout is cancelled first, so onAuthTimeout cannot later clear
                // state or show the error toast.
                disposables.dispose(2);

                authenticated = true;
                authInProgress = false;
                contentBinding.setLoading(false);
                // Before closing, audience IDs are fetched if needed and capabilities are
                // broadcast with true.
                LaunchDarklyManager2.fetchAudienceIdsIfNeeded();
                CapabilityRequestReceiver.sendCapabilities(getApplicationContext(), true);
                finish();
            }

            @Override
            public void onAuthenticationRequested(final List<AuthMVPD> mvpdList) {
                Log2.verbose(TAG, "[startAuthenticationProcess] #mvpd; #onAuthenticationRequested; mvpdList: %s", MvpdNamesKt.toMvpdNames(mvpdList));
                // Adding the fragment can throw IllegalStateException once the fragment manager
                // has saved its state; the activity then just finishes.
                try {
                    loadProvidersFragment();
                } catch (IllegalStateException e) {
                    Log2.info(TAG, "[startAuthenticationProcess] #onAuthenticationRequested failed due to fragment lifecycle: " + e.toString());
                    finish();
                }
            }

            @Override
            public void onClientlessAuthenticationRequested(RegCodeObject regCode) {
                Log2.verbose(TAG, "[startAuthenticationProcess] #mvpd; #onClientlessAuthenticationRequested; regCode: %s", regCode);
                // Once a provider is chosen, its sign-in goes on at the code screen, as the fork's TV provider choice opens it.
                if (authInProgress) {
                    getAuthService().launchIdentityFlow(TvMvpdAuthActivity.this, NavigationManager.getInstance().getClassProvider().getIdentityActivityClass(), "mvpdFirst", video);
                }
            }
        });
    }

    private static AuthManager getAuthService() {
        return CloudPathManager.getInstance().getAuthManager();
    }

    private void loadNecessaryView() {
        Log2.debug(TAG, "[loadNecessaryView] #mvpd; no args");
        // Keeping the wait under key 1 lets onDestroy cancel it if the activity closes before auth
        // becomes idle.
        disposables.put(1,
                observeAuthReady().subscribe(this::onAuthNotInProgress)
        );
    }

    @Override
    public void onProviderSelected(String mvpdId, String authPath, boolean isPreferredProviderSelected) {
        Log2.debug(TAG, "[onProviderSelected] #mvpd; mvpdId: '%s', url: '%s', mvpdBypass: %s", mvpdId, authPath, isPreferredProviderSelected);
        // Stored before authenticating so a timeout report names this provider even if the
        // selection never answers.
        selectedMvpdId = mvpdId;
        authenticateMvpd(mvpdId);
        AnalyticsTracker.logClickActionMvpd(this, mvpdId, isPreferredProviderSelected);
    }

    private void authenticateMvpd(final String mvpdId) {
        Log2.warn(TAG, "[authenticateMvpd] #mvpd; mvpdId: '%s'", mvpdId );
        // The flag is set before selectProvider, so a callback that runs synchronously and clears
        // it is not overwritten afterwards. The timeout itself is only armed on the next onResume
        // while this flag holds.
        authInProgress = true;
        contentBinding.setLoading(true);
        getAuthService().selectProvider(mvpdId, new TaggedAuthStatusCallback("tv_maa_mvpd_selected") {
            @Override
            public void onAuthenticated(AuthMVPD mvpd) {
                Log2.verbose(TAG, "[authenticateMvpd] #mvpd; #%s; #onAuthenticated; mvpd: %s", getTag(), mvpd.getMvpdDisplayName());

                disposables.dispose(2);

                authenticated = true;
                authInProgress = false;
                contentBinding.setLoading(false);

                completeMvpdLinking("casc", mvpd);
            }

            @Override
            public void onNotAuthenticated(String errorCode) {
                Log2.info(TAG, "[authenticateMvpd] #mvpd; #%s; #onNotAuthenticated; errorCode: %s", getTag(), errorCode);
                // Failure cancels the timer and keeps the activity open with loading off,
                // recording only the failed pass auth.
                disposables.dispose(2);

                authInProgress = false;
                contentBinding.setLoading(false);

                OmnitureManager.INSTANCE.trackPassAuthFail();
            }
        }, new AuthenticationService.ProviderSelectionCallback() {});
    }

    @Override
    protected void onDataReady() {
        Log2.debug(TAG, "[onCloudPathInitialised] #mvpd; no args");
        // The layout must bind to LoadingBinding or the cast fails. contentBinding is first set
        // here, so the callbacks that use it depend on onDataReady having run.
        contentBinding = (LoadingBinding) DataBindingUtil.setContentView(this, getLayoutId());
        contentBinding.setLoading(false);
        loadNecessaryView();
    }

    private boolean isLiveVideo() {
        return video != null && video.isLive();
    }

    private boolean isVodVideo() {
        return video != null && !video.isLive();
    }

    /**
     * Picks the referrer label from the video: a live video gives "Live Stream", a non-live one
     * "VOD Asset", and no video "MVPD Login".
     */
    @NonNull
    private String getRegistrationReferrerValue() {
        String referrerValue;
        if (isLiveVideo()) {
            referrerValue = "Live Stream";
        } else if (isVodVideo()) {
            referrerValue = "VOD Asset";
        } else {
            referrerValue = "MVPD Login";
        }

        Log2.debug(TAG, "[getRegistrationReferrerValue] #mvpd; referrerValue: %s", referrerValue);
        return referrerValue;
    }

    @Override
    protected void loadProvidersFragment() {
        // A destroyed activity cannot take a fragment transaction, so the method returns early.
        if (isActivityDestroyed()) {
            return;
        }

        Log2.debug(TAG, "[loadProvidersFragment] #mvpd; isFinishing: %s, isPreferredProvider: %s", isFinishing(), PreferredProviderStore.isPreferredProvider());
        // The fragment is added at most once, since a non-null providersFragment blocks a repeat
        // add. Nothing is added while finishing or without the preferred-provider flag.
        if (!isFinishing() && PreferredProviderStore.isPreferredProvider() && providersFragment == null) {
            providersFragment = TvProvidersFragment.newInstance2();
            getSupportFragmentManager().beginTransaction().add(com.nbcu.tve.bravotv.androidtv.R.id.contentFrame, providersFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Log2.debug(TAG, "[onBackPressed] #mvpd; isAuthenticated: %s, isPreferredProvider: %s", authenticated, PreferredProviderStore.isPreferredProvider());
        // Leaving without auth clears the provider choice by passing nulls to selectProvider, and
        // sets the referrer unless the user is on a temp pass.
        if (!authenticated) {
            if (!AnalyticsTracker.isTempPassUser()) {
                AnalyticsTracker.setRegistrationReferrer(getRegistrationReferrerValue());
            }
            getAuthService().selectProvider(null, null, null);

            if (PreferredProviderStore.isPreferredProvider()) {
                trackMvpdAbandon();
            }
        }

        // Without the preferred-provider flag, back resets the fragment's search and view state
        // and stays. With it, the activity finishes with result 1499, adding the inherited
        // notification extra when one is set.
        if (!PreferredProviderStore.isPreferredProvider()) {
            providersFragment.resetSearchFieldText();
            providersFragment.resetProvidersFiltered();
            providersFragment.toggleProvidersView();
            providersFragment.refreshList();
        } else {
            if (peacockNotification != null) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("peacockNotification", peacockNotification);
                setResult(1499, returnIntent);
            } else {
                setResult(1499);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing every key cancels the readiness wait and any pending timer, so neither
        // callback reaches a destroyed activity.
        disposables.disposeAll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log2.debug(TAG, "[onKeyDown] #mvpd; keyCode: %s, hasMvpdAuthStarted: %s", KeyCodeNames.keyName(keyCode), authInProgress);

        boolean consumed = false;

        // Back always takes the superclass handling, bypassing both the search keys and the
        // in-progress block.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        if (providersFragment != null) {
            consumed = providersFragment.handleSearchKeyDown(keyCode);
        }

        // Other keys are swallowed during a selection even when the letter grid ignores them. For
        // example, a D-pad key pressed during auth returns true.
        return consumed || authInProgress;
    }

    @Override
    protected void onResume() {
        super.onResume();
        scheduleAuthenticationTimeout();
    }

    /**
     * Serves only as a report payload whose message holds the timeout state.
     */
    private static class TvMvpdTimeoutException extends Exception {
        public TvMvpdTimeoutException(String selectedProvider, String serviceZip, boolean isAuthenticated) {
            super(
                String.format(
                    "TvMvpdTimeoutException(selectedProvider=%s, serviceZip=%s, isAuthenticated=%s)",
                    selectedProvider, serviceZip, isAuthenticated
                )
            );
        }
    }
}
