/*
 * Runs the registration-code flow behind the sign-in screen. A code comes from NBCAuthManager,
 * which then links it with the MVPD code and user details and polls. If that request fails, the
 * code comes from the CloudPathManager auth manager alone. initUI publishes the code with the
 * activation URL, and a countdown of getIdmTimeout seconds restarts the flow when it ends.
 * Outcomes arrive on the otto bus, as AuthStatusEvent for the MVPD side and EventRecord for the
 * NBC side. They decide whether to set result 20 and close the screen through the
 * VodPlayerListener given to setData.
 */
package com.cylara.nbctvapp.ui.regcode.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.mparticle.MParticle;
import com.mparticle.identity.MParticleUser;
import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.base.BaseViewModel;
import com.cylara.logic.model.Video;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.cylara.playback_auth_base.model.RegCodeObject;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.List;

import app.logging.Log2;

import session.SessionEvent;

import melvitec.Action;
import melvitec.DefaultAction;

import app.core.manager.LaunchDarklyManager2;

import com.squareup.otto.Subscribe;

import app.device3.TrialUtils;
import app.device3.AuthSessionUtils;

import app.config5.AuthFlowResolver;

import app.delayed.DelayedAction;
import app.delayed.DelayedActionManager;

import app.vod.player2.VodPlayerListener;

import events.AuthStatusEvent;

import app.event.EventRecord;

import app.analytics.AnalyticsTracker;

import analytics3.AppPrefs;

import app.config2.EnvConfig;

import app.config5.DeviceType;

import listeners.MvpdAuthListener;

import app.core.manager.EventManager;

import auth.AuthSessionCache;

import app.zenralix.util.MvpdNamesKt;

public class RegCodeViewModel extends BaseViewModel {
  /**
   * Keys in DelayedActionManager: one for the code-expiry countdown, one for the delayed success
   * toast.
   */
  private static final String REG_CODE_TIMER_ID = "reg_code_timer";
  private static final String REG_CODE_SUCCESS_TIMER_ID = "reg_code_success_timer";
  private static final String TAG = "RegCodeViewModel";

  private static final String NBC_FIRST = "NBC First";

  /**
   * False while a code is being requested, true once initUI shows one.
   */
  private boolean finishedLoading = false;
  /**
   * Starts true and is cleared by NBC authentication or by the success toast. onDestroy logs the
   * page as abandoned only while it is still true.
   */
  private boolean mvpdAuthAbandoned = true;
  /**
   * Stays true until continueAuthenticationForNBC runs with a ready NBCAuthManager; canExit
   * returns true once it is false.
   */
  private boolean initialLoad = true;

  private String regCode;
  private String registrationUrl;
  private String comingFrom;

  public final ObservableField<String> activationPageText = new ObservableField<>("");
  public final ObservableField<String> headerText = new ObservableField<>("");

  /**
   * Created by the first beginCountdownTimer. finishMVPDLinkSuccess uses it without a null check,
   * so a countdown must have started before an MVPD link succeeds.
   */
  private DelayedActionManager timer;
  private VodPlayerListener regCodeView;
  private Video video;

  /**
   * When set, the deferred task in onDestroy leaves the matching polling running after the screen
   * closes.
   */
  private boolean keepPollingNBC = false;
  private boolean keepPollingMVPD = false;

  private Handler userClosedHandler = new Handler();

  private Action analytics = new DefaultAction();

