/*
 * Holds a video's ad breaks, converts progress between the timeline with ad time and the one
 * without it, and drives ad tracking while the video plays. After startMonitoring, a main-thread
 * Handler polls the callback's current progress every 100 ms. Each tick passes that progress to
 * processAdBreakAtPosition and then processAdInstanceAtPosition, which set the playing and watched
 * flags on breaks and instances, notify the callback, and fire tracking beacons over OkHttp along
 * with Moat and Open Measurement events. An optional grace period holds back the start of breaks
 * and instances, and a static set of fired beacon keys stops the same second's beacons from firing
 * twice. Polling stops on stopMonitoring, on release, or once progress reaches the media duration.
 */
package com.cylara.cpc.player.adsModel;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.moat.analytics.mobile.nbz.MoatAdEventType;
import com.cylara.cpc.core.analytics.CPMoatController;
import com.cylara.cpc.core.config.Moat;
import com.cylara.cpc.core.freewheel.FreewheelEvent;
import com.cylara.cpc.core.network.FireBeacons;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.logging.Log2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;

/**
 * The list's order matters: several lookups return the first match in list order, and
 * getAdsBeforeShorterProgress and getChapterDuration treat neighbouring entries as consecutive
 * breaks sorted by start time.
 */
public class AdBreakCollection extends ArrayList<AdBreak> {

    private static final String TAG = "AdBreak-Collection";
    /**
     * Tracking event name whose URLs fireAdBreak sends when a break starts; every other event in a
     * break's tracking list is ignored there.
     */
    private static final String EVENT_BREAK_START = "breakStart";

    /**
     * Receives playback notifications from the polling loop, and also supplies the current
     * progress in milliseconds that the loop reads on every tick.
     */
    public interface AdBreakCollectionCallback {

        void onAdBreakStarted(AdBreak adBreak);

        void onAdBreakCompleted(AdBreak adBreak);

        void onAdInstanceStarted(AdBreakInstance adBreakInstance, int adAtPosition, int totalAdsInPod,
                                 CPMoatController cpMoatController);

        void onAdInstanceCompleted(AdBreakInstance adBreakInstance);

        long getCurrentVideoProgress();
    }

    /**
     * Whole-second keys whose instance beacons have already fired. It is static, so all
     * collections share it. Only applyJson assigns it, and fireAdInstance reads and updates it.
     */
    private static HashSet<Integer> adComplete;
    // Function to validate a URL
    private final Function1<String, Boolean> isValidUrl = URLUtil::isValidUrl;
    /**
     * Either supplied by the caller or created by the constructor; every beacon request goes
     * through this client.
     */
    private final OkHttpClient okHttpClient;

    /**
     * May be null, and then polling does no work: the runnable reads progress only through the
     * callback.
     */
    private AdBreakCollectionCallback callback;
    private double mediaDurationInSeconds;
    /**
     * Created lazily on the main looper, so the polling runnable and every callback it triggers
     * run on the main thread.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    private boolean isMonitoring;
    /**
     * 1-based position of the current ad within its pod. It is incremented on each instance start
     * and reset to 0 when a break completes.
     */
    private int currentAdIndex;
    /**
     * Ad count of the break that last started, or 0 after a break completes.
     */
    private int totalAdsInPod;
    private boolean isMoatEnabled;
    private CPMoatController moatController;
    private Moat playermoat;
    private ViewGroup rootView;

    private OpenMeasurementController omController;
    /**
     * Instance whose event beacons fireAdEvent sends. It is only set when an instance starts while
     * a grace period is configured, and it is cleared when that instance finishes.
     */
    private AdBreakInstance ongoingAdInstance;
    private GracePeriod gracePeriod;

    public AdBreakCollection() {
        Log2.warn(TAG, "<init> no args");
        this.okHttpClient = new OkHttpClient();
    }

    public AdBreakCollection(final double mediaDurationInSeconds) {
        Log2.warn(TAG, "<init> mediaDurationInSeconds: %s", mediaDurationInSeconds);
        this.mediaDurationInSeconds = mediaDurationInSeconds;
        this.okHttpClient = new OkHttpClient();
    }

    /**
     * Lets callers share their own OkHttp client for beacon requests.
     */
    public AdBreakCollection(final OkHttpClient okHttpClient, final double mediaDurationInSeconds) {
        Log2.warn(TAG, "<init> mediaDurationInSeconds: %s, okHttpClient: %s", mediaDurationInSeconds,
                okHttpClient);
        this.okHttpClient = okHttpClient;
        this.mediaDurationInSeconds = mediaDurationInSeconds;
    }

