/*
 * Hosts the discovery screen and ties its lifecycle and touches to the view model's player. The
 * enter transition is postponed in onCreate. Each onResume registers a one-shot pre-draw listener
 * on the carousel that starts it, so the transition waits until the carousel is laid out. Pausing
 * records a Background exit reason and pauses the player; resuming resumes the player and calls
 * onBrandClick, and destroying releases it.
 */
package com.cylara.commonui.components.ui.discovery.view;

import app.resources3.ResourceIds2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import app.binding5.DiscoveryBinding;
import app.config5.ScreenUtils;
import app.logging.Log2;

import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.discovery.viewmodel.DiscoveryViewModel;

/**
 * Activity of the discovery screen.
 */
public class DiscoveryActivity extends BaseBindingActivity<DiscoveryBinding, DiscoveryViewModel> {
    @Override
    protected Class<DiscoveryViewModel> getViewModelClass() {
        return DiscoveryViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds2.activity_discovery;
    }

    @Override
    protected void onViewModelReady() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log2.debug("DiscoveryActivity", "[onCreate] no args");
        super.onCreate(savedInstanceState);
        ScreenUtils.hideSystemUiImmersive(this);
        supportPostponeEnterTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.getPlayer().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.exitReason = "Background";
        viewModel.getPlayer().pause();
    }

    @Override
    public void onResume() {
        Log2.debug("DiscoveryActivity", "[onResume] no args");
        super.onResume();
        initEnterTransition();
        viewModel.getPlayer().resume();
        viewModel.onBrandClick();

    }

    private void initEnterTransition() {
        Log2.debug("DiscoveryActivity", "[initEnterTransition] no args");
        getBinding().carousel.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        Log2.verbose("DiscoveryActivity", "[initEnterTransition.onPreDraw] no args");
                        // The listener removes itself on its first call, so each registration
                        // starts the postponed transition only once.
                        getBinding().carousel.getViewTreeObserver().removeOnPreDrawListener(this);

                        supportStartPostponedEnterTransition();

                        // Returning true lets the current draw go ahead.
                        return true;
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getActionMasked strips the pointer index, so the cases match whichever pointer acted.
        int action = ev.getActionMasked();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                viewModel.onTouchDown(ev.getX(), ev.getY());
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                viewModel.onTouchUpOrCancel(ev.getX(), ev.getY());
                break;
        }

        // The view model only observes the touch; the event is always passed on, so normal
        // dispatch to the carousel continues.
        return super.dispatchTouchEvent(ev);
    }
}
