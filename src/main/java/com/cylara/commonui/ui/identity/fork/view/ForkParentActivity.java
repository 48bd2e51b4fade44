package com.cylara.commonui.ui.identity.fork.view;

import resources.ResourceIds;
import app.resources3.ResourceIds2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.commonui.components.ui.authentication.helper.AuthActivityIntentHelper;
import com.cylara.commonui.components.ui.authentication.helper.AuthComingFrom;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.logic.model.Video;

import app.analytics.AnalyticsTracker;

import auth.flow.AuthFlowListener;

import app.auth.flow.DeferredAuthViewModel;

import app.core.manager.NavigationManager;

import app.device3.AuthenticationUtils;
import app.device3.VideoAccessUtils;
import app.device3.WindowUtils;

import analytics3.AppPrefs;

import org.parceler.Parcels;

/**
 * The activity that host's the MVPD function lifecycle.
 */
public class ForkParentActivity extends ToolBarActivity implements AuthFlowListener {

  /** Request codes */
  private static int vodAuthRequestCode = 20;
  /**
   * Result code 20 from this request finishes with the auth result applied; other results are
   * handled in onActivityResult.
   */
  private static int authRequestCode = 100;

  /** APIs */
  private DeferredAuthViewModel viewModel;

  /** Properties */
  //stores the Video object while passing from activity to fragment
  protected Video video;


  /**
   * Saves the auth state and finishes.
   */
  private void finishWithAuthResult() {
    applyAuthResult();
    finish();
  }

  /**
   * Prepares video arguments to navigate to the next screen.
   *
   * @return Bundle with video object.
   */
  @NonNull
  private Bundle buildVideoArguments() {
    Bundle arguments = new Bundle();
    arguments.putParcelable("video", Parcels.wrap(video));
    return arguments;
  }

  /**
   * Starts the authentication flow, may be started with or without marketing screen.
   *
   * @param origin the coming from parameter
   */
  private void startAuth(AuthComingFrom origin) {
    startActivityForResult(AuthActivityIntentHelper.createComingFromIntent(this, video, origin), authRequestCode);
  }

  /**
   * Decides what to display in the initial state.
   *
   * @param state the instance state in case of orientation or so.
   */
  private void showInitialFragment(Bundle state) {
    // we should not do transaction on every configuration changes (e.g orientation)
    if (state == null) {
      // A blocked video shows the fork screen; any other video goes straight to the auth flow.
      if (VideoAccessUtils.isBlocked(video)) {
        showFragment(createForkFragment());
      } else {
        startAuthWithoutOrigin();
      }
    }
  }

  /**
   * Loads video from the initial intent.
   */
  private void loadVideoFromIntent() {
    Parcelable parcel = getIntent().getParcelableExtra("video");
    if (parcel != null) {
      video = Parcels.unwrap(parcel);
    }
  }

  /**
   * Applies basic settings.
   */
  private void configureAuthUi() {
    WindowUtils.setStatusBarPrimary(this, false);
  }

  /**
   * Initializes the view model
   */
  private void initViewModel() {
    if (viewModel == null) {
      viewModel = ViewModelProviders.of(this).get(DeferredAuthViewModel.class);
      viewModel.attachDelegate(this);
    }
  }