    /**
     * Turns each value into a percentage of the divisor, e.g. 70 of 110 gives about 63.6. A zero
     * divisor yields infinity or NaN rather than an exception.
     */
    private double[] adTimeToPercentage(final List<Double> dividends, final double divisor) {
        final double[] percentages = new double[dividends.size()];
        for (int i = 0; i < dividends.size(); i++) {
            percentages[i] = ((dividends.get(i) / divisor) * 100.0);
        }
        return percentages;
    }

    /**
     * The key parameter is only logged. Each matching URL is sent as its own FireBeacons request.
     */
    private void fireAdBreak(final int adBreakStartTimeUnmodified, final AdBreak adBreak) {
        final List<TrackingUrls> trackingEvents = adBreak.getTrackingUrls();
        if (trackingEvents == null) {
            return;
        }
        Log2.warn(TAG, "[fireAdBreak] key: %s, adBreak: %s", adBreakStartTimeUnmodified, adBreak);
        for (final TrackingUrls trackingEvent : trackingEvents) {
            final String event = trackingEvent.getEvent();
            final String url = trackingEvent.getUrl();
            if (event != null && url != null && event.equals(EVENT_BREAK_START)) {
                fireBeacons(Collections.singletonList(url));
            }
        }
    }

    /**
     * Maps a beacon URL to a Moat event and an OM event by looking for a "cn=" marker, ignoring
     * case. The checks are separate ifs, so the last match wins. The Moat time is the offset into
     * the ad: progress 65 s with an ad starting at 60.4 s gives 65000 - 60400 = 4600 ms. A
     * complete event instead reports the rounded ad duration, e.g. 15.2 s gives 15000 ms. URLs
     * with none of the markers fire nothing here.
     */
    private void fireMoatEvents(final String eventUrl, final int progressInSeconds, final AdBreakInstance adBreakInstance) {
        MoatAdEventType moatAdEventType = null;
        OpenMeasurementController.omSDKEvent omEventType = null;
        int moatTrackingTimeInMillis = (progressInSeconds * 1000) -
                Math.round(adBreakInstance.getStartTime() * 1000);
        final String urlLower = eventUrl.toLowerCase();
        if (urlLower.contains("cn=firstquartile")) {
            moatAdEventType = MoatAdEventType.AD_EVT_FIRST_QUARTILE;
            omEventType = OpenMeasurementController.omSDKEvent.FIRST;
        }
        if (urlLower.contains("cn=midpoint")) {
            moatAdEventType = MoatAdEventType.AD_EVT_MID_POINT;
            omEventType = OpenMeasurementController.omSDKEvent.SECOND;
        }
        if (urlLower.contains("cn=thirdquartile")) {
            moatAdEventType = MoatAdEventType.AD_EVT_THIRD_QUARTILE;
            omEventType = OpenMeasurementController.omSDKEvent.THIRD;
        }
        if (urlLower.contains("cn=complete")) {
            moatAdEventType = MoatAdEventType.AD_EVT_COMPLETE;
            moatTrackingTimeInMillis = Math.round(adBreakInstance.getDuration()) * 1000;
            omEventType = OpenMeasurementController.omSDKEvent.COMPLETE;
        }
        if (moatController != null && moatAdEventType != null) {
            moatController.fireTrackingEventInsideAd(moatTrackingTimeInMillis, moatAdEventType);
        }
        if (omController != null && omEventType != null) {
            omController.fireOMEvents(omEventType, adBreakInstance);
        }
    }

    /**
     * Fires the beacons keyed by the given whole second at most once per key. Keys with no URLs
     * are not recorded, so they are checked again on the next tick. The key is added only after
     * the HTTP beacons and the Moat/OM events have been dispatched.
     */
    private void fireAdInstance(final String position, final int adBreakInstanceStartTimeUnmodified, final AdBreakInstance adBreakInstance) {
        if (adComplete.contains(adBreakInstanceStartTimeUnmodified)) {
            return;
        }
        final List<String> trackingUrls = getBeaconUrls(adBreakInstanceStartTimeUnmodified, adBreakInstance);
        if (trackingUrls.isEmpty()) {
            return;
        }

        Log2.warn(TAG, "[fireAdInstance] %s key: %s, adBreakInstance: %s", position,
                adBreakInstanceStartTimeUnmodified,
                adBreakInstance);
        fireBeacons(trackingUrls);
        fireMoatEvents(adBreakInstanceStartTimeUnmodified, adBreakInstance);

        adComplete.add(adBreakInstanceStartTimeUnmodified);
    }

