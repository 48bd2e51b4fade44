package com.cylara.cpc.player.cloudpath;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.cylara.cpc.metadata.AdMetaData;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.Log2;

/**
 * Reads the VOD access service's answer into the player's {@link ManifestObject}: the stream URL
 * ("videoURL"), the duration with ads in seconds ("vodDuration"), the ad breaks ("adsBeacons", as
 * {@code AdBreakCollection.applyJson} reads them), the skip cue points ("cuePoints"), the end card timing
 * ("endCard") and the ad/experiment ids. A missing, unreadable or URL-less answer gives null, which the player
 * reports as a failed manifest request. The ad metadata source is not asked here: the player asks it for each ad
 * as the ad starts.
 */
public class ParsingVODManifest {

    private static final String TAG = "ParsingVODManifest";

    @Nullable
    public ManifestObject parseManifestObject(@Nullable String response, @Nullable AdMetaData adMetaData) {
        if (TextUtils.isEmpty(response)) {
            Log2.warn(TAG, "[parseManifestObject] rejected (no response)");
            return null;
        }
        try {
            JSONObject json = new JSONObject(response);
            String videoURL = json.optString("videoURL", "");
            if (TextUtils.isEmpty(videoURL)) {
                Log2.warn(TAG, "[parseManifestObject] rejected (no videoURL): %s", response);
                return null;
            }
            ManifestObject manifest = new ManifestObject();
            manifest.setVideoURL(videoURL);
            manifest.setVodDuration(json.optDouble("vodDuration", 0));
            manifest.setAdsBeacons(json.optJSONArray("adsBeacons"));
            JSONObject cuePoints = json.optJSONObject("cuePoints");
            if (cuePoints != null) {
                manifest.setCuePoints(new CuePoints(
                        cuePoints.optString("startTitleSequence", ""),
                        cuePoints.optString("endTitleSequence", ""),
                        cuePoints.optString("startPreviouslyOnSequence", ""),
                        cuePoints.optString("endPreviouslyOnSequence", ""),
                        cuePoints.optString("startTeaseSequence", ""),
                        cuePoints.optString("endTeaseSequence", "")));
            }
            JSONObject endCard = json.optJSONObject("endCard");
            if (endCard != null) {
                manifest.setEndCard(new Gson().fromJson(endCard.toString(), EndCard.class));
            }
            manifest.setSiteSectionID(json.optString("siteSectionID", null));
            manifest.setExperimentTemplateId(json.optString("experimentTemplateId", null));
            manifest.setAudienceId(json.optString("audienceId", null));
            manifest.setVariantId(json.optString("variantId", null));
            return manifest;
        } catch (JSONException e) {
            Log2.warn(TAG, "[parseManifestObject] failed: %s", e);
            return null;
        }
    }
}