  public RegCodeViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Requests the MVPD registration code on its own, used when the NBC code could not be acquired.
   */
  private void beginMVPDAuthenticationOnly() {
    Log2.debug(TAG, "[beginMVPDAuthenticationOnly] #mvpd; no args");
    // The code arrives through onClientlessAuthenticationRequested, which shows it and restarts
    // the countdown. onAuthenticated cancels the pending expiry.
    CloudPathManager.getInstance().getAuthManager().authenticate(new MvpdAuthListener("rcvm_begin_auth") {

      @Override
      public void onAuthenticationRequested(List<AuthMVPD> mvpdList) {
        Log2.verbose(TAG, "[beginMVPDAuthenticationOnly] #mvpd; #onAuthenticationRequested; mvpdList: %s", MvpdNamesKt.toMvpdNames(mvpdList));
      }

      @Override
      public void onAuthenticated(AuthMVPD json) {
        Log2.verbose(TAG, "[beginMVPDAuthenticationOnly] #mvpd; #onAuthenticated; mvpd: %s", json);
        if (timer != null) {
          timer.cancel(REG_CODE_TIMER_ID);
        }
      }

      @Override
      public void onClientlessAuthenticationRequested(RegCodeObject regCodeObject) {
        Log2.verbose(TAG, "[beginMVPDAuthenticationOnly] #mvpd; #onClientlessAuthenticationRequested; regCode: %s", regCodeObject);

        initUI(regCodeObject.getCode());
        beginCountdownTimer();
      }
    });
  }

  /**
   * Removes any pending countdown before scheduling a new one. The delay is getIdmTimeout seconds
   * in milliseconds, so 600 gives 600000. On expiry both managers stop polling, and the flow
   * restarts if CloudPathManager reports isReady2. The expired action is then scheduled again.
   */
  private void beginCountdownTimer() {
    stopCountdownTimer();

    if (timer == null) {
      timer = new DelayedActionManager();
    }

    int timeToExpire = EnvConfig.getInstance().getIdmTimeout() * 1000;

    timer.schedule(REG_CODE_TIMER_ID, timeToExpire, new DelayedActionManager.ExpiryListener() {
      @Override
      public void onExpired(DelayedAction action) {
        CloudPathManager.getInstance().getAuthManager().stopPolling();
        NBCAuthManager.getInstance().stopPolling();

        if (CloudPathManager.getInstance().isReady2()) {
          startAuthentication();
        }

        action.schedule();
      }
    });
  }

  /**
   * True once the NBC code flow has begun (initialLoad false), or when either side already reports
   * sign-in.
   */
  private synchronized boolean canExit() {
    return !initialLoad || NBCAuthManager.getInstance().isSignedIn() || CloudPathManager.getInstance().getAuthManager().isAuthenticated();
  }

  /**
   * Finishes through onBackPressed2, which bypasses the activity's onBackPressed, so a result set
   * just before by onEpisodeSelected is kept rather than replaced by 1499.
   */
  private void closeScreen() {
    regCodeView.onBackPressed2();
  }

  /**
   * If NBCAuthManager is not ready, no code is shown and the state is only reported. The MVPD code
   * is passed on only where isFireTv() is false. Where it is true, comingFrom becomes NBC_FIRST,
   * which changes the auth flow sent and makes isComingFromMVPD false. initialLoad is cleared
   * before the request, so canExit is true from here on.
   */
  private void continueAuthenticationForNBC(final RegCodeObject mvpdRegCodeObject) {
    if (NBCAuthManager.getInstance().isReady()) {
      final String authCode;
      if (mvpdRegCodeObject != null && !isFireTv()) {
        authCode = mvpdRegCodeObject.getCode();
      } else {
        authCode = null;
      }

      if (isFireTv()) {
        comingFrom = NBC_FIRST;
      }
      initialLoad = false;

      // On success the code is shown and the countdown restarts. The NBC code is linked with the
      // MVPD code and the user and device details, and polling posts its results to the bus unless
      // the user is already signed in.
      NBCAuthManager.getInstance().acquireRegCode(new NBCAuthManager.RegCodeCallback() {
        @Override
        public void onSuccess(String regCode) {
          initUI(regCode);
          beginCountdownTimer();

          final NBCAuthManager nbcAuthManager = NBCAuthManager.getInstance();

          final MParticleUser mParticleUser = MParticle.getInstance().Identity().getCurrentUser();
          final Video video = getVideo();
          String showTitle = (video == null) ? "" : video.getShowTitleNullSafe();

          String platform;
          // matches is a whole-string regex test, so only a type name of exactly PortalTV is sent
          // as AndroidTV; every other name passes through unchanged.
          if (DeviceType.getInstance().getTypeName().matches("PortalTV")) {
            platform = "AndroidTV";
          } else {
            platform = DeviceType.getInstance().getTypeName();
          }

          String authFlow = AuthFlowResolver.resolveAuthFlow(comingFrom);

          nbcAuthManager.linkRegCode(authCode, regCode, getForgeRockUserId(), getMVPD(),
            EnvConfig.getInstance().getBffAppName(), Long.toString(mParticleUser.getId()), showTitle,
            platform, authFlow);

          if (!nbcAuthManager.isSignedIn()) {
            nbcAuthManager.startPolling(EventManager.getBus()::post);
          }
        }

        @Override
        public void onError(AuthError error) {
          beginMVPDAuthenticationOnly();
        }
      });
    } else {
      Log2.report(new IllegalStateException(String.format("[%s.continueAuthenticationForNBC] nbcAuthManager is Not ready; mvpdRegCodeObject: %s", TAG, mvpdRegCodeObject)));
    }
  }