  /**
   * Checks whether marketing screen is shown.
   *
   * @return true if marketing fragment is visible.
   */
  private boolean isMarketingFragmentShown() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(ResourceIds.contentFrame);
    return fragment instanceof MVPDMarketingFragment;
  }

  /**
   * Checks whether user is logged-in
   *
   * @return true if user login into the app
   */
  private boolean isLoggedIn() {
    return AuthenticationUtils.isSignedIn();
  }

  /**
   * Sends the appropriate tracking event.
   *
   * @param action passes the title of action
   */
  private void trackAction(String action) {
    // Needs initViewModel to have run and a non-null video, otherwise this throws
    // NullPointerException.
    AnalyticsTracker.logSignUpClick(viewModel.getApplication(), action, video.getShowTitle(), video.getSeasonNumber(), video.getBrandDisplayTitle(), null);
  }

  /**
   * Just saves the correct state for preferences.
   */
  private void applyAuthResult() {
    // Needs a non-null video; live and VOD save separate preference flags, and only live sets the
    // override.
    if (video.isLive()) {
      VideoAccessUtils.setOverridden(true);
      applyLiveAuth();
    } else {
      applyVodAuth();
    }
  }

  /**
   * Just saves the correct state for preferences.
   */
  private void applyLiveAuth() {
    AppPrefs.setForkScreenShownLive(true);
    AppPrefs.setNoTvProviderSelectedLive(true);
  }

  /**
   * Just saves the correct state for preferences.
   */
  private void applyVodAuth() {
    AppPrefs.setForkScreenShownVod(true);
    AppPrefs.setNoTvProviderSelectedVod(true);
    AppPrefs.setMarketingScreenShown(true);
  }

  /**
   * Switches to close navigation and hides the cast container.
   */
  protected void hideLoadingIndicator() {
    setCloseNavigation();
    View vw = findViewById(ResourceIds.chrome_cast_layout);
    if (vw != null) {
      vw.setVisibility(View.GONE);
    }
  }

  /**
   * Checks whether auth flow should close.
   *
   * @return true if auth is changed.
   */
  private boolean isUserAuthenticatedForVod() {
    if (video == null) {
      return false;
    }
    // Only VOD counts; a live video never closes the flow through this check.
    return (NBCAuthManager.getInstance().isUserLoggedIn() || isLoggedIn()) && !video.isLive();
  }

  //region AuthFlowListener
  @Override
  public void onCancel() {
    String action = "NBCUniversal Profile";
    trackAction(action);
    startAuth(AuthComingFrom.FORK_SCREEN);
  }

  @Override
  public void onDismiss() {
    //NOOP
  }

  @Override
  public void navigateTo(AuthScene scene) {
    NBCAuthManager.getInstance().getAuthSession().setAuthType("VOD Asset");
    AuthenticationUtils.updateAuthData(video);
    Intent intent = AuthActivityIntentHelper.createSceneVideoIntent(this, video, scene);
    AnalyticsTracker.setRegistrationReferrer("VOD Asset");
    startActivityForResult(intent, vodAuthRequestCode);
  }

  @Override
  public void onSignUp() {
    CloudPathManager.getInstance().getAuthManager().authenticate(this, NavigationManager.getInstance().getClassProvider().getAuthRoute(), "videoAuthentication", video);
  }

  @Override
  public void onForgotPassword() {
    applyAuthResult();
    setResult(1499);
    finish();
  }

  @Override
  public void onLogout() {
    applyVodAuth();
  }
  //endregion

  /**
   * Creates the initial fork fragment.
   *
   * @return MVPD Fork Fragment instance
   */
  @NonNull
  protected Fragment createForkFragment() {
    Fragment fragment = MVPDForkFragment.newInstance();
    fragment.setArguments(buildVideoArguments());

    return fragment;
  }

  /**
   * Displays the given fragment to the user.
   *
   * @param fragment the given fragment must be shown to the user
   */
  protected void showFragment(Fragment fragment) {
    getSupportFragmentManager().beginTransaction().replace(ResourceIds.contentFrame, fragment).commit();
  }

  /**
   * Just starts the auth flow without marketing screen.
   */
  protected void startAuthWithoutOrigin() {
    startAuth(AuthComingFrom.NONE);
  }

  @Override
  protected void onDataReady() {
    super.onDataReady();
    setSupportActionBar((Toolbar) findViewById(ResourceIds.toolbar));
    setBackNavigation();
  }

  @Override
  protected int getLayoutId() {
    return ResourceIds2.activity_fork;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Checks run in order: the auth request returning 20 comes first, then a signed-in VOD user,
    // then result 1499, then result 0; any other result leaves the activity open.
    if (requestCode == authRequestCode && resultCode == 20) {
      setResult(resultCode);
      finishWithAuthResult();
    } else if (isUserAuthenticatedForVod()) {

      Parcelable videoParcel = null;
      if(data != null && data.getExtras() != null) {
        // A video returned by the auth screen replaces the current one, so the caller gets the
        // updated video.
        videoParcel = data.getExtras().getParcelable("video");
      }

      if(videoParcel != null) {
        video = Parcels.unwrap(videoParcel);
      }

      if(video != null) {
        Intent intent = new Intent();
        intent.putExtra("video", Parcels.wrap(video));
        setResult(resultCode, intent);
      }else {
        setResult(resultCode);
      }

      finishWithAuthResult();
    } else if(resultCode == 1499){
      onForgotPassword();
    } else if(resultCode == 0) {
      finishWithAuthResult();
    }

  }

  @Override
  public void onBackPressed() {
    // Back from the marketing screen goes back to the fork screen instead of leaving; any other
    // back press returns 1499.
    if (isMarketingFragmentShown() && isBackMode()) {
      setCloseNavigation();
      Fragment fragment = createForkFragment();
      getSupportFragmentManager().beginTransaction().replace(ResourceIds.contentFrame, fragment).commit();
    } else {
      setResult(1499);
      super.onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      trackAction("Close");
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Order matters: the video and view model must exist before the initial fragment is chosen,
    // since both the check and the fragment arguments read the video.
    loadVideoFromIntent();
    initViewModel();
    showInitialFragment(savedInstanceState);
    configureAuthUi();
    hideLoadingIndicator();
  }
}
