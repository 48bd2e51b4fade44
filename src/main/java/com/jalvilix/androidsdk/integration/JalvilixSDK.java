/*
 * Acts as the SDK entry point and a process-wide event bus. getInstance builds a JalvilixSDKImpl
 * and stores it as the single static instance. The three publish methods each add one holder to
 * the shared eventQueue and submit one EventWorker to the static executor. That worker takes the
 * head of the queue and forwards it to whichever instance is current when it runs. Feature groups
 * are exposed as abstract inner API classes held in public fields, and JalvilixConfig must exist
 * before getInstance is called.
 */
package com.jalvilix.androidsdk.integration;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

public abstract class JalvilixSDK {
    private static final String TAG = JalvilixSDK.class.getSimpleName();
    /**
     * Runs the one EventWorker submitted for each published event. Publishing calls it directly,
     * so it must be assigned before any event is published.
     */
    protected static ExecutorService executor;

    static String getTag() {
        return TAG;
    }

    // Queued event of one of the three kinds, with its payload and bundle
    private static class EventHolder {
        /**
         * Each constructor sets exactly one of these three event fields. The worker checks them in
         * the order video, internal, data.
         */
        private JalvilixGlobals.VideoEvent videoEvent;
        private DataEvents.InternalEvent internalEvent;
        private JalvilixGlobals.DataEvent dataEvent;
        private String payload;
        private Bundle bundle;

        @Override
        public String toString() {
            // Used in the log message when an event is dropped because no instance exists.
            if (videoEvent != null) return videoEvent.toString();
            else if (internalEvent != null) return internalEvent.toString();
            else if (dataEvent != null) return dataEvent.toString();
            else return "Event is not set.";
        }

        private EventHolder(JalvilixGlobals.VideoEvent videoEvent, Bundle bundle) {
            this.videoEvent = videoEvent;
            this.bundle = bundle;
        }

        private EventHolder(DataEvents.InternalEvent internalEvent, Bundle bundle) {
            this.internalEvent = internalEvent;
            this.bundle = bundle;
        }

        private EventHolder(JalvilixGlobals.DataEvent dataEvent, String data, Bundle bundle) {
            this.dataEvent = dataEvent;
            this.payload = data;
            this.bundle = bundle;
        }
    }
    /**
     * Guarded by synchronizing on the queue itself. Publishers offer to the tail and workers poll
     * from the head.
     */
    protected static final LinkedList<EventHolder> eventQueue = new LinkedList<>();
    private static void dispatchNextEvent() {
        try {
            // Each worker polls exactly one event. If the executor rejects a submission, the
            // exception is swallowed and the event stays queued with no worker of its own, so it
            // waits until a later worker reaches it.
            executor.execute(new EventWorker());
        } catch (RejectedExecutionException e) {
        }
    }

    private static JalvilixSDKImpl instance;
    /**
     * Each call replaces the shared instance, so events queued earlier go to the new instance.
     * Throws if JalvilixConfig has not been set up first.
     */
    public static JalvilixSDK getInstance(Context context,
                                        JalvilixGlobals.JalvilixVideoEventListener videoEventListener,
                                        JalvilixGlobals.JalvilixDataEventListener dataEventListener) {
        // Precondition: config must be set up first, or this throws the unchecked
        // JalvilixSDKException.
        if (JalvilixConfig.getInstance() == null)
            throw new JalvilixSDKException("JalvilixConfig instance cannot be null");
        instance = new JalvilixSDKImpl(context, videoEventListener, dataEventListener);
        return instance;
    }

    public static void publishDataEvent(JalvilixGlobals.DataEvent dataEvent, String payload, Bundle bundle) {
        synchronized (eventQueue) {
            // The event is enqueued under the lock, but the worker is submitted after the lock is
            // released, so execute never runs while the queue is held.
            eventQueue.offer(new EventHolder(dataEvent, payload, bundle));
        }
        dispatchNextEvent();
    }

    public static void publishInternalEvent(DataEvents.InternalEvent internalEvent, Bundle bundle) {
        synchronized (eventQueue) {
            eventQueue.offer(new EventHolder(internalEvent, bundle));
        }
        dispatchNextEvent();
    }

    public static void publishVideoEvent(JalvilixGlobals.VideoEvent videoEvent, Bundle bundle) {
        synchronized (eventQueue) {
            eventQueue.offer(new EventHolder(videoEvent, bundle));
        }
        dispatchNextEvent();
    }

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void onBackPressed();

    public abstract boolean close();