  /**
   * Does nothing for a null payload. Otherwise it saves the MVPD session, schedules the success
   * toast 1 s later and sets result 20 with the current video. It keeps NBC polling alive past the
   * close if NBC sign-in is still missing, then closes the screen.
   */
  private void finishMVPDLinkSuccess(AuthMVPD mvpdJson) {
    if (mvpdJson == null) {
      return;
    }

    AuthSessionUtils.saveMvpdSession(getApplication(), mvpdJson);

    timer.schedule(REG_CODE_SUCCESS_TIMER_ID, 1000, new DelayedActionManager.ExpiryListener() {
      @Override
      public void onExpired(DelayedAction action) {
        // comingFrom must not be null here. The offset is half the closed drawer width in pixels
        // (160f gives 80), or 0 for videoAuthentication.
        float toastOffset = comingFrom.equals("videoAuthentication") ? 0f : getApplication().getResources().getDimension(R.dimen.navigation_drawer_width_closed);

        regCodeView.onSectionSelected(getApplication().getResources().getString(R.string.sign_in_success_message), (int) (toastOffset / 2));
        mvpdAuthAbandoned = false;
      }
    });

    regCodeView.onEpisodeSelected(20, this.video);

    if (!NBCAuthManager.getInstance().isSignedIn()) {
      keepPollingNBC = true;
    }
    closeScreen();
  }

  private String getForgeRockUserId() {
    final UserInfo userTrialInfo = NBCAuthManager.getInstance().getUserData().getUserTrialInfo();
    // Null when there is no trial info or it has no IdmID.
    return userTrialInfo != null && userTrialInfo.getIdmID() != null ? userTrialInfo.getIdmID() : null;
  }

  /**
   * Checks run in order. Signed in without trial credits wins over any entry point, then nbcFirst
   * or videoAuthentication, then mvpdFirst, else the default. Constant-first equals keeps a null
   * comingFrom on the default.
   */
  private String getHeaderText() {
    Resources resources = getApplication().getResources();

    if (NBCAuthManager.getInstance().isSignedIn() && !TrialUtils.hasTrialCredits()) {
      return resources.getString(R.string.sign_in_header_no_credit);
    }

    if ("nbcFirst".equals(comingFrom) || "videoAuthentication".equals(comingFrom)) {
      return resources.getString(R.string.sign_in_header_nbc_profile);
    }

    if ("mvpdFirst".equals(comingFrom)) {
      return resources.getString(R.string.sign_in_header_mvpd);
    }

    return resources.getString(R.string.sign_in_header);
  }

  /**
   * A fixed value where isFireTv() is true. Otherwise it returns the selected MVPD id only while
   * authenticated, else null.
   */
  private String getMVPD() {
    if (isFireTv()) {
      return "Amazon SSO";
    } else if (CloudPathManager.getInstance().getAuthManager().isAuthenticated() && CloudPathManager.getInstance().getAuthManager().getSelectedMvpd() != null) {
      return CloudPathManager.getInstance().getAuthManager().getSelectedMvpd().getMvpdId();
    }

    return null;
  }

  private Video getVideo() {
    return video;
  }

