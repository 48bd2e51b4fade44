/*
 * Runs the live TV screen: a player area (bottomLayout) and a channel guide (infoLayout) inside
 * listLayout, whose layout depends on orientation, authorization state and cast state. Control
 * enters mainly through onResume: the visibility observer calls handleOnResume, which works
 * through an ordered series of early-return checks and ends by observing the view model's live
 * refresh trigger. That trigger leads to playLiveWhenReadyCheck, startPlayLive and playLive, which
 * choose the orientation layout and finally initPlayer. View-model events, guide events and local
 * cast-session broadcasts feed in alongside, and their handlers share the fragment's one-shot
 * flags (outOfNetworkPopupOpened, authzViewOpened, the two location flags, deeplinkBrand). They
 * also read the visibility of infoLayout and bottomLayout as state. Subscriptions go into the
 * inherited disposableRegistry under integer keys, and onPause releases keys 7 and 8.
 */
package com.cylara.commonui.components.ui.player.live.view;

import accessibility.AccessibilityAnnouncer;
import adapters.SectionListAdapterImpl;
import app.analytics.AnalyticsTracker;
import background.IoScheduler;
import app.config2.EnvConfig;
import app.binding5.LivePlayerBinding;
import app.callback3.ConnectionDialog;
import app.callback3.VoidAction;
import disposables.DisposableGroup;
import app.device.ContextExtensionsKt;
import flags.FeatureFlags;
import functions.Callback;
import itemdecor.MarginItemDecoration;
import itemdecor.RecyclerDecorationsKt;
import layout.Dimension;
import app.device2.LocationFlowsKt;
import logging.Log2;
import mainthread.MainScheduler;
import app.notification.NotificationDialogData;
import app.notification.NotificationDialogListener;
import app.resources22.LocationPermissionHelper;
import app.resources3.ColorIds;
import app.resources3.DimenIds;
import app.resources3.DrawableIds;
import resources.LayoutIds;
import resources.ResourceIds;
import app.resources3.StringResources;
import results.ValuePair;
import results.VoidResult;
import app.sections.SectionListAdapter;
import streams.StreamSubscription;
import subjects.EventSubject;
import app.config5.DeviceType;
import app.config5.PerformanceTimer;
import app.config5.ScreenUtils;
import app.device3.WindowUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.PlayerVisibilityObserver;
import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.activity.WebViewActivity;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.components.ui.main.view.MainActivity;
import com.cylara.commonui.components.ui.player.live.helper.ControlsVisibilityHandler;
import com.cylara.commonui.components.ui.player.live.helper.GuideStreamFunctionsKt;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.VideoPlaybackAuthzHelper;
import com.cylara.commonui.components.ui.player.live.viewmodel.LivePlayerViewModel;
import com.cylara.commonui.components.ui.player.live.viewmodel.PlaybackCause;
import com.cylara.commonui.components.ui.settings.SettingsViewModel;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.R;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.GuideStream;
import com.cylara.data.model.api.bff.ItemAnalytics;
import com.cylara.data.model.api.bff.PeacockNotificationData;
import com.cylara.data.model.api.bff.PeacockNotificationDataMappingKt;
import com.cylara.data.model.api.bff.items.LiveId;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.VideoErrorMessage;
import com.cylara.logic.network.NetworkManager;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The binding, viewModel and disposableRegistry used throughout are not declared here, so they
 * come from BaseBindingFragment or one of its ancestors; the layout is live_player_fragment and
 * the view model is LivePlayerViewModel.
 */