    /**
     * Each call builds a new FireBeacons task, so every batch of URLs is sent independently.
     */
    private void fireBeacons(final List<String> beaconUrls) {
        FireBeacons fireBeacons = new FireBeacons(okHttpClient, isValidUrl, beaconUrls);
        fireBeacons.execute();
    }

    /**
     * Walks the same URL list that was just beaconed and passes the key second as the progress, so
     * quartile offsets are measured from the ad's start time.
     */
    private void fireMoatEvents(final int adBreakInstanceStartTimeUnmodified, final AdBreakInstance adBreakInstance) {
        for (final String eventUrl : getBeaconUrls(adBreakInstanceStartTimeUnmodified, adBreakInstance)) {
            if (eventUrl == null || eventUrl.isEmpty()) {
                continue;
            }
            fireMoatEvents(eventUrl, adBreakInstanceStartTimeUnmodified, adBreakInstance);
        }
    }

    /**
     * Both bounds are inclusive and watched instances are skipped. If instances overlap, the first
     * one in list order wins.
     */
    private AdBreakInstance getAdBreakInstanceAtPosition(final float positionSec) {
        for (final AdBreak adBreak : this) {
            for (final AdBreakInstance adBreakInstance : adBreak.getAds()) {
                final double adStartTime = adBreakInstance.getStartTime();
                final double adEndTime = adBreakInstance.getEndTime();
                if (adStartTime <= positionSec && adEndTime >= positionSec && !adBreakInstance.isWatched()) {
                    return adBreakInstance;
                }
            }
        }
        return null;
    }

    /**
     * @param progressInSeconds the current progress in seconds
     * @return an empty list if there are no adbreaks available or no adbreaks with startTime value lower than progress
     * non-empty List that holds all the adbreaks with startTime value lower than progress
     */
    private List<AdBreak> getAdsBeforeLongerProgress(double progressInSeconds) {
        List<AdBreak> adsWithEarlierAdBreak = new ArrayList<>();
        for (AdBreak adBreak : this) {
            if (adBreak.getStartTime() < progressInSeconds) {
                adsWithEarlierAdBreak.add(adBreak);
            }
        }
        return adsWithEarlierAdBreak;
    }

    /**
     * Converts content time to timeline time while walking the breaks in order. Each included
     * break pushes the local progress forward by its duration, so later breaks are compared
     * against the shifted time. Breaks at 0 (30 s) and 100 (60 s) with progress 80: the first is
     * included and progress becomes 110; the second starts at 100 < 110 and is included too. The
     * loop stops at the first break starting at or after the current value.
     */
    private List<AdBreak> getAdsBeforeShorterProgress(long progress) {
        List<AdBreak> adsWithEarlierAdBreak = new ArrayList<>();
        for (AdBreak adBreak : this) {
            if (adBreak.getStartTime() >= progress) {
                break;
            }
            adsWithEarlierAdBreak.add(adBreak);
            progress += adBreak.getDuration().longValue();
        }
        return adsWithEarlierAdBreak;
    }

