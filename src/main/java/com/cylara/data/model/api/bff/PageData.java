/*
 * Holds one page-level payload decoded from JSON by Gson, which fills each private field by
 * reflection from the key named in its @SerializedName annotation. The getters return the decoded
 * values as they are, except getPercentViewed, which looks up a UserWatch for the v4ID through
 * FavoriteLookup and prefers its progress over the decoded value. equals, hashCode and toString
 * cover every field and read percentViewed straight from the field, so the local lookup never
 * changes identity, hashing or logged output. The nested PageDataType enum turns the __typename
 * key into a constant, and Serializable lets whole instances be written with Java serialization.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import com.cylara.logic.model.EntitlementWindow;

import app.userdata.UserWatch;

import favorites.FavoriteLookup;

import java.io.Serializable;
import java.util.List;

/**
 * No setters or constructors are declared, so the implicit no-arg constructor runs and then Gson
 * writes the fields reflectively; after that the state only changes through reflection. Because
 * Serializable is implemented without a serialVersionUID, the runtime derives one from the class
 * structure, so adding, removing or retyping a member makes previously serialized instances
 * unreadable. Every non-null field value must itself be Serializable when an instance is written,
 * or Java serialization throws NotSerializableException.
 */
public class PageData implements Serializable {
    @SerializedName("__typename")
    private PageDataType PageMetaDataType;
    /**
     * The four colour fields are separate GradientColor objects decoded independently, so any of
     * them can be null while the others are set; equals and hashCode compare them through
     * GradientColor's own equals and hashCode.
     */
    @SerializedName("gradientStart")
    private GradientColor gradientStart;
    @SerializedName("gradientEnd")
    private GradientColor gradientEnd;
    @SerializedName("lightPrimaryColor")
    private GradientColor lightPrimaryColor;
    @SerializedName("darkPrimaryColor")
    private GradientColor darkPrimaryColor;
    /**
     * Holds only the decoded server value; the getter may return a different, locally stored
     * number, so code that needs the raw server figure must not rely on getPercentViewed. Being a
     * boxed Float, it stays null when the key is absent.
     */
    @SerializedName("percentViewed")
    private Float percentViewed; //represents percent value
    /**
     * genres and genre further down are bound to two different JSON keys and are stored, compared
     * and printed as unrelated strings; filling one never fills the other.
     */
    @SerializedName("genres")
    private String genres;
    @SerializedName("category")
    private String category;
    @SerializedName("seriesType")
    private String seriesType;
    /**
     * The JSON key is socialMedia while the field is socialMediaList. With an element type of
     * Object, Gson builds its own default values for each entry (maps for objects, lists for
     * arrays, strings, and Double for numbers) instead of any model class, so callers must inspect
     * entry types themselves.
     */
    @SerializedName("socialMedia")
    private List<Object> socialMediaList;
    @SerializedName("dartTag")
    private String dartTag;
    @SerializedName("referenceUrl")
    private String referenceUrl;
    @SerializedName("resourceId")
    private String resourceId;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("mpxAccountId")
    private String mpxAccountId;
    @SerializedName("mpxAdPolicy")
    private String mpxAdPolicy;
    @SerializedName("brandDisplayTitle")
    private String brandDisplayTitle;
    @SerializedName("availableSeasons")
    private List<String> availableSeasons;
    @SerializedName("description")
    private String description;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("shortTitle")
    private String shortTitle;
    /**
     * A primitive boolean, unlike the other flags, so a missing key leaves the default false and
     * cannot be told apart from an explicit false in the JSON.
     */
    @SerializedName("isCoppaCompliant")
    private boolean isCoppaCompliant;
    @SerializedName("schemaType")
    private String schemaType;
    /**
     * Besides being a decoded value, this identifier is the key getPercentViewed passes to
     * FavoriteLookup.getUserWatch; when it is null no local lookup happens at all.
     */
    @SerializedName("v4ID")
    private String v4ID;
    @SerializedName("titleArt")
    private TitleArt titleArt;
    /**
     * Like socialMediaList, entries are whatever Gson produces for an Object element, and list
     * equality compares them in order.
     */
    @SerializedName("credits")
    private List<Object> credits;
    @SerializedName("title")
    private String title;
    @SerializedName("secondaryTitle")
    private String secondaryTitle;
    @SerializedName("tertiaryTitle")
    private String tertiaryTitle;
    @SerializedName("playlistTitle")
    private String playlistTitle;
    @SerializedName("playlistImage")
    private PlaylistImage playlistImage;
    /**
     * Episode and season numbers are kept as the raw JSON strings; nothing here parses them, so a
     * value such as "07" and "7" compare as different in equals.
     */
    @SerializedName("episodeNumber")
    private String episodeNumber;
    @SerializedName("seasonNumber")
    private String seasonNumber;
    /**
     * Kept as an unparsed string; no date handling happens in this class, and equality is plain
     * String comparison.
     */
    @SerializedName("airDate")
    private String airDate;
    @SerializedName("rating")
    private String rating;
    /**
     * The JSON key is locked while the field is isLocked. It is a boxed Boolean, so it has three
     * states: true, false, and null when the key is absent.
     */
    @SerializedName("locked")
    private Boolean isLocked;
    @SerializedName("programmingType")
    private String programmingType;
    @SerializedName("permalink")
    private String permalink;
    /**
     * Decoded as a boxed Float, null when the key is absent; equals on it goes through
     * Float.equals, which compares bit patterns, so 0.0f and -0.0f count as different values.
     */
    @SerializedName("duration")
    private Float duration;
    @SerializedName("genre")
    private String genre;
    @SerializedName("mpxGuid")
    private String mpxGuid;
    @SerializedName("labelBadge")
    private String labelBadge;
    @SerializedName("image")
    private String image;
    /**
     * Stored as the raw string from the payload with no parsing or validation.
     */
    @SerializedName("authEnds")
    private String authEnds;
    @SerializedName("externalAdvertiserId")
    private String externalAdvertiserId;
    /**
     * Two independent lists decoded from separate keys; an empty list and a missing key (null) are
     * different states and equals treats them as unequal.
     */
    @SerializedName("mpxEntitlementWindows")
    private List<EntitlementWindow> mpxEntitlementWindows;
    @SerializedName("tveEntitlementWindows")
    private List<EntitlementWindow> tveEntitlementWindows;
    @SerializedName("seriesShortTitle")
    private String seriesShortTitle;
    @SerializedName("seriesShortDescription")
    private String seriesShortDescription;
    /**
     * The JSON keys are multiPlatformLargeImage and multiPlatformSmallImage while the fields and
     * getters use seriesLargeImage and seriesSmallImage, so searching by JSON key will not find
     * the getter names.
     */
    @SerializedName("multiPlatformLargeImage")
    private BffImage seriesLargeImage;
    @SerializedName("multiPlatformSmallImage")
    private BffImage seriesSmallImage;
    @SerializedName("urlAlias")
    private String urlAlias;

