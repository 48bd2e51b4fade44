/*
 * Routes the fork screen's choices to an identity flow picked by device type. On types 3 and 6,
 * sign-up and dismiss each launch the shared identity activity with a different provider ID. On
 * type 4, sign-up launches it with a fixed ID, and dismiss starts the MVPD auth activity for a
 * result with the video attached as a Parcels extra. Starting without an origin shows the fork
 * fragment for the inherited video, and forgot-password ends the activity with result 1499.
 */
package com.cylara.nbctvapp.ui.identity.fork.view;

import android.content.Intent;

import com.cylara.cloudpathwrapper.CloudPathManager;

import app.core.manager.NavigationManager;

import app.config5.DeviceType;

import org.parceler.Parcels;

public class ForkParentActivity extends com.cylara.commonui.ui.identity.fork.view.ForkParentActivity {
    private void putVideoExtra(Intent intent) {
        // A null video is left out of the intent rather than wrapped.
        if (video != null) {
            intent.putExtra("video", Parcels.wrap(video));
        }
    }

    private void authenticateVideo() {
        CloudPathManager.getInstance().getAuthManager().launchIdentityFlow(this,
                NavigationManager.getInstance().getClassProvider().getIdentityActivityClass(), "videoAuthentication", video);
    }

    private void authenticate(String providerId) {
        CloudPathManager.getInstance().getAuthManager().launchIdentityFlow(this,
                NavigationManager.getInstance().getClassProvider().getIdentityActivityClass(), providerId, video);
    }

    private void launchAuthActivityForResult() {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getMvpdAuthActivityClass());
        putVideoExtra(intent);
        // Request code 30 tags this launch so its result can be told apart in onActivityResult.
        startActivityForResult(intent, 30);
    }

    @Override
    public void onSignUp() {
        // Types 3 and 6 share a branch. Any other type matches no case, so nothing is launched.
        switch (DeviceType.getInstance().getType()) {
            case 3:
            case 6:
                authenticate("nbcFirst");
                break;
            case 4:
                authenticateVideo();
                break;
        }
    }

    @Override
    protected void hideLoadingIndicator() {
        // intentionally empty
    }

    @Override
    public void onDismiss() {
        switch (DeviceType.getInstance().getType()) {
            case 3:
            case 6:
                authenticate("mvpdFirst");
                break;
            case 4:
                launchAuthActivityForResult();
                break;
        }
    }

    @Override
    protected void startAuthWithoutOrigin() {
        ForkFragment forkFragment = ForkFragment.newInstance(video);
        showFragment(forkFragment);
    }

    @Override
    public void onForgotPassword() {
        setResult(1499);
        finish();
    }
}
