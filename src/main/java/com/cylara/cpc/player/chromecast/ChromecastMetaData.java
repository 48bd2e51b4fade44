/*
 * Holds descriptive fields for one cast item: title, description, video, series title, rating,
 * thumbnails, poster, a live flag and a duration, each with a plain getter and setter. There is no
 * validation; unset strings stay null, the flag false and the duration 0.
 */
package com.cylara.cpc.player.chromecast;

public class ChromecastMetaData {

	private String tiltle;
	private String description;
	private String video;
	private String seriesTitle;
	private String rating;
	private String thumbnails;
	private String poster;
	private boolean isLive;
	private long duration;

	public String getDescription() {
		return description;
	}

	public long getDuration() {
		return duration;
	}

	public String getPoster() {
		return poster;
	}

	public String getRating() {
		return rating;
	}

	public String getSeriesTitle() {
		return seriesTitle;
	}

	public String getThumbnails() {
		return thumbnails;
	}

	public String getTiltle() {
		return tiltle;
	}

	public String getVideo() {
		return video;
	}

	public boolean isLive() {
		return isLive;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * The boolean property is named live, so isLive and setLive pair up as accessors.
	 */
	public void setLive(boolean live) {
		isLive = live;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setSeriesTitle(String seriesTitle) {
		this.seriesTitle = seriesTitle;
	}

	public void setThumbnails(String thumbnails) {
		this.thumbnails = thumbnails;
	}

	public void setTiltle(String tiltle) {
		this.tiltle = tiltle;
	}

	public void setVideo(String video) {
		this.video = video;

	}
}
