package com.cylara.cpc.player.adsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad of an ad break, times in seconds on the content timeline: its id and creative rendition, title, type,
 * the start of its break, its tracking URLs (by second into the ad, and by event name), its ad parameters,
 * companions and Open Measurement verifications, the metadata fetched for it, and its playing/watched state.
 */
public class AdBreakInstance {

    private String id;
    private String creativeRenditionId;
    private String adTitle;
    private AdBreakInstanceType type;
    private float startBreakTime;
    private float startTime;
    private float endTime;
    private float duration;
    private HashMap<Integer, List<String>> trackingUrls = new HashMap<>();
    private Map<String, List<String>> eventTrackingUrls = new HashMap<>();
    private Map<String, String> pars = new HashMap<>();
    private List<Object> companions = new ArrayList<>();
    private ArrayList<OMVerification> omVerification = new ArrayList<>();
    private Map<String, String> metadata;
    private boolean isPlaying, isWatched;

    public String getId() {
        return id;
    }

    public String getCreativeRenditionId() {
        return creativeRenditionId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public AdBreakInstanceType getType() {
        return type;
    }

    public Float getStartBreakTime() {
        return startBreakTime;
    }

    public Float getStartTime() {
        return startTime;
    }

    public Float getEndTime() {
        return endTime;
    }

    public Float getDuration() {
        return duration;
    }

    public HashMap<Integer, List<String>> getTrackingUrls() {
        return trackingUrls;
    }

    public Map<String, List<String>> getEventTrackingUrls() {
        return eventTrackingUrls;
    }

    public Map<String, String> getPars() {
        return pars;
    }

    public List<Object> getCompanions() {
        return companions;
    }

    public ArrayList<OMVerification> getOmVerification() {
        return omVerification;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isWatched() {
        return isWatched;
    }

    public void setWatched(boolean watched) {
        isWatched = watched;
    }
}
