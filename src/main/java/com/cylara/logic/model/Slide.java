/*
 * Holds the data for one slide: text, colours, images, a show and a list of calls to action,
 * exposed through data-binding getters, with some setters calling notifyPropertyChanged. The share
 * link, video GUID and continue-watching check all read the first CallToAction, while thumbnail
 * and poster URLs scale hero or landscape images. The Video constructor builds a continue-watching
 * slide whose single call to action carries the video's GUID and the title that
 * isContinueWatchingItem looks for. Slide$$Parcelable copies the package-private fields to and
 * from a Parcel.
 */
package com.cylara.logic.model;

import android.net.Uri;

import androidx.databinding.Bindable;

import com.cylara.logic.jsonapi.Resource;

import java.util.Arrays;
import java.util.List;

import app.config2.EnvConfig;
import app.config5.CollectionUtils;
import app.config5.StringUtils;
import app.di.qualifiers.FieldKey;
import app.resources10.PropertyIds;

import org.parceler.Parcel;

@Parcel
public class Slide extends Resource {

    /**
     * Not final, so both the Video constructor and isContinueWatchingItem use whatever value it
     * holds when they run.
     */
    public static String CONTINUE_WATCHING_CTA_TITLE = "CONTINUE WATCHING";
    
    // Used to scale images from the API.
 
    static int THUMBNAIL_WIDTH = 640;
    static int THUMBNAIL_HEIGHT =  360;
    static int POSTER_ART_WIDTH = 1920;
    static int POSTER_ART_HEIGHT = 1080;

    String label;

    String headline;

    String headlineColor;

    ImageDerivative image;

    boolean isTVESlide;

    @FieldKey("iosSlides")
    SlideImages images;

    String showName;

    String showColor;

    @FieldKey("show")
    Show show;

    String description;

    @FieldKey("heroImage")
    ImageDerivative heroImage;

    String tuneIn;

    @FieldKey("compactHeroImage")
    ImageDerivative compactHeroImage;

    List<CallToAction> callToAction;

    int internalId;
    String tuneInColor;
    String season;
    int progress;

    boolean isCustomColor;

    /**
     * Slide$$Parcelable.read creates an empty instance through this constructor and then fills the
     * fields directly.
     */
    public Slide() {

    }

    /**
     * Builds the app link based on the EnvConfig brand URL
     *
     * @return the app link
     */
    public Uri getAppLinkIntentUri() {
        // The brand URL, "video/" and the link are joined with no separator added, so the brand
        // URL must end in a slash to give a well-formed path.
        String brandUrl = EnvConfig.getInstance().getDeepLinkingBrandUrl();
        StringBuilder shareUrlBuilder = new StringBuilder(brandUrl)
            .append("video/")
            .append(this.getCallToAction().getLink());
        return Uri.parse(shareUrlBuilder.toString());
    }

    /**
     * Both CTA getters read the first call to action and return null when the list is null or
     * empty.
     */
    @Bindable
    public String getCTAColor() {
        CallToAction cta = getCallToAction();
        if(cta != null) {
            return cta.getColor();
        }
        return null;
    }

    @Bindable
    public String getCTATitle() {
        CallToAction cta = getCallToAction();
        if(cta != null) {
            return cta.getTitle();
        }

        return null;
    }

    /**
     * Only the first element counts; every getter here that uses a call to action ignores the
     * later entries.
     */
    @Bindable
    public CallToAction getCallToAction() {
        if(callToAction != null && callToAction.size() > 0) {
            return callToAction.get(0);
        }

        return null;
    }

    /**
     * The title match ignores case, so "Continue Watching" also counts; a missing call to action
     * or title gives false.
     */
    public boolean isContinueWatchingItem(){
        return getCallToAction()!=null && getCallToAction().getTitle()!=null && getCallToAction().getTitle().equalsIgnoreCase(CONTINUE_WATCHING_CTA_TITLE);
    }
    @Bindable
    public ImageDerivative getCompactHeroImage() {
        return compactHeroImage;
    }

    public String getDescription() {
        return description;
    }

    @Bindable
    public String getHeadline() {
        return headline;
    }

    @Bindable
    public ImageDerivative getHeroImage() {
        return heroImage;
    }

    @Bindable
    public ImageDerivative getImage() {
        return image;
    }

    @Bindable
    public SlideImages getImages() {
        return images;
    }

    public int getInternalId() {
        return internalId;
    }
    @Bindable
    public String getLabel() {
        return label;
    }

