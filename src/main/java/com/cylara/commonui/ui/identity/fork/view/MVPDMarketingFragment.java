/*
 * Displays the marketing screen shown when no provider is selected. It unwraps the video from the
 * "video" argument, binds a prompt view model whose navigator is the hosting ForkParentActivity,
 * and logs a page load with fixed page and funnel names each time the fragment resumes.
 */
package com.cylara.commonui.ui.identity.fork.view;

import app.resources3.ResourceIds2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.fragment.BaseFragment;
import com.cylara.logic.model.Video;

import app.analytics.AnalyticsTracker;

import app.auth.flow.VodAuthPromptViewModel;

import app.binding5.ActionButtonBinding;

import org.parceler.Parcels;

/**
 * No provider marketing fragment encapsulates the logic of the marketing screen.
 */
public class MVPDMarketingFragment extends BaseFragment {

  private String pageName = "Identity Marketing Page";
  private String funnelName = "Auth Funnel";

  private Video video;
  private VodAuthPromptViewModel viewModel;

  /**
   * Loads Video from the arguments
   */
  private void loadVideoArgument() {
    if (getArguments() != null) {
      video  = Parcels.unwrap(getArguments().getParcelable("video"));
    }
  }

  /**
   * Creates view model, attaches to activity this time.
   *
   * @return VodAuthPromptViewModel
   */
  private VodAuthPromptViewModel getViewModel() {
    if (viewModel == null) {
      viewModel = ViewModelProviders.of(this).get(VodAuthPromptViewModel.class);
      // The host must be a ForkParentActivity, otherwise the cast throws. The view model is
      // created once per fragment instance.
      viewModel.setNavigator((ForkParentActivity) getActivity());
    }

    return viewModel;
  }

  /**
   * Tracks the page load.
   */
  private void trackView() {
    // This dereferences the video, so it needs the "video" argument that was loaded in
    // onCreateView.
    AnalyticsTracker.logPageLoadWithValue(getActivity().getApplicationContext(), pageName, funnelName, video.getShowTitle(), video.getIntSeasonNumber(), video.getBrand());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ActionButtonBinding binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_no_provider_marketing, container, false);
    loadVideoArgument();
    binding.setState(getViewModel());
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The page load is logged on every resume, not just on the first display.
    trackView();
  }
}
