// Stand-in for the Jalvilix player SDK's instance (vendored; its core is not in the tree, and no registry serves
// it): the SDK's player itself, which no caller shows beyond the abstract API. It passes the SDK's events on to the
// app's listeners; it has no player, so it loads nothing (every playback call answers false) and has no captions,
// feeds, sign-in or cast session.
package com.jalvilix.androidsdk.integration;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONObject;

class JalvilixSDKImpl extends JalvilixSDK {
    private final JalvilixGlobals.JalvilixVideoEventListener videoEventListener;
    private final JalvilixGlobals.JalvilixDataEventListener dataEventListener;
    private float volume = 1f;

    JalvilixSDKImpl(Context context, JalvilixGlobals.JalvilixVideoEventListener videoEventListener,
                    JalvilixGlobals.JalvilixDataEventListener dataEventListener) {
        this.videoEventListener = videoEventListener;
        this.dataEventListener = dataEventListener;
        synchronized (JalvilixSDK.class) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
        }
        video = new Video();
        jalvilix = new Jalvilix();
    }

    void dispatchVideoEvent(JalvilixGlobals.VideoEvent videoEvent, Bundle bundle) {
        if (videoEventListener != null) {
            videoEventListener.onVideoEvent(videoEvent, bundle);
        }
    }

    void dispatchInternalEvent(DataEvents.InternalEvent internalEvent, Bundle bundle) {
    }

    void dispatchDataEvent(JalvilixGlobals.DataEvent dataEvent, String payload, Bundle bundle) {
        if (dataEventListener != null) {
            dataEventListener.onDataEvent(dataEvent, payload, bundle);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean close() {
        return true;
    }

    private class Video extends VideoAPI {
        @Override
        public boolean initPlayer(Context context, JalvilixPlayerUI playerUI) {
            ui = playerUI;
            return true;
        }

        @Override
        protected boolean loadVideoInternal(String id, JalvilixGlobals.VideoType videoType,
                                            JalvilixPlaybackOptions playbackOpts, boolean isLoadCalledFromUI,
                                            String accessToken) {
            return false;
        }

        @Override
        public boolean load(String videoIdOrFullUrl, JalvilixGlobals.VideoType videoType) {
            return loadVideoInternal(videoIdOrFullUrl, videoType, null, false, null);
        }

        @Override
        public boolean load(String videoIdOrFullUrl, JalvilixGlobals.VideoType videoType, String accessToken) {
            return loadVideoInternal(videoIdOrFullUrl, videoType, null, false, accessToken);
        }

        @Override
        public boolean load(String videoId, JalvilixGlobals.VideoType videoType, JalvilixPlaybackOptions playbackOpts) {
            return loadVideoInternal(videoId, videoType, playbackOpts, false, null);
        }

        @Override
        public boolean load(String videoId, JalvilixGlobals.VideoType videoType, JalvilixPlaybackOptions playbackOpts,
                            String accessToken) {
            return loadVideoInternal(videoId, videoType, playbackOpts, false, accessToken);
        }

        @Override
        public boolean pause() {
            return false;
        }

        @Override
        public boolean resume() {
            return false;
        }

        @Override
        public boolean stop() {
            return false;
        }

        @Override
        public boolean mute() {
            return false;
        }

        @Override
        public boolean unmute() {
            return false;
        }

        @Override
        public boolean setVolume(float newVolume) {
            volume = newVolume;
            return true;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public boolean seek(int timeInMilliSec) {
            return false;
        }

        @Override
        public boolean seek(float percentageOfTotalDuration) {
            return false;
        }

        @Override
        public boolean goLive() {
            return false;
        }

        @Override
        public JSONObject getStatus() {
            return new JSONObject();
        }

        @Override
        public double getStreamTimeFromContentTime(double contentTimeInSec) {
            return contentTimeInSec;
        }

        @Override
        public String[] getCaptionsLanguageList() {
            return new String[0];
        }

        @Override
        public boolean updatePlaybackOptions(JalvilixPlaybackOptions playbackOpts) {
            return false;
        }
    }

    private class Jalvilix extends JalvilixAPI {
        @Override
        public boolean close() {
            return JalvilixSDKImpl.this.close();
        }

        @Override
        public boolean getMCPFeed(ArrayList<String> feedIds) {
            return false;
        }
    }
}
