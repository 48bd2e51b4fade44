package com.cylara.cpc.player.cloudpath;

import org.json.JSONArray;

/**
 * What the VOD access call returns for one video, parsed from its manifest: the stream URL and
 * duration, the ad beacons, the cue points and end card, the FreeWheel site section, and the ids
 * of the ad experiment the session is in. Values that the manifest leaves out stay null (0 for the
 * duration).
 */
public class ManifestObject {

    private String videoURL;
    private double vodDuration;
    private JSONArray adsBeacons;
    private CuePoints cuePoints;
    private EndCard endCard;
    private String siteSectionID;
    private String experimentTemplateId;
    private String audienceId;
    private String variantId;

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public double getVodDuration() {
        return vodDuration;
    }

    public void setVodDuration(double vodDuration) {
        this.vodDuration = vodDuration;
    }

    public JSONArray getAdsBeacons() {
        return adsBeacons;
    }

    public void setAdsBeacons(JSONArray adsBeacons) {
        this.adsBeacons = adsBeacons;
    }

    public CuePoints getCuePoints() {
        return cuePoints;
    }

    public void setCuePoints(CuePoints cuePoints) {
        this.cuePoints = cuePoints;
    }

    public EndCard getEndCard() {
        return endCard;
    }

    public void setEndCard(EndCard endCard) {
        this.endCard = endCard;
    }

    public String getSiteSectionID() {
        return siteSectionID;
    }

    public void setSiteSectionID(String siteSectionID) {
        this.siteSectionID = siteSectionID;
    }

    public String getExperimentTemplateId() {
        return experimentTemplateId;
    }

    public void setExperimentTemplateId(String experimentTemplateId) {
        this.experimentTemplateId = experimentTemplateId;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    @Override
    public String toString() {
        return "ManifestObject{" +
                "videoURL='" + videoURL + '\'' +
                ", vodDuration=" + vodDuration +
                ", siteSectionID='" + siteSectionID + '\'' +
                ", cuePoints=" + cuePoints +
                ", endCard=" + endCard +
                '}';
    }
}