  /**
   * Runs only when canExit allows it. Publishes the NBC user id to the session cache, session
   * events, CloudPathManager and LaunchDarklyManager2. It keeps MVPD polling alive past the close
   * if MVPD is not yet authenticated.
   */
  private void handleAuthentication() {
    if (!canExit()) {
      return;
    }

    AuthSessionUtils.refreshAnalytics(getApplication());
    NBCAuthManager mgr = NBCAuthManager.getInstance();
    AuthSessionCache.getInstance().setUserId(mgr.getUserId());
    SessionEvent.getInstance(getApplication().getApplicationContext()).setUserId(mgr.getUserId());
    CloudPathManager.getInstance().setMParticleId(mgr.getMParticleUserId());

    if (!CloudPathManager.getInstance().getAuthManager().isAuthenticated()) {
      keepPollingMVPD = true;
    }

    LaunchDarklyManager2.refreshWithAudience(mgr.getUserId());
    mvpdAuthAbandoned = false;

    // While MVPD authentication is running for an mvpdFirst entry, the screen stays open.
    if (isAuthenticationInProgress()) {
      return;
    }

    // && binds tighter than ||. Result 20 without a video is set when (there is no video and the
    // entry is not mvpdFirst) or MVPD is authenticated. Result 20 with the video is set when a
    // video exists, MVPD is not authenticated and NBC is signed in. Otherwise no result is set,
    // yet the screen still closes.
    if (getVideo() == null && !isComingFromMVPD() || CloudPathManager.getInstance().getAuthManager().isAuthenticated()) {
      regCodeView.onEpisodeSelected(20, null);
    } else if (video != null && !CloudPathManager.getInstance().getAuthManager().isAuthenticated() && NBCAuthManager.getInstance().isSignedIn()) {
      regCodeView.onEpisodeSelected(20, video);
    }

    closeScreen();
  }

  private void handleConversion() {
    SharedPreferences prefs = AppPrefs.getPreferences();
    prefs.edit().putBoolean("User Converted", true).apply();

    AnalyticsTracker.logConversion(getApplication(), NBCAuthManager.getInstance().getUserData());
  }

  private void initUI(final String regCode) {
    setIsFinishedLoading(true);
    setRegCode(regCode);
    setRegistrationUrl();
  }

  private boolean isAuthenticationInProgress() {
    if (CloudPathManager.getInstance().getAuthManager().isAuthenticating() && isComingFromMVPD()) {
      return true;
    }

    return false;
  }

  /**
   * Case-insensitive; comingFrom must not be null.
   */
  private boolean isComingFromMVPD() {
    return comingFrom.equalsIgnoreCase("mvpdFirst");
  }

  private boolean isFireTv() {
    return DeviceType.getInstance().isFireTv();
  }

  private void setRegCode(final String regCode) {
    Log2.verbose(TAG, "[setRegCode] #sensitive; regCode: %s", regCode);
    this.regCode = regCode;
    notifyPropertyChanged(248);
  }

  private void setRegistrationUrl() {
    final String url = EnvConfig.getInstance().getActivationUrl();
    this.registrationUrl = url;
    notifyPropertyChanged(249);
  }

  /**
   * The two checks are independent, so either, both or neither side may start.
   */
  private void startAndroidTvAuthentication() {
    final boolean isSignedIn = NBCAuthManager.getInstance().isSignedIn();
    final boolean isAuthenticated = CloudPathManager.getInstance().getAuthManager().isAuthenticated();

    Log2.debug(TAG, "[startAndroidTvAuthentication] isSignedIn: %s, isAuthenticated: %s", isSignedIn, isAuthenticated);
    if (!isSignedIn) {
      // Sign in to NBC first, then start Video Authentication to MVPD
      continueAuthenticationForNBC(null);
    }
    if (!isAuthenticated) {
      CloudPathManager.getInstance().getAuthManager().startAuthentication();
    }
  }

  private void startAuthentication() {
    // Shows loading until initUI receives a new code.
    setIsFinishedLoading(false);

    if (isFireTv()) {
      startFireTvAuthentication();
    } else {
      startAndroidTvAuthentication();
    }
  }

