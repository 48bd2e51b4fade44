/*
 * Holds descriptive data for a program airing on a live channel in twenty package-private fields,
 * nineteen strings and a length in milliseconds, which are read through getters and copied by
 * Parceler. Neither constructor assigns any field, so a new instance starts with nulls and zero.
 * equals, hashCode and toString all cover the same twenty fields, so equal objects have equal
 * hashes. hasSeriesInfo works out whether episode-level numbering is present.
 */
package com.cylara.cloudpathwrapper;

import app.logging.Log2;

import com.cylara.cpc.core.entitledmetadata.CloudPathProgramMetadata;

import org.parceler.Parcel;

/**
 * A model for a program airing on a live channel.
 */

@Parcel
public class LiveProgramInfo {
    /**
     * Log tag only; as a static field it takes no part in equals, hashCode or toString.
     */
    private static final String TAG = "LiveProgramInfo";
    String id;
    String roviGenres;
    String show;
    String season;
    String externalAdId;
    String title;
    String episodeTitle;
    String seasonNumber;
    String episodeNumber;
    String liveCTAUrl;
    /**
     * callSign, like the other strings, has no format enforced here, so any value, including null
     * or empty, is stored and compared as is.
     */
    String callSign;
    String dayPart;
    String machineName;
    String channelId;
    String v4ID;
    String logoUrl;
    String tvRating;
    String entitlement;
    String shelfMachineName;
    /**
     * The only primitive field; it defaults to 0 and is compared by value in equals.
     */
    long assetLengthInMs;

