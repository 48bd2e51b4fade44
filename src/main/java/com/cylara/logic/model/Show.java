/*
 * Holds one show or movie resource, exposing its fields to Android data binding through @Bindable
 * getters. A few setters call notifyPropertyChanged so bound views refresh, while most setters
 * only assign. Fields are package-private so Show$$Parcelable in the same package can copy them
 * directly. Only analyticsTitle is private and is reached reflectively, and the transient context
 * is not carried through a parcel. Toggling the watchlist flag also bumps usage counters in
 * AppPrefs. Equality compares five string fields, and hashCode lower-cases the same five fields.
 */
package com.cylara.logic.model;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import app.resources3.BR;
import analytics3.AppPrefs;
import app.di.qualifiers.FieldKey;
import app.config5.ScreenUtils;
import app.config5.StringUtils;
import com.cylara.logic.jsonapi.Resource;

import org.parceler.Parcel;

import java.util.Locale;
import java.util.Objects;

@Parcel
public class Show extends Resource {
    /**
     * These strings are counter keys passed to AppPrefs.incrementCounter by
     * setResourceOnWatchlist.
     */
    public static final String SHOWS_FAVORITED = "showsFavorited";
    public static final String SHOWS_UNFAVORITED = "showsUnfavorited";
    public static final String TOTAL_SHOWS_FAVORITED = "TotalShowsFavorited";
    public static final String CLASSIC_CATEGORY = "Classic";
    String internalId;
    String shortTitle;
    String longTitle;
    String shortDescription;
    String description;
    AlgoliaBrand brand;
    String urlAlias;
    String tuneIn;
    String appTuneIn;
    String category;
    String genre;

    @FieldKey("aggregates")
    Aggregates aggregates;
    Color colors;
    String name;
    private String analyticsTitle;

    @FieldKey("coverImageMobile")
    ImageDerivative coverImage;

    @FieldKey("image")
    ImageDerivative image;

    @FieldKey("globalKeyart")
    ImageDerivative globalkeyart;

    @FieldKey("logo")
    ImageDerivative logoImage;

    @FieldKey("posterImage")
    ImageDerivative posterImage;

    @FieldKey("iosProperties")
    ShowHomeTopImage showHomeTopImage;

    /**
     * Not written by Show$$Parcelable, so a Show rebuilt from a parcel has a null context until
     * setContext is called again.
     */
    private transient Context context;
    boolean isResourceOnWatchlist;
    String favoriteId;
    int gradientStart;
    int gradientEnd;
    int positionInList;
    String algoliaQueryId;
    String algoliaHitObjectId;
    boolean applyHighlight;
    /**
     * Plain movies and shows share this class; the flag defaults to false unless parceled in or
     * set.
     */
    boolean isMovie = false;