  private void startFireTvAuthentication() {
    continueAuthenticationForNBC(null);
  }

  private void stopCountdownTimer() {
    if (timer != null) {
      timer.remove(REG_CODE_TIMER_ID);
    }
  }

  @Bindable
  public String getRegCode() {
    return this.regCode;
  }

  @Bindable
  public String getRegistrationUrl() {
    return this.registrationUrl;
  }

  /**
   * An event carrying an MVPD code starts the NBC code flow so that both codes are linked. Success
   * finishes the link when canExit allows, and otherwise starts the NBC flow. Failure closes with
   * result 20 and the video only when NBC is neither signed in nor pending.
   */
  @Subscribe
  public void handleAuthenticationStatusMessage(AuthStatusEvent message) {
    if (message.getRegCodeObject() != null) {
      continueAuthenticationForNBC(message.getRegCodeObject());
    } else if (message.isSuccessful()) {
      if (canExit()) {
        finishMVPDLinkSuccess(message.getAuthMvpd());
        regCodeView.setControlsVisible(true);
      } else {
        continueAuthenticationForNBC(null);
      }
    } else {
      boolean isSignedIn = NBCAuthManager.getInstance().isSignedIn();
      boolean isPending = NBCAuthManager.getInstance().isSignInPending();

      if (!isSignedIn && !isPending) {
        regCodeView.onEpisodeSelected(20, this.video);
        closeScreen();
      }
    }
  }

  @Subscribe
  public void handleNBCAuthenticationStatusMessage(EventRecord message) {
    // Null messages and other kinds are ignored.
    if (message != null && message.getKind() == EventRecord.EventKind.CONVERSION) {
      handleConversion();
    } else if (message != null && message.getKind() == EventRecord.EventKind.AUTHENTICATION) {
      handleAuthentication();
    }
  }

  @Bindable
  public boolean isFinishedLoading() {
    return finishedLoading;
  }

  /**
   * Waits getIdmPolling seconds (5 gives 5000 ms). It then stops any polling not flagged to
   * continue and logs abandonment with the video's details, or with nulls when there is no video.
   * The runnable holds the context until then.
   */
  public void onDestroy(final Context context) {
    userClosedHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!keepPollingNBC) {
          NBCAuthManager.getInstance().stopPolling();
        }

        if (!keepPollingMVPD) {
          CloudPathManager.getInstance().getAuthManager().stopPolling();
        }

        if (mvpdAuthAbandoned) {
          if (video == null) {
            AnalyticsTracker.logMvpdPageAbandoned(context, null, null, null, null);
          } else {
            AnalyticsTracker.logMvpdPageAbandoned(context, video.getShowTitle(), video.getSeasonNumber(), video.getAnalyticsGuid(), video.getBrand());
          }
        }
      }
    }, EnvConfig.getInstance().getIdmPolling() * 1000);
  }

  /**
   * NBC polling stops here only when the user is already signed in; otherwise it is left running.
   */
  public void onPause() {
    stopCountdownTimer();

    if (NBCAuthManager.getInstance().isSignedIn()) {
      NBCAuthManager.getInstance().stopPolling();
    }
  }

  public void onRefreshCodeClicked() {
    CloudPathManager.getInstance().getAuthManager().stopPolling();
    startAuthentication();
  }

  /**
   * The header is recomputed on every resume, since sign-in state can change between visits, and
   * the flow restarts each time.
   */
  public void onResume() {
    headerText.set(getHeaderText());
    analytics.perform();
    startAuthentication();
  }

  public void setActivationPageText(String text) {
    this.activationPageText.set(text);
  }

  /**
   * Must be called before any path that uses regCodeView or comingFrom; RegCodeActivity calls it
   * when it first obtains the view model.
   */
  public void setData(VodPlayerListener regCodeView, String comingFrom) {
    this.regCodeView = regCodeView;
    this.comingFrom = comingFrom;
  }

  public void setIsFinishedLoading(boolean finished) {
    this.finishedLoading = finished;
    notifyPropertyChanged(97);
  }

  public void setVideo(Video video) {
    this.video = video;
  }

}
