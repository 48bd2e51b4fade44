/*
 * Builds Parceler-serializable analytics records that describe where a played video was picked
 * from: a dynamic-lead carousel, a content shelf or a smart tile. Each static factory fills a
 * different subset of the string fields and tags the record with an ItemSourceType, leaving the
 * other fields null. Getters expose the values for reporting. All positions are stored as strings,
 * and some factories turn zero-based positions into one-based ones by adding one.
 */
package com.cylara.cloudpathwrapper;

import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.model.HomeCategoryItem;
import com.cylara.logic.model.ShelfItem2;
import com.cylara.logic.model.Video;

import org.parceler.Parcel;

@Parcel
public class AnalyticsVideoSource {

    public enum ItemSourceType {
        FromSydaRo, FromShelf, FromSmartTile
    }

    /**
     * Records which factory built the record, so consumers can tell which of the other fields were
     * filled in.
     */
    ItemSourceType itemType;
    String carouselPosition;
    String smartTileTitle;
    String smartTileScenario;
    String smartTileVideoId;
    String smartTileEpisodeName;
    String customShelfTitle;
    String contentShelfPosition;
    String contentPosition;

    /**
     * For a dynamic lead, the given count becomes both the carousel and the content position, so 3
     * gives "3" for each. Shelf position and title get fixed labels. The content position is
     * copied through the getter, so it must stay after the carousel position is set or it would be
     * null.
     */
    public static AnalyticsVideoSource createFromSydaRoSource(int excluded_dynamic_leads_count){
        AnalyticsVideoSource analyticsVideoSource = new AnalyticsVideoSource();
        analyticsVideoSource.setItemType(ItemSourceType.FromSydaRo);
        analyticsVideoSource.setCarouselPosition(String.valueOf(excluded_dynamic_leads_count));
        analyticsVideoSource.setContentPosition(analyticsVideoSource.getCarouselPosition());
        analyticsVideoSource.setContentShelfPosition("Not Set");
        analyticsVideoSource.setCustomShelfTitle("Dynamic Lead");
        return analyticsVideoSource;
    }

    /**
     * Returns null for a null resource or for any type other than HomeCategoryItem and ShelfItem2,
     * so callers must check the result. itemPosition is zero-based and stored plus one, so 0
     * becomes "1".
     */
    public static AnalyticsVideoSource createFromShelfSource(Resource resource, int itemPosition){
        //We expect resource to be only a HomeCategoryItem or ShelfItem2
        if (resource != null && resource instanceof  HomeCategoryItem) {
            AnalyticsVideoSource analyticsVideoSource = new AnalyticsVideoSource();
            final HomeCategoryItem homeCategoryItem = (HomeCategoryItem) resource;
            analyticsVideoSource.setContentPosition(String.valueOf(itemPosition + 1));
            analyticsVideoSource.setCustomShelfTitle(homeCategoryItem.getTitle());
            // The HomeCategoryItem shelf position is stored as is, unlike the ShelfItem2 branch,
            // which adds one.
            analyticsVideoSource.setContentShelfPosition(String.valueOf(homeCategoryItem.getPosition()));
            analyticsVideoSource.setItemType(ItemSourceType.FromShelf);
            return analyticsVideoSource;
        } else if (resource != null && resource instanceof ShelfItem2) {
            AnalyticsVideoSource analyticsVideoSource = new AnalyticsVideoSource();
            final ShelfItem2 shelfItem = (ShelfItem2) resource;
            analyticsVideoSource.setContentPosition(String.valueOf(itemPosition + 1));
            analyticsVideoSource.setCustomShelfTitle(shelfItem.getTitle());
            // ShelfItem2 positions are shifted by one, so position 2 is reported as "3".
            analyticsVideoSource.setContentShelfPosition(String.valueOf(shelfItem.getPosition() + 1));
            analyticsVideoSource.setItemType(ItemSourceType.FromShelf);
            return analyticsVideoSource;
        } else {
            return null;
        }
    }

    /**
     * video must be non-null because its guid and title are read directly, while the tile title
     * and scenario are stored as passed, even if null. Content and shelf positions are fixed at
     * "1", and carouselPosition stays null.
     */
    public static AnalyticsVideoSource createFromSmartTile(Video video, String smartTileTile, String smartTileScenario) {
        AnalyticsVideoSource analyticsVideoSource = new AnalyticsVideoSource();
        analyticsVideoSource.setSmartTileTitle(smartTileTile);
        analyticsVideoSource.setSmartTileScenario(smartTileScenario);
        analyticsVideoSource.setSmartTileVideoId(video.getGuid());
        analyticsVideoSource.setSmartTileEpisodeName(video.getTitle());
        analyticsVideoSource.setCustomShelfTitle("Smart Tile");
        analyticsVideoSource.setContentPosition(String.valueOf(1));
        analyticsVideoSource.setContentShelfPosition(String.valueOf(1));
        analyticsVideoSource.setItemType(ItemSourceType.FromSmartTile);
        return analyticsVideoSource;
    }

    public String getCarouselPosition() {
        return carouselPosition;
    }

    public String getContentPosition() {
        return contentPosition;
    }

    public String getContentShelfPosition() {
        return contentShelfPosition;
    }

    public String getCustomShelfTitle() {
        return customShelfTitle;
    }

    public ItemSourceType getItemType() {
        return itemType;
    }

    public String getSmartTileEpisodeName() {
        return smartTileEpisodeName;
    }

    public String getSmartTileScenario() {
        return smartTileScenario;
    }

    public String getSmartTileTitle() {
        return smartTileTitle;
    }

    public String getSmartTileVideoId() {
        return smartTileVideoId;
    }

    public void setCarouselPosition(String carouselPosition) {
        this.carouselPosition = carouselPosition;
    }

    public void setContentPosition(String contentPosition) {
        this.contentPosition = contentPosition;
    }

    public void setContentShelfPosition(String contentShelfPosition) {
        this.contentShelfPosition = contentShelfPosition;
    }

    public void setCustomShelfTitle(String customShelfTitle) {
        this.customShelfTitle = customShelfTitle;
    }

    public void setItemType(ItemSourceType itemType) {
        this.itemType = itemType;
    }

    public void setSmartTileEpisodeName(String smartTileEpisodeName) {
        this.smartTileEpisodeName = smartTileEpisodeName;
    }

    public void setSmartTileScenario(String smartTileScenario) {
        this.smartTileScenario = smartTileScenario;
    }

    public void setSmartTileTitle(String smartTileTitle) {
        this.smartTileTitle = smartTileTitle;
    }

    public void setSmartTileVideoId(String smartTileVideoId) {
        this.smartTileVideoId = smartTileVideoId;
    }
}
