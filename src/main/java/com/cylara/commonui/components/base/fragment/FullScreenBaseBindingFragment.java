/*
 * Keeps the hosting activity in immersive full-screen mode while the fragment exists. onCreate
 * applies the full-screen flags to the activity's decor view and registers a listener that
 * reapplies them whenever the system bars reappear. onDestroy removes the listener and clears all
 * flags. The fragment is also a Runnable whose run hides the UI again, and onStop removes any
 * pending post of it from the handler.
 */
package com.cylara.commonui.components.base.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.BaseViewModel;

/**
 * Base class for full screen fragments. Adds runnable to hide system ui
 */
public abstract class FullScreenBaseBindingFragment<B extends ViewDataBinding, V extends BaseViewModel> extends
        BaseBindingFragment<B, V> implements Runnable {


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment;
     * onStop removes only this fragment's callbacks from it.
     */
    private Handler handler = new Handler();


    public static boolean isFullScreen() {
        return true;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void addSystemUiListener() {
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // Fires when the bars are revealed, for example by a swipe; a visibility
                        // value without the FULLSCREEN bit means they are showing, so the flags
                        // are reapplied.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            hideSystemUi();
                        }
                    }
                });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void removeSystemUiListener() {
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    public void showSystemUi(Activity activity) {
        // Zero clears every system UI flag, which brings back the status and navigation bars.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
    }

    public void hideSystemUi() {
        applyUiFlags(getActivity());
    }

    public void applyUiFlags(Activity activity) {
        // isFullScreen always returns true, so the first set is always used: status and navigation
        // bars hidden with sticky immersive behaviour, and content laid out as if the bars were
        // absent.
        int newUiOptions = isFullScreen() ?
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN :
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;

        activity.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUi();
        addSystemUiListener();
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the flags are cleared; otherwise clearing them would
        // trigger it and hide the bars again.
        super.onDestroy();
        removeSystemUiListener();
        showSystemUi(getActivity());
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(this);
        super.onStop();
    }

    @Override
    public void run() {
        hideSystemUi();
    }
}