    public Show() {
        // No-arg constructor
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    /**
     * Compares only the short title, app tune-in and URL alias.
     * Favorite id and watchlist state are not used to determine equality here.
     *
     * @param show The show to compare to
     * @return true if the fields this method checks are equals, false otherwise
     */
    public boolean areBasicValuesEqual(Show show) {
        // Unlike equals, this accepts subclasses and ignores internalId, tuneIn and category.
        if (this == show) return true;
        if (show == null) return false;
        return StringUtils.equalsNullSafe(shortTitle, show.getShortTitle())
                && StringUtils.equalsNullSafe(appTuneIn, show.getAppTuneIn())
                && StringUtils.equalsNullSafe(urlAlias, show.getUrlAlias());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact getClass check makes a subclass instance never equal to a plain Show.
        if (o == null || getClass() != o.getClass()) return false;
        Show show = (Show) o;
        return StringUtils.equalsNullSafe(internalId, show.getInternalId())
                && StringUtils.equalsNullSafe(shortTitle, show.getShortTitle())
                && StringUtils.equalsNullSafe(tuneIn, show.getTuneIn())
                && StringUtils.equalsNullSafe(appTuneIn, show.getAppTuneIn())
                && StringUtils.equalsNullSafe(category, show.getCategory());
    }

    @Override
    public int hashCode() {
        // equals ignores case, so the hash is taken over lower-case values.
        return Objects.hash(lowerCase(internalId), lowerCase(shortTitle), lowerCase(tuneIn),
                lowerCase(appTuneIn), lowerCase(category));
    }

    private static String lowerCase(String value) {
        // Locale.ROOT keeps the result independent of the device locale, so "TITLE" becomes
        // "title" even under a Turkish locale.
        return value == null ? null : value.toLowerCase(Locale.ROOT);
    }

    @Bindable
    public String getInternalId() {
        return internalId;
    }

    @Bindable
    public ShowHomeTopImage getShowHomeTopImage() {
        return showHomeTopImage;
    }

    @Bindable
    public ImageDerivative getGlobalkeyart() {
        return globalkeyart;
    }

    @Bindable
    public String getShortTitle() {
        return shortTitle;
    }

    @Bindable
    public String getLongTitle() {
        return longTitle;
    }

    @Bindable
    public String getDescription() {
        // HTML markup is stripped to plain text, so "<b>Hi</b>" yields "Hi"; a null description
        // gives "" rather than null, which keeps bound text views from receiving null.
        return (description == null) ? "" : Html.fromHtml(description).toString();
    }

    @Bindable
    public boolean isResourceOnWatchlist() {
        return isResourceOnWatchlist;
    }

    /**
     * Each call counts, even when the flag already has the requested value: true adds to two
     * counters and false adds to one.
     */
    public void setResourceOnWatchlist(boolean resourceOnWatchlist) {
        if (resourceOnWatchlist) {
            AppPrefs.incrementCounter(SHOWS_FAVORITED);
            AppPrefs.incrementCounter(TOTAL_SHOWS_FAVORITED);
        } else {
            AppPrefs.incrementCounter(SHOWS_UNFAVORITED);
        }
        this.isResourceOnWatchlist = resourceOnWatchlist;
        // The notification comes after the field is set, so bound views that reread
        // isResourceOnWatchlist see the new value.
        notifyPropertyChanged(BR.resourceOnWatchlist);
    }

    @Bindable
    public String getGenre() {
        return genre;
    }

    @Bindable
    public Color getColors() {
        // A missing or invalid colors object falls back to Color.createDefault(), so callers of
        // this getter never receive null.
        return colors != null && colors.isValid() ? colors : Color.createDefault();
    }

    @Bindable
    public int getShowColor() {
        // parseColor throws IllegalArgumentException for text it cannot read as a color, so
        // primary must hold a form such as "#RRGGBB".
        if (getColors().light != null && !TextUtils.isEmpty(getColors().light.primary)) {
            return android.graphics.Color.parseColor(getColors().light.primary);
        } else {
            // This branch reads the raw colors field rather than getColors().
            return android.graphics.Color.parseColor(colors.getDefaultLightColor());
        }
    }

    public void setFavoriteId(String watchlistId) {
        this.favoriteId = watchlistId;
    }

    public AlgoliaBrand getBrand() {
        return brand;
    }

    public AlgoliaBrand getBrandNullSafe() {
        // The new empty brand is not stored, so changes made to it are lost.
        return brand == null ? new AlgoliaBrand() : brand;
    }

    public void setBrand(AlgoliaBrand brand) {
        this.brand = brand;
    }

    public String getUrlAlias() {
        return urlAlias;
    }

    public void setUrlAlias(final String urlAlias) {
        this.urlAlias = urlAlias;
    }

    public int getGradientStart() {
        return gradientStart;
    }

    public void setGradientStart(int gradientStart) {
        this.gradientStart = gradientStart;
    }

    public int getGradientEnd() {
        return gradientEnd;
    }

    public void setGradientEnd(int gradientEnd) {
        this.gradientEnd = gradientEnd;
    }

    public boolean isMovie() {
        return isMovie;
    }

    public void setIsMovie(Boolean movie) {
        isMovie = movie;
    }

    @Bindable
    public ImageDerivative getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(ImageDerivative posterImage) {
        this.posterImage = posterImage;
    }

    public ImageDerivative getLandscapeImage() {
        // Null when no showHomeTopImage was supplied; getPortraitImage follows the same rule.
        return showHomeTopImage != null ? showHomeTopImage.getLandscapeImage() : null;
    }

    public ImageDerivative getPortraitImage() {
        return showHomeTopImage != null ? showHomeTopImage.getPortraitImage() : null;
    }

    @Bindable
    public ImageDerivative getHeroImage() {
        // Picks by the current screen orientation each time it is read, so a bound view sees the
        // other image after rotation only when the binding reevaluates.
        return ScreenUtils.isLandscape() ? getLandscapeImage() : getPortraitImage();
    }

    public boolean hasTopValidTopShowImages() {
        // Both a present showHomeTopImage and its own validity check are required.
        return showHomeTopImage != null && showHomeTopImage.isValid();
    }

    @Bindable
    public String getAppTuneIn() {
        return appTuneIn;
    }

    public void setAppTuneIn(String appTuneIn) {
        this.appTuneIn = appTuneIn;
    }

    @Bindable
    public ImageDerivative getCoverImage() {
        return coverImage;
    }

    @Bindable
    public String getTuneIn() {
        return tuneIn;
    }

    public void setTuneIn(String tuneIn) {
        this.tuneIn = tuneIn;
    }

    @Bindable
    public ImageDerivative getImage() {
        return image;
    }

    public void setImage(ImageDerivative image) {
        this.image = image;
    }

    @Bindable
    public ImageDerivative getLogoImage() {
        return logoImage;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
        // Like setShortTitle, this notifies bound views; the other setters here change the field
        // silently.
        notifyPropertyChanged(BR.longTitle);
    }

    @Bindable
    public boolean isApplyHighlight() {
        return applyHighlight;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
        notifyPropertyChanged(BR.shortTitle);
    }

    public String getAlgoliaQueryId() {
        return algoliaQueryId;
    }

    public void setAlgoliaQueryId(String algoliaQueryId) {
        this.algoliaQueryId = algoliaQueryId;
    }

    public String getAlgoliaHitObjectId() {
        return algoliaHitObjectId;
    }

    public void setAlgoliaHitObjectId(String algoliaHitObjectId) {
        this.algoliaHitObjectId = algoliaHitObjectId;
    }

    public String getName() {
        return name;
    }

    public String getAnalyticsTitle() {
        return analyticsTitle;
    }

    public void setAnalyticsTitle(String analyticsTitle) {
        this.analyticsTitle = analyticsTitle;
    }

    public String getCategory() {
        return category;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getNameOrNone() {
        // Both null and "" become the literal "None".
        return !StringUtils.isNullOrEmpty(name) ? name : "None";
    }

    public boolean shouldShowBrandLogo() {
        // Always true for Show; the value does not depend on brand.
        return true;
    }

    public Aggregates getAggregates() {
        return aggregates;
    }

}
