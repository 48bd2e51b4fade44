/*
 * Holds parsed VAST ad data in plain classes with public mutable fields, and turns that data into
 * JSON. Vast.toJson walks adPod and then adBuffet and calls Ad.toJson for each ad. Ad.toJson reads
 * its creatives several times: for the linear duration, for tracking events (impressions, then
 * each creative's own addTrackingEventsToJson), for companions, for media files and for ad
 * parameters. The enum and offset parsers share one rule: with strict false a null string yields
 * null, and with strict true it is passed on and fails. List fields start as empty LinkedLists in
 * the constructors, so the JSON loops only see null if a caller reassigns them.
 */
package com.jalvilix.androidsdk.util.vast;

import android.annotation.SuppressLint;

import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This defines all of the classes and enums that contain VAST attributes in
 * the global namespace. It is fairly basic, without many associated methods that
 * would clearly denote a model. However, it does contain the ability to
 * serialize to JSON which should be helpful and generalize further.
 */

@SuppressWarnings("WeakerAccess")
public class VastModels {
    /**
     * Log tag used only when Vast.toJson fails to build its array.
     */
    private static final String TAG = "VastModels";

    /**
     * Keeps its own copy of the message so that toString returns the bare text, without the
     * class-name prefix that Throwable.toString would add.
     */
    public static class VastException extends Exception {
        private String message = null;
        public VastException(String message) {
            super(message);
            this.message = message;
        }

        @Override
        public String getMessage() {return message;}

        @Override
        public String toString() {return message;}
    }

    public enum MediaFileDelivery {
        STREAMING,
        PROGRESSIVE;

        /**
         * In strict mode a null s is not screened out, so s.toUpperCase() throws
         * NullPointerException. Unknown names throw IllegalArgumentException from valueOf in
         * either mode. Upper-casing uses the root locale.
         */
        @SuppressLint("DefaultLocale")
        public static MediaFileDelivery parse(String s, boolean strict)
        {
            // Only the lenient path screens out null; the strict path lets valueOf or toUpperCase
            // throw.
            if(!strict && s == null) {return null;}
            return MediaFileDelivery.valueOf(s.toUpperCase(Locale.ROOT));
        }
    }

    public enum CompanionAdsRequired {
        NONE,
        ANY,
        ALL;

        /**
         * Same contract as MediaFileDelivery.parse: null gives null only when strict is false, and
         * names that match no constant throw IllegalArgumentException.
         */
        @SuppressLint("DefaultLocale")
        public static CompanionAdsRequired parse(String s, boolean strict)
        {
            // Upper-casing first makes the match case-insensitive, so "any" parses to ANY.
            if(!strict && s == null) {return null;}
            return CompanionAdsRequired.valueOf(s.toUpperCase());
        }
    }

    public enum PricingModel {
        CPC,
        CPM,
        CPE,
        CPV;

        /**
         * Lenient null gives null; otherwise the upper-cased text must exactly match one of the
         * four constant names, or valueOf throws.
         */
        @SuppressLint("DefaultLocale")
        public static PricingModel parse(String s, boolean strict)
        {
            if(!strict && s == null) {return null;}
            return PricingModel.valueOf(s.toUpperCase());
        }
    }

    /**
     * Holds either a fraction of the duration or an absolute time; isAbsolute tells which field is
     * meaningful, and the other keeps its default of zero.
     */
    public static class FlexibleOffset {
        public boolean isAbsolute = true;
        public double relativeOffset = 0.0;
        public long absoluteOffset = 0;

        protected FlexibleOffset() {}

