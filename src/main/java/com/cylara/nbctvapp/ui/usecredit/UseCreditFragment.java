/*
 * Shows the app's credit confirmation screen for one video, backed by a fragment-scoped view model
 * that is initialized with the video and the activity's proxy view model, so the user's choice
 * reaches the hosting activity. On creation it binds the layout to the view model, the video and a
 * tablet flag, and records a page view. On each resume it may fade in the sign-in prompt on Fire
 * TV and moves focus to the continue button on TV-style devices.
 */
package com.cylara.nbctvapp.ui.usecredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.analytics.MParticleAnalytics;
import com.cylara.commonui.ui.usecredit.view.UseCreditView;
import com.cylara.commonui.ui.usecredit.viewmodel.UseCreditViewModel;
import com.cylara.commonui.ui.usecredit.viewmodel.UseCreditViewProxyViewModel;
import com.cylara.logic.model.Video;
import app.config5.DeviceType;
import com.cylara.nbctvapp.databinding.VideoUseCreditBinding;
import com.cylara.nbctvapp.utils.ViewFadeHelper;
import com.nbcu.tve.bravotv.androidtv.R;

import org.parceler.Parcels;

public class UseCreditFragment extends com.cylara.commonui.ui.usecredit.view.UseCreditFragment {
    private Button continueButton;
    private View mainView;
    private View promptView;
    private UseCreditViewModel viewModel;

    /**
     * Scoped to the activity, so the fragment and its host share one proxy instance.
     */
    private UseCreditView getActivityViewModel() {
        return ViewModelProviders.of(getActivity()).get(UseCreditViewProxyViewModel.class);
    }

    public static UseCreditFragment newInstance(Video video) {
        UseCreditFragment fragment = new UseCreditFragment();
        Bundle args = new Bundle();
        args.putParcelable("video", Parcels.wrap(video));
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(VideoUseCreditBinding binding) {
        continueButton = binding.secondaryButton;
        mainView = binding.divider;
        promptView = binding.rootLayout;
    }

    private void focusContinueButton() {
        // The field stays null until onCreateView binds the views, so a call before that does
        // nothing.
        if (DeviceType.getInstance().isTvOrAmazonTablet() && continueButton != null) {
            continueButton.requestFocus();
        }
    }

    private void animateCreditPrompt() {
        // Read before animateAuthPrompt, because that call records the prompt as shown and would
        // turn this check false.
        getViewModel().setLoading(ViewFadeHelper.shouldShowAuthPrompt());
        ViewFadeHelper.animateAuthPrompt(promptView, mainView);
    }

    public UseCreditViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(UseCreditViewModel.class);
            // Runs only while the field is empty, so the view model is initialized once per
            // fragment instance.
            viewModel.init(video, getActivityViewModel());
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoUseCreditBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nbc_auth_credit_confirmation, container, false);
        binding.setVariable(373, getViewModel());
        binding.setVariable(362, video);
        binding.setVariable(178, DeviceType.getInstance().isTabletDevice());
        bindViews(binding);

        // The video is dereferenced here, so the fragment needs a non-null video by this point.
        MParticleAnalytics.trackPageView(getActivity(), "Credit Confirmation", "Auth Funnel",
                video.getShowTitle(), video.getIntSeasonNumber(), video.getBrand());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        animateCreditPrompt();
        focusContinueButton();
    }
}