    /**
     * Missing map or missing key both give an empty list, so callers can iterate without null
     * checks.
     */
    @NonNull
    private static List<String> getBeaconUrls(final int adBreakInstanceStartTimeUnmodified,
                                              final AdBreakInstance adBreakInstance) {
        final HashMap<Integer, List<String>> map = adBreakInstance.getTrackingUrls();
        final List<String> list = map != null ? map.get(adBreakInstanceStartTimeUnmodified) : null;
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * Fallback lookup that keeps a started instance processed after the position has left its
     * start–end range.
     */
    private AdBreakInstance getPlayingAdInstance() {
        for (final AdBreak adBreak : this) {
            for (final AdBreakInstance adBreakInstance : adBreak.getAds()) {
                if (adBreakInstance.isPlaying() && !adBreakInstance.isWatched()) {
                    return adBreakInstance;
                }
            }
        }
        return null;
    }

    /**
     * The product is cast to int before dividing by 100, so the result is truncated to whole
     * seconds: 63.6% of 110 s gives 6996 / 100 = 69.
     */
    public static int[] getStartTimeInSeconds(double[] startPercentage, double duration) {
        int[] startTimeInSeconds = new int[startPercentage.length];
        for (int i = 0; i < startPercentage.length; i++) {
            startTimeInSeconds[i] = ((int) (startPercentage[i] * duration)) / 100;
        }
        return startTimeInSeconds;
    }

    /**
     * Runs on each tick after processAdBreakAtPosition. It first fires any beacons keyed by the
     * current rounded second. Then it either starts an instance that is not yet playing, or
     * finishes a playing one.
     */
    private void processAdInstanceAtPosition(final float positionSec) {
        AdBreakInstance adBreakInstance = getAdBreakInstanceAtPosition(positionSec);
        if (adBreakInstance == null) {
            adBreakInstance = getPlayingAdInstance();
        }
        if (adBreakInstance == null) {
            return;
        }

        final int adBreakInstanceStartTimeUnmodified = Math.round(positionSec);
        fireAdInstance("#1;", adBreakInstanceStartTimeUnmodified, adBreakInstance);
        // With a grace period the start waits until it ends, and also fires the beacons keyed by
        // the instance's rounded start time and records the ongoing instance. Without one, the
        // instance starts with no extra beacons.
        if (!adBreakInstance.isPlaying()) {
            if (gracePeriod != null) {
                if (!gracePeriod.isInGracePeriod()) {
                    // we need unmodified start time of adBreak to get the ad instance beacons
                    final int adInstanceStartTimeUnmodified = Math.round(adBreakInstance.getStartTime());
                    Log2.verbose(TAG, "[processAdInstanceAtPosition] #2; positionSec: %s, adStartTimeRounded: %s", positionSec, adInstanceStartTimeUnmodified);
                    adBreakInstance.setPlaying(true);
                    notifyAdInstanceStarted(adBreakInstance);
                    // fire corresponding beacons
                    fireAdInstance("#2;", adInstanceStartTimeUnmodified, adBreakInstance);
                    ongoingAdInstance = adBreakInstance;
                }
            } else {
                Log2.verbose(TAG, "[processAdInstanceAtPosition] #3; positionSec: %s", positionSec);
                adBreakInstance.setPlaying(true);
                notifyAdInstanceStarted(adBreakInstance);
            }
        } else {
            final boolean isWatched = adBreakInstance.isWatched();
            final double adEndTimeUnmodified = adBreakInstance.getEndTime();
            final int adEndTimeRounded = (int) Math.round(adEndTimeUnmodified);
            // An instance counts as finished 0.5 s before its end time, e.g. an end of 75.3 s
            // completes at position 74.8 s or later.
            final boolean isAlmostFinished = positionSec >= adEndTimeUnmodified - 0.5;
            if (isAlmostFinished && !isWatched) {
                Log2.verbose(TAG, "[processAdInstanceAtPosition] #4; positionSec: %s, adEndTime: %s, adEndTimeRounded: %s",
                        positionSec, adEndTimeUnmodified, adEndTimeRounded);
                adBreakInstance.setPlaying(false);
                adBreakInstance.setWatched(true);
                fireAdInstance("#4;", adEndTimeRounded, adBreakInstance);
                // Removes the end key from the fired set right after firing the end beacons.
                adComplete.remove(adEndTimeRounded);
                notifyAdBreakInstanceCompleted(adBreakInstance);
                ongoingAdInstance = null;
            }
        }
    }

    /**
     * Cancels the pending runnable before posting a new one, so only one poll is ever queued. Each
     * run re-posts itself through this method, which makes a 100 ms loop that ends once
     * isMonitoring is false.
     */
    private void resetMonitoring() {
        if (!isMonitoring) {
            Log2.trace(TAG, "[resetMonitoring] rejected (isMonitoring is false)");
            return;
        }
        if (progressHandler == null) {
            progressHandler = new Handler(Looper.getMainLooper());
        } else {
            progressHandler.removeCallbacks(progressRunnable);
        }

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (isMonitoring) {
                    if (callback != null) {
                        final float videoProgressSec = callback.getCurrentVideoProgress() / 1000F;
                        // Break state is updated before instance state, so notifyAdBreakStarted
                        // sets the pod size before the first instance's index is reported.
                        processAdBreakAtPosition(videoProgressSec);
                        processAdInstanceAtPosition(videoProgressSec);
                        if (gracePeriod != null) {
                            gracePeriod.update(videoProgressSec);
                        }
                    }

                    resetMonitoring();
                }
            }
        };

