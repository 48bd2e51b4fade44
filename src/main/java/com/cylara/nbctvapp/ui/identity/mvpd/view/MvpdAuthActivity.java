/*
 * Runs the provider sign-in screen: it waits for the user to pick a TV provider, starts the login
 * and shows a busy state until the login completes. requestAuthStatus closes the screen at once if
 * the user is already signed in. Otherwise it registers a callback: the provider list loading
 * shows the picker, and a successful sign-in clears the busy state. The waitingForAuth flag is
 * shared by the picker, the callback, key handling and onResume, and each change is pushed into
 * the layout binding. For that reason setupContentView must run before any call to
 * setWaitingForAuth.
 */
package com.cylara.nbctvapp.ui.identity.mvpd.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cylara.cloudpathwrapper.AppServices;
import com.cylara.cloudpathwrapper.MvpdAuthManager;
import com.cylara.commonui.fragment.ErrorFragment;
import com.cylara.commonui.utils.DeviceUtils;
import com.cylara.logic.managers.AuthStateManager;
import com.cylara.logic.storage.config.PluginConfigBase;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.databinding.ActivityMvpdAuthBinding;
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver;
import com.cylara.playback_auth.clientless.ClientlessCredentials;
import com.cylara.playback_auth.model.AuthMVPD;
import com.nbcu.tve.bravotv.androidtv.R;

import d.b.f0.b_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import k.a.a_2;

public class MvpdAuthActivity extends com.cylara.commonui.activity.MvpdAuthActivity {

    private ActivityMvpdAuthBinding binding;
    private MvpdPickerFragment providerFragment;
    /**
     * Mirrors the busy state shown by the layout. It is true from provider selection until sign-in
     * succeeds or the ten-second poll ends.
     */
    private boolean waitingForAuth;
    /**
     * Set only by the onAuthenticated callback. It is read by the poll condition and by back
     * handling.
     */
    private boolean authenticated = false;

    @NonNull
    private String getScreenName() {
        // A live video gives "Live Stream", a non-live video gives "VOD Asset", and a null video
        // gives "MVPD Login".
        return isLiveVideo() ? "Live Stream" : isVodVideo() ? "VOD Asset" : "MVPD Login";
    }

    private boolean isLiveVideo() {
        Video video = this.video;
        return video != null && video.isLive();
    }

    private boolean isVodVideo() {
        Video video = this.video;
        return video != null && !video.isLive();
    }

    @SuppressLint("CheckResult")
    private void waitForAuthentication() {
        // Polls every second until authenticated, giving up after ten seconds
        getDisposables().b(d.b.b_2.b(1L, TimeUnit.SECONDS, b_2.b())
                .a(() -> authenticated)
                .a(10L, TimeUnit.SECONDS, b_2.b())
                .a(() -> setWaitingForAuth(false),
                        throwable -> {
                            // On timeout the busy state is still cleared, so the screen does not
                            // stay blocked.
                            a_2.b("Timeout elapsed waiting for user to be authenticated.");
                            setWaitingForAuth(false);
                        }));
    }

    @Override
    protected void initFromBundle(Bundle savedInstanceState) { }

    @Override
    protected void setupContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        // 132 is the binding variable id of the waiting flag
        binding.setVariable(132, waitingForAuth);
    }

    @Override
    protected void requestAuthStatus() {
        if (!AppServices.getInstance().getAuthManager().isAuthenticated()) {
            // The callback lives on the shared auth manager, so it can fire after this screen has
            // started finishing.
            AppServices.getInstance().getAuthManager().setAuthCallback(new MvpdAuthManager.AuthCallback() {
                @Override
                public void onMvpdListLoaded(List<AuthMVPD> mvpdList) {
                    showProviderFragment();
                }

                @Override
                public void onAuthenticated(AuthMVPD mvpd) {
                    authenticated = true;
                    setWaitingForAuth(false);
                    AuthStateManager.onUserAuthenticated();
                    CapabilityRequestReceiver.notifyCapabilities(getApplicationContext(), true);
                }

                @Override
                public void onCredentialsReceived(ClientlessCredentials credentials) { /* Not used */ }
            });
        } else {
            // Already signed in, so there is nothing to pick.
            finish();
        }
    }

    @Override
    protected void showProviderFragment() {
        if (isFragmentTransactionBlocked()) {
            return;
        }

        // The null check keeps repeated list-loaded callbacks from adding a second picker.
        if (!isFinishing() && isMvpdSelectionFlow() && providerFragment == null) {
            providerFragment = MvpdPickerFragment.newInstance(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentFrame, providerFragment)
                    .commit();
        }
    }

    @Override
    protected void showError(String message) {
        if (isFragmentTransactionBlocked()) {
            return;
        }

        // Unlike the picker, a new error fragment is added on every call.
        ErrorFragment fragment = ErrorFragment.newInstance(message, this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.contentFrame, fragment)
                .commit();
    }

    private void setWaitingForAuth(boolean waiting) {
        waitingForAuth = waiting;
        // Depends on binding having been created by setupContentView.
        binding.setVariable(132, waitingForAuth);
    }

    @Override
    public void onProviderSelected(String mvpdId, String mvpdName, boolean autoLogin) {
        // The busy state is raised before login starts, so onResume can restart the poll if the
        // login flow leaves and returns to this screen.
        setWaitingForAuth(true);
        AppServices.getInstance().getAuthManager().login(mvpdId, getRequestorId(), getResourceId());
        DeviceUtils.onProviderChosen(this, mvpdId, autoLogin);
    }

    @Override
    public void onBackPressed() {
        // Abandoning the screen is reported and the selection flow is cancelled only while the
        // user is not signed in.
        if (!authenticated) {
            DeviceUtils.onBackFromScreen(getScreenName());
            if (isMvpdSelectionFlow()) {
                super.onMvpdSelectionCancelled();
            }
        }
        // The preference defaults to true, which closes the screen. When it is false, back returns
        // to the provider list instead.
        if (!PluginConfigBase.getPreferences().getBoolean("preferredProvider", true)) {
            providerFragment.resetSelection();
            providerFragment.showProviderList();
            providerFragment.requestListFocus();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Returning true while waiting reports every non-back key as handled, so they are ignored
        // during login.
        return waitingForAuth;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming mid-login restarts the ten-second poll from zero.
        if (waitingForAuth) {
            waitForAuthentication();
        }
    }
}
