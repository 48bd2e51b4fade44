/*
 * Splash screen built on the shared splash base class. It binds a retry button and a video view,
 * and plays a packaged video once creation finishes. Pausing or stopping shows the inherited
 * loading view unless the inherited error view is already visible. Errors appear after a short
 * delay, with focus moved to the retry button.
 */
package com.cylara.nbctvapp.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.utils.MainThreadRunner;
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver;
import com.nbcu.tve.bravotv.androidtv.R;

public class SplashScreen extends com.cylara.commonui.components.ui.splash.SplashScreen {

    private Button retryButton;
    private VideoView videoView;
    private boolean paused;
    private boolean showRetry=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onPause() {
        super.onPause();
        updateVideoState(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        updateVideoState(true);
    }

    /**
     * Records the paused flag. Only a true value changes any views, so the call with false from
     * onPostCreateHook just clears the flag.
     */
    private void updateVideoState(boolean state){
        paused=state;
        if(paused){
            if(errorMessageView.getVisibility()==View.GONE){
                loadingView.setVisibility(View.VISIBLE);
            }
            if(showRetry) {
                configDownloadListener.cancel();
            }
        }
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        retryButton=(Button) findViewById(R.id.retryButtonSplash);
        videoView= (VideoView)findViewById(R.id.splashVideoView);
    }

    @Override
    protected void showErrorOnUiThread() {
        // Waits 200 ms on the main thread, then shows the error and focuses the retry button so
        // remote-control input lands on it.
        MainThreadRunner.runOnMainThreadDelayed(200, new MainThreadRunner.Task2() {
            @Override
            public void run() {
                showError();
                retryButton.requestFocus();
            }
        });
    }

    @Override
    protected void onPostCreateHook() {
        updateVideoState(false);
        // Builds an android.resource URI from this package name and a fixed numeric resource id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131951653");
        MediaController mediacontroller = new MediaController(this);
        // The controller is hidden and set GONE so no playback controls appear over the splash
        // video.
        mediacontroller.hide();
        mediacontroller.setVisibility(View.GONE);
        if(videoView!=null) {
            videoView.setVideoURI(uri);
            videoView.setMediaController(mediacontroller);
            videoView.start();
        }
    }

    @Override
    public boolean shouldUseSmartLock() {
        return true;
    }

    @Override
    protected void loadMainActivity() {
        // Capabilities are sent with the current sign-in state before the main activity is loaded.
        CapabilityRequestReceiver.sendCapabilities(this, CloudPathManager.getInstance().getAuthManager().isAuthenticated());
        super.loadMainActivity();
    }
}
