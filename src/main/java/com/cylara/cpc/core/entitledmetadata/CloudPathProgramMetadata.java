/*
 * Reads the assetInfo object of a geo endpoint JSON response into a flat set of program fields.
 * parseGeoEndPointMetaData builds a fresh instance, fills it through the private setters and
 * returns it, leaving the instance it is called on untouched, so any instance, even an empty one,
 * can serve as the parser. Most missing optional keys become "", a few become null, and a JSON
 * error is logged, with the partly filled result returned instead of an exception.
 */
package com.cylara.cpc.core.entitledmetadata;

import android.text.TextUtils;

import app.logging.Log2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most program fields have only private setters, so outside code can fill them only through
 * parseGeoEndPointMetaData; six fields also have public setters.
 */
@Deprecated
public class CloudPathProgramMetadata {
    private static final String TAG = "CPProgramMetadata";
    /**
     * epl is true only when the key exists and holds true; absent means false.
     */
    private boolean epl;
    private String displayCallToAction;
    private String nbcuId;
    private String originalAirDate;
    private String entitlement;
    /**
     * Filled from authRequired, defaulting to true when that key is missing or cannot be read as a
     * boolean.
     */
    private boolean authenticated;
    /**
     * eventId and ssaiAdId both receive externalAdId, but a missing tvRating stops parsing between
     * the two, leaving ssaiAdId null while eventId is set.
     */
    @Deprecated
    private String eventId;
    private String externalId;
    private String tsStart;
    private String tsEnd;
    private String ssaiAdId;
    private String title;
    private String episodeContentSubrating;
    /**
     * episodeNumber and seasonNumber stay null, not "", when the key is missing or JSON null.
     */
    private String episodeNumber;
    private String episodeTitle;
    private String genres;
    private String longDescription;
    private String longTitle;
    private String seasonNumber;
    private String tvRating;

    /**
     * These private setters are reached only from parseGeoEndPointMetaData.
     */
    private void setEpisodeContentSubrating(String episodeContentSubrating) {
        this.episodeContentSubrating = episodeContentSubrating;
    }

    private void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    private void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    private void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    private void setGenres(String genres) {
        this.genres = genres;
    }

    private void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    private void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    private void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setTvRating(String tvRating) {
        this.tvRating = tvRating;
    }

    private void setSsaiAdId(String ssaiAdId) {
        this.ssaiAdId = ssaiAdId;
    }

    private void setTsEnd(String tsEnd) {
        this.tsEnd = tsEnd;
    }

    private void setTsStart(String tsStart) {
        this.tsStart = tsStart;
    }