        /**
         * Returns null when the helper signals failure: NaN for percentages, a negative value for
         * times.
         */
        private static FlexibleOffset parseOffset(String s, boolean strict)
        {
            // A trailing percent sign is the only thing that selects the relative form; every
            // other string goes to the time parser.
            if(s.endsWith("%")) {
                double offset = VastHelpers.percentStringToDouble(s, strict);
                if(!Double.isNaN(offset))
                {
                    FlexibleOffset offsetObj = new FlexibleOffset();
                    // Stores a fraction rather than a percentage, so "25%" becomes 0.25.
                    offsetObj.relativeOffset = offset / 100.0;
                    offsetObj.isAbsolute = false;
                    return offsetObj;
                }
            }
            else
            {
                long offset = VastHelpers.timeStringToLong(s, strict);
                // Zero is accepted as a valid offset; only negative results are treated as parse
                // failures.
                if(offset >= 0)
                {
                    FlexibleOffset offsetObj = new FlexibleOffset();
                    offsetObj.absoluteOffset = offset;
                    offsetObj.isAbsolute = true;
                    return offsetObj;
                }
            }
            return null;
        }

        /**
         * In strict mode a null s reaches parseOffset and s.endsWith throws NullPointerException;
         * lenient mode returns null for it first.
         */
        public static FlexibleOffset parse(String s, boolean strict)
        {
            if (strict) {return parseOffset(s, strict);}
            if(s == null) {return null;}
            return parseOffset(s, strict);
        }
    }

    public static class Extension {
        public String type = null;
        public String value = null;

        protected Extension() {}
    }

    public enum CompanionType {
        STATIC,
        HTML,
        IFRAME;

        @SuppressLint("DefaultLocale")
        public static CompanionType parse(String s, boolean strict)
        {
            // Case-insensitive lookup using the root locale; a null input gives null only in
            // lenient mode.
            if(!strict && s == null) {return null;}
            return CompanionType.valueOf(s.toUpperCase(Locale.ROOT));
        }
    }

    /**
     * Marker type with no methods; Companion tells the three implementations apart with instanceof
     * checks.
     */
    public interface Resource { }

    public static class HtmlResource implements Resource {
        public String value = null;

        protected HtmlResource() {}
    }

    public static class IFrameResource implements Resource {
        public String url = null;

        protected IFrameResource() {}
    }

    public static class StaticResource implements Resource {
        public String creativeType = null;
        public String url = null;

        protected StaticResource() { }
    }

    public static class AdSystem {
        public String version = null;
        public String value = null;

        protected AdSystem() {}
    }

    public static class Pricing {
        public PricingModel model = null;
        public String currency = null;
        public double value = 0;

        protected Pricing() {}
    }

    /**
     * Holds the fields of one non-linear ad; clickTracking starts empty so addTrackingEventsToJson
     * can loop over it without a null check.
     */
    public static class NonLinear {
        public String id = null;
        public int width = 0;
        public int height = 0;
        public int expandedWidth = 0;
        public int expandedHeight = 0;
        public boolean scalable = false;
        public boolean maintainAspectRatio = true;
        public long minSuggestedDuration = 0;
        public String apiFramework = null;
        public Resource resource = null;
        public String clickThrough = null;
        public List<String> clickTracking = null;
        public String adParameters = null;

        protected NonLinear() {
            this.clickTracking = new LinkedList<>();
        }

        /**
         * Appends to the caller's array rather than building a new one. Click-tracking entries
         * come first, one per URL, then a single CLICKTHROUGH entry only if a click-through URL is
         * set.
         */
        public void addTrackingEventsToJson(JSONArray json) throws JSONException
        {
            for(String url : clickTracking)
            {
                json.put(VastHelpers.createTrackingEventJson("CLICKTRACKING", url));
            }
            if(clickThrough != null)
            {
                json.put(VastHelpers.createTrackingEventJson("CLICKTHROUGH", clickThrough));
            }
        }
    }

    /**
     * offset is kept for the model but is not written out by the JSON methods; only type and value
     * are used.
     */
    public static class TrackingEvent {
        public String type = null;
        public FlexibleOffset offset = null;
        public String value = null;

        protected TrackingEvent() {}
    }

    public static class MediaFile {
        public String id = null;
        public MediaFileDelivery delivery = null;
        public String type = null;
        public long bitrate = 0;
        public long minBitrate = 0;
        public long maxBitrate = 0;
        public int width = 0;
        public int height = 0;
        public boolean scalable = false;
        public boolean maintainAspectRatio = true;
        public String codec = null;
        public String apiFramework = null;
        public String url = null;

        protected MediaFile() {}
    }

