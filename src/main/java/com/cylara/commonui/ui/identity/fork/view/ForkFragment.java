/*
 * Shows the identity fork screen for a video. When the view is created, the video is unwrapped
 * from the "video" argument, then an auth view model is built from it and bound to the layout
 * together with the video. On start, the page load is logged unless the device is TV-like. The
 * argument must be loaded before the view model is first requested, because initialization takes
 * whatever video the field holds at that moment.
 */
package com.cylara.commonui.ui.identity.fork.view;

import app.resources3.ResourceIds2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.fragment.BaseFragment;
import com.cylara.logic.model.Video;

import app.analytics.AnalyticsTracker;

import auth.flow.AuthFlowListener;

import app.auth.flow.DeferredAuthViewModel;
import app.auth.flow.MvpdFunnelViewModel;
import app.auth.flow.VodAuthViewModel;

import app.binding5.DetailActionsBinding;

import org.parceler.Parcels;

import app.config5.DeviceType;

public class ForkFragment extends BaseFragment {

  protected Video video;
  private VodAuthViewModel viewModel;



  /**
   * Tracks the page load for the video's show.
   */
  private void trackShowView() {

    // When there is no video or no show, the page load is still logged, but with a null show name,
    // season 0 and a null brand.
    if (video != null && video.getShow() != null){
      String showName = video.getShow().getShortTitle();
      AnalyticsTracker.logPageLoadWithValue(getContext(), "Identity Fork", MvpdFunnelViewModel.authFunnel, showName, video.getIntSeasonNumber(), video.getBrand());
    } else {
      AnalyticsTracker.logPageLoadWithValue(getContext(), "Identity Fork", MvpdFunnelViewModel.authFunnel, null, 0, null);
    }

  }

  /**
   * Loads video from arguments.
   */
  protected void loadVideoArgument() {
    Bundle args = getArguments();
    if (args != null) {
      // A missing bundle or missing parcel leaves the video field unchanged.
      Parcelable parcel = args.getParcelable("video");
      if (parcel != null) {
        video = Parcels.unwrap(parcel);
      }
    }
  }

  /**
   * Creates parent view model.
   *
   * @return Auth flow listener
   */
  protected AuthFlowListener getParentViewModel() {
    // This is scoped to the hosting activity, so any caller that uses the activity's provider gets
    // the same instance. It acts as the listener for the auth flow.
    return ViewModelProviders.of(getActivity()).get(DeferredAuthViewModel.class);
  }

  /**
   * Creates current view model.
   *
   * @return VodAuthViewModel
   */
  public VodAuthViewModel getViewModel() {
    // The view model is created and initialized only once per fragment instance. Later calls
    // return the cached object without initializing it again.
    if (viewModel == null) {
      viewModel = ViewModelProviders.of(this).get(VodAuthViewModel.class);
      viewModel.initialize(video, getParentViewModel());
    }

    return viewModel;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
    DetailActionsBinding binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_fork_auth, container, false);
    // This must run before the view model is requested below.
    loadVideoArgument();
    binding.setItem(getViewModel());
    binding.setVideo(video);
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    // TV-like devices skip page tracking on this screen.
    if(!DeviceType.getInstance().isTvLikeType()) {
      trackShowView();
    }
  }
}