    @Deprecated
    private void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getDisplayCallToAction() {
        return displayCallToAction;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public String getEpisodeContentSubrating() {
        return episodeContentSubrating;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    /**
     * Returns externalAdId from the last parse, the same string getSsaiAdId returns after a full
     * parse.
     */
    public String getEventId() {
        return eventId;
    }

    @Deprecated
    public String getExternalId() {
        return externalId;
    }

    public String getGenres() {
        return genres;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getNbcuId() {
        return nbcuId;
    }

    public String getOriginalAirDate() {
        return originalAirDate;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getSsaiAdId() {
        return ssaiAdId;
    }

    public String getTitle() {
        return title;
    }

    public String getTsEnd() {
        return tsEnd;
    }

    public String getTsStart() {
        return tsStart;
    }

    public String getTvRating() {
        return tvRating;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public boolean isEpl() {
        return epl;
    }

    /**
     * Instance method that ignores this: it returns a new object, so calling it on an existing
     * instance does not update that instance.
     */
    public CloudPathProgramMetadata parseGeoEndPointMetaData(String geoEndPointMetaData) {

        CloudPathProgramMetadata cloudPathProgramMetadata = new CloudPathProgramMetadata();
        try {

            JSONObject geoEndPointMetaDataJsonObject = new JSONObject(geoEndPointMetaData);
            // optJSONObject gives null when assetInfo is missing or not an object, and the empty
            // instance then comes back with null strings and false flags.
            JSONObject assetInfoJsonObject = geoEndPointMetaDataJsonObject.optJSONObject("assetInfo");

            if (assetInfoJsonObject == null)
                return cloudPathProgramMetadata;

            // externalAdId, title and tvRating are required: a missing one throws JSONException
            // and skips every setter after it.
            String eventId = assetInfoJsonObject.getString("externalAdId");
            cloudPathProgramMetadata.setTitle(assetInfoJsonObject.getString("title"));
            cloudPathProgramMetadata.setEventId(eventId);
            // Android's getString turns a JSON null into the text "null", so null and empty
            // ratings both fall back to TV-G; e.g. "tvRating":null gives TV-G, while "TV-14" stays
            // TV-14.
            cloudPathProgramMetadata.setTvRating((assetInfoJsonObject.getString("tvRating").equals("null")
                    || TextUtils.isEmpty(assetInfoJsonObject.getString("tvRating"))) ? "TV-G" : assetInfoJsonObject.getString("tvRating"));
            cloudPathProgramMetadata.setSsaiAdId(eventId);
            cloudPathProgramMetadata.setLongDescription(assetInfoJsonObject.has("longDescription") ? assetInfoJsonObject.getString("longDescription") : "");
            cloudPathProgramMetadata.setTsStart(assetInfoJsonObject.has("tsStart") ? assetInfoJsonObject.getString("tsStart") : "");
            cloudPathProgramMetadata.setTsEnd(assetInfoJsonObject.has("tsEnd") ? assetInfoJsonObject.getString("tsEnd") : "");
            cloudPathProgramMetadata.setGenres(assetInfoJsonObject.has("genres") ? assetInfoJsonObject.getString("genres") : "");
            cloudPathProgramMetadata.setLongTitle(assetInfoJsonObject.has("longTitle") ? assetInfoJsonObject.getString("longTitle") : "");
            cloudPathProgramMetadata.setEpisodeTitle(assetInfoJsonObject.has("episodeTitle") ? assetInfoJsonObject.getString("episodeTitle") : "");
            cloudPathProgramMetadata.setEpisodeContentSubrating(assetInfoJsonObject.has("subRating") ? assetInfoJsonObject.getString("subRating") : "");
            // isNull is true both for a missing key and for JSON null, so either yields null here,
            // while other optional strings default to "".
            cloudPathProgramMetadata.setEpisodeNumber(assetInfoJsonObject.isNull("episodeNumber") ? null : assetInfoJsonObject.getString("episodeNumber"));
            cloudPathProgramMetadata.setSeasonNumber(assetInfoJsonObject.isNull("seasonNumber") ? null : assetInfoJsonObject.getString("seasonNumber"));
            cloudPathProgramMetadata.setExternalId(assetInfoJsonObject.has("externalId") ? assetInfoJsonObject.getString("externalId") : "");
            // has() guards only absence; an epl value getBoolean cannot read throws and ends
            // parsing.
            cloudPathProgramMetadata.setEpl(assetInfoJsonObject.has("epl") && assetInfoJsonObject.getBoolean("epl"));
            cloudPathProgramMetadata.setDisplayCallToAction(assetInfoJsonObject.has("displayCallToAction") ? assetInfoJsonObject.getString("displayCallToAction") : "");
            cloudPathProgramMetadata.setNbcuId(assetInfoJsonObject.has("nbcuId") ? assetInfoJsonObject.getString("nbcuId") : "");
            cloudPathProgramMetadata.setOriginalAirDate(assetInfoJsonObject.has("originalAirDate") ? assetInfoJsonObject.getString("originalAirDate") : "");
            // optBoolean never throws, so authRequired cannot end parsing; absent or unreadable it
            // gives true.
            cloudPathProgramMetadata.setAuthenticated(assetInfoJsonObject.optBoolean("authRequired", true));
            // entitlement, like episodeNumber, becomes null rather than "" when missing or JSON
            // null.
            cloudPathProgramMetadata.setEntitlement(assetInfoJsonObject.isNull("entitlement") ? null : assetInfoJsonObject.getString("entitlement"));
        } catch (JSONException e) {
            // Errors are logged, not rethrown; the caller still receives the instance with the
            // fields set before the failing key.
            Log2.error(TAG, e, "[parseGeoEndPointMetaData] #%s; failed: %s", "CPC", e);
        }
        return cloudPathProgramMetadata;
    }

    /**
     * Public setters store the value as given, with no checks.
     */
    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setDisplayCallToAction(String displayCallToAction) {
        this.displayCallToAction = displayCallToAction;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setEpl(boolean epl) {
        this.epl = epl;
    }

    public void setNbcuId(String nbcuId) {
        this.nbcuId = nbcuId;
    }

    public void setOriginalAirDate(String originalAirDate) {
        this.originalAirDate = originalAirDate;
    }

    /**
     * Lists most fields one per line; category and tveAuthorized print fixed text, not values held
     * by this object, and epl and nbcuId are not printed.
     */
    @Override
    public String toString() {
        return "CloudPathProgramMetadata{" +
                "eventId='" + eventId + '\'' + ",\n" +
                " externalId='" + externalId + '\'' + ",\n" +
                " title='" + title + '\'' + ",\n" +
                " entitlement='" + entitlement + '\'' + ",\n" +
                " originalAirDate='" + originalAirDate + '\'' + ",\n" +
                " tsStart='" + tsStart + '\'' + ",\n" +
                " tsEnd='" + tsEnd + '\'' + ",\n" +
                " ssaiAdId='" + ssaiAdId + '\'' + ",\n" +
                " category='16843752',\n" +
                " episodeContentSubrating='" + episodeContentSubrating + '\'' + ",\n" +
                " episodeNumber='" + episodeNumber + '\'' + ",\n" +
                " episodeTitle='" + episodeTitle + '\'' + ",\n" +
                " genres='" + genres + '\'' + ",\n" +
                " longDescription='" + longDescription + '\'' + ",\n" +
                " longTitle='" + longTitle + '\'' + ",\n" +
                " seasonNumber='" + seasonNumber + '\'' + ",\n" +
                " tvRating='" + tvRating + '\'' + ",\n" +
                " authenticated='" + authenticated + '\'' + ",\n" +
                " displayCallToAction='" + displayCallToAction + '\'' + ",\n" +
                " tveAuthorized='" + "tve-authorized" + '\'' +
                '}';
    }
}