    public static class Icon {
        public String program = null;
        public int width = 0;
        public int height = 0;
        public String xPosition = null;
        public String yPosition = null;
        public long duration = 0;
        public long offset = 0;
        public String apiFramework = null;
        public Resource resource = null;
        public String clickThrough = null;
        public List<String> clickTracking = null;
        public List<String> viewTracking = null;

        protected Icon() {
            this.clickTracking = new LinkedList<>();
            this.viewTracking = new LinkedList<>();
        }
    }

    /**
     * Every subclass appends its tracking events to a shared array passed in by
     * Ad.buildTrackingEventsJson.
     */
    public static abstract class Creative {
        public String id = null;
        public int sequence = 0;
        public String adId = null;
        public String apiFramework = null;

        public abstract void addTrackingEventsToJson(JSONArray json) throws JSONException;
    }

    /**
     * duration is divided by 1000 in Ad.getLinearDurationSeconds to produce seconds.
     */
    public static class LinearCreative extends Creative {
        public FlexibleOffset skipOffset = null;
        public String adParameters = null;
        public long duration = 0;
        public List<MediaFile> mediaFiles = null;
        public List<TrackingEvent> trackingEvents = null;
        public String clickThrough = null;
        public List<String> clickTracking = null;
        public List<String> customClicks = null;
        public List<Icon> icons = null;
        public List<Object> extensions = null;

        protected LinearCreative () {
            this.mediaFiles = new LinkedList<>();
            this.trackingEvents = new LinkedList<>();
            this.clickTracking = new LinkedList<>();
            this.customClicks = new LinkedList<>();
            this.icons = new LinkedList<>();
            this.extensions = new LinkedList<>();
        }

        /**
         * Writes only six of the MediaFile fields; delivery, codec, min/max bitrate and the others
         * are left out of the JSON.
         */
        public void addMediaFilesToJson(JSONArray json) throws JSONException
        {
            for(MediaFile mediaFile : mediaFiles)
            {
                JSONObject mediaFileJson = new JSONObject();
                mediaFileJson.put("type", mediaFile.type);
                mediaFileJson.put("bitrate", mediaFile.bitrate);
                mediaFileJson.put("url", mediaFile.url);
                mediaFileJson.put("width", mediaFile.width);
                mediaFileJson.put("height", mediaFile.height);
                mediaFileJson.put("apiFramework", mediaFile.apiFramework);
                json.put(mediaFileJson);
            }
        }

        /**
         * Order in the output is fixed: declared tracking events, then click-tracking URLs, then
         * at most one CLICKTHROUGH.
         */
        @Override
        public void addTrackingEventsToJson(JSONArray json) throws JSONException
        {
            for(TrackingEvent trackingEvent : trackingEvents)
            {
                json.put(VastHelpers.createTrackingEventJson(trackingEvent.type.toString(), trackingEvent.value));
            }
            for(String clickTrackingUrl : clickTracking)
            {
                json.put(VastHelpers.createTrackingEventJson("CLICKTRACKING", clickTrackingUrl));
            }
            if(clickThrough != null)
            {
                json.put(VastHelpers.createTrackingEventJson("CLICKTHROUGH", clickThrough));
            }
        }
    }

    public static class CompanionAdsCreative extends Creative {
        public CompanionAdsRequired required = null;
        public List<Companion> companions = null;

        protected CompanionAdsCreative () {
            this.companions = new LinkedList<>();
        }

        /**
         * Hands the shared array to each companion in list order; an empty companion list adds
         * nothing.
         */
        @Override
        public void addTrackingEventsToJson(JSONArray json) throws JSONException {
            for (Companion comp : companions) { comp.addTrackingEventsToJson(json); }
        }
    }

    public static class NonLinearAdsCreative extends Creative {
        public List<NonLinear> nonLinears = null;
        public List<TrackingEvent> trackingEvents = null;

        protected NonLinearAdsCreative () {
            this.nonLinears = new LinkedList<>();
            this.trackingEvents = new LinkedList<>();
        }

