/*
 * Holds one currently-airing program tile read from JSON by Gson, with each field filled from the
 * key in its SerializedName annotation rather than from the Java field name. Apart from plain
 * getters, the only derived value is getProgress, which works from the start and end times on
 * every call instead of storing a result. equals and hashCode compare the same set of fields, and
 * that set leaves out contentType and stationId. toString leaves out those two fields as well.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import app.config5.TimeUtils2;

import java.io.Serializable;
import java.util.Date;

/**
 * Java serialization of a tile also writes each non-null field object, so every field's class must
 * itself be Serializable, or writing the tile fails with NotSerializableException.
 */
public class OnAirNowTile implements Serializable {
    @SerializedName("instanceID")
    private String instanceId;

    @SerializedName("v4ID")
    private String v4ID;

    @SerializedName("image")
    private BffImage image;

    @SerializedName("title")
    private String title;

    @SerializedName("secondaryTitle")
    private String secondaryTitle;

    /**
     * Together with endTime, this is the only input to getProgress; a null here is passed to
     * TimeUtils2 unchanged.
     */
    @SerializedName("startTime")
    private Date startTime;

    @SerializedName("endTime")
    private Date endTime;

    @SerializedName("machineName")
    private String machineName;

    @SerializedName("whiteBrandLogo")
    private BffImage whiteBrandLogo;

    @SerializedName("brandDisplayTitle")
    private String brandDisplayTitle;

    @SerializedName("brandLightPrimary")
    private GradientColor brandLightPrimary;

    @SerializedName("brandDarkPrimary")
    private GradientColor brandDarkPrimary;

    @SerializedName("isNew")
    private boolean isNew;

    @SerializedName("audioDescription")
    private boolean audioDescription;

    /**
     * The JSON key ratingWithAdvisories differs from the Java name, so renaming this field keeps
     * the mapping because Gson reads the annotation, not the field name.
     */
    @SerializedName("ratingWithAdvisories")
    private String rating;

    @SerializedName("badge")
    private String badge;

    @SerializedName("resourceId")
    private String resourceId;

    @SerializedName("channelId")
    private String channelId;

    @SerializedName("watchTagline")
    private String watchTagline;

    @SerializedName("ariaLabel")
    private String ariaLabel;

    /**
     * contentType and stationId are the only fields missing from equals, hashCode and toString, so
     * two tiles that differ only in them compare equal and share a hash code.
     */
    @SerializedName("contentType")
    private String contentType;

    /**
     * Read from the notification key; like the other object fields, it takes part in equals,
     * hashCode and toString.
     */
    @SerializedName("notification")
    private PeacockNotification peacockNotification;

    @SerializedName("stationId")
    private String stationId;

    /**
     * Checks the two booleans first, then each object field null-safely: two nulls match, a null
     * against a non-null fails, and otherwise the field's own equals decides. The classes must
     * match exactly, so a subclass instance never equals a plain tile.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OnAirNowTile that = (OnAirNowTile) o;
        if (isNew != that.isNew) return false;
        if (audioDescription != that.audioDescription) return false;
        if (instanceId != null ? !instanceId.equals(that.instanceId) : that.instanceId != null) return false;
        if (v4ID != null ? !v4ID.equals(that.v4ID) : that.v4ID != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (secondaryTitle != null ? !secondaryTitle.equals(that.secondaryTitle) : that.secondaryTitle != null)
            return false;
        // Date.equals compares millisecond instants, so two dates parsed from different text that
        // name the same moment count as equal.
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) return false;
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) return false;
        if (machineName != null ? !machineName.equals(that.machineName) : that.machineName != null) return false;
        if (whiteBrandLogo != null ? !whiteBrandLogo.equals(that.whiteBrandLogo) : that.whiteBrandLogo != null)
            return false;
        if (brandDisplayTitle != null ? !brandDisplayTitle.equals(that.brandDisplayTitle) : that.brandDisplayTitle != null)
            return false;
        if (brandLightPrimary != null ? !brandLightPrimary.equals(that.brandLightPrimary) : that.brandLightPrimary != null)
            return false;
        if (brandDarkPrimary != null ? !brandDarkPrimary.equals(that.brandDarkPrimary) : that.brandDarkPrimary != null)
            return false;
        if (rating != null ? !rating.equals(that.rating) : that.rating != null) return false;
        if (badge != null ? !badge.equals(that.badge) : that.badge != null) return false;
        if (resourceId != null ? !resourceId.equals(that.resourceId) : that.resourceId != null) return false;
        if (channelId != null ? !channelId.equals(that.channelId) : that.channelId != null) return false;
        if (watchTagline != null ? !watchTagline.equals(that.watchTagline) : that.watchTagline != null) return false;
        if (peacockNotification != null ? !peacockNotification.equals(that.peacockNotification) : that.peacockNotification != null)
            return false;
        return ariaLabel != null ? ariaLabel.equals(that.ariaLabel) : that.ariaLabel == null;
    }

    public String getAriaLabel() {
        return ariaLabel;
    }

    public String getBadge() {
        return badge;
    }

    public GradientColor getBrandDarkPrimary() {
        return brandDarkPrimary;
    }

    public String getBrandDisplayTitle() {
        return brandDisplayTitle;
    }

    public GradientColor getBrandLightPrimary() {
        return brandLightPrimary;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContentType() {
        return contentType;
    }

    public Date getEndTime() {
        return endTime;
    }

    public BffImage getImage() {
        return image;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getMachineName() {
        return machineName;
    }

    public PeacockNotification getPeacockNotification() {
        return peacockNotification;
    }

    /**
     * No field backs this value: each call passes startTime and endTime to
     * TimeUtils2.Companion.computeProgress and returns its result, so nothing is cached and
     * progress has no part in equals or hashCode.
     */
    public float getProgress() {
        return TimeUtils2.Companion.computeProgress(startTime, endTime);
    }

