package com.jalvilix.androidsdk.player.playlist;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Duple;
import com.jalvilix.androidsdk.util.VastAd;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A playable item: play URLs with failover, format and ad information.
 */
public class Playable {

    private final static String TAG = "Playable";

    // Information about failed play URLs.
    private class PlayUrl {
        private final long FAILURE_WINDOW_MS = 5 * 60 * 1000;  // 5 minutes.
        private URL url;
        private long failedAtMillis = -1;

        public PlayUrl(URL url) {
            this.url = url;
            this.failedAtMillis = -1;
        }

        public boolean isRecentlyFailed() {
            if (failedAtMillis == -1) {
                return false;
            }
            long now = System.currentTimeMillis();
            return failedAtMillis + FAILURE_WINDOW_MS > now;
        }

        public void setFailed(boolean failed) {
            if (failed) {
                failedAtMillis = System.currentTimeMillis();  // Start the clock ticking.
            } else {
                failedAtMillis = -1;
            }
        }
    }

    // Index of the current play URL; Integer.MAX_VALUE when none is usable.
    private int currentPlayUrlIndex;
    private ArrayList<PlayUrl> playUrls;

    public enum Format {
        M3U8    (2, "application/x-mpegurl"),
        DASH    (3, "application/dash+xml"),
        MP4     (1, "video/mp4"),
        NULL    (0, "");

        private final int priority;
        private final String mimeType;
        Format(int priority, String mimeType) {
            this.priority = priority;
            this.mimeType = mimeType;
        }
        public String getMimeType() {
            return mimeType;
        }
    }

    private UUID id;
    private int adDuration;

    private boolean isVodFlag;
    private boolean isAdFlag;
    private Format format;
    private Bundle extraInfo;       // Extra info about this playable instance.
    private JalvilixPlaybackOptions playbackOptions;
    private VastAd vastAd;
    private String captionUrl = null;
    private Duple<String, String> licenseInformation;

    /**
     * Creates a valid VOD or live URL.
     * @param url   URL to play
     * @param format    MimeType as a string (i.e. "application/dash+xml")
     * @param isVOD if this content is video-on-demand, if not, it is considered 'live' content.
     */
    protected Playable(URL url, String format, boolean isVOD, JalvilixPlaybackOptions options) {
        this.isVodFlag = isVOD;
        this.format = parseFormat(format);
        this.adDuration = -1;
        this.extraInfo = new Bundle();

        this.currentPlayUrlIndex = 0;
        this.playUrls = new ArrayList<PlayUrl>();
        playUrls.add(new PlayUrl(url));

        this.id = UUID.randomUUID();
        this.captionUrl = null;   // Set later.
        this.playbackOptions = options;
    }

    private static Format parseFormat(String f) {
        if ( (f == null) || (f.length() <= 0) ) {
            return Format.NULL;
        }
        if ( f.equalsIgnoreCase("m3u8-variant") || f.equalsIgnoreCase("m3u8") || f.equalsIgnoreCase("application/x-mpegURL") ) {
            return Format.M3U8;
        } else if ( f.contains("dash") ) {  // Matches both application/dash+xml and video/vnd.mpeg.dash.mpd
            return Format.DASH;
        } else if ( f.contains("mp4") ) {
            return Format.MP4;
        }
        return Format.NULL;
    }

    /**
     * Compares two playable formats and decides which is a higher priority.
     */
    public static int comparePlayableFormats(String f1, String f2) {
        Format fmt1 = parseFormat(f1);
        Format fmt2 = parseFormat(f2);
        if (fmt1 == fmt2) {
            // m3u8-variant "wins".
            if (f1.equalsIgnoreCase("m3u8-variant")) {
                return 1;
            } else if (f2.equalsIgnoreCase("m3u8-variant")) {
                return -1;
            } else {
                return 0;
            }
        }
        return fmt1.priority - fmt2.priority;
    }

    /**
     * Static Creation method allows validation of playable params.
     */
    public static Playable createNew(String playURL, String format, boolean isVOD, JalvilixPlaybackOptions options) {
        URL url;
        try {
            url = new URL(playURL);
        } catch (MalformedURLException ex) {
            AnvtLog.e("PlayableURL", "Bad play URL!");
            return null;
        }

        return new Playable(url, format, isVOD, options);
    }

    public static Playable createNewUsingVast(JSONObject vastJSON, boolean isVOD) {
        VastAd vast;
        try {
            vast = new VastAd(vastJSON);
        } catch (JSONException ex) {
            AnvtLog.d("PlayableVastAd", "VastAd JSON Exception: " + ex.getMessage() );
            return null;
        }

        if (vast.getPlayURL() == null) {
            AnvtLog.d("PlayableVastAd", "No play URL! ");
            return null;
        }

        Playable p = Playable.createNew(vast.getPlayURL(),  vast.getFormat(), isVOD, JalvilixPlaybackOptions.getInstance());
        if (p != null) {
            p.setAdDuration(vast.getDuration());
            p.setAd(vast);
        }
        return p;
    }