        /**
         * The creative-level tracking events are written before the events of any of its
         * non-linears.
         */
        @Override
        public void addTrackingEventsToJson(JSONArray json) throws JSONException
        {
            for(TrackingEvent trackingEvent : trackingEvents)
            {
                json.put(VastHelpers.createTrackingEventJson(trackingEvent.type.toString(), trackingEvent.value));
            }
            for(NonLinear nonLinear : nonLinears) { nonLinear.addTrackingEventsToJson(json); }
        }
    }

    /**
     * resource decides what getContent, getMimeType and getType return; a null or unrecognised
     * resource makes all three return null.
     */
    public static class Companion {
        public String id = null;
        public int width = 0;
        public int height = 0;
        public int assetWidth = 0;
        public int assetHeight = 0;
        public int expandedWidth = 0;
        public int expandedHeight = 0;
        public String apiFramework = null;
        public String adSlotId = null;
        public Resource resource = null;
        public String adParameters = null;
        public String altText = null;
        public String clickThrough = null;
        public List<String> clickTracking = null;
        public List<String> viewTracking = null;

        protected Companion() {
            this.clickTracking = new LinkedList<>();
            this.viewTracking = new LinkedList<>();
        }

        /**
         * Writes view-tracking entries before click-tracking ones, then the optional
         * click-through.
         */
        public void addTrackingEventsToJson(JSONArray json) throws JSONException
        {
            for(String url : viewTracking)
            {
                json.put(VastHelpers.createTrackingEventJson("VIEWTRACKING", url));
            }
            for(String url : clickTracking)
            {
                json.put(VastHelpers.createTrackingEventJson("CLICKTRACKING", url));
            }
            if(clickThrough != null)
            {
                json.put(VastHelpers.createTrackingEventJson("CLICKTHROUGH", clickThrough));
            }
        }

        /**
         * Static and iframe resources give back a URL, while an HTML resource gives back its
         * markup text.
         */
        public String getContent()
        {
            if(this.resource instanceof StaticResource)
            {
                return ((StaticResource) this.resource).url;
            }
            if(this.resource instanceof IFrameResource)
            {
                return ((IFrameResource) this.resource).url;
            }
            if(this.resource instanceof HtmlResource)
            {
                return ((HtmlResource) this.resource).value;
            }
            return null;
        }

        /**
         * Only static resources carry a creative type, so iframe and HTML companions always give
         * null here.
         */
        public String getMimeType()
        {
            if(this.resource instanceof StaticResource)
            {
                return ((StaticResource) this.resource).creativeType;
            }
            return null;
        }

        public CompanionType getType()
        {
            if(this.resource instanceof StaticResource)
            {
                return CompanionType.STATIC;
            }
            if(this.resource instanceof IFrameResource)
            {
                return CompanionType.IFRAME;
            }
            if(this.resource instanceof HtmlResource)
            {
                return CompanionType.HTML;
            }
            return null;
        }
    }

    /**
     * Natural ordering is ascending by sequence: sequence 1 compared with 3 gives -2, so the first
     * ad sorts ahead.
     */
    public static class Ad implements Comparable<Ad> {
        public String id = null;
        public int sequence = 0;
        public AdSystem adSystem = null;
        public String adTitle = null;
        public String description = null;
        public String advertiser = null;
        public Pricing pricing = null;
        public String survey = null;
        public List<String> errors = null;
        public List<String> impressions = null;
        public List<Creative> creatives = null;
        public List<Extension> extensions = null;

        protected Ad() {
            this.errors = new LinkedList<>();
            this.impressions = new LinkedList<>();
            this.creatives = new LinkedList<>();
            this.extensions = new LinkedList<>();
        }

        /**
         * Only the first linear creative in list order counts. A duration of 15500 becomes 15.5;
         * with no linear creative the result is 0.0.
         */
        private double getLinearDurationSeconds() {
            LinearCreative linear = null;
            for(Creative creative : creatives)
            {
                if(creative instanceof LinearCreative)
                {
                    linear = (LinearCreative)creative;
                    break;
                }
            }
            if(linear == null) {return 0.0;}
            return (double)linear.duration / 1000.0;
        }

