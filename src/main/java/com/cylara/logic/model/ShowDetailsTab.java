/*
 * Holds the state of a show details tab: its title, season and video lists, the show, a colour, a
 * season number, and visibility and loading flags, on top of the id and other fields inherited
 * from Resource. Data binding reads the getters marked @Bindable. setLoadingData,
 * setLoadingFinished, setColour, setSeasons and setVideos call notifyPropertyChanged so bound
 * views refresh, while the other setters only change the field. Fields are package-private so
 * ShowDetailsTab$$Parcelable in this package can read and write them directly, and that class uses
 * the no-argument constructor when rebuilding a tab.
 */
package com.cylara.logic.model;

import androidx.databinding.Bindable;

import com.cylara.logic.jsonapi.Resource;

import app.resources3.BR;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShowDetailsTab extends Resource {

    public static final String FULL_EPISODE = "full_episode";
    public static final String EXTRAS = "extras";
    public static final String ABOUT = "about";

    public List<Season> seasons;
    Show show;
    List<Video> videos;
    int slidingTabHeight;
    String synopsis;
    String title;
    Color colour;
    String seasonNumber;
    /**
     * A new tab starts with both visibility flags true and both loading flags false; a tab rebuilt
     * from a parcel takes the written values instead.
     */
    boolean isVisible = true;
    boolean isSeasonFilterVisible = true;
    boolean isLoadingData = false;
    boolean isLoadingFinished = false;

    /**
     * The title doubles as the resource id, so two tabs built with the same title share an id.
     */
    public ShowDetailsTab(String title) {
        this.title = title;
        setId(title);
    }

    /**
     * Here the id comes from type rather than title, so two tabs with the same title but different
     * types get distinct ids.
     */
    public ShowDetailsTab(String type, String title) {
        this.title = title;
        setId(type);
    }

    /**
     * Leaves every field at its declared default; read relies on this constructor and then fills
     * each field itself.
     */
    public ShowDetailsTab() {

    }

    @Bindable
    public List<Season> getSeasons() {
        return seasons;
    }

    public Show getShow() {
        return show;
    }

    @Bindable
    public List<Video> getVideos() {
        return videos;
    }

    public int getSlidingTabHeight() {
        return slidingTabHeight;
    }

    @Bindable
    public String getSynopsis() {
        return synopsis;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public Color getColour() {
        return colour;
    }

    @Bindable
    public boolean isLoadingData() {
        return isLoadingData;
    }

    public void setLoadingData(boolean loadingData) {
        isLoadingData = loadingData;
        notifyPropertyChanged(BR.loadingData);
    }

    @Bindable
    public boolean isLoadingFinished() {
        return isLoadingFinished;
    }

    public void setLoadingFinished(boolean loadingFinished) {
        isLoadingFinished = loadingFinished;
        notifyPropertyChanged(BR.loadingFinished);
    }

    @Bindable
    public boolean isSeasonFilterVisible() {
        return isSeasonFilterVisible;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonFilterVisible(boolean seasonFilterVisible) {
        isSeasonFilterVisible = seasonFilterVisible;
    }

    public void setColour(Color colour) {
        this.colour = colour;
        notifyPropertyChanged(BR.colour);
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
        notifyPropertyChanged(BR.seasons);
    }

    public void setShow(Show show) {
        this.show = show;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
        notifyPropertyChanged(BR.videos);
    }

    public void setSlidingTabHeight(int slidingTabHeight) {
        this.slidingTabHeight = slidingTabHeight;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
