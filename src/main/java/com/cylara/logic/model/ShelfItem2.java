/*
 * Holds the display state of one shelf entry as a Resource: title, description, parent show title
 * and colors, position and child items. It also keeps a set of bindable category flags that are
 * worked out from its ItemType. setItemType is the one place that sets the five category flags.
 * Each flag setter fires notifyPropertyChanged, so bound views can switch layout. The static
 * helpers turn an ItemType into a label and classify an editorial collection by its videos or
 * shows. The read-more flag is set separately and is also notified.
 */
package com.cylara.logic.model;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import app.resources10.PropertyIds;

import com.cylara.logic.jsonapi.Resource;

import java.util.List;

public class ShelfItem2 extends Resource {

    public enum ItemType {
        Episode,
        Clip,
        About,
        SmartTile,
        EditorialShelfEpisode,
        EditorialShelfClip,
        EditorialShelfShow
    }
    /**
     * These flags are public, but writing them directly skips the property-change notification
     * that their setters send.
     */
    public boolean readMoreClicked;
    public boolean aboutCategory;
    public boolean episodeCategory;
    public boolean clipCategory;
    public boolean smartTileCategory;
    public boolean editorialShelveCategory;
    private String description;
    private String title;
    private String parentShowTitle;
    private Color colors;
    private ItemType itemType;
    private int position;
    public List<? extends Resource> items;
    public static final String readMoreButtonText = "READ MORE";
    public static final String readLessButtonText = "READ LESS";
    /**
     * Returned by getParentShowTitle in place of a missing parent show title.
     */
    public static final String NOT_SET = "Not Set";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<? extends Resource> getItems() {
        return items;
    }

    public void setItems(List<? extends Resource> items) {
        this.items = items;
    }

    public Color getParentShowColors() {
        return colors;
    }

    public void setParentShowColor(Color colors) {
        this.colors = colors;
    }
    public String getParentShowTitle() {
        // TextUtils.isEmpty is true for both null and "", so either one gives NOT_SET.
        if (TextUtils.isEmpty(parentShowTitle)) {
            return NOT_SET;
        }
        else {
            return parentShowTitle;
        }
    }

    public void setParentShowTitle(String parentShowTitle) {
        this.parentShowTitle = parentShowTitle;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        // itemType must be non-null, because each comparison below calls equals on it. The field
        // is assigned before any notification, so listeners that read getItemType see the new
        // value.
        this.itemType = itemType;
        // All five flags are recomputed, so exactly one ends up true. For example,
        // EditorialShelfClip makes episode, about, clip and smartTile false and editorial true.
        setEpisodeCategory(itemType.equals(ItemType.Episode));
        setAboutCategory(itemType.equals(ItemType.About));
        setClipCategory(itemType.equals(ItemType.Clip));
        setSmartTileCategory(itemType.equals(ItemType.SmartTile));
        setEditorShelveCategory(isItemTypeEditorial(itemType));
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Bindable
    public boolean isReadMoreClicked() {
        return readMoreClicked;
    }

    /**
     * Toggles the read-more state and notifies readMoreClicked, so views bound to it can re-render
     * the description.
     */
    public void setReadMoreClicked(boolean readMoreClicked) {
        this.readMoreClicked = readMoreClicked;
        notifyPropertyChanged(PropertyIds.readMoreClicked);
    }

    @Bindable
    public boolean isAboutCategory() {
        return aboutCategory;
    }

    public void setAboutCategory(boolean aboutCategory) {
        this.aboutCategory = aboutCategory;
        notifyPropertyChanged(PropertyIds.aboutCategory);
    }

    @Bindable
    public boolean getEpisodeCategory() {
        return episodeCategory;
    }

    public void setEpisodeCategory(boolean episodeCategory) {
        this.episodeCategory = episodeCategory;
        notifyPropertyChanged(PropertyIds.episodeCategory);
    }

    @Bindable
    public boolean isClipCategory() {
        return clipCategory;
    }

    public void setClipCategory(boolean clipCategory) {
        this.clipCategory = clipCategory;
        notifyPropertyChanged(PropertyIds.clipCategory);
    }

    @Bindable
    public boolean isSmartTileCategory() {
        return smartTileCategory;
    }

    public void setSmartTileCategory(boolean smartTileCategory) {
        this.smartTileCategory = smartTileCategory;
        notifyPropertyChanged(PropertyIds.smartTileCategory);
    }

    /**
     * Private, so this flag only changes through setItemType.
     */
    private void setEditorShelveCategory(boolean editorialShelveCategory) {
        this.editorialShelveCategory = editorialShelveCategory;
        notifyPropertyChanged(PropertyIds.editorialShelveCategory);
    }

    @Bindable
    public boolean getEditorialShelveCategory() {
        return editorialShelveCategory;
    }

    /**
     * Episode maps to "Episodes" and Clip to "Clips". Any other type gives its enum name, for
     * example SmartTile gives "SmartTile". A null type throws on equals.
     */
    public static String toString(ItemType type) {
        if (type.equals(ItemType.Episode)) {
            return "Episodes";
        }
        else if (type.equals(ItemType.Clip)) {
            return "Clips";
        }
        else {
            return type.toString();
        }
    }

    /**
     * Videos take precedence over shows. For a non-empty video list, one clip is enough to return
     * EditorialShelfClip; for example, three videos where only the second is a clip give
     * EditorialShelfClip. Shows are checked only when the videos are null or empty. The result is
     * null when both lists are null or empty. collection must be non-null.
     */
    public static ItemType getEditorialCollectionType(Collection collection) {
        if(isValidSource(collection.getVideos())) {
            for (Video video : collection.getVideos()) {
                if (video.isClip()) {
                    return ItemType.EditorialShelfClip;
                }
            }
            return ItemType.EditorialShelfEpisode;
        } else if(isValidSource(collection.getShows())) {
            return ItemType.EditorialShelfShow;
        }
        return null;
    }

    private boolean isItemTypeEditorial(ItemType itemType) {
        return itemType.equals(ItemType.EditorialShelfEpisode) || itemType.equals(ItemType.EditorialShelfClip) || itemType.equals(ItemType.EditorialShelfShow);
    }

    /**
     * A null list and an empty list both count as having no content.
     */
    private static boolean isValidSource(List<? extends Resource> designContents) {
        return designContents != null && designContents.size() > 0;
    }

    /**
     * These isX checks read itemType directly and are null-safe, so they return false until
     * setItemType has run.
     */
    public boolean isEditorialShow(){
        return itemType != null && itemType.equals(ItemType.EditorialShelfShow);
    }

    public boolean isEditorialEpisode(){
        return itemType != null && itemType.equals(ItemType.EditorialShelfEpisode);
    }

    public boolean isEditorialClip(){
        return itemType != null && itemType.equals(ItemType.EditorialShelfClip);
    }

    /**
     * Worked out from itemType, while getEpisodeCategory returns the stored field. The two agree
     * once setItemType has run.
     */
    public boolean isEpisodeCategory(){
        return itemType != null && itemType.equals(ItemType.Episode);
    }

    public boolean isEditorialShelveCategory() {
        return itemType != null && isItemTypeEditorial(itemType);
    }

    public boolean isClip() {
        return itemType != null && itemType.equals(ItemType.Clip);
    }
}
