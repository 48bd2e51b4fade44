/*
 * Builds a map of analytics labels from a configuration object and the current media item, then
 * hands that map to a comScore StreamingAnalytics instance as custom labels when an ad or a
 * content segment starts playing. The constructor creates the instance and the map, fills the
 * labels with the "*null" placeholder, and then overwrites some of them from config. Call
 * comscoreMetadata for an item before playVideoAdvertisement or playVideoContentPart, so that the
 * map and feedType describe that item. Each set_ method writes the map entry and, for all but
 * ns_st_cl, a matching field; the notify methods pass player state on to the analytics instance.
 * clearComscoreAssetData drops both the instance and the map, which turns those calls into no-ops.
 */
package com.cylara.cpc.core.analytics;

import android.text.TextUtils;

import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.AssetMetadata;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.PlayerComscoreAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.logging.Log2;

public class CPComscoreController {

    private static final String TAG = "Comscore-Controller";

    public enum AdBreakType {PRE_ROLL, MID_ROLL, POST_ROLL}

    /**
     * Static, so every controller instance shares it; each constructor call replaces it, and
     * clearComscoreAssetData nulls it for all instances.
     */
    private static StreamingAnalytics streamingAnalytics;

    /**
     * Label name to value map, also static and shared; the set_ methods write into it, and it is
     * passed as custom labels when ad or content metadata is built.
     */
    private static HashMap<String, String> metadata;

    /**
     * Sentinel for an unknown feed type: parseFeedType returns it when the station title has no
     * east or west marker, and feedTypeToString maps it to "*null" through its default branch.
     */
    private final static int NULL = -1;

    private String publisherId;
    private String publisherSecret;
    private String c1;
    private String c3;
    private String c4;
    private String c6;
    private String cs_ad_tu;
    private String cs_ucfr;
    private String ns_ap_an;
    private String ns_st_amg;
    private String ns_st_ami;
    private String ns_st_amp;
    private String ns_st_ce;
    private String ns_st_ci;
    private String ns_st_ct;
    private String ns_st_ddt;
    private String ns_st_en;
    private String ns_st_ep;
    private String ns_st_ft;
    private String ns_st_ge;
    private String ns_st_ia;
    private String ns_st_pr;
    private String ns_st_pu;
    private String ns_st_sn;
    private String ns_st_st;
    private String ns_st_tdt;
    private String ns_st_ti;

    /**
     * Turns the comScore air date into a year-month-day string in the default time zone; the fixed
     * US locale keeps the output independent of the device locale.
     */
    private final SimpleDateFormat supportedFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Set by comscoreMetadata and read only when playVideoContentPart builds content metadata.
     */
    private int feedType = NULL;

    private com.cylara.cpc.core.config.Comscore config;

    /**
     * Order matters here: the map must exist before the setters run, because each setter skips the
     * map when it is null. Placeholders go in first so the listed label keys exist even when
     * config supplies nothing; the config calls below then overwrite c4, ns_st_pu, c1, ns_st_st
     * and c3 with whatever config returns.
     */
    public CPComscoreController(com.cylara.cpc.core.config.Comscore config) {

        this.config = config;

        streamingAnalytics = new StreamingAnalytics();
        metadata = new HashMap<>();

        // Default (safe-guard) values
        set_ns_st_ci("*null");
        set_ns_st_pu("*null");
        set_ns_st_pr("*null");
        set_ns_st_ep("*null");
        set_ns_st_sn("*null");
        set_ns_st_en("*null");
        set_ns_st_ge("*null");
        set_ns_st_ti("*null");
        set_ns_st_ia("*null");
        set_ns_st_ddt("*null");
        set_ns_st_tdt("*null");
        set_ns_st_st("*null");

        set_c1("*null");
        set_c3("*null");
        set_c4("*null");
        set_c6("*null");

        set_ns_st_ce("*null");
        set_ns_st_ft("*null");
        set_ns_st_cl("*null");

        // The publisher id and secret are kept only in fields, never in the label map.
        setPublisherId(config.getC2());
        setPublisherSecret(config.getC12());
        set_c4(config.getC4());
        set_ns_st_pu(config.getNs_st_pu());
        set_c1(config.getC1());
        set_ns_st_st(config.getNs_st_st());
        set_c3(config.getC3());
    }

