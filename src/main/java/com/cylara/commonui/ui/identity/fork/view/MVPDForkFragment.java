/*
 * Presents the MVPD fork screen for a video taken from the fragment's "video" argument. The layout
 * is inflated first, so the binding exists before the view model is created, because the view
 * model is bound to the host activity, the video and that binding. On each resume, a page load is
 * logged whose name and details depend on whether the video is live.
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

import app.auth.flow.MvpdFunnelViewModel;

import app.binding5.TitleBinding;

import org.parceler.Parcels;

/**
 * MVPD Fork fragment.
 */
public class MVPDForkFragment extends BaseFragment {

  private MvpdFunnelViewModel viewModel;
  private TitleBinding binding;
  private Video video;

  /**
   * Loads video from arguments.
   */
  private void loadVideoArgument() {
    if (getArguments() != null) {
      // Unlike the fork fragment, nothing is checked here for a missing parcel before unwrapping.
      video  = Parcels.unwrap(getArguments().getParcelable("video"));
    }
  }

  /**
   * Creates view model, attaches to activity and video.
   *
   * @return MvpdFunnelViewModel
   */
  private MvpdFunnelViewModel getViewModel() {
    if (viewModel == null) {
      viewModel = ViewModelProviders.of(this).get(MvpdFunnelViewModel.class);

      // The host must be a ForkParentActivity, otherwise the cast throws. The binding field must
      // already be set, which onCreateView does before calling this.
      viewModel.bind((ForkParentActivity) getActivity(), video, binding);
    }

    return viewModel;
  }

  /**
   * Tracks the page load.
   */
  private void trackView() {

    // For example, a live video logs the live fork page with a null show name and season 0. A VOD
    // video logs the VOD page with its show title and season number.
    String pageName = video.isLive() ? MvpdFunnelViewModel.tvProviderLiveFork : MvpdFunnelViewModel.tvProviderVodFork;

    String showName = null;
    int seasonNumber = 0;
    if(!video.isLive()) {
      showName = video.getShowTitle();
      seasonNumber = video.getIntSeasonNumber();
    }

    AnalyticsTracker.logPageLoadWithValue(
        getActivity().getApplicationContext(),
        pageName,
        MvpdFunnelViewModel.authFunnel,
        showName,
        seasonNumber,
        video.getBrand());
  }

  public static MVPDForkFragment newInstance() {
    return new MVPDForkFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_mvpd_fork, container, false);
    loadVideoArgument();
    binding.setHandler(getViewModel());
    binding.setVideo(video);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so returning to the screen logs it again. It needs a non-null
    // video.
    trackView();
  }
}