        /**
         * Impressions are placed ahead of all creative events, and creatives append in list order
         * into this one array.
         */
        private JSONArray buildTrackingEventsJson() throws JSONException
        {
            JSONArray trackingEventsJson = new JSONArray();
            for(String url : impressions)
            {
                trackingEventsJson.put(VastHelpers.createTrackingEventJson("IMPRESSION", url));
            }
            for(Creative creative : creatives)
            {
                creative.addTrackingEventsToJson(trackingEventsJson);
            }
            return trackingEventsJson;
        }

        /**
         * Flattens companions across every companion-ads creative into one array, keeping only the
         * fields a player needs.
         */
        private JSONArray buildCompanionsJson() throws JSONException
        {
            JSONArray companions = new JSONArray();
            for(Creative creative : creatives)
            {
                if(creative instanceof CompanionAdsCreative)
                {
                    for(Companion companion : ((CompanionAdsCreative) creative).companions)
                    {
                        JSONObject companionJson = new JSONObject();
                        companionJson.put("id", companion.id);
                        companionJson.put("width", companion.width);
                        companionJson.put("height", companion.height);
                        companionJson.put("clickthrough", companion.clickThrough);
                        companionJson.put("content", companion.getContent());
                        // Stores the enum constant itself, which serializes as its name such as
                        // "STATIC", or is dropped when getType returns null.
                        companionJson.put("type", companion.getType());
                        companions.put(companionJson);
                    }
                }
            }
            return companions;
        }

        /**
         * Unlike the duration and ad parameters, media files are gathered from every linear
         * creative, not just the first.
         */
        private JSONArray buildMediaFilesJson() throws JSONException
        {
            JSONArray mediaFiles = new JSONArray();
            for(Creative creative : creatives)
            {
                if(creative instanceof LinearCreative)
                {
                    ((LinearCreative) creative).addMediaFilesToJson(mediaFiles);
                }
            }
            return mediaFiles;
        }

        /**
         * Returns the first linear creative's value even when that value is null. The empty string
         * is used only when no linear creative exists.
         */
        private String getAdParameters()
        {
            for(Creative creative : creatives)
            {
                if(creative instanceof LinearCreative)
                {
                    return ((LinearCreative) creative).adParameters;
                }
            }
            return "";
        }

        /**
         * Keys whose value is null, such as ad_id for an ad without an id, are removed by
         * JSONObject.put, so they are absent from the output rather than set to null.
         */
        public JSONObject toJson() throws JSONException
        {
            JSONObject json = new JSONObject();
            json.put("duration", getLinearDurationSeconds());
            json.put("tracking", buildTrackingEventsJson());
            json.put("companions", buildCompanionsJson());
            json.put("ad_id", id);
            json.put("ad_parameters", getAdParameters());
            json.put("media", buildMediaFilesJson());
            return json;
        }

        @Override
        public int compareTo(Ad o) { return (sequence - o.sequence); }
    }

    /**
     * adBuffet starts as an empty list but adPod starts as null, so toJson checks both before
     * looping.
     */
    public static class Vast {
        public String version = null;
        public String error = null; // Error url to be used in case of any error in VAST
        public List<Ad> adBuffet = null; // list of Ad objects
        public List<Ad> adPod = null; // list of Ad objects that are to be sorted

        protected Vast() {
            this.adBuffet = new LinkedList<>();
        }

        // Returns a JSON array of JSON objects for each of the Ad responses.
        // Each JSON object has attributes from the Ad object.
        public JSONArray toJson() {
            JSONArray jarray = new JSONArray();

            // One failing ad aborts the whole conversion: the partial array is discarded, not
            // returned.
            try {
                if (this.adPod != null) {
                    for (Ad ad : this.adPod) {
                        jarray.put(ad.toJson());
                    }
                }
                if (this.adBuffet != null) {
                    for (Ad ad : this.adBuffet) {
                        jarray.put(ad.toJson());
                    }
                }

            } catch (JSONException jex) {
                String msg = "Unable to create JSONArray from VAST: " + jex;
                AnvtLog.e(TAG, msg);
                // Callers get null rather than an exception, so they must check the result before
                // using it.
                jarray = null;
            }

            return jarray;
        }
    }
}
