/*
 * Runs a TV live player screen where a guide panel (containerTop) slides over the video, with a
 * side menu (containerSide), a shelf list and a channel table inside it, and player controls that
 * fade in and out. Remote keys reach onKeyDownCode through the view model's key-event LiveData,
 * and it moves focus among the table, shelf list and side menu or toggles the guide. Playback
 * starts from the load-complete observer, waits until the cloud path manager is ready, and checks
 * authorization on an io thread. It then opens the authorization flow, shows an out-of-network
 * popup, or starts the stream. Player events from the view model drive error panels and controls,
 * and are re-emitted into a local subject whose 3000 ms debounce fades the controls out. HDMI plug
 * broadcasts, registered in onCreate and removed in onDestroy, feed an HdmiManager whose unplug
 * callback ends playback and shows the guide.
 */
package com.cylara.nbctvapp.ui.player.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.player.live.helper.ControlsVisibilityHandler;
import com.cylara.commonui.components.ui.player.live.helper.GuideStreamFunctionsKt;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.VideoPlaybackAuthzHelper;
import com.cylara.commonui.components.ui.player.live.viewmodel.PlaybackCause;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.GuideStream;
import com.cylara.data.model.api.bff.items.LiveId;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.VideoErrorMessage;
import com.cylara.peacocknotificationmodal.PeacockNotificationActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import app.databinding2.ShelfBinding;

import app.hdmi.BackPressedState;
import app.hdmi.HdmiManager;
import app.hdmi.IdleState;

import app.notification.NotificationDialogData;

import app.auth.guard.InitializationState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import livetv.TvLivePlayerViewModel;

import app.logging.Log2;

import app.device.ContextExtensionsKt;

import io.reactivex.subjects.PublishSubject;

import app.config5.DeviceType;
import app.config5.MainThreadRunner;
import app.config5.PerformanceTimer;

import kotlin.Unit;

import app.sections.SectionListAdapter;

import shelves.LiveShelfListAdapter;

import app.analytics.AnalyticsTracker;

import app.gate.FeatureGate;

import app.view.KeyCodeNames;

import app.config2.EnvConfig;

import app.core.manager.EventManager;
import app.core.manager.LaunchDarklyManager2;

import session.FlagHolder;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

/**
 * Also acts as a FeatureGate through isAvailable, and listens to global focus changes between
 * onResume and onPause so the side menu can collapse.
 */
public class LivePlayerFragment extends BaseBindingFragment<ShelfBinding, TvLivePlayerViewModel> implements ViewTreeObserver.OnGlobalFocusChangeListener, FeatureGate {

    private static final String TAG = "TVLivePlayerFragment";
    /**
     * Keys into the base class's getDisposables() map, one per subscription kind: debounced
     * controls fade-out, hide-guide-on-play, view-model player events, and current-channel
     * authorization checks.
     */
    private static final int DISPOSABLE_CONTROLS = 1;
    private static final int DISPOSABLE_GUIDE = 2;
    private static final int DISPOSABLE_PLAYER = 3;
    private static final int DISPOSABLE_METADATA = 4;
    /**
     * Result codes compared in onActivityResult; the request code is never consulted, so any
     * activity returning these codes triggers the matching branch.
     */
    private static final int AUTH_RESULT_CLOSE = 20;
    private static final int AUTH_RESULT_PEACOCK_NOTIFICATION = 1499;

    /**
     * Holds the per-item authorization checks from checkAuthorizationAndPlay. startLivePlayback
     * clears it, and so does playLive when live cannot play, which drops any check still waiting
     * for its result.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Filled on the first getAnimatedViews call and never cleared, so every later call returns the
     * same six views.
     */
    private final List<View> focusableViews = new ArrayList<>();
    private ControlsVisibilityHandler controlsHandler;
    /**
     * Receives every non-null player event from setUpViews; only the debounced fade-out
     * subscription in scheduleControlsFadeOut reads it.
     */
    private PublishSubject<LivePlayerEvent> eventSubject = PublishSubject.create();
    /**
     * Row of the guide item the navigator last reported, or -1 when that item has no data;
     * onGlobalFocusChanged compares it with 3.
     */
    private int focusedRowPosition = -1;
    /**
     * outOfNetworkPopupOpened makes the next onResume replay the default channel and skip the
     * normal resume path; authzViewOpened blocks requestAuthentication and makes onResume apply
     * the pending deeplink.
     */
    private boolean outOfNetworkPopupOpened, authzViewOpened;
    /**
     * Last guide slide animation, canceled before each new show or hide so two translations of
     * containerTop never run together.
     */
    ViewPropertyAnimator guideAnimator = null;
    /**
     * elapsedRealtime of the last BACK key that was accepted, used for the 1000 ms repeat guard in
     * onKeyDownCode.
     */
    private long lastBackKeyTime = 0;
    /**
     * Channel id and stream access name held while authorization or an out-of-package case is
     * pending; applyPendingDeeplink makes them live once and then nulls both.
     */
    private String deeplinkBrand, deeplinkTitle;
    /**
     * Kept so that showing a new location snackbar first dismisses the one already on screen.
     */
    private Snackbar locationErrorSnackbar;
    private final HdmiManager hdmiManager;
    private final BroadcastReceiver hdmiReceiver;