    /**
     * dayPart, sunrise and sunset are plain strings from the payload; nothing in this class
     * interprets or compares them beyond String equality.
     */
    @SerializedName("dayPart")
    private String dayPart;
    @SerializedName("sunrise")
    private String sunrise;
    @SerializedName("sunset")
    private String sunset;
    @SerializedName("ratingAdvisories")
    private List<String> ratingAdvisories;
    /**
     * width and height are boxed Floats decoded separately, so either may be null while the other
     * is set.
     */
    @SerializedName("width")
    private Float width;
    @SerializedName("height")
    private Float height;
    @SerializedName("selectedCountries")
    private List<String> selectedCountries;
    @SerializedName("keywords")
    private List<String> keywords;
    @SerializedName("watchId")
    private String watchId;
    @SerializedName("whiteBrandLogo")
    private String whiteBrandLogo;
    @SerializedName("colorBrandLogo")
    private String colorBrandLogo;
    /**
     * featured holds a single BffSection and sections holds a list of them; both come from
     * separate keys and either may be null independently.
     */
    @SerializedName("featured")
    private BffSection featured;
    @SerializedName("sections")
    private List<BffSection> sections;

    @SerializedName("titleLogo")
    private BffImage titleLogo;

    /**
     * These five briveTec strings are stored exactly as decoded; each is compared and hashed like
     * every other field, and the name is used here as it stands.
     */
    @SerializedName("briveTecHeadline")
    private String briveTecHeadline;
    @SerializedName("briveTecDescription")
    private String briveTecDescription;
    @SerializedName("briveTecLogo")
    private String briveTecLogo;
    @SerializedName("briveTecBackgroundImage")
    private String briveTecBackgroundImage;
    @SerializedName("briveTecBackgroundPreview")
    private String briveTecBackgroundPreview;

    /**
     * A boxed Boolean decoded from the isEmpty key, so it is null when the key is absent rather
     * than false.
     */
    @SerializedName("isEmpty")
    private Boolean isEmpty;

    protected boolean canEqual(final Object other) {
        return other instanceof PageData;
    }

    /**
     * Answers true for every instance; it reads none of the brand logo fields, so a null
     * whiteBrandLogo or colorBrandLogo does not change the result.
     */
    public boolean shouldShowBrandLogo() {
       return true;
    }

    public GradientColor getGradientStart() {
        return gradientStart;
    }

    public GradientColor getGradientEnd() {
        return gradientEnd;
    }

    public GradientColor getLightPrimaryColor() {
        return lightPrimaryColor;
    }

    public GradientColor getDarkPrimaryColor() {
        return darkPrimaryColor;
    }

    // Prefers the locally stored watch progress for this video over the server value.
    public Float getPercentViewed() {
        // With no v4ID there is no key to look up, so the decoded server value is returned
        // directly.
        if (v4ID != null) {
            // The lookup runs on every call and nothing is cached here, so repeated calls reflect
            // whatever FavoriteLookup returns at that moment.
            UserWatch userWatch = FavoriteLookup.getUserWatch(v4ID);
            // Example: decoded percentViewed 0.25 and a stored UserWatch reporting 0.6 gives 0.6;
            // a stored UserWatch whose own value is null falls back to 0.25; no stored UserWatch
            // at all reaches the final return and also gives 0.25.
            if (userWatch != null)
                return userWatch.getPercentViewed() != null ? userWatch.getPercentViewed() : percentViewed;
        }
        // Reached when v4ID is null or the lookup found no UserWatch; it may itself be null if the
        // payload had no percentViewed key.
        return percentViewed;
    }

    public String getGenres() {
        return genres;
    }

    public String getCategory() {
        return category;
    }

    public String getSeriesType() {
        return seriesType;
    }

    /**
     * Returns the list held in the field itself, so a caller that adds or removes entries changes
     * this object and with it the results of equals and hashCode.
     */
    public List<Object> getSocialMediaList() {
        return socialMediaList;
    }

    public String getDartTag() {
        return dartTag;
    }

