/*
 * Presents a screen, logged to analytics as "No Credits Left", whose buttons lead to
 * authentication. onBundleReady reads the "video" extra into the view model, binds the layout to
 * that model, and sets initial focus and focus search, in that order. onStart logs the page load,
 * and onResume refreshes the cross-fade and sign-in flags. Any activity result is passed back as
 * this activity's own result before it finishes.
 */
package com.cylara.nbctvapp.ui.outofcredit.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.logic.model.Video;
import com.nbcu.tve.bravotv.androidtv.R;

import com.cylara.nbctvapp.ui.outofcredit.view.OutOfCreditView;

import app.analytics.AnalyticsTracker;

import app.databinding2.ItemBindingBase;

import org.parceler.Parcels;

import app.config5.DeviceType;

import com.cylara.nbctvapp.ui.outofcredit.viewmodel.OutOfCreditViewModel;

import app.core.manager.NavigationManager;

import focus.CrossFadeController;

public class OutOfCreditActivity extends ToolBarActivity implements OutOfCreditView {

    /**
     * Created lazily by getViewModel; read it through that method, since the field stays null
     * until the first call.
     */
    private OutOfCreditViewModel viewModel;
    private ItemBindingBase binding;

    private OutOfCreditViewModel getViewModel() {
        if (viewModel == null) {
            // The provider can return a model kept from an earlier instance, but this new activity
            // starts with a null field, so setView always attaches the current activity.
            viewModel = ViewModelProviders.of(this).get(OutOfCreditViewModel.class);
            viewModel.setView(this);
        }
        return viewModel;
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_out_of_credit);
        binding.setItem(getViewModel());
    }

    private void setupFocusSearch() {
        // The secondary button takes focus first, matching the initial value of focusTarget below.
        binding.secondaryButton.requestFocus();

        binding.browseFrame.setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
            // Remembered across searches: every search in the frame returns one of the two
            // buttons, and moves other than the two handled ones return whichever button was last
            // chosen.
            View focusTarget = binding.secondaryButton;

            @Override
            public View onFocusSearch(View focused, int direction) {
                if (focused == binding.secondaryButton && direction == View.FOCUS_DOWN) {
                    focusTarget = binding.primaryButton;
                } else if (focused == binding.primaryButton && direction == View.FOCUS_UP) {
                    focusTarget = binding.secondaryButton;
                }
                return focusTarget;
            }
        });
    }

    @Override
    protected void onBundleReady(Bundle savedInstanceState) {
        super.onBundleReady(savedInstanceState);
        // The video is stored in the model before binding, so the bound item already carries it.
        readVideoExtra();
        initBinding();
        setupFocusSearch();
    }

    private void readVideoExtra() {
        final Parcelable data = getIntent().getParcelableExtra("video");
        if (data != null) {
            // If the extra is missing or unwraps to null, the model's video stays unset, and
            // sendNoCreditsAnalytics then logs nothing.
            Video video = (Video) Parcels.unwrap(data);
            if (video != null) {
                getViewModel().setVideo(video);
            }
        }
    }

    private void sendNoCreditsAnalytics() {
        // Runs on each onStart; nothing is logged when the "video" extra was missing.
        if (getViewModel().getVideo() == null) {
            return;
        }
        AnalyticsTracker.logPageLoadWithValue(this, "No Credits Left",
                "Auth Funnel",
                getViewModel().getVideo().getShowTitle(),
                getViewModel().getVideo().getIntSeasonNumber(),
                getViewModel().getVideo().getBrand()
        );
    }

    @Override
    public void startAuthentication() {
        // The auth class and flow name depend on device type: isFireTv() uses the main auth class
        // with "mainAuthentication", and everything else uses the MVPD class with "mvpdFirst".
        if (DeviceType.getInstance().isFireTv()) {
            CloudPathManager.getInstance().getAuthManager().authenticate(this,
                    NavigationManager.getInstance().getClassProvider().getMainAuthClass(),
                    "mainAuthentication");
        } else {
            CloudPathManager.getInstance().getAuthManager().authenticate(this,
                    NavigationManager.getInstance().getClassProvider().getMvpdAuthClass(),
                    "mvpdFirst");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_of_credit;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded unchanged as this activity's
        // result, and the screen closes.
        setResult(resultCode);
        close();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshCreditState();
    }

    private void refreshCreditState() {
        // Recomputed on each resume, so returning from another screen refreshes the flags. Sign-in
        // is disabled on devices where isAndroidTvType() is true.
        getViewModel().setCanCrossFade(CrossFadeController.canCrossFadeOnSignIn());
        getViewModel().setSignInEnabled(!DeviceType.getInstance().isAndroidTvType());
        // Uses binding, so it relies on onBundleReady having run initBinding before the first
        // resume.
        CrossFadeController.crossFadeForSignIn(binding.rootLayout, binding.tileBinding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the page load is logged again each time the activity returns to
        // the foreground.
        sendNoCreditsAnalytics();
    }

}
