/*
 * Wraps the Jalvilix video SDK as a CPCPlayer. It is a process-wide singleton that configures the
 * SDK's analytics and ad plugins, loads live, direct-URL or event-ID VOD content, and turns SDK
 * video and data events into CloudpathShared broadcasts and ConvivaSingleton calls. Callers hand
 * over the module config through initWithConfig and the global config through globalConfig before
 * init. init builds the SDK on a background thread and reports back on the main thread;
 * createPlayer then inflates and binds the UI, and play loads content. The two inner event
 * handlers share ad, seek, position and rating state with the public control methods. stop and
 * releaseCPC drop the static SDK handle, so the next init creates a new one.
 */
package com.cylara.cpc.player.jalvilix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.JalvilixSDKException;
import com.jalvilix.androidsdk.player.JalvilixControlBarUI;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.conviva.api.h.c_2;
import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.conviva.ConvivaSingleton;
import com.cylara.cpc.core.PrefetchCallback;
import com.cylara.cpc.core.R;
import com.cylara.cpc.core.analytics.CloudpathAudienceManager;
import com.cylara.cpc.core.config.AkamaiQoSDefault;
import com.cylara.cpc.core.config.AudienceManager;
import com.cylara.cpc.core.config.CloudpathConviva;
import com.cylara.cpc.core.config.Comscore;
import com.cylara.cpc.core.config.GlobalConfig;
import com.cylara.cpc.core.config.Heartbeat;
import com.cylara.cpc.core.config.HeartbeatDefault;
import com.cylara.cpc.core.config.Moat;
import com.cylara.cpc.core.config.Rating;
import com.cylara.cpc.core.config.Trickplay;
import com.cylara.cpc.core.entitledmetadata.CreateAnalyticJSON;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.core.network.RatingImages;
import com.cylara.cpc.player.CPCPlayer;
import com.cylara.cpc.player.adsModel.AdBreakCollection;
import com.cylara.cpc.player.helper.PlayerTrack;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class VideoPlayer implements CPCPlayer, com.cylara.cpc.core.module.Module {

    private static final String TAG = "ANVP";

    /**
     * Called once on the main thread after init's background thread has created the SDK. It is
     * called only on the init call that actually creates one.
     */
    public interface OnVideoPlayerInitialisedCallback {
        void initialised();
    }

    /**
     * The single shared instance. The SDK, player UI and rating view below are static as well, so
     * all player state belongs to this one object.
     */
    public static final VideoPlayer player = new VideoPlayer();

    /**
     * Player UI found in the inflated layout by createPlayer. It is null until then, which is why
     * most UI calls check it first.
     */
    private static JalvilixPlayerUI mPlayerUI;

    /**
     * Static SDK handle; isSDKReady is true exactly when this is non-null. init's background
     * thread assigns it, and stop and releaseCPC clear it.
     */
    private static JalvilixSDK mJalvilixSDK;

    /**
     * Rating badge view from the layout, set by createPlayer. The show, hide and seek paths
     * dereference it, so they depend on createPlayer having run.
     */
    private static ImageView rating;

    /**
     * Size from rootView's layout params before the first full-screen entry, restored on exit. A
     * value of 0 means not yet captured, so the first captured value stays.
     */
    private int defaultPlayerWidth = 0;
    private int defaultPlayerHeight = 0;

    private boolean isPaused = false;
    private boolean isPlaying = false;
    private boolean isMuted = false;
    private boolean isCCEnabled = false;

    private boolean isFullScreen = false;
    private ViewGroup parentView;
    private ViewGroup mFullScreenView;

    /**
     * Last level accepted by setVolume, on a 0 to 10 scale.
     */
    private int currentVolume = 0;

    /**
     * In play, an android Location is sent as latitude and longitude and a String is sent as geo
     * zip; any other type is ignored.
     */
    private Object location;

    private String mvpd;

    private String channelID;
    private Channel channel;

    private String appKey;
    private String secretKey;

    private String serviceZip;

    /**
     * Content selector set by init. "Live" means live channel playback, and every other value
     * counts as VOD; "ExternalVOD" loads a direct URL taken from the media item.
     */
    private String eventID = null;
    /**
     * Ad asset id given to init. It is passed to the freewheel config only for VOD and only when
     * non-empty.
     */
    private String externalAdvertiseID = null;

    /**
     * Start offset in seconds given to init. It is used as the VOD start position, and any nonzero
     * value makes setJalvilixConfig set the ad grace period to 0.
     */
    private int resumeFromSec;

    private boolean isRestricted = false;
    /**
     * adBreak is true from an ad break start until natural playback, all-done or worker-closed
     * ends it. adbreakInstance tracks one ad inside the break the same way, so end events are sent
     * only for something that began.
     */
    private boolean adBreak = false;
    private boolean adbreakInstance = false;

    private CloudpathConviva cloudpathConviva;

    /**
     * Stays -1 until switchToLandscape records the activity's requested orientation.
     */
    private int originalRequestedOrientation = -1;
    private boolean isOrientationChanged;

    private GlobalConfig globalConfig;

    private Context context;

    private Moat globalmoat;

    /**
     * Despite its name, this holds the last measured width seen by setSizeToWide's layout
     * listener.
     */
    private int lastVideoViewHeight;

    /**
     * Per-session analytics JSON built by enableComscore and setJalvilixConfig, then attached as
     * custom data by play. removeReference clears the first two; akamaiQoSJson is left as it is.
     */
    private JSONObject comscoreJson;
    private JSONObject heartbeatJson;
    private JSONObject akamaiQoSJson;

    /**
     * Ad cue points from a session's first AD_BREAK_PLAYBACK event, and a counter of ad breaks
     * started. removeReference resets all three.
     */
    private boolean hasAdPoints;
    private double[] adPoints;
    private int absoluteIndex;

    private Channel currentChannel;

    private com.cylara.cpc.core.config.Module module;

    /**
     * Set by removeReference during stop and cleared at the end of play. While it is set, a
     * worker-closed event does not announce reaching the end.
     */
    private boolean isStopCalled = false;

    private Trickplay trickplay;

    private CPMediaItem mediaItem;

    /**
     * Playback position in milliseconds, updated from progress events or by seek; stop sets it
     * back to zero.
     */
    private long currentTime;

    /**
     * Rating bitmaps from the last successful download. When both are null, getRatingImage must
     * fetch again. large_image picks the large bitmap for the first display after init.
     */
    private Bitmap ratingImageLarge = null;
    private Bitmap ratingImageMid = null;
    private boolean large_image;
    private String vodrating;

    /**
     * Content duration reported by the SDK. getPodIndex divides it by 1000 to get seconds, and
     * Conviva gets it as the content length for VOD.
     */
    private int vodDuration;

    private String breakType;

    /**
     * Set by pause(boolean) so that resume knows it must rebuild the Conviva session.
     */
    private boolean isAppBackground = false;

    private boolean isPlayerInitialized;

    /**
     * Last bitrate in kbps from BITRATE_UPDATE. resume sends it to Conviva again after returning
     * from the background.
     */
    private int bitrate;

    /**
     * Set by seek and cleared by the next buffering-cleared event or ad break start. While it is
     * set, a cached rating is not shown again.
     */
    private boolean seeking;

    /**
     * Limits the end-card broadcast to one per rounded second of position.
     */
    private boolean endCardEventForSameSecond = false;

    /**
     * Result of the last audience-manager firing. Natural playback fires again only while this is
     * false.
     */
    private boolean audienceFired;


    /**
     * Readiness means only that the static SDK handle exists, which happens on init's thread; it
     * says nothing about whether the UI is bound. Each check is logged.
     */
    @CheckResult
    private boolean isSDKReady() {
        if (mJalvilixSDK != null) {
            Log.d(TAG, "SDK Ready Check : Ready.");
            return true;
        }

        Log.d(TAG, "SDK Ready Check : Not Ready.");
        return false;
    }


    // Create the full screen view to cover all the app content
    private ViewGroup createFullScreenView(@NonNull Context context) {
        FrameLayout view = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        view.setLayoutParams(lp);
        view.setBackgroundColor(Color.parseColor("#000000"));
        return view;
    }

    // Retrieve the root view for current activity to render our fullscreen view
    private ViewGroup getActivityContentView(@NonNull Context context) {
        return (ViewGroup) ((Activity) context).getWindow().findViewById(android.R.id.content);
    }

    /**
     * Records the activity's current requested orientation before forcing landscape, then flags
     * the change. The context must be an Activity, or the cast throws.
     */
    private void switchToLandscape(@NonNull Context context) {
        Activity activityContext = (Activity) context;
        originalRequestedOrientation = activityContext.getRequestedOrientation();
        activityContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isOrientationChanged = true;
    }

    private void switchToLandscapeSensor(@NonNull Context context, boolean isReverseLandscape) {
        // true requests sensor landscape, which allows either landscape direction. false requests
        // full sensor, which lets the device rotate to any orientation.
        if (isReverseLandscape) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        isOrientationChanged = true;
    }

    /**
     * Locks the screen to portrait rather than restoring originalRequestedOrientation, and clears
     * the changed flag.
     */
    private void switchToOriginalOrientation(@NonNull Context context) {
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isOrientationChanged = false;
    }

    @Deprecated
    private void setSizeToWide(final ViewGroup viewGroup) {
        // On each layout pass where the width has changed, sets the height to 9/16 of the width.
        // For example, width 1080 gives 1080 * 9 / 16 = 607 with integer division. Comparing
        // against the stored width stops setLayoutParams, which causes another layout pass, from
        // repeating forever.
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        int viewWidth = viewGroup.getMeasuredWidth();
                        if (lastVideoViewHeight != viewWidth) {
                            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                            layoutParams.height = viewWidth * 9 / 16;
                            lastVideoViewHeight = viewWidth;
                            viewGroup.setLayoutParams(layoutParams);
                        }
                    }
                });
    }

    /**
     * true shows and false hides the caption view. The change is posted to the main looper so SDK
     * event callbacks can call it, and it does nothing before createPlayer binds the UI.
     * isCCEnabled is left unchanged, so the user's choice survives a hide during an ad break.
     */
    public void hideCCNow(final boolean visible) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mPlayerUI != null) {
                    if (visible)
                        mPlayerUI.cc.setClosedCaptionVisibitility(View.VISIBLE);
                    else
                        mPlayerUI.cc.setClosedCaptionVisibitility(View.GONE);
                }
            }
        });
    }

    /**
     * Read from a boolean resource, so the answer follows whichever resource set the system picks
     * for the device configuration.
     */
    private boolean isTablet() {
        return context.getResources().getBoolean(R.bool.isTab);
    }

    private boolean isAmazonFireTV() {
        // Checks a package-manager system feature. setSSID tests this before the manufacturer
        // check in isAmazon.
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

    private boolean isAmazon() {
        return Build.MANUFACTURER.equalsIgnoreCase("Amazon");
    }

    /**
     * Moves rootView between its original parent and a black full-window FrameLayout added to the
     * activity's content view, rather than resizing it in place. Nothing happens unless both the
     * SDK and the player UI exist.
     */
    private void setFullScreen(boolean isEnabled, boolean isReverseLandscape) {

        if (isSDKReady()) {
            Log.d(TAG, "Setting to fullscreen " + isEnabled);

            if (mPlayerUI != null) {
                // This is the params object rootView already holds, so its fields are changed and
                // then set back on the view to apply them.
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                ViewGroup decor = getActivityContentView(rootView.getContext());
                if (decor != null) {

                    switchToLandscapeSensor(rootView.getContext(), isReverseLandscape);

                    if (isEnabled) {
                        mFullScreenView = createFullScreenView(rootView.getContext());
                        decor.addView(mFullScreenView);
                        // Remembers the original parent so exit can put rootView back. Exit reads
                        // parentView and mFullScreenView, so it needs a matching earlier entry.
                        parentView = (ViewGroup) rootView.getParent();
                        parentView.removeView(rootView);
                        mFullScreenView.addView(rootView);

                        // Only the first entry captures the size. For example, with an original
                        // height of 600, exit restores 600 and later entries keep it. A
                        // MATCH_PARENT value (-1) is nonzero and is kept the same way.
                        if (defaultPlayerWidth == 0)
                            defaultPlayerWidth = layoutParams.width;
                        if (defaultPlayerHeight == 0)
                            defaultPlayerHeight = layoutParams.height;

                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                        rootView.setLayoutParams(layoutParams);

                        isFullScreen = true;
                    } else {
                        mFullScreenView.removeView(rootView);
                        decor.removeView(mFullScreenView);
                        mFullScreenView = null;
                        // addView without an index appends rootView as the last child of its old
                        // parent, not necessarily where it was before.
                        parentView.addView(rootView);

                        layoutParams.height = defaultPlayerHeight;
                        layoutParams.width = defaultPlayerWidth;

                        rootView.setLayoutParams(layoutParams);

                        // switchToLandscapeSensor above has just set this flag, so exiting full
                        // screen switches to portrait.
                        if (isOrientationChanged) {
                            switchToOriginalOrientation(rootView.getContext());
                        }
                        isFullScreen = false;
                    }

                    // Invalidates and requests layout so the changed size and parent take effect.
                    rootView.invalidate();
                    rootView.requestLayout();
                }
            }
        }
    }

    /**
     * Clears per-playback state before stop closes the SDK: ad and seek flags, zip codes, the
     * media item, Comscore and heartbeat JSON, and the ad-pod counters. isStopCalled is set so the
     * worker-closed event that follows is not reported as reaching the end.
     */
    private void removeReference() {
        adBreak = false;
        adbreakInstance = false;
        seeking = false;
        isStopCalled = true;
        setGeoZip(null);
        setServiceZip(null);
        mediaItem = null;
        comscoreJson = null;
        heartbeatJson = null;
        absoluteIndex = 0;
        hasAdPoints = false;
    }


    public boolean isVOD() {
        // Every value except exactly "Live" counts as VOD, including "ExternalVOD". eventID must
        // already be set by init, because equals is called on it.
        return !eventID.equals("Live");
    }

    private void setAdGracePeriod() {
        // Writes the configured ad-skip grace period into the SDK config only when it is positive.
        // Zero or a negative value leaves the current setting alone.
        if (module.getSpecificConfig().getConfig().getAdSkipGracePeriod() > 0) {
            JalvilixConfig.getInstance().video.gracePeriod = module.getSpecificConfig().getConfig().getAdSkipGracePeriod();
        }
    }

    private int getPodIndex() {

        Log.e(TAG, Arrays.toString(adPoints));

        // Returns pod 1 when no ad points are known yet or the position is zero.
        if (adPoints == null || currentTime == 0) {
            return 1;
        }

        // Pod start times in whole seconds, computed from the cue points and the duration in
        // seconds (vodDuration / 1000).
        int[] pods = new AdBreakCollection().getStartTimeInSeconds(adPoints, vodDuration / 1000);

        // Returns the 1-based index of the pod at or before the current time. For pods {0, 600,
        // 1200} and currentTime 700000 ms (700 s), i=0 fails because 700 is not below 600, and i=1
        // matches 600 <= 700 < 1200, so it returns 2. A time that falls in no earlier interval,
        // such as 1300 s, reaches the last i and returns pods.length, here 3. An empty array skips
        // the loop and falls through to 1.
        for (int i = 0; i < pods.length; i++) {
            int j = i + 1;
            if (j >= pods.length) {
                return j;
            } else {
                if (((int) (currentTime / 1000)) >= pods[i] && ((int) (currentTime / 1000)) < pods[j]) {
                    return j;
                }
            }
        }

        return 1;
    }


    private String breakType(String val) {
        // For VOD, maps a lower-cased SDK break name to a CP constant: "preroll" gives
        // CPAdBreakTypePreroll, and a name such as "bumper" gives CPAdBreakTypeUnknown. Live
        // content always reports midroll. Callers pass only non-empty values, since a null switch
        // key would throw.
        if (isVOD()) {
            String str = "CPAdBreakTypeMidroll";

            switch (val) {
                case "preroll":
                    str = "CPAdBreakTypePreroll";
                    break;

                case "midroll":
                    str = "CPAdBreakTypeMidroll";
                    break;

                case "postroll":
                    str = "CPAdBreakTypePostroll";
                    break;

                default:
                    str = "CPAdBreakTypeUnknown";
            }

            return str;
        } else {
            return "CPAdBreakTypeMidroll";
        }
    }


    private void convivaAdInstanceManager(boolean isBegin, boolean isClick, HashMap<String, Object> data) {
        // Like the other Conviva wrappers here, this passes the module's Conviva enable flag so
        // ConvivaSingleton decides whether to act.
        ConvivaSingleton.getInstance().adInstanceEvents(module.getSpecificConfig().getConfig().isEnableConviva(), isBegin, isClick, data);
    }

    private void convivaAdManager(boolean isBegin, HashMap<String, Object> data) {
        ConvivaSingleton.getInstance().adPodEvents(module.getSpecificConfig().getConfig().isEnableConviva(), isBegin, data);
    }

    private void convivaContentLength() {
        int totalContentDuration;

        // Live content reports a content length of 0; VOD reports vodDuration.
        if (isVOD())
            totalContentDuration = vodDuration;
        else
            totalContentDuration = 0;

        ConvivaSingleton.getInstance().setContentDuration(module.getSpecificConfig().getConfig().isEnableConviva(), totalContentDuration);
    }

    private void convivaState(c_2.k_2 state) {
        // During an ad break, the state goes to both the ad-player tracker and the main player
        // tracker.
        if (isAdPlaying())
            ConvivaSingleton.getInstance().ConvivaAdPlayerState(module.getSpecificConfig().getConfig().isEnableConviva(), state);

        ConvivaSingleton.getInstance().convivaPlayerState(module.getSpecificConfig().getConfig().isEnableConviva(), state);

    }

    private void convivaErrorReporting(CloudpathShared.CPErrorObserver error, HashMap data, boolean isFatal) {
        ConvivaSingleton.getInstance().convivaErrorReporting(module.getSpecificConfig().getConfig().isEnableConviva(), error, data, isFatal);
    }


    /**
     * Registered with the SDK in init. It maps each video event to CloudpathShared broadcasts,
     * Conviva calls and this player's state flags, and returns false for every event. Events not
     * listed in the switch are ignored.
     */
    public class VideoEventHandler implements JalvilixGlobals.JalvilixVideoEventListener {
        @SuppressWarnings("incomplete-switch")
        @Override
        public boolean onVideoEvent(JalvilixGlobals.VideoEvent jalvilixVideoEvent, Bundle bundle) {
            switch (jalvilixVideoEvent) {
                case VIDEO_PLAYING: {
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying, null);
                    convivaState(c_2.k_2.PLAYING);
                }
                break;

                case BITRATE_UPDATE:
                    // The SDK's bitrate divided by 1000 is stored as kbps, so 2500000 becomes
                    // 2500. Integer division drops the remainder.
                    int kbps = bundle.getInt("bitrate") / 1000;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("CPBitrate", kbps);
                    bitrate = kbps;

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverBitrateChanged, map);
                    ConvivaSingleton.getInstance().setBitrate(module.getSpecificConfig().getConfig().isEnableConviva(), kbps);
                    break;

                case VIDEO_RENDERING_START: {
                    // For ExternalVOD, the duration comes first from the event bundle, and master
                    // content and playing are announced here. A "duration" in the SDK status then
                    // overrides it. If getInt throws, convivaContentLength is skipped, but mute
                    // and the first-frame broadcast still run.
                    JSONObject status = mJalvilixSDK.video.getStatus();
                    try {
                        if (eventID.equals("ExternalVOD")) {
                            vodDuration = (int) bundle.getLong("duration");
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentType, CloudpathShared.CPContentType.CPContentTypeMaster, null);
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying, null);
                        }
                        if (status.has("duration")) {
                            vodDuration = status.getInt("duration");
                        }
                        convivaContentLength();
                    } catch (JSONException e) {
                        Log.e("CPC", String.valueOf(e));
                    }
                    // Applies the isMuted flag to the SDK at the first frame, because setMuted
                    // only changes the flag.
                    if (isMuted())
                        mJalvilixSDK.video.mute();
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverFirstFrame, null);
                }
                break;

                case VIDEO_PAUSED: {
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPaused, null);
                    convivaState(c_2.k_2.PAUSED);
                }
                break;

                case VIDEO_PLAYER_WORKER_CLOSED: {
                    // Only VOD reacts. The rating bitmaps are dropped so the next content fetches
                    // new ones, any open ad break or ad instance gets its end event, and
                    // ReachedTheEnd is sent unless stop caused the close.
                    if (isVOD()) {
                        ratingImageLarge = ratingImageMid = null;
                        if (adBreak) {
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakEnded, null);
                        }

                        if (adbreakInstance) {
                            convivaAdInstanceManager(false, false, null);
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstanceEnded, null);
                        }

                        adBreak = adbreakInstance = false;

                        if (!isStopCalled)
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverReachedTheEnd, null);
                    }

                }
                break;

                case VIDEO_BUFFERING_SET:
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverBuffering, null);
                    convivaState(c_2.k_2.BUFFERING);
                    break;

                case VIDEO_BUFFERING_CLEARED:
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStarted, null);
                    convivaState(c_2.k_2.PLAYING);
                    // seek sets this flag. The first buffering clear after a seek also announces
                    // playing again and clears the flag.
                    if (seeking) {
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying, null);
                        seeking = false;
                    }
                    break;

                case NATURAL_PLAYBACK: {

                    // Content has resumed after ads, so for VOD with a rating the badge is fetched
                    // or shown again.
                    if (isVOD() && getVodrating() != null) {
                        getRatingImage();
                    }

                    if (isMuted())
                        mJalvilixSDK.video.mute();

                    if (adBreak) {
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakEnded, null);

                        // Captions hidden at ad break start are restored only if the user has them
                        // enabled.
                        if (isCCEnabled) {
                            hideCCNow(true);
                        }
                        // The ad-skip grace period is reapplied after each pod only when
                        // configured above zero; otherwise the value set in setJalvilixConfig
                        // stands.
                        setAdGracePeriod();
                        convivaAdManager(false, new HashMap<String, Object>());
                    }

                    if (adbreakInstance) {
                        convivaAdInstanceManager(false, false, null);
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstanceEnded, null);
                    }

                    // Both ad flags are cleared after their end events, so a repeated
                    // natural-playback event sends no duplicate ends.
                    adBreak = adbreakInstance = false;
                    convivaContentLength();
                    convivaState(c_2.k_2.PLAYING);

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentType, CloudpathShared.CPContentType.CPContentTypeMaster, null);
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying, null);

                    // Audience data fires here only until a firing returns true. This path uses
                    // the global config's audience manager, while ad break start uses the
                    // module's.
                    if (!audienceFired) {
                        boolean audienceEnabled = module.getSpecificConfig().getConfig().isEnableAudienceManager();
                        AudienceManager audienceManager = globalConfig.getAudienceManager();
                        audienceFired = CloudpathAudienceManager.fireAudienceManagerData(false, audienceEnabled, mediaItem, audienceManager, eventID, context);
                    }
                }
                break;

                case VIDEO_ALL_DONE:
                    // Closes any open ad break the same way natural playback does, but announces
                    // slate content instead of master and leaves ratings and audience data alone.
                    if (adBreak) {
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakEnded, null);
                        if (isCCEnabled) {
                            hideCCNow(true);
                        }
                        setAdGracePeriod();
                        convivaAdManager(false, new HashMap<String, Object>());
                    }

                    if (adbreakInstance) {
                        convivaAdInstanceManager(false, false, null);
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstanceEnded, null);
                    }

                    adBreak = adbreakInstance = false;

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentType, CloudpathShared.CPContentType.CPContentTypeSlate, null);
                    convivaState(c_2.k_2.PLAYING);


                    break;

                case VIDEO_ERROR: {
                    String message = bundle.getString("message");


                    // Only an ExternalVOD message containing "master file" becomes the
                    // external-VOD load error. Any other error, including one with a null message,
                    // becomes the generic playback error.
                    if (!TextUtils.isEmpty(message) && message.contains("master file") && eventID.equals("ExternalVOD")) {
                        // The class name and line number of one stack frame, joined with "|", are
                        // passed as the error location.
                        String line = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorExternalVODContentLoadFailure, message, line, null, "", "", CloudpathShared.getContentType(eventID, mediaItem));
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorExternalVODContentLoadFailure, error);
                    } else {
                        String line = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadPlayback, message, line, null, "", "", CloudpathShared.getContentType(eventID, mediaItem));
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadPlayback, error);
                    }

                    // Conviva always receives the generic playback error, marked non-fatal,
                    // whichever broadcast was sent above.
                    convivaErrorReporting(CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadPlayback, new HashMap(), false);
                }

                break;
                case VIDEO_PROGRESS_UPDATE: {
                    currentTime = bundle.getLong("position");

                    // Compares positions rounded to whole seconds. With an end card at 2730000 ms,
                    // position 2729500 rounds to 2730 and fires once. A later 2729900 in the same
                    // second is skipped because the flag is set. At 2731000 the seconds differ, so
                    // the flag resets and seeking back can fire it again.
                    if (mediaItem != null && isVOD() && !endCardEventForSameSecond && Math.round(currentTime / 1000.0) == Math.round(mediaItem.getEndcardTime() / 1000.0)) {
                        endCardEventForSameSecond = true;
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverEndCard, null);
                    } else if (mediaItem != null && (Math.round(currentTime / 1000.0) != Math.round(mediaItem.getEndcardTime() / 1000.0))) {
                        endCardEventForSameSecond = false;
                    }


                }
                break;

                case AD_INSTANCE_PLAYBACK: {
                    // Any previous ad instance is ended first, so every begin has a matching end
                    // even when the SDK sends instances back to back.
                    if (adbreakInstance) {
                        convivaAdInstanceManager(false, false, null);
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstanceEnded, null);
                    }

                    HashMap<String, Object> data = new HashMap<>();
                    data.put("CPAdDurationKey", bundle.getInt("dur"));
                    data.put("CPAdIdKey", bundle.getString("adid"));
                    // A missing type gives "" instead of a CP constant. ExternalVOD instances
                    // always report preroll, which maps to CPAdBreakTypePreroll because
                    // ExternalVOD counts as VOD.
                    String breakType = TextUtils.isEmpty(bundle.getString("type")) ? "" : breakType(bundle.getString("type").toLowerCase());
                    data.put("CPAdBreakTypeKey", eventID.equals("ExternalVOD") ? breakType("preroll") : breakType);

                    data.put("CPAdIndexKey", bundle.getInt("seq"));
                    // Only the first click-tracking URL is forwarded, so a list that is present
                    // must not be empty.
                    if (bundle.getStringArrayList("clickTrackingURL") != null) {
                        data.put("CPADTrackingURL", bundle.getStringArrayList("clickTrackingURL").get(0));
                    }
                    if (!TextUtils.isEmpty(bundle.getString("clickThroughURL"))) {
                        data.put("CPAdURL", bundle.getString("clickThroughURL"));
                    }

                    data.put("CPIsBeginKey", true);

                    convivaAdInstanceManager(true, false, data);

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstance, data);

                    adbreakInstance = true;
                }
                break;

                case AD_BREAK_PLAYBACK_STARTED_AT: {
                    // Hides the rating badge and, if the user enabled them, the captions, so
                    // natural playback can restore them later. Clearing seeking stops a later
                    // buffering clear from announcing playing during the ads.
                    hideRatingNow();

                    if (isCCEnabled) {
                        hideCCNow(false);
                    }

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentType, CloudpathShared.CPContentType.CPContentTypeAds, null);

                    seeking = false;

                    HashMap<String, Object> data = new HashMap<>();

                    int totalAdBreakDuration = bundle.getInt("totalDur");
                    data.put("CPAdPodDurationKey", totalAdBreakDuration);

                    String breakType = TextUtils.isEmpty(bundle.getString("type")) ? "" : breakType(bundle.getString("type").toLowerCase());
                    breakType = eventID.equals("ExternalVOD") ? breakType("preroll") : breakType;
                    data.put("CPAdBreakTypeKey", breakType);

                    data.put("CPNumAdsKey", bundle.getInt("numOfAds"));

                    adBreak = true;
                    convivaState(c_2.k_2.PLAYING);

                    HashMap<String, Object> podMap = new HashMap<>();
                    // Conviva pod fields are sent as strings. podIndex counts breaks since the
                    // last stop, so the first break is "1". For VOD, absoluteIndex comes from
                    // getPodIndex, so a break reached by seeking reports the slot for its position
                    // rather than its count. Live content reuses the counter.
                    podMap.put("podDuration", totalAdBreakDuration + "");
                    podMap.put("podPosition", CloudpathShared.convivaPodPosition(breakType));
                    podMap.put("podIndex", ++absoluteIndex + "");
                    podMap.put("absoluteIndex", (isVOD() ? getPodIndex() : absoluteIndex) + "");
                    convivaAdManager(true, podMap);

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreak, data);

                    if (isMuted())
                        mJalvilixSDK.video.mute();

                    // Fired with the ad flag set to true and the module's audience manager. The
                    // result overwrites audienceFired, so a false result lets natural playback
                    // fire again.
                    boolean audienceEnabled = module.getSpecificConfig().getConfig().isEnableAudienceManager();
                    AudienceManager audienceManager = module.getSpecificConfig().getAudienceManager();
                    audienceFired = CloudpathAudienceManager.fireAudienceManagerData(true, audienceEnabled, mediaItem, audienceManager, eventID, context);
                }
                break;

                case AD_BREAK_PLAYBACK: {

                    // adlist is read every time, but adPoints keeps only the first one per
                    // session. The local map below shadows the field name and carries the full
                    // list to listeners.
                    double[] adsLists = bundle.getDoubleArray("adlist");

                    if (!hasAdPoints) {
                        adPoints = adsLists;
                        hasAdPoints = true;
                    }

                    HashMap<String, Object> adPoints = new HashMap<>();
                    adPoints.put("CPAdPositionsKey", adsLists);
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdPoints, adPoints);
                }
                break;
            }
            return false;
        }
    }


    /**
     * Registered with the SDK in init. It handles load, program-metadata, failure and readiness
     * events from the SDK's data channel, and returns false for every event.
     */
    @Instrumented
    public class DataEventHandler implements JalvilixGlobals.JalvilixDataEventListener {
        @Override
        public boolean onDataEvent(JalvilixGlobals.DataEvent dataEvent, String s, Bundle bundle) {
            switch (dataEvent) {
                case VIDEO_LOAD_SUCCESS:
                    try {
                        // Scans the top-level keys for custom_metadata, an array of name/value
                        // objects. Only the entry named "Start Credit Squeeze Timing" is used, and
                        // only when a media item is set.
                        JSONObject jsonObject = JSONObjectInstrumentation.init(bundle.getString("videoJson"));
                        Iterator<String> iter = jsonObject.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            if (key.equals("custom_metadata")) {
                                JSONArray valueKey = (JSONArray) jsonObject.get(key);
                                for (int i = 0; i < valueKey.length(); i++) {
                                    JSONObject object = (JSONObject) valueKey.get(i);

                                    if (mediaItem != null && object.getString("name").equals("Start Credit Squeeze Timing")) {
                                        String endBumperTime = object.getString("value");

                                        // Value is expected as HH:MM:SS; converted to milliseconds
                                        if (endBumperTime.length() > 7 && endBumperTime.substring(0, 2).matches("\\d+") && endBumperTime.substring(3, 5).matches("\\d+") && endBumperTime.substring(6, 8).matches("\\d+")) {
                                            int hours = Integer.valueOf(endBumperTime.substring(0, 2));
                                            int mins = Integer.valueOf(endBumperTime.substring(3, 5));
                                            int secs = Integer.valueOf(endBumperTime.substring(6, 8));
                                            mediaItem.setEndcardTime(((hours * 60 * 60) + (mins * 60) + secs) * 1000);
                                        } else {
                                            mediaItem.setEndcardTime(999999999);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        Log.e("CPC", String.valueOf(e));
                    }

                    // PlayerReady is sent after the scan even when JSON parsing failed, because
                    // the catch only logs.
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusPlayerReady, null);
                    break;

                case NEW_PROGRAM_METADATA: {
                    // Replaces the shared broadcast manager reference, then sends a bare
                    // "JalvilixNewProgram" intent with no extras.
                    CloudpathShared.broadCastManager = LocalBroadcastManager.getInstance(context);
                    Intent intent = new Intent("JalvilixNewProgram");
                    CloudpathShared.broadCastManager.sendBroadcast(intent);
                }
                break;

                case VIDEO_LOAD_FAILURE:
                case VIDEO_FAILOVER_FAILURE: {
                    int error_type = bundle.getInt("errorCode");

                    // The DEVELOPER failure code gets its own error type, and every other code
                    // becomes a generic load failure. Both are reported to Conviva as fatal, and
                    // the raw code goes into CloudpathError as a string.
                    if (error_type == JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue()) {

                        convivaErrorReporting(CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadDeveloper, new HashMap(), true);

                        String line = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadDeveloper, "", line, error_type + "", "", "", CloudpathShared.getContentType(eventID, mediaItem));
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadDeveloper, error);
                    } else {
                        convivaErrorReporting(CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadFailure, new HashMap(), true);

                        String line = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadFailure, "", line, error_type + "", "", "", CloudpathShared.getContentType(eventID, mediaItem));
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadFailure, error);
                    }
                }
                break;

                case SDK_READY: {
                    // Announces readiness once the SDK reports it, after the Unknown status init
                    // sends at startup.
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusReady, null);
                }
                break;
            }
            return false;
        }
    }


    /**
     * Stores the session inputs, reads the app and secret keys from the module, and captures
     * Conviva, Comscore and Moat settings. The SDK is created only when none exists. If one
     * already exists, the fields are updated but the callback is never called. initWithConfig and
     * globalConfig must come first, because module and globalConfig are read right away.
     */
    @Override
    public synchronized CPCPlayer init(final Context context, String eventId, String eventIdAds, int resumeFrom, final OnVideoPlayerInitialisedCallback callback) {

        // Reset so the first rating shown in this session uses the large image.
        large_image = true;

        this.context = context;
        eventID = eventId;
        externalAdvertiseID = eventIdAds;
        resumeFromSec = resumeFrom;

        appKey = this.module.getSpecificConfig().getAppKey();
        secretKey = this.module.getSpecificConfig().getSecretKey();


        // Conviva, Comscore and Moat settings are read before the SDK thread starts, because
        // setJalvilixConfig on that thread consumes globalmoat and comscoreJson.
        setCloudpathConviva();
        enableComscore();
        enablemoat();

        // Creation runs off the calling thread, and isSDKReady stays false until that thread
        // assigns mJalvilixSDK. Callers should wait for the callback before calling createPlayer
        // or play, because both do nothing without the SDK.
        if (mJalvilixSDK == null) {
            try {

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The config must exist before setJalvilixConfig, which writes into
                        // JalvilixConfig.getInstance().
                        JalvilixConfig.createNew(context, appKey, secretKey, new JSONObject());
                        setJalvilixConfig(CloudpathShared.googleAdId, CloudpathShared.isGoogleLimitedAds);
                        mJalvilixSDK = JalvilixSDK.getInstance(context, new VideoEventHandler(), new DataEventHandler());

                        // Marks the media item as started at "start"; resume uses "background"
                        // instead.
                        if (mediaItem != null)
                            mediaItem.setVideoInitialized("start");

                        createConvivaSession(context);

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.initialised();
                            }
                        });
                    }
                }).start();
                // Sent without waiting for the thread. SDK_READY later replaces this status with
                // Ready.
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusUnknown, null);
            } catch (JalvilixSDKException ex) {
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusFailure, null);
                Log.e("ANVP", "Error occurred while initializing Jalvilix SDK ::" + " " + ex.getMessage());
            }


        }

        return this;
    }


    private void setCloudpathConviva() {
        cloudpathConviva = globalConfig.getConviva();

    }

    /**
     * Always replaces comscoreJson with a new object. When Comscore is disabled it stays empty but
     * non-null, and play still attaches it under "comscore". When both the config and the media
     * item allow overrides, the override values are used, chosen by live or VOD; otherwise the
     * standard values are combined with media item fields.
     */
    public void enableComscore() {
        Comscore comscore = globalConfig.getComscore();

        comscoreJson = new JSONObject();

        boolean isOverrideSettingEnabled = module.getSpecificConfig().getConfig().isAllowOverrideSetting();

        if (module.getSpecificConfig().getConfig().isEnableComscore()) {

            try {

                if (mediaItem != null && mediaItem.isOverrideSettings() && isOverrideSettingEnabled) {
                    comscoreJson.put("ns_ap_an", comscore.getNs_ap_an_override());
                    comscoreJson.put("ns_st_pu", comscore.getNs_st_pu_override());
                    comscoreJson.put("c2", comscore.getC2_override());

                    if (eventID.equals("Live")) {
                        comscoreJson.put("c3", comscore.getC3_override_live());
                        comscoreJson.put("c4", comscore.getC4_override_live());
                        comscoreJson.put("c6", comscore.getC6_override_live());
                    } else {
                        comscoreJson.put("c3", comscore.getC3_override_vod());
                        comscoreJson.put("c4", comscore.getC4_override_vod());
                        comscoreJson.put("c6", comscore.getC6_override_vod());
                    }
                } else {

                    if (!eventID.equals("Live") && mediaItem != null && !TextUtils.isEmpty(mediaItem.getEpisodeNumber())) {
                        comscoreJson.put("ns_st_en", mediaItem.getEpisodeNumber());
                    }
                    // Without a media item, the title fields are left unfilled.
                    if (mediaItem != null) {
                        comscoreJson.put("c6", mediaItem.getTitle());
                        comscoreJson.put("ns_st_ep", mediaItem.getTitle());
                    }

                    comscoreJson.put("ns_ap_an", comscore.getNs_ap_an());
                    comscoreJson.put("ns_st_pu", comscore.getNs_st_pu());
                    comscoreJson.put("c2", comscore.getC2());
                    comscoreJson.put("c3", comscore.getC3());
                    comscoreJson.put("c4", comscore.getC4());

                    // Live sets "1" for both fields; VOD sets "*null" and "0". ns_st_ci falls back
                    // to "*null" when there is no id.
                    comscoreJson.put("ns_st_ce", eventID.equals("Live") ? "1" : "*null");
                    comscoreJson.put("ns_st_ia", eventID.equals("Live") ? "1" : "0");
                    comscoreJson.put("ns_st_ci", mediaItem != null && !TextUtils.isEmpty(mediaItem.getNbcuId()) ? mediaItem.getNbcuId() : "*null");
                }

                // Station, genre and c1 are added in both branches; missing values become "*null".
                comscoreJson.put("ns_st_st", mediaItem != null && !TextUtils.isEmpty(mediaItem.getStation()) ? mediaItem.getStation() : "*null");
                comscoreJson.put("ns_st_ge", mediaItem != null && !TextUtils.isEmpty(mediaItem.getGenre()) ? mediaItem.getGenre() : "*null");


                comscoreJson.put("c1", comscore.getC1());


            } catch (JSONException e) {
                Log.e("CPC", String.valueOf(e));
            }


        }
    }

    public void enablemoat() {
        // Stored for setJalvilixConfig, which enables the moat plugin only when this is non-null
        // and enabled.
        globalmoat = globalConfig.getMoat();

    }


    /**
     * Runs on init's thread after JalvilixConfig.createNew. Each plugin block either enables the
     * plugin and fills its parameters, or disables it. When gboOpt (limited ad tracking) is true,
     * identifiers are replaced with "none" or "optout". It also builds heartbeatJson and
     * akamaiQoSJson for play.
     */
    private void setJalvilixConfig(String googleAdId, boolean gboOpt) {


        boolean isEnableFW = module.getSpecificConfig().getConfig().isEnableFreewheel();
        boolean isComsVCE = module.getSpecificConfig().getConfig().isEnableComscoreVCE();
        boolean isNelnotocr = module.getSpecificConfig().getConfig().isEnableNielsenOCR();
        boolean isEnableOpenPixel = module.getSpecificConfig().getConfig().isEnableOpenPixel();
        boolean isomniture = module.getSpecificConfig().getConfig().isOmnitureOverwrite();
        boolean isComscore = module.getSpecificConfig().getConfig().isEnableComscore();
        boolean isHeartbeat = module.getSpecificConfig().getConfig().isEnableHeartbeat();
        boolean isNielson = module.getSpecificConfig().getConfig().isEnableNielson();
        boolean isAkamaiEnable = module.getSpecificConfig().getConfig().isEnableAkamaiQoS();
        boolean isOverrideSettingEnabled = module.getSpecificConfig().getConfig().isAllowOverrideSetting();

        // Spaces in the device model become underscores, so "My Phone 2" becomes "My_Phone_2". The
        // result is used as the device type for openpixel and comscorevce.
        String model = android.os.Build.MODEL.replaceAll(" ", "_");


        // Overwrites mvpd only with a non-empty configured value; otherwise the value from
        // setMvpdId stays.
        if (!TextUtils.isEmpty(module.getSpecificConfig().getConfig().getAuthenticatedMVPD())) {
            mvpd = module.getSpecificConfig().getConfig().getAuthenticatedMVPD();
        }


        // Muted-autoplay items get no freewheel plugin. A null media item counts as not muted.
        if (mediaItem == null || !mediaItem.isMutedAutoPlay()) {

            // FreeWheel
            if (isEnableFW) {
                JalvilixConfig.getInstance().plugin.enablePlugin(JalvilixConfig.Plugin.freewheel);

                String netId = module.getSpecificConfig().getFreewheel().getZefault().getNetwork_id();
                JalvilixConfig.getInstance().freewheel.setParam(JalvilixConfig.FWParam.network_id.toString(), netId);

                String site_section_id = "";

                // Override site-section ids are used only when the item asks for them and the
                // config allows it; a null item uses the standard ids.
                if (mediaItem == null || !mediaItem.isOverrideSettings() || !isOverrideSettingEnabled) {
                    site_section_id = setSSID();
                } else {
                    site_section_id = setSSIDOverride();
                }

                JalvilixConfig.getInstance().freewheel.setParam(JalvilixConfig.FWParam.site_section_id.toString(), site_section_id);

                String server_url = module.getSpecificConfig().getFreewheel().getZefault().getServer_url();
                JalvilixConfig.getInstance().freewheel.setParam(JalvilixConfig.FWParam.server_url.toString(), server_url);

                if (isVOD() && !TextUtils.isEmpty(externalAdvertiseID)) {
                    String FreeWheelAssetId = externalAdvertiseID;
                    JalvilixConfig.getInstance().freewheel.setParam(JalvilixConfig.FWParam.video_asset_id.toString(), FreeWheelAssetId);
                }

                String profile_id = module.getSpecificConfig().getFreewheel().getZefault().getProfile_id();
                JalvilixConfig.getInstance().freewheel.setParam(JalvilixConfig.FWParam.profile_id.toString(), profile_id);
            } else {
                JalvilixConfig.getInstance().plugin.disablePlugin(JalvilixConfig.Plugin.freewheel);
            }
        } else {
            JalvilixConfig.getInstance().plugin.disablePlugin(JalvilixConfig.Plugin.freewheel);
        }

        // The SDK's own conviva plugin is always disabled; reporting goes through ConvivaSingleton
        // instead.
        JalvilixConfig.getInstance().plugin.disablePlugin(JalvilixConfig.Plugin.conviva);

        // Nielson OCR Configuration
        if (isNelnotocr) {
            JalvilixConfig.getInstance().plugin.enablePlugin(JalvilixConfig.Plugin.nielsenocr);

            String device_group = "";
            if (isTablet()) {
                device_group = module.getSpecificConfig().getNielsen_ocr().getzDefault().getDevice_group_tab();
            } else {
                device_group = module.getSpecificConfig().getNielsen_ocr().getzDefault().getDevice_group();
            }

            String platform = module.getSpecificConfig().getNielsen_ocr().getzDefault().getPlatform();
            String app_id = module.getSpecificConfig().getNielsen_ocr().getzDefault().getApp_id();
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String c9optout = module.getSpecificConfig().getNielsen_ocr().getzDefault().getC9optout();

            // Identifier choice: with limited tracking, both ids are "optout" and C9 comes from
            // the config. Otherwise the advertising id is used when present, with the android id
            // set to "NA"; without it, the android id is used and the advertising id is "NA".
            if (!gboOpt) {
                if (googleAdId != null) {
                    JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.did_google_adv_id, googleAdId);
                    JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.C9, "devid," + googleAdId);
                    JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.did_android_id, "NA");
                } else {
                    JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.did_android_id, android_id);
                    JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.did_google_adv_id, "NA");
                }
            } else {
                JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.did_android_id, "optout");
                JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.did_google_adv_id, "optout");
                JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.C9, c9optout);
            }

            JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.device_group, device_group);
            JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.platform, platform);
            JalvilixConfig.getInstance().nielsenOCR.setNielsenOCRParam(JalvilixConfig.NielsenOCRParam.app_id, app_id);
        } else {
            JalvilixConfig.getInstance().plugin.disablePlugin(JalvilixConfig.Plugin.nielsenocr);
        }


        // OpenPixel Configuration
        if (isEnableOpenPixel) {
            JalvilixConfig.getInstance().plugin.enablePlugin(JalvilixConfig.Plugin.openpixel);


            String dv_app = module.getSpecificConfig().getOpen_pixel().getzDefault().getDv_app();

            String ximpid;
            if (isTablet()) {
                ximpid = module.getSpecificConfig().getOpen_pixel().getzDefault().getXimpid_tab();
            } else {
                ximpid = module.getSpecificConfig().getOpen_pixel().getzDefault().getXimpid();
            }

            // Without limited tracking, openpixel gets the hard-coded version text, app, model and
            // ximpid. With it, all four are "none". The same version text is returned by
            // getVersion.
            if (!gboOpt) {
                JalvilixConfig.getInstance().openPixel.setOpenPixelParam(JalvilixConfig.OpenPixelParam.dv_sdk, "CPC_4.10.71.2");
                JalvilixConfig.getInstance().openPixel.setOpenPixelParam(JalvilixConfig.OpenPixelParam.dv_app, dv_app);
                JalvilixConfig.getInstance().openPixel.setOpenPixelParam(JalvilixConfig.OpenPixelParam.dv_type, model);
                JalvilixConfig.getInstance().openPixel.setOpenPixelParam(JalvilixConfig.OpenPixelParam.ximpid, ximpid);
            } else {
                JalvilixConfig.getInstance().openPixel.setOpenPixelParam(JalvilixConfig.OpenPixelParam.dv_sdk, "none");
                JalvilixConfig.getInstance().openPixel.setOpenPixelParam(JalvilixConfig.OpenPixelParam.dv_app, "none");
                JalvilixConfig.getInstance().openPixel.setOpenPixelParam(JalvilixConfig.OpenPixelParam.dv_type, "none");
                JalvilixConfig.getInstance().openPixel.setOpenPixelParam(JalvilixConfig.OpenPixelParam.ximpid, "none");
            }

        } else {
            JalvilixConfig.getInstance().plugin.disablePlugin(JalvilixConfig.Plugin.openpixel);
        }


        // Comscore VCE Configuration
        if (isComsVCE) {

            JalvilixConfig.getInstance().plugin.enablePlugin(JalvilixConfig.Plugin.comscorevce);

            String impl_type = module.getSpecificConfig().getComscore_vce().getzDefault().getImpl_type();
            String platform = module.getSpecificConfig().getComscore_vce().getzDefault().getPlatform();

            if (!gboOpt) {

                JalvilixConfig.getInstance().comscoreVCE.setComscoreVCEParam(JalvilixConfig.ComscoreVCEParam.impl_type, impl_type);
                JalvilixConfig.getInstance().comscoreVCE.setComscoreVCEParam(JalvilixConfig.ComscoreVCEParam.platform, platform);
                JalvilixConfig.getInstance().comscoreVCE.setComscoreVCEParam(JalvilixConfig.ComscoreVCEParam.device, model);

                // comscorevce identifies the device by the advertising id when present, otherwise
                // by the android id.
                if (googleAdId != null) {
                    JalvilixConfig.getInstance().comscoreVCE.setComscoreVCEParam(JalvilixConfig.ComscoreVCEParam.did_x, googleAdId);
                } else {
                    String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    JalvilixConfig.getInstance().comscoreVCE.setComscoreVCEParam(JalvilixConfig.ComscoreVCEParam.did_x, android_id);
                }
            } else {

                JalvilixConfig.getInstance().comscoreVCE.setComscoreVCEParam(JalvilixConfig.ComscoreVCEParam.impl_type, "none");
                JalvilixConfig.getInstance().comscoreVCE.setComscoreVCEParam(JalvilixConfig.ComscoreVCEParam.platform, "none");
                JalvilixConfig.getInstance().comscoreVCE.setComscoreVCEParam(JalvilixConfig.ComscoreVCEParam.device, "none");
                JalvilixConfig.getInstance().comscoreVCE.setComscoreVCEParam(JalvilixConfig.ComscoreVCEParam.did_x, "none");
            }

        } else {
            JalvilixConfig.getInstance().plugin.disablePlugin(JalvilixConfig.Plugin.comscorevce);
        }

        // Nielsen
        if (isNielson) {

            JalvilixConfig.getInstance().heartbeat.heartbeatNielsen.setPluginEnabled(true);
            JalvilixConfig.getInstance().heartbeat.heartbeatNielsen.setParam(JalvilixConfig.HeartbeatNielsenParams.segB.toString(), globalConfig.getNielsenDCR().getSegB());

            // Without a media item the show name is empty. The show name keeps only
            // letters, digits and whitespace; for example, "Law & Order: SVU" becomes "Law  Order
            // SVU".
            String showShortName = mediaItem == null || mediaItem.getShowName() == null ? "" : mediaItem.getShowName().replaceAll("[^a-zA-Z0-9\\s]", "");

            // segC is segB, a dash, and the cleaned show name, so segB "abc" with show "Show 1"
            // gives "abc-Show 1". Disabling turns off heartbeatNielsen, nielsenTVR and nielsenDCR,
            // but enabling explicitly turns on only heartbeatNielsen.
            JalvilixConfig.getInstance().heartbeat.heartbeatNielsen.setParam(JalvilixConfig.HeartbeatNielsenParams.segC.toString(), String.format("%s%s%s", globalConfig.getNielsenDCR().getSegB(), "-", showShortName));
            JalvilixConfig.getInstance().nielsenTVR.setParam(JalvilixConfig.NielsenTVRParam.app_id.toString(), globalConfig.getNielsenDCR().getAppId());

        } else {
            JalvilixConfig.getInstance().heartbeat.heartbeatNielsen.setPluginEnabled(false);
            JalvilixConfig.getInstance().nielsenTVR.setPluginEnabled(false);
            JalvilixConfig.getInstance().nielsenDCR.setPluginEnabled(false);
        }


        if (isHeartbeat) {
            //Heartbeat
            JalvilixConfig.getInstance().plugin.enablePlugin(JalvilixConfig.Plugin.heartbeat);

            HeartbeatDefault hd = module.getSpecificConfig().getHeartbeat().getzDefault();


            JalvilixConfig.getInstance().heartbeat.setHeartBeatParam(JalvilixConfig.HeartBeatParams.channel, hd.getChannel());
            JalvilixConfig.getInstance().heartbeat.setHeartBeatParam(JalvilixConfig.HeartBeatParams.tracking_server, hd.getTracking_server());
            JalvilixConfig.getInstance().heartbeat.setHeartBeatParam(JalvilixConfig.HeartBeatParams.job_id, hd.getJob_id());
            JalvilixConfig.getInstance().heartbeat.setHeartBeatParam(JalvilixConfig.HeartBeatParams.publisher, hd.getPublisher());
            JalvilixConfig.getInstance().heartbeat.setHeartBeatParam(JalvilixConfig.HeartBeatParams.sdk, hd.getSdk());
            JalvilixConfig.getInstance().heartbeat.setHeartBeatParam(JalvilixConfig.HeartBeatParams.ovp, hd.getOvp());
            JalvilixConfig.getInstance().heartbeat.mIsDebugMode = hd.isDebugMode();
            JalvilixConfig.getInstance().heartbeat.mIsSSLEnabled = hd.isEnableSSL();
            JalvilixConfig.getInstance().heartbeat.mIsUsingUTC = hd.isUsingUTC();

            try {

                // heartbeatJson is filled only when a media item exists; otherwise it stays an
                // empty object. When heartbeat is disabled, this field keeps whatever value it had
                // before.
                heartbeatJson = new JSONObject();

                String videoApp = globalConfig.getHeartbeat().getVideoApp();
                String videoNetwork = globalConfig.getHeartbeat().getVideoNetwork();

                if (mediaItem != null) {
                    Calendar now = Calendar.getInstance();
                    int hour = now.get(Calendar.HOUR_OF_DAY);

                    // The hour is not zero-padded, so 9 gives "9:00" and 14 gives "14:00".
                    heartbeatJson.put("videohour", String.valueOf(hour) + ":00");

                    heartbeatJson.put("videoguid", mediaItem.getGuid());

                    heartbeatJson.put("videotitle", mediaItem.getTitle());

                    heartbeatJson.put("videoinitiate", mediaItem.getVideoInitiate());

                    heartbeatJson.put("videoscreen", mediaItem.getVideoScreen());

                    heartbeatJson.put("videocallsign", !TextUtils.isEmpty(mediaItem.getStation()) ? mediaItem.getStation() : "unknown");

                    heartbeatJson.put("videosubcat1", mediaItem.getGenre());

                    heartbeatJson.put("videosubcat2", "unknown");

                    heartbeatJson.put("videotmsid", mediaItem.getNbcuId() != null ? mediaItem.getNbcuId() : "unknown");

                    heartbeatJson.put("videodaypart", mediaItem.getDayPart() != null ? mediaItem.getDayPart() : "unknown");

                    // Any entitlement other than "free" is reported as Restricted. getEntitlement
                    // must not return null here.
                    if (mediaItem.getEntitlement().equals("free")) {
                        heartbeatJson.put("videostatus", "Unrestricted");
                    } else {
                        heartbeatJson.put("videostatus", "Restricted");
                    }

                    heartbeatJson.put("videocliptype", mediaItem.getClipType() != null ? mediaItem.getClipType() : "unknown");

                    if (!TextUtils.isEmpty(videoApp)) {
                        heartbeatJson.put("videoapp", videoApp);
                    }

                    if (!TextUtils.isEmpty(videoNetwork)) {
                        heartbeatJson.put("videonetwork", videoNetwork);
                    }
                }

            } catch (JSONException e) {
                Log.e("CPC", String.valueOf(e));
            }
        } else

        {
            JalvilixConfig.getInstance().plugin.disablePlugin(JalvilixConfig.Plugin.heartbeat);
        }


        if (isAkamaiEnable)

        {
            JalvilixConfig.getInstance().plugin.enablePlugin(JalvilixConfig.Plugin.akamaiqos);

            AkamaiQoSDefault aqsd = module.getSpecificConfig().getAkamaiQoS().getzDefault();
            JalvilixConfig.getInstance().akamaiQos.setAkamaiQosParam(JalvilixConfig.AkamaiQosParam.config_url, aqsd.getConfig_url());
            JalvilixConfig.getInstance().akamaiQos.setAkamaiQosParam(JalvilixConfig.AkamaiQosParam.viewer_id, aqsd.getViewer_id());

            try {
                akamaiQoSJson = new JSONObject();
                akamaiQoSJson.put("TVEBrand", aqsd.getTve_brand());

                // mvpdName is added only when an MVPD is known from the config or setMvpdId.
                if (mvpd != null) {
                    akamaiQoSJson.put("mvpdName", mvpd);
                }
            } catch (JSONException e) {
                Log.e("CPC", String.valueOf(e));
            }

        } else

        {
            JalvilixConfig.getInstance().plugin.disablePlugin(JalvilixConfig.Plugin.akamaiqos);
        }


        // Omniture Configuration
        omnitureConfig:
        if (isomniture)

        {
            // If all three Omniture fields are empty, the rest of this block is skipped; the
            // settings after it still apply.
            if (TextUtils.isEmpty(module.getSpecificConfig().getOmniture().getApp()) && TextUtils.isEmpty(module.getSpecificConfig().getOmniture().getNetwork()) && TextUtils.isEmpty(module.getSpecificConfig().getOmniture().getVideoStatus())) {
                break omnitureConfig;
            }

            Map<String, Object> map = new HashMap<>();
            Map<String, Object> map_params = new HashMap<>();


            map_params.put("tve.app", module.getSpecificConfig().getOmniture().getApp());
            map_params.put("tve.network", module.getSpecificConfig().getOmniture().getNetwork());

            // tve.videostatus is included only for content marked restricted through
            // setRestricted.
            if (isRestricted) {
                map_params.put("tve.videostatus", module.getSpecificConfig().getOmniture().getVideoStatus());
            }
            map.put("omniture", map_params);

            JSONObject jsonObject = new JSONObject(map);

            Log.e("JSON DATA", JSONObjectInstrumentation.toString(jsonObject));

        }


        if (isComscore) {

            JalvilixConfig.getInstance().plugin.enablePlugin(JalvilixConfig.Plugin.comscore);

            try {

                String appname;

                // appname is the ns_ap_an value built by enableComscore, or "" when it is missing.
                if (comscoreJson != null && comscoreJson.has("ns_ap_an")) {
                    appname = comscoreJson.getString("ns_ap_an");
                } else {
                    appname = "";
                }

                JalvilixConfig.getInstance().comscore.setComscoreParam(JalvilixConfig.ComscoreParam.appname, appname);

            } catch (JSONException e) {
                Log.e("CPC", String.valueOf(e));
            }
        } else

        {
            JalvilixConfig.getInstance().plugin.disablePlugin(JalvilixConfig.Plugin.comscore);
        }

        // The grace period applies only when playback starts from the beginning. A configured 30
        // with resumeFromSec 0 gives 30; with resumeFromSec 120 it gives 0. setAdGracePeriod
        // applies the configured value again after each pod.
        if (module.getSpecificConfig().getConfig().getAdSkipGracePeriod() > 0 && resumeFromSec == 0) {
            JalvilixConfig.getInstance().video.gracePeriod = module.getSpecificConfig().getConfig().getAdSkipGracePeriod();
        } else {
            JalvilixConfig.getInstance().video.gracePeriod = 0;
        }

        if (globalmoat != null && globalmoat.isEnable() && module.getSpecificConfig().getConfig().isenableMOAT()) {
            JalvilixConfig.getInstance().moat.setPluginEnabled(true);
            // Partner code preference: the module's moat code first, then the global one; if
            // neither exists, no code is set.
            if (module.getSpecificConfig().getMoat() != null && module.getSpecificConfig().getMoat().getPartnerCode() != null)
                JalvilixConfig.getInstance().moat.setParam(JalvilixConfig.MoatParam.partnerCode.toString(), module.getSpecificConfig().getMoat().getPartnerCode());
            else if (globalmoat.getPartnerCode() != null)
                JalvilixConfig.getInstance().moat.setParam(JalvilixConfig.MoatParam.partnerCode.toString(), globalmoat.getPartnerCode());
        } else

        {
            JalvilixConfig.getInstance().moat.setPluginEnabled(false);
        }

        JalvilixConfig.getInstance().video.upidPeriod = 11;

        JalvilixConfig.getInstance().video.resetGracePeriodForMidrolls = module.getSpecificConfig().getConfig().isResetMidrollGracePeriod();

        //grace period configuration
        JalvilixConfig.getInstance().video.applyGracePeriodtoNaturalPlayback = module.getSpecificConfig().getConfig().isGracePeriodtoNaturalPlayback();

        //default advertiser prompt
        JalvilixConfig.getInstance().ui.isAdClickPopupActive = module.getSpecificConfig().getConfig().isDefaultAdvertiserPrompt();
        // The ad click popup and the ad web view both follow the same default-advertiser-prompt
        // flag.
        JalvilixConfig.getInstance().ui.isAdWebViewEnabled = module.getSpecificConfig().getConfig().isDefaultAdvertiserPrompt();
    }


    /**
     * Picks a site-section id in priority order: the fire TV system feature, then the manufacturer
     * check (its own id, or the tablet id when that is null), then tablet, then mobile.
     */
    private String setSSID() {

        String kindleFire = module.getSpecificConfig().getFreewheel().getZefault().getSite_section_id_kindleFire();
        String fireTV = module.getSpecificConfig().getFreewheel().getZefault().getSite_section_id_firetv();
        String tablet = module.getSpecificConfig().getFreewheel().getZefault().getSite_section_id_tablet();
        String mobile = module.getSpecificConfig().getFreewheel().getZefault().getSite_section_id();

        if (isAmazonFireTV()) {
            return fireTV;
        }

        if (isAmazon()) {
            if (kindleFire == null) {
                return tablet;
            } else {
                return kindleFire;
            }
        }

        if (isTablet()) {
            return tablet;
        }

        return mobile;
    }

    /**
     * Override version of setSSID: the manufacturer check (its own override, or the tablet
     * override when that is null), then tablet, then mobile. This version has no system-feature
     * branch.
     */
    private String setSSIDOverride() {

        String mobile_override = module.getSpecificConfig().getFreewheel().getZefault().getSite_section_id_override();
        String tablet_override = module.getSpecificConfig().getFreewheel().getZefault().getSite_section_id_tablet_override();
        String kindleFire_override = module.getSpecificConfig().getFreewheel().getZefault().getSite_section_id_kindleFire_override();

        if (isAmazon()) {
            if (kindleFire_override != null) {
                return kindleFire_override;
            } else {
                return tablet_override;
            }
        }

        if (isTablet()) {
            return tablet_override;
        }

        return mobile_override;
    }

    private void getRatingImage() {

        // Ratings that are empty, "nr" or "null" (any case) get no badge.
        if (!TextUtils.isEmpty(getVodrating()) && !getVodrating().equalsIgnoreCase("nr") && !getVodrating().equalsIgnoreCase("null")) {
            if (ratingImageLarge == null && ratingImageMid == null) {
                Rating ratings = module.getSpecificConfig().getRatings();
                // Dashes are removed and letters upper-cased, so "tv-pg" becomes "TVPG". The URLs
                // are then the base URL plus "hd_large/LTVPGH.png" and "hd_mid/MTVPGH.png".
                String vodrating_ = getVodrating().replaceAll("-", "").toUpperCase();
                final String URL = ratings.getRating_url();
                String large_img_url = URL + "hd_large/" + "L" + vodrating_ + "H.png";
                String mid_img_url = URL + "hd_mid/" + "M" + vodrating_ + "H.png";


                // The download runs on the thread pool executor. On success it stores both
                // bitmaps, large first, and shows the badge. A failure is ignored, so no badge
                // appears, and the next call tries again because the bitmaps stay null.
                RatingImages ratingImages = new RatingImages(context, large_img_url, mid_img_url, new RatingImages.CompletionListener() {
                    @Override
                    public void onSuccess(Bitmap[] images) {
                        ratingImageLarge = images[0];
                        ratingImageMid = images[1];

                        showRating();
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });

                AsyncTaskInstrumentation.executeOnExecutor(ratingImages, AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                // Cached bitmaps are shown again, except while a seek is pending.
                if (!seeking) {
                    showRating();
                }
            }
        }
    }


    /**
     * Hides the badge after the configured time to live, or after 15 s when it is zero or less;
     * ttl 8 gives 8000 ms. When fade-out is configured and the badge is visible, it fades over 1 s
     * with an accelerating curve and then goes GONE; otherwise it is hidden at once.
     */
    public void hideRating() {
        final Handler handler = new Handler(Looper.getMainLooper());
        int ttl = module.getSpecificConfig().getRatings().getTtl();
        boolean fadeOut = module.getSpecificConfig().getRatings().isFade_out();
        int time = ttl <= 0 ? 15 : ttl;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fadeOut && rating.getVisibility() == View.VISIBLE) {
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setInterpolator(new AccelerateInterpolator());
                    animation.setDuration(1000);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            rating.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    rating.startAnimation(animation);
                } else {
                    rating.setVisibility(View.GONE);
                }
            }
        }, time * 1000L);

    }

    /**
     * Posted to the main thread so ad break events can hide the badge from any thread. stop calls
     * it only when the view exists.
     */
    private void hideRatingNow() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                rating.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posted to the main thread with no delay, so callbacks from download and event threads can
     * call it. It needs the rating view and bitmaps in place, and it ends by scheduling
     * hideRating.
     */
    private void showRating() {

        final Rating ratingSettings = module.getSpecificConfig().getRatings();

        if (ratingSettings != null) {

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getVodrating() != null) {
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

                        // Config margins are scaled by densityDpi / 160. At 480 dpi, a margin of
                        // 10 becomes 10 * 3 = 30 px.
                        float leftMargin = ratingSettings.getMargin_left() * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
                        float topMargin = ratingSettings.getMargin_top() * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);

                        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        parms.setMargins((int) leftMargin, (int) topMargin, 0, 0);

                        String align = ratingSettings.getAlign();
                        // Only "right" aligns right; "left" and any other value align left.
                        switch (align) {
                            case "left":
                                parms.gravity = Gravity.LEFT;
                                break;

                            case "right":
                                parms.gravity = Gravity.RIGHT;
                                break;

                            default:
                                parms.gravity = Gravity.LEFT;
                                break;
                        }

                        Bitmap img;
                        int height;
                        int width;

                        // The large image is shown only the first time
                        if (large_image) {
                            img = ratingImageLarge;
                            large_image = false;
                            // Width is 1.5 times the scaled height. A large height of 20 at 480
                            // dpi gives a 60 px height and a 90 px width.
                            height = (int) (ratingSettings.getImage_height_large() * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
                            width = (int) (ratingSettings.getImage_height_large() * 1.5 * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
                        } else {
                            img = ratingImageMid;
                            height = (int) (ratingSettings.getImage_height_mid() * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
                            width = (int) (ratingSettings.getImage_height_mid() * 1.5 * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
                        }

                        parms.height = height;
                        parms.width = width;

                        rating.setLayoutParams(parms);
                        rating.setImageBitmap(img);
                        rating.setAlpha(ratingSettings.getOpacity());
                        rating.setVisibility(View.VISIBLE);
                        rating.bringToFront();


                        hideRating();
                    }
                }
            }, 0);

        }
    }


    @Override
    public int getVODDuration() {
        return vodDuration;
    }

    public void setVodDuration(int duration) {
        vodDuration = duration;
    }

    public String getVodrating() {
        return vodrating;
    }

    @Override
    public void setRating(String vodrating) {
        this.vodrating = vodrating;
    }


    /**
     * Does nothing if already full screen. isReverseLandscape chooses between sensor landscape and
     * full sensor.
     */
    @Override
    public void enterFullScreen(boolean isReverseLandscape) {
        if (!isFullScreen()) {
            setFullScreen(true, isReverseLandscape);
        }
    }

    @Override
    public void exitFullScreen() {
        if (isFullScreen()) {
            setFullScreen(false, false);
        }
    }


    @Override
    @CheckResult
    public boolean isSeeking() {
        return false;
    }

    @Override
    public boolean isClosedCaptioningEnabled() {
        return isCCEnabled;
    }

    @Override
    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    public boolean isMuted() {
        return isMuted;
    }

    @Override
    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Hard-coded version. The same text after "CPC_" is sent as the openpixel dv_sdk value.
     */
    @Nullable
    @Override
    public String getVersion() {
        return "4.10.71.2";
    }

    @Override
    public String getAnvatosVerion(){
       // Static SDK call, so it works before init creates an SDK instance.
       return JalvilixSDK.getSDKVersionLong();
    }

    @Override
    @CheckResult
    @Nullable
    public List<PlayerTrack> getAudioTracks() {
        return null;
    }

    @Override
    @CheckResult
    public List<PlayerTrack> getCcTracks() {
        return null;
    }

    @Override
    public long getCurrentTime() {
        return currentTime;
    }

    @Override
    public boolean isAdPlaying() {
        // True from an ad break start until it ends; see adBreak.
        return adBreak;
    }

    @Override
    public void initChromecastReceiver() {

    }

    @Override
    public boolean isPlayerInitialized() {
        return isPlayerInitialized;
    }

    @Override
    public boolean isReleased() {
        // Simply the opposite of isPlayerInitialized, which createPlayer sets and releaseCPC
        // clears.
        return !isPlayerInitialized;
    }

    @Override
    @CheckResult
    @Nullable
    public ClosedCaptionsFormat getClosedCaptionFormat() {
        return null;
    }

    @Override
    @CheckResult
    public int getVolume() {
        return currentVolume;
    }

    @Override
    public void mute() {
        // The SDK and the flag change only when the SDK is ready; use setMuted to set the flag
        // before then.
        if (isSDKReady()) {
            mJalvilixSDK.video.mute();
            isMuted = true;
            Log.d(TAG, "Player muted");
        }
    }

    @Override
    public void pause() {
        if (isSDKReady()) {
            // Repeated calls do not issue the SDK pause again, and the flags change only when it
            // is issued.
            if (!isPaused()) {
                mJalvilixSDK.video.pause();
                isPaused = true;
                isPlaying = false;
            }
        }
    }

    @Override
    public void pause(boolean background) {
        pause();
        isAppBackground = background;

        // Going to the background outside an ad ends the Conviva session, which resume rebuilds.
        // During an ad the session is kept.
        if (isAppBackground && !isAdPlaying()) {
            ConvivaSingleton.getInstance().endConvivaSession(module.getSpecificConfig().getConfig().isEnableConviva());
        }
    }

    /**
     * Applies user info, then loads one of three sources: a live channel, an external URL through
     * the direct type, or an event ID for VOD. Playback options are the SDK's shared singleton, so
     * each branch sets the start offset and custom data itself. isStopCalled is reset even when
     * the SDK is not ready.
     */
    @Override
    public void play() throws IllegalAccessException {

        if (isSDKReady()) {

            // The home zip is sent only when both the zip and the MVPD are known. One specific
            // MVPD id sends it as the encrypted home zip unless the config asks for plain.
            if (!TextUtils.isEmpty(serviceZip) && !TextUtils.isEmpty(mvpd)) {
                if (mvpd.equals("Comcast_SSO") && !module.getSpecificConfig().getConfig().isPlainServiceZip()) {
                    JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.encryptedHomezip, serviceZip);
                } else {
                    JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.homezip, serviceZip);
                }
            }

            if (location != null) {
                if (location instanceof Location) {
                    JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.latitude, String.valueOf(((Location) location).getLatitude()));
                    JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.longitude, String.valueOf(((Location) location).getLongitude()));
                } else if (location instanceof String) {
                    JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.geoZip, (String) location);
                }
            }

            if (!TextUtils.isEmpty(mvpd)) {
                JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.mvpdId, mvpd);
            }

            // Collects whichever analytics JSON blocks exist. Live and event-ID VOD use it as
            // custom data; ExternalVOD builds its own.
            JSONObject jsonObject = new JSONObject();
            try {
                if (comscoreJson != null)
                    jsonObject.put("comscore", comscoreJson);

                if (heartbeatJson != null)
                    jsonObject.put("heartbeat", heartbeatJson);

                if (akamaiQoSJson != null)
                    jsonObject.put("akamaiqos", akamaiQoSJson);

            } catch (JSONException e) {
                Log.e("CPC", String.valueOf(e));
            }


            if (!isVOD()) {
                JalvilixPlaybackOptions playbackOptions = JalvilixPlaybackOptions.getInstance();
                // Live playback always starts at offset 0.
                playbackOptions.videoInfo.startFromInSec = 0;

                playbackOptions.customData = jsonObject;

                // The shared callsign, when set, takes priority over the channel id from
                // setChannel.
                String channelId = !TextUtils.isEmpty(CloudpathShared.callsign) ? CloudpathShared.callsign : getChannelId();

                boolean isResult = mJalvilixSDK.video.load(channelId, JalvilixGlobals.VideoType.VIDEO_TYPE_MCP, playbackOptions);
                // On failure a dialog is shown and the playing and paused flags stay as they were.
                if (!isResult) {
                    if (mPlayerUI != null)
                        mPlayerUI.player.showMessageDialog("Play Live has failed.", "OK", new Bundle());
                } else {
                    if (mPlayerUI != null)
                        mPlayerUI.setVisibility(View.VISIBLE);

                    isPaused = false;
                    isPlaying = true;
                }
            } else {

                // ExternalVOD requires a media item. Its custom data comes from
                // CreateAnalyticJSON, the ad asset id from the item's video object, and the load
                // uses the direct type with a JSON string holding the URL and format.
                if (eventID.equals("ExternalVOD")) {
                    JalvilixPlaybackOptions playbackOptions = JalvilixPlaybackOptions.getInstance();

                    playbackOptions.videoInfo.startFromInSec = resumeFromSec;

                    Heartbeat heartbeat = module.getSpecificConfig().getHeartbeat();

                    mediaItem.getVideoObejct().setVideoScreen(mediaItem.getVideoScreen());

                    playbackOptions.customData = new CreateAnalyticJSON().createConfig(heartbeat, mediaItem.getVideoObejct(), mediaItem.getVideoFormat(), mediaItem.getVideoInitiate(), channelID);

                    JalvilixConfig.getInstance().freewheel.setFWParam(JalvilixConfig.FWParam.video_asset_id, mediaItem.getVideoObejct().getExternalAdId());

                    JSONObject data = new JSONObject();
                    try {
                        data.put("url", mediaItem.getExternalURL());
                        data.put("isVOD", true);
                        data.put("video_type", module.getSpecificConfig().getHeartbeat().getzDefault().getVideoType());
                        data.put("video_format", mediaItem.getVideoFormat());
                    } catch (JSONException e) {
                        Log.e("CPC", String.valueOf(e));
                    }

                    boolean isResult = mJalvilixSDK.video.load(JSONObjectInstrumentation.toString(data), JalvilixGlobals.VideoType.VIDEO_TYPE_MCP_DIRECT, playbackOptions);
                    if (!isResult) {
                        mPlayerUI.player.showMessageDialog("Play advanced VOD has failed.", "Cont.", new Bundle());
                    } else {
                        if (mPlayerUI != null)
                            mPlayerUI.setVisibility(View.VISIBLE);

                        isPaused = false;
                        isPlaying = true;
                    }

                } else {
                    JalvilixPlaybackOptions playbackOptions = JalvilixPlaybackOptions.getInstance();

                    playbackOptions.videoInfo.startFromInSec = resumeFromSec;

                    playbackOptions.customData = jsonObject;
                    boolean isResult = mJalvilixSDK.video.load(eventID, JalvilixGlobals.VideoType.VIDEO_TYPE_MCP, playbackOptions);
                    if (!isResult) {
                        mPlayerUI.player.showMessageDialog("Play advanced VOD has failed.", "Cont.", new Bundle());
                    } else {
                        if (mPlayerUI != null)
                            mPlayerUI.setVisibility(View.VISIBLE);

                        isPaused = false;
                        isPlaying = true;
                    }
                }
            }

            if (module.getSpecificConfig().getConfig().isDisableErrorImage())
                mJalvilixSDK.ui.player.setOverlayButtonIcon(JalvilixPlayerUI.OverlayButtonTypes.ERROR, null);

            // Applies the flag on every play, so a mute state set through setMuted before loading
            // takes effect.
            if (isMuted) {
                mJalvilixSDK.video.mute();
            } else {
                mJalvilixSDK.video.unmute();
            }
        }

        // Reset even when the SDK was not ready, so a later worker-closed event can report
        // reaching the end again.
        isStopCalled = false;
    }

    @Override
    public void releaseCPC() {
        // Closes and drops the SDK without stop's Conviva and broadcast steps. The next init
        // creates a new SDK.
        if (mJalvilixSDK != null) {
            mJalvilixSDK.jalvilix.close();
            mJalvilixSDK = null;
            isPlayerInitialized = false;
        }
    }

    @Override
    public void resume() {
        if (isSDKReady()) {
            mJalvilixSDK.video.resume();

            // After a background pause, the media item is marked "background", Conviva gets a new
            // session (unless an ad is playing), a playing state, the last bitrate and the content
            // length, and the background flag is cleared.
            if (mediaItem != null && isAppBackground) {

                mediaItem.setVideoInitialized("background");

                if (!isAdPlaying()) {
                    createConvivaSession(context);
                }

                convivaState(c_2.k_2.PLAYING);
                ConvivaSingleton.getInstance().setBitrate(module.getSpecificConfig().getConfig().isEnableConviva(), bitrate);

                convivaContentLength();
                isAppBackground = false;
            }
            isPaused = false;
            isPlaying = true;
        }
    }

    @Override
    public void seek(float position) {
        if (isSDKReady()) {
            seeking = true;


            // Hides the badge directly, so rating must exist and this must run on the main thread.
            rating.setVisibility(View.GONE);

            // The cast applies to position before multiplying, so 12.7 s becomes 12 and then 12000
            // ms.
            currentTime = (long) position * 1000;

            mJalvilixSDK.video.seek(position);

            ConvivaSingleton.getInstance().convivaSeek(module.getSpecificConfig().getConfig().isEnableConviva(), (int) position);
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusSeeking, null);
        }
    }

    @Override
    public void seekToLive() {
        Log.d(TAG, "Seeking to live ");
        // Only live content jumps to the live edge; for VOD the call just logs.
        if (!isVOD()) {
            mJalvilixSDK.video.goLive();
        }
    }

    @Override
    public void setChannel(Channel channel) {
        this.channel = channel;
        // channel must not be null, because its id is read here.
        channelID = channel.id;
    }

    @Override
    public void setClosedCaptionFormat(ClosedCaptionsFormat ccFormat) {
        Log.d(TAG, "Setting CC format." + ccFormat);

        // The format applies only while captions are enabled, so a format sent while they are off
        // is dropped and must be sent again.
        if (isSDKReady() && ccFormat != null && isClosedCaptioningEnabled()) {
            if (mPlayerUI != null) {

                if (ccFormat.fontStyle != null)
                    mPlayerUI.cc.setClosedCaptionTypeFace(ccFormat.fontStyle);
                // The configured font size is increased by 10, so 12 becomes 22.
                mPlayerUI.cc.setClosedCaptionTextSize(ccFormat.fontSize + 10);
                mPlayerUI.cc.setClosedCaptionTextColor(ccFormat.getFontColor());
                mPlayerUI.cc.setClosedCaptionBackgroundColor(ccFormat.getBackgroundColor());
                mPlayerUI.cc.setClosedCaptionBackgroundOpacity(ccFormat.bgOpacity);
                mPlayerUI.cc.setClosedCaptionTextOpacity(ccFormat.textOpacity);
                mPlayerUI.cc.setClosedCaptionHighlightColor(ccFormat.getHighlightColor());
                mPlayerUI.cc.setClosedCaptionHighlightOpacity(ccFormat.hlOpacity);
            }
        }
    }

    @Override
    public void setClosedCaptioningEnabled(boolean enable) {
        // isCCEnabled changes only when both the SDK and the UI exist, and it is what ad breaks
        // check before restoring captions.
        if (isSDKReady()) {
            if (mPlayerUI != null) {
                if (enable) {
                    mPlayerUI.cc.setClosedCaptionVisibitility(View.VISIBLE);
                    isCCEnabled = true;

                } else {
                    mPlayerUI.cc.setClosedCaptionVisibitility(View.GONE);
                    isCCEnabled = false;
                }
            }
        }
    }

    @Override
    public void adFriendlyObstructions(List<View> views) {

    }

    @Override
    public void updateBranelioFrame(int x, int y) {

    }

    @Override
    public void setGeoZip(Object coordinate) {
        location = coordinate;
    }

    /**
     * enableComscore and setJalvilixConfig read this during init, so it must be set before init
     * for the item's fields to reach analytics. removeReference clears it on stop.
     */
    @Override
    public void setMediaItem(CPMediaItem item) {
        this.mediaItem = item;
    }

    @Override
    public void setRestricted(boolean isRestricted) {
        this.isRestricted = isRestricted;
    }

    @Override
    public void changeTrack(PlayerTrack track) {

    }

    @Override
    public void openTrackSelectionDialog() {

    }

    @Override
    public void setMuted(boolean value) {
        // Changes only the flag; play, first frame, natural playback and ad break start apply it
        // to the SDK.
        isMuted = value;
    }

    @Override
    public void setMvpdId(String mvpdId) {
        this.mvpd = mvpdId;
    }

    @Override
    public List<PlayerTrack> getVideoTracks() {
        return null;
    }

    @Override
    public void setServiceZip(String zipCode) {
        this.serviceZip = zipCode;
    }

    @Override
    public void setVolume(int volume) {
        // Accepts 0 to 10 and maps it to the SDK's 0 to 1 range, so 7 becomes 0.7f. Values outside
        // that range, or a call before the SDK is ready, are ignored. The muted flag is cleared.
        if (isSDKReady() && volume >= 0 && volume <= 10) {
            currentVolume = volume;
            Log.d(TAG, "Setting volume to " + currentVolume);
            mJalvilixSDK.video.setVolume((float) volume / 10.0f);
            isMuted = false;
        }
    }

    @Override
    public void stop() {

        // When ready, per-session state is cleared, the SDK is stopped, closed and dropped, and
        // the Conviva session is marked stopped and then ended.
        if (isSDKReady()) {
            removeReference();

            if (mJalvilixSDK != null) {
                mJalvilixSDK.video.stop();
                mJalvilixSDK.jalvilix.close();

                mJalvilixSDK = null;
            }

            ConvivaSingleton.getInstance().convivaPlayerState(module.getSpecificConfig().getConfig().isEnableConviva(), c_2.k_2.STOPPED);
            ConvivaSingleton.getInstance().endConvivaSession(module.getSpecificConfig().getConfig().isEnableConviva());

            isPlaying = false;
        } else {
            Log.d(TAG, "Stop :: SDK not playing.");
        }

        // Runs whether or not the SDK was ready: position reset, badge hidden if the view exists,
        // and Stopped and Unknown broadcast.
        currentTime = 0;

        if(rating != null){
            hideRatingNow();
        }

        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusStopped, null);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusUnknown, null);
    }

    @Override
    public void unMute() {
        if (isSDKReady()) {
            mJalvilixSDK.video.unmute();
            isMuted = false;
            Log.d(TAG, "Player un-muted");
        }
    }

    @Override
    public void globalConfig(GlobalConfig globalConfig) {
        // Must be set before init, which reads Conviva, Comscore and Moat settings from it
        // immediately.
        this.globalConfig = globalConfig;
    }

    @Override
    public Channel getChannelById(String channelId) {
        return currentChannel;
    }

    @Override
    public Channel getChannel() {
        return channel;
    }

    @Override
    public String getChannelId() {
        return channelID;
    }

    @Override
    public com.cylara.cpc.core.config.Module getConfig() {
        return module;
    }

    @Override
    public CPCPlayer createPlayer(Context context, ViewGroup rootview, boolean withAds) {
        return createPlayer(context, rootview);
    }

    @Override
    public void preFetchAsset(String item, String item2, com.cylara.cpc.core.config.Module item3, CPMediaItem item4, HashMap item5, PrefetchCallback item6) {

    }

    private ViewGroup rootView;


    /**
     * Needs the SDK created by init. It inflates the player layout into the container, binds the
     * player UI and rating view, applies the progress-icon and control-bar settings, and hands the
     * UI to the SDK.
     */
    @Override
    public CPCPlayer createPlayer(Context context, ViewGroup rootview) {
        Log.d(TAG, "Create createNBCPlayer got called");

        if (isSDKReady()) {
            parentView = rootview;

            // With attachToRoot true, inflate returns the passed container itself, so rootView is
            // the caller's container with the player layout added as a child.
            rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.player_layout, rootview, true);


            if (rootView != null) {
                mPlayerUI = (JalvilixPlayerUI) rootView.findViewById(R.id.jalvilixPlayer);

                rating = (ImageView) rootView.findViewById(R.id.rating_image);

                if (module.getSpecificConfig().getConfig().isDisableProgressIcon()) {
                    mPlayerUI.player.setProgressBarIcon(null);
                }

                JalvilixControlBarUI controlBar = rootView.findViewById(R.id.jalvilixControlBar);
                if (!module.getSpecificConfig().getConfig().isEnableJalvilixControl()) {
                    // A disabled control bar is given zero height rather than being removed.
                    controlBar.getLayoutParams().height = 0;
                }

                mJalvilixSDK.video.initPlayer(context, mPlayerUI);
            }
        }

        // Set even when the SDK was not ready and nothing was inflated.
        isPlayerInitialized = true;

        return this;
    }

    /**
     * Needs both the Conviva config and a media item; otherwise no session is created.
     */
    private void createConvivaSession(final Context context) {
        if (cloudpathConviva != null && mediaItem != null) {
            // For VOD, the later of the start offset and the current position is used. With
            // resumeFromSec 60 and currentTime 300000 ms, the resume point is 300. The cast
            // applies before the division, so the milliseconds are made an int first.
            if (resumeFromSec < currentTime / 1000 && isVOD()) {
                mediaItem.setResumeFrom((int) currentTime / 1000);
            } else {
                mediaItem.setResumeFrom(resumeFromSec);
            }

            ConvivaSingleton.getInstance().createConvivaSession(module.getSpecificConfig().getConfig().isEnableConviva(), context, channelID, eventID, mediaItem, cloudpathConviva);
        }
    }

    @Override
    public void initWithConfig(com.cylara.cpc.core.config.Module item) {
        // Must be called before init and the other methods, since nearly all of them read module.
        this.module = item;
    }
}
