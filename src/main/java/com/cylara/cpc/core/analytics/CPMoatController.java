package com.cylara.cpc.core.analytics;

import android.view.ViewGroup;

import com.moat.analytics.mobile.nbz.MoatAdEvent;
import com.moat.analytics.mobile.nbz.MoatAdEventType;
import com.moat.analytics.mobile.nbz.MoatFactory;
import com.moat.analytics.mobile.nbz.ReactiveVideoTracker;
import com.moat.analytics.mobile.nbz.ReactiveVideoTrackerPlugin;
import com.cylara.cpc.core.config.Moat;
import com.cylara.cpc.player.adsModel.AdBreakInstance;

import java.util.HashMap;

public class CPMoatController {

    private ReactiveVideoTracker moatVideoTracker = null;

    private MoatFactory factory;

    private AdBreakInstance adBreakInstance;

    /**
     * Tracking starts only with both a config and a layout; otherwise every fire method is a no-op
     * because the tracker stays null.
     */
    public CPMoatController(AdBreakInstance adBreakInstance, Moat moatConfig, ViewGroup playerLayout) {
        if(moatConfig != null && playerLayout != null) {
            factory = MoatFactory.create();
            this.adBreakInstance = adBreakInstance;
            moatVideoTracker = factory.createCustomTracker(new ReactiveVideoTrackerPlugin(moatConfig.getPartnerCode()));
            fireMoat(adBreakInstance, playerLayout);
        }

    }


    private void fireMoat(AdBreakInstance adBreakInstance, ViewGroup playerLayout) {
        if (moatVideoTracker != null && adBreakInstance != null && playerLayout != null) {
            // Populate the slicers from the ";"-separated "moat" parameter
            HashMap<String, String> slicers = new HashMap<>();
            if (adBreakInstance.getPars() != null) {
                if( adBreakInstance.getPars().get("moat") != null) {
                    String moatString = adBreakInstance.getPars().get("moat");
                    // Limit -1 keeps trailing empty fields, so the indices stay fixed; fewer than
                    // nine fields throws an index exception.
                    String[] slices = moatString.split(";", -1);
                    slicers.put("level1", slices[1]);
                    slicers.put("level2", slices[2]);
                    slicers.put("level3", slices[3]);
                    slicers.put("level4", slices[4]);
                    slicers.put("slicer1", slices[7]);
                    slicers.put("slicer2", slices[8]);
                    slicers.put("zMoatSeries", slices[5]);
                }
            }
            // Now, lets track our video
            // The first parameter is our slicers Map
            // The second parameter is the ad duration in milliseconds
            // The third parameter is the view that Moat will use to make sure the ad is in view
            moatVideoTracker.trackVideoAd(slicers, Math.round(adBreakInstance.getDuration() * 1000.0F), playerLayout);

            // We also have to tell the video when we start it.
            // We pass in a 0 corresponding to how long into the video did we start.
            MoatAdEvent startEvent = new MoatAdEvent(MoatAdEventType.AD_EVT_START, (Integer) 0);
            moatVideoTracker.dispatchEvent(startEvent);
        }
    }

    public void fireAdPaused(Integer volumePercent) {
        if (moatVideoTracker != null && volumePercent != null) {
            // Tell Moat when we pause the video
            MoatAdEvent pauseEvent = new MoatAdEvent(MoatAdEventType.AD_EVT_PAUSED, volumePercent);
            moatVideoTracker.dispatchEvent(pauseEvent);
        }
    }

    public void fireAdResumed(Integer volumePercent) {
        if (moatVideoTracker != null && volumePercent != null) {
            // Tell Moat when we play the video
            MoatAdEvent playEvent = new MoatAdEvent(MoatAdEventType.AD_EVT_PLAYING, volumePercent);
            moatVideoTracker.dispatchEvent(playEvent);
        }
    }

    public void fireAdStopped(Integer volumePercent) {
        if (moatVideoTracker != null && volumePercent != null) {
            MoatAdEvent skipEvent = new MoatAdEvent(MoatAdEventType.AD_EVT_STOPPED, volumePercent);
            moatVideoTracker.dispatchEvent(skipEvent);
        }
    }


    public void fireTrackingEventInsideAd(Integer volumePercent, MoatAdEventType eventType) {
        // Built before the null check, so a null volume reaches the event even when nothing is
        // sent.
        MoatAdEvent trackEvent = new MoatAdEvent(eventType, volumePercent);
        // prevent events after we have stopped
        if (moatVideoTracker != null) {
            moatVideoTracker.dispatchEvent(trackEvent);
            if(moatVideoTracker != null && eventType == MoatAdEventType.AD_EVT_COMPLETE) {
                // Completion ends tracking and drops the tracker, so every later event is ignored.
                moatVideoTracker.stopTracking();
                factory = null;
                moatVideoTracker = null;
            }
        }
    }

    public void fireVolumeChanged(int volumePercent) {
        if (moatVideoTracker != null) {
            // The percentage is divided by ten, e.g. 50 is sent as 5.0.
            moatVideoTracker.setPlayerVolume(volumePercent / 10.0);
        }
    }

    public void fireVolumeMuted() {
        if (moatVideoTracker != null) {
            moatVideoTracker.setPlayerVolume(MoatAdEvent.VOLUME_MUTED);
        }
    }

    public void fireVolumeUnMuted() {
        if (moatVideoTracker != null) {
            moatVideoTracker.setPlayerVolume(MoatAdEvent.VOLUME_UNMUTED);
        }
    }
}