    public String getReferenceUrl() {
        return referenceUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getMpxAccountId() {
        return mpxAccountId;
    }

    public String getMpxAdPolicy() {
        return mpxAdPolicy;
    }

    public String getBrandDisplayTitle() {
        return brandDisplayTitle;
    }

    public List<String> getAvailableSeasons() {
        return availableSeasons;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    /**
     * Reads the primitive field, so the answer is false both for an explicit false and for a
     * missing key.
     */
    public boolean isCoppaCompliant() {
        return isCoppaCompliant;
    }

    public String getSchemaType() {
        return schemaType;
    }

    public String getV4ID() {
        return v4ID;
    }

    public TitleArt getTitleArt() {
        return titleArt;
    }

    public List<Object> getCredits() {
        return credits;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public String getTertiaryTitle() {
        return tertiaryTitle;
    }

    public String getPlaylistTitle() {
        return playlistTitle;
    }

    public PlaylistImage getPlaylistImage() {
        return playlistImage;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getAirDate() {
        return airDate;
    }

    public String getRating() {
        return rating;
    }

    /**
     * May return null when the locked key was absent; unboxing the result in a boolean condition
     * would then throw NullPointerException, so check for null first.
     */
    public Boolean getLocked() {
        return isLocked;
    }

    public String getProgrammingType() {
        return programmingType;
    }

    public String getPermalink() {
        return permalink;
    }

    public Float getDuration() {
        return duration;
    }

    public String getGenre() {
        return genre;
    }

    public String getMpxGuid() {
        return mpxGuid;
    }

    public String getLabelBadge() {
        return labelBadge;
    }

    public String getImage() {
        return image;
    }

    public String getAuthEnds() {
        return authEnds;
    }

    public String getExternalAdvertiserId() {
        return externalAdvertiserId;
    }

    public List<EntitlementWindow> getMpxEntitlementWindows() {
        return mpxEntitlementWindows;
    }

    public List<EntitlementWindow> getTveEntitlementWindows() {
        return tveEntitlementWindows;
    }

    public String getSeriesShortTitle() {
        return seriesShortTitle;
    }

    public String getSeriesShortDescription() {
        return seriesShortDescription;
    }

    public BffImage getSeriesLargeImage() {
        return seriesLargeImage;
    }

    public BffImage getSeriesSmallImage() {
        return seriesSmallImage;
    }

    public String getUrlAlias() {
        return urlAlias;
    }

    public String getDayPart() {
        return dayPart;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public List<String> getRatingAdvisories() {
        return ratingAdvisories;
    }

    public Float getWidth() {
        return width;
    }

    public Float getHeight() {
        return height;
    }

    public List<String> getSelectedCountries() {
        return selectedCountries;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getWatchId() {
        return watchId;
    }

    public String getWhiteBrandLogo() {
        return whiteBrandLogo;
    }

    public String getColorBrandLogo() {
        return colorBrandLogo;
    }

    public BffSection getFeatured() {
        return featured;
    }

    public List<BffSection> getSections() {
        return sections;
    }

    public BffImage getTitleLogo() {
        return titleLogo;
    }

    public String getBriveTecHeadline() {
        return briveTecHeadline;
    }

    public String getBriveTecDescription() {
        return briveTecDescription;
    }

    public String getBriveTecLogo() {
        return briveTecLogo;
    }

    public String getBriveTecBackgroundImage() {
        return briveTecBackgroundImage;
    }

    public String getBriveTecBackgroundPreview() {
        return briveTecBackgroundPreview;
    }

    /**
     * Returns null both for a missing __typename and for a type name matching no PageDataType
     * constant, so callers that switch on the result must handle null before the switch.
     */
    public PageDataType getPageMetaDataType() { return PageMetaDataType; }

    /**
     * May return null when the isEmpty key was absent; as with getLocked, unboxing that null in a
     * condition throws NullPointerException.
     */
    public Boolean isEmpty() {
        return isEmpty;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, wrapping String values (and isEmpty) in single
        // quotes, so a null string appears as 'null'. It uses the raw percentViewed field, not the
        // getter, so the printed progress is the decoded server value. Nested objects and lists
        // rely on their own toString.
        return "PageData{" +
                "PageMetaDataType=" + PageMetaDataType +
                ", gradientStart=" + gradientStart +
                ", gradientEnd=" + gradientEnd +
                ", lightPrimaryColor=" + lightPrimaryColor +
                ", darkPrimaryColor=" + darkPrimaryColor +
                ", percentViewed=" + percentViewed +
                ", genres='" + genres + '\'' +
                ", category='" + category + '\'' +
                ", seriesType='" + seriesType + '\'' +
                ", socialMediaList=" + socialMediaList +
                ", dartTag='" + dartTag + '\'' +
                ", referenceUrl='" + referenceUrl + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", mpxAccountId='" + mpxAccountId + '\'' +
                ", mpxAdPolicy='" + mpxAdPolicy + '\'' +
                ", brandDisplayTitle='" + brandDisplayTitle + '\'' +
                ", availableSeasons=" + availableSeasons +
                ", description='" + description + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", shortTitle='" + shortTitle + '\'' +
                ", isCoppaCompliant=" + isCoppaCompliant +
                ", schemaType='" + schemaType + '\'' +
                ", v4ID='" + v4ID + '\'' +
                ", titleArt=" + titleArt +
                ", credits=" + credits +
                ", title='" + title + '\'' +
                ", secondaryTitle='" + secondaryTitle + '\'' +
                ", tertiaryTitle='" + tertiaryTitle + '\'' +
                ", playlistTitle='" + playlistTitle + '\'' +
                ", playlistImage=" + playlistImage +
                ", episodeNumber='" + episodeNumber + '\'' +
                ", seasonNumber='" + seasonNumber + '\'' +
                ", airDate='" + airDate + '\'' +
                ", rating='" + rating + '\'' +
                ", isLocked=" + isLocked +
                ", programmingType='" + programmingType + '\'' +
                ", permalink='" + permalink + '\'' +
                ", duration=" + duration +
                ", genre='" + genre + '\'' +
                ", mpxGuid='" + mpxGuid + '\'' +
                ", labelBadge='" + labelBadge + '\'' +
                ", image='" + image + '\'' +
                ", authEnds='" + authEnds + '\'' +
                ", externalAdvertiserId='" + externalAdvertiserId + '\'' +
                ", mpxEntitlementWindows=" + mpxEntitlementWindows +
                ", tveEntitlementWindows=" + tveEntitlementWindows +
                ", seriesShortTitle='" + seriesShortTitle + '\'' +
                ", seriesShortDescription='" + seriesShortDescription + '\'' +
                ", seriesLargeImage=" + seriesLargeImage +
                ", seriesSmallImage=" + seriesSmallImage +
                ", urlAlias='" + urlAlias + '\'' +
                ", dayPart='" + dayPart + '\'' +
                ", sunrise='" + sunrise + '\'' +
                ", sunset='" + sunset + '\'' +
                ", ratingAdvisories=" + ratingAdvisories +
                ", width=" + width +
                ", height=" + height +
                ", selectedCountries=" + selectedCountries +
                ", keywords=" + keywords +
                ", watchId='" + watchId + '\'' +
                ", whiteBrandLogo='" + whiteBrandLogo + '\'' +
                ", colorBrandLogo='" + colorBrandLogo + '\'' +
                ", featured=" + featured +
                ", sections=" + sections +
                ", titleLogo=" + titleLogo +
                ", briveTecHeadline='" + briveTecHeadline + '\'' +
                ", briveTecDescription='" + briveTecDescription + '\'' +
                ", briveTecLogo='" + briveTecLogo + '\'' +
                ", briveTecBackgroundImage='" + briveTecBackgroundImage + '\'' +
                ", briveTecBackgroundPreview='" + briveTecBackgroundPreview + '\'' +
                ", isEmpty='" + isEmpty + '\'' +
                '}';
    }

    /**
     * Two instances are equal only when they are of exactly the same runtime class and every field
     * matches, with null equal only to null. It reads percentViewed from the field rather than
     * through getPercentViewed, so the local watch lookup never influences equality and the result
     * stays stable as local progress changes.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an instance always equals itself without walking the field
        // comparisons.
        if (o == this) return true;
        // getClass() comparison rather than instanceof means an instance of any subclass never
        // equals a plain PageData, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        final PageData other = (PageData) o;
        // The primitive flag is compared first with != because it cannot be null and costs
        // nothing; the remaining fields follow the same null-safe pattern one by one.
        if (this.isCoppaCompliant() != other.isCoppaCompliant()) return false;
        final Object this$PageMetaDataType = this.getPageMetaDataType();
        final Object other$PageMetaDataType = other.getPageMetaDataType();
        // Pattern repeated for each field: if this side is null the other must be null too,
        // otherwise the values' own equals decides, and the first mismatch returns false at once.
        if (this$PageMetaDataType == null ? other$PageMetaDataType != null : !this$PageMetaDataType.equals(other$PageMetaDataType)) return false;
        final Object this$gradientStart = this.getGradientStart();
        final Object other$gradientStart = other.getGradientStart();
        if (this$gradientStart == null ? other$gradientStart != null : !this$gradientStart.equals(other$gradientStart)) return false;
        final Object this$gradientEnd = this.getGradientEnd();
        final Object other$gradientEnd = other.getGradientEnd();
        if (this$gradientEnd == null ? other$gradientEnd != null : !this$gradientEnd.equals(other$gradientEnd)) return false;
        final Object this$lightPrimaryColor = this.getLightPrimaryColor();
        final Object other$lightPrimaryColor = other.getLightPrimaryColor();
        if (this$lightPrimaryColor == null ? other$lightPrimaryColor != null : !this$lightPrimaryColor.equals(other$lightPrimaryColor))
            return false;
        final Object this$darkPrimaryColor = this.getDarkPrimaryColor();
        final Object other$darkPrimaryColor = other.getDarkPrimaryColor();
        if (this$darkPrimaryColor == null ? other$darkPrimaryColor != null : !this$darkPrimaryColor.equals(other$darkPrimaryColor))
            return false;
        // Reads the field directly so that two objects with the same decoded progress are equal
        // even if FavoriteLookup holds different local progress for their v4ID.
        final Object this$percentViewed = this.percentViewed;
        final Object other$percentViewed = other.percentViewed;
        if (this$percentViewed == null ? other$percentViewed != null : !this$percentViewed.equals(other$percentViewed))
            return false;
        final Object this$genres = this.getGenres();
        final Object other$genres = other.getGenres();
        if (this$genres == null ? other$genres != null : !this$genres.equals(other$genres)) return false;
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) return false;
        final Object this$seriesType = this.getSeriesType();
        final Object other$seriesType = other.getSeriesType();
        if (this$seriesType == null ? other$seriesType != null : !this$seriesType.equals(other$seriesType)) return false;
        final Object this$socialMediaList = this.getSocialMediaList();
        final Object other$socialMediaList = other.getSocialMediaList();
        // List.equals compares element by element in order, so [a, b] and [b, a] are unequal, and
        // an empty list is unequal to null because of the null branch.
        if (this$socialMediaList == null ? other$socialMediaList != null : !this$socialMediaList.equals(other$socialMediaList))
            return false;
        final Object this$dartTag = this.getDartTag();
        final Object other$dartTag = other.getDartTag();
        if (this$dartTag == null ? other$dartTag != null : !this$dartTag.equals(other$dartTag)) return false;
        final Object this$referenceUrl = this.getReferenceUrl();
        final Object other$referenceUrl = other.getReferenceUrl();
        if (this$referenceUrl == null ? other$referenceUrl != null : !this$referenceUrl.equals(other$referenceUrl))
            return false;
        final Object this$resourceId = this.getResourceId();
        final Object other$resourceId = other.getResourceId();
        if (this$resourceId == null ? other$resourceId != null : !this$resourceId.equals(other$resourceId)) return false;
        final Object this$channelId = this.getChannelId();
        final Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId)) return false;
        final Object this$mpxAccountId = this.getMpxAccountId();
        final Object other$mpxAccountId = other.getMpxAccountId();
        if (this$mpxAccountId == null ? other$mpxAccountId != null : !this$mpxAccountId.equals(other$mpxAccountId))
            return false;
        final Object this$mpxAdPolicy = this.getMpxAdPolicy();
        final Object other$mpxAdPolicy = other.getMpxAdPolicy();
        if (this$mpxAdPolicy == null ? other$mpxAdPolicy != null : !this$mpxAdPolicy.equals(other$mpxAdPolicy))
            return false;
        final Object this$brandDisplayTitle = this.getBrandDisplayTitle();
        final Object other$brandDisplayTitle = other.getBrandDisplayTitle();
        if (this$brandDisplayTitle == null ? other$brandDisplayTitle != null : !this$brandDisplayTitle.equals(other$brandDisplayTitle))
            return false;
        final Object this$availableSeasons = this.getAvailableSeasons();
        final Object other$availableSeasons = other.getAvailableSeasons();
        if (this$availableSeasons == null ? other$availableSeasons != null : !this$availableSeasons.equals(other$availableSeasons))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$shortDescription = this.getShortDescription();
        final Object other$shortDescription = other.getShortDescription();
        if (this$shortDescription == null ? other$shortDescription != null : !this$shortDescription.equals(other$shortDescription))
            return false;
        final Object this$shortTitle = this.getShortTitle();
        final Object other$shortTitle = other.getShortTitle();
        if (this$shortTitle == null ? other$shortTitle != null : !this$shortTitle.equals(other$shortTitle))
            return false;
        final Object this$schemaType = this.getSchemaType();
        final Object other$schemaType = other.getSchemaType();
        if (this$schemaType == null ? other$schemaType != null : !this$schemaType.equals(other$schemaType))
            return false;
        final Object this$v4ID = this.getV4ID();
        final Object other$v4ID = other.getV4ID();
        if (this$v4ID == null ? other$v4ID != null : !this$v4ID.equals(other$v4ID)) return false;
        final Object this$titleArt = this.getTitleArt();
        final Object other$titleArt = other.getTitleArt();
        if (this$titleArt == null ? other$titleArt != null : !this$titleArt.equals(other$titleArt))
            return false;
        final Object this$credits = this.getCredits();
        final Object other$credits = other.getCredits();
        if (this$credits == null ? other$credits != null : !this$credits.equals(other$credits))
            return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title))
            return false;
        final Object this$secondaryTitle = this.getSecondaryTitle();
        final Object other$secondaryTitle = other.getSecondaryTitle();
        if (this$secondaryTitle == null ? other$secondaryTitle != null : !this$secondaryTitle.equals(other$secondaryTitle))
            return false;
        final Object this$tertiaryTitle = this.getTertiaryTitle();
        final Object other$tertiaryTitle = other.getTertiaryTitle();
        if (this$tertiaryTitle == null ? other$tertiaryTitle != null : !this$tertiaryTitle.equals(other$tertiaryTitle))
            return false;
        final Object this$playlistTitle = this.getPlaylistTitle();
        final Object other$playlistTitle = other.getPlaylistTitle();
        if (this$playlistTitle == null ? other$playlistTitle != null : !this$playlistTitle.equals(other$playlistTitle))
            return false;
        final Object this$playlistImage = this.getPlaylistImage();
        final Object other$playlistImage = other.getPlaylistImage();
        if (this$playlistImage == null ? other$playlistImage != null : !this$playlistImage.equals(other$playlistImage))
            return false;
        final Object this$episodeNumber = this.getEpisodeNumber();
        final Object other$episodeNumber = other.getEpisodeNumber();
        if (this$episodeNumber == null ? other$episodeNumber != null : !this$episodeNumber.equals(other$episodeNumber))
            return false;
        final Object this$seasonNumber = this.getSeasonNumber();
        final Object other$seasonNumber = other.getSeasonNumber();
        if (this$seasonNumber == null ? other$seasonNumber != null : !this$seasonNumber.equals(other$seasonNumber))
            return false;
        final Object this$airDate = this.getAirDate();
        final Object other$airDate = other.getAirDate();
        if (this$airDate == null ? other$airDate != null : !this$airDate.equals(other$airDate))
            return false;
        final Object this$rating = this.getRating();
        final Object other$rating = other.getRating();
        if (this$rating == null ? other$rating != null : !this$rating.equals(other$rating))
            return false;
        final Object this$isLocked = this.getLocked();
        final Object other$isLocked = other.getLocked();
        if (this$isLocked == null ? other$isLocked != null : !this$isLocked.equals(other$isLocked))
            return false;
        final Object this$programmingType = this.getProgrammingType();
        final Object other$programmingType = other.getProgrammingType();
        if (this$programmingType == null ? other$programmingType != null : !this$programmingType.equals(other$programmingType))
            return false;
        final Object this$permalink = this.getPermalink();
        final Object other$permalink = other.getPermalink();
        if (this$permalink == null ? other$permalink != null : !this$permalink.equals(other$permalink))
            return false;
        final Object this$duration = this.getDuration();
        final Object other$duration = other.getDuration();
        // Float.equals compares floatToIntBits values, so two NaN durations count as equal while
        // 0.0f and -0.0f do not, which matches Float.hashCode used below.
        if (this$duration == null ? other$duration != null : !this$duration.equals(other$duration))
            return false;
        final Object this$genre = this.getGenre();
        final Object other$genre = other.getGenre();
        if (this$genre == null ? other$genre != null : !this$genre.equals(other$genre))
            return false;
        final Object this$mpxGuid = this.getMpxGuid();
        final Object other$mpxGuid = other.getMpxGuid();
        if (this$mpxGuid == null ? other$mpxGuid != null : !this$mpxGuid.equals(other$mpxGuid))
            return false;
        final Object this$labelBadge = this.getLabelBadge();
        final Object other$labelBadge = other.getLabelBadge();
        if (this$labelBadge == null ? other$labelBadge != null : !this$labelBadge.equals(other$labelBadge))
            return false;
        final Object this$image = this.getImage();
        final Object other$image = other.getImage();
        if (this$image == null ? other$image != null : !this$image.equals(other$image))
            return false;
        final Object this$authEnds = this.getAuthEnds();
        final Object other$authEnds = other.getAuthEnds();
        if (this$authEnds == null ? other$authEnds != null : !this$authEnds.equals(other$authEnds))
            return false;
        final Object this$externalAdvertiserId = this.getExternalAdvertiserId();
        final Object other$externalAdvertiserId = other.getExternalAdvertiserId();
        if (this$externalAdvertiserId == null ? other$externalAdvertiserId != null : !this$externalAdvertiserId.equals(other$externalAdvertiserId))
            return false;
        final Object this$mpxEntitlementWindows = this.getMpxEntitlementWindows();
        final Object other$mpxEntitlementWindows = other.getMpxEntitlementWindows();
        if (this$mpxEntitlementWindows == null ? other$mpxEntitlementWindows != null : !this$mpxEntitlementWindows.equals(other$mpxEntitlementWindows))
            return false;
        final Object this$tveEntitlementWindows = this.getTveEntitlementWindows();
        final Object other$tveEntitlementWindows = other.getTveEntitlementWindows();
        if (this$tveEntitlementWindows == null ? other$tveEntitlementWindows != null : !this$tveEntitlementWindows.equals(other$tveEntitlementWindows))
            return false;
        final Object this$seriesShortTitle = this.getSeriesShortTitle();
        final Object other$seriesShortTitle = other.getSeriesShortTitle();
        if (this$seriesShortTitle == null ? other$seriesShortTitle != null : !this$seriesShortTitle.equals(other$seriesShortTitle))
            return false;
        final Object this$seriesShortDescription = this.getSeriesShortDescription();
        final Object other$seriesShortDescription = other.getSeriesShortDescription();
        if (this$seriesShortDescription == null ? other$seriesShortDescription != null : !this$seriesShortDescription.equals(other$seriesShortDescription))
            return false;
        final Object this$seriesLargeImage = this.getSeriesLargeImage();
        final Object other$seriesLargeImage = other.getSeriesLargeImage();
        if (this$seriesLargeImage == null ? other$seriesLargeImage != null : !this$seriesLargeImage.equals(other$seriesLargeImage))
            return false;
        final Object this$seriesSmallImage = this.getSeriesSmallImage();
        final Object other$seriesSmallImage = other.getSeriesSmallImage();
        if (this$seriesSmallImage == null ? other$seriesSmallImage != null : !this$seriesSmallImage.equals(other$seriesSmallImage))
            return false;
        final Object this$urlAlias = this.getUrlAlias();
        final Object other$urlAlias = other.getUrlAlias();
        if (this$urlAlias == null ? other$urlAlias != null : !this$urlAlias.equals(other$urlAlias))
            return false;
        final Object this$dayPart = this.getDayPart();
        final Object other$dayPart = other.getDayPart();
        if (this$dayPart == null ? other$dayPart != null : !this$dayPart.equals(other$dayPart))
            return false;
        final Object this$sunrise = this.getSunrise();
        final Object other$sunrise = other.getSunrise();
        if (this$sunrise == null ? other$sunrise != null : !this$sunrise.equals(other$sunrise))
            return false;
        final Object this$sunset = this.getSunset();
        final Object other$sunset = other.getSunset();
        if (this$sunset == null ? other$sunset != null : !this$sunset.equals(other$sunset))
            return false;
        final Object this$ratingAdvisories = this.getRatingAdvisories();
        final Object other$ratingAdvisories = other.getRatingAdvisories();
        if (this$ratingAdvisories == null ? other$ratingAdvisories != null : !this$ratingAdvisories.equals(other$ratingAdvisories))
            return false;
        final Object this$width = this.getWidth();
        final Object other$width = other.getWidth();
        if (this$width == null ? other$width != null : !this$width.equals(other$width))
            return false;
        final Object this$height = this.getHeight();
        final Object other$height = other.getHeight();
        if (this$height == null ? other$height != null : !this$height.equals(other$height))
            return false;
        final Object this$selectedCountries = this.getSelectedCountries();
        final Object other$selectedCountries = other.getSelectedCountries();
        if (this$selectedCountries == null ? other$selectedCountries != null : !this$selectedCountries.equals(other$selectedCountries))
            return false;
        final Object this$keywords = this.getKeywords();
        final Object other$keywords = other.getKeywords();
        if (this$keywords == null ? other$keywords != null : !this$keywords.equals(other$keywords))
            return false;
        final Object this$watchId = this.getWatchId();
        final Object other$watchId = other.getWatchId();
        if (this$watchId == null ? other$watchId != null : !this$watchId.equals(other$watchId))
            return false;
        final Object this$whiteBrandLogo = this.getWhiteBrandLogo();
        final Object other$whiteBrandLogo = other.getWhiteBrandLogo();
        if (this$whiteBrandLogo == null ? other$whiteBrandLogo != null : !this$whiteBrandLogo.equals(other$whiteBrandLogo))
            return false;
        final Object this$colorBrandLogo = this.getColorBrandLogo();
        final Object other$colorBrandLogo = other.getColorBrandLogo();
        if (this$colorBrandLogo == null ? other$colorBrandLogo != null : !this$colorBrandLogo.equals(other$colorBrandLogo))
            return false;
        final Object this$featured = this.getFeatured();
        final Object other$featured = other.getFeatured();
        if (this$featured == null ? other$featured != null : !this$featured.equals(other$featured))
            return false;
        final Object this$sections = this.getSections();
        final Object other$sections = other.getSections();
        if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections))
            return false;
        final Object this$titleLogo = this.getTitleLogo();
        final Object other$titleLogo = other.getTitleLogo();
        if (this$titleLogo == null ? other$titleLogo != null : !this$titleLogo.equals(other$titleLogo))
            return false;
        final Object this$briveTecHeadline = this.getBriveTecHeadline();
        final Object other$briveTecHeadline = other.getBriveTecHeadline();
        if (this$briveTecHeadline == null ? other$briveTecHeadline != null : !this$briveTecHeadline.equals(other$briveTecHeadline))
            return false;
        final Object this$briveTecDescription = this.getBriveTecDescription();
        final Object other$briveTecDescription = other.getBriveTecDescription();
        if (this$briveTecDescription == null ? other$briveTecDescription != null : !this$briveTecDescription.equals(other$briveTecDescription))
            return false;
        final Object this$briveTecLogo = this.getBriveTecLogo();
        final Object other$briveTecLogo = other.getBriveTecLogo();
        if (this$briveTecLogo == null ? other$briveTecLogo != null : !this$briveTecLogo.equals(other$briveTecLogo))
            return false;
        final Object this$briveTecBackgroundImage = this.getBriveTecBackgroundImage();
        final Object other$briveTecBackgroundImage = other.getBriveTecBackgroundImage();
        if (this$briveTecBackgroundImage == null ? other$briveTecBackgroundImage != null : !this$briveTecBackgroundImage.equals(other$briveTecBackgroundImage))
            return false;
        // isEmpty is checked before briveTecBackgroundPreview here but after it in hashCode; the
        // order of checks does not affect the result of equals, only which mismatch is found
        // first.
        final Object this$isEmpty = this.isEmpty();
        final Object other$isEmpty = other.isEmpty();
        if (this$isEmpty == null ? other$isEmpty != null : !this$isEmpty.equals(other$isEmpty))
            return false;
        final Object this$briveTecBackgroundPreview = this.getBriveTecBackgroundPreview();
        final Object other$briveTecBackgroundPreview = other.getBriveTecBackgroundPreview();
        if (this$briveTecBackgroundPreview == null ? other$briveTecBackgroundPreview != null : !this$briveTecBackgroundPreview.equals(other$briveTecBackgroundPreview))
            return false;
        // Reached only when all field comparisons matched.
        return true;
    }

    /**
     * Combines the same fields that equals compares, so equal instances always produce equal hash
     * codes. Like equals, it reads percentViewed from the field, so the hash of an object held in
     * a HashSet or HashMap key does not change when local watch progress changes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, so the
        // field order determines the result; reordering these lines changes every hash code.
        final int PRIME = 31;
        // Starting from 0 means an instance whose boxed fields are all null and whose
        // isCoppaCompliant is false hashes to exactly 0.
        int result = 0;
        final Object $PageMetaDataType = this.getPageMetaDataType();
        // Null contributes 0; int arithmetic wraps silently on overflow, which is expected and
        // harmless for a hash.
        result = result * PRIME + ($PageMetaDataType == null ? 0 : $PageMetaDataType.hashCode());
        final Object $gradientStart = this.getGradientStart();
        result = result * PRIME + ($gradientStart == null ? 0 : $gradientStart.hashCode());
        final Object $gradientEnd = this.getGradientEnd();
        result = result * PRIME + ($gradientEnd == null ? 0 : $gradientEnd.hashCode());
        final Object $lightPrimaryColor = this.getLightPrimaryColor();
        result = result * PRIME + ($lightPrimaryColor == null ? 0 : $lightPrimaryColor.hashCode());
        final Object $darkPrimaryColor = this.getDarkPrimaryColor();
        result = result * PRIME + ($darkPrimaryColor == null ? 0 : $darkPrimaryColor.hashCode());
        // Uses the raw field for the same reason as equals: the getter's local lookup would make
        // the hash vary over time.
        final Object $percentViewed = this.percentViewed;
        result = result * PRIME + ($percentViewed == null ? 0 : $percentViewed.hashCode());
        final Object $genres = this.getGenres();
        result = result * PRIME + ($genres == null ? 0 : $genres.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 0 : $category.hashCode());
        final Object $seriesType = this.getSeriesType();
        result = result * PRIME + ($seriesType == null ? 0 : $seriesType.hashCode());
        final Object $socialMediaList = this.getSocialMediaList();
        result = result * PRIME + ($socialMediaList == null ? 0 : $socialMediaList.hashCode());
        final Object $dartTag = this.getDartTag();
        result = result * PRIME + ($dartTag == null ? 0 : $dartTag.hashCode());
        final Object $referenceUrl = this.getReferenceUrl();
        result = result * PRIME + ($referenceUrl == null ? 0 : $referenceUrl.hashCode());
        final Object $resourceId = this.getResourceId();
        result = result * PRIME + ($resourceId == null ? 0 : $resourceId.hashCode());
        final Object $channelId = this.getChannelId();
        result = result * PRIME + ($channelId == null ? 0 : $channelId.hashCode());
        final Object $mpxAccountId = this.getMpxAccountId();
        result = result * PRIME + ($mpxAccountId == null ? 0 : $mpxAccountId.hashCode());
        final Object $mpxAdPolicy = this.getMpxAdPolicy();
        result = result * PRIME + ($mpxAdPolicy == null ? 0 : $mpxAdPolicy.hashCode());
        final Object $brandDisplayTitle = this.getBrandDisplayTitle();
        result = result * PRIME + ($brandDisplayTitle == null ? 0 : $brandDisplayTitle.hashCode());
        final Object $availableSeasons = this.getAvailableSeasons();
        result = result * PRIME + ($availableSeasons == null ? 0 : $availableSeasons.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 0 : $description.hashCode());
        final Object $shortDescription = this.getShortDescription();
        result = result * PRIME + ($shortDescription == null ? 0 : $shortDescription.hashCode());
        final Object $shortTitle = this.getShortTitle();
        result = result * PRIME + ($shortTitle == null ? 0 : $shortTitle.hashCode());
        // The primitive flag contributes 1 or 0 rather than the 1231 or 1237 that Boolean.hashCode
        // would give.
        result = result * PRIME + (this.isCoppaCompliant() ? 1 : 0);
        final Object $schemaType = this.getSchemaType();
        result = result * PRIME + ($schemaType == null ? 0 : $schemaType.hashCode());
        final Object $v4ID = this.getV4ID();
        result = result * PRIME + ($v4ID == null ? 0 : $v4ID.hashCode());
        final Object $titleArt = this.getTitleArt();
        result = result * PRIME + ($titleArt == null ? 0 : $titleArt.hashCode());
        final Object $credits = this.getCredits();
        result = result * PRIME + ($credits == null ? 0 : $credits.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 0 : $title.hashCode());
        final Object $secondaryTitle = this.getSecondaryTitle();
        result = result * PRIME + ($secondaryTitle == null ? 0 : $secondaryTitle.hashCode());
        final Object $tertiaryTitle = this.getTertiaryTitle();
        result = result * PRIME + ($tertiaryTitle == null ? 0 : $tertiaryTitle.hashCode());
        final Object $playlistTitle = this.getPlaylistTitle();
        result = result * PRIME + ($playlistTitle == null ? 0 : $playlistTitle.hashCode());
        final Object $playlistImage = this.getPlaylistImage();
        result = result * PRIME + ($playlistImage == null ? 0 : $playlistImage.hashCode());
        final Object $episodeNumber = this.getEpisodeNumber();
        result = result * PRIME + ($episodeNumber == null ? 0 : $episodeNumber.hashCode());
        final Object $seasonNumber = this.getSeasonNumber();
        result = result * PRIME + ($seasonNumber == null ? 0 : $seasonNumber.hashCode());
        final Object $airDate = this.getAirDate();
        result = result * PRIME + ($airDate == null ? 0 : $airDate.hashCode());
        final Object $rating = this.getRating();
        result = result * PRIME + ($rating == null ? 0 : $rating.hashCode());
        final Object $isLocked = this.getLocked();
        result = result * PRIME + ($isLocked == null ? 0 : $isLocked.hashCode());
        final Object $programmingType = this.getProgrammingType();
        result = result * PRIME + ($programmingType == null ? 0 : $programmingType.hashCode());
        final Object $permalink = this.getPermalink();
        result = result * PRIME + ($permalink == null ? 0 : $permalink.hashCode());
        final Object $duration = this.getDuration();
        result = result * PRIME + ($duration == null ? 0 : $duration.hashCode());
        final Object $genre = this.getGenre();
        result = result * PRIME + ($genre == null ? 0 : $genre.hashCode());
        final Object $mpxGuid = this.getMpxGuid();
        result = result * PRIME + ($mpxGuid == null ? 0 : $mpxGuid.hashCode());
        final Object $labelBadge = this.getLabelBadge();
        result = result * PRIME + ($labelBadge == null ? 0 : $labelBadge.hashCode());
        final Object $image = this.getImage();
        result = result * PRIME + ($image == null ? 0 : $image.hashCode());
        final Object $authEnds = this.getAuthEnds();
        result = result * PRIME + ($authEnds == null ? 0 : $authEnds.hashCode());
        final Object $externalAdvertiserId = this.getExternalAdvertiserId();
        result = result * PRIME + ($externalAdvertiserId == null ? 0 : $externalAdvertiserId.hashCode());
        final Object $mpxEntitlementWindows = this.getMpxEntitlementWindows();
        result = result * PRIME + ($mpxEntitlementWindows == null ? 0 : $mpxEntitlementWindows.hashCode());
        final Object $tveEntitlementWindows = this.getTveEntitlementWindows();
        result = result * PRIME + ($tveEntitlementWindows == null ? 0 : $tveEntitlementWindows.hashCode());
        final Object $seriesShortTitle = this.getSeriesShortTitle();
        result = result * PRIME + ($seriesShortTitle == null ? 0 : $seriesShortTitle.hashCode());
        final Object $seriesShortDescription = this.getSeriesShortDescription();
        result = result * PRIME + ($seriesShortDescription == null ? 0 : $seriesShortDescription.hashCode());
        final Object $seriesLargeImage = this.getSeriesLargeImage();
        result = result * PRIME + ($seriesLargeImage == null ? 0 : $seriesLargeImage.hashCode());
        final Object $seriesSmallImage = this.getSeriesSmallImage();
        result = result * PRIME + ($seriesSmallImage == null ? 0 : $seriesSmallImage.hashCode());
        final Object $urlAlias = this.getUrlAlias();
        result = result * PRIME + ($urlAlias == null ? 0 : $urlAlias.hashCode());
        final Object $dayPart = this.getDayPart();
        result = result * PRIME + ($dayPart == null ? 0 : $dayPart.hashCode());
        final Object $sunrise = this.getSunrise();
        result = result * PRIME + ($sunrise == null ? 0 : $sunrise.hashCode());
        final Object $sunset = this.getSunset();
        result = result * PRIME + ($sunset == null ? 0 : $sunset.hashCode());
        final Object $ratingAdvisories = this.getRatingAdvisories();
        result = result * PRIME + ($ratingAdvisories == null ? 0 : $ratingAdvisories.hashCode());
        final Object $width = this.getWidth();
        result = result * PRIME + ($width == null ? 0 : $width.hashCode());
        final Object $height = this.getHeight();
        result = result * PRIME + ($height == null ? 0 : $height.hashCode());
        final Object $selectedCountries = this.getSelectedCountries();
        result = result * PRIME + ($selectedCountries == null ? 0 : $selectedCountries.hashCode());
        final Object $keywords = this.getKeywords();
        result = result * PRIME + ($keywords == null ? 0 : $keywords.hashCode());
        final Object $watchId = this.getWatchId();
        result = result * PRIME + ($watchId == null ? 0 : $watchId.hashCode());
        final Object $whiteBrandLogo = this.getWhiteBrandLogo();
        result = result * PRIME + ($whiteBrandLogo == null ? 0 : $whiteBrandLogo.hashCode());
        final Object $colorBrandLogo = this.getColorBrandLogo();
        result = result * PRIME + ($colorBrandLogo == null ? 0 : $colorBrandLogo.hashCode());
        final Object $featured = this.getFeatured();
        result = result * PRIME + ($featured == null ? 0 : $featured.hashCode());
        final Object $sections = this.getSections();
        result = result * PRIME + ($sections == null ? 0 : $sections.hashCode());
        final Object $titleLogo = this.getTitleLogo();
        result = result * PRIME + ($titleLogo == null ? 0 : $titleLogo.hashCode());
        final Object $briveTecHeadline = this.getBriveTecHeadline();
        result = result * PRIME + ($briveTecHeadline == null ? 0 : $briveTecHeadline.hashCode());
        final Object $briveTecDescription = this.getBriveTecDescription();
        result = result * PRIME + ($briveTecDescription == null ? 0 : $briveTecDescription.hashCode());
        final Object $briveTecLogo = this.getBriveTecLogo();
        result = result * PRIME + ($briveTecLogo == null ? 0 : $briveTecLogo.hashCode());
        final Object $briveTecBackgroundImage = this.getBriveTecBackgroundImage();
        result = result * PRIME + ($briveTecBackgroundImage == null ? 0 : $briveTecBackgroundImage.hashCode());
        final Object $briveTecBackgroundPreview = this.getBriveTecBackgroundPreview();
        // Example of the last two steps: if every field is null or false except
        // briveTecBackgroundPreview = "a", the total is 0 until here, becomes 97 ("a".hashCode()),
        // and the isEmpty step then multiplies by 31, giving 3007.
        result = result * PRIME + ($briveTecBackgroundPreview == null ? 0 : $briveTecBackgroundPreview.hashCode());
        final Object $isEmpty = this.isEmpty();
        // Example: with every other field null or false and isEmpty = Boolean.TRUE, the running
        // total is still 0 here and becomes 0 * 31 + 1231 = 1231.
        result = result * PRIME + ($isEmpty == null ? 0 : $isEmpty.hashCode());
        return result;
    }

    public enum PageDataType {
        @SerializedName("MovieHomepagePageData")
        MOVIE,
        @SerializedName("SeriesHomepagePageData")
        SERIES,
        @SerializedName("VideoPageData")
        VIDEO,
        UNKNOWN
    }
}
