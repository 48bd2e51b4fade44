package com.cylara.commonui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.cylara.commonui.fragment.ProvidersFragment;
import com.cylara.logic.model.Video;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.nbcu.tve.bravotv.androidtv.R;

import app.analytics.AnalyticsTracker;
import app.device3.AuthSessionUtils;
import app.logging.Log2;
import app.notification.NotificationDialogData;

import org.parceler.Parcels;

/**
 * Base of the provider (MVPD) sign-in screens. It reads the video and the notification its caller
 * passes, takes the provider picked in the list (ProvidersFragment calls the activity), reports an
 * abandoned page, and on a completed link answers the caller with result code 20 and the video.
 * The layout is activity_authentication (a loading indicator over the contentFrame container).
 */
public abstract class MvpdAuthActivity extends ToolBarActivity
    implements ProvidersFragment.ProviderSelectionListener {

  private static final String TAG = "MvpdAuthActivity";

  /**
   * The video whose playback asked for the sign-in, or null when opened from the menu.
   */
  @Nullable
  protected Video video;

  /**
   * Handed back to the caller when the screen is left without signing in.
   */
  @Nullable
  protected NotificationDialogData peacockNotification;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_authentication;
  }

  /**
   * Adds the provider list to the screen.
   */
  protected abstract void loadProvidersFragment();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Read before super.onCreate, which calls onBundleReady and may call onDataReady.
    Parcelable parcelable = getIntent().getParcelableExtra("video");
    if (parcelable != null) {
      video = Parcels.unwrap(parcelable);
    }
    peacockNotification = (NotificationDialogData) getIntent().getSerializableExtra("peacockNotification");
    super.onCreate(savedInstanceState);
  }

  /**
   * Logs that the provider page was left without a provider, with the video when there is one.
   */
  protected void trackMvpdAbandon() {
    if (video == null) {
      AnalyticsTracker.logMvpdPageAbandoned(this, null, null, null, null);
    } else {
      AnalyticsTracker.logMvpdPageAbandoned(this, video.getShowTitle(), video.getSeasonNumber(),
          video.getAnalyticsGuid(), video.getBrand());
    }
  }

  /**
   * Records the linked provider's session (analytics of the sign-in) and closes the screen with
   * result code 20, carrying the video when one was passed in.
   */
  protected void completeMvpdLinking(String source, AuthMVPD mvpd) {
    Log2.debug(TAG, "[completeMvpdLinking] #mvpd; #%s; mvpd: %s", source, mvpd);
    if (mvpd != null) {
      AuthSessionUtils.saveMvpdSession(getApplicationContext(), mvpd);
    }

    if (video != null) {
      Intent output = new Intent();
      output.putExtra("video", Parcels.wrap(video));
      setResult(20, output);
    } else {
      setResult(20);
    }
    finish();
  }
}
