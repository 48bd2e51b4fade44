/*
 * Parses one ad's JSON object in the constructor into fields that the getters then return:
 * identity, duration in milliseconds, tracking URLs grouped by event type, companion and
 * verification wrappers, and one selected media file. The keys ad_id, duration and tracking are
 * required, and when any is missing the constructor throws JSONException. Errors in the media
 * entries are absorbed and only clear the media fields. Companion and verification entries are
 * kept as wrapped JSON and turned back into a new JSONArray on each getter call; the arrays are
 * new but the JSON objects inside them are the same ones.
 */
package com.jalvilix.androidsdk.util;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class VastAd {
    String adId;                                // e.g., ad_id
    String adTitle;                               // ad_title
    String adParameters;                               // <AdParameters>...</AdParameters>
    int duration;                           // duration
    HashMap<String, ArrayList<String>> trackers = new HashMap<String, ArrayList<String>>(); // tracking[] : type, url  Map<<event type>, <<url1>,...<urlN>>
    HashMap<String, ArrayList<String>> rawTrackers = new HashMap<String, ArrayList<String>>(); // tracking[] : type, url  Map<< URL type >, <<url1>,...<urlN>>
    /**
     * Both lists are always created by the constructor, so they are empty rather than null when
     * the ad has no companions or verifications.
     */
    private LinkedList companionAds;
    private LinkedList adVerifications;
    /**
     * Holds one companion JSON object as given; getCompanionAds unwraps these back into an array.
     */
    private class CompanionAd {
        private JSONObject json;

        public CompanionAd(JSONObject j){
            json = j;
        }

        protected JSONObject getJson(){
            return json;
        }

    };

    String playUrl;                             // media.url of the selected mp4 / HLS / javascript media
    String format;                          // media.type of the selected media
    int width;                              // media.width
    int height;                             // media.height
    /**
     * Set only from the selected media entry, when its apiFramework equals VPAID ignoring case.
     */
    boolean vpaidAd = false;

    public VastAd(JSONObject adObj) throws JSONException {


        adId = adObj.getString("ad_id");
        adTitle = adObj.optString("ad_title");
        // The JSON gives seconds and the field stores milliseconds, e.g. 15 becomes 15000.
        duration = adObj.getInt("duration") * 1000;
        adParameters = adObj.optString("ad_parameters", "");

        // getJSONArray throws JSONException when tracking is absent, which aborts construction.
        JSONArray trackingArray = adObj.getJSONArray("tracking");
        companionAds = new LinkedList();
        adVerifications = new LinkedList();

        // companions and verification are optional; when either is absent its list stays empty and
        // its getter returns an empty array.
        if (adObj.has("companions")){
            JSONArray companionJsonArray = adObj.getJSONArray("companions");
            for (int i=0; i<companionJsonArray.length(); i++){
                JSONObject companionAdObj = companionJsonArray.getJSONObject(i);
                companionAds.add(new CompanionAd(companionAdObj));
            }
        }

        if (adObj.has("verification")){
            JSONArray verificationArray = adObj.getJSONArray("verification");
            for (int j=0;j<verificationArray.length();j++){
                JSONObject verificationObj = verificationArray.getJSONObject(j);
                adVerifications.add(new VastAdVerification(verificationObj));
            }
        }


        int trackingLen = trackingArray.length();
        for (int jj=0; jj<trackingLen; jj++) {
            JSONObject currObj = trackingArray.getJSONObject(jj);
            String type = currObj.getString("type");
            // Each URL is filed twice: under the exact type in rawTrackers and under the
            // lowercased type in trackers. For example, entries typed Start and start share one
            // start list in trackers but stay in two separate lists in rawTrackers.
            String typeLcase = currObj.getString("type").toLowerCase(Locale.ENGLISH);
            String url = currObj.getString("url");

            // A list is created the first time a type appears and is appended to afterwards, so
            // URLs keep the tracking array's order within each type.
            if (rawTrackers.get(type) == null ) {
                rawTrackers.put(type, new ArrayList<String>() );
            }
            if (trackers.get(typeLcase) == null ) {
                trackers.put(typeLcase, new ArrayList<String>() );
            }
            rawTrackers.get(type).add(url);
            trackers.get(typeLcase).add(url);
        }

        for (int jj=0; jj<trackingLen; jj++) {
            JSONObject currObj = trackingArray.getJSONObject(jj);
            String type = currObj.getString("type").toLowerCase(Locale.US);
            String url = currObj.getString("url");

        }
        try {
            JSONArray mediaArray = adObj.getJSONArray("media");
            for (int i = 0; i < mediaArray.length(); i++) {
                JSONObject mediaObj = mediaArray.getJSONObject(i);

                // Only mp4, HLS and JavaScript media are considered, matched by substring on the
                // type. width and height take the selected entry's values.
                if (mediaObj.getString("type").contains("mp4") || mediaObj.getString("type").contains("application/x-mpegURL")
                        || mediaObj.getString("type").contains("application/javascript")) {
                    int mediaWidth = mediaObj.getInt("width");
                    int mediaHeight = mediaObj.getInt("height");

                    // A later entry that fits 1280x720 replaces an earlier one unless the kept
                    // format is HLS. For example, mp4 640x360, then HLS 1280x720, then mp4 854x480
                    // keeps the HLS entry. format is only read once playUrl is set, and the two
                    // are always set together.
                    if(mediaWidth <= 1280 && mediaHeight <= 720 && (playUrl == null || !format.contains("application/x-mpegURL"))){
                        playUrl = mediaObj.getString("url");
                        format = mediaObj.getString("type");
                        vpaidAd = (mediaObj.optString("apiFramework","").equalsIgnoreCase("VPAID"));
                        width = mediaWidth;
                        height = mediaHeight;
                    }
                    // A URL without a scheme, such as one starting with //, gets http: prepended.
                    // This runs after every matching entry, but once a scheme is present the URL
                    // is left unchanged. A URISyntaxException also leaves the URL as it was.
                    if (this.playUrl != null) {
                        try {
                            URI uri = new URI(this.playUrl);
                            if (uri.getScheme() == null) {
                                this.playUrl = "http:" + this.playUrl;
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (JSONException e){
            playUrl = null;
            format = null;
            vpaidAd = false;
            width = 0;
            height = 0;
        }
    }

    public String getAdID() { return adId; }
    public String getAdParameters() { return adParameters; }
    public String getAdTitle() { return adTitle; }
    /**
     * Builds a new array on each call from the stored verifications and skips any whose JSON is
     * null.
     */
    public JSONArray getAdVerifications(){
        JSONArray adVerifications = new JSONArray();
        for (Iterator adIterator = this.adVerifications.iterator();adIterator.hasNext();){
            VastAdVerification verification = (VastAdVerification)adIterator.next();
            JSONObject json = verification.getVastAdVerification();
            if(json != null){
                adVerifications.put(json);
            }
        }
        return adVerifications;
    }

    /**
     * Returns "[]" when there are no verifications, otherwise the array's JSON text.
     */
    public String getAdVerificationsString(){
        JSONArray temp = this.getAdVerifications();
        if(temp != null && temp.length() > 0)
            return JSONArrayInstrumentation.toString(temp);
        else
            return "[]";
    }

    public JSONArray getCompanionAds() {
        JSONArray companionAdArray = new JSONArray();
        for (Iterator iterator = this.companionAds.iterator(); iterator.hasNext();) {
            CompanionAd ad = (CompanionAd)iterator.next();
            JSONObject json = ad.getJson();
            if (json != null) {
                companionAdArray.put(json);
            }
        }

        return companionAdArray;
    }

    public String getCompanionAdsString() { return this.companionAds.toString(); }
    public int getDuration() { return duration; }
    public String getFormat() { return format; }
    public int getHeight() { return height; }
    public String getPlayURL() { return playUrl; }
    /**
     * Both maps are returned directly, so changes made by a caller alter this ad's trackers.
     */
    public HashMap<String, ArrayList<String>> getRawTrackers() { return rawTrackers; }
    public HashMap<String, ArrayList<String>> getTrackers() { return trackers; }
    public int getWidth() { return width; }
    public boolean isVpaidAd() { return vpaidAd; }
}