    public String getRating() {
        return rating;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getV4ID() {
        return v4ID;
    }

    public String getWatchTagline() {
        return watchTagline;
    }

    public BffImage getWhiteBrandLogo() {
        return whiteBrandLogo;
    }

    /**
     * Folds in the same fields equals compares, in a fixed order, multiplying the running total by
     * 31 before adding each part; null counts as 0 and a boolean as 1 or 0, and int overflow
     * simply wraps. Example: a tile with every field null and both booleans false hashes to 0. Any
     * field added to equals must also be added here, or equal tiles could hash differently.
     */
    @Override
    public int hashCode() {
        int result = instanceId != null ? instanceId.hashCode() : 0;
        result = 31 * result + (v4ID != null ? v4ID.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (secondaryTitle != null ? secondaryTitle.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (machineName != null ? machineName.hashCode() : 0);
        result = 31 * result + (whiteBrandLogo != null ? whiteBrandLogo.hashCode() : 0);
        result = 31 * result + (brandDisplayTitle != null ? brandDisplayTitle.hashCode() : 0);
        result = 31 * result + (brandLightPrimary != null ? brandLightPrimary.hashCode() : 0);
        result = 31 * result + (brandDarkPrimary != null ? brandDarkPrimary.hashCode() : 0);
        // The booleans sit in the middle of the chain, so reordering these lines changes every
        // hash value even for identical data.
        result = 31 * result + (isNew ? 1 : 0);
        result = 31 * result + (audioDescription ? 1 : 0);
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        result = 31 * result + (badge != null ? badge.hashCode() : 0);
        result = 31 * result + (resourceId != null ? resourceId.hashCode() : 0);
        result = 31 * result + (channelId != null ? channelId.hashCode() : 0);
        result = 31 * result + (watchTagline != null ? watchTagline.hashCode() : 0);
        result = 31 * result + (ariaLabel != null ? ariaLabel.hashCode() : 0);
        result = 31 * result + (peacockNotification != null ? peacockNotification.hashCode() : 0);
        return result;
    }

    public boolean isAudioDescription() {
        return audioDescription;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Strings are wrapped in single quotes and other objects print through their own toString,
     * with null shown as the word null. The notification object is quoted as well, unlike the
     * other non-string fields.
     */
    @Override
    public String toString() {
        return "OnAirNowTile{" +
                "instanceId='" + instanceId + '\'' +
                ", v4ID='" + v4ID + '\'' +
                ", image=" + image +
                ", title='" + title + '\'' +
                ", secondaryTitle='" + secondaryTitle + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", machineName='" + machineName + '\'' +
                ", whiteBrandLogo=" + whiteBrandLogo +
                ", brandDisplayTitle='" + brandDisplayTitle + '\'' +
                ", brandLightPrimary=" + brandLightPrimary +
                ", brandDarkPrimary=" + brandDarkPrimary +
                ", isNew=" + isNew +
                ", audioDescription=" + audioDescription +
                ", rating='" + rating + '\'' +
                ", badge='" + badge + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", watchTagline='" + watchTagline + '\'' +
                ", ariaLabel='" + ariaLabel + '\'' +
                ", peacockNotification='" + peacockNotification + '\'' +
                '}';
    }
}