    /**
     * Creates a LiveProgramInfo instance; the given metadata is only logged, no fields are filled in.
     * @param id program id
     * @param cloudPathProgramMetadata program metadata
     */
    public LiveProgramInfo(String id, CloudPathProgramMetadata cloudPathProgramMetadata) {
        Log2.verbose(TAG, "<init> #callSign; id: %s, cloudPathProgramMetadata: %s", id, cloudPathProgramMetadata);
        try {
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs, and leaves every field at its default of null or 0.
     */
    public LiveProgramInfo(){
        Log2.verbose(TAG, "<init> #callSign; no args");
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut first; after it, the exact-class check makes an instance of any
        // subclass unequal to this class.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveProgramInfo that = (LiveProgramInfo) o;

        // The primitive length is compared first. Each string after it is compared null-safely, so
        // two nulls match but null and "" do not.
        if (assetLengthInMs != that.assetLengthInMs) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (roviGenres != null ? !roviGenres.equals(that.roviGenres) : that.roviGenres != null)
            return false;
        if (show != null ? !show.equals(that.show) : that.show != null) return false;
        if (season != null ? !season.equals(that.season) : that.season != null) return false;
        if (externalAdId != null ? !externalAdId.equals(that.externalAdId) : that.externalAdId != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (episodeTitle != null ? !episodeTitle.equals(that.episodeTitle) : that.episodeTitle != null)
            return false;
        if (seasonNumber != null ? !seasonNumber.equals(that.seasonNumber) : that.seasonNumber != null)
            return false;
        if (episodeNumber != null ? !episodeNumber.equals(that.episodeNumber) : that.episodeNumber != null)
            return false;
        if (liveCTAUrl != null ? !liveCTAUrl.equals(that.liveCTAUrl) : that.liveCTAUrl != null)
            return false;
        if (callSign != null ? !callSign.equals(that.callSign) : that.callSign != null) return false;
        if (dayPart != null ? !dayPart.equals(that.dayPart) : that.dayPart != null) return false;
        if (machineName != null ? !machineName.equals(that.machineName) : that.machineName != null)
            return false;
        if (channelId != null ? !channelId.equals(that.channelId) : that.channelId != null)
            return false;
        if (v4ID != null ? !v4ID.equals(that.v4ID) : that.v4ID != null)
            return false;
        if (logoUrl != null ? !logoUrl.equals(that.logoUrl) : that.logoUrl != null) return false;
        if (tvRating != null ? !tvRating.equals(that.tvRating) : that.tvRating != null)
            return false;
        if (entitlement != null ? !entitlement.equals(that.entitlement) : that.entitlement != null)
            return false;
        // The last field's comparison is returned directly instead of taking another early exit.
        return shelfMachineName != null ? shelfMachineName.equals(that.shelfMachineName) : that.shelfMachineName == null;
    }

    /**
     * Getters return the stored values without conversion. The class defines no setters, so fields
     * are written only by direct access from the same package or by Parceler.
     */
    public long getAssetLengthInMs() {
        return assetLengthInMs;
    }

    public String getCallSign() {
        return callSign;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDayPart() {
        return dayPart;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getExternalAdId() {
        return externalAdId;
    }

    public String getId() {
        return id;
    }

    public String getLiveCTAUrl() {
        return liveCTAUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getRoviGenres() {
        return roviGenres;
    }

    public String getSeason() {
        return season;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getShelfMachineName() {
        return shelfMachineName;
    }

    public String getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public String getTvRating() {
        return tvRating;
    }

    public String getV4ID() {
        return v4ID;
    }

    public boolean hasSeriesInfo(){
        // Requires an episode title plus season and episode numbers that are non-null and not the
        // string "0". The check is textual, so "00" or "" pass. For example, season "3" with
        // episode "0" gives false, while season "3" with episode "7" and a title gives true.
        return getEpisodeTitle() != null && getSeasonNumber() != null && !getSeasonNumber().equals("0") &&
                getEpisodeNumber() != null && !getEpisodeNumber().equals("0");
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same fields that equals compares, with null adding
        // 0, so objects that are equal share a hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (roviGenres != null ? roviGenres.hashCode() : 0);
        result = 31 * result + (show != null ? show.hashCode() : 0);
        result = 31 * result + (season != null ? season.hashCode() : 0);
        result = 31 * result + (externalAdId != null ? externalAdId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (episodeTitle != null ? episodeTitle.hashCode() : 0);
        result = 31 * result + (seasonNumber != null ? seasonNumber.hashCode() : 0);
        result = 31 * result + (episodeNumber != null ? episodeNumber.hashCode() : 0);
        result = 31 * result + (liveCTAUrl != null ? liveCTAUrl.hashCode() : 0);
        result = 31 * result + (callSign != null ? callSign.hashCode() : 0);
        result = 31 * result + (dayPart != null ? dayPart.hashCode() : 0);
        result = 31 * result + (machineName != null ? machineName.hashCode() : 0);
        result = 31 * result + (channelId != null ? channelId.hashCode() : 0);
        result = 31 * result + (v4ID != null ? v4ID.hashCode() : 0);
        result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
        result = 31 * result + (tvRating != null ? tvRating.hashCode() : 0);
        result = 31 * result + (entitlement != null ? entitlement.hashCode() : 0);
        result = 31 * result + (shelfMachineName != null ? shelfMachineName.hashCode() : 0);
        // Folds the long's high and low 32 bits together; for a length of 5000 the high half is
        // zero, so it adds 5000.
        result = 31 * result + (int) (assetLengthInMs ^ (assetLengthInMs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Wraps each string in single quotes, so a null field prints as 'null' and cannot be told
        // apart from the text "null".
        return "LiveProgramInfo{" +
                "id='" + id + '\'' +
                ", roviGenres='" + roviGenres + '\'' +
                ", show='" + show + '\'' +
                ", season='" + season + '\'' +
                ", externalAdId='" + externalAdId + '\'' +
                ", title='" + title + '\'' +
                ", episodeTitle='" + episodeTitle + '\'' +
                ", seasonNumber='" + seasonNumber + '\'' +
                ", episodeNumber='" + episodeNumber + '\'' +
                ", liveCTAUrl='" + liveCTAUrl + '\'' +
                ", callSign='" + callSign + '\'' +
                ", dayPart='" + dayPart + '\'' +
                ", machineName='" + machineName + '\'' +
                ", channelId='" + channelId + '\'' +
                ", v4ID='" + v4ID + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", tvRating='" + tvRating + '\'' +
                ", entitlement='" + entitlement + '\'' +
                ", shelfMachineName='" + shelfMachineName + '\'' +
                ", assetLengthInMs=" + assetLengthInMs +
                '}';
    }
}
