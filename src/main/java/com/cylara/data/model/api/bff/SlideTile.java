/*
 * Holds one slideshow tile read from JSON by Gson, with each field filled from the key named in
 * its SerializedName annotation, and adds display logic on top of those raw values. getSeasonText
 * builds localized season and episode text from AppResources string formats, and
 * getShowDetailEpisodeInfoLine (also reached through getInfoLine) appends the uppercased video
 * title to that text. getPercentViewed prefers progress kept locally by FavoriteLookup for
 * videoV4ID over the server value. equals, hashCode and toString cover every field except
 * videoV4ID, and they read the raw percentViewed field rather than the looked-up progress.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import app.config5.StringUtils;
import app.core.manager.AppResources;
import app.resources10.StringResources;
import app.userdata.UserWatch;
import favorites.FavoriteLookup;

import java.io.Serializable;
import java.util.Date;

/**
 * The slide tile model.
 */
public class SlideTile implements Serializable {

    @SerializedName("ariaLabel")
    private String ariaLabel;

    @SerializedName("gradientStart")
    private GradientColor gradientStart;

    @SerializedName("gradientEnd")
    private GradientColor gradientEnd;

    @SerializedName("lastModified")
    private String lastModified;

    @SerializedName("tertiaryTitle")
    private String tertiaryTitle;

    @SerializedName("secondaryTitle")
    private String secondaryTitle;

    @SerializedName("titleLogo")
    private BffImage titleLogo;

    @SerializedName("titleColor")
    private GradientColor titleColor;

    @SerializedName("secondaryTitleColor")
    private GradientColor secondaryTitleColor;

    @SerializedName("descriptionColor")
    private GradientColor descriptionColor;

    @SerializedName("v4ID")
    private String v4ID;

    @SerializedName("title")
    private String title;

    @SerializedName("compactImage")
    private BffImage compactImage;

    @SerializedName("cta")
    private CtaItem cta;

    @SerializedName("description")
    private String description;

    @SerializedName("airDate")
    private Date airDate;

    @SerializedName("image")
    private BffImage image;

    /**
     * Drives displayLabelBadge, which shows the badge only when this is neither null nor
     * zero-length.
     */
    @SerializedName("labelBadge")
    private String labelBadge;

    @SerializedName("episodeNumber")
    private String episodeNumber;

    @SerializedName("seasonNumber")
    private String seasonNumber;

    @SerializedName("videoTitle")
    private String videoTitle;

    /**
     * Progress sent by the server; as a primitive it stays 0 when the key is absent.
     * getPercentViewed may replace it with local progress, but equals, hashCode and toString read
     * this field directly.
     */
    @SerializedName("percentViewed")
    private float percentViewed;

    @SerializedName("programmingType")
    private VideoType programmingType;

    /**
     * Filled from the JSON key brandDisplayTitle, not from a key named brand.
     */
    @SerializedName("brandDisplayTitle")
    private String brand;

    /**
     * Kept as a plain string; shouldShowBrandLogo checks only whether it is null.
     */
    @SerializedName("whiteBrandLogo")
    private String whiteBrandLogo;

    @SerializedName("landscapePreview")
    private String landscapePreview;

    @SerializedName("tuneIn")
    private String tuneIn;

    @SerializedName("rating")
    private String rating;

    /**
     * Together with sponsorLogoAltText, this decides which one of the three sponsor checks near
     * the end of the class returns true.
     */
    @SerializedName("sponsorLogo")
    private BffImage sponsorLogo;

    @SerializedName("sponsorLogoAltText")
    private String sponsorLogoAltText;

    @SerializedName("instanceID")
    private String instanceID;

    @SerializedName("sponsorName")
    private String sponsorName;

    /**
     * Filled from the JSON key locked. It is the only field with a setter, and it takes part in
     * equals and hashCode.
     */
    @SerializedName("locked")
    private boolean isLocked;

    @SerializedName("externalAdvertiserId")
    private String externalAdvertiserId;

    @SerializedName("playlistBadge")
    private String playlistBadge;

    /**
     * Key for the local watch lookup in getPercentViewed. It is left out of equals, hashCode and
     * toString, so tiles that differ only here compare equal.
     */
    @SerializedName("videoV4ID")
    private String videoV4ID;

