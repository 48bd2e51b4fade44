/*
 * Tracking calls for the show details screen, added on top of the BFF analytics. There is one
 * method per kind of clicked item: video tiles, played videos, movies, series, on-air tiles and
 * header playlist tiles.
 */
package com.cylara.commonui.components.ui.showdetails.analytics;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.MovieTile;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.BffPlaylistItem;

public interface ShowDetailsAnalytics extends BffAnalytics {

  void trackVideoTileClick(VideoItem tile, String analyticsTitleData);

  /**
   * ShowDetailsViewModel passes the page analytics title as both analyticsTitleData and
   * parentTitle, and passes the movie or episode title as title.
   */
  void trackVideoPlay(VideoItem item, String analyticsTitleData, String parentTitle, String title);

  void trackMovieClick(MovieTile item, String analyticsTitleData);

  void trackMediaClick(SeriesItem item, String analyticsTitleData);

  void trackTileClick(OnAirNowItem item);

  void trackHeaderTileClick(BffPlaylistItem item, String analyticsTitleData);
}