    /**
     * Builds the HDMI helper and receiver at construction so both exist before onCreate registers
     * the receiver; neither depends on the view.
     */
    public LivePlayerFragment() {
        hdmiManager = new HdmiManager(this::onHdmiUnplugged);
        hdmiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getAction().equals("android.intent.action.HDMI_PLUGGED")) {
                    boolean isPlugged = intent.getBooleanExtra("state", false);
                    // On registration the system delivers the last sticky HDMI broadcast, which
                    // reports the present state, so it goes to onInitialConnectionStatus with the
                    // device's TV-like flag; later broadcasts report changes.
                    if (isInitialStickyBroadcast()) {
                        Log2.debug(TAG, "HDMIReceiver initial HDMI plugged state=" + isPlugged);
                        LivePlayerFragment.this.hdmiManager.onInitialConnectionStatus(isPlugged, DeviceType.getInstance().isTvLikeType());
                    } else {
                        Log2.debug(TAG, "HDMIReceiver new HDMI plugged state=" + isPlugged);
                        LivePlayerFragment.this.hdmiManager.onConnectionStatusChanged(isPlugged);
                    }
                }
            }
        };
    }

    /**
     * Fires on any change of the subtitle flag; it ignores propertyId and rereads the flag, then
     * applies it to the player, posts it on the event bus and stores it as the caption preference.
     * Added in startLivePlayback and removed in onPause.
     */
    private Observable.OnPropertyChangedCallback playerPropertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            boolean subtitleOn = viewModel.getPlayerData().getSubtitleOnState().get();
            getVideoPlayer().setClosedCaptionEnabled(subtitleOn);
            EventManager.getBus().post(new FlagHolder(subtitleOn));
            viewModel.setClosedCaptionPreferences(subtitleOn);
        }
    };

    /**
     * A single observer instance, so onPause can remove exactly the observer that
     * observeLoadedState adds on each resume.
     */
    private final Observer<Boolean> loadedObserver = LivePlayerFragment.this::playLiveOnDataLoaded;

    @Override
    protected int getLayoutRes() {
        return R.layout.live_player_fragment;
    }

    @Override
    protected void setUpViews() {
        Log2.debug(TAG, "[observeViewModelData] no args");
        // Subscribes for the fragment's lifetime under DISPOSABLE_PLAYER. Each event is forwarded
        // to eventSubject before the switch, so the debounced fade-out restarts its 3000 ms wait
        // on every event, including error events.
        getDisposables().put(DISPOSABLE_PLAYER, viewModel.getPlayerEvents().getEventSubject().subscribe(new Consumer<LivePlayerEvent>() {
            @Override
            public void accept(LivePlayerEvent livePlayerEvent) {
                if (livePlayerEvent == null) return;
                Log2.verbose(TAG, "[observeViewModelData] livePlayerEvent: %s", livePlayerEvent);
                eventSubject.onNext(livePlayerEvent);
                switch (livePlayerEvent) {
                    // PLAY has no break: it hides the error panel and falls into PAUSE, so both
                    // events end by showing the controls.
                    case PLAY:
                        viewModel.getPlaybackState().setVisible(false);
                    case PAUSE:
                        controlsHandler.showControls();
                        break;
                    case REQUEST_AUTHENTICATION:
                        requestAuthentication();
                        break;
                    case NOT_AVAILABLE:
                        showErrorMessageWithError(VideoErrorMessage.ErrorType.NotAvailable);
                        break;
                    case NOT_AUTHORIZED:
                        // The not-authorized panel appears only for an authenticated user and
                        // never while the out-of-network popup is marked open.
                        if (getCloudPathManager().getAuthManager().isAuthenticated() && !outOfNetworkPopupOpened)
                            showErrorMessageWithError(VideoErrorMessage.ErrorType.NotAuthorized);
                        break;
                    case NETWORK_ERROR:
                        showErrorMessageWithError(VideoErrorMessage.ErrorType.ConnectionFailed);
                        break;
                    case META_DATA_NOT_AVAILABLE:
                        showErrorMessageWithError(VideoErrorMessage.ErrorType.MetaDataNotAvailable);
                        break;
                    case INVALID_TOKEN:
                        showErrorMessageWithError(VideoErrorMessage.ErrorType.InvalidToken);
                        break;
                    case RETRANS_CHANNEL_RIGHTS:
                        showErrorMessageWithError(VideoErrorMessage.ErrorType.RetransChannelRights);
                        break;
                    case CONNECTION_FAILED:
                        showErrorMessageWithError(VideoErrorMessage.ErrorType.ConnectionFailed);
                        break;
                    case FADE_OUT_CONTROLS:
                        controlsHandler.hideControls();
                        break;
                    case FADE_IN_CONTROLS:
                        controlsHandler.showControls();
                        break;
                    case AUTHORIZED_RESOURCES_UPDATED:
                        onAuthorizedResourcesUpdated();
                        break;
                }
            }
        }));
    }

    @Override
    protected Class<TvLivePlayerViewModel> getViewModelClass() {
        Log2.debug(TAG, "[viewModelClass] useParentViewModel: %s", isViewModelScopedToActivity());
        return TvLivePlayerViewModel.class;
    }

    /**
     * Returns true when a UI step used the back press, and false when the caller may leave.
     * Visible controls fade first. An open guide is walked back next. Otherwise playback ends with
     * the back-pressed state and false is returned.
     */
    public boolean handleBackPressed() {
        boolean areControlsVisible = areControlsVisible();
        boolean isErrorVisible = viewModel.getPlaybackState().isVisible();
        Log2.debug(TAG, "[onBackPressed] areControlsVisible: %s, isErrorVisible: %s", areControlsVisible, isErrorVisible);

        if (areControlsVisible) {
            viewModel.getPlayerEvents().postEvent(LivePlayerEvent.FADE_OUT_CONTROLS);
            return true;
        }
        if (isGuideVisible()) {
            // Inside the table, the first press scrolls to cell (0,0) and asks for its focus 300
            // ms later. Only when (0,0) already has focus does back move up to the side menu and
            // expand it. With no menu shown it returns false.
            if (binding.tableView.hasFocus()) {
                Object cellData = binding.tableView.getCellLayoutManager().getCellViewHolder(0, 0);
                if (cellData == null || !(((RecyclerView.ViewHolder) cellData).itemView.hasFocus())) {
                    binding.tableView.scrollToColumnPosition(0);
                    binding.tableView.scrollToRowPosition(0);
                    scheduleFocusRequest(300, 0, 0);
                    return true;
                }
                int rightMenuVisibility = binding.containerSide.getVisibility();
                if (rightMenuVisibility == View.VISIBLE) {
                    binding.containerSide.requestFocus();
                    viewModel.expandMenu();
                    return true;
                }
                return false;
            }
            if (binding.containerSide.hasFocus()) {
                viewModel.collapseMenu();
            }
            // Outside the table, a guide over a playable stream is toggled closed; when live
            // cannot play there is nothing behind the guide to return to, so the router goes back
            // instead.
            if (canPlayLive()) {
                Log2.verbose(TAG, "[onBackPressed] #toggleSelvaRo;");
                viewModel.toggleSelvaRo();
            } else {
                Log2.verbose(TAG, "[onBackPressed] #closeView;");
                viewModel.getRouter().goBack();
            }
            return true;
        }
        Log2.verbose(TAG, "[onBackPressed] #endPlayback;");
        viewModel.endPlayback(BackPressedState.INSTANCE);
        return false;
    }

    /**
     * FeatureGate check that returns true while the error panel shows or when browseFrameSecondary
     * lacks focus. With focus in that frame it resets the table to (0,0), collapses the menu,
     * moves focus to the content, and reports false.
     */
    @Override
    public boolean isAvailable() {
        boolean isErrorVisible = viewModel.playbackState.isVisible();
        if (isErrorVisible) {
            return true;
        }
        if (binding.browseFrameSecondary.hasFocus()) {
            binding.tableView.scrollToRowPosition(0);
            binding.tableView.scrollToColumnPosition(0);
            viewModel.getMenuControllerHandle().collapseMenu();
            viewModel.getMenuControllerHandle().focusContent();
            return false;
        }

        return true;
    }

    /**
     * The view model sees every key first, then this switch acts on it. The return value tells
     * observeKeyDownEvents whether to mark the event handled. For any key, the controls hide timer
     * is reset before returning.
     */
    public boolean onKeyDownCode(int keyCode) {
        boolean isAlreadyVisible = viewModel.playbackState.isVisible();
        Log2.debug(TAG, "[onKeyDown] keyCode: %s, isErrorVisible: %s", KeyCodeNames.keyName(keyCode), isAlreadyVisible);
        viewModel.onKeyDown(keyCode);
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // When controls, guide or error panel are already up, play/pause toggles and the
                // controls stay shown; otherwise the view model is asked to fade the controls in
                // and then to toggle.
                if (areControlsVisible() || isGuideVisible() || viewModel.getPlaybackState().isVisible()) {
                    viewModel.togglePlayPause();
                    controlsHandler.showControls();
                } else {
                    viewModel.fadeInControls();
                    viewModel.togglePlayPause();
                }
                consumed = true;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                boolean isGuideVisible = isGuideVisible();
                boolean isErrorMessageVisible = viewModel.playbackState.isVisible();
                boolean areControlsVisible = areControlsVisible();
                boolean hasControlsFocus = binding.contentBinding.controlsBar.hasFocus();
                Log2.verbose(TAG, "[onKeyDown] #KEYCODE_DPAD_UP; isGuideVisible: %s, isErrorMessageVisible: %s, areControlsVisible: %s, hasControlsFocus: %s",
                        isGuideVisible, isErrorMessageVisible, areControlsVisible, hasControlsFocus);
                // UP toggles the guide only when guide and error panel are hidden and the controls
                // are either hidden or focused. For example, with the guide hidden and controls
                // visible but focus elsewhere, nothing toggles here.
                if (!isGuideVisible && !isErrorMessageVisible && (!areControlsVisible || hasControlsFocus)) {
                    viewModel.toggleSelvaRo();
                    viewModel.collapseMenu();
                    consumed = true;
                }
                // From the table's top-left cell, UP moves to the shelf list when it is shown. The
                // break leaves the switch there, because the shelf check below would otherwise see
                // the new focus and jump again to the side menu.
                if (isGuideVisible && binding.tableView.hasFocus()) {
                    Object cellData = binding.tableView.getCellLayoutManager().getCellViewHolder(0, 0);
                    if (cellData != null && ((RecyclerView.ViewHolder) cellData).itemView.isFocused()) {
                        int recyclerViewVisibility = binding.shelfList.getVisibility();
                        if (recyclerViewVisibility == View.VISIBLE) {
                            binding.shelfList.requestFocus();
                            consumed = true;
                            break;
                        }
                        int rightMenuVisibility = binding.containerSide.getVisibility();
                        if (rightMenuVisibility == View.VISIBLE) {
                            binding.containerSide.requestFocus();
                            viewModel.expandMenu();
                            consumed = true;
                        }
                    }
                }
                // From the shelf list, UP moves to the side menu and expands it, if the menu is
                // shown.
                if (isGuideVisible && binding.shelfList.hasFocus()) {
                    int rightMenuVisibility = binding.containerSide.getVisibility();
                    if (rightMenuVisibility == View.VISIBLE) {
                        binding.containerSide.requestFocus();
                        viewModel.expandMenu();
                        consumed = true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // With nothing on screen, DOWN only fades the controls in. With the error panel up
                // it hides the panel and toggles the guide but leaves consumed false. Inside the
                // guide it moves shelf list to table cell (0,0), or side menu to shelf list (to
                // the table when no shelf list is shown), collapsing the menu.
                if (!areControlsVisible() && !isGuideVisible() && !viewModel.playbackState.isVisible()) {
                    viewModel.fadeInControls();
                    consumed = true;
                } else if (viewModel.playbackState.isVisible()) {
                    viewModel.playbackState.setVisible(false);
                    viewModel.toggleSelvaRo();
                } else if (binding.shelfList.hasFocus()) {
                    requestTableViewCellFocus(0, 0);
                    viewModel.collapseMenu();
                    consumed = true;
                } else if (binding.containerSide.hasFocus()) {
                    int recyclerViewVisibility = binding.shelfList.getVisibility();
                    if (recyclerViewVisibility == View.VISIBLE) {
                        binding.shelfList.requestFocus();
                    } else {
                        requestTableViewCellFocus(0, 0);
                    }
                    viewModel.collapseMenu();
                    consumed = true;
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                // BACK presses closer than 1000 ms to the last accepted one are ignored: a press
                // 400 ms later leaves lastBackKeyTime unchanged and does nothing. consumed stays
                // false here; the key event is marked handled directly, and only when
                // handleBackPressed used it and the cloud path manager is ready.
                long timeSinceLastBackKey = SystemClock.elapsedRealtime() - lastBackKeyTime;
                if (timeSinceLastBackKey >= 1000) {
                    lastBackKeyTime = SystemClock.elapsedRealtime();
                    if (handleBackPressed() && getCloudPathManager().isReady2()) {
                        viewModel.getKeyDownEvent().markHandled();
                    }
                }
                break;
        }
        //update controls visibility
        controlsHandler.resetHideTimer();

        return consumed;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Dispatches on resultCode alone: the close code restarts default playback, the
        // notification code shows the notification modal, and any other result is ignored.
        if (resultCode == AUTH_RESULT_CLOSE) {
            startDefaultPlayback();
        } else if (resultCode == AUTH_RESULT_PEACOCK_NOTIFICATION) {
            onPeacockNotificationResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restarts the app through InitializationState when it is not initialized, starts the
        // video-start timer, and registers the HDMI receiver so it pairs with the unregister in
        // onDestroy.
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            InitializationState.INSTANCE.restartIfUninitialized(getActivity());
        }

        PerformanceTimer.Companion.start("videoStartTime since LivePlayerFragment onCreate");
        Log2.info(TAG, "[onCreate] #nav; arguments: %s, savedInstanceState: %s", getArguments(), savedInstanceState);
        registerHdmiReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log2.debug(TAG, "[onCreateView] savedInstanceState: %s", savedInstanceState);
        // The controls handler and guide list are built before the observers and focus listeners
        // are added. The key observer reaches onKeyDownCode, which calls controlsHandler on every
        // key.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setupControlsVisibility();
        setupGuideRecycler();

        observeKeyDownEvents();
        observeGuideData();
        observeFocusChanges();
        observeRetryAndClose();
        observePlayerLoadState();

        setupFocusSearchListeners();

        return view;
    }

    @Override
    public void onDestroy() {
        Log2.debug(TAG, "[onDestroy] no args");
        unregisterHdmiReceiver();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log2.debug(TAG, "[onDestroyView] no args");
        // Marks playback inactive before the base class tears the view down; onViewCreated sets
        // the same flag false when a view is made.
        viewModel.getPlayerData().setPlaybackActive(false);
        super.onDestroyView();
    }

    @Override
    public void onGlobalFocusChanged(View v, View v1) {
        // When focus moves inside this view, the side menu is hidden, and the last focused guide
        // row is 3, the menu is collapsed.
        if (getView().hasFocus() && !isGuideTitleVisible() && focusedRowPosition == 3) {
            viewModel.collapseMenu();
        }
    }

    @Override
    public void onPause() {
        Log2.debug(TAG, "[onPause] no args");
        // Undoes what onResume and startLivePlayback set up: subtitle callback, load observer,
        // keep-screen-on flag and, after super, the global focus listener. isRemoving tells the
        // view model whether the fragment is leaving for good.
        viewModel.onViewPause(isRemoving());
        viewModel.getPlayerData().getSubtitleOnState().removeOnPropertyChangedCallback(playerPropertyCallback);
        viewModel.getLoadComplete().removeObserver(loadedObserver);
        clearKeepScreenOn();

        super.onPause();

        getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onResume() {
        Log2.debug(TAG, "[onResume] #1# no args");
        // Stops queued player commands, tracks the resume, recovers from a blackout and keeps the
        // screen on before any early return, so those steps run on every resume.
        super.onResume();
        viewModel.cancelPlayerCommands();
        viewModel.getParams().trackResume();
        handleResumeOutOfPackage();
        viewModel.getPlayerData().setIsSeeking(true);
        keepScreenOn();
        Log2.verbose(TAG, "[onResume] #2# wasOutOfNetworkPopupOpened: %s", outOfNetworkPopupOpened);
        // Coming back from the out-of-network popup replays the default channel and returns early,
        // which skips the load observer, the focus listener and the fade-out subscription for this
        // resume.
        if (outOfNetworkPopupOpened) {
            handleOutOfNetworkPopup();
            Log2.warn(TAG, "[onResume] #2.a# rejected (outOfNetworkPopup was opened)");
            outOfNetworkPopupOpened = false;
            return;
        }
        Log2.verbose(TAG, "[onResume] #3# wasAuthzViewOpened: %s", authzViewOpened);
        if (authzViewOpened) {
            authzViewOpened = false;
            applyPendingDeeplink();
        }
        boolean isDataLoaded = viewModel.getLoading().get();
        Log2.verbose(TAG, "[onResume] #4# isDataLoaded: %s", isDataLoaded);
        // When the loading flag reads false the view model reloads; playback then follows from the
        // load observer attached below.
        if (!isDataLoaded) {
            viewModel.reload();
        }

        getView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);

        // LiveData sends its latest value to a newly active observer, so a load result that
        // already exists triggers playLiveOnDataLoaded again on each resume.
        observeLoadedState();
        // Each resume stores a new debounced fade-out subscription under DISPOSABLE_CONTROLS.
        scheduleControlsFadeOut();
    }

    @Override
    public void onStart() {
        Log2.debug(TAG, "[onStart] no args");
        super.onStart();
        viewModel.onViewStart();
    }

    @Override
    public void onStop() {
        Log2.debug(TAG, "[onStop] no args");
        super.onStop();
        viewModel.onViewStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getPlayerData().setPlaybackActive(false);
    }

    /**
     * Views handed to viewModel.startPlayback in startLivePlayback; the list is built on first use
     * because binding is needed.
     */
    public List<View> getAnimatedViews() {
        if (focusableViews.isEmpty()) {
            focusableViews.add(binding.contentBinding.controlsContainer);
            focusableViews.add(binding.imageSecond);
            focusableViews.add(binding.frameFirst);
            focusableViews.add(binding.dividerView);
            focusableViews.add(binding.containerTop);
            focusableViews.add(binding.headerBinding.getRoot());
        }
        return focusableViews;
    }

    private void registerHdmiReceiver() {
        // Registered on the activity, not the view, so it lives from onCreate to onDestroy; both
        // register and unregister are skipped when no activity is attached.
        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter("android.intent.action.HDMI_PLUGGED");
            getActivity().registerReceiver(hdmiReceiver, filter);
        }
    }

    private void unregisterHdmiReceiver() {
        if (getActivity() != null) {
            getActivity().unregisterReceiver(hdmiReceiver);
        }
    }

    private void observeRetryAndClose() {
        // Retry is wrapped as a Kotlin Function0 and invoked from the LiveData observer; both
        // observers follow the view lifecycle and stop when the view is destroyed.
        kotlin.jvm.functions.Function0<Unit> retry = LivePlayerFragment.this::onRetryClick;
        viewModel.getPlaybackState().getOnRetryClickLiveData().observe(getViewLifecycleOwner(), v -> invokeRetry(retry, v));
        viewModel.getPlaybackState().getOnCloseClickLiveData().observe(getViewLifecycleOwner(), this::onCloseClick);
    }

    private static void invokeRetry(kotlin.jvm.functions.Function0<Unit> f, Void v) {
        f.invoke();
    }

    private void onCloseClick(Void v) {
        // Close delegates to the activity's back handling instead of acting on the player here.
        requireActivity().onBackPressed();
    }

    private void observeKeyDownEvents() {
        viewModel.getKeyDownEvent().getKeyEvents().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer keyCode) {
                // Null key codes are ignored; a key is marked handled only when onKeyDownCode
                // reports it consumed.
                if (keyCode == null) {
                    return;
                }
                if (onKeyDownCode(keyCode)) {
                    viewModel.getKeyDownEvent().markHandled();
                }
            }
        });
    }

    private void observeFocusChanges() {
        // Guide events toggle the guide, guide data plays the chosen item after an authorization
        // check, and the navigator's selection only records its row position.
        viewModel.getGuideEvents().getGuideEvents().observe(getViewLifecycleOwner(), this::onGuideEvent);
        viewModel.getGuideEvents().getGuideData().observe(getViewLifecycleOwner(), this::playFocusedItem);
        viewModel.getNavigator().getSelectedItem().observe(getViewLifecycleOwner(), this::onFocusedGuideItem);
    }

    private void setupFocusSearchListeners() {
        // Focus-search hooks: returning the focused view keeps focus where it is, and returning
        // null lets the default focus search run.
        getBinding2().browseFrameSecondary.setOnFocusSearchListener((focusedView, direction) -> onGuideFocusSearch(focusedView, direction));
        getBinding2().browseFrameMain.setOnFocusSearchListener((focusedView, direction) -> onCellFocusSearch(focusedView, direction));
        binding.shelfList.setOnFocusSearchListener((focusedView, direction) -> onDimFocusSearch(focusedView, direction));
    }

    private View onGuideFocusSearch(View focusedView, int direction) {
        // In the side menu, DOWN collapses the menu but still lets default search move focus;
        // RIGHT is blocked.
        if (focusedView == binding.containerSide && direction == View.FOCUS_DOWN) {
            viewModel.collapseMenu();
        } else if (focusedView == binding.containerSide && direction == View.FOCUS_RIGHT) {
            return focusedView;
        }
        return null;
    }

    private static View onCellFocusSearch(View focusedView, int direction) {
        // Inside a table cell, left and down are blocked by keeping the current view. Up
        // stops the enclosing cell row's scroll and then falls back to the default search.
        if (focusedView.getParent() instanceof CellRecyclerView && direction == View.FOCUS_LEFT) {
            return focusedView;
        } else if (focusedView.getParent() instanceof CellRecyclerView && direction == View.FOCUS_DOWN) {
            return focusedView;
        } else if (focusedView.getParent() instanceof CellRecyclerView && direction == View.FOCUS_UP) {
            ((CellRecyclerView) focusedView.getParent()).stopScroll();
        }
        return null;
    }

    private static View onDimFocusSearch(View focusedView, int direction) {
        // Any left or right search from within the shelf list keeps the current focus; up and down
        // search normally.
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return focusedView;
        }
        return null;
    }

    private void handleAuthKill(Boolean isAuthKillSwitchOn) {
        // Handles the result of the check started by requestAuthentication; a null switch counts
        // as off. When live cannot play, the authorization flow starts and authzViewOpened is set;
        // playback follows only when startAuthzFlow returned false.
        Log2.verbose(TAG, "[playLive] #authKill; isAuthKillSwitchOn: %s, deeplinkBrand: %s", isAuthKillSwitchOn, deeplinkBrand);
        setAuthKillEnabled(isAuthKillSwitchOn == null ? false : isAuthKillSwitchOn);
        boolean canPlayLive = canPlayLive();
        if (!canPlayLive) {
            canPlayLive = !handleVideoAuthz();
            authzViewOpened = true;
        }
        if (canPlayLive) startPlaybackIfReady();
    }

    private Unit onHdmiUnplugged() {
        // HdmiManager's unplug callback: ends playback with IdleState, the state
        // playIfHdmiConnected looks for before restarting, and shows the guide. It returns null as
        // the Kotlin Unit result.
        Log2.debug(TAG, "[hdmiManager] detected HDMI unplugged on a TV device - killing session!");
        viewModel.endPlayback(IdleState.INSTANCE);
        showGuide();
        return null;
    }

    private void playLive() {
        Log2.debug(TAG, "[playLive] no args");
        // Checks the current channel on an io thread and handles the result on the main thread.
        // With a deeplink pending, the kill switch off and authorization needed, the authorization
        // flow opens. Every other case lays out the guide and plays when allowed.
        getDisposables().put(DISPOSABLE_METADATA, viewModel.checkAuthorizationForCurrent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isAuthKillSwitchOn) {
                        Log2.verbose(TAG, "[playLive] #authKill; isAuthKillSwitchOn: %s, deeplinkBrand: %s", isAuthKillSwitchOn, deeplinkBrand);
                        if (isAuthKillSwitchOn == null) isAuthKillSwitchOn = false;
                        setAuthKillEnabled(isAuthKillSwitchOn);
                        boolean canPlayLive = canPlayLive();
                        if (!canPlayLive) {
                            // Clears only the CompositeDisposable, not the keyed subscriptions in
                            // getDisposables, so only pending per-item authorization checks are
                            // dropped.
                            disposables.clear();
                        }
                        boolean isAuthzNeeded = isAuthzNeeded();
                        if (!isAuthKillSwitchOn && deeplinkBrand != null) {
                            Log2.verbose(TAG, "[playLive] #authKill; isAuthzNeeded: %s", isAuthzNeeded);
                            if (isAuthzNeeded) {
                                handleVideoAuthz();
                                authzViewOpened = true;
                            } else {
                                playLiveAfterAuthzCheck(canPlayLive);
                            }
                        } else {
                            playLiveAfterAuthzCheck(canPlayLive);
                            // An unauthenticated user whose video still needs authorization also
                            // gets the fallback channel, which plays with the kill switch set.
                            if (!getCloudPathManager().getAuthManager().isAuthenticated() && isAuthzNeeded) {
                                playNewsFallback();
                            }
                        }
                    }
                }));
    }

    private void playLiveAfterAuthzCheck(boolean canPlayLive) {
        // Lays out the guide first. When a last-played stream exists and live can play, the guide
        // hides on the next PLAY event; otherwise it stays and the side menu gets focus.
        Log2.debug(TAG, "[playLiveAfterAuthzCheck] canPlayLive: %s", canPlayLive);
        updateGuideLayout(canPlayLive);
        if (viewModel.isLastPlayedStreamAvailable() && canPlayLive) {
            hideGuideOnPlay();
        } else {
            viewModel.getParams().trackGuideShow();
            requestGuideTitleFocus();
        }
        if (canPlayLive) {
            // A blacked-out stream is cleared and parked as a pending deeplink; otherwise the
            // pending deeplink or the last-played channel becomes the live channel before playback
            // starts.
            if (viewModel.getPlayerData().isBlackedOut()) {
                viewModel.getPlayerData().setBlackedOut(false);
                handleStreamOutOfPackage();
            } else {
                applyPendingDeeplink();
            }
            startPlaybackIfReady();
        }
    }

    private void fadeOutControlsDelayed(LivePlayerEvent event) {
        Log2.verbose(TAG, "[fadeOutControlsDelayed] event: %s", event);
        // Posting FADE_OUT_CONTROLS sends it back through setUpViews into eventSubject, so 3000 ms
        // later the debounce emits that same event. This check skips it, so the loop stops after
        // one fade-out.
        if (event != LivePlayerEvent.FADE_OUT_CONTROLS) {
            viewModel.getPlayerEvents().postEvent(LivePlayerEvent.FADE_OUT_CONTROLS);
        }
    }

    private void cancelGuideAnimator() {
        if (guideAnimator != null) {
            Log2.debug(TAG, "[cancelLastGuideAnimator] no args");
            guideAnimator.cancel();
        }
    }

    private CloudPathManager getCloudPathManager() {
        Log2.verbose(TAG, "[getCloudPathManager] no args");
        return CloudPathManager.getInstance();
    }

    private void showGuide() {
        // No-op when the guide is already visible. It sets VISIBLE, then slides containerTop to
        // translationY 0 over 300 ms, fading the controls out when the animation starts.
        if (binding.containerTop.getVisibility() == View.VISIBLE) {
            Log2.warn(TAG, "[showGuide] rejected (guideContainer is already VISIBLE)");
            return;
        }
        cancelGuideAnimator();

        int guideTop = binding.containerTop.getTop();
        float guideTranslation = binding.containerTop.getTranslationY();
        int guideHeight = binding.containerTop.getMeasuredHeight();

        Log2.debug(TAG, "[showGuide] guideContainer.height: %s, guideContainer.top: %s, guideContainer.translationY: %s",
                guideHeight,
                guideTop,
                guideTranslation
        );

        binding.containerTop.setVisibility(View.VISIBLE);

        guideAnimator = binding.containerTop.animate().translationY(0f).setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        Log2.verbose(TAG, "[showGuide] #onAnimationStart;");
                        viewModel.fadeOutControls();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        Log2.verbose(TAG, "[showGuide] #onAnimationCancel;");
                        super.onAnimationCancel(animation);
                        binding.containerTop.setTranslationY(0);
                    }

                    // With shelves, the page and shelf list scroll to the top; without them, focus
                    // goes to table column 0 at the row the guide events last stored.
                    @Override public void onAnimationEnd(Animator animation) {
                        Log2.verbose(TAG, "[showGuide] #onAnimationEnd;");
                        if (viewModel.hasShelves()) {
                            binding.scrollContent.fullScroll(View.FOCUS_UP);
                            scrollGuideToTop();
                        } else {
                            requestTableViewCellFocus(0, viewModel.getGuideEvents().getRowPosition());
                        }
                    }
                });
        guideAnimator.start();

        // next, fade in the guide semi-transparent overlay
        Log2.debug(TAG, "[showGuideDimOverlay] no args");
        // The dim overlay appears at once at full alpha; hideGuide, by contrast, fades it out over
        // 300 ms.
        binding.dividerView.setVisibility(View.VISIBLE);
        binding.dividerView.setAlpha(1);
        viewModel.getParams().trackGuideShow();
    }

    private void requestTableViewCellFocus(int cellTableColumnIndex, int cellTableRowIndex) {
        // Scrolls the table first and focuses 300 ms later, because the cell's view holder can be
        // missing until the scroll lays it out; focusTableCell does nothing if it is still
        // missing.
        Log2.debug(TAG, "requestTableViewCellFocus column: " + cellTableColumnIndex + " row: " + cellTableRowIndex);
        binding.tableView.scrollToColumnPosition(cellTableColumnIndex);
        binding.tableView.scrollToRowPosition(cellTableRowIndex);
        scheduleFocusRequest(300, cellTableColumnIndex, cellTableRowIndex);
    }

    private void focusTableCell(int column, int row) {
        Object cellData = binding.tableView.getCellLayoutManager().getCellViewHolder(column, row);
        if (cellData != null) {
            View itemView = ((RecyclerView.ViewHolder) cellData).itemView;
            itemView.requestFocus();
        }
    }

    private void setPlayerView() {
        Log2.debug(TAG, "[setPlayerView] no args");
        getVideoPlayer().setPlayerView(binding.frameSecond, getActivity());
    }

    private VideoPlayer getVideoPlayer() {
        Log2.verbose(TAG, "[getVideoPlayer] no args");
        return CloudPathManager.getInstance().getVideoPlayer();
    }

    private void setupGuideRecycler() {
        // The adapter starts with an empty list; each shelves emission rebinds its sections
        // through this same adapter object.
        final SectionListAdapter adapter = new LiveShelfListAdapter();
        binding.shelfList.setAdapter(adapter.createAdapter(binding.shelfList, new ArrayList<>(), viewModel.getItemEventHandler()));
        binding.shelfList.setHasFixedSize(true);
        viewModel.getShelves().observe(getViewLifecycleOwner(), list -> updateGuideRows(adapter, list));
    }

    private void updateGuideRows(SectionListAdapter adapter, List list) {
        adapter.bindSections(list, binding.shelfList);
    }

    private void handleSelvaRoEvent(SelvaRoEvent selvaRoEvent) {
        if (selvaRoEvent == null) {
            Log2.warn(TAG, "[handleSelvaRoEvent] rejected (selvaRoEvent is null)");
            return;
        }
        Log2.debug(TAG, "[handleSelvaRoEvent] selvaRoEvent: %s", selvaRoEvent);
        // HIDE is refused when live cannot play. Otherwise it hides the top nav and guide and
        // restarts playback if the last end was an HDMI idle and HDMI is connected again. SHOW
        // opens the menu and the guide.
        switch (selvaRoEvent) {
            case HIDE:
                if (!canPlayLive()) {
                    Log2.warn(TAG, "[handleSelvaRoEvent] rejected (canPlayLive is False)");
                    return;
                }
                viewModel.hideTopNav();
                hideGuide();
                playIfHdmiConnected();
                break;
            case SHOW:
                viewModel.showMenu();
                showGuide();
                break;
        }
    }

    private void onFocusedGuideItem(GuideProgramItem guideProgramItem) {
        Log2.debug(TAG, "[subscribeToGuideEvents] #getFocusedCellLiveData; guideProgramItem: %s", guideProgramItem);
        focusedRowPosition = getRowPosition(guideProgramItem);
        Log2.verbose(TAG, "[subscribeToGuideEvents] #getFocusedCellLiveData; focusedItemPosition: %s", focusedRowPosition);
    }

    private void onGuideEvent(SelvaRoEvent selvaRoEvent) {
        Log2.debug(TAG, "[subscribeToGuideEvents] #getLiveData; selvaRoEvent: %s", selvaRoEvent);
        handleSelvaRoEvent(selvaRoEvent);
    }

    private void playFocusedItem(GuideProgramItem guideProgramItem) {
        checkAuthorizationAndPlay(guideProgramItem);
        viewModel.stopStillWatching();
    }

    private void checkAuthorizationAndPlay(GuideProgramItem guideProgramItem) {
        // Only items that have data, are on now, and have guide data loaded go ahead. The item's
        // row position indexes the stream list, so row 2 reads the third stream. The check runs on
        // io and playGuideProgram on the main thread; clearing disposables first drops it.
        if (guideProgramItem != null && guideProgramItem.getData() != null
                && viewModel.getGuideLiveData().getValue() != null && guideProgramItem.getData().isOnNow()) {
            int rowPosition = guideProgramItem.getData().getRowPosition();
            GuideStream guideStream = viewModel.getGuideLiveData().getValue().getGuideData().getStreams().get(rowPosition);
            String channelId = guideStream.getData().getChannelId();
            String streamAccessName = guideStream.getData().getStreamAccessName();
            disposables.add(viewModel.checkAuthorization(channelId, streamAccessName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isAuthKillEnabled -> playGuideProgram(guideProgramItem, isAuthKillEnabled)));
        }
    }

    private void onAuthorizedResourcesUpdated() {
        playCurrentChannel();
    }

    /**
     * Sets the flag that onResume reads, then pauses playback behind the popup.
     */
    private void showOutOfNetworkPopup(Video video, String nbcLogo) {
        viewModel.getRouter().showNetworkNotIncluded(video, nbcLogo);
        outOfNetworkPopupOpened = true;
        viewModel.pausePlayback();
    }

    private void handleOutOfNetworkPopup() {
        viewModel.getPlaybackState().setVisible(false);
        playDefaultLive();
    }

    private void hideGuideOnPlay() {
        Log2.debug(TAG, "[hideGuideWhenStreamPlays] no args");
        // Stays subscribed after the first PLAY, so later PLAY events also call
        // hideGuideWhenStreamPlays; hideGuide returns early once the guide is GONE.
        Disposable disposable = viewModel.getPlayerEvents().getEventSubject().subscribe(this::hideGuideWhenStreamPlays);
        getDisposables().put(DISPOSABLE_GUIDE, disposable);
    }

    private void scheduleReleaseFocus() {
        // Posts the menu collapse to the main thread instead of running it inline.
        MainThreadRunner.runOnMainThread(this::releaseFocus);
    }

    private void hideGuideWhenStreamPlays(LivePlayerEvent livePlayerEvent) {
        Log2.verbose(TAG, "[hideGuideWhenStreamPlays] livePlayerEvent: %s", livePlayerEvent);
        if (livePlayerEvent == LivePlayerEvent.PLAY) {
            viewModel.hideTopNav();
            hideGuide();
            clearGuideFocus();
            viewModel.updateChannelList();
        }
    }

    private void releaseFocus() {
        viewModel.collapseMenu();
    }

    private void clearGuideFocus() {
        View focusedView = binding.tableView.findFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }
    }

    private void requestGuideTitleFocus() {
        Log2.debug(TAG, "requestGuideTitleFocus() #no args");
        if (binding.containerSide.getVisibility() == View.VISIBLE) {
            binding.containerSide.requestFocus();
        }
    }

    private void hideGuide() {
        // No-op when already GONE. Slides containerTop down by its measured height over 300 ms.
        // For a 540 px guide the target translationY is 540. At the end, focus moves to the
        // controls and the guide becomes GONE.
        if (binding.containerTop.getVisibility() == View.GONE) {
            Log2.warn(TAG, "[hideGuide] rejected (guideContainer is already GONE)");
            return;
        }
        cancelGuideAnimator();

        int guideTop = binding.containerTop.getTop();
        float guideTranslation = binding.containerTop.getTranslationY();
        final int guideHeight = binding.containerTop.getMeasuredHeight();

        Log2.debug(TAG, "[hideGuide] guideContainer.height: %s, guideContainer.top: %s, guideContainer.translationY: %s",
                guideHeight,
                guideTop,
                guideTranslation
        );
        guideAnimator = binding.containerTop.animate().translationY(guideHeight).setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        Log2.verbose(TAG, "[hideGuide] #onAnimationCancel;");
                        super.onAnimationCancel(animation);
                        // A canceled hide leaves the guide at its full offset, still VISIBLE,
                        // because only onAnimationEnd sets GONE.
                        binding.containerTop.setTranslationY(guideHeight);
                    }

                    @Override public void onAnimationEnd(Animator animation) {
                        Log2.verbose(TAG, "[hideGuide] #onAnimationEnd;");
                        binding.contentBinding.controlsRoot.requestFocus();
                        binding.containerTop.setVisibility(View.GONE);
                    }
                });
        guideAnimator.start();

        // next, fade out the guide semi-transparent overlay
        Log2.debug(TAG, "[hideGuideDimOverlay] no args");
        binding.dividerView.animate().alpha(0f).setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        Log2.verbose(TAG, "[hideGuideDimOverlay] #onAnimationEnd;");
                        binding.dividerView.setVisibility(View.GONE);
                    }
                })
                .start();

        // The controls fade out right away, alongside the guide and overlay animations.
        viewModel.fadeOutControls();
    }

    private boolean isGuideTitleVisible() {
        return binding.containerSide.getVisibility() == View.VISIBLE;
    }

    private void playLiveOnDataLoaded(Boolean isLoaded) {
        Log2.verbose(TAG, "[playLiveOnDataLoaded] loaded: %s", isLoaded);
        // Every load emission resets the guide row to -1, the value onPlayerLoadStateChanged
        // treats as no row, before trying to play.
        this.viewModel.getGuideEvents().setRowPosition(-1);
        playWhenCloudPathReady();
    }

    private void playWhenCloudPathReady() {
        // When not ready, this observes readiness instead. The observer is never removed, so each
        // true emission calls playLive again while the view lives.
        boolean isCloudPathReady = getCloudPathManager().isReady2();
        Log2.debug(TAG, "[playLiveWhenReady] isCloudPathReady: %s", isCloudPathReady);
        if (isCloudPathReady) {
            playLive();
        } else {
            getCloudPathManager().getReadyLiveData().observe(getViewLifecycleOwner(), this::onCloudPathReady);
        }
    }

    private void onCloudPathReady(Boolean isReady) {
        Log2.verbose(TAG, "[playLiveWhenReady] received: %s", isReady);
        if (isReady) {
            playLive();
        }
    }

    private void observeGuideData() {
        viewModel.getGuideLiveData().observe(getViewLifecycleOwner(), this::onGuideDataChanged);
    }

    private void onGuideDataChanged(GuideSection guideData) {
        if (guideData != null) {
            // Any non-null guide data rechecks the current channel for the out-of-network case; it
            // starts no playback itself.
            playCurrentChannel();
        }
    }

    private void scrollGuideToTop() {
        binding.shelfList.smoothScrollToPosition(0);
        binding.shelfList.requestFocus();
    }

    private void observePlayerLoadState() {
        viewModel.getLoadComplete().observe(getViewLifecycleOwner(), LivePlayerFragment.this::onPlayerLoadStateChanged);
    }

    private void onPlayerLoadStateChanged(Boolean isLoaded) {
        // isLoaded is ignored: shelves take priority, otherwise the table scrolls to the stored
        // row unless it is -1.
        if (viewModel.hasShelves()) {
            scrollGuideToTop();
            return;
        }
        if (viewModel.getGuideEvents().getRowPosition() != -1) {
            binding.tableView.scrollToColumnPosition(0);
            binding.tableView.scrollToRowPosition(viewModel.getGuideEvents().getRowPosition());
        }
    }

    /**
     * Switches playback to the item's channel. It returns early when that channel already plays
     * with mute enabled, or shows the out-of-network popup when the kill switch is off and the
     * channel is out of package. Otherwise it fills the shared Video with channel, brand and
     * program data, saves it as last played, tracks the switch, and hands off to
     * startPlaybackOrShowVideoAuth.
     */
    private void playChannel(GuideProgramItem guideProgramItem, boolean isAuthKillEnabled) {
        LivePlayerData livePlayerData = viewModel.getPlayerData();
        livePlayerData.setClosedCaptionInfo(null);

        int focusedItemPosition = guideProgramItem.getData().getRowPosition();
        GuideSection guideData = viewModel.getGuideLiveData().getValue();
        GuideStream guideStream = guideData.getGuideData().getStreams().get(focusedItemPosition);
        String channelId = guideStream.getData().getChannelId();
        String analyticBrand = guideStream.getItemAnalytics().getBrand().getTitle();

        // The same stream is detected by comparing the item's channel id with the player's content
        // id.
        boolean isSameStream = Objects.equals(guideProgramItem.getData().getChannelId(), viewModel.playerData.getContentId());
        if (isSameStream && viewModel.playerData.getIsMuteEnabled().get()) {
            return;
        }

        // Out-of-network modal for streams outside the package
        if (!isAuthKillEnabled && isStreamAccessible(guideStream.getData().getResourceId())) {
            String WhiteBrandImageUrl = (guideStream.getData().getWhiteBrandLogo() != null)
                    ? guideStream.getData().getWhiteBrandLogo().getImageUrl() : null;
            showOutOfNetworkPopup(viewModel.getPlayerData().getVideo(), WhiteBrandImageUrl);
            return;
        }

        // Read before the Video's brand is overwritten below, so the channel-switch event gets
        // both the old and the new brand.
        String oldAnalyticBrand = viewModel.getPlayerData().getVideo().getAnalyticBrand();

        getVideoPlayer().stop();
        controlsHandler.hideControls();

        viewModel.getPlayerData().setIsSeeking(true);
        viewModel.getPlaybackState().setVisible(false);

        final GuideProgramVideoAnalytics video = getCurrentVideo(guideProgramItem);

        Boolean isAlternate = viewModel.dropAlternateStream();

        viewModel.setLiveChannelId(channelId);
        viewModel.setLiveStreamAccessName(guideStream.getData().getStreamAccessName());
        viewModel.setAnalyticBrand(analyticBrand);

        viewModel.saveLastPlayedChannel();
        viewModel.saveLastPlayedAnalyticBrand();

        livePlayerData.setProgramInfo(new LiveId.IdOnlyLiveId(channelId));

        viewModel.getPlayerData().getVideo().setAnalyticBrand(guideStream.getItemAnalytics().getBrand().getTitle());
        viewModel.getPlayerData().getVideo().setBrand(guideStream.getData().getBrandDisplayTitle());
        viewModel.getPlayerData().getVideo().setBrandV4ID(guideStream.getData().getV4ID());
        livePlayerData.setErrorText(viewModel.getPlayerData().getVideo().getTitleWithSeasonText());
        if (video != null) {
            livePlayerData.setDescriptionText(video.getProgramTitle());
            viewModel.getPlayerData().getVideo().setSeasonNumber(video.getSeasonNumber());
            viewModel.getPlayerData().getVideo().setAnalyticShowTitle(video.getProgramTitle());
            viewModel.getPlayerData().getVideo().setAnalyticEpisodeTitle(video.getVideoTitle());
            viewModel.getPlayerData().getVideo().setEpisodeNumber(video.getEpisodeNumber());
            // Duration is copied only when present and is narrowed to int milliseconds.
            if (video.getDurationInMilliseconds() != null) {
                viewModel.getPlayerData().getVideo().setDurationInMilliseconds(video.getDurationInMilliseconds().intValue());
            }
        }
        // The Video guid is the literal "Live" for every channel; the stream's id is kept
        // separately as the analytics guid.
        viewModel.getPlayerData().getVideo().setGuid("Live");
        viewModel.getPlayerData().getVideo().setAnalyticsGuid(guideStream.getData().getV4ID());

        String imageUrl = (guideStream.getData().getWhiteBrandLogo() != null)
                ? guideStream.getData().getWhiteBrandLogo().getImageUrl() : null;
        livePlayerData.setTitleText(imageUrl);
        livePlayerData.setDetailText(imageUrl);


        // The kill switch is stored on the Video before updateGuideLayout, because canPlayLive
        // reads it from there.
        setAuthKillEnabled(isAuthKillEnabled);
        updateGuideLayout(canPlayLive());

        viewModel.getParams().trackGuideChannelSwitch(oldAnalyticBrand, isAlternate, analyticBrand, guideProgramItem, viewModel.getPlayerData().isSubtitleOn());

        // The player container is emptied before playback starts. setPlayerView attaches it to
        // frameSecond when startLivePlayback runs.
        binding.frameSecond.removeAllViews();

        startPlaybackOrShowVideoAuth();
    }

    /**
     * Packs the closed-caption info under the notification key and starts the authorization flow
     * for the current Video. The boolean comes straight from startAuthzFlow, and handleAuthKill
     * treats true as playback blocked.
     */
    private boolean handleVideoAuthz() {
        Log2.info(TAG, "[handleVideoAuthz] no args");
        Bundle bundle = new Bundle();
        bundle.putSerializable("peacockNotification", viewModel.getPlayerData().getClosedCaptionInfo());
        return VideoPlaybackAuthzHelper.startAuthzFlow(this, viewModel.getPlayerData().getVideo(), bundle);
    }

    private void startPlaybackIfReady() {
        // Does nothing unless a player exists and the cloud path manager is ready; the view
        // model's player is initialized before default playback starts.
        if (getVideoPlayer() != null && getCloudPathManager().isReady2()) {
            viewModel.initPlayer();
            startDefaultPlayback();
        }
    }

    private void startDefaultPlayback() {
        startLivePlayback(PlaybackCause.DEFAULT);
    }

    private void startPlaybackOrShowVideoAuth() {
        // With the kill switch on, or with no authorization needed, the guide hides if shown and
        // playback starts. Otherwise the authorization flow opens, and authzViewOpened makes the
        // next onResume apply the pending deeplink.
        if (isAuthKillSwitchOn()) {
            boolean isGuideVisible = isGuideVisible();
            Log2.debug(TAG, "[startPlaybackOrShowVideoAuth] #isAuthKillSwitchOn; isGuideVisible: %s", isGuideVisible);
            if (isGuideVisible) hideGuide();
            startDefaultPlayback();
        } else if (isAuthzNeeded()) {
            Log2.debug(TAG, "[startPlaybackOrShowVideoAuth] #isAuthzNeeded; no args");
            handleVideoAuthz();
            authzViewOpened = true;
        } else {
            boolean isGuideVisible = isGuideVisible();
            Log2.debug(TAG, "[startPlaybackOrShowVideoAuth] #isAuthzNotNeeded; isGuideVisible: %s", isGuideVisible);
            if (isGuideVisible) hideGuide();
            startDefaultPlayback();
        }
    }

    private void requestAuthentication() {
        // Skipped while an authorization view is marked open. With location access it rechecks
        // authorization and continues in handleAuthKill; without it, the authorization dialog is
        // shown.
        if (authzViewOpened) return;
        if (VideoPlaybackAuthzHelper.hasLocationAccess(getContext())) {
            getDisposables().put(DISPOSABLE_METADATA, viewModel.checkAuthorizationForCurrent()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleAuthKill));
        } else {
            VideoPlaybackAuthzHelper.showAuthzDialog(getActivity(), null);
        }
    }

    private void playCurrentChannel() {
        // Uses the pending deeplink channel, else the player's content id. If that channel is out
        // of package and differs, ignoring case, from the current program title, the
        // out-of-network popup opens; nothing is played here.
        String channelId = (deeplinkBrand != null ? deeplinkBrand : viewModel.getPlayerData().getContentId());
        if (channelId != null) {
            String currentTitle = viewModel.getPlayerData().getCurrentProgramTitle();
            if (isStreamAccessible(channelId) && !channelId.equalsIgnoreCase(currentTitle)) {
                String imageLogoUrl = viewModel.findLogoUrl(channelId);
                showOutOfNetworkPopup(viewModel.getPlayerData().getVideo(), imageLogoUrl);
            }
        }
    }

    private boolean isAuthzNeeded() {
        return VideoPlaybackAuthzHelper.needsAuthorization(viewModel.getPlayerData().getVideo());
    }

    private void updateGuideLayout(boolean canPlayLive) {
        // When live cannot play, the table fills the parent and the side menu hides. When it can
        // and the menu was hidden, the table returns to the sheet height and the menu shows. In
        // every case the view model scrolls to the current row.
        if (!canPlayLive) {
            ViewGroup.LayoutParams params = binding.browseFrameMain.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.browseFrameMain.setLayoutParams(params);
            binding.containerSide.setVisibility(View.GONE);
        } else if (binding.containerSide.getVisibility() == View.GONE) {
            ViewGroup.LayoutParams params = binding.browseFrameMain.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.live_guide_sheet_height);
            binding.browseFrameMain.setLayoutParams(params);
            binding.containerSide.setVisibility(View.VISIBLE);
        }
        viewModel.scrollToCurrentRow();
    }

    private void startLivePlayback(PlaybackCause playbackCause) {
        Log2.debug(TAG, "[startLivePlayback] playbackCause: %s", playbackCause);
        // Queues the menu collapse, attaches the player to frameSecond, adds the subtitle
        // callback, starts playback with the animated views, and then drops pending authorization
        // checks so a late result cannot switch channels mid-start.
        scheduleReleaseFocus();
        setPlayerView();
        viewModel.getPlayerData().getSubtitleOnState().addOnPropertyChangedCallback(playerPropertyCallback);
        viewModel.startPlayback(playbackCause, getAnimatedViews());
        disposables.clear();
    }

    private boolean isAuthKillSwitchOn() {
        return viewModel.getPlayerData().getVideo().isAuthKillEnabled();
    }

    private boolean canPlayLive() {
        // Live plays when the kill switch skips authorization or the video needs none.
        return isAuthKillSwitchOn() || !isAuthzNeeded();
    }

    private void setAuthKillEnabled(boolean isAuthKillEnabled) {
        viewModel.getPlayerData().getVideo().setAuthKillEnabled(isAuthKillEnabled);
    }

    private void observeLoadedState() {
        Log2.debug(TAG, "[playLiveOnDataLoaded] no args");
        this.viewModel.getLoadComplete().observe(getViewLifecycleOwner(), loadedObserver);
    }

    private void playIfHdmiConnected() {
        // Restarts only playback that ended through the HDMI idle state, and only once HDMI
        // reports connected again.
        if (viewModel.getPendingEndAction() == IdleState.INSTANCE && hdmiManager.isConnected()) {
            playLive();
        }
    }

    private void playNewsFallback() {
        GuideSection guideData = viewModel.getGuideLiveData().getValue();
        // Finds the current program on a fixed channel id and plays it with the kill switch set,
        // which skips the out-of-network check in playChannel and the authorization step after it.
        GuideProgramItem guideProgram = GuideStreamFunctionsKt.findCurrentProgramForChannel(guideData, "nbcnews", "nbcnews");
        if (guideProgram != null) {
            playChannel(guideProgram, true);
        }
    }

    private void playGuideProgram(GuideProgramItem guideProgramItem, Boolean isAuthKillEnabled) {
        playChannel(guideProgramItem, isAuthKillEnabled);
    }

    private void onPeacockNotificationResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A notification from the result intent is used unless the view model holds a modal
        // notification, which takes priority. When one is found the notification activity starts,
        // and a modal-load event is logged only when input data and an analytics title are
        // present.
        NotificationDialogData notification = null;
        if (data != null) {
            Log2.debug(TAG, "[onActivityResult] Peacock Notification available from mvpd intent");
            notification = (NotificationDialogData) data.getSerializableExtra("peacockNotification");
        }
        Log2.debug(TAG, "[onActivityResult] VideoPlayerActivityConstants.ACTIVITY_RESULT_CLOSE MVPD was canceled");
        if (viewModel.hasPeacockNotification()) {
            Log2.debug(TAG, "[onActivityResult] Peacock Notification available", requestCode, resultCode, data);
            NotificationDialogData modalNotification = viewModel.getPeacockNotificationModal();
            if (modalNotification != null) {
                notification = modalNotification;
            }
        }
        if (notification != null) {
            requireActivity().startActivity(PeacockNotificationActivity.createIntent(requireActivity(), notification));
            if (notification.getInputData() != null && notification.getInputAnalytics() != null && notification.getInputAnalytics().getTitle() != null) {
                AnalyticsTracker.logModalLoad(requireContext(), notification.getInputAnalytics().getTitle(), "Peacock Live Stream Modal");
            }
        } else {
            Log2.debug(TAG, "[onActivityResult] Peacock Notification not available", requestCode, resultCode, data);
        }
    }

    private void showErrorMessageWithError(VideoErrorMessage.ErrorType errorType) {
        // Logs and reports each failure as an exception, then shows the panel with the default
        // texts for the type.
        Log2.error(TAG, "[showErrorMessageWithError] #xy; errorType: %s", errorType);
        Log2.reportException(new StreamFailedException(errorType));
        showErrorMessage(errorType, null, null);
    }

    private static class StreamFailedException extends Exception {
        public StreamFailedException(Object errorType) {
            super("TvLiveStreamFailedException: " + errorType);
        }
    }

    private void showErrorMessage(VideoErrorMessage.ErrorType errorType, String title, String subtitle) {
        // Defaults: title shown, retry and close hidden, empty texts for types not listed.
        // NotAvailable fills in the current brand title, falling back to the configured brand
        // name. RetransChannelRights also shows the location snackbar.
        String errorTitle = "";
        String errorSubtitle = "";
        boolean retryVisible = false, titleVisible = true, closeVisible = false;

        switch (errorType) {
            case NotAvailable:
                String channel = viewModel.getCurrentBrandTitle();
                errorTitle = getResources().getString(R.string.video_error_title_not_available);
                errorSubtitle = String.format(getResources().getString(R.string.video_error_subtitle_not_available), channel != null ? channel : EnvConfig.getInstance().getBrandName());
                break;
            case NotAuthorized:
                errorTitle = getResources().getString(R.string.video_error_title_not_authorized);
                errorSubtitle = getResources().getString(R.string.video_error_subtitle_not_authorized_live);
                break;
            case NotEntitled:
                errorTitle = getResources().getString(R.string.video_error_title_not_entitled);
                errorSubtitle = getResources().getString(R.string.video_error_subtitle_not_entitled);
                break;
            case InvalidToken:
                errorTitle = getResources().getString(R.string.video_error_authz_invalid_token_title);
                errorSubtitle = getResources().getString(R.string.video_error_authz_invalid_token_message);
                break;
            case ContentLoadFailed:
                errorTitle = getResources().getString(R.string.video_error_title_content_load_failed);
                errorSubtitle = getResources().getString(R.string.video_error_subtitle_content_load_failed);
                break;
            case ConnectionFailed:
                // ConnectionFailed is the only type that hides the title and shows close; retry
                // shows when an alternate stream exists or a failover URL is configured for the
                // current channel.
                errorTitle = getResources().getString(R.string.video_error_title_connection_failed);
                errorSubtitle = getResources().getString(R.string.video_error_subtitle_connection_failed);
                titleVisible = false;
                String currentChannel = viewModel.getCurrentChannelId();
                boolean isAlternateStreamExists = viewModel.isAlternateStreamExists();
                boolean isFailOverStreamEnabled = LaunchDarklyManager2.hasNbcStreamUrl(currentChannel);
                Log2.verbose(TAG, "[showErrorMessageWithError] #xy; errorType: ConnectionFailed, isAlternateStreamExists: %s, isFailOverStreamEnabled: %s", isAlternateStreamExists, isFailOverStreamEnabled);
                retryVisible = isAlternateStreamExists || isFailOverStreamEnabled;
                closeVisible = true;
                break;
            case MetaDataNotAvailable:
                errorTitle = getResources().getString(R.string.video_error_title_not_available);
                errorSubtitle = getResources().getString(R.string.video_error_metadata_not_available);
                break;
            case RetransChannelRights:
                errorTitle = getResources().getString(R.string.video_error_title_not_available);
                errorSubtitle = String.format(getResources().getString(R.string.video_error_retrans_channel_rights), EnvConfig.getInstance().getBrandName());
                showLocationErrorSnackbar();
                break;
        }
        // A non-empty title passed in replaces the error title, and a non-empty subtitle passed in
        // replaces the error subtitle, for every error type.
        if (!TextUtils.isEmpty(title))
            errorTitle = title;
        if (!TextUtils.isEmpty(subtitle))
            errorSubtitle = subtitle;

        Log2.error(TAG, "[showErrorMessageWithError] errorType: %s, title: '%s', subtitle: '%s'", errorType, errorTitle, errorSubtitle);

        viewModel.getPlaybackState().setMessage(errorTitle, errorSubtitle);
        viewModel.getPlaybackState().setVisible(true);
        viewModel.getPlaybackState().setTitleVisible(titleVisible);
        viewModel.getPlaybackState().setCloseVisible(closeVisible);
        viewModel.getPlaybackState().setRetryVisible(retryVisible);

        // Playback data is cleared after the panel is set, for every error type.
        viewModel.clearPlaybackData();
    }

    private void playDefaultLive() {
        // Uses the current program title as both lookup keys into the guide and plays the match
        // with the kill switch set, so the out-of-package check is skipped; nothing happens when
        // no program matches.
        GuideSection guideData = viewModel.getGuideLiveData().getValue();
        String oldAnalyticBrand = viewModel.getPlayerData().getCurrentProgramTitle();
        GuideProgramItem guideProgram = GuideStreamFunctionsKt.findCurrentProgramForChannel(guideData, oldAnalyticBrand, oldAnalyticBrand);
        if (guideProgram != null) {
            playChannel(guideProgram, true);
        }
    }

    private Unit onRetryClick() {
        Log2.debug(TAG, "[onRetryClick] #buffering; no args");
        // Releases the player rather than stopping it, clears the error panel and buffering flag,
        // shows seeking, and restarts with the USER_RETRY cause.
        getVideoPlayer().release();
        viewModel.getPlaybackState().setVisible(false);
        viewModel.getPlayerData().setIsBuffering(false);
        viewModel.getPlayerData().setIsSeeking(true);
        startLivePlayback(PlaybackCause.USER_RETRY);
        return Unit.INSTANCE;
    }

    private void showLocationErrorSnackbar() {
        // Dismisses any previous snackbar, then shows a 3000 ms one on the root view with a black
        // background and the light font. 8 sp is converted to pixels first, so the size is set in
        // pixel units.
        if (locationErrorSnackbar != null) {
            locationErrorSnackbar.dismiss();
        }
        Context context = requireContext();
        float textSize = ContextExtensionsKt.spToPixels(context, 8f);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.sourcesanspro_light);
        locationErrorSnackbar = Snackbar.make(binding.getRoot(), R.string.live_location_error_tip, 3000);
        locationErrorSnackbar.getView().setBackgroundColor(getResources().getColor(com.cylara.cpc.core.R.color.black));
        TextView mainTextView = locationErrorSnackbar.getView().findViewById(com.cylara.cpc.core.R.id.snackbar_text);
        mainTextView.setTypeface(typeface);
        mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        locationErrorSnackbar.show();
    }

    private void setupControlsVisibility() {
        controlsHandler = ControlsVisibilityHandler.builder()
                .videoPlayerControls(binding.contentBinding.controlsRoot)
                .playPauseToggle(binding.contentBinding.controlsContainer)
                .containerVideoPlayerControls(binding.contentBinding.controlsContainer)
                .livePlayerData(viewModel.getPlayerData())
                .build();
    }

    private boolean areControlsVisible() {
        // Reports the player data's loading flag; every controls-visible check in this class goes
        // through this method.
        return viewModel.getPlayerData().getIsLoading().get();
    }

    private boolean isGuideVisible() {
        return binding.containerTop.getVisibility() == View.VISIBLE;
    }

    private void handleStreamOutOfPackage() {
        // When the current channel is out of package and the kill switch is off, it is parked as
        // the pending deeplink. The live channel is then set from the current program title and
        // access name, and finally to the last-played channel.
        String channelId = viewModel.getCurrentChannelId();
        Log2.debug(TAG, "[handleStreamOutOfPackage] currentChannelId: %s", channelId);
        if (isStreamAccessible(channelId) && !isAuthKillSwitchOn()) {
            deeplinkBrand = channelId;
            deeplinkTitle = viewModel.getStreamAccessName();
            viewModel.setLiveChannelId(viewModel.getPlayerData().getCurrentProgramTitle());
            viewModel.setLiveStreamAccessName(viewModel.getPlayerData().getStreamAccessName());
            viewModel.setLiveChannelToLastPlayed();
        }
    }

    private boolean isStreamAccessible(String currentChannelId) {
        // True when access to the channel is not allowed and out-of-package messaging is enabled;
        // callers treat true as the case that shows the out-of-network popup or parks the channel.
        return (!OutOfPackageUtils.isAccessAllowed(currentChannelId) && LaunchDarklyManager2.isNotInPackageMessagingEnabled());
    }

    private void handleResumeOutOfPackage() {
        // After a blackout this opens the menu and always parks the current channel as the pending
        // deeplink. Only when that channel is out of package does it also move live to last
        // played, with an empty access name.
        if (viewModel.getPlayerData().isBlackedOut()) {
            viewModel.showMenu();
            viewModel.getPlayerData().setBlackedOut(false);
            deeplinkBrand = viewModel.getCurrentChannelId();
            deeplinkTitle = viewModel.getStreamAccessName();
            if (isStreamAccessible(viewModel.getCurrentChannelId())) {
                viewModel.setLiveChannelId(viewModel.getPlayerData().getCurrentProgramTitle());
                viewModel.setLiveStreamAccessName("");
                viewModel.setLiveChannelToLastPlayed();
            }
        }
    }

    private void applyPendingDeeplink() {
        // With no pending deeplink it falls back to last played. Otherwise it makes the deeplink
        // live, saves it, and nulls both fields so it applies only once.
        if (deeplinkBrand == null) {
            viewModel.setLiveChannelToLastPlayed();
        } else {
            viewModel.setLiveChannelId(deeplinkBrand);
            viewModel.setLiveStreamAccessName(deeplinkTitle);
            viewModel.saveLastPlayedChannel();
            viewModel.saveLastPlayedAnalyticBrand();

            deeplinkBrand = null;
            deeplinkTitle = null;
        }
    }

    private int getRowPosition(GuideProgramItem guideProgramItem) {
        return guideProgramItem.getData() == null
                ? -1
                : guideProgramItem.getData().getRowPosition();
    }

    private void scheduleFocusRequest(int delayMs, int cellTableColumnIndex, int cellTableRowIndex) {
        // Runs after delayMs on the main thread; focusTableCell tolerates a cell that is still not
        // laid out.
        MainThreadRunner.runOnMainThreadDelayed(delayMs, () -> LivePlayerFragment.this.focusTableCell(cellTableColumnIndex, cellTableRowIndex));
    }

    private void keepScreenOn() {
        if (getActivity() != null) {
            // Paired with clearKeepScreenOn in onPause; both are skipped when no activity is
            // attached.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void clearKeepScreenOn() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void scheduleControlsFadeOut() {
        Log2.debug(TAG, "[fadeOutControlsDelayed] no args");
        // debounce emits only after 3000 ms without a new event: events at 0 s and 2 s give one
        // emission at 5 s, which fadeOutControlsDelayed turns into a fade-out.
        getDisposables().put(DISPOSABLE_CONTROLS, eventSubject.debounce(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(LivePlayerFragment.this::fadeOutControlsDelayed));
    }

    private static GuideProgramVideoAnalytics getCurrentVideo(GuideProgramItem guideProgramItem) {
        // Returns null when the item, its analytics, or the current video is missing; playChannel
        // then leaves the program fields of the Video unchanged.
        if (guideProgramItem != null && guideProgramItem.getItemAnalytics() != null && guideProgramItem.getItemAnalytics().getCurrentVideo() != null) {
            return guideProgramItem.getItemAnalytics().getCurrentVideo();
        }
        return null;
    }
}