    /**
     * True when StringUtils.isEmptyOrNullLiteral rejects the value. getSeasonText applies this to
     * both numbers, whereas displayLabelBadge and shouldShowTitle test only for null and zero
     * length.
     */
    private boolean isValidString(final String value) {
        return !StringUtils.isEmptyOrNullLiteral(value);
    }

    /**
     * Accepts any SlideTile, subclasses included; equals below makes its own exact getClass
     * comparison and does not call this.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SlideTile;
    }

    /**
     * False for a null or zero-length badge; a badge made only of spaces still counts as shown.
     */
    public boolean displayLabelBadge() {
        return labelBadge != null && !labelBadge.isEmpty();
    }

    /**
     * Two tiles are equal when they have the same runtime class and every field except videoV4ID
     * matches, so a subclass instance is never equal to a plain SlideTile.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        final SlideTile slideTile = (SlideTile) o;

        // Float.compare is used rather than ==, so 0.0f and -0.0f count as different and NaN
        // counts as equal to NaN.
        if (Float.compare(slideTile.percentViewed, percentViewed) != 0) { return false; }
        if (isLocked != slideTile.isLocked) { return false; }
        // Each field test from here on treats two nulls as equal and a null against a non-null as
        // different; otherwise it defers to the field type's own equals.
        if (instanceID != null ? !instanceID.equals(slideTile.instanceID) : slideTile.instanceID != null) {
            return false;
        }
        if (v4ID != null ? !v4ID.equals(slideTile.v4ID) : slideTile.v4ID != null) { return false; }
        if (title != null ? !title.equals(slideTile.title) : slideTile.title != null) { return false; }
        if (titleLogo != null ? !titleLogo.equals(slideTile.titleLogo) : slideTile.titleLogo != null) {
            return false;
        }
        if (secondaryTitle != null ? !secondaryTitle.equals(slideTile.secondaryTitle)
                                   : slideTile.secondaryTitle != null) {
            return false;
        }
        if (tertiaryTitle != null ? !tertiaryTitle.equals(slideTile.tertiaryTitle)
                                  : slideTile.tertiaryTitle != null) {
            return false;
        }
        if (description != null ? !description.equals(slideTile.description) : slideTile.description != null) {
            return false;
        }
        if (image != null ? !image.equals(slideTile.image) : slideTile.image != null) { return false; }
        if (gradientStart != null ? !gradientStart.equals(slideTile.gradientStart)
                                  : slideTile.gradientStart != null) {
            return false;
        }
        if (gradientEnd != null ? !gradientEnd.equals(slideTile.gradientEnd) : slideTile.gradientEnd != null) {
            return false;
        }
        if (labelBadge != null ? !labelBadge.equals(slideTile.labelBadge) : slideTile.labelBadge != null) {
            return false;
        }
        if (lastModified != null ? !lastModified.equals(slideTile.lastModified)
                                 : slideTile.lastModified != null) {
            return false;
        }
        if (titleColor != null ? !titleColor.equals(slideTile.titleColor) : slideTile.titleColor != null) {
            return false;
        }
        if (secondaryTitleColor != null ? !secondaryTitleColor.equals(slideTile.secondaryTitleColor)
                                        : slideTile.secondaryTitleColor != null) {
            return false;
        }
        if (descriptionColor != null ? !descriptionColor.equals(slideTile.descriptionColor)
                                     : slideTile.descriptionColor != null) {
            return false;
        }
        if (compactImage != null ? !compactImage.equals(slideTile.compactImage)
                                 : slideTile.compactImage != null) {
            return false;
        }
        if (videoTitle != null ? !videoTitle.equals(slideTile.videoTitle) : slideTile.videoTitle != null) {
            return false;
        }
        if (episodeNumber != null ? !episodeNumber.equals(slideTile.episodeNumber)
                                  : slideTile.episodeNumber != null) {
            return false;
        }
        if (seasonNumber != null ? !seasonNumber.equals(slideTile.seasonNumber) : slideTile.seasonNumber != null) {
            return false;
        }
        if (programmingType != null ? !programmingType.equals(slideTile.programmingType)
                                    : slideTile.programmingType != null) {
            return false;
        }
        if (cta != null ? !cta.equals(slideTile.cta) : slideTile.cta != null) { return false; }
        if (brand != null ? !brand.equals(slideTile.brand) : slideTile.brand != null) { return false; }
        if (whiteBrandLogo != null ? !whiteBrandLogo.equals(slideTile.whiteBrandLogo)
                                   : slideTile.whiteBrandLogo != null) {
            return false;
        }
        if (landscapePreview != null ? !landscapePreview.equals(slideTile.landscapePreview)
                                     : slideTile.landscapePreview != null) {
            return false;
        }
        if (tuneIn != null ? !tuneIn.equals(slideTile.tuneIn) : slideTile.tuneIn != null) { return false; }
        if (rating != null ? !rating.equals(slideTile.rating) : slideTile.rating != null) { return false; }
        if (airDate != null ? !airDate.equals(slideTile.airDate) : slideTile.airDate != null) { return false; }
        if (sponsorLogo != null ? !sponsorLogo.equals(slideTile.sponsorLogo)
                                : slideTile.sponsorLogo != null) {
            return false;
        }
        if (sponsorLogoAltText != null ? !sponsorLogoAltText.equals(slideTile.sponsorLogoAltText)
                                       : slideTile.sponsorLogoAltText != null) {
            return false;
        }
        if (sponsorName != null ? !sponsorName.equals(slideTile.sponsorName) : slideTile.sponsorName != null) {
            return false;
        }
        if (externalAdvertiserId != null ? !externalAdvertiserId.equals(slideTile.externalAdvertiserId)
                                         : slideTile.externalAdvertiserId != null) {
            return false;
        }
        if (playlistBadge != null ? !playlistBadge.equals(slideTile.playlistBadge) : slideTile.playlistBadge != null) {
            return false;
        }
        // The last field decides the result directly, since every earlier field has already
        // matched by this point.
        return ariaLabel != null ? ariaLabel.equals(slideTile.ariaLabel) : slideTile.ariaLabel == null;
    }

    public Date getAirDate() { return airDate; }

    public String getAriaLabel() { return ariaLabel; }

    public String getBrand() { return brand; }

    public BffImage getCompactImage() { return compactImage; }

    public CtaItem getCta() { return cta; }

    public String getDescription() { return description; }

    public GradientColor getDescriptionColor() { return descriptionColor; }

    public String getEpisodeNumber() { return episodeNumber; }

    public String getExternalAdvertiserId() { return externalAdvertiserId; }

    public GradientColor getGradientEnd() { return gradientEnd; }

    public GradientColor getGradientStart() { return gradientStart; }

    public BffImage getImage() { return image; }

    /**
     * Returns the same text as getShowDetailEpisodeInfoLine.
     */
    public String getInfoLine() {
        return getShowDetailEpisodeInfoLine();
    }

