/*
 * Holds the title, subtitle, info line, images and source Show or Video for one item. The two
 * static factories build it from a Show or a Video, copying the source's id and type and keeping
 * the source object. The @Bindable getters expose the item type and the derived clip and subtitle
 * flags to Android data binding.
 */
package com.cylara.logic.model;

import androidx.databinding.Bindable;

import com.cylara.logic.jsonapi.Resource;

public class HomeListItem extends Resource {

    /**
     * These fields are package-private, so HomeListItem$$Parcelable in this package reads and sets
     * them directly.
     */
    ImageDerivative image;
    ContentRow.ItemType itemType;
    String title;
    String subtitle;
    String infoLine;
    String description;

    ImageDerivative logoImage;

    Show show;
    Video video;

    public HomeListItem() {
    }

    /**
     * Title comes from getAppTuneIn and subtitle from getShortTitle; info line, description and
     * video are left null.
     */
    public static HomeListItem createByShow(Show show, ContentRow.ItemType itemType) {

        HomeListItem item = new HomeListItem();

        item.setId(show.getId());
        item.setType(show.getType());
        item.setItemType(itemType);
        item.setImage(show.getCoverImage());
        item.setTitle(show.getAppTuneIn());
        item.setSubtitle(show.getShortTitle());
        item.setLogoImage(show.getLogoImage());
        item.setShow(show);

        return item;
    }

    public static HomeListItem createByVideo(Video video, ContentRow.ItemType itemType) {

        HomeListItem item = new HomeListItem();

        item.setId(video.getId());
        item.setType(video.getType());
        item.setItemType(itemType);
        item.setImage(video.getImage());
        // With a parent show, the show's short title leads and the video title becomes the
        // subtitle. Without one, the video title leads and the subtitle is empty, so
        // isSubtitleExists returns false.
        if (video.getShow() != null) {
            item.setTitle(video.getShow().getShortTitle());
            item.setSubtitle(video.getTitle());
        }
        else {
            item.setTitle(video.getTitle());
            item.setSubtitle("");
        }
        item.setInfoLine(video.getInfoLine());
        item.setVideo(video);

        return item;
    }

    public String getDescription() {
        return description;
    }

    public ImageDerivative getImage() {
        return image;
    }

    public String getInfoLine() {
        return infoLine;
    }

    @Bindable
    public ContentRow.ItemType getItemType() {
        return itemType;
    }

    public ImageDerivative getLogoImage() {
        return logoImage;
    }

    public Show getShow() {
        return show;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public Video getVideo() {
        return video;
    }

    @Bindable
    public boolean isClip() {
        // A null item type yields false.
        return getItemType() == ContentRow.ItemType.Clip;
    }

    @Bindable
    public boolean isSubtitleExists() {
        // Both null and the empty string count as having no subtitle.
        return subtitle != null && !subtitle.equals("");
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(ImageDerivative image) {
        this.image = image;
    }

    public void setInfoLine(String infoLine) {
        this.infoLine = infoLine;
    }

    public void setItemType(ContentRow.ItemType itemType) {
        this.itemType = itemType;
    }

    public void setLogoImage(ImageDerivative logoImage) {
        this.logoImage = logoImage;
    }

    public void setShow(Show show) {
        this.show = show;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