        progressHandler.postDelayed(progressRunnable, 100);
    }

    /**
     * Adds one AdBreak per array entry. An entry without "ads" or "trackingUrl" gets an empty list
     * in its place. An entry missing "start" or "end" throws a JSONException; it is logged and
     * skipped, and the remaining entries are still parsed. A null array leaves the collection
     * unchanged.
     */
    public AdBreakCollection applyJson(JSONArray jsonArray) {
        if (jsonArray == null) {
            return this;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                float start = (float) jsonObject.getDouble("start");
                float end = (float) jsonObject.getDouble("end");

                Object adLists;
                if (jsonObject.has("ads")) {
                    adLists = jsonObject.get("ads");
                } else {
                    adLists = new ArrayList<>();
                }

                Object trackingUrl;
                if (jsonObject.has("trackingUrl")) {
                    trackingUrl = jsonObject.get("trackingUrl");
                } else {
                    trackingUrl = new ArrayList<>();
                }

                add(new AdBreak(start, end, (ArrayList) adLists, (ArrayList) trackingUrl));
                // Replaces the shared fired-key set once for every break that parses, clearing
                // keys recorded by any collection.
                adComplete = new HashSet<>();
            } catch (JSONException e) {
                Log2.info(TAG, "[parseJson] #%s; failed: %s", "CPC", e);
            }

        }

        return this;
    }

    /**
     * The millisecond value is converted to seconds before it is passed to the constructor that
     * takes seconds. jsonArray must not be null.
     */
    public static AdBreakCollection parseJson(final JSONArray jsonArray, final long durationInMillis) {
        AdBreakCollection adBreaks = new AdBreakCollection(durationInMillis / 1000.0);
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final float start = (float) jsonObject.getDouble("start");
                final float end = (float) jsonObject.getDouble("end");
                adBreaks.add(new AdBreak(start, end));
            } catch (JSONException e) {
                Log2.info(TAG, "[parseJson] #%s; failed: %s", "CPC", e);
            }
        }
        return adBreaks;
    }

    /**
     * The enabled flag and root view change only when both arguments are non-null, but the Moat
     * settings are stored even when either is null.
     */
    public void enableMoat(ViewGroup rootView, Moat moatInfo) {
        if (moatInfo != null && rootView != null) {
            this.isMoatEnabled = moatInfo.isEnable();
            this.rootView = rootView;
        }
        playermoat = moatInfo;
    }

    public void enableOpenMeasurement(OpenMeasurementController controller) {
        omController = controller;
    }

    /**
     * The event's alias is used as the key into the ongoing instance's event tracking map.
     */
    public void fireAdEvent(@NonNull final FreewheelEvent fwEvent) {
        fireAdEvent(fwEvent.getAlias());
    }

    /**
     * Inclusive on both ends and skips watched breaks, so a finished break no longer matches even
     * when the position is inside it.
     */
    public AdBreak getAdBreakAtPosition(final float positionSec) {
        for (final AdBreak adBreak : this) {
            final double start = adBreak.getStartTime();
            final double end = adBreak.getEndTime();
            if (start <= positionSec && end >= positionSec && !adBreak.isWatched()) {
                return adBreak;
            }
        }
        return null;
    }

    public double getAdlessDurationInMillis() {
        return getAdlessDurationInSeconds() * 1000;
    }

    /**
     * Subtracts every break's duration, played or not, from the media length.
     */
    public double getAdlessDurationInSeconds() {
        double adEndTime = 0.0d;
        for (AdBreak ad : this) {
            adEndTime += ad.getDuration();
        }

        return mediaDurationInSeconds - adEndTime;
    }

    /**
     * Parameter and return value must both be in milliseconds
     *
     * @param progress in milliseconds
     * @return milliseconds: The progress minus the duration of adBreaks that will show BEFORE the current progress is over
     * * internally calls getAdlessProgressInSeconds
     */
    public double getAdlessProgressInMillis(double progress) {
        return getAdlessProgressInSeconds(progress / 1000) * 1000;
    }

    /**
     * @param progressInSeconds the current progress in seconds
     * @return the progress in seconds with all the ads removed, whether they've been played or not.
     * Their duration prior to the current progress is removed fromt he progress time.
     */
    public double getAdlessProgressInSeconds(double progressInSeconds) {
        List<AdBreak> adBreaks = getAdsBeforeLongerProgress(progressInSeconds);
        if (adBreaks.size() > 0) {
            double duration = 0d;
            for (AdBreak adBreak : adBreaks) {
                // We want the entire duration of the previous adbreaks and only the elapsed part of the adbreak currently playing
                duration += adBreak.getEndTime() > progressInSeconds ? progressInSeconds - adBreak.getStartTime() : adBreak.getDuration();
            }
            progressInSeconds -= duration;
        }
        return progressInSeconds;
    }

    /**
     * @return all start times of the ads with all the ads removed. So their startTime full milliseconds has their total adless(getAdless) duration subtracted from it.
     * This calculates all that in percentage compared to the total adless duration in milliseconds. and returns it as a double array.
     */
    public double[] getAllStartTimes() {
        List<Double> startTimes = new ArrayList<>();
        for (AdBreak adBreak : this) {
            double startTimeInSeconds = getAdlessProgressInMillis(adBreak.getStartTime().longValue() * 1000L) / 1000;
            startTimes.add(startTimeInSeconds);
        }
        double adlessDuration = getAdlessProgressInMillis(mediaDurationInSeconds * 1000) / 1000;
        return adTimeToPercentage(startTimes, adlessDuration);
    }

    /**
     * Returns the length in seconds of the content stretch containing the progress: the tail after
     * the last break, the stretch before a first break that does not start at 0, or the gap
     * between two consecutive breaks. Progress that falls inside a break matches none of these
     * cases.
     */
    public double getChapterDuration(long incomeProgressMilliseconds) {
        double incomeProgressSeconds = incomeProgressMilliseconds / 1000F;
        if (!isEmpty()) {
            // Relies on the last entry being the latest break.
            final float lastAdEndTimeSeconds = get(size() - 1).getEndTime();
            //lastAdEndTimeSeconds check
            if (incomeProgressSeconds >= lastAdEndTimeSeconds) {
                return getMediaDurationInSeconds() - lastAdEndTimeSeconds;
            }

            // firstAdStartTime check
            final float firstAdStartTimeSeconds = get(0).getStartTime();
            // A non-zero first start returns the first chapter's length while progress is before
            // it. Otherwise the gap search below finds the current chapter.
            if (firstAdStartTimeSeconds != 0 && incomeProgressSeconds < firstAdStartTimeSeconds) {
                return get(0).getStartTime();
            }

            // progress is between ad start and ad end
            for (int i = 0; i < size() - 1; i++) {
                final float currentAdEndTimeSeconds = get(i).getEndTime();
                final float nextAdStartTimeSeconds = get(i + 1).getStartTime();

                if (currentAdEndTimeSeconds <= incomeProgressSeconds &&
                        nextAdStartTimeSeconds > incomeProgressSeconds) {
                    return nextAdStartTimeSeconds - currentAdEndTimeSeconds;
                }
            }
        }

        // no matching chapter: whole media duration in seconds
        return getMediaDurationInSeconds();
    }

    public double getMediaDurationInSeconds() {
        return mediaDurationInSeconds;
    }

    public AdBreak getPlayingAd() {
        for (AdBreak adBreak : this) {
            if (adBreak.isPlaying() && !adBreak.isWatched()) {
                return adBreak;
            }
        }
        return null;
    }

    /**
     * @param currentProgress current progress in seconds
     * @return sumOfOriginalContentAndAds
     */
    public long getProgressWithAds(long currentProgress) {
        List<AdBreak> adBreaks = getAdsBeforeShorterProgress(currentProgress);
        if (adBreaks.size() > 0) {
            for (AdBreak adBreak : adBreaks) {
                currentProgress = (long) (currentProgress + adBreak.getDuration());
            }
        }

        if (currentProgress == 0 && !isEmpty() && get(0) != null && get(0).isPreRoll() && get(0).isWatched()) {
            currentProgress = get(0).getDuration().longValue();
        }

        return currentProgress;
    }

    /**
     * Same conversion as getAllStartTimes, but watched breaks are left out of the result while the
     * divisor still covers the whole media.
     */
    public double[] getStartTimes() {
        List<Double> startTimes = new ArrayList<>();
        for (AdBreak adBreak : this) {
            double startTimeInSeconds = getAdlessProgressInMillis(adBreak.getStartTime().longValue() * 1000L) / 1000;
            if (!adBreak.isWatched()) {
                startTimes.add(startTimeInSeconds);
            }
        }
        double adlessDuration = getAdlessProgressInMillis(mediaDurationInSeconds * 1000) / 1000;
        return adTimeToPercentage(startTimes, adlessDuration);
    }

    /**
     * Works in whole seconds and swaps the two values by addition and subtraction when needed, so
     * the larger ends up in previousVideoProgressSec: 10 and 30 become 30 and 10. It returns the
     * start of the last break, in list order, that starts strictly between the two, or -1 when
     * none does. Watched breaks are included.
     */
    public long getTimeOfLastPlayedAdBetweenSeekValues(final long previousVideoProgress,
                                                       final long currentVideoProgress) {
        long previousVideoProgressSec = previousVideoProgress / 1000;
        long currentVideoProgressSec = currentVideoProgress / 1000;
        if (previousVideoProgressSec < currentVideoProgressSec) {
            currentVideoProgressSec += previousVideoProgressSec;
            previousVideoProgressSec = currentVideoProgressSec - previousVideoProgressSec;
            currentVideoProgressSec = currentVideoProgressSec - previousVideoProgressSec;
        }

        List<AdBreak> adBreaks = new ArrayList<>();
        for (AdBreak adBreak : this) {
            final long adStartTiume = adBreak.getStartTime().longValue();
            if (adStartTiume < previousVideoProgressSec && adStartTiume > currentVideoProgressSec) {
                adBreaks.add(adBreak);
            }

        }
        return adBreaks.size() > 0 ? adBreaks.get(adBreaks.size() - 1).getStartTime().longValue() : -1;
    }

    /**
     * Milliseconds are truncated to whole seconds before comparing. It returns the start of the
     * last unwatched break in list order starting before that second, or -1.
     */
    public long getTimeOfLastUnplayedAdBeforeProgress(long incomeProgress_ms) {
        long incomeProgressSeconds = incomeProgress_ms / 1000;
        List<AdBreak> adBreaks = new ArrayList<>();
        for (AdBreak adBreak : this) {
            if (adBreak.getStartTime().longValue() < incomeProgressSeconds && !adBreak.isWatched()) {
                adBreaks.add(adBreak);
            }
        }
        return adBreaks.size() > 0 ? adBreaks.get(adBreaks.size() - 1).getStartTime().longValue() : -1;
    }

    /**
     * Returns the start of the first unwatched break in list order that starts after the given
     * second, or -1.
     */
    public long getTimeOfNextUnplayedAdAfterProgress(long incomeProgress_ms) {
        long incomeProgressSeconds = incomeProgress_ms / 1000;
        List<AdBreak> adBreaks = new ArrayList<>();
        for (AdBreak adBreak : this) {
            if (adBreak.getStartTime().longValue() > incomeProgressSeconds && !adBreak.isWatched()) {
                adBreaks.add(adBreak);
            }
        }
        return adBreaks.size() > 0 ? adBreaks.get(0).getStartTime().longValue() : -1;
    }

    /**
     * Replaces any existing grace period; from then on, break and instance starts wait until it
     * has ended.
     */
    public void initializeGracePeriod(float gracePeriodDuration) {
        gracePeriod = new GracePeriod(gracePeriodDuration);
    }

    /**
     * False when no grace period has been initialized.
     */
    public boolean isInGracePeriod() {
        return gracePeriod != null && gracePeriod.isInGracePeriod();
    }

    protected void notifyAdBreakCompleted(final AdBreak adBreak) {
        Log2.debug(TAG, "[notifyAdBreakCompleted] adBreak: %s", adBreak);
        if (callback != null) {
            // Counters are only reset when a callback is set, like the pod size in
            // notifyAdBreakStarted.
            totalAdsInPod = currentAdIndex = 0;
            callback.onAdBreakCompleted(adBreak);
        }
    }

    protected void notifyAdBreakInstanceCompleted(final AdBreakInstance adBreakInstance) {
        Log2.debug(TAG, "[notifyAdInstanceCompleted] adInstance %s", adBreakInstance);
        if (callback != null) {
            callback.onAdInstanceCompleted(adBreakInstance);
        }
    }

    protected void notifyAdBreakStarted(final AdBreak adBreak) {
        Log2.debug(TAG, "[notifyAdBreakStarted] adBreak: %s", adBreak);
        if (callback != null) {
            totalAdsInPod = adBreak.getAds().size();
            callback.onAdBreakStarted(adBreak);
        }
    }

    /**
     * When Moat is enabled, each instance gets a new Moat controller, which later quartile events
     * use. An OM session is created only if the instance has verification data, and LOADED is sent
     * before START. A malformed verification URL is logged and the callback is still notified.
     */
    protected void notifyAdInstanceStarted(final AdBreakInstance adBreakInstance) {
        Log2.debug(TAG, "[notifyAdInstanceStarted] adInstance %s", adBreakInstance);

        if (isMoatEnabled) {
            moatController = new CPMoatController(adBreakInstance, playermoat, rootView);
        }

        if (omController != null && adBreakInstance.getOmVerification() != null &&
                !adBreakInstance.getOmVerification().isEmpty()) {
            try {
                omController.createNativeAdSession(adBreakInstance.getOmVerification());
                omController.fireOMEvents(OpenMeasurementController.omSDKEvent.LOADED, adBreakInstance);
                omController.fireOMEvents(OpenMeasurementController.omSDKEvent.START, adBreakInstance);
            } catch (MalformedURLException e) {
                Log2.info(TAG, "[notifyAdInstanceStarted] failed: %s", e);
            }
        }

        if (callback != null) {
            // Pre-increment, so the first ad in a pod is reported as position 1.
            callback.onAdInstanceStarted(adBreakInstance, ++currentAdIndex, totalAdsInPod, moatController);
        }
    }

    /**
     * A break that is not yet playing and not watched is started. With a grace period, the start
     * waits for it to end and then sends the breakStart beacons; without one, the break starts
     * with no beacons. A playing break is completed once the position reaches its end time.
     * Whether or not a break matched, polling stops when the position reaches the media duration.
     */
    public void processAdBreakAtPosition(final float positionSec) {
        AdBreak adBreak = getAdBreakAtPosition(positionSec);
        if (adBreak == null) {
            adBreak = getPlayingAd();
        }

        if (adBreak != null) {
            final int positionRoundedSec = Math.round(positionSec);
            // is not playing
            if (!adBreak.isPlaying()) {
                // is watched
                if (adBreak.isWatched()) {
                    return;
                }

                // only start the ad break once any grace period is over
                if (gracePeriod != null) {
                    if (!gracePeriod.isInGracePeriod()) {
                        final int adBreakStartTimeRounded = Math.round(adBreak.getStartTime());
                        Log2.verbose(TAG, "[processAdBreakAtPosition] #1; positionSec: %s, adBreakStartTimeRounded(%s): %s", positionSec, positionRoundedSec, adBreakStartTimeRounded);
                        adBreak.setPlaying(true);
                        notifyAdBreakStarted(adBreak);
                        // fire corresponding beacons
                        fireAdBreak(adBreakStartTimeRounded, adBreak);
                    }
                } else {
                    Log2.verbose(TAG, "[processAdBreakAtPosition] #2; positionSec: %s", positionSec);
                    adBreak.setPlaying(true);
                    notifyAdBreakStarted(adBreak);
                }
            } else {
                // adBreak is playing so we should check if it's finished
                final double adBreakEndTime = adBreak.getEndTime();
                final boolean finished = positionSec >= adBreakEndTime;
                final boolean isWatched = adBreak.isWatched();
                if (finished && !isWatched) {
                    Log2.verbose(TAG, "[processAdBreakAtPosition] #3; positionSec: %s, adBreakEndTime: %s", positionSec, adBreakEndTime);
                    adBreak.setWatched(true);
                    notifyAdBreakCompleted(adBreak);
                }
            }
        }

        if (positionSec >= mediaDurationInSeconds) {
            Log2.verbose(TAG, "[processAdBreakAtPosition] #4; positionSec: %s, duration: %s", positionSec, mediaDurationInSeconds);
            stopMonitoring();
        }
    }

    /**
     * Only stops polling; ad state, listeners and controllers are left as they are.
     */
    public void release() {
        Log2.debug(TAG, "[release] no args");
        stopMonitoring();
    }

    public void setCallback(final AdBreakCollectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Takes whole seconds, so fractional durations cannot be set through this method.
     */
    public void setMediaDurationInSeconds(final long durationInSeconds) {
        mediaDurationInSeconds = durationInSeconds;
    }

    /**
     * Does nothing if initializeGracePeriod has not been called.
     */
    public void startGracePeriod() {
        if (gracePeriod != null) {
            gracePeriod.start();
        }
    }

    /**
     * Calling it again while running is harmless: resetMonitoring cancels the pending poll before
     * posting a new one.
     */
    public void startMonitoring() {
        Log2.debug(TAG, "[startMonitoring] isMonitoring: %s", isMonitoring);
        isMonitoring = true;
        resetMonitoring();
    }

    /**
     * Clearing the flag also stops a runnable that is already running, because each run checks the
     * flag before doing any work or re-posting.
     */
    public void stopMonitoring() {
        Log2.debug(TAG, "[stopMonitoring] isMonitoring: %s", isMonitoring);
        isMonitoring = false;
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Sends beacons only while the ongoing instance is playing and not yet watched. A missing map,
     * missing key or empty list sends nothing.
     */
    private void fireAdEvent(@NonNull String eventType) {
        // Copied to a local so every check and the lookup below use the same instance.
        final AdBreakInstance adInstance = ongoingAdInstance;
        if (adInstance == null || !adInstance.isPlaying() || adInstance.isWatched()) {
            return;
        }
        final Map<String, List<String>> etMap = adInstance.getEventTrackingUrls();
        if (etMap == null || etMap.isEmpty()) {
            return;
        }
        final List<String> urls = etMap.get(eventType);
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Log2.warn(TAG, "[fireAdEvent] eventType: %s", eventType);
        fireBeacons(urls);
    }
}
