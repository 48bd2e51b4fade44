/*
 * Models a season of videos for data binding and answers ordering questions over its video list by
 * comparing airdates rather than trusting list position. Display code reads getIndexTitle, while
 * playback helpers pick the newest, oldest, penultimate or next video. Only setIndexTitle and
 * setVideos raise property-change events; the other setters change state silently.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.resources10.PropertyIds;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Season extends BaseObservable {

    public int seasonNumber;
    public boolean isSelected;
    String smartTileScenario;
    boolean isSmartTile;
    List<Video> videos;
    boolean isClip;
    String indexTitle;


    public Season() {
    }

    public Season(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    @Bindable
    public String getIndexTitle() {
        // Precedence: an explicit indexTitle wins, then clips show Clips, otherwise the season
        // number, so season 3 shows Season 3.
        if (indexTitle != null) return indexTitle;
        if (isClip) return "Clips";
        return "Season " + seasonNumber;
    }

    /**
     * Keeps the video with the latest airdate; the strict after test means a tie keeps the earlier
     * list entry, and every airdate must be non-null.
     */
    public Video getNewestVideo() {
        Video newestVideo = null;
        if (getVideos() != null && getVideos().size() > 0) {
            for (Video video : getVideos()) {
                if (newestVideo == null || video.getAirdate().after(newestVideo.getAirdate())) {
                    newestVideo = video;
                }
            }
        }
        return newestVideo;
    }

    /**
     * Compares the entries on either side of currentVideoIndex, clamped to the list bounds, and
     * returns whichever aired later; with 3 videos and index 2 the candidates are indexes 2 and 1.
     * Fewer than 2 videos gives null.
     */
    public Video getNextVideoAfterVideoAtIndex(int currentVideoIndex) {
        Video nextVideo = null;
        if (getVideos() != null && getVideos().size() > 1) {
            Video nextVideoOption = getVideos().get(Math.min(currentVideoIndex + 1, getVideos().size() - 1));
            Video previousVideoOption = getVideos().get(Math.max(currentVideoIndex - 1, 0));
            nextVideo = nextVideoOption.getAirdate().after(previousVideoOption.getAirdate()) ? nextVideoOption : previousVideoOption;
        }
        return nextVideo;
    }

    /**
     * Mirrors getNewestVideo with before, so ties also keep the earlier list entry.
     */
    public Video getOldestVideo() {
        Video oldestVideo = null;
        if (getVideos() != null && getVideos().size() > 0) {
            for (Video video : getVideos()) {
                if (oldestVideo == null || video.getAirdate().before(oldestVideo.getAirdate())) {
                    oldestVideo = video;
                }
            }
        }
        return oldestVideo;
    }

    /**
     * Infers list order from the first and last airdates: if the first aired later the list runs
     * newest first and index 1 is returned, otherwise index size minus 2, so 4 videos oldest first
     * give index 2. Fewer than 2 videos gives null.
     */
    public Video getPenultimateVideo() {
        Video penultimateVideo = null;
        if (getVideos() != null && getVideos().size() > 1) {
            Video firstVideo = getVideos().get(0);
            Video lastVideo = getVideos().get(getVideos().size() - 1);
            penultimateVideo = firstVideo.getAirdate().after(lastVideo.getAirdate()) ? getVideos().get(1) : getVideos().get(getVideos().size() - 2);
        }
        return penultimateVideo;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public String getSeasonNumberText() {
        return String.valueOf(getSeasonNumber());
    }

    public String getSmartTileScenario() {
        return smartTileScenario;
    }

    @Bindable
    public List<Video> getVideos() {
        return videos;
    }

    /**
     * Position of the first video whose id equals videoIdToFind, or -1 when none matches or the
     * list is null or empty.
     */
    public int indexOfVideoById(String videoIdToFind) {
        int foundIndex = -1;

        if (getVideos() != null && getVideos().size() > 0) {
            for (Video video : getVideos()) {
                if (video.getId().equals(videoIdToFind)) {
                    foundIndex = getVideos().indexOf(video);
                    break;
                }
            }
        }
        return foundIndex;
    }

    public boolean isClip() {
        return isClip;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSmartTile() {
        return isSmartTile;
    }

    public void setClip(boolean clip) {
        isClip = clip;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
        notifyPropertyChanged(PropertyIds.INDEX_TITLE);
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSmartTile(boolean smartTile) {
        isSmartTile = smartTile;
    }

    public void setSmartTileScenario(String smartTileScenario) {
        this.smartTileScenario = smartTileScenario;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
        notifyPropertyChanged(PropertyIds.VIDEOS);
    }
}
