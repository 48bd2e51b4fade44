/*
 * Hosts video playback for one Video: it takes the video from the launch extras, from the
 * PlayerViewModel or from saved state, then waits for AppServices to finish initializing before
 * routing playback. routePlayback checks out-of-package auth, MVPD, fork, purchase and use-credit
 * rules in a fixed order and either starts another activity for a result or attaches the player
 * and details fragments, or hands off to ChromecastControlsActivity when casting. Results that
 * return a video set resumeFromResult, so the next onResume runs the routing again with the new
 * video. Layout switches between a 16:9 portrait player with details below and a fullscreen
 * player, and audio focus changes pause or resume the shared player manager.
 */
package com.cylara.commonui.ui.videoplayer.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.AppServices;
import com.cylara.cloudpathwrapper.CloudPathHelper;
import com.cylara.commonui.BindingIds;
import com.cylara.commonui.R;
import com.cylara.commonui.UiIds;
import com.cylara.commonui.activity.BaseActivity;
import com.cylara.commonui.analytics.AnalyticsTracker;
import com.cylara.commonui.analytics.AnalyticsUtils;
import com.cylara.commonui.components.ui.endcard.EndCardInteractor;
import com.cylara.commonui.components.ui.endcard.EndCardInteractorImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageIntentHelper;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageProviderImageType;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view.OutOfPackageUseCreditActivity;
import com.cylara.commonui.components.ui.settings.SettingsViewModel;
import com.cylara.commonui.details.VideoDetailsFragment;
import com.cylara.commonui.dialogs.ConfirmDialog;
import com.cylara.commonui.events.ScheduleToggleEvent;
import com.cylara.commonui.features.endcard.view.EndCardCallbacks;
import com.cylara.commonui.features.endcard.view.EndCardFragment;
import com.cylara.commonui.features.endcard.view.EndCardParams;
import com.cylara.commonui.features.player.viewmodel.PlayerContract;
import com.cylara.commonui.features.player.viewmodel.PlayerViewModel;
import com.cylara.commonui.features.show.navigation.ShowLauncher;
import com.cylara.commonui.ui.identity.fork.view.ForkParentActivity;
import com.cylara.commonui.ui.usecredit.view.UseCreditParentActivity;
import com.cylara.commonui.ui.videoplayer.helper.VideoHelper;
import com.cylara.commonui.utils.AuthUtils;
import com.cylara.commonui.utils.ForkUtils;
import com.cylara.commonui.utils.PlaybackUtils;
import com.cylara.commonui.utils.PurchaseUtils;
import com.cylara.logic.events.PlayerFullscreenEvent;
import com.cylara.logic.managers.ConfigProvider;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.SessionManager;
import com.cylara.logic.model.Video;
import com.cylara.logic.monitor.AudioFocusHelper;
import com.cylara.logic.utils.ConnectionUtils;
import com.cylara.logic.utils.SettingsStore;
import com.cylara.logic.utils.StartupTimer;