    /**
     * Used only for the debug log in playVideoAdvertisement; for example 212 prints
     * "ON_DEMAND_MID_ROLL" and any unlisted code prints "UNKNOWN". The int itself goes to the SDK
     * unchanged.
     */
    private static String advertisementTypeToString(int advertisementType) {
        switch (advertisementType) {
            case 200:
                return "OTHER";
            case 211:
                return "ON_DEMAND_PRE_ROLL";
            case 212:
                return "ON_DEMAND_MID_ROLL";
            case 213:
                return "ON_DEMAND_POST_ROLL";
            case 221:
                return "LIVE";
            case 231:
                return "BRANDED_ON_DEMAND_PRE_ROLL";
            case 232:
                return "BRANDED_ON_DEMAND_MID_ROLL";
            case 233:
                return "BRANDED_ON_DEMAND_POST_ROLL";
            case 234:
                return "BRANDED_AS_CONTENT";
            case 235:
                return "BRANDED_DURING_LIVE";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Log-only label for playVideoContentPart; for example 113 gives "LIVE" and any unlisted value
     * gives "UNKNOWN".
     */
    private static String contentTypeToString(int contentType) {
        switch (contentType) {
            case 100:
                return "OTHER";
            case 111:
                return "SHORT_FORM_ON_DEMAND";
            case 112:
                return "LONG_FORM_ON_DEMAND";
            case 113:
                return "LIVE";
            case 199:
                return "BUMPER";
            case 121:
                return "USER_GENERATED_SHORT_FORM_ON_DEMAND";
            case 122:
                return "USER_GENERATED_LONG_FORM_ON_DEMAND";
            case 123:
                return "USER_GENERATED_LIVE";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Live is checked first: a live stream yields "va21" during an ad and "vc13" otherwise,
     * whatever adBreakType and isFullEpisode are. For on-demand, an ad with a known break type
     * picks va11, va12 or va13. An ad with a null adBreakType falls through to the content checks,
     * so isWatchingAd=true, adBreakType=null, isFullEpisode=true returns "vc12". Any other full
     * episode gives "vc12", and everything else gives "vc11".
     */
    private String create_ns_st_ct(boolean isFullEpisode, boolean isLive, boolean isWatchingAd, AdBreakType adBreakType) {

        if (isLive && isWatchingAd)
            return "va21";
        else if (isLive)
            return "vc13";

        if (isWatchingAd && AdBreakType.PRE_ROLL.equals(adBreakType))
            return "va11";
        else if (isWatchingAd && AdBreakType.MID_ROLL.equals(adBreakType))
            return "va12";
        else if(isWatchingAd && AdBreakType.POST_ROLL.equals(adBreakType))
            return "va13";
        else if (isFullEpisode)
            return "vc12";

        return "vc11";
    }

    /**
     * Maps codes 300 to 304 to names and any other value, including NULL, to "*null".
     */
    private static String feedTypeToString(int feedType) {
        switch (feedType) {
            case 300:
                return "OTHER";
            case 301:
                return "EASTHD";
            case 302:
                return "WESTHD";
            case 303:
                return "EASTSD";
            case 304:
                return "WESTSD";
            default:
                return "*null";
        }
    }

    /**
     * Matches a prefix or suffix without regard to case. "KXYZ East" lowercases to "kxyz east",
     * which ends with "east", so it gives 301; "Westfield" starts with "west", so it gives 302.
     * East is tested first, so "East-West" gives 301. A null title, or one with neither marker,
     * gives NULL, and 300, 303 and 304 are never produced.
     */
    private static int parseFeedType(String stationTitle) {
        String station = stationTitle != null ? stationTitle.toLowerCase() : "";
        if (station.endsWith("east") || station.startsWith("east")) {
            return 301;
        } else if (station.endsWith("west") || station.startsWith("west")) {
            return 302;
        }
        return NULL;
    }

    /**
     * Nulls the shared instance and map. Until a new controller is constructed, every notify, play
     * and setMetadata call is skipped, and the setters update only their fields.
     */
    public void clearComscoreAssetData() {
        Log2.debug(TAG, "[clearComscoreAssetData] #comscore; no args");
        if (streamingAnalytics != null) {
            streamingAnalytics = null;
        }
        if (metadata != null) {
            metadata = null;
        }
    }

    /**
     * Refreshes the labels for one item and returns without changes if item or eventId is null.
     * The ids "ExternalVOD" and "CPEventPlayer" read from the item's video object, and any other
     * id reads from the comScore block under getPrineNix(). Labels not written on the chosen path
     * keep whatever value an earlier item left.
     */
    public void comscoreMetadata(String eventId, CPMediaItem item, String contentLength, boolean isWatchingAd, AdBreakType adBreakType) {
        Log2.debug(TAG, "[comscoreMetadata] #comscore; eventId: %s, contentLength: %s, isAdPlaying: %s, adBreakType: %s, mediaItem: %s", eventId, contentLength, isWatchingAd, adBreakType, item);

        if (item == null || eventId == null)
            return;

        // Exact, case-sensitive match, so "live" counts as on-demand.
        boolean isLive = "Live".equals(eventId);

        // Reapplied from config on every call, with "*null" in place of a missing value, so these
        // override anything a caller set directly.
        set_ns_st_st(config.getNs_st_st() != null ? config.getNs_st_st() : "*null");
        set_c3(config.getC3() != null ? config.getC3() : "*null");

        // A null or missing flag counts as not a full episode, because Boolean.TRUE.equals is
        // false for null. This assumes getPrineNix() is not null.
        boolean isFullEpisode = item.getPrineNix().getComscore() != null && Boolean.TRUE.equals(item.getPrineNix().getComscore().isFullEpisode());
        set_ns_st_ce(isFullEpisode ? "1" : "0");
        set_ns_st_ia(!eventId.equals("Live") ? "0" : "1");
        set_c4(config.getC4() != null ? config.getC4() : "*null");

        // Needs isFullEpisode and isLive from above; see create_ns_st_ct for the mapping.
        set_ns_st_ct(create_ns_st_ct(isFullEpisode, isLive, isWatchingAd, adBreakType));

        // Resetting feedType here keeps a station parsed for an earlier item out of the content
        // metadata for this one.
        if (eventId.equals("ExternalVOD") || eventId.equals("CPEventPlayer")) {
            feedType = NULL;
            if (item.getVideoObejct() != null) {
                // Both date labels take the air date string exactly as the video object gives it,
                // without formatting it through supportedFormat.
                set_ns_st_ddt(item.getVideoObejct().getTvAirDate() != null ? item.getVideoObejct().getTvAirDate() : "*null");
                set_ns_st_tdt(item.getVideoObejct().getTvAirDate() != null ? item.getVideoObejct().getTvAirDate() : "*null");
                set_ns_st_pr(item.getVideoObejct().getProgramTitle() != null ? item.getVideoObejct().getProgramTitle() : "*null");
                set_c6(item.getVideoObejct().getProgramTitle() != null ? item.getVideoObejct().getProgramTitle() : "*null");
                set_ns_st_ep(item.getVideoObejct().getVideoTitle() != null ? item.getVideoObejct().getVideoTitle() : "*null");
                // A season or episode number of 0 counts as absent and becomes "*null"; season 3
                // becomes "3".
                set_ns_st_sn(item.getVideoObejct().getSeason() != 0 ? String.valueOf(item.getVideoObejct().getSeason()) : "*null");
                set_ns_st_en(item.getVideoObejct().getEpiodeNumber() != 0 ? String.valueOf(item.getVideoObejct().getEpiodeNumber()) : "*null");
                set_ns_st_ci(!TextUtils.isEmpty(item.getVideoObejct().getVideoId()) ? item.getVideoObejct().getVideoId() : "*null");

                // On this path the length comes from the video object, and the contentLength
                // argument is ignored.
                set_ns_st_cl(String.valueOf(item.getVideoObejct().getVideoLength()));

                // Extra labels under the "comscore" key are merged last, so any of them with the
                // same name as a label set above replace it. The cast expects that entry to be a
                // Map; any other type throws ClassCastException.
                if (item.getVideoObejct().getCustomMetadata() != null && item.getVideoObejct().getCustomMetadata().containsKey("comscore")) {
                    if (metadata != null) {
                        metadata.putAll((Map) item.getVideoObejct().getCustomMetadata().get("comscore"));
                    }
                }

            }
        } else {
            // Unlike the video-object path, nothing is set when this block is null, and feedType
            // keeps the value the last item gave it.
            final PlayerComscoreAnalytics cs = item.getPrineNix().getComscore();

            if (cs != null) {
                String stationTitle = cs.getStationTitle();
                // feedType is kept on the instance and is used later by playVideoContentPart. On
                // the video-object path it is reset to NULL.
                feedType = parseFeedType(stationTitle);

                Date airDate = cs.getAirDate();

                String tvAirDate = airDate != null ? supportedFormat.format(airDate) : "*null";

                set_ns_st_ddt(tvAirDate);
                set_ns_st_tdt(tvAirDate);
                set_ns_st_pr(cs.getProgramTitle() != null ? cs.getProgramTitle() : "*null");
                set_c6(cs.getProgramTitle() != null ? cs.getProgramTitle() : "*null");
                set_ns_st_ep(cs.getEpisodeTitle() != null ? cs.getEpisodeTitle() : "*null");
                set_ns_st_sn(cs.getEpisodeSeason() != null ? cs.getEpisodeSeason() : "*null");
                set_ns_st_en(cs.getEpisodeNumber() != null ? cs.getEpisodeNumber() : "*null");
                // Here ns_st_ci is the item's guid, where the video-object path uses the video id.
                set_ns_st_ci(!TextUtils.isEmpty(item.getGuid()) ? item.getGuid() : "*null");
                // A non-empty genre goes through set_ns_st_ge, which strips square brackets:
                // "[Drama, Comedy]" becomes "Drama, Comedy". The "*null" fallback matters because
                // set_ns_st_ge calls replace on its argument and would throw on null.
                set_ns_st_ge(!TextUtils.isEmpty(cs.getContentGenre()) ? cs.getContentGenre() : "*null");
                // Passed as given, so a null argument is stored as null.
                set_ns_st_cl(contentLength);
                set_ns_st_ti(!TextUtils.isEmpty(cs.getTmsId()) ? cs.getTmsId() : "*null");
                // The raw station title, which may be null, is stored unparsed; the parsed form
                // goes only into feedType.
                set_ns_st_ft(stationTitle);
            }
        }
    }

    /**
     * These getters read the fields, which keep their values after clearComscoreAssetData even
     * though the map is gone.
     */
    public String getPublisherId() {
        return publisherId;
    }

    public String getPublisherSecret() {
        return publisherSecret;
    }

    public String get_c1() {
        return c1;
    }

    public String get_c3() {
        return c3;
    }

    public String get_c4() {
        return c4;
    }

    public String get_c6() {
        return c6;
    }

    public String get_ns_ap_an() {
        return ns_ap_an;
    }

    public String get_ns_st_ce() {
        return ns_st_ce;
    }

    public String get_ns_st_ci() {
        return ns_st_ci;
    }

    public String get_ns_st_ddt() {
        return ns_st_ddt;
    }

    public String get_ns_st_en() {
        return ns_st_en;
    }

    public String get_ns_st_ep() {
        return ns_st_ep;
    }

    public String get_ns_st_ft() {
        return ns_st_ft;
    }

    public String get_ns_st_ge() {
        return ns_st_ge;
    }

    public String get_ns_st_ia() {
        return ns_st_ia;
    }

    public String get_ns_st_pr() {
        return ns_st_pr;
    }

    public String get_ns_st_pu() {
        return ns_st_pu;
    }

    public String get_ns_st_sn() {
        return ns_st_sn;
    }

    public String get_ns_st_st() {
        return ns_st_st;
    }

    public String get_ns_st_tdt() {
        return ns_st_tdt;
    }

    public String get_ns_st_ti() {
        return ns_st_ti;
    }

    /**
     * Each notify method forwards to the SDK only while the shared instance exists.
     */
    public void notifyBufferStart() {
        Log2.debug(TAG, "[notifyBufferStart] #comscore; no args");
        if (streamingAnalytics != null)
            streamingAnalytics.notifyBufferStart();
    }

    public void notifyBufferStop() {
        Log2.debug(TAG, "[notifyBufferStop] #comscore; no args");
        if (streamingAnalytics != null)
            streamingAnalytics.notifyBufferStop();
    }

    public void notifyEnd() {
        Log2.debug(TAG, "[notifyEnd] #comscore; no args");
        if (streamingAnalytics != null)
            streamingAnalytics.notifyEnd();
    }

    public void notifyPause() {
        Log2.debug(TAG, "[notifyPause] #comscore; no args");
        if (streamingAnalytics != null)
            streamingAnalytics.notifyPause();
    }

    public void notifyPlay() {
        Log2.debug(TAG, "[notifyPlay] #comscore; no args");
        if (streamingAnalytics != null)
            streamingAnalytics.notifyPlay();
    }

    /**
     * Sends the current label map as ad metadata, then reports play. The ad-only labels from
     * set_ns_st_amp, set_ns_st_amg, set_ns_st_ami and set_cs_ad_tu must be set again before each
     * ad call, because playVideoContentPart removes them from the shared map.
     */
    public void playVideoAdvertisement(int advertisementType) {
        Log2.debug(TAG, "[playVideoAdvertisement] #comscore; advertisementType: %s", advertisementTypeToString(advertisementType));
        if (streamingAnalytics != null) {
            setMetadata(new AdvertisementMetadata.Builder()
                                .mediaType(advertisementType)
                                .customLabels(metadata)
                                .build()
            );

            notifyPlay();
        }
    }

    /**
     * Builds content metadata with the feedType left by comscoreMetadata, which is -1 when the
     * station was unknown or the video-object path ran.
     */
    public void playVideoContentPart(int contentType) {
        Log2.debug(TAG, "[playVideoContentPart] #comscore; contentType: %s, feedType: %s", contentTypeToString(contentType), feedType);
        if (streamingAnalytics != null) {
            // Drop ad-only labels before reporting content
            metadata.remove("ns_st_amp");
            // Only the map entries are removed; the matching fields keep their old values.
            metadata.remove("ns_st_amg");
            metadata.remove("ns_st_ami");
            metadata.remove("cs_ad_tu");

            setMetadata(new ContentMetadata.Builder()
                                .mediaFormat(contentType)
                                .feedType(feedType)
                                .customLabels(metadata)
                                .build()
            );

            notifyPlay();
        }
    }

    /**
     * Public, so callers can pass their own AssetMetadata; the call is skipped after
     * clearComscoreAssetData.
     */
    public void setMetadata(AssetMetadata assetMetadata) {
        Log2.debug(TAG, "[setMetadata] #comscore; assetMetadata: %s", assetMetadata);
        if (streamingAnalytics != null)
            streamingAnalytics.setMetadata(assetMetadata);
    }

    public void setPublisherId(String publisherId) {
        Log2.debug(TAG, "[setPublisherId] #comscore; publisherId: '%s'", publisherId);
        this.publisherId = publisherId;
    }

    /**
     * The secret never reaches the log; only "<redacted>" or null is printed.
     */
    public void setPublisherSecret(String publisherSecret) {
        Log2.debug(TAG, "[setPublisherSecret] #comscore; publisherSecret: '%s'", publisherSecret != null ? "<redacted>" : null);
        this.publisherSecret = publisherSecret;
    }


    // Add custom labels pass to Comscore
    public void set_c1(String c1) {
        Log2.verbose(TAG, "[set_c1] #comscore; c1: '%s'", c1);
        if (metadata != null)
            metadata.put("c1", c1);
        this.c1 = c1;
    }
    public void set_c3(String c3) {
        Log2.verbose(TAG, "[set_c3] #comscore; c3: '%s'", c3);
        if (metadata != null)
            metadata.put("c3", c3);
        this.c3 = c3;
    }
    public void set_c4(String c4) {
        Log2.verbose(TAG, "[set_c4] #comscore; c4: '%s'", c4);
        if (metadata != null)
            metadata.put("c4", c4);
        this.c4 = c4;
    }
    public void set_c6(String c6) {
        Log2.verbose(TAG, "[set_c6] #comscore; c6: '%s'", c6);
        if (metadata != null)
            metadata.put("c6", c6);
        this.c6 = c6;
    }

    public void set_cs_ad_tu(String cs_ad_tu) {
        Log2.verbose(TAG, "[set_cs_ad_tu] #comscore; cs_ad_tu: '%s'", cs_ad_tu);
        if (metadata != null)
            metadata.put("cs_ad_tu", cs_ad_tu);
        this.cs_ad_tu = cs_ad_tu;
    }

    /**
     * Logs at debug level, unlike the other label setters, which log at verbose.
     */
    public void set_cs_ucfr(String cs_ucfr) {
        Log2.debug(TAG, "[set_cs_ucfr] #comscore; cs_ucfr: '%s'", cs_ucfr);
        if (metadata != null)
            metadata.put("cs_ucfr", cs_ucfr);
        this.cs_ucfr = cs_ucfr;
    }

    public void set_ns_ap_an(String ns_ap_an) {
        Log2.verbose(TAG, "[set_ns_ap_an] #comscore; ns_ap_an: '%s'", ns_ap_an);
        if (metadata != null)
            metadata.put("ns_ap_an", ns_ap_an);
        this.ns_ap_an = ns_ap_an;
    }
    public void set_ns_st_amg(String ns_st_amg) {
        Log2.verbose(TAG, "[set_ns_st_amg] #comscore; ns_st_amg: '%s'", ns_st_amg);
        if (metadata != null)
            metadata.put("ns_st_amg", ns_st_amg);
        this.ns_st_amg = ns_st_amg;
    }
    public void set_ns_st_ami(String ns_st_ami) {
        Log2.verbose(TAG, "[set_ns_st_ami] #comscore; ns_st_ami: '%s'", ns_st_ami);
        if (metadata != null)
            metadata.put("ns_st_ami", ns_st_ami);
        this.ns_st_ami = ns_st_ami;
    }
    public void set_ns_st_amp(String ns_st_amp) {
        Log2.verbose(TAG, "[set_ns_st_amp] #comscore; ns_st_amp: '%s'", ns_st_amp);
        if (metadata != null)
            metadata.put("ns_st_amp", ns_st_amp);
        this.ns_st_amp = ns_st_amp;
    }
    public void set_ns_st_ce(String ns_st_ce) {
        Log2.verbose(TAG, "[set_ns_st_ce] #comscore; ns_st_ce: '%s'", ns_st_ce);
        if (metadata != null)
            metadata.put("ns_st_ce", ns_st_ce);
        this.ns_st_ce = ns_st_ce;
    }
    public void set_ns_st_ci(String ns_st_ci) {
        Log2.verbose(TAG, "[set_ns_st_ci] #comscore; ns_st_ci: '%s'", ns_st_ci);
        if (metadata != null)
            metadata.put("ns_st_ci", ns_st_ci);
        this.ns_st_ci = ns_st_ci;
    }
    /**
     * Writes only the map entry, with no field and no getter, so this value is lost once
     * clearComscoreAssetData drops the map.
     */
    public void set_ns_st_cl(String ns_st_cl) {
        Log2.verbose(TAG, "[set_ns_st_cl] #comscore; ns_st_cl: '%s'", ns_st_cl);
        if (metadata != null)
            metadata.put("ns_st_cl", ns_st_cl);
    }
    public void set_ns_st_ct(String ns_st_ct) {
        Log2.verbose(TAG, "[set_ns_st_ct] #comscore; ns_st_ct: '%s'", ns_st_ct);
        if (metadata != null)
            metadata.put("ns_st_ct", ns_st_ct);
        this.ns_st_ct = ns_st_ct;
    }

    public void set_ns_st_ddt(String ns_st_ddt) {
        Log2.verbose(TAG, "[set_ns_st_ddt] #comscore; ns_st_ddt: '%s'", ns_st_ddt);
        if (metadata != null)
            metadata.put("ns_st_ddt", ns_st_ddt);
        this.ns_st_ddt = ns_st_ddt;
    }
    public void set_ns_st_en(String ns_st_en) {
        Log2.verbose(TAG, "[set_ns_st_en] #comscore; ns_st_en: '%s'", ns_st_en);
        if (metadata != null)
            metadata.put("ns_st_en", ns_st_en);
        this.ns_st_en = ns_st_en;
    }
    public void set_ns_st_ep(String ns_st_ep) {
        Log2.verbose(TAG, "[set_ns_st_ep] #comscore; ns_st_ep: '%s'", ns_st_ep);
        if (metadata != null)
            metadata.put("ns_st_ep", ns_st_ep);
        this.ns_st_ep = ns_st_ep;
    }
    public void set_ns_st_ft(String ns_st_ft) {
        Log2.verbose(TAG, "[set_ns_st_ft] #comscore; ns_st_ft: '%s'", ns_st_ft);
        if (metadata != null)
            metadata.put("ns_st_ft", ns_st_ft);
        this.ns_st_ft = ns_st_ft;
    }
    public void set_ns_st_ge(String ns_st_ge) {
        Log2.verbose(TAG, "[set_ns_st_ge] #comscore; ns_st_ge: '%s'", ns_st_ge);
        // The argument must not be null, since replace is called on it; the stripped value is what
        // both the map and the field receive.
        ns_st_ge = ns_st_ge.replace("[", "");
        ns_st_ge = ns_st_ge.replace("]", "");

        if (metadata != null)
            metadata.put("ns_st_ge", ns_st_ge);
        this.ns_st_ge = ns_st_ge;
    }
    public void set_ns_st_ia(String ns_st_ia) {
        Log2.verbose(TAG, "[set_ns_st_ia] #comscore; ns_st_ia: '%s'", ns_st_ia);
        if (metadata != null)
            metadata.put("ns_st_ia", ns_st_ia);
        this.ns_st_ia = ns_st_ia;
    }
    public void set_ns_st_pr(String ns_st_pr) {
        Log2.verbose(TAG, "[set_ns_st_pr] #comscore; ns_st_pr: '%s'", ns_st_pr);
        if (metadata != null)
            metadata.put("ns_st_pr", ns_st_pr);
        this.ns_st_pr = ns_st_pr;
    }
    public void set_ns_st_pu(String ns_st_pu) {
        Log2.verbose(TAG, "[set_ns_st_pu] #comscore; ns_st_pu: '%s'", ns_st_pu);
        if (metadata != null)
            metadata.put("ns_st_pu", ns_st_pu);
        this.ns_st_pu = ns_st_pu;
    }
    public void set_ns_st_sn(String ns_st_sn) {
        Log2.verbose(TAG, "[set_ns_st_sn] #comscore; ns_st_sn: '%s'", ns_st_sn);
        if (metadata != null)
            metadata.put("ns_st_sn", ns_st_sn);
        this.ns_st_sn = ns_st_sn;
    }
    public void set_ns_st_st(String ns_st_st) {
        Log2.verbose(TAG, "[set_ns_st_st] #comscore; ns_st_st: '%s'", ns_st_st);
        if (metadata != null)
            metadata.put("ns_st_st", ns_st_st);
        this.ns_st_st = ns_st_st;
    }
    public void set_ns_st_tdt(String ns_st_tdt) {
        Log2.verbose(TAG, "[set_ns_st_tdt] #comscore; ns_st_tdt: '%s'", ns_st_tdt);
        if (metadata != null)
            metadata.put("ns_st_tdt", ns_st_tdt);
        this.ns_st_tdt = ns_st_tdt;
    }
    public void set_ns_st_ti(String ns_st_ti) {
        Log2.verbose(TAG, "[set_ns_st_ti] #comscore; ns_st_ti: '%s'", ns_st_ti);
        if (metadata != null)
            metadata.put("ns_st_ti", ns_st_ti);
        this.ns_st_ti = ns_st_ti;
    }
}