    /**
     * The landscape and portrait getters read through the SlideImages object and return null when
     * it is absent.
     */
    @Bindable
    public ImageDerivative getLandscapeImage() {
        if (images != null) {
            return images.getLandscapeImage();
        }

        return null;
    }
    @Bindable
    public ImageDerivative getPortraitImage() {
        if (images != null) {
            return images.getPortraitImage();
        }
        return null;
    }

    /**
     * Picks the landscape derivative fitted to POSTER_ART_WIDTH by POSTER_ART_HEIGHT through
     * getImageToFitSize.
     */
    public String getPosterArtUrl() {
        return getLandscapeImage().getImageToFitSize(POSTER_ART_WIDTH, POSTER_ART_HEIGHT).getUri();
    }

    public Uri getPreviewVideoUri() {
        return Uri.parse(getHeadline());
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    @Bindable
    public String getSeason() {
        return season;
    }


    @Bindable
    public Show getShow() {
        return show;
    }

    @Bindable
    public String getShowColor() {
        return showColor;
    }

    @Bindable
    public String getShowName() {
        return showName;
    }

    /**
     * Uses the hero image, not the landscape one, and returns null when there is none.
     */
    public Uri getThumbnailUri() {

        ImageDerivative superImage = getHeroImage();

        if (superImage == null) {
            return null;
        }

        return Uri.parse(superImage.getImageToFitSize(THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT).getUri());
    }

    @Bindable
    public String getTuneIn() {
        return tuneIn;
    }

    /**
     * Parses the last path segment of the first call to action's link as an int, so a segment of
     * "12345" gives "12345" and "007" gives "7"; without a link the fixed default is returned. A
     * non-numeric segment makes parseInt throw NumberFormatException.
     */
    public String getVideoGuid() {
        int guid = 3100176;
        if (!CollectionUtils.isEmpty(callToAction)) {
            CallToAction callToActionItem = callToAction.get(0);
            if (callToActionItem.getLink() != null) {

                guid = Integer.parseInt(StringUtils.lastPathSegment(callToActionItem.getLink()));
            }
        }
        return String.valueOf(guid);
    }

    /**
     * Like setLabel and setShow, this setter does not call notifyPropertyChanged, unlike setImage,
     * setImages, setProgress and setSeason.
     */
    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImage(ImageDerivative image) {
        this.image = image;
        notifyPropertyChanged(PropertyIds.image);
    }

    public void setImages(SlideImages images) {
        this.images = images;
        notifyPropertyChanged(PropertyIds.images);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(PropertyIds.progress);
    }

    public void setSeason(String season) {
        this.season = season;
        notifyPropertyChanged(PropertyIds.season);
    }

    public void setShow(Show show) {
        this.show = show;
    }

    /**
     * Only label and showName are printed.
     */
    @Override
    public String toString() {
        return "Slide{" +
                "label='" + label + '\'' +
                ", showName='" + showName + '\'' +
                '}';
    }


    /**
     * Builds a continue watching slide from a video. A video without a show gives its own title
     * as the show name and no show images.
     */
    public Slide(Video video){

        showName = video.isShowExists() ?  video.getShow().getShortTitle() : video.getTitle();
        // Season text "S2" and title "Pilot" give the headline "S2 | Pilot".
        headline = String.format("%s | %s", video.getSeasonText(), video.getTitle());
        image = video.getImage();
        id = video.getId();
        // The cast truncates, so 0.456 becomes 45, not 46.
        progress = (int) (video.getProgressPercentFloat()*100);
        season = video.getSeasonNumber();
        show = video.getShow();
        SlideImages imgs = new SlideImages();
        // images is non-null for every slide built here, even when the video has no show.
        imgs.setPortraitImage(video.getShowNullSafe().getPortraitImage());
        imgs.setLandscapeImage(video.getShowNullSafe().getLandscapeImage());
        this.images= imgs;

        CallToAction cta= new CallToAction();
        cta.setDestinationType("mpx_video");
        cta.setTitle(CONTINUE_WATCHING_CTA_TITLE);
        // The GUID becomes the link, so getVideoGuid and getAppLinkIntentUri derive their values
        // from it.
        cta.setLink(video.getGuid());

        // Arrays.asList gives a fixed-size list of one, so adding to callToAction throws
        // UnsupportedOperationException.
        callToAction = Arrays.asList(cta);
    }
}