import org.parceler.Parcels;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class VideoPlayerActivity extends BaseActivity implements PlayerContract.Listener, AudioManager.OnAudioFocusChangeListener
        , VideoPlayerCallbacks {

    /**
     * Read from the extras only when no parceled video was passed; getViewModel uses it to load
     * the video by id.
     */
    private String videoId;
    private String referrer;
    private String playlistMachineName;

    private String smartTileTitle;
    private String smartTileEpisodeTitle;
    private String smartTileVideoId;
    private CloudPathHelper cloudPathHelper;
    private AudioFocusHelper audioFocusHelper;
    private PlayerViewModel viewModel;
    private PlayerControls controlsFragment;

    /**
     * Built lazily by initEndCard and nulled by clearEndCard and releaseEndCard; a null value
     * tells showEndCardContainer and onEndCardRequested that a new fragment is needed.
     */
    protected EndCardFragment endCardFragment;
    protected VideoDetailsFragment detailsFragment;
    /**
     * Holds the view found by UiIds.videoViewContainer, which is where attachPlayer puts the
     * player fragment; its layout listener passes size changes to the player manager.
     */
    protected FrameLayout endCardHost;
    protected ChromecastControlsFragment playerFragment;

    protected FrameLayout videoDetailsContainer;
    protected FrameLayout endCardContainer;
    /**
     * Same object as endCardFragment, seen through EndCardCallbacks so that parameters and
     * orientation changes can be passed to it.
     */
    protected EndCardCallbacks endCardFragmentRef;

    protected Video video;

    /**
     * Guards closePlayer so the player release and audio-focus stop run at most once; it is
     * separate from Activity.isFinishing(), which routePlayback and onDestroy call.
     */
    private boolean isFinishing = false;
    /**
     * Starts false; the first trackVideoStart call only flips it to true, so page views are
     * tracked from the second call on, or after enableFork.
     */
    private boolean forkEnabled = false;
    /**
     * Set by resumePlayer when a new video replaces a running one; while true,
     * showEndCardContainer shows the container but attaches no fragment.
     */
    private boolean backgroundMode = false;
    /**
     * One-based shelf position from the extras, defaulting to 1; sent as the first shelf analytics
     * parameter.
     */
    private int customShelfPosition = 1;
    private String customShelfTitle;
    /**
     * Zero means unset, so resolveContentPosition then falls back to the video's own position.
     */
    private int contentPosition = 0;
    private String sponsorName;

    /**
     * Set when a result activity returns a video; onResume consumes it once to re-run routing.
     */
    private boolean resumeFromResult = false;
    private String algoliaQueryId;
    private String algoliaObjectId;

    /**
     * Copies launch extras into fields; a parceled "video" takes priority, and only when it is
     * absent are "videoId" and "referrer" read, so the view model loads by id instead.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;
        Parcelable videoFromIntent = bundle.getParcelable("video");
        bundle.getBoolean("isFromSydaRo", false);
        customShelfPosition = bundle.getInt("customShelfPosition", 1);
        bundle.getString("sydaRoShowName");
        smartTileTitle = bundle.getString("smartTileTitle");
        smartTileEpisodeTitle = bundle.getString("smartTileEpisodeTitle");
        smartTileVideoId = bundle.getString("smartTileVideoID");
        customShelfTitle = bundle.getString("customShelfTitle");
        contentPosition = bundle.getInt("contentPosition",0);
        sponsorName = bundle.getString("sponsorName");
        playlistMachineName = bundle.getString("playlistMachineName");
        algoliaQueryId = bundle.getString("algoliaQueryId");
        algoliaObjectId = bundle.getString("algoliaObjectId");
        if (videoFromIntent != null) {
            video = (Video) Parcels.unwrap(videoFromIntent);
        } else {
            videoId = bundle.getString("videoId");
            referrer = bundle.getString("referrer");
        }
    }


    /**
     * Makes the status and navigation bars translucent.
     */
    private void keepScreenOn() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * A null video is reported as a VOD asset, since only a non-null live video gives the live
     * label.
     */
    private void trackPlaybackType() {
        if (video != null && video.isLive()) {
            AnalyticsUtils.setPlaybackType("Live Stream");
        } else {
            AnalyticsUtils.setPlaybackType("VOD Asset");
        }
    }

    /**
     * Works on the view model's video, not the video field, so getViewModel must have run first;
     * the smart tile title is stored both as title and as scenario.
     */
    private void applySmartTileMetadata() {
        Video video = viewModel.getVideo();
        if (video != null) {
            video.setSmartTileTitle(smartTileTitle);
            video.setSmartTileScenario(smartTileTitle);
            video.setSmartTileEpisodeTitle(smartTileEpisodeTitle);
            video.setSmartTileVideoId(smartTileVideoId);
        }
    }

    /**
     * The sponsor name from the extras fills a gap only; a name already on the video is kept.
     */
    private void applySponsorName() {
        Video video = viewModel.getVideo();
        if (video != null && video.getSponsorName() == null) {
            video.setSponsorName(sponsorName);
        }
    }

    private void hideDetailsContainer() {
        if (videoDetailsContainer != null) {
            videoDetailsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Live videos never get a referrer; VOD gets it only when one came in the extras.
     */
    private void applyReferrer() {
        if (video != null && referrer != null && !video.isLive()) {
            video.setReferrer(referrer);
        }
    }

    /**
     * Every listed condition must hold: identity and out-of-package turned on, video outside the
     * package, not authorized, token unused, and video locked. The video must be non-null because
     * its guid and lock state are read directly.
     */
    private boolean isAuthRequired() {
        return SessionManager.isIdentityEnabled() && VideoHelper.isOutOfPackageEnabled()
                && !VideoHelper.isInPackage(video)
                && !NBCAuthManager.isVideoAuthorized(video.getGuid())
                && !NBCAuthManager.getInstance().getAuthInfo().isTokenUsed()
                && video.isLocked();
    }

    /**
     * True only when the shared player is playing locally, not casting; used to decide whether a
     * focus loss should pause.
     */
    private boolean isAudioFocusLost() {
        return AppServices.getInstance().getPlayerManager().isPlaying()
                && !AppServices.getInstance().getPlayerManager().isCasting();
    }

    /**
     * With the use-credit flow setting on and a VOD video, the configured use-credit activity is
     * started; otherwise UseCreditParentActivity. Both go through launchActivityWithVideo with
     * request code 1500.
     */
    private void launchUseCreditFlow() {
        if (isFreeAuthenticatedVod()) {
            launchActivityWithVideo(ConfigProvider.getInstance().getActivityConfig().getUseCreditActivity());
        } else {
            launchActivityWithVideo(UseCreditParentActivity.class);
        }
    }

    private void launchForkFlow() {
        launchActivityWithVideo(ForkParentActivity.class);
    }

    private void launchMvpdFlow() {
        launchActivityWithVideo(ConfigProvider.getInstance().getActivityConfig().getMvpdActivity());
    }

    private void stopAuthCheck() {
        if (audioFocusHelper != null) {
            audioFocusHelper.stop();
        }
    }

    /**
     * Tracks only when forkEnabled is already true and AppServices is initialized; otherwise it
     * sets forkEnabled and tracks nothing. Trace: onCreate with a parceled video calls this with
     * forkEnabled false, so it only flips the flag; the later call from startChromecastOrPlay,
     * once services are ready, records the page view. Live videos get the linear page name and the
     * brand; VOD gets the brand display title plus a video event.
     */
    private void trackVideoStart() {
        if (forkEnabled && AppServices.getInstance().isInitialized()) {
            if (!video.isLive()) {
                AnalyticsUtils.trackPageView(this, "Video Player", "Video Player", video.getShowTitle(), video.getIntSeasonNumber(), video.getBrandDisplayTitle());
                AnalyticsTracker.getInstance().trackVideo(video);
            } else {
                AnalyticsUtils.trackPageView(this, "Linear Video Player", "Linear Video Player", video.getShowTitle(), video.getIntSeasonNumber(), video.getBrand());

            }
        } else {
            forkEnabled = true;
        }
    }

    private boolean isFreeAuthenticatedVod() {
        return SettingsStore.getInstance().isUseCreditFlowEnabled() && video != null && !video.isLive();
    }

    /**
     * Picks the first non-zero value from the field, then the video, then 1. Example: field 0 and
     * video position 5 gives 5; both 0 gives 1; field 3 gives 3 whatever the video holds.
     */
    private int resolveContentPosition(Video video) {
        int position = contentPosition;
        if (position != 0) {
            return position;
        }

        if (video != null && video.getContentPosition() != 0) {
            return video.getContentPosition();
        }

        return  1;
    }

    /**
     * Any value other than "fork" launches the configured auth activity.
     */
    private void trackForkAuth(String from) {
        if (from.equals("fork")) {
            AppServices.getInstance().getAuthLauncher().launch(this, ConfigProvider.getInstance().getActivityConfig().getForkActivity(), from, video);
        } else {
            AppServices.getInstance().getAuthLauncher().launch(this, ConfigProvider.getInstance().getActivityConfig().getAuthActivity(), from, video);
        }
    }

    /**
     * Builds the three shelf parameters in a fixed order: shelf position, resolved content
     * position, shelf title. Example: defaults with video position 3 give ["1", "3", title], where
     * the title may be null.
     */
    private ArrayList<String> buildAnalyticsParams(Video video) {
        ArrayList<String> params = new ArrayList<>();

        params.add(String.valueOf(customShelfPosition));
        params.add(String.valueOf(resolveContentPosition(video)));
        params.add(customShelfTitle);

        return params;
    }

    /**
     * A video with no show at all returns false; only a show whose id is null or empty counts as
     * missing.
     */
    private boolean isShowIdMissing(@NonNull Video video) {
        return video.getShow() != null && TextUtils.isEmpty(video.getShow().getId());
    }

    private void releaseCloudPath() {
        if (cloudPathHelper != null) {
            cloudPathHelper.release();
        }
    }

    /**
     * True on non-TV devices in landscape; hideSystemUi and restoreState both depend on it.
     */
    private boolean shouldRequestMvpdLogin() {
        return !SettingsStore.getInstance().isTv() && ConnectionUtils.isLandscape();
    }

    /**
     * Fullscreen layout needs only the player host and end card container; the portrait layout
     * also needs the details container, checked by hasAllViews.
     */
    private boolean hasPlayerViews() {
        return endCardHost != null && endCardContainer != null;
    }

    private boolean hasAllViews() {
        return endCardHost != null && endCardContainer != null && videoDetailsContainer != null;
    }

    /**
     * Undoes both translucent flags set by keepScreenOn.
     */
    private void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Returns "mvpdFirst" when the user's trial info carries an IDM id or the video is live, and
     * "fork" otherwise; routeAuthFlow then uses the value to choose an auth activity.
     */
    private String getAuthType() {
        UserInfo info = NBCAuthManager.getInstance().getAuthInfo().getUserTrialInfo();
        if ((info != null && info.getIdmID() != null) || video.isLive()) {
            return "mvpdFirst";
        }
        return "fork";
    }

    /**
     * The checks run in priority order and exactly one branch runs, so moving a check changes
     * which flow wins when several apply. It runs only while the activity is not finishing, both
     * at first init and again in onResume after a result brings back a video.
     */
    private void routePlayback() {
        if (isFinishing()) {
            return;
        }
        trackPlaybackType();
        if (isAuthRequired()) {
            launchOutOfPackage();
        } else if (isMvpdEligible()) {
            launchMvpdFlow();
        } else if (ForkUtils.shouldShowFork(video)) {
            launchForkFlow();
        } else if (isPurchaseEligible()) {
            playPurchased();
        } else if (isUseCreditEligible()) {
            launchUseCreditFlow();
        } else if (isShowIdMissing(video)) {
            showDetails();
        } else {
            startChromecastOrPlay();
        }
    }

    /**
     * Limited to phones on API 27 and above, where sensor portrait is requested just before the
     * player closes.
     */
    private void lockOrientation() {
        if (SettingsStore.getInstance().isPhone() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    private b.h.e.a_2 createAuthProvider() {
        return new b.h.e.c_2(getApplicationContext());
    }

    /**
     * TV uses the white provider image and other devices use the colored one. Live videos launch
     * nothing here. For VOD, a logged-out user goes to the auth screen, then credit use, then
     * no-credits, each started with request code 1500; if none applies, nothing is started.
     */
    private void launchOutOfPackage() {
        OutOfPackageProviderImageType providerOrientation;
        if (SettingsStore.getInstance().isTv()) {
            providerOrientation = OutOfPackageProviderImageType.WHITE;
        } else {
            providerOrientation = OutOfPackageProviderImageType.COLOR;
        }
        if (!video.isLive()) {
            if (!NBCAuthManager.getInstance().isLoggedIn()) {
                startResultActivity(OutOfPackageIntentHelper.createIntent(this, OutOfPackageNbcAuthActivity.class, video, providerOrientation));
            } else if (VideoHelper.canUseCredit(video)) {
                startResultActivity(OutOfPackageIntentHelper.createIntent(this, OutOfPackageUseCreditActivity.class, video, providerOrientation));
            } else if (VideoHelper.hasNoCredits(video)) {
                startResultActivity(OutOfPackageIntentHelper.createIntent(this, OutOfPackageNoCreditsActivity.class, video, providerOrientation));
            }
        }
    }

    /**
     * Needs a video; it returns silently until one is set. The referrer is put on the video before
     * routing because the launch helpers wrap the video into the intent. The cloud path helper is
     * rebuilt on each call, and the metadata and shelf analytics steps afterwards use the view
     * model's video.
     */
    private void initPlayback() {
        if (video == null) {
            return;
        }
        applyReferrer();
        routePlayback();
        initCloudPath();
        Log.d("alexamessage", "video player init UI");
        applySmartTileMetadata();
        applySponsorName();
        trackPlayerInit();

    }

    /**
     * Releases any earlier helper before making a new one, so the activity holds one helper at a
     * time.
     */
    private void initCloudPath() {
        releaseCloudPath();
        cloudPathHelper = new CloudPathHelper(this, this);
    }

    /**
     * clearEndCard skips its reset when the container is missing, so endCardFragment is nulled
     * here again to make sure a fresh fragment is built next time.
     */
    private void releaseEndCard() {
        clearEndCard();
        endCardFragment = null;
    }

    /**
     * Runs initPlayback at once when services are ready; otherwise it observes the initialized
     * LiveData bound to this activity's lifecycle, and initPlayback runs on each true emission.
     */
    private void observePlayerReady() {
        if (AppServices.getInstance().isInitialized()) {
            initPlayback();
        } else {
            AppServices.getInstance().getInitializedLiveData().observe(this, playerReady -> {
                if (playerReady) {
                    initPlayback();
                }
            });
        }
    }

    /**
     * The layout is prepared and the player fragment attached before the casting check. When
     * casting, the local player's video is cleared, the video is handed to
     * ChromecastControlsActivity and this activity finishes; otherwise details are shown and any
     * earlier end card is dropped.
     */
    private void startChromecastOrPlay() {
        trackVideoStart();
        prepareLayout();
        if (AppServices.getInstance().getPlayerManager().isCasting()) {
            AppServices.getInstance().getPlayerManager().setVideo(null);
            Intent intent = new Intent(VideoPlayerActivity.this, ChromecastControlsActivity.class);
            intent.putExtra("video", Parcels.wrap(video));
            startActivity(intent);
            finish();
        } else {
            showDetails();
            releaseEndCard();
        }
    }

    private void prepareLayout() {
        applyOrientationLayout();
        setUpPlayer();
    }

    /**
     * True for a logged-in user who is not MVPD authenticated; launchLiveOrVod then sends a VOD
     * user to the MVPD activity.
     */
    private boolean isChromecastOrTokenUsed() {
        return NBCAuthManager.getInstance().isLoggedIn() && !NBCAuthManager.getInstance().isMvpdAuthenticated();
    }

    /**
     * The new fragment is stored both as playerFragment and, through setPlayerFragment, as
     * controlsFragment, so both fields refer to one object. Containers are handed over before the
     * fragment is placed in the player host, and onPlayerAttached lets subclasses react
     * afterwards.
     */
    private void attachPlayer() {

        playerFragment = ChromecastControlsFragment.newInstance(viewModel.getVideo());
        playerFragment.setListener(this);

        setPlayerFragment(playerFragment);

        playerFragment.setContainers(videoDetailsContainer, endCardContainer);

        replaceFragment(UiIds.videoViewContainer, playerFragment);

        onPlayerAttached();
    }


    /**
     * Stops early when shouldSkipSetup says so. Otherwise it binds the layout to the view model,
     * which creates it and sets video when restoring, and finds views before observePlayerReady,
     * because playback routing needs both the video and the containers.
     */
    @Override
    protected void initViews() {
        if (shouldSkipSetup()) {
            return;
        }
        super.initViews();
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        binding.setVariable(BindingIds.viewModel, getViewModel());
        findViews();
        addLayoutChangeListener();
        observePlayerReady();
    }

    /**
     * The getViewModel call ensures the view model exists; details are set before the fragment is
     * placed, and the video after.
     */
    protected void attachDetailsFragment() {
        getViewModel();
        detailsFragment = createDetailsFragment();
        detailsFragment.setVideoDetails(getViewModel().getVideoDetails());
        replaceFragment(UiIds.videoDetailsContainer, detailsFragment);
        detailsFragment.setVideo(video);
    }

    /**
     * Empty hook that subclasses can override; attachPlayer calls it once the player fragment is
     * in place.
     */
    protected void onPlayerAttached() {
    }

    /**
     * The release runs only once and only when the player fragment is added and ready; finish is
     * called on every call, even repeated ones.
     */
    protected void closePlayer() {
        if (!isFinishing) {
            lockOrientation();
            isFinishing = true;
            if (playerFragment != null && playerFragment.isAdded() && playerFragment.isPlayerReady()) {
                playerFragment.getPlayerView().release();
                PlaybackUtils.setStopped(true);
                PlaybackUtils.reset();
            }
            stopAuthCheck();
        }
        finish();
    }

    /**
     * Requires a non-null video, since its metadata, analytics and data build the end card
     * parameters. It does not attach the fragment; attachEndCard does that.
     */
    protected void initEndCard() {
        endCardFragment = createEndCardFragment();
        endCardFragmentRef = endCardFragment;
        endCardFragmentRef.setParams(new EndCardParams(video.getMetadata(),
                video.getAnalytics(), video.getData()));

    }

    protected EndCardFragment createEndCardFragment() {
        return EndCardFragment.newInstance();
    }

    /**
     * Returns the {@link EndCardInteractor} used by the player view model.
     *
     * @return the {@link EndCardInteractor} to use.
     */
    public EndCardInteractor createEndCardInteractor() {
        // A new auth provider is made on each call, so the view model and its end card interactor
        // each get their own instance.
        return new EndCardInteractorImpl(createAuthProvider(), new b.h.h.c.b_2());
    }

    protected VideoDetailsFragment createDetailsFragment() {
        return VideoDetailsFragment.newInstance();
    }

    /**
     * Creates the view model once per activity instance and calls init on it. With a video id from
     * the extras it loads by id and passes on the search ids; otherwise it restores the view
     * model's video and copies it into the video field.
     */
    protected PlayerViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(PlayerViewModel.class);
            viewModel.init(this, createAuthProvider(), createEndCardInteractor());
            if (videoId != null) {
                viewModel.loadVideo(videoId, playlistMachineName);
                viewModel.setAlgoliaQueryId(algoliaQueryId);
                viewModel.setAlgoliaObjectId(algoliaObjectId);
            } else {
                viewModel.restoreVideo();
                video = viewModel.getVideo();
            }
        }
        return viewModel;
    }

    public void showSystemUi() {
        if (!SettingsStore.getInstance().isTv()) {
            ConnectionUtils.showSystemUi(this);
        }
    }

    /**
     * The focus helper is built once and restarted on each call. When focus is requested while the
     * data warning setting is on and AudioFocusHelper.isAllowed returns false, playback pauses and
     * a confirm dialog appears; confirming closes the player.
     */
    protected void startAuthCheck() {
        if (audioFocusHelper == null) {
            audioFocusHelper = new AudioFocusHelper(this, new AudioFocusHelper.FocusCallback() {
                @Override
                public void onFocusRequested() {
                    if (SettingsViewModel.isDataWarningEnabled() && !AudioFocusHelper.isAllowed(VideoPlayerActivity.this)) {
                        AppServices.getInstance().getPlayerManager().pause();
                        ConfirmDialog.show(VideoPlayerActivity.this, new ConfirmDialog.Callback() {
                            @Override
                            public void onConfirmed() {
                                closePlayer();
                            }
                        });
                    }
                }
            });
        }
        audioFocusHelper.start();
    }

    protected void showDetails() {
        attachDetailsFragment();
    }

    protected boolean isUseCreditEligible() {
        return (!video.isLive() && !NBCAuthManager.isVideoAuthorized(video.getGuid()) && AuthUtils.isCreditEligible(video) && !NBCAuthManager.getInstance().getAuthInfo().isTokenUsed());
    }

    protected boolean isPurchaseEligible() {
        return (video != null && video.getGuid() != null && !NBCAuthManager.isVideoAuthorized(video.getGuid()) && PurchaseUtils.isPurchasable(video));
    }

    /**
     * Never true on TV or for live video, so those fall through to the later routing checks.
     */
    protected boolean isMvpdEligible() {
        return video != null && !video.isLive() && AuthUtils.requiresMvpdAuth(video) && !SettingsStore.getInstance().isTv();
    }

    protected void attachEndCard() {
        replaceFragment(UiIds.endCardContainer, endCardFragment);
    }

    /**
     * Player host, details container and end card container are looked up in the current content
     * view; any of them can be null before the layout is set, which the has-views checks guard
     * against.
     */
    protected void findViews() {
        endCardHost = findViewById(UiIds.videoViewContainer);
        videoDetailsContainer = findViewById(UiIds.videoDetailsContainer);
        endCardContainer = findViewById(UiIds.endCardContainer);
    }

    /**
     * Only tablets follow the current orientation; phones always request sensor landscape and use
     * the fullscreen layout.
     */
    protected void applyOrientationLayout() {
        if (SettingsStore.getInstance().isTablet()) {
            if (!ConnectionUtils.isLandscape()) {
                showPortraitLayout();
            } else {
                showFullscreenLayout();
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            showFullscreenLayout();
        }
    }

    /**
     * Example: a 1080 pixel wide screen gives 1080 / 1.7777778 = 607 pixels for both the player
     * host and the end card container.
     */
    protected void showPortraitLayout() {
        showSystemUi();
        // 16:9 player height for the screen width
        int playerHeight = (int) (ConnectionUtils.getScreenSize(this).x / 1.7777778F);
        if (hasAllViews()) {
            endCardHost.setVisibility(View.VISIBLE);
            videoDetailsContainer.setVisibility(View.VISIBLE);
            endCardHost.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            endCardHost.getLayoutParams().height = playerHeight;
            endCardContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            endCardContainer.getLayoutParams().height = playerHeight;
            videoDetailsContainer.requestLayout();
        }
    }

    /**
     * Both containers fill the parent; the details container's visibility is left unchanged here.
     */
    protected void showFullscreenLayout() {
        hideSystemUi();
        if (hasPlayerViews()) {
            endCardHost.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            endCardHost.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            endCardContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            endCardContainer.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Needs controlsFragment and a player fragment with a view, which exist only after
     * attachPlayer.
     */
    public void focusPlayer() {
        controlsFragment.requestControlsFocus();
        playerFragment.getView().requestFocus();
    }

    /**
     * Hides system UI only on non-TV devices in landscape.
     */
    public void hideSystemUi() {
        if (shouldRequestMvpdLogin()) {
            ConnectionUtils.hideSystemUi(this);
        }
    }

    /**
     * Starts the purchase and then the auth flow chosen from getAuthType.
     */
    protected void playPurchased() {
        PurchaseUtils.startPurchase(video);
        routeAuthFlow(getAuthType());
    }

    /**
     * INVISIBLE keeps the container's space in the layout, unlike the GONE used by
     * onEndCardDismissed.
     */
    @Override
    public void hideEndCard() {
        if (endCardContainer != null) {
            endCardContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears background mode and builds a fresh end card fragment without attaching it.
     */
    @Override
    public void reloadEndCard() {
        setActivityHidden(false);
        initEndCard();
    }

    @Override
    public void exitPlayer() {
        closePlayer();
    }

    /**
     * Controls can be dismissed only while playback is not complete.
     */
    @Override
    public boolean canDismissControls() {
        return !controlsFragment.isPlaybackComplete();
    }

    /**
     * Returns false until initCloudPath has created a helper.
     */
    @Override
    public boolean isCloudPathAvailable() {
        if (cloudPathHelper != null) {
            return cloudPathHelper.isAvailable();
        }
        return false;
    }

    @Override
    public void onPlayerStopped() {
        if (controlsFragment != null) {
            controlsFragment.stopPlayback();
        }
    }

    @Override
    public void onVideoReady() {
    }


    /**
     * Only on TV, and only when the player's controls are hidden.
     */
    @Override
    public void showControlsIfNeeded() {
        if (SettingsStore.getInstance().isTv() && !playerFragment.getPlayerView().isControlsShowing()) {
            controlsFragment.showControls();
        }
    }

    @Override
    public void onActivityShown() {
        setActivityHidden(false);
    }

    /**
     * With no fragment, the full show path creates and attaches one; with one already built, the
     * container is simply made visible again.
     */
    @Override
    public void onEndCardRequested() {
        if (endCardFragment == null) {
            showEndCardContainer();
        } else if (endCardContainer != null) {
            endCardContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses request code 1500, which onActivityResult handles.
     */
    private void startResultActivity(Intent intent) {
        startActivityForResult(intent, 1500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        k.a.a_2.a(String.valueOf(requestCode + "," + resultCode), new Object[0]);
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1500, 30 and 10 are handled. Results that bring back a video (20, 60, 100, 1501,
        // 1502) store it and set resumeFromResult so the next onResume routes again; cancel, 40
        // and 1499 close the player; all other codes are ignored.
        if (requestCode == 1500 || requestCode == 30 || requestCode == 10) {
            switch (resultCode) {
                case RESULT_CANCELED:
                    closePlayer();
                    break;
                case 20:
                    updateVideoFromIntent(data);
                    resumeFromResult = true;
                    break;
                case 40:
                    closePlayer();
                    break;
                case 60:
                case 100:
                    updateVideoFromIntent(data);
                    resumeFromResult = true;
                    break;
                case 1499:
                    closePlayer();
                    break;
                case 1501:
                case 1502:
                    updateVideoFromIntent(data);
                    resumeFromResult = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Full gain resumes only when the player is stopped, not casting and not on TV. Full loss
     * pauses through the controls and releases the cloud path helper. Transient losses, and the
     * transient may-duck gain, pause the shared player directly.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (!AppServices.getInstance().getPlayerManager().isPlaying()
                        && !AppServices.getInstance().getPlayerManager().isCasting()
                        && !SettingsStore.getInstance().isTv()) {
                    AppServices.getInstance().getPlayerManager().resume();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (isAudioFocusLost()) {
                    if (controlsFragment != null) {
                        controlsFragment.pausePlayback();
                    }
                }
                releaseCloudPath();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                if (isAudioFocusLost()) {
                    AppServices.getInstance().getPlayerManager().pause();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        closePlayer();
    }

    /**
     * Unlike back press, this also ends the session.
     */
    public void onClosePressed(View v) {
        closePlayer();
        SessionManager.endSession();
    }

    /**
     * Landscape fills the screen, hides details and sets translucent bars; portrait restores the
     * 16:9 layout and clears them. Both fragments are told of the change afterwards.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showFullscreenLayout();
            hideDetailsContainer();
            keepScreenOn();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showPortraitLayout();
            clearKeepScreenOn();
        }
        if (playerFragment != null) {
            playerFragment.onOrientationChanged();
        }
        if (endCardFragmentRef != null) {
            endCardFragmentRef.onOrientationChanged();
        }
    }

    /**
     * The startup mark is taken before super.onCreate. Extras are read before views are found, and
     * start tracking runs only when a parceled video came in.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StartupTimer.INSTANCE.mark("videoStartTime since VideoPlayerActivity onCreate");
        super.onCreate(savedInstanceState);
        readIntentExtras();
        findViews();
        if (video != null) {
            trackVideoStart();
        }
    }

    /**
     * The focus helper is stopped only when a player fragment exists; closePlayer runs only if the
     * activity is not already finishing.
     */
    @Override
    protected void onDestroy() {
        if (playerFragment != null) {
            stopAuthCheck();
        }
        if (!isFinishing()) {
            closePlayer();
        }
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    /**
     * Requires the video's show; the show screen is opened before this player closes and the
     * session ends.
     */
    public void onGoToShowPressed(View v) {
        ShowLauncher launcher = new ShowLauncher(video.getShow());
        launcher.launch(v);
        closePlayer();
        SessionManager.endSession();
    }

    /**
     * Paused analytics, clearing keep-screen-on and stopping the focus helper need initialized
     * services; the cloud path helper is released in every case.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (AppServices.getInstance().isInitialized()) {
            AnalyticsTracker.getInstance().onPlayerPaused();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            stopAuthCheck();
        }
        releaseCloudPath();
    }

    /**
     * The result flag is reset before routing so that routing runs only once per result. If the
     * player has completed and no auth is in progress, the player closes; otherwise tracking
     * resumes, landscape hides system UI, the screen stays on and the focus helper starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("AlexaMessage", "VideoPlayer onResume");

        if (resumeFromResult) {
            resumeFromResult = false;
            routePlayback();
            onFragmentsReady();
        }

        EventBusManager.register(this);
        if (AppServices.getInstance().isInitialized()) {
            if (playerFragment != null && playerFragment.isPlayerReady()
                    && playerFragment.getPlayerView().isCompleted() && !AppServices.getInstance().getAuthLauncher().isAuthInProgress()) {
                closePlayer();
            } else  {
                AnalyticsTracker.getInstance().onPlayerResumed(this);
                if (ConnectionUtils.isLandscape()) {
                    hideSystemUi();
                }
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                startAuthCheck();

            }
        }
    }

    /**
     * Empty hook that subclasses can override; onResume calls it after routing again on a returned
     * result.
     */
    protected void onFragmentsReady() {

    }

    /**
     * Saves the video under the same "video" key that restoreState reads.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (video != null) {
            outState.putParcelable("video", Parcels.wrap(video));
        }
    }

    /**
     * Entering fullscreen forces landscape when needed; leaving it goes back to the portrait
     * layout without changing the requested orientation.
     */
    @b.j.a.h_2
    public void handlePlayerFullscreenMessage(PlayerFullscreenEvent event) {
        if (event.isFullscreen()) {
            if (!ConnectionUtils.isLandscape()) {
                ConnectionUtils.setLandscape(this);
            }
            showFullscreenLayout();
        } else {
            showPortraitLayout();
        }
    }

    /**
     * Showing the schedule swaps the player host for the details container, and hiding it swaps
     * them back; both views must already be found.
     */
    @b.j.a.h_2
    public void onScheduleTapped(ScheduleToggleEvent e) {
        if (e.isScheduleVisible()) {
            endCardHost.setVisibility(View.GONE);
            videoDetailsContainer.setVisibility(View.VISIBLE);
        } else {
            endCardHost.setVisibility(View.VISIBLE);
            videoDetailsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("alexamessage", "videoPlayer: onStart");
    }

    /**
     * Unregisters from the event bus to pair with the registration in onResume.
     */
    @Override
    protected void onStop() {
        EventBusManager.unregister(this);
        Log.d("alexamessage", "videoPlayer: onStop");
        super.onStop();
    }

    public void onTapRetry(View v) {
        if (controlsFragment != null) {
            controlsFragment.retry();
        }
    }

    /**
     * Landscape windows hide system UI again each time they regain focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && ConnectionUtils.isLandscape()) {
            hideSystemUi();
        }
    }

    @Override
    public void enableFork() {
        forkEnabled = true;
    }

    /**
     * Needs endCardContainer to exist. The container is always made visible, but in background
     * mode no fragment is built or attached.
     */
    @Override
    public void showEndCardContainer() {
        endCardContainer.setVisibility(View.VISIBLE);
        if (!backgroundMode) {
            if (endCardFragment == null) {
                initEndCard();
            }
            attachEndCard();
        }
    }

    /**
     * When playback is complete the end card is torn down and focus returns to the player;
     * otherwise the controls are only told the card is gone.
     */
    @Override
    public void onEndCardDismissed() {
        endCardContainer.setVisibility(View.GONE);
        if (controlsFragment.isPlaybackComplete()) {
            clearEndCard();
            focusPlayer();
        } else {
            controlsFragment.setEndCardDisplayed(false);
        }
    }

    /**
     * Unwraps the saved video, and sets translucent bars when the device is a non-TV in landscape.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            video = (Video) Parcels.unwrap(savedInstanceState.getParcelable("video"));
        }
        if (shouldRequestMvpdLogin()) {
            keepScreenOn();
        }
    }

    /**
     * Flow type 3 always goes to the identity activity, type 4 decides by video and login state,
     * and any other type goes through trackForkAuth. Example: type 0 with "fork" starts the fork
     * activity.
     */
    private void routeAuthFlow(String from) {
        switch (SettingsStore.getInstance().getAuthFlowType()) {
            case 3:
                launchAuthFlow(from);
                break;
            case 4:
                launchLiveOrVod(from);
                break;
            default:
                trackForkAuth(from);
                break;
        }
    }

    /**
     * Live videos go to the fork activity; VOD goes to MVPD for logged-in users without MVPD auth
     * and to identity otherwise.
     */
    private void launchLiveOrVod(String from) {
        if (video.isLive()) {
            AppServices.getInstance().getAuthLauncher().launch(this, ConfigProvider.getInstance().getActivityConfig().getForkActivity(), from, video);
        } else if (isChromecastOrTokenUsed()) {
            AppServices.getInstance().getAuthLauncher().launch(this, ConfigProvider.getInstance().getActivityConfig().getMvpdActivity(), from, video);
        } else {
            AppServices.getInstance().getAuthLauncher().launch(this, ConfigProvider.getInstance().getActivityConfig().getIdentityActivity(), from, video);
        }
    }

    @Override
    public void setContentPosition(int position) {
        contentPosition = position;
    }

    /**
     * Keeps the current video when the result has no extras or no "video" parcel.
     */
    private void updateVideoFromIntent(Intent data) {
        if (data != null && data.getExtras() != null) {
            Parcelable videoFromIntent = data.getExtras().getParcelable("video");
            if (videoFromIntent != null) {
                video = (Video) Parcels.unwrap(videoFromIntent);
            }
        }
    }

    /**
     * Clears the container's views and both fragment references only when the container exists.
     */
    @Override
    public void clearEndCard() {
        if (endCardContainer != null) {
            endCardContainer.removeAllViews();
            endCardFragmentRef = null;
            endCardFragment = null;
        }
    }

    /**
     * Stores the fragment as the controls, not as playerFragment; attachPlayer assigns
     * playerFragment itself.
     */
    public void setPlayerFragment(ChromecastControlsFragment playerFragment) {
        this.controlsFragment = playerFragment;
    }

    /**
     * Compares the new size with the old bounds. Example: old bounds from 0 to 1080 across and a
     * new width of 1920 count as a change; a move that keeps the same size does not.
     */
    private boolean isLayoutChanged(View v, int oldRight, int oldLeft, int oldBottom, int oldTop) {
        return v != null && (v.getWidth() != oldRight - oldLeft || v.getHeight() != oldBottom - oldTop);
    }

    private void updatePlayerSize(int width, int height) {
        AppServices.getInstance().getPlayerManager().setViewSize(width, height);
    }

    private void setActivityHidden(boolean b) {
        backgroundMode = b;
    }

    private void launchActivityWithVideo(Class clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("video", Parcels.wrap(video));
        startActivityForResult(intent, 1500);
    }

    /*
        Passes size changes of the video container on to the player.
     */
    private void addLayoutChangeListener() {
        if (endCardHost != null) {
            endCardHost.addOnLayoutChangeListener(new View.OnLayoutChangeListener(){

                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (isLayoutChanged(v, oldRight, oldLeft, oldBottom, oldTop)) {
                        updatePlayerSize(v.getWidth(), v.getHeight());
                    }
                }
            });
        }
    }

    private void setUpPlayer() {
        attachPlayer();
    }

    /**
     * Only acts when a player fragment exists: it marks background mode and resets the shared
     * player before the new video is routed.
     */
    private void resumePlayer() {
     if (playerFragment != null) {
         setActivityHidden(true);
         AppServices.getInstance().getPlayerManager().reset();
     }

 }
    private void launchAuthFlow(String from) {
        AppServices.getInstance().getAuthLauncher().launch(this, ConfigProvider.getInstance().getActivityConfig().getIdentityActivity(), from, video);
    }

    /**
     * Replaces the video, resets the running player, then repeats the full init and routing for
     * the new video.
     */
    @Override
    public void setVideo(Video video) {
        this.video = video;
        resumePlayer();
        initPlayback();
    }

    /**
     * Built from the view model's video, so getViewModel must have run.
     */
    private void trackPlayerInit() {
        AnalyticsUtils.setShelfParams(buildAnalyticsParams(viewModel.getVideo()));
    }

}