    public void addBackupPlayURL(URL backupPlayURL) {
        this.playUrls.add(new PlayUrl(backupPlayURL));
    }

    /**
     * Returns the expected duration of this piece of content.
     * @return  Duration is in milliseconds.
     */
    public int getAdDuration() {
        return adDuration;
    }

    /**
     * Returns the duration, expressed in seconds.
     */
    public int getAdDurationInSeconds() {
        return adDuration / 1000;
    }

    public JalvilixPlaybackOptions getJalvilixPlaybackOptions() {
        return playbackOptions;
    }

    public String getCaptionUrl() {
        return captionUrl;
    }

    /**
     * Returns the current play URL.  Can be null after final failover.
     */
    public URL getCurrentPlayURL() {
        if (currentPlayUrlIndex == Integer.MAX_VALUE) {
            return null;
        }
        return playUrls.get(currentPlayUrlIndex).url;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /**
     * Returns the format for this playable.
     * @return  Format
     */
    public Format getFormat() {
        return format;
    }

    public UUID getID() {
        return id;
    }

    public Duple<String, String> getLicenseInformation() {
        return licenseInformation;
    }

    public int getNumPlayURLs() {
        return playUrls.size();
    }

    public URL getPlayURL(int index) {
        return playUrls.get(index).url;
    }

    /**
     * @return VAST configuration object, or null if this is not a VAST config.
     */
    public VastAd getVast() {
        return vastAd;
    }

    /**
     * Returns true if this is an advertisement.
     * @return  True if ad
     */
    public boolean isAd() {
        return (vastAd != null) || isAdFlag; // will return true if created through createNewUsingVast()
    }

    public boolean isPlayURLFailed(int index) {
        return playUrls.get(index).isRecentlyFailed();
    }

    public boolean isVastAd() {
        return vastAd != null;
    }

    /**
     * Returns true if this is video-on-demand, and not live content.
     * @return  True if video on demand.
     */
    public boolean isVod() {
        return isVodFlag;
    }

    public boolean isVpaidAd(){
        return isVastAd() && vastAd.isVpaidAd();
    }

    public void resetErrorRecord() {
        if (playUrls != null) {
            for (PlayUrl url : playUrls) {
                url.setFailed(false);
            }
        }
    }

    /**
     * Tag this playable as an ad, and attach the VAST configuration.
     * @param vast
     */
    public void setAd(VastAd vast) {
        vastAd = vast;
        isAdFlag = true;
    }

    public void setAdDuration(int d) {
        if (d > 0) {
            this.adDuration = d;
        }
    }

    public void setJalvilixPlaybackOptions(JalvilixPlaybackOptions playbackOptions) {
        this.playbackOptions = playbackOptions;
    }

    public void setCaptionUrl(String url) {
        this.captionUrl = url;
    }

    /**
     * Set the current play URL.  This may change as playback progresses, for example, from Primary [0]
     * to FailOver [1].
     * @param url
     */
    public void setCurrentPlayUrl(URL url) {
        playUrls.get(this.currentPlayUrlIndex).url = url;
    }

    public void setLicenseInformation(Duple<String, String> licenseInformation) {
        this.licenseInformation = licenseInformation;
    }

    /**
     * Sets the current PlayURL index failed or not.
     * @param failure: true if failed; or false if this URL sets back to available.
     */
    public void setPlayURLFailed(boolean failure) {
        if (currentPlayUrlIndex < playUrls.size()) {
            playUrls.get(currentPlayUrlIndex).setFailed(failure);
        } else {
            AnvtLog.e(TAG, "Current play url index is not available in playURLs. " + currentPlayUrlIndex + "/" + playUrls.size());
        }
    }

    @Override
    public String toString() {
        return "CP: isVod:" + isVodFlag + " isAd:" + isAdFlag;
    }

    public void updatePlayURLIndex() {
        // While current url is failed, switch to the next valid one.
        int size = playUrls.size();
        if (currentPlayUrlIndex >= size || isPlayURLFailed(currentPlayUrlIndex)) {
            int i = 0;
            for (i = 0; i < size; i++) {
                if (!isPlayURLFailed(i)) {
                    if (i != 0) {
                        AnvtLog.d(TAG, "Stream failover: playing backup stream " + (i + 1) + " / " + size);
                    }
                    currentPlayUrlIndex = i;
                    break;
                }
            }
            if (i == size) {
                // Use Integer.MAX_VALUE as null current play url flag.
                currentPlayUrlIndex = Integer.MAX_VALUE;
                AnvtLog.d(TAG, "No failover: Playing primary. ");
            }
        }
    }

    /**
     * Adds a URL to be used as backup.
     * @param backupURL URL to backup playback stream
     * @return True if this URL is added successfully
     */
    public boolean addBackupPlayURL(String backupURL) {

        URL url;
        try {
            url = new URL(backupURL);
            playUrls.add(new PlayUrl(url)); // URL is constructed correctly.
            return true;
        } catch (MalformedURLException e) {
            AnvtLog.e("Playable.", "Backup URL is malformed.");
            return false;
        }
    }

    public void setAd(boolean newState) {
        isAdFlag = newState;
    }

}