    // Takes the next queued event and hands it to the current SDK instance
    private static class EventWorker implements Runnable {
        @Override
        public void run() {
            EventHolder eventHolder;
            synchronized (eventQueue) {
                // poll returns null rather than throwing when the queue is empty.
                eventHolder = eventQueue.poll();
            }
            if (eventHolder == null) {
                AnvtLog.e(JalvilixSDK.getTag(), "Event list empty, cannot publish anything");
                return;
            } else if (instance == null) {
                AnvtLog.e(JalvilixSDK.getTag(), "Jalvilix SDK is closed! Cannot publish event:" + eventHolder);
                return;
            }
            // Dispatch happens outside the queue lock, so listener code cannot block publishers.
            if (eventHolder.videoEvent != null) {
                instance.dispatchVideoEvent(eventHolder.videoEvent, eventHolder.bundle);
            } else if (eventHolder.internalEvent != null) {
                instance.dispatchInternalEvent(eventHolder.internalEvent, eventHolder.bundle);
            } else if (eventHolder.dataEvent != null) {
                instance.dispatchDataEvent(eventHolder.dataEvent, eventHolder.payload, eventHolder.bundle);
            }
        }
    }


    /**
     * Like the other API classes, this is a non-static inner class, so each implementation object
     * is tied to one enclosing JalvilixSDK.
     */
    public abstract class VideoAPI {
        public abstract boolean initPlayer(Context context, JalvilixPlayerUI playerUI);
        protected abstract boolean loadVideoInternal(String id, JalvilixGlobals.VideoType videoType,
                                                     JalvilixPlaybackOptions playbackOpts,
                                                     boolean isLoadCalledFromUI,
                                                     String accessToken);

        public abstract boolean load(String videoIdOrFullUrl, JalvilixGlobals.VideoType videoType);
        public abstract boolean load(String videoIdOrFullUrl, JalvilixGlobals.VideoType videoType, String accessToken);

        public abstract boolean load(String videoId, JalvilixGlobals.VideoType videoType, JalvilixPlaybackOptions playbackOpts);
        public abstract boolean load(String videoId, JalvilixGlobals.VideoType videoType, JalvilixPlaybackOptions playbackOpts, String accessToken);

        public abstract boolean pause();
        public abstract boolean resume();
        public abstract boolean stop();

        public abstract boolean mute();
        public abstract boolean unmute();

        public abstract boolean setVolume(float volume);
        public abstract float getVolume();

        /**
         * Overloads are chosen by argument type. For example, seek(30) picks this millisecond
         * version, while seek(0.5f) picks the percentage version.
         */
        public abstract boolean seek(int timeInMilliSec);
        public abstract boolean seek(float percentageOfTotalDuration);

        public abstract boolean goLive();




        public abstract JSONObject getStatus();
        public abstract double getStreamTimeFromContentTime(double contentTimeInSec);
        public abstract String[] getCaptionsLanguageList();




        public abstract boolean updatePlaybackOptions(JalvilixPlaybackOptions playbackOpts);



    }





    public abstract class SyvaLorAPI {
        public abstract boolean checkAuthN();
        public abstract boolean login();
        public abstract boolean loginTempPass(String tempPass);
        public abstract boolean setSelectedMVPD(String mvpdId);
        public abstract boolean logout();
    }

    public abstract class AnalyticsAPI {

        public abstract boolean setNielsenUserOptOutUrl(String nielsenUserOptOutUrl);

        public abstract String getNielsenUserOptOutUrl();
    }

    public abstract class JalvilixAPI {
    // Jalvilix Specifics

        public abstract boolean close();

        public abstract boolean getMCPFeed(ArrayList<String> feedIds);

        /**
         * Wraps the single id in a one-element list and delegates, so subclasses implement only
         * the list form. A null id becomes a list holding one null.
         */
        public boolean getMCPFeed(String feedId) {
            ArrayList<String> feedIdList = new ArrayList<>();
            feedIdList.add(feedId);
            return this.getMCPFeed(feedIdList);
        }

    }

    public abstract class CCastAPI {
    // Chromecast
        public abstract boolean sendCustomMessage(String jsonString);
    }

    public abstract class NetworkAPI {
    // Network
        public abstract void setUserAgent(String userAgent);
    }

    // SDK Variable Definitions
    public static String getPlayerName() {
        return "Jalvilix Android SDK";
    }

    public static String getSDKVersion() {
        return "5.0.39";
    }

    /**
     * Repeats both literals above joined by a slash, so it must change whenever the name or
     * version changes.
     */
    public static String getSDKVersionLong() {
        return "Jalvilix Android SDK/5.0.39";
    }

    /**
     * These are typed by the inner API classes and are never assigned in this class, so they stay
     * null until something sets them.
     */
    public SyvaLorAPI syvalor;
    public AnalyticsAPI analytics;
    public JalvilixAPI jalvilix;
    public CCastAPI ccast;
    public NetworkAPI network;
    public VideoAPI video;
    public JalvilixPlayerUI ui;
}