    public String getInstanceID() { return instanceID; }

    public String getLabelBadge() { return labelBadge; }

    public String getLandscapePreview() { return landscapePreview; }

    public String getLastModified() { return lastModified; }

    /**
     * Returns locally saved progress when videoV4ID is set, FavoriteLookup finds a watch for it,
     * and that watch holds a percentage; in every other case it returns the server value. For
     * example, a server value of 0.25 with a watch holding 0.8 gives 0.8, while a watch with no
     * percentage gives 0.25.
     */
    public float getPercentViewed() {
        // Prefer the locally stored watch progress of the video, if any
        if (videoV4ID != null) {
            UserWatch userWatch = FavoriteLookup.getUserWatch(videoV4ID);
            if (userWatch != null) {
                // A watch entry without a percentage falls back to the server value instead of
                // unboxing null.
                return userWatch.getPercentViewed() != null ? userWatch.getPercentViewed() : percentViewed;
            }
        }
        return percentViewed;
    }

    public String getPlaylistBadge() {
        return playlistBadge;
    }

    public VideoType getProgrammingType() { return programmingType; }

    public String getRating() { return rating; }

    public String getSeasonNumber() { return seasonNumber; }

    /**
     * Chooses one of three string formats depending on which numbers pass isValidString: both,
     * season only, or episode only; when neither passes, it returns an empty string. With season
     * "2" and episode "5", both values are passed to search_season_episode in that order.
     */
    public String getSeasonText() {
        final StringBuilder seasonInfoBuilder = new StringBuilder();
        if (isValidString(seasonNumber) && isValidString(episodeNumber)) {
            return seasonInfoBuilder.append(String.format(AppResources.getInstance().getString(StringResources
                                                                                                       .search_season_episode), seasonNumber, episodeNumber))
                                    .toString();
        }

        // Reached only when at least one number failed isValidString; if both failed there is
        // nothing to show.
        if (StringUtils.isEmptyOrNullLiteral(seasonNumber) && StringUtils.isEmptyOrNullLiteral(episodeNumber)) {
            return "";
        }

        // Exactly one number is missing at this point, so one of these two branches always appends
        // to the builder.
        if (StringUtils.isEmptyOrNullLiteral(seasonNumber)) {
            seasonInfoBuilder.append(String.format(AppResources.getInstance().getString(StringResources
                                                                                                .episode_string_format), episodeNumber));
        } else if (StringUtils.isEmptyOrNullLiteral(episodeNumber)) {
            seasonInfoBuilder.append(String.format(AppResources.getInstance().getString(StringResources
                                                                                                .season_string_format), seasonNumber));
        }
        return seasonInfoBuilder.toString();
    }

