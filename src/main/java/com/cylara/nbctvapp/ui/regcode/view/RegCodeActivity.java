/*
 * Hosts the registration-code sign-in screen and turns the view model's outcome into an activity
 * result. onCreate reads the entry point, an optional Parcels-wrapped video and an optional
 * notification from the intent, then binds activity_reg_code to a RegCodeViewModel. The view model
 * drives this activity only through VodPlayerListener methods: onEpisodeSelected sets the result,
 * onSectionSelected shows a toast, setControlsVisible broadcasts capabilities and onBackPressed2
 * finishes. The view model is on the event bus only between onResume and onPause.
 */
package com.cylara.nbctvapp.ui.regcode.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver;
import com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

import app.analytics.AnalyticsTracker;

import app.databinding2.ActivityRegCodeBinding;

import app.notification.NotificationDialogData;

import app.vod.player2.VodPlayerListener;

import app.core.manager.EventManager;

import org.parceler.Parcels;

import app.config5.ViewUtils;

public class RegCodeActivity extends ToolBarActivity implements VodPlayerListener {

  private Video video;
  private String comingFrom;
  private RegCodeViewModel viewModel;
  /**
   * Handed back to the caller with the result when back is pressed.
   */
  private NotificationDialogData peacockNotification = null;

  private String getBrand() {
    if (video != null && video.getBrand() != null) {
      return video.getBrand();
    }
    return null;
  }

  private int getSeasonNumber() {
    if (video != null) {
      return video.getIntSeasonNumber();
    }

    return 0;
  }

  private String getShowTitle() {
    if (video != null && video.getShowTitle() != null) {
      return video.getShowTitle();
    }
    return null;
  }

  /**
   * Created lazily. setData runs on each new activity instance even when the provider returns a
   * retained view model, so after a recreation the listener points at the current activity.
   * comingFrom must be read before the first call, as onCreate does.
   */
  private RegCodeViewModel getViewModel() {
    if (viewModel == null) {
      viewModel = ViewModelProviders.of(this).get(RegCodeViewModel.class);
      viewModel.setData(this, comingFrom);
    }
    return viewModel;
  }

  private void trackAuthFunnel() {
    // Runs on every onStart, so returning to the screen logs again. Without a video it sends a
    // null title and brand and season 0.
    AnalyticsTracker.logPageLoadWithValue(this, "Activation", "Auth Funnel", getShowTitle(), getSeasonNumber(), getBrand());
  }

  @Override
  public void onEpisodeSelected(int requestCode, Video selectedVideo) {
    if (selectedVideo != null) {
      Intent output = new Intent();
      // Same key and Parcels wrapping that onCreate reads, so a caller can unwrap it the same way.
      output.putExtra("video", Parcels.wrap(selectedVideo));
      setResult(requestCode, output);
    } else {
      setResult(requestCode);
    }
  }

  @Override
  public void setControlsVisible(boolean controlsVisible) {
    CapabilityRequestReceiver.sendCapabilities(this, true);
  }

  @Override
  public void onSectionSelected(String message, int offset) {
    ViewUtils.showToast(this, R.id.custom_toast_container, R.layout.custom_toast, message, offset);
  }

  @Override
  public void onBackPressed() {
    // Result code 1499 is set either way, and the notification extra is added only if one came in.
    // Finishing through onBackPressed2 bypasses the default back handling.
    if (peacockNotification != null) {
      Intent output = new Intent();
      output.putExtra("peacockNotification", peacockNotification);
      setResult(1499, output);
    } else {
      setResult(1499);
    }
    onBackPressed2();
  }

  @Override
  public void onBackPressed2() {
    finish();
  }

  @Override
  protected int getLayoutId() {
    // The content view is set in onCreate through DataBindingUtil instead.
    return -1;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // comingFrom is read before getViewModel is first called, because setData captures it at that
    // moment.
    comingFrom = getIntent().getStringExtra("coming_from");
    Parcelable parcelable = getIntent().getParcelableExtra("video");
    if (parcelable != null) {
      video = Parcels.unwrap(parcelable);
    }
    peacockNotification = (NotificationDialogData) getIntent().getSerializableExtra("peacockNotification");
    if (video != null) {
      getViewModel().setVideo(video);
    }
    ActivityRegCodeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reg_code);
    binding.setViewModel(getViewModel());
  }

  @Override
  protected void onDestroy() {
    // The view model's onDestroy only posts a delayed task, which holds this activity as its
    // context until the task runs.
    getViewModel().onDestroy(this);
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();

    EventManager.getBus().unregister(this.getViewModel());
    this.getViewModel().onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Registered before onResume, which restarts authentication, so bus events posted by the
    // polling it starts are not missed.
    EventManager.getBus().register(this.getViewModel());
    this.getViewModel().onResume();
  }

  @Override
  public void onStart() {
    super.onStart();

    trackAuthFunnel();
  }
}