public class LivePlayerFragment
        extends BaseBindingFragment<LivePlayerBinding, LivePlayerViewModel> {

    private final static String TAG = "MobLivePlayerFragment";

    /**
     * Nothing in this file adds to this group; it is cleared each time startLivePlaybackWithCause
     * runs and when playLive finds that authorization is needed.
     */
    private final DisposableGroup disposables = new DisposableGroup();
    /**
     * Filled lazily by getFocusableViews from the current binding and emptied in onDestroyView, so
     * a recreated view never hands the view model stale views.
     */
    private final List<View> focusableViews = new ArrayList<>();

    /**
     * Given a supplier rather than an owner, so the view lifecycle owner is looked up when needed;
     * onResume subscribes through it so that handleOnResume runs once the player is visible.
     */
    private final PlayerVisibilityObserver playerVisibilityObserver =
            new PlayerVisibilityObserver(this::getLifecycleOwner);

    /**
     * Every non-null view-model event is republished here by handleViewModelEvent;
     * fadeOutControlsDelayed subscribes with a delay, so each event arriving after a pause in
     * activity drives the controls fade-out.
     */
    private EventSubject<LivePlayerEvent> livePlayerEventSubject = EventSubject.create();
    /**
     * Stays -1 until the first configuration change, so the first change always rebuilds the
     * layout, whichever orientation it reports.
     */
    private int lastOrientation = -1;

    /**
     * Set once the location-services dialog has been shown, so handleOnResume shows it at most
     * once per fragment instance.
     */
    private boolean locationServicesDialogShown = false;
    /**
     * Set right after the permission request, so handleOnResume asks for location permission at
     * most once per fragment instance.
     */
    private boolean locationPermissionsRequested = false;

    /**
     * Assigned only when the cloud path manager is ready at view creation; while it is null,
     * findMediaRouteButton returns null.
     */
    protected ViewGroup mediaRouteContainer;
    private MediaRouteButton mediaRouteButton;

    private NetworkManager networkManager;
    /**
     * Set by showOutOfPackagePopup and consumed (reset to false) by the next handleOnResume, which
     * then runs handleOutOfNetworkPopupClosed instead of the normal resume path.
     */
    private boolean outOfNetworkPopupOpened;
    /**
     * Set by handleVideoAuthz so the authorization screen is opened only once; handleOnResume
     * resets it and takes the post-authorization branch.
     */
    private boolean authzViewOpened;

    /**
     * Captured on FADE_OUT_CONTROLS and restored on FADE_IN_CONTROLS, both only when the view
     * model reports the alternate mode enabled.
     */
    private View savedFocusedView;
    private View savedAccessibilityFocusedView;
    /**
     * A channel id waiting to be applied. handleDeeplinkIfNeeded sets it, and
     * setLastOrDeeplinkChannel applies it and clears it once the user is authenticated. While it
     * is non-null, playLive takes its stricter authorization path.
     */
    private String deeplinkBrand;
    /**
     * Created on first use and never reset to null, so showLocationErrorSnackbar shows the tip at
     * most once per fragment instance, even after the user dismisses it.
     */
    private Snackbar locationSnackbar;

    /**
     * Not assigned in this class; it must be set before onViewCreated calls setupObservers, which
     * reads its key-down events.
     */
    KeyDownPressedEvent keyDownPressedEvent;
    /**
     * Built in onCreateView from the current binding's controls and the shared player data.
     */
    ControlsVisibilityHandler controlsVisibilityHandler;

    /**
     * The callback starts disabled. showSelvaRo and hideSelvaRo enable it only while the guide
     * is open and no authz is pending, so in other states the system back behaviour applies.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            Log2.debug(TAG, "[handleOnBackPressed] no args");
            // In portrait the guide is part of the screen, so back leaves the player.
            if (ScreenUtils.isPortrait()) {
                // Disabling first matters because closePlayer calls activity.onBackPressed, which
                // would dispatch back into this same callback if it were still enabled.
                LivePlayerFragment.this.backPressedCallback.setEnabled(false);
                closePlayer();
                return;
            }

            // In landscape with the guide already hidden, back also leaves; only a visible
            // landscape guide is closed instead of the screen.
            if (ScreenUtils.isLandscape() && isGuideHidden()) {
                LivePlayerFragment.this.backPressedCallback.setEnabled(false);
                closePlayer();
                return;
            }

            // Hides the guide through the view model's guide events rather than directly, so the
            // change follows the same event path as other hide requests.
            viewModel.getGuideEvents().hideGuide();
        }
    };

    /**
     * Kept as a field so onPause can remove the exact instance that observeDataLoaded registered;
     * the loaded value itself is ignored by playLiveOnDataLoaded.
     */
    private final Observer<Boolean> loadedObserver = ready -> playLiveOnDataLoaded(ready);

    /**
     * One-shot listener added by handleLandscape just before initPlayer; on the guide's next
     * layout pass it removes itself and hides the guide, leaving the landscape player
     * unobstructed.
     */
    private final View.OnLayoutChangeListener playerLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(
                View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom
        ) {
            binding.infoLayout.removeOnLayoutChangeListener(this);
            hideSelvaRo();
        }
    };

    /**
     * Added only by handleLandscape when a cast session is playing live, so in that case the
     * landscape screen opens with the guide instead of the local player.
     */
    private final View.OnLayoutChangeListener guideLayoutListener = new View.OnLayoutChangeListener() {
        private void showSelvaRoLater() {
            showSelvaRo();
        }

        @Override
        public void onLayoutChange(
                View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom
        ) {
            // This is also one-shot. The guide is shown on a later message rather than inside the
            // layout pass, because showSelvaRo starts a transition and changes constraints.
            binding.infoLayout.removeOnLayoutChangeListener(this);
            binding.infoLayout.post(this::showSelvaRoLater);
        }
    };

    /**
     * Registered in onResume and unregistered in onPause, so cast-session changes are handled only
     * between those calls; the session state arrives as an extra keyed by the event type's name.
     */
    private BroadcastReceiver chromecastSessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CloudpathShared.CPChromecastSession chromeCastSession =
                    (CloudpathShared.CPChromecastSession) intent.getExtras()
                            .get(CloudpathShared.CPEventType.CPChromecastSession.toString());
            Log2.debug(TAG, "[mChromeCastSession.onReceive] chromeCastSession: %s", chromeCastSession);

            VideoPlayer videoPlayer = getVideoPlayer();
            switch (chromeCastSession) {
                // A new cast session hides the local player, which also asks for the guide, and
                // hands the focusable views to the view model. The bottom margins are added only
                // when there is a current guide program to show.
                case CPChromecastStateSessionStarted:
                    hidePlayer();
                    viewModel.onCastSessionStarted(getFocusableViews());
                    if (viewModel.getCurrentGuideProgram() != null) {
                        addCastItemDecorations();
                    }
                    break;
                // On session end the local player comes back and the cast decorations are removed.
                // The player view is re-attached as the cast sender view only while the fragment
                // is at least RESUMED and attached to an activity.
                case CPChromecastStateSessionEnded:
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        viewModel.updateWatchState();
                        showPlayer();
                        clearCastItemDecorations();
                        if (getActivity() != null) {
                            videoPlayer.setChromecastSenderPlayerView(getActivity(), binding.playerView);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initNetworkManager(Activity activity) {
        // A null activity leaves the manager unset. closePlayer checks for it before
        // unregistering.
        if (activity == null) return;
        // The manager is created for each view and released in onDestroyView, so its callback
        // keeps the activity of the current view.
        if (networkManager == null) {
            // The callback captures this activity, so the no-network dialog is shown on the
            // activity that created the manager.
            networkManager = new NetworkManager(activity, () ->
                    showNoNetworkDialog(activity));
        }
        networkManager.register();
    }

    /**
     * Sets D-pad focus order around the cast button: down goes to the play toggle, left to the
     * close button, and right and forward both go to the provider logo.
     */
    private void setupMediaRouteButton() {
        mediaRouteButton.setBackgroundResource(DrawableIds.selectable_item_background_light);
        mediaRouteButton.setNextFocusDownId(ResourceIds.togglePlay);
        mediaRouteButton.setNextFocusLeftId(ResourceIds.close_button_container);
        mediaRouteButton.setNextFocusRightId(ResourceIds.provider_logo);
        mediaRouteButton.setNextFocusForwardId(ResourceIds.provider_logo);
    }

    /**
     * Does nothing until the cloud path manager reports ready; playLiveWhenReadyCheck is the path
     * that waits for readiness and comes back here through playLive.
     */
    private void initPlayer() {
        boolean isCloudPathReady = getCloudPathManager().isReady();

        Log2.debug(TAG, "[initPlayer] isCloudPathReady: %s", isCloudPathReady);

        if (!isCloudPathReady) return;

        Log2.verbose(TAG, "[initPlayer] videoPlayer: %s", getVideoPlayer());
        // The view model's player is initialised before startLivePlayback attaches the player view
        // and starts playback, and the analytic channel is updated last, after playback has been
        // requested.
        viewModel.initPlayer();
        startLivePlayback();
        viewModel.updateAnalyticChannel();
    }

    /**
     * Stored on the shared Video object, where isAuthKillEnabled and therefore isAuthzNeeded read
     * it, so this must run before any authorization check that should see the new value.
     */
    private void setAuthKillSwitch(boolean isAuthKillEnabled) {
        Log2.debug(TAG, "[setCurrentAuthKillSwitch] isAuthKillEnabled: %s", isAuthKillEnabled);
        viewModel.getPlayerData().getVideo().setAuthKillEnabled(isAuthKillEnabled);
    }

    /**
     * Only ORIENTATION_LANDSCAPE selects the landscape layout; portrait, undefined or any other
     * value goes to handlePortrait.
     */
    private void initPlayerUiBasedOnOrientation(
            boolean shouldInitPlayer,
            int orientation,
            boolean isAuthzNeeded
    ) {
        Log2.debug(
                TAG,
                "[initPlayerUiBasedOnOrientation] shouldInitPlayer: %s, orientation: %s, isAuthzNeeded: %s",
                shouldInitPlayer, orientation, isAuthzNeeded
        );

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handleLandscape(shouldInitPlayer, isAuthzNeeded);
        } else {
            handlePortrait(shouldInitPlayer, isAuthzNeeded);
        }
    }

    private void setLastOrDeeplinkChannel() {
        Log2.verbose(TAG, "[setLastOrDeeplinkChannel] #channel; deeplinkBrand: %s", deeplinkBrand);

        // Without a pending deeplink the toolbar title is shown and the current channel is kept.
        if (deeplinkBrand == null) {
            viewModel.showToolbarTitle();
            return;
        }

        // When not authenticated, deeplinkBrand is left in place so a later call, after sign-in,
        // can still apply it.
        if (getCloudPathManager().getAuthManager().isAuthenticated()) {
            viewModel.setLiveChannelId(deeplinkBrand);
            deeplinkBrand = null;
        }
    }


    private boolean isAuthKillEnabled() {
        return viewModel.getPlayerData().getVideo().isAuthKillEnabled();
    }

    /**
     * Requires the host activity to be a MainActivity; a null activity skips the setup.
     */
    private void configureMainActivityForPlayer() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setNavigationVisible(true);
            ((MainActivity) getActivity()).setStatusBarColor(ContextCompat.getColor(getActivity(), ColorIds.bonanza_dark_gray_background));
        }
    }

    /**
     * The kill switch overrides everything: when enabled, no authorization is needed.
     */
    private boolean isAuthzNeeded() {
        boolean isAuthKillEnabled = isAuthKillEnabled();
        if (isAuthKillEnabled) return false;

        // With the kill switch off and no context, authorization is treated as needed; otherwise
        // VideoPlaybackAuthzHelper decides from the current Video.
        return getContext() == null || VideoPlaybackAuthzHelper.isAuthzNeeded(viewModel.getPlayerData().getVideo());
    }

    /**
     * The cast button is set up only on devices that DeviceType reports as the Android type.
     */
    private void initChromecastIfReady() {
        if (DeviceType.getInstance().isAndroidType()) {
            initMediaRouteButton();
        }
    }

    private boolean isChromecastConnected() {
        boolean result = ChromecastData.getInstance().isChromecastConnected();
        Log2.verbose(TAG, "[isChromeCastConnected] result: %s", result);
        return result;
    }

    private void setupHelpClickListener() {
        getBinding().tabsBinding.helpButton.setOnClickListener(this::openHelpWebView);
    }

    private boolean isChromecastPlaying() {
        boolean result = ChromecastData.getInstance().isPlaying(getContext());
        Log2.verbose(TAG, "[isChromecastPlaying] result: %s", result);
        return result;
    }

    /**
     * With authorization pending, the window is laid out fullscreen and the activity background
     * made transparent; otherwise the background is black.
     */
    private void updateActivityBackground(boolean isAuthzNeeded) {
        if (getActivity() == null) return;

        if (isAuthzNeeded) {
            WindowUtils.setLayoutFullscreen(getActivity());
            ((MainActivity) getActivity()).setBackgroundColorRes(ColorIds.transparent);
        } else {
            ((MainActivity) getActivity()).setBackgroundColorRes(ColorIds.black);
        }
    }

    private boolean isGuideHidden() {
        return !isGuideVisible();
    }

    /**
     * Each error shown through this path is also reported as a LiveStreamFailedException carrying
     * the error type, then displayed without custom text.
     */
    private void showErrorMessageWithError(VideoErrorMessage.ErrorType errorType) {
        Log2.info(TAG, "[showErrorMessageWithError] #xy; errorType: %s", errorType);

        Log2.report(new LiveStreamFailedException(errorType));

        showErrorMessage(errorType, null, null);
    }

    private boolean isGuideVisible() {
        return binding.infoLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Picks title, subtitle and button visibility from the error type, starting from title shown,
     * close hidden and retry hidden. Non-empty error and description texts in the player data then
     * replace the chosen strings; changeChannel sets those from the program analytics. Types
     * without a case keep empty strings unless the player data supplies text.
     */
    private void showErrorMessage(VideoErrorMessage.ErrorType errorType, String titleText, String subtitleText) {
        String errorMessageTitle = "";
        String errorMessageSubtitle = "";
        boolean showPrimaryButton = false;
        boolean showTitle = true;
        boolean showCloseButton = false;

        switch (errorType) {
            case ConnectionFailed:
                errorMessageTitle = getResources().getString(StringResources.video_error_title_connection_failed);
                errorMessageSubtitle = getResources().getString(StringResources.video_error_subtitle_connection_failed);

                String currentChannel = viewModel.getCurrentChannelId();
                boolean isAlternateStreamExists = viewModel.isAlternateStreamExists();
                boolean isFailOverStreamEnabled = FeatureFlags.isFailoverStreamEnabled(currentChannel);

                Log2.verbose(
                        TAG,
                        "[showErrorMessageWithError] #xy; errorType: ConnectionFailed, isAlternateStreamExists: %s, isFailOverStreamEnabled: %s",
                        isAlternateStreamExists, isFailOverStreamEnabled
                );

                // Retry appears when the view model has an alternate stream or the failover flag
                // is on for the current channel; for example, with no alternate and the flag off,
                // only the close button is offered.
                showPrimaryButton = isAlternateStreamExists || isFailOverStreamEnabled;
                showTitle = false;
                showCloseButton = true;
                break;
            // The subtitle is formatted with the current brand title, falling back to the labeling
            // brand name from EnvConfig when the view model has none.
            case NotAvailable:
                String brandTitle = viewModel.getCurrentBrandTitle();
                if (brandTitle == null) {
                    brandTitle = EnvConfig.getInstance().getLabelingBrandName();
                }
                errorMessageTitle = getResources().getString(StringResources.video_error_title_not_available);
                errorMessageSubtitle = String.format(getResources().getString(StringResources.video_error_subtitle_not_available), brandTitle);
                //add location tip
                showLocationErrorSnackbar();
                break;
            case ContentLoadFailed:
                errorMessageTitle = getResources().getString(StringResources.video_error_title_content_load_failed);
                errorMessageSubtitle = getResources().getString(StringResources.video_error_subtitle_content_load_failed);
                showTitle = true;
                break;
            case NotAuthorized:
                errorMessageTitle = getResources().getString(StringResources.video_error_title_not_authorized);
                errorMessageSubtitle = getResources().getString(StringResources.video_error_subtitle_not_authorized_live);
                showTitle = true;
                break;
            case InvalidToken:
                errorMessageTitle = getResources().getString(StringResources.video_error_authz_invalid_token_title);
                errorMessageSubtitle = getResources().getString(StringResources.video_error_authz_invalid_token_message);
                showTitle = true;
                break;
            case NotEntitled:
                errorMessageTitle = getResources().getString(StringResources.video_error_title_not_entitled);
                errorMessageSubtitle = getResources().getString(StringResources.video_error_subtitle_not_entitled);
                showTitle = true;
                break;
            case MetaDataNotAvailable:
                errorMessageTitle = getResources().getString(StringResources.video_error_title_not_available);
                errorMessageSubtitle = getResources().getString(StringResources.video_error_metadata_not_available);
                break;

            // Like NotAvailable, this case also shows the location tip snackbar.
            case RetransChannelRights:
                errorMessageTitle = getResources().getString(StringResources.video_error_title_not_available);
                errorMessageSubtitle = String.format(getResources().getString(StringResources.video_error_retrans_channel_rights),
                        EnvConfig.getInstance().getLabelingBrandName());
                showLocationErrorSnackbar();
                break;
        }

        // Player-data texts win over the resource strings whenever they are non-empty, for every
        // error type.
        if (!TextUtils.isEmpty(viewModel.getPlayerData().getErrorText())) {
            errorMessageTitle = viewModel.getPlayerData().getErrorText();
        }
        if (!TextUtils.isEmpty(viewModel.getPlayerData().getDescriptionText())) {
            errorMessageSubtitle = viewModel.getPlayerData().getDescriptionText();
        }
        Log2.info(TAG, "[showErrorMessageWithError] errorType: %s, title: '%s', subtitle: '%s'", errorType, errorMessageTitle, errorMessageSubtitle);

        // While casting, the player area is made visible again so the error view inside it can be
        // seen.
        if (isChromecastConnected()) {
            showPlayer();
        }

        // A zero-height player area means it has not been laid out, so the orientation layout is
        // built first, with playback not started.
        if (binding.bottomLayout.getHeight() == 0) {
            initPlayerUiBasedOnOrientation(false, ScreenUtils.getOrientation(), isAuthzNeeded());
        }

        // The error view state lives in the view model; this fragment only sets message,
        // visibility and buttons and then notifies onErrorShown.
        viewModel.getErrorView().setMessage(errorMessageTitle, errorMessageSubtitle);
        viewModel.getErrorView().setVisible(true);
        viewModel.getErrorView().setTitleVisible(showTitle);
        viewModel.getErrorView().setCloseVisible(showCloseButton);
        viewModel.getErrorView().setRetryVisible(showPrimaryButton);
        viewModel.onErrorShown();
    }

    private boolean hasLocationPermissions() {
        return VideoPlaybackAuthzHelper.hasLocationPermissions(getActivity());
    }

    /**
     * Brings in the guide: makes infoLayout visible and applies the LANDSCAPE_SHOW_GUIDE
     * constraints with a 300 ms accelerate-decelerate transition over listLayout, then records
     * analytics and asks for failover.
     */
    private void showSelvaRo() {
        // Updated before the early return below, so the back callback state follows the
        // authorization state even when the guide is already showing.
        backPressedCallback.setEnabled(!isAuthzNeeded());

        // In portrait a visible guide needs no change; in landscape the constraints and transition
        // are applied again even if it is visible.
        if (isGuideVisible() && !ScreenUtils.isLandscape()) return;

        binding.infoLayout.setVisibility(View.VISIBLE);
        // This mode attaches the guide's top to the player's top, so the guide covers the player
        // area instead of sitting below it.
        ConstraintSet constraintSet = createConstraintSet(LiveViewMode.LANDSCAPE_SHOW_GUIDE);
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(300);
        autoTransition.setInterpolator(new AccelerateDecelerateInterpolator());
        TransitionManager.beginDelayedTransition(binding.listLayout, autoTransition);
        constraintSet.applyTo(binding.listLayout);
        viewModel.getLiveAnalytics().trackSelvaRo(viewModel.getCurrentChannelId());
        viewModel.requestFailover();
    }

    private boolean isPlayerVisible() {
        return binding.bottomLayout.getVisibility() == View.VISIBLE;
    }

    private void addGuideLayoutChangeListener() {
        binding.infoLayout.addOnLayoutChangeListener(guideLayoutListener);
    }

    /**
     * Uses the player data's first-play flag; handleOnResume skips its cast-playing branch when
     * this is true.
     */
    private boolean isResumeFromShelfClick() {
        boolean result = viewModel.getPlayerData().isFirstPlay();
        Log2.verbose(TAG, "[isResumeFromShelfClick] result: %s", result);
        return result;
    }

    private void showLocationServicesDisabledDialog() {
        Log2.warn(TAG, "[showLocationServicesDisabledDialog] #location; no args");

        LocationPermissionHelper.showLocationServicesDialog(
                requireActivity(),
                this::onLocationDialogNegative
        );
    }

    /**
     * Both conditions must hold: access is not allowed for the entity and the not-in-package
     * messaging flag is on. With the flag off this is false for every entity.
     */
    private boolean isOutOfPackage(String entityId) {
        return !OutOfPackageUtils.isAccessAllowed(entityId) &&
                FeatureFlags.isNotInPackageMessagingEnabled();
    }

    private void showToolbarWithoutTitle() {
        binding.headerLayout.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            ((ToolbarBindingActivity) getActivity()).setToolbarState(false, null);
        }
    }

    private void changeChannelFromGuide(GuideProgramItem guideProgram, Boolean isAuthKillEnabled) {
        changeChannel(guideProgram, isAuthKillEnabled);
    }

    /**
     * Uses the pending deeplink channel if there is one, otherwise the player data's channel. It
     * only decides whether to show the out-of-package popup and does not start playback itself.
     */
    private void checkOutOfPackageAndPlay() {
        String channelId = deeplinkBrand;

        if (channelId == null) {
            channelId = viewModel.getPlayerData().getChannelId();
        }

        if (channelId != null) {
            String currentProgramTitle = viewModel.getPlayerData().getCurrentProgramTitle();

            // The popup is skipped when the channel id equals the current program title, compared
            // without case.
            if (isOutOfPackage(channelId) && !channelId.equalsIgnoreCase(currentProgramTitle)) {
                showOutOfPackagePopup(viewModel.getPlayerData().getVideo(), viewModel.getContentIdForChannel(channelId));
            }
        }
    }

    private void dismissLocationSnackbar(View view) {
        locationSnackbar.dismiss();
    }

    /**
     * Records the authorization tracking, marks the popup as open for the next handleOnResume and
     * pauses playback.
     */
    private void showOutOfPackagePopup(Video video, String analyticAssetId) {
        viewModel.getPlaybackTracker().trackAuthorization(video, analyticAssetId);
        outOfNetworkPopupOpened = true;
        viewModel.pausePlayback();
    }

    /**
     * Receives every view-model event after the retry delay. Any event other than
     * FADE_OUT_CONTROLS emits a fade-out; that fade-out flows back through handleViewModelEvent
     * into the subject and, when it arrives here, is ignored, so the loop stops after one round.
     */
    private void onFadeOutEvent(LivePlayerEvent event) {
        Log2.verbose(TAG, "[fadeOutControlsDelayed] received: %s", event);

        if (event != LivePlayerEvent.FADE_OUT_CONTROLS)
            viewModel.getPlayerEvents().emit(LivePlayerEvent.FADE_OUT_CONTROLS);
    }

    private void showPlayer() {
        Log2.debug(TAG, "[showPlayer] no args");

        binding.bottomLayout.setVisibility(View.VISIBLE);
        showToolbarWithoutTitle();
        viewModel.onPlayerShown();
    }

    /**
     * Binds all guide, error-view, refresh and channel-list observers to the view lifecycle owner,
     * so they are dropped with the view and added again for the next one.
     */
    private void onViewModelReady() {
        viewModel.getGuideEvents().getSelvaRoEvents()
                .observe(getViewLifecycleOwner(), this::handleSelvaRoEvent);

        viewModel.getGuideEvents().getLiveStreamEvents()
                .observe(getViewLifecycleOwner(), this::onLiveStreamLoaded);

        viewModel.getGuideData()
                .observe(getViewLifecycleOwner(), this::onGuideDataLoaded);

        // The retry handler is wrapped as a Callback so invokeRetry can call it while ignoring the
        // Void click value.
        Callback retryAction = this::onRetryClick;
        viewModel.getErrorView().getOnRetryClickLiveData()
                .observe(getViewLifecycleOwner(), v -> invokeRetry(retryAction, v));

        viewModel.getErrorView().getOnCloseClickLiveData()
                .observe(getViewLifecycleOwner(), this::onCloseClick);

        viewModel.getRefreshTrigger()
                .observe(getViewLifecycleOwner(), this::onPlayerEventsChanged);

        viewModel.getChannelItems()
                .observe(getViewLifecycleOwner(), this::setRowsAdapter);
    }

    private void clearAuthz() {
        viewModel.getPlaybackTracker().stopTracking();
    }

    /**
     * With location permission, the playback authorization request runs on the IO scheduler and
     * its kill-switch result is handled on the main thread. Without permission, permissions are
     * requested and the callback stops authorization tracking.
     */
    private void startAuthorizedPlaybackWithLocation() {
        boolean isLocationPermissionsGranted = VideoPlaybackAuthzHelper.hasLocationPermissions(getContext());
        Log2.debug(TAG, "[startAuthorizedLivePlaybackWithLocation] #authKill; isLocationPermissionsGranted: %s", isLocationPermissionsGranted);
        if (isLocationPermissionsGranted) {
            disposableRegistry.add(5, viewModel.requestPlaybackAuthForCurrent()
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(this::startAuthorizedPlaybackWithLocationResult));
        } else {
            VideoPlaybackAuthzHelper.requestLocationPermissions(getActivity(), createLocationPermissionCallback());
        }
    }

    /**
     * While casting, both guide recycler views get a MarginItemDecoration sized from the cast
     * mini-controller icon height. One decoration instance is shared by both lists.
     */
    private void addCastItemDecorations() {
        if (binding == null || binding.guideTableView == null) return;

        int spanHeight = binding.guideTableView.getResources()
                .getDimensionPixelSize(DimenIds.cast_mini_controller_icon_height);
        RecyclerView recyclerView = binding.guideTableView.getCellRecyclerView();
        RecyclerView rowHeaderRecyclerView = binding.guideTableView.getRowHeaderRecyclerView();
        MarginItemDecoration guideRowHeaderItemDecoration = new MarginItemDecoration(Dimension.Wrap.INSTANCE, 0, 0, 0, spanHeight);

        // A list that already has any MarginItemDecoration is left alone, so repeated cast-start
        // events do not stack margins.
        if (!RecyclerDecorationsKt.hasItemDecoration(recyclerView, MarginItemDecoration.class)) {
            recyclerView.addItemDecoration(guideRowHeaderItemDecoration);
        }

        if (!RecyclerDecorationsKt.hasItemDecoration(rowHeaderRecyclerView, MarginItemDecoration.class)) {
            rowHeaderRecyclerView.addItemDecoration(guideRowHeaderItemDecoration);
        }
    }

    private void closePlayerOnNoNetwork() {
        closePlayer();
    }

    private void startLivePlayback() {
        Log2.debug(TAG, "[startLivePlayback] #authKill; no args");
        startLivePlaybackWithCause(PlaybackCause.DEFAULT);
    }

    private void addFlagKeepScreenOn() {
        Activity activity = getActivity();
        if (activity == null) {
            Log2.trace(TAG, "[addFlagKeepScreenOn] rejected (activity is null)");
            return;
        }
        Log2.debug(TAG, "[addFlagKeepScreenOn] no args");
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Acts only when video playback is enabled in settings and Wi-Fi is not connected: playback is
     * paused and the connection dialog's action closes the player.
     */
    private void showNoNetworkDialog(Activity activity) {
        if (SettingsViewModel.isVideoPlaybackEnabled() && !NetworkManager.isWifiConnected(activity)) {
            viewModel.pausePlayback();
            ConnectionDialog.show(activity, this::closePlayerOnNoNetwork);
        }
    }

    /**
     * When the player area is hidden, the layout for the current orientation is built first.
     * Landscape builds an immersive fullscreen player with the guide gone and initialises the view
     * model's player. Portrait goes through handlePortrait with playback init on and authorization
     * off.
     */
    private void startLivePlaybackWithCause(PlaybackCause playbackCause) {
        Log2.debug(TAG, "[startLivePlayback] #xy; #authKill; playbackCause: %s", playbackCause);
        if (!isPlayerVisible()) {
            if (ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                ScreenUtils.hideSystemUiImmersive(getActivity());
                if (!DeviceType.getInstance().isTabletType()) {
                    setToolbarVisibility(getActivity(), false);
                }
                viewModel.setLoadingState(true);
                resetLayoutParams();
                setLandscapeLayout();
                binding.infoLayout.setVisibility(View.GONE);
                showPlayer();
                viewModel.initPlayer();
            } else {
                handlePortrait(true, false);
            }
        }
        // The player view is attached and playback started with the given cause whether or not the
        // layout was rebuilt above.
        getVideoPlayer().setPlayerView(binding.playerView, requireContext());
        viewModel.playCause(playbackCause, getFocusableViews());
        disposables.clear();
        // With a cast session connected, the local player is hidden again, which also asks for the
        // guide, and the guide lists get the cast bottom margins.
        if (isChromecastConnected()) {
            hidePlayer();
            addCastItemDecorations();
        }
    }

    /**
     * Black background, with bold white action text and both texts at 13, which
     * TextView.setTextSize treats as sp.
     */
    private void styleSnackbar(Snackbar snackbar) {
        snackbar.getView().setBackgroundColor(getResources().getColor(ColorIds.black));
        TextView textView = (TextView) snackbar.getView().findViewById(ResourceIds.snackbar_action);
        textView.setTextColor(getResources().getColor(ColorIds.white));
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextSize(13);
        TextView textView2 = snackbar.getView().findViewById(ResourceIds.snackbar_text);
        textView2.setTextSize(13);
    }

    private static void logLocationError(Throwable e) {
        Log2.info(TAG, "[listenLocation] #location; failed: %s", e);
    }

    /**
     * With the kill switch on, playback starts without authorization: a hidden player is first
     * laid out for the orientation and shown, then initPlayer runs; a visible player just restarts
     * playback. With it off, the authorization check decides between the authorization screen and
     * playback.
     */
    private void startPlaybackOrShowVideoAuth() {
        boolean isAuthKillSwitchOn = isAuthKillEnabled();
        boolean isPlayerVisible = isPlayerVisible();
        Log2.debug(TAG, "[startPlaybackOrShowVideoAuth] #authKill; isAuthKillSwitchOn: %s, isPlayerVisible: %s", isAuthKillSwitchOn, isPlayerVisible);
        if (isAuthKillSwitchOn) {
            if (!isPlayerVisible) {
                updateToolbarForAuthz(false);

                boolean isLandscape = ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
                // The loading state is turned on only for landscape; portrait sets it to false.
                viewModel.setLoadingState(isLandscape);

                if (isLandscape) {
                    ScreenUtils.hideSystemUiImmersive(getActivity());
                    resetLayoutParams();
                } else {
                    setPortraitLayout();
                    setPortraitLayoutParams();
                }

                showPlayer();

                initPlayer();
            } else {
                startLivePlayback();
            }
        } else {
            boolean isAuthzNeeded = isAuthzNeeded();
            Log2.verbose(TAG, "[startPlaybackOrShowVideoAuth] #authKill; isAuthzNeeded: %s", isAuthzNeeded);
            if (isAuthzNeeded) {
                handleVideoAuthz();
            } else {
                startLivePlayback();
            }
        }
    }

    private void hideGuideWithTransition() {
        // On API 24 and below the guide is hidden at once without animation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            binding.infoLayout.setVisibility(View.GONE);
        } else {
            AutoTransition autoTransition = new AutoTransition();
            autoTransition.setDuration(300);
            autoTransition.setInterpolator(new AccelerateDecelerateInterpolator());
            autoTransition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(@NonNull Transition transition) {
                    binding.infoLayout.setVisibility(View.GONE);
                }
            });
            // Only the delayed transition is started here; hideSelvaRo applies the constraint
            // change right after, and that change is what gets animated, with the guide set GONE
            // when the transition ends.
            TransitionManager.beginDelayedTransition(binding.listLayout, autoTransition);
        }
    }

    private static void logLocationListenStart(StreamSubscription subscription) {
        Log2.debug(TAG, "[listenLocation] #location; no args");
    }

    /**
     * Key presses and touches on the fragment's root view both reset the fade-out timer, so
     * controls stay visible while the user interacts.
     */
    private void setupObservers() {
        keyDownPressedEvent.getKeyDownEvents().observe(getViewLifecycleOwner(), this::onKeyDownPressed);

        if (getView() != null) {
            getView().setOnTouchListener(this::onViewTouch);
        }
    }

    private void askForLocationPermissions() {
        Log2.debug(TAG, "[askForLocationPermissions] no args");
        VideoPlaybackAuthzHelper.requestLocationPermissions(getActivity(), createLocationPermissionCallback());
    }

    private void sendLocationToViewModel(Location location) {
        viewModel.onLocationReceived(location);
    }

    private void unregisterChromecastReceiver() {
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(chromecastSessionReceiver);
    }

    /**
     * Switches to the channel on the guide row of the given program. The stream is looked up by
     * row position in the current guide data, and metadata, analytics and player texts are
     * rewritten before playback or authorization starts. An out-of-package channel with the kill
     * switch off stops after the popup, changing nothing but the cleared notification.
     */
    private void changeChannel(GuideProgramItem guideProgram, boolean isAuthKillSwitchOn) {
        LivePlayerData playerData = viewModel.getPlayerData();
        playerData.setPeacockNotification(null);

        // The program's row position indexes the guide's stream list, so the guide data must be
        // loaded and the row in range.
        int rowPosition = guideProgram.getData().getRowPosition();
        GuideStream stream = (GuideStream) viewModel.getGuideData().getValue().getGuideData().getStreams().get(rowPosition);
        String channel = stream.getData().getChannelId();
        Log2.debug(TAG, "[changeChannel] #channel; #authKill; isAuthKillEnabled: %s, channel: %s", isAuthKillSwitchOn, channel);

        String channelGroupName = stream.getItemAnalytics().getBrand().getTitle();
        boolean outOfPackage = isOutOfPackage(stream.getData().getResourceId());

        if (!isAuthKillSwitchOn && outOfPackage) {
            showOutOfPackagePopup(viewModel.getPlayerData().getVideo(), viewModel.getContentIdForChannel(channel));
            return;
        }

        // Read before the brand is overwritten below, so the channel-change analytics receives the
        // previous brand.
        String previousChannelGroupName = viewModel.getPlayerData().getVideo().getAnalyticBrand();

        // While cast is playing, local playback and controls are left alone, since the local
        // player is not what is showing.
        if (!isChromecastPlaying()) {
            viewModel.stopPlayback();
            controlsVisibilityHandler.hideControls();
        }

        // The seeking flag is set and any error view hidden before the new stream starts.
        viewModel.getPlayerData().setIsSeeking(true);
        viewModel.getErrorView().setVisible(false);

        GuideProgramVideoAnalytics currentVideoAnalytics = getCurrentVideoAnalytics(guideProgram);
        String analyticBrand = currentVideoAnalytics != null && currentVideoAnalytics.getBrand() != null ? currentVideoAnalytics.getBrand().getTitle() : null;
        String callSign = currentVideoAnalytics != null ? currentVideoAnalytics.getCallSign() : null;
        String tmsId = currentVideoAnalytics != null ? currentVideoAnalytics.getTmsId() : null;

        // Captured before setLiveChannelId so the analytics call reports the authorization state
        // held before the switch.
        Boolean isAuthorized = viewModel.isAuthorized();
        viewModel.setLiveChannelId(channel);
        viewModel.setStreamAccessName(guideProgram.getData().getStreamAccessName());
        viewModel.setAnalyticBrand(channelGroupName);
        viewModel.updateAnalyticChannel();
        viewModel.updateAnalyticBrand();
        viewModel.getPlayerData().getVideo().setAnalyticBrand(analyticBrand);
        viewModel.getPlayerData().getVideo().setCallSign(callSign);
        viewModel.getPlayerData().getVideo().setBrand(stream.getData().getBrandDisplayTitle());
        viewModel.getPlayerData().getVideo().setTmsId(tmsId);
        viewModel.getPlayerData().getVideo().setLocked(outOfPackage);

        // The program info is reset to an id-only live id for the new channel.
        viewModel.getPlayerData().setProgramInfo(new LiveId.IdOnlyLiveId(channel));

        // These texts are what showErrorMessage later shows instead of its resource strings: the
        // error title becomes the video's title with season text and the description becomes the
        // program title.
        if (currentVideoAnalytics != null) {
            viewModel.getPlayerData().setDescriptionText(currentVideoAnalytics.getProgramTitle());
            viewModel.getPlayerData().setErrorText(viewModel.getPlayerData().getVideo().getTitleWithSeasonText());
            viewModel.getPlayerData().getVideo().setSeasonNumber(currentVideoAnalytics.getSeasonNumber());
            if (currentVideoAnalytics.getDurationInMilliseconds() != null) {
                viewModel.getPlayerData().getVideo().setDurationInMilliseconds(currentVideoAnalytics.getDurationInMilliseconds().intValue());
            }
            viewModel.getPlayerData().getVideo().setAnalyticShowTitle(currentVideoAnalytics.getProgramTitle());
            viewModel.getPlayerData().getVideo().setAnalyticEpisodeTitle(currentVideoAnalytics.getVideoTitle());
            viewModel.getPlayerData().getVideo().setEpisodeNumber(currentVideoAnalytics.getEpisodeNumber());

            // The guid is set to the literal "Live", while the analytics guid comes from the
            // program's analytics.
            viewModel.getPlayerData().getVideo().setGuid("Live");
            viewModel.getPlayerData().getVideo().setAnalyticsGuid(currentVideoAnalytics.getMpxGuid());
        }

        // The title text holds the white brand logo's image URL, or null when the stream has no
        // such logo.
        viewModel.getPlayerData().setTitleText(stream.getData().getWhiteBrandLogo() != null ? stream.getData().getWhiteBrandLogo().getImageUrl() : null);
        viewModel.getPlayerData().setSubtitleText(stream.getData().getBrandDisplayTitle());
        viewModel.getPlayerData().getVideo().setMachineName(guideProgram.getData().getMachineName());
        viewModel.getPlayerData().getVideo().setBrandV4ID(guideProgram.getData().getBrandV4ID());

        // The kill switch is stored before startPlaybackOrShowVideoAuth so its authorization check
        // sees the value for the new channel.
        setAuthKillSwitch(isAuthKillSwitchOn);
        viewModel.getLiveAnalytics().trackChannelChange(previousChannelGroupName, isAuthorized, channelGroupName, guideProgram, viewModel.getPlayerData().isSubtitleOn());

        startPlaybackOrShowVideoAuth();
        // In landscape, once playback can go ahead without authorization and without casting, the
        // guide is hidden to show the player.
        if (ScreenUtils.isLandscape() && !isAuthzNeeded() && !isChromecastConnected()) {
            hideSelvaRo();
        }
    }

    private static void logLocationReceived(Location location) {
        Log2.warn(TAG, "[listenLocation] #location; received: %s", location);
    }

    /**
     * Uses the same guide-below-player constraints as portrait.
     */
    private void setLandscapeLayout() {
        ConstraintSet constraintSet = createConstraintSet(LiveViewMode.LANDSCAPE);
        constraintSet.applyTo(binding.listLayout);
    }

    /**
     * Finds the first program for the "nbcnews" channel in the current guide data and switches to
     * it, only in portrait. It passes the kill switch as true, so changeChannel skips the
     * out-of-package check and isAuthzNeeded then returns false.
     */
    private void changeToNewsNow() {
        Log2.debug(TAG, "[changetoNewsNow] #no args");
        GuideProgramItem g = GuideStreamFunctionsKt.getFirstProgramForChannel(
                viewModel.getGuideData().getValue(),
                "nbcnews",
                "nbcnews"
        );
        if (g != null && ScreenUtils.isPortrait()) {
            changeChannel(g, true);
        }
    }

    /**
     * Supplies the view lifecycle owner to the visibility observer at the time it asks, rather
     * than at field initialisation.
     */
    private LifecycleOwner getLifecycleOwner() {
        return getViewLifecycleOwner();
    }

    private void setPortraitLayout() {
        ConstraintSet constraintSet = createConstraintSet(LiveViewMode.PORTRAIT);
        constraintSet.applyTo(binding.listLayout);
    }

    /**
     * Only a program that is on now, with guide data loaded, causes a switch. The playback
     * authorization request for that row's channel and stream access name returns the kill-switch
     * value passed on to changeChannel.
     */
    private void checkAuthKillSwitchOnChannelChanged(GuideProgramItem guideProgram) {
        if (guideProgram != null &&
                guideProgram.getData() != null &&
                viewModel.getGuideData().getValue() != null &&
                guideProgram.getData().isOnNow()) {

            int rowPosition = guideProgram.getData().getRowPosition();
            GuideStream stream = (GuideStream) viewModel.getGuideData().getValue().getGuideData().getStreams().get(rowPosition);
            String channel = stream.getData().getChannelId();
            String streamAccessName = stream.getData().getStreamAccessName();
            Log2.debug(TAG, "[checkAuthKillSwitchOnChannelChanged] rowPosition: %s, channel: %s", rowPosition, channel);
            disposableRegistry.add(6, viewModel.requestPlaybackAuth(channel, streamAccessName)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(isAuthKillEnabled -> changeChannelFromGuide(guideProgram, isAuthKillEnabled))
            );
        }
    }

    /**
     * The loaded value is only logged; any emission leads to the readiness check.
     */
    private void playLiveOnDataLoaded(Boolean loaded) {
        Log2.verbose(TAG, "[playLiveOnDataLoaded] loaded: %s", loaded);

        playLiveWhenReadyCheck();
    }

    private void updateToolbarForAuthz(boolean isAuthzNeeded) {
        if (isAuthzNeeded) {
            showToolbarTitle();
        } else {
            showToolbarWithoutTitle();
        }
    }

    private void clearFlagKeepScreenOn() {
        Activity activity = getActivity();
        if (activity == null) {
            Log2.trace(TAG, "[clearFlagKeepScreenOn] rejected (activity is null)");
            return;
        }
        Log2.debug(TAG, "[clearFlagKeepScreenOn] no args");
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Fans view-model events out to UI actions; null events are dropped.
     */
    private void handleViewModelEvent(LivePlayerEvent livePlayerEvent) {
        Log2.verbose(TAG, "[observeViewModelData] livePlayerEvent: %s", livePlayerEvent);

        if (livePlayerEvent == null) return;

        // Republished before the switch, so the fade-out timer sees every event, including ones
        // with no case below.
        livePlayerEventSubject.onNext(livePlayerEvent);

        switch (livePlayerEvent) {
            case FADE_OUT_CONTROLS:
                saveFocusBeforeFadeOut();
                controlsVisibilityHandler.hideControls();
                break;
            case FADE_IN_CONTROLS:
                restoreFocus();
                controlsVisibilityHandler.showControls();
                break;
            // PLAY first lets the view model pause if a pause is pending and hides the error view,
            // then shares PAUSE's focus request on the play/pause control.
            case PLAY:
                viewModel.pauseIfPending();
                viewModel.getErrorView().setVisible(false);
                // falls through to PAUSE
            case PAUSE:
                controlsVisibilityHandler.requestPlayPauseFocus(true);
                break;
            case CLOSE_PLAYER:
                closePlayer();
                break;
            case REQUEST_AUTHENTICATION:
                startAuthorizedPlaybackWithLocation();
                break;
            // Network errors and connection failures show the same ConnectionFailed error.
            case NETWORK_ERROR:
            case CONNECTION_FAILED:
                showErrorMessageWithError(VideoErrorMessage.ErrorType.ConnectionFailed);
                break;
            case NOT_AVAILABLE:
                showErrorMessageWithError(VideoErrorMessage.ErrorType.NotAvailable);
                break;
            case NOT_AUTHORIZED:
                showErrorMessageWithError(VideoErrorMessage.ErrorType.NotAuthorized);
                break;
            case INVALID_TOKEN:
                showErrorMessageWithError(VideoErrorMessage.ErrorType.InvalidToken);
                break;
            case META_DATA_NOT_AVAILABLE:
                showErrorMessageWithError(VideoErrorMessage.ErrorType.MetaDataNotAvailable);
                break;
            case RETRANS_CHANNEL_RIGHTS:
                showErrorMessageWithError(VideoErrorMessage.ErrorType.RetransChannelRights);
                break;
            default:
                break;
        }
    }

    private void closePlayer() {
        ComponentActivity activity = getActivity();
        Log2.debug(TAG, "[closePlayer] activity: %s", activity);
        if (activity != null)
            activity.onBackPressed();

        // The network manager is unregistered after back is dispatched, unless onDestroyView has
        // already released it.
        if (networkManager != null) {
            networkManager.unregister();
            networkManager = null;
        }
    }

    private VoidResult onChromecastResume(VideoPlayer player) {
        handleOnResume(player);
        return VoidResult.INSTANCE;
    }

    /**
     * Does nothing until the cloud path manager is ready. The player inserts the cast button into
     * the container, and the button is then looked up by id and shown only when a cast device is
     * available.
     */
    private void initMediaRouteButton() {
        if (getCloudPathManager().isReady()) {
            mediaRouteContainer = binding.tabsBinding.mediaRouteContainer;
            VideoPlayer videoPlayer = getVideoPlayer();
            videoPlayer.setupChromecastButton(mediaRouteContainer);
            int mediaRouteButtonId = R.ViewIds.media_route_button;
            mediaRouteButton = (MediaRouteButton) mediaRouteContainer.findViewById(mediaRouteButtonId);
            if (mediaRouteButton != null) {
                setupMediaRouteButton();
                mediaRouteButton.setVisibility(videoPlayer.isChromecastDeviceAvailable() ? View.VISIBLE : View.GONE);
                mediaRouteContainer.findViewById(mediaRouteButtonId);
            }
        }
    }

    /**
     * Applies the authorization result to the UI: the kill switch is stored, the activity
     * background set for the authorization state, and then one of the orientation layout, the
     * authorization screen or an out-of-package stop is chosen.
     */
    private void playLive(Boolean isAuthKillSwitchOn) {
        Log2.verbose(TAG, "[playLive] #authKill; isAuthKillSwitchOn: %s, deeplinkBrand: %s", isAuthKillSwitchOn, deeplinkBrand);
        // A null kill-switch result is treated as off.
        if (isAuthKillSwitchOn == null) {
            isAuthKillSwitchOn = false;
        }
        setAuthKillSwitch(isAuthKillSwitchOn);
        boolean isAuthzNeeded = isAuthzNeeded();
        Log2.verbose(TAG, "[playLive] #authKill; isAuthzNeeded: %s", isAuthzNeeded);

        updateActivityBackground(isAuthzNeeded);
        if (isAuthzNeeded) {
            disposables.clear();
        }

        // The usual path, with no deeplink or with the kill switch on. If authorization is needed,
        // the UI is built in the authorization state and changeToNewsNow then switches channel
        // only in portrait.
        if (isAuthKillSwitchOn || deeplinkBrand == null) {
            Log2.trace(TAG,
                    "[playLive] #authKill; rejected (isAuthKillSwitchOn or deeplinkBrand is null), isAuthzNeeded: %s",
                    isAuthzNeeded);

            // This path uses the live screen orientation, since the stored lastOrientation is
            // still -1 before any configuration change.
            initPlayerUiBasedOnOrientation(true, ScreenUtils.getOrientation(), isAuthzNeeded);
            if (isAuthzNeeded)
                changeToNewsNow();
            return;
        }

        // With a deeplink pending and authorization needed, the authorization screen opens and the
        // title toolbar is shown instead of the player.
        if (isAuthzNeeded) {
            Log2.trace(TAG, "[playLive] #authKill; rejected (authz needed)");
            handleVideoAuthz();
            showToolbarTitle();
            return;
        }

        // With a deeplink pending and no authorization needed, an out-of-package current program
        // stops here without building the player UI.
        GuideProgramItem currentProgram = viewModel.getCurrentGuideProgram();
        if (currentProgram != null &&
                currentProgram.getData() != null &&
                isOutOfPackage(currentProgram.getData().getResourceId())) {
            Log2.trace(TAG, "[playLive] #authKill; rejected (out of package)");
            return;
        }
        initPlayerUiBasedOnOrientation(true, ScreenUtils.getOrientation(), false);
    }

    /**
     * The same videoPlayerControls view is given both as the controls and as their container.
     */
    private void setupControlsVisibilityHandler() {
        controlsVisibilityHandler = ControlsVisibilityHandler.builder()
                .videoPlayerControls(binding.tabsBinding.videoPlayerControls)
                .containerVideoPlayerControls(binding.tabsBinding.videoPlayerControls)
                .livePlayerData(viewModel.getPlayerData())
                .build();
    }

    /**
     * Observer for the cloud path manager's ready state; only true starts the playback
     * authorization, and other values are ignored.
     */
    private void playLiveWhenReady(Boolean isReady) {
        Log2.verbose(TAG, "[playLiveWhenReady] #received; isReady: %s", isReady);
        if (isReady)
            startPlayLive();
    }

    private void dismissSnackbar() {
        if (locationSnackbar != null) {
            locationSnackbar.dismiss();
        }
    }

    private void openHelpWebView(View view) {
        getCloudPathManager().getAuthManager().openActivity(getContext(), WebViewActivity.class);
    }

    /**
     * Indefinite snackbar on listLayout with a dismiss action; created only the first time,
     * because locationSnackbar is never cleared.
     */
    private void showLocationErrorSnackbar() {
        if (locationSnackbar == null) {
            locationSnackbar = Snackbar.make(binding.listLayout,
                    StringResources.live_location_error_tip,
                    Snackbar.LENGTH_INDEFINITE);
            styleSnackbar(locationSnackbar);
            locationSnackbar.setAction(getResources().getString(StringResources.dismiss),
                    this::dismissLocationSnackbar).show();
        }
    }

    /**
     * Declining the location-services dialog continues the resume flow without location updates:
     * data loading is observed and the fade-out timer starts.
     */
    private VoidResult onLocationDialogNegative() {
        Log2.warn(TAG, "[onNegativeButtonClick] #location");
        observeDataLoaded();
        fadeOutControlsDelayed();
        return VoidResult.INSTANCE;
    }

    /**
     * Runs on each visible resume. The checks run in order and the first matching one returns:
     * cast playing live, resuming from cast, out-of-package popup closed, authorization screen
     * returned, location permission missing, location services off. Only when none match are data
     * loading, the fade-out timer and location updates started.
     */
    private void handleOnResume(VideoPlayer videoPlayer) {
        boolean isPlayingLive = videoPlayer.isPlayingLive();
        boolean isChromeCastConnected = isChromecastConnected();
        boolean isChromecastPlaying = isChromecastPlaying();

        // The view model is initialised again whenever the player reports no listeners.
        if (!videoPlayer.hasListeners()) {
            viewModel.initialize();
        }

        Log2.verbose(TAG, "[onResume] #2# isPlayingLive: %s, isChromeCastConnected: %s, isChromecastPlaying: %s", isPlayingLive, isChromeCastConnected, isChromecastPlaying);

        // The cast is still playing this live channel and this is not a first play, so the data is
        // reloaded and the guide is shown over a hidden local player.
        if (isPlayingLive && isChromeCastConnected && isChromecastPlaying && !isResumeFromShelfClick()) {
            Log2.trace(TAG, "[onResume] #2.a# rejected (chromecast playing)");
            viewModel.reload();
            observeDataLoaded();
            hidePlayer();
            addCastItemDecorations();
            return;
        }

        // Coming back from cast: the player area is shown again, the cast margins are removed, the
        // player view is re-attached as sender and playback is restarted through the readiness
        // check.
        boolean isResumeFromChromeCast = getCloudPathManager().getPlayerController().isResumingFromChromecast();
        Log2.verbose(TAG, "[onResume] #3# isResumingFromChromecast: %s", isResumeFromChromeCast);

        if (isResumeFromChromeCast) {
            Log2.trace(TAG, "[onResume] #3.a# rejected (resuming from chromecast)");
            viewModel.getPlayerData().setIsSeeking(true);
            viewModel.getErrorView().setVisible(false);
            showPlayer();
            clearCastItemDecorations();
            videoPlayer.setChromecastSenderPlayerView(requireActivity(), binding.playerView);
            playLiveWhenReadyCheck();
            return;
        }

        // A blacked-out channel is turned into a pending deeplink before the flags below are
        // checked.
        handleDeeplinkIfNeeded();
        viewModel.getPlayerData().setIsSeeking(true);

        Log2.verbose(TAG, "[onResume] #4# wasOutOfNetworkPopupOpened: %s", outOfNetworkPopupOpened);

        // The popup flag is consumed here, so the next resume takes the normal path.
        if (outOfNetworkPopupOpened) {
            Log2.trace(TAG, "[onResume] #4.a# rejected (outOfNetworkPopup was opened)");
            outOfNetworkPopupOpened = false;
            handleOutOfNetworkPopupClosed();
            return;
        }

        Log2.verbose(TAG, "[onResume] #5# wasAuthzViewOpened: %s", authzViewOpened);

        // Returning from the authorization screen. In portrait, an authenticated user goes on to
        // data loading, while one who is not gets the authorization layout and the switch to the
        // fallback channel. In landscape the background and layout are rebuilt for the current
        // authorization state.
        if (authzViewOpened) {
            authzViewOpened = false;
            boolean isAuthenticated = getCloudPathManager().getAuthManager().isAuthenticated();
            Log2.verbose(TAG, "[onResume] #5.a# isAuthenticated: %s", isAuthenticated);
            Log2.trace(TAG, "[onResume] #5.b# rejected (not authenticated)");

            if (ScreenUtils.isPortrait()) {
                Log2.debug(TAG, "[onResume] #5.c# isPortrait");
                if (isAuthenticated) {
                    observeDataLoaded();
                } else {
                    initPlayerUiBasedOnOrientation(true, ScreenUtils.getOrientation(), isAuthzNeeded());
                    changeToNewsNow();
                }
            } else if (!ScreenUtils.isPortrait()) {
                Log2.debug(TAG, "[onResume] #5.c# isLandScape");
                updateActivityBackground(isAuthzNeeded());
                initPlayerUiBasedOnOrientation(true, ScreenUtils.getOrientation(), isAuthzNeeded());
            }
            Log2.trace(TAG, "[onResume] #5.d# rejected (authz view was opened)");

            return;
        }

        // Reloads the view model's data when its loading flag reads false.
        boolean isDataLoaded = viewModel.getLoading().get();
        Log2.verbose(TAG, "[onResume] #6# isDataLoaded: %s", isDataLoaded);
        if (!isDataLoaded) {
            viewModel.reload();
        }

        boolean isLocationPermissionsGranted = hasLocationPermissions();
        Log2.verbose(TAG, "[onResume] #7# isLocationPermissionsGranted: %s, locationPermissionsRequested: %s", isLocationPermissionsGranted, locationPermissionsRequested);
        // Asks once for location permission and returns, leaving the remaining steps to a later
        // resume.
        if (!isLocationPermissionsGranted && !locationPermissionsRequested) {
            Log2.trace(TAG, "[onResume] #7.a# rejected (no location permission)");
            askForLocationPermissions();
            locationPermissionsRequested = true;
            return;
        }

        boolean areLocationServicesEnabled = ContextExtensionsKt.isLocationEnabled(requireContext());
        Log2.verbose(TAG, "[onResume] #8# areLocationServicesEnabled: %s, locationServicesDisabledDialogShown: %s", areLocationServicesEnabled, locationServicesDialogShown);

        // Shows the location-services dialog once and returns; its negative button continues
        // through onLocationDialogNegative.
        if (!areLocationServicesEnabled && !locationServicesDialogShown) {
            Log2.trace(TAG, "[onResume] #8.a# rejected (no enabled location services)");
            showLocationServicesDisabledDialog();
            locationServicesDialogShown = true;
            return;
        }

        // The normal path: playback is started once the data-loaded trigger fires, controls fade
        // after the delay and location updates go to the view model.
        observeDataLoaded();
        fadeOutControlsDelayed();
        requestLocationUpdates();
    }

    /**
     * Handles the authorization requested from REQUEST_AUTHENTICATION: stores the kill switch,
     * shows the player, initialises it and then runs the normal playback-or-authorization choice.
     */
    private void startAuthorizedPlaybackWithLocationResult(Boolean isAuthKillSwitchOn) {
        Log2.debug(TAG, "[startAuthorizedLivePlaybackWithLocation] #authKill; isAuthKillSwitchOn: %s", isAuthKillSwitchOn);
        setAuthKillSwitch(isAuthKillSwitchOn);
        showPlayer();

        initPlayer();

        startPlaybackOrShowVideoAuth();
    }

    /**
     * Each call adds a new delayed subscription under key 1, so every later event is delivered
     * after getRetryDelayMs milliseconds on the main scheduler.
     */
    private void fadeOutControlsDelayed() {
        Log2.debug(TAG, "[fadeOutControlsDelayed] no args");

        disposableRegistry.add(1, livePlayerEventSubject
                .delay(viewModel.getRetryDelayMs(), TimeUnit.MILLISECONDS, MainScheduler.get())
                .subscribe(this::onFadeOutEvent));
    }

    /**
     * Null guide data is ignored; otherwise the analytic brand is updated from the channel before
     * the out-of-package check.
     */
    private void onGuideDataLoaded(GuideSection guideData) {
        if (guideData != null) {
            viewModel.updateAnalyticBrandFromChannel();
            checkOutOfPackageAndPlay();
        }
    }

    /**
     * Checks the controls in a fixed order and returns the first that has accessibility focus, or
     * null; the cast button is skipped while it does not exist.
     */
    private View findAccessibilityFocusedView() {
        View view = binding.tabsBinding.playPauseToggle;
        if (view.isAccessibilityFocused()) return view;

        view = findMediaRouteButton();
        if (view != null && view.isAccessibilityFocused()) return view;

        view = binding.tabsBinding.helpButton;
        if (view.isAccessibilityFocused()) return view;

        view = binding.tabsBinding.settingsButton;
        if (view.isAccessibilityFocused()) return view;

        view = binding.tabsBinding.subtitleButton;
        if (view.isAccessibilityFocused()) return view;

        view = binding.tabsBinding.guideButton;
        if (view.isAccessibilityFocused()) return view;

        view = binding.tabsBinding.audioButton;
        if (view.isAccessibilityFocused()) return view;

        return null;
    }

    /**
     * Releases the player and clears the error and buffering state before restarting with the
     * USER_RETRY cause, so the retry starts from a fresh player.
     */
    private VoidResult onRetryClick() {
        Log2.debug(TAG, "[onRetryClick] #buffering; no args");
        VideoPlayer videoPlayer = getVideoPlayer();
        videoPlayer.release();

        viewModel.getErrorView().setVisible(false);
        viewModel.getPlayerData().setIsBuffering(false);
        viewModel.getPlayerData().setIsSeeking(true);

        startLivePlaybackWithCause(PlaybackCause.USER_RETRY);
        return VoidResult.INSTANCE;
    }

    /**
     * Looks the button up again in the container instead of using the mediaRouteButton field.
     */
    private MediaRouteButton findMediaRouteButton() {
        if (mediaRouteContainer == null)
            return null;
        return (MediaRouteButton) mediaRouteContainer.findViewById(R.ViewIds.media_route_button);
    }

    private static void invokeRetry(Callback retryAction, Void v) {
        retryAction.invoke();
    }

    private CloudPathManager getCloudPathManager() {
        Log2.verbose(TAG, "[getCloudPathManager] no args");
        return CloudPathManager.getInstance();
    }

    /**
     * Goes through the activity's back dispatch, so the enabled back callback can handle it first.
     */
    private void onCloseClick(Void v) {
        requireActivity().onBackPressed();
    }

    private static GuideProgramVideoAnalytics getCurrentVideoAnalytics(GuideProgramItem guideProgram) {
        if (guideProgram != null && guideProgram.getItemAnalytics() != null && guideProgram.getItemAnalytics().getCurrentVideo() != null) {
            return guideProgram.getItemAnalytics().getCurrentVideo();
        }

        return null;
    }

    private void onPlayerEventsChanged(Object o) {
        playLiveWhenReadyCheck();
    }

    private VoidAction createLocationPermissionCallback() {
        return this::clearAuthz;
    }

    /**
     * A new adapter is built for every emission of channel rows, using the view model's item click
     * listener.
     */
    private void setRowsAdapter(List rowList) {
        SectionListAdapter adapter = new SectionListAdapterImpl();
        binding.episodeList.setAdapter(adapter.createAdapter(binding.episodeList, rowList, viewModel.getItemClickListener()));
        binding.episodeList.setHasFixedSize(true);
    }

    /**
     * Clones the current listLayout constraints and clears only the guide's top constraint before
     * reconnecting it, so every other constraint is kept.
     */
    private ConstraintSet createConstraintSet(LiveViewMode mode) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.listLayout);
        // Portrait and landscape both put the guide's top at the player's bottom.
        constraintSet.clear(ResourceIds.guide_container, ConstraintSet.TOP);
        switch (mode) {
            case PORTRAIT:
            case LANDSCAPE:
                constraintSet.connect(ResourceIds.guide_container, ConstraintSet.TOP, ResourceIds.player_view_container,
                        ConstraintSet.BOTTOM);
                break;
            // Showing the guide ties its top to the player's top, so the guide lies over the
            // player.
            case LANDSCAPE_SHOW_GUIDE:
                constraintSet.connect(ResourceIds.guide_container, ConstraintSet.TOP, ResourceIds.player_view_container,
                        ConstraintSet.TOP);
                break;
            default:
                break;
        }
        return constraintSet;
    }

    /**
     * Any key press forces the alternate stream and restarts the fade-out timer; null events are
     * ignored.
     */
    private void onKeyDownPressed(Integer event) {
        if (event == null)
            return;

        viewModel.forceAlternateStream();
        fadeOutControlsDelayed();
    }

    private VideoPlayer getVideoPlayer() {
        Log2.verbose(TAG, "[getVideoPlayer] no args");
        return CloudPathManager.getInstance().getVideoPlayer();
    }

    /**
     * Calls performClick so accessibility click handling fires, clears any alternate request and
     * restarts the fade-out timer.
     */
    private boolean onViewTouch(View v, MotionEvent event) {
        v.performClick();
        viewModel.clearAlternateRequest();
        fadeOutControlsDelayed();
        // Returning false lets the view's own touch handling run as well.
        return false;
    }

    /**
     * Despite the name, only the activity's bottom navigation view is shown or hidden; a null
     * activity does nothing.
     */
    private void setToolbarVisibility(FragmentActivity activity, boolean isVisible) {
        ToolbarBindingActivity a = ((ToolbarBindingActivity) activity);
        if (a != null) {
            a.getBottomNavigationView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Location updates are subscribed under key 7, which onPause releases; each fix is passed to
     * the view model on the main thread.
     */
    private void requestLocationUpdates() {
        disposableRegistry.add(7, LocationFlowsKt.locationUpdates(requireContext())
                .doOnSubscribe(LivePlayerFragment::logLocationListenStart)
                .observeOn(MainScheduler.get())
                .doOnNext(this::sendLocationToViewModel)
                .subscribe(LivePlayerFragment::logLocationReceived,
                        LivePlayerFragment::logLocationError));
    }

    /**
     * The blacked-out flag is consumed once: the current channel becomes the pending deeplink.
     */
    private void handleDeeplinkIfNeeded() {
        if (viewModel.getPlayerData().isBlackedOut()) {
            viewModel.getPlayerData().setBlackedOut(false);
            deeplinkBrand = viewModel.getCurrentChannelId();
            // If that channel is out of package, or authorization is needed while location
            // permission is granted, the view model is set to the player data's channel id
            // instead.
            if (isOutOfPackage(viewModel.getCurrentChannelId()) || (isAuthzNeeded() && VideoPlaybackAuthzHelper.hasLocationPermissions(getContext()))) {
                String channel = viewModel.getPlayerData().getChannelId();
                Log2.verbose(TAG, "[handleDeeplinkIfNeeded] #channel; channelId: %s", channel);
                viewModel.setLiveChannelId(channel);
            }
        }
    }

    private void onLiveStreamLoaded(GuideProgramItem guideProgram) {
        checkAuthKillSwitchOnChannelChanged(guideProgram);
        viewModel.stopWatches();
    }

    /**
     * Phones hide the bottom navigation; tablets keep it. With authorization needed, system UI is
     * shown, the player hidden and a guide analytics event recorded. Otherwise the screen goes
     * immersive with a fullscreen player.
     */
    private void handleLandscape(boolean shouldInitPlayer, boolean isAuthzNeeded) {
        Log2.debug(TAG, "[handleLandscape] #liveError; shouldInitPlayer: %s, isAuthzNeeded: %s", shouldInitPlayer, isAuthzNeeded);

        if (!DeviceType.getInstance().isTabletType()) {
            setToolbarVisibility(getActivity(), false);
        }

        if (isAuthzNeeded) {
            ScreenUtils.showSystemUi(getActivity());
            hidePlayer();
        } else {
            ScreenUtils.hideSystemUiImmersive(getActivity());
        }

        updateToolbarForAuthz(isAuthzNeeded);

        if (!isAuthzNeeded) {
            viewModel.setLoadingState(true);

            resetLayoutParams();
            setLandscapeLayout();

            VideoPlayer player = getVideoPlayer();
            // While a cast session plays live, the guide is shown after its next layout instead of
            // starting local playback.
            if (isChromecastConnected() && player.isPlayingLive()) {
                addGuideLayoutChangeListener();
            } else {
                setLastOrDeeplinkChannel();
                // When playback is started here, the one-shot listener hides the guide after the
                // next layout, so the landscape player opens fullscreen.
                if (shouldInitPlayer) {
                    addPlayerLayoutChangeListener();
                    initPlayer();
                }
            }
        } else {
            viewModel.getLiveAnalytics().trackSelvaRo(viewModel.getCurrentChannelId());
        }
    }

    /**
     * Requests authorization for the current channel on the IO scheduler under key 4 and passes
     * the kill-switch result to playLive on the main thread.
     */
    private void startPlayLive() {
        Log2.debug(TAG, "[playLive] #authKill; no args");

        disposableRegistry.add(4, viewModel.requestPlaybackAuthForCurrent()
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::playLive));
    }

    /**
     * Guide show and hide requests from the view model's guide events; null events are ignored.
     */
    private void handleSelvaRoEvent(SelvaRoEvent selvaRoEvent) {
        Log2.debug(TAG, "[handleSelvaRoEvent] selvaRoEvent: %s", selvaRoEvent);

        if (selvaRoEvent == null) return;

        switch (selvaRoEvent) {
            case HIDE:
                // Hiding is ignored while casting or in portrait, where the guide stays on screen.
                if (!isChromecastConnected() && !ScreenUtils.isPortrait()) {
                    hideSelvaRo();
                    viewModel.onGuideHidden();
                }
                break;
            case SHOW:
                showSelvaRo();
                // Showing the guide pauses local playback unless a cast session is playing.
                if (!isChromecastPlaying()) {
                    viewModel.pausePlayback();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Always registers the same observer with the view lifecycle owner, so repeated calls during
     * one view do not add extra observers.
     */
    private void observeDataLoaded() {
        Log2.debug(TAG, "[playLiveOnDataLoaded] no args");
        viewModel.getRefreshTriggerLive().observe(getViewLifecycleOwner(), loadedObserver);
    }

    private void handleMvpdAuthAbandon(@Nullable Intent intent) {
        Log2.debug(TAG, "[handleMvpdAuthAbandon] #intent: " + intent);
        handleMvpdResult(intent);
    }

    /**
     * Starts playback authorization at once if the cloud path manager is ready; otherwise waits
     * for its ready state through playLiveWhenReady.
     */
    private void playLiveWhenReadyCheck() {
        boolean isCloudPathManagerReady = getCloudPathManager().isReady();
        Log2.debug(TAG, "[playLiveWhenReady] isCloudPathManagerReady: %s", isCloudPathManagerReady);

        if (isCloudPathManagerReady) {
            startPlayLive();
        } else {
            getCloudPathManager()
                    .getReadyLiveData()
                    .observe(getViewLifecycleOwner(), this::playLiveWhenReady);
        }
    }

    /**
     * Builds the notification to show after the authorization screen is abandoned. The intent's
     * serialized extra is the starting value; data mapped from the current live stream program
     * replaces it whenever that mapping succeeds.
     */
    private void handleMvpdResult(Intent data) {
        NotificationDialogData mvpdPeacockNotification = null;
        if (data != null) {
            Log2.debug(TAG, "[onActivityResult] Peacock Notification available from mvpd intent");
            // Read with the same extra key that handleVideoAuthz puts into the authorization
            // bundle.
            mvpdPeacockNotification = (NotificationDialogData) data.getSerializableExtra("peacockNotification");
        }
        Log2.debug(TAG, "[onActivityResult] VideoPlayerActivityConstants.ACTIVITY_RESULT_CLOSE MVPD was canceled");
        GuideProgramItem guideProgramItem = viewModel.getGuideEvents().getLiveStreamEvents().getValue();
        ValuePair<PeacockNotificationData, ItemAnalytics> peacockNotificationData = null;
        if (guideProgramItem != null) {
            peacockNotificationData = PeacockNotificationDataMappingKt.toPeacockNotificationData(guideProgramItem);
            if (peacockNotificationData != null) {
                Log2.debug(TAG, "[onActivityResult] Peacock Notification available %s", peacockNotificationData);
                mvpdPeacockNotification = PeacockNotificationModalMapperKt.toNotificationDialogData(peacockNotificationData);
            } else {
                Log2.debug(TAG, "[onActivityResult] Peacock Notification not available");
            }
        } else {
            Log2.debug(TAG, "[onActivityResult] ClickLiveData is null");
        }
        if (mvpdPeacockNotification != null) {
            // The notification goes to the host only when the context implements
            // NotificationDialogListener; a modal-load analytics event follows when the analytics
            // carry an entity title.
            if (getContext() instanceof NotificationDialogListener) {
                ((NotificationDialogListener) getContext()).onNotificationData(mvpdPeacockNotification);
            }

            if (mvpdPeacockNotification.getInputAnalytics() != null && Objects.requireNonNull(mvpdPeacockNotification.getInputAnalytics()).getEntityTitle() != null) {
                AnalyticsTracker.logModalLoad(requireContext(), mvpdPeacockNotification.getAnalytics().getEntityTitle(), "Peacock Live Stream Modal");
            }
        }
    }

    /**
     * Restores the focus saved at fade-out and makes an accessibility announcement on the saved
     * view, falling back to the play/pause toggle; nothing happens when the alternate mode is off.
     */
    private void restoreFocus() {
        if (viewModel.isAlternateEnabled()) {
            if (savedFocusedView != null) {
                savedFocusedView.requestFocus();
            }

            if (savedAccessibilityFocusedView != null) {
                AccessibilityAnnouncer.announce(savedAccessibilityFocusedView, Boolean.TRUE, 100);
            } else {
                AccessibilityAnnouncer.announce(binding.tabsBinding.playPauseToggle, Boolean.TRUE, 100);
            }
        }
    }

    /**
     * Portrait keeps the guide visible with system UI and bottom navigation shown. With
     * authorization needed, the player is hidden; otherwise the 16:9 player is laid out, the
     * deeplink applied and the player shown before the optional init.
     */
    private void handlePortrait(boolean shouldInitPlayer, boolean isAuthzNeeded) {
        Log2.debug(TAG, "[handlePortrait] #liveError; shouldInitPlayer: %s, isAuthzNeeded: %s", shouldInitPlayer, isAuthzNeeded);

        binding.infoLayout.setVisibility(View.VISIBLE);
        ScreenUtils.showSystemUi(getActivity());
        setToolbarVisibility(getActivity(), true);
        updateToolbarForAuthz(isAuthzNeeded);

        if (isAuthzNeeded) {
            hidePlayer();
        } else {
            setPortraitLayout();
            viewModel.setLoadingState(false);
            setPortraitLayoutParams();
            setLastOrDeeplinkChannel();

            showPlayer();

            if (shouldInitPlayer) {
                initPlayer();
            }
        }
    }

    private void registerChromecastReceiver() {
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(chromecastSessionReceiver, new IntentFilter(CloudpathShared.CPEventType.CPChromecastSession.toString()));
    }

    /**
     * Opens the authorization screen for the current video, passing the stored notification data,
     * unless it is already open. The flag stays set until handleOnResume consumes it.
     */
    private void handleVideoAuthz() {
        Log2.debug(TAG, "[handleVideoAuthz] #mvpd; no args");
        AnalyticsTracker.setRegistrationReferrer("Live Stream");
        Bundle extraBundle = new Bundle();

        extraBundle.putSerializable("peacockNotification", viewModel.getPlayerData().getPeacockNotification());
        if (!authzViewOpened) {
            VideoPlaybackAuthzHelper.openVideoAuthz(this, viewModel.getPlayerData().getVideo(), extraBundle);
        }
        authzViewOpened = true;
    }

    /**
     * Removes every MarginItemDecoration from both guide lists, including any not added by
     * addCastItemDecorations.
     */
    private void clearCastItemDecorations() {
        if (binding == null || binding.guideTableView == null) return;

        CellRecyclerView recyclerView = binding.guideTableView.getCellRecyclerView();
        CellRecyclerView rowHeaderRecyclerView = binding.guideTableView.getRowHeaderRecyclerView();

        RecyclerDecorationsKt.removeItemDecorations(recyclerView, MarginItemDecoration.class);
        RecyclerDecorationsKt.removeItemDecorations(rowHeaderRecyclerView, MarginItemDecoration.class);
    }

    /**
     * No-op when the guide is already hidden. Otherwise back handling returns to the system, the
     * guide animates away, the landscape constraints put it below the player and the view model is
     * told the player is shown.
     */
    private void hideSelvaRo() {
        if (isGuideHidden()) return;

        backPressedCallback.setEnabled(false);
        ConstraintSet constraintSet = createConstraintSet(LiveViewMode.LANDSCAPE);

        // Must run before applyTo below, so the delayed transition captures the constraint change.
        hideGuideWithTransition();

        constraintSet.applyTo(binding.listLayout);
        viewModel.stopPlayerNow();
        viewModel.onPlayerShown();
    }

    /**
     * For example, a real screen width of 1080 px gives 1080 / 1.7777778 = 607.5, truncated to 607
     * px of player height.
     */
    private void setPortraitLayoutParams() {
        if (getContext() == null)
            return;

        // 16:9 player height for the screen width
        int height = (int) (ScreenUtils.getRealScreenSize(getContext()).x / 1.7777778f);
        // The player area wraps its content, so its height follows the player view's 16:9 height.
        binding.bottomLayout.setLayoutParams(
                new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        binding.playerView.setLayoutParams(
                new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height));
    }

    private void addPlayerLayoutChangeListener() {
        binding.infoLayout.addOnLayoutChangeListener(playerLayoutListener);
    }

    /**
     * Both the player view and its area fill the parent for landscape, and the bottom navigation
     * is hidden.
     */
    private void resetLayoutParams() {
        binding.playerView.setLayoutParams(
                new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        binding.bottomLayout.setLayoutParams(
                new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        setToolbarVisibility(getActivity(), false);
    }

    /**
     * The header is made INVISIBLE rather than GONE, so it keeps its space while the activity
     * toolbar shows the upper-cased live title.
     */
    private void showToolbarTitle() {
        binding.headerLayout.setVisibility(View.INVISIBLE);
        if (getActivity() != null) {
            ((ToolbarBindingActivity) getActivity()).setToolbarState(true, getResources().getString(StringResources.menu_item_title_live).toUpperCase());
        }
    }

    /**
     * After the out-of-package popup closes, the error view is hidden and playback moves to the
     * first program of the "nbcnews" channel.
     */
    private void handleOutOfNetworkPopupClosed() {
        viewModel.getErrorView().setVisible(false);

        // changeToNewsNow acts only in portrait, so in landscape this call changes nothing and the
        // branch below does the switch.
        if (ScreenUtils.isPortrait() || isGuideHidden()) {
            changeToNewsNow();
        }

        // Landscape returns to immersive mode and switches with the kill switch forced on, which
        // skips the out-of-package check.
        if (ScreenUtils.isLandscape()) {
            ScreenUtils.hideSystemUiImmersive(getActivity());
            GuideProgramItem firstNow = GuideStreamFunctionsKt.getFirstProgramForChannel(
                    viewModel.getGuideData().getValue(),
                    "nbcnews",
                    "nbcnews"
            );

            if (firstNow != null) {
                changeChannel(firstNow, true);
            }
        }
    }

    /**
     * Hiding the player also sets the page brand for analytics and calls showSelvaRo, so the guide
     * takes the freed space.
     */
    private void hidePlayer() {
        Log2.debug(TAG, "[hidePlayer] no args");
        binding.bottomLayout.setVisibility(View.GONE);
        viewModel.getLiveAnalytics().setPageBrand(viewModel.getPlayerData().getVideo().getAnalyticBrand());
        showSelvaRo();
    }

    /**
     * Saving happens only when the alternate mode is enabled, matching the condition in
     * restoreFocus.
     */
    private void saveFocusBeforeFadeOut() {
        if (viewModel.isAlternateEnabled()) {
            savedFocusedView = binding.tabsBinding.videoPlayerControls.findFocus();
            savedAccessibilityFocusedView = findAccessibilityFocusedView();
        }
    }

    /**
     * The list is built once per view from the current binding and handed to the view model for
     * cast start and playback.
     */
    public List<View> getFocusableViews() {
        if (focusableViews.isEmpty()) {
            focusableViews.add(binding.divider);
            focusableViews.add(binding.tabsBinding.videoPlayerControls);
            focusableViews.add(binding.closeImage);
            focusableViews.add(binding.fullscreenContainer);
            focusableViews.add(binding.toolbarBinding.navigationButton);
            focusableViews.add(binding.infoLayout);
        }

        return focusableViews;
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.live_player_fragment;
    }

    /**
     * View-model player events are subscribed under key 3 and handled on whatever thread the
     * subject emits.
     */
    @Override
    protected void observeViewModelData() {
        Log2.debug(TAG, "[observeViewModelData] no args");

        disposableRegistry.add(3, viewModel.getPlayerEvents().asObservable().subscribe(this::handleViewModelEvent));
    }

    @Override
    protected Class<LivePlayerViewModel> getViewModelClass() {
        return LivePlayerViewModel.class;
    }

    /**
     * Result codes 40 and 1499 both go to the abandon handler; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log2.debug(TAG, "[onActivityResult] requestCode: %s, resultCode: %s, data: %s", requestCode, resultCode, data);
        if (resultCode == 40) {
            handleMvpdAuthAbandon(data);
        } else if (resultCode == 1499) {
            handleMvpdAuthAbandon(data);
        }
    }

    /**
     * The back callback is registered with this fragment as lifecycle owner, so the dispatcher
     * removes it when the fragment is destroyed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Called only when the host activity handles orientation changes itself. The layout is rebuilt
     * without starting playback.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log2.debug(TAG, "[onConfigurationChanged] #config: %s", newConfig);

        if (lastOrientation != newConfig.orientation) {
            initPlayerUiBasedOnOrientation(false, newConfig.orientation, isAuthzNeeded());
            // lastOrientation is written only after the UI has been rebuilt, so it holds the
            // orientation the layout was actually built for.
            lastOrientation = newConfig.orientation;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PerformanceTimer.Companion.log("videoStartTime since LivePlayerFragment onCreate");

        Log2.warn(TAG, "[onCreate] #nav; arguments: %s, savedInstanceState: %s", getArguments(), savedInstanceState);
    }

    /**
     * The binding exists only after super.onCreateView, so the controls handler, observers, cast
     * button, help button and network manager are all set up after it.
     */
    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        Log2.debug(TAG, "[onCreateView] savedInstanceState: %s", savedInstanceState);

        View view = super.onCreateView(inflater, container, savedInstanceState);

        setupControlsVisibilityHandler();
        onViewModelReady();
        initChromecastIfReady();
        setupHelpClickListener();
        initNetworkManager(getActivity());

        return view;
    }

    @Override
    public void onDestroy() {
        Log2.debug(TAG, "[onDestroy] no args");
        dismissSnackbar();
        super.onDestroy();
    }

    /**
     * Clearing the focusable list and releasing the network manager here ties both to the view;
     * playback is marked inactive before the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        Log2.debug(TAG, "[onDestroyView] no args");
        focusableViews.clear();
        if (networkManager != null) {
            networkManager.unregister();
            networkManager = null;
        }
        viewModel.getPlayerData().setPlaybackActive(false);
        super.onDestroyView();
    }

    /**
     * Stops location updates and the visibility subscription, releases playback listeners and
     * removes the data-loaded observer so no playback starts while paused. It also clears
     * keep-screen-on, stops cast broadcasts and shows the bottom navigation again.
     */
    @Override
    public void onPause() {
        Log2.debug(TAG, "[onPause] no args");
        disposableRegistry.release(7);
        disposableRegistry.release(8);
        viewModel.releasePlaybackListeners();
        viewModel.getRefreshTriggerLive().removeObserver(loadedObserver);
        viewModel.onPause(isRemoving());
        clearFlagKeepScreenOn();
        unregisterChromecastReceiver();
        setToolbarVisibility(getActivity(), true);
        super.onPause();
    }

    /**
     * Unlocks orientation, listens for cast sessions and keeps the screen on. The visibility
     * subscription under key 8 then calls onChromecastResume, which runs the handleOnResume chain.
     */
    @Override
    public void onResume() {
        Log2.debug(TAG, "[onResume] #1# no args");

        super.onResume();

        ScreenUtils.unlockOrientation(getActivity());
        registerChromecastReceiver();
        addFlagKeepScreenOn();

        disposableRegistry.add(8, playerVisibilityObserver.subscribeWhenVisible(this::onChromecastResume));
    }

    @Override
    public void onStart() {
        Log2.debug(TAG, "[onStart] no args");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log2.debug(TAG, "[onStop]");
        super.onStop();
        viewModel.onViewStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log2.debug(TAG, "[onViewCreated] savedInstanceState: %s", savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        binding.guideTableView.setIgnoreSelectionColors(true);
        configureMainActivityForPlayer();
        viewModel.getPlayerData().setPlaybackActive(false);
        viewModel.stopWatches();

        binding.listLayout.setFocusable(false);
        setupObservers();
    }

    /**
     * Only passed to Log2.report, with the error type in its message; it is never thrown.
     */
    private static class LiveStreamFailedException extends Exception {
        public LiveStreamFailedException(Object errorType) {
            super("LiveStreamFailedException: " + errorType);
        }
    }
}