    public String getSecondaryTitle() { return secondaryTitle; }

    public GradientColor getSecondaryTitleColor() { return secondaryTitleColor; }

    /**
     * Returns the season text, followed by ": " and the video title uppercased in the default
     * locale when that title is present. With season text S and title "Pilot" the result is S + ":
     * PILOT". With empty season text the result is "" whatever the title, so a title never appears
     * on its own.
     */
    public String getShowDetailEpisodeInfoLine() {
        String showSeriesText = getSeasonText();
        if (!StringUtils.isEmptyOrNullLiteral(showSeriesText)) {
            if (!StringUtils.isEmptyOrNullLiteral(getVideoTitle())) {
                showSeriesText += ": " + getVideoTitle().toUpperCase();
            }
        } else {
            return "";
        }
        return showSeriesText;
    }

    public BffImage getSponsorLogo() { return sponsorLogo; }

    public String getSponsorLogoAltText() { return sponsorLogoAltText; }

    public String getSponsorName() { return sponsorName; }

    public String getTertiaryTitle() { return tertiaryTitle; }

    public String getTitle() { return title; }

    public GradientColor getTitleColor() { return titleColor; }

    public BffImage getTitleLogo() { return titleLogo; }

    public String getTuneIn() { return tuneIn; }

    public String getV4ID() { return v4ID; }

    public String getVideoTitle() { return videoTitle; }

    public String getVideoV4ID() { return videoV4ID; }

    public String getWhiteBrandLogo() { return whiteBrandLogo; }

    /**
     * Folds the same 35 fields that equals compares into a 31-based polynomial, counting nulls as
     * 0; int overflow simply wraps. Because videoV4ID is left out of both methods, equal tiles
     * always get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = instanceID != null ? instanceID.hashCode() : 0;
        result = 31 * result + (v4ID != null ? v4ID.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (titleLogo != null ? titleLogo.hashCode() : 0);
        result = 31 * result + (secondaryTitle != null ? secondaryTitle.hashCode() : 0);
        result = 31 * result + (tertiaryTitle != null ? tertiaryTitle.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (gradientStart != null ? gradientStart.hashCode() : 0);
        result = 31 * result + (gradientEnd != null ? gradientEnd.hashCode() : 0);
        result = 31 * result + (labelBadge != null ? labelBadge.hashCode() : 0);
        result = 31 * result + (lastModified != null ? lastModified.hashCode() : 0);
        result = 31 * result + (titleColor != null ? titleColor.hashCode() : 0);
        result = 31 * result + (secondaryTitleColor != null ? secondaryTitleColor.hashCode() : 0);
        result = 31 * result + (descriptionColor != null ? descriptionColor.hashCode() : 0);
        result = 31 * result + (compactImage != null ? compactImage.hashCode() : 0);
        result = 31 * result + (videoTitle != null ? videoTitle.hashCode() : 0);
        // Zero adds 0 and any other value adds its raw bits; for example, 0.5f adds 1056964608
        // before the next multiply. -0.0f also passes the == test and hashes to 0, which is
        // allowed even though equals treats it as different from 0.0f.
        result = 31 * result + (percentViewed != +.0f ? Float.floatToIntBits(percentViewed) : 0);
        result = 31 * result + (episodeNumber != null ? episodeNumber.hashCode() : 0);
        result = 31 * result + (seasonNumber != null ? seasonNumber.hashCode() : 0);
        result = 31 * result + (programmingType != null ? programmingType.hashCode() : 0);
        result = 31 * result + (cta != null ? cta.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (whiteBrandLogo != null ? whiteBrandLogo.hashCode() : 0);
        result = 31 * result + (landscapePreview != null ? landscapePreview.hashCode() : 0);
        result = 31 * result + (isLocked ? 1 : 0);
        result = 31 * result + (tuneIn != null ? tuneIn.hashCode() : 0);
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        result = 31 * result + (airDate != null ? airDate.hashCode() : 0);
        result = 31 * result + (sponsorLogo != null ? sponsorLogo.hashCode() : 0);
        result = 31 * result + (sponsorLogoAltText != null ? sponsorLogoAltText.hashCode() : 0);
        result = 31 * result + (sponsorName != null ? sponsorName.hashCode() : 0);
        result = 31 * result + (externalAdvertiserId != null ? externalAdvertiserId.hashCode() : 0);
        result = 31 * result + (ariaLabel != null ? ariaLabel.hashCode() : 0);
        result = 31 * result + (playlistBadge != null ? playlistBadge.hashCode() : 0);
        return result;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * Because the flag is part of equals and hashCode, changing it also changes the tile's
     * equality and hash.
     */
    public void setLocked(final boolean locked) {
        isLocked = locked;
    }

    /**
     * Any non-null logo string, even an empty one, turns the brand logo on.
     */
    public boolean shouldShowBrandLogo() {
        return whiteBrandLogo != null;
    }

    /**
     * Returns false when the response has no title or the title is empty.
     */
    public boolean shouldShowTitle() {
        return getTitle() != null && !getTitle().isEmpty();
    }

    /**
     * The three sponsor checks give exactly one true result for every case: a logo makes
     * showSponsoredLogo true, no logo but alt text makes showSponsoredAlterText true, and neither
     * makes this one true.
     */
    public boolean showBadgingAndTune() {
        return sponsorLogo == null && sponsorLogoAltText == null;
    }

    /**
     * The alt text is used only when no sponsor logo is set, even if both arrive from the server.
     */
    public boolean showSponsoredAlterText() {
        return sponsorLogo == null && sponsorLogoAltText != null;
    }

    public boolean showSponsoredLogo() {
        return sponsorLogo != null;
    }


    /**
     * Lists every field except videoV4ID; nested objects appear through their own toString.
     */
    @Override
    public String toString() {
        return "SlideTile{" +
               "instanceID='" + instanceID + '\'' +
               ", v4ID='" + v4ID + '\'' +
               ", title='" + title + '\'' +
               ", titleLogo=" + titleLogo +
               ", isLocked=" + isLocked +
               ", tuneIn='" + tuneIn + '\'' +
               ", rating='" + rating + '\'' +
               ", sponsorLogo=" + sponsorLogo +
               ", sponsorLogoAltText='" + sponsorLogoAltText + '\'' +
               ", sponsorName='" + sponsorName + '\'' +
               ", secondaryTitle='" + secondaryTitle + '\'' +
               ", tertiaryTitle='" + tertiaryTitle + '\'' +
               ", description='" + description + '\'' +
               ", cta=" + cta +
               ", airDate=" + airDate +
               ", image=" + image +
               ", labelBadge='" + labelBadge + '\'' +
               ", lastModified='" + lastModified + '\'' +
               ", compactImage=" + compactImage +
               ", videoTitle='" + videoTitle + '\'' +
               ", percentViewed=" + percentViewed +
               ", episodeNumber='" + episodeNumber + '\'' +
               ", seasonNumber='" + seasonNumber + '\'' +
               ", programmingType='" + programmingType + '\'' +
               ", brand='" + brand + '\'' +
               ", whiteBrandLogo='" + whiteBrandLogo + '\'' +
               ", landscapePreview='" + landscapePreview + '\'' +
               ", externalAdvertiserId='" + externalAdvertiserId + '\'' +
               ", ariaLabel='" + ariaLabel + '\'' +
               ", gradientStart=" + gradientStart +
               ", gradientEnd=" + gradientEnd +
               ", titleColor=" + titleColor +
               ", secondaryTitleColor=" + secondaryTitleColor +
               ", descriptionColor=" + descriptionColor +
               ", playlistBadge=" + playlistBadge +
               '}';
    }
}
