/*
 * View model for show details, built on BffViewModel. It derives a movie flag from posted page
 * data and keeps the hero section for smart-tile checks. initialize registers two
 * forever-observers and six click subscriptions; clearDisposables removes the two observers after
 * the base class clears its part. Most click handlers first write the smart-tile content count and
 * the page brand into the clicked item's analytics data, then send an analytics event. Some also
 * route: on-air tiles go to their channel, and tiles from videoTiles2 go to content playback.
 * Getters expose the favorite, movie, lock and title state that the activity and bindings read.
 */
package com.cylara.commonui.components.ui.showdetails.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.showdetails.analytics.ShowDetailsAnalytics;
import com.cylara.commonui.components.ui.showdetails.interactor.ShowDetailsInteractor;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.MovieTile;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.BffPlaylistItem;

import logging.ErrorLogger;

import events.EventHandler;

import subjects.ClickEventSubject;

import app.config5.StringUtils;

import com.cylara.commonui.ui.favorites.helper.FavoritesTracker;

import app.config.listener.CompletionListener;

public class ShowDetailsViewModel
		extends BffViewModel<ShowDetailsRouter, ShowDetailsInteractor, ShowDetailsAnalytics> {

	protected ObservableBoolean favoriteState;
	/**
	 * Hero section returned by getPageData(). hasSmartTile, trackFavoriteAction and
	 * applySmartTileAnalytics each treat a null value or null data as not loaded.
	 */
	private MutableLiveData<HeroSection> pageData2 = new MutableLiveData<>();
	private ClickEventSubject<View> scrollClicks;
	private ClickEventSubject<View> shareClicks = ClickEventSubject.create();
	private ObservableBoolean favoriteEnabled;
	/**
	 * True while the page shown is a movie; the details layouts then show the movie tile instead
	 * of the episode tile.
	 */
	private final ObservableBoolean movieMode = new ObservableBoolean();
	/**
	 * Clicks from this handler go to onVideoTileSelected, which tracks playback and opens content.
	 * Clicks on the inherited getVideoTiles() handler only report a tile click.
	 */
	private EventHandler<VideoItem> videoTiles2 = new EventHandler<>();
	/**
	 * Both observers are attached with observeForever, which ignores lifecycle, so only their
	 * removal in clearDisposables stops delivery.
	 */
	private Observer<BffSection> dataObserver;
	private Observer<PageData> pageDataObserver;

	protected ShowDetailsViewModel() {
		super(null, null, null);
	}

	@Override
	public void initialize() {
		super.initialize();

		// Runs after the base initialize. The click subscriptions below all go into
		// getDisposables2().
		getFeaturedSection().observeForever(dataObserver);
		getPageMetaData2().observeForever(pageDataObserver);

		subscribeShareClicks();
		subscribeMediaSelection();
		subscribePlayClicks();
		subscribeVideoTileSelection();
		subscribeHeaderTileSelection();
		subscribeTileSelection();
	}

	@Override
	public void clearDisposables() {
		super.clearDisposables();
		getFeaturedSection().removeObserver(dataObserver);
		getPageMetaData2().removeObserver(pageDataObserver);
	}

	public ObservableBoolean getFavoriteEnabled() {
		return favoriteEnabled;
	}

	public ObservableBoolean getFavoriteState() {
		return favoriteState;
	}

	public ObservableBoolean getMovieMode() {
		return movieMode;
	}

	/**
	 * Returns without tracking unless the hero data, the page data and the page analytics are all
	 * loaded. The action follows favoriteState at call time: true gives Add, false gives Remove.
	 * It is sent with the hero title, the page genres and the analytics brand title.
	 */
	public void trackFavoriteAction(Context context) {

		if (pageData2.getValue() == null ||
				pageData2.getValue().getData() == null ||
				pageData.getValue() == null ||
				getPageAnalyticsLiveData().getValue() == null) {
			return;
		}

		FavoritesTracker.trackFavorite(
				pageData2.getValue().getData().getTitle(),
				pageData.getValue().getGenres(),
				favoriteState.get() ? "Add" :
						"Remove", getPageAnalyticsLiveData().getValue().getBrand().getTitle(), context);
	}

	private void onFavoriteUndo() {
		ErrorLogger.debug("on favorite Undo clicked");
		throwUnsupported();
	}

	/**
	 * A null page is reported through showError and never reaches the base class. Otherwise
	 * movieMode is updated before the base class receives the data.
	 */
	@Override
	protected void postPageData(PageData data) {
		if (data == null) {
			showError(new Throwable("Page is null"), this);
			return;
		}

		movieMode.set(data.getPageMetaDataType() == PageData.PageDataType.MOVIE);
		super.postPageData(data);
	}

	private void subscribeShareClicks() {
		getDisposables2().add(shareClicks.subscribe(this::onShareClicked));
	}

	private void subscribeTileSelection() {
		getDisposables2().add(getPageItems().getClicks().subscribe(this::onTileSelected));
	}

	private void subscribeHeaderTileSelection() {
		getDisposables2().add(getPlaylistTiles().getClicks().subscribe(this::onHeaderTileSelected));
	}

	private void subscribeMediaSelection() {
		getDisposables2().add(getSeriesTiles().getClicks().subscribe(
				this::onMediaSelected));
	}

	private void subscribeVideoTileSelection() {
		getDisposables2().add(videoTiles2.getClicks().subscribe(this::onVideoTileSelected));
	}

	protected void subscribePlayClicks() {
		getDisposables2().add(getVideoTiles().getClicks().subscribe(this::onPlayTileClicked));
	}

	public CompletionListener getBackHandler() {
		return this::onFavoriteUndo;
	}

	private void onShareClicked(View itemToShare) {
		throwUnsupported();
	}

	/**
	 * With a smart tile, the parent's content-above count is set to 1 before tracking, so the
	 * event carries it. The router then gets the channel id and the parent machine name.
	 */
	private void onTileSelected(OnAirNowItem item) {

		if (hasSmartTile()) {
			item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
		}

		getAnalytics().trackTileClick(item);

		getRouter().navigateToChannel(item.getTile().getChannelId(),
				item.getAnalyticsData().getParentAnalyticsData().getMachineName());
	}

	private void onHeaderTileSelected(BffPlaylistItem item) {
		if (hasSmartTile()) {
			item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
		}

		if (getPageMetaData2().getValue() != null) {
			item.getAnalyticsData().setPageBrand(getPageMetaData2().getValue().getBrandDisplayTitle());
		}

		getAnalytics().trackHeaderTileClick(item, getAnalyticsTitle());
	}

	private void onMediaSelected(SeriesItem series) {
		if (hasSmartTile()) {
			series.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
		}

		if (getPageMetaData2().getValue() != null) {
			series.getAnalyticsData().setPageBrand(getPageMetaData2().getValue().getBrandDisplayTitle());
		}

		// A MovieTile is tracked as a movie with its movie analytics name; any other item is
		// tracked as a series with its series name. The stored search ids are cleared only after
		// tracking.
		if (series instanceof MovieTile) {
			getAnalytics().trackMovieClick((MovieTile) series, series.getItemAnalytics().getMovie());
		} else {
			getAnalytics().trackMediaClick(series, series.getItemAnalytics().getSeries());
		}

		clearAlgoliaIds();
	}

	private void onVideoTileSelected(VideoItem item) {
		// Runs before openContent, so the play event is sent and the smart tile fields written
		// into the parent analytics data are in place before they are read.
		applyItemAnalytics(item);

		getRouter().openContent(item.getVideoTile().getMpxGuid(),
				item.getAnalyticsData().getParentAnalyticsData().getTitle(),
				item.getAnalyticsData().getParentAnalyticsData().getPosition(),
				item.getAnalyticsData().getPosition(),
				item.getAnalyticsData().getParentAnalyticsData().getSponsorName(),
				item.getPlaylistMachineName(),
				algoliaQueryId,
				algoliaObjectId,
				item.getAnalyticsData().getParentAnalyticsData().getMachineName(),
				item.getAnalyticsData().getParentAnalyticsData().getShelfType(),
				item.getAnalyticsData().getParentAnalyticsData().getSmartTileLogic());
	}

	private void onPlayTileClicked(VideoItem item) {
		if (hasSmartTile()) {
			item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
		}

		if (getPageMetaData2().getValue() != null) {
			item.getAnalyticsData().setPageBrand(getPageMetaData2().getValue().getBrandDisplayTitle());
		}

		// Only reports the click; unlike onVideoTileSelected, it neither rewrites smart tile
		// fields nor opens content.
		getAnalytics().trackVideoTileClick(item, getAnalyticsTitle());
	}

	protected void applyItemAnalytics(VideoItem videoTileItem) {
		applySmartTileAnalytics(videoTileItem);

		if (getPageMetaData2().getValue() != null) {
			videoTileItem.getAnalyticsData().setPageBrand(getPageMetaData2().getValue().getBrandDisplayTitle());
		}

		String pageTitle = getAnalyticsTitle();
		// On a movie page the item's movie analytics name is used; on any other page, or before
		// metadata loads, its episode title is used. The page title is sent as both page and
		// parent title.
		String title = getPageLiveData().getValue() != null &&
				getPageLiveData().getValue().getPageMetaData() != null &&
				getPageLiveData().getValue().getPageMetaData().getPageMetaDataType() == PageData.PageDataType.MOVIE ?
				videoTileItem.getItemAnalytics().getMovie() :
				videoTileItem.getItemAnalytics().getTitle();
		getAnalytics().trackVideoPlay(videoTileItem, pageTitle, pageTitle, title);
	}

	protected void applySmartTileAnalytics(VideoItem videoTileItem) {
		// Sets position index 0 and parent title Smart Tile on every call, whether or not the page
		// has a smart tile. Label, scenario and logic are copied below only when the hero data
		// holds a smart tile with item analytics.
		videoTileItem.getAnalyticsData().setPositionIndex(0);
		videoTileItem.getAnalyticsData().getParentAnalyticsData().setPositionIndex(0);
		videoTileItem.getAnalyticsData().getParentAnalyticsData().setTitle("Smart Tile");
		videoTileItem.getAnalyticsData().getParentAnalyticsData().setSmartTileEpisodeTitle(videoTileItem.getItemAnalytics().getTitle());

		if (getPageData().getValue() != null && getPageData().getValue().getData() != null &&
				getPageData().getValue().getData().getSmartTile() != null &&
				getPageData().getValue().getData().getSmartTile().getItemAnalytics() != null) {

			Item smartTile = getPageData().getValue().getData().getSmartTile();

			videoTileItem.getAnalyticsData().getParentAnalyticsData().setSmartTileLabel(
					smartTile.getItemAnalytics().getSmartTileLabel());
			videoTileItem.getAnalyticsData().getParentAnalyticsData().setSmartTileScenario(
					smartTile.getItemAnalytics().getSmartTileScenario());
			videoTileItem.getAnalyticsData().getParentAnalyticsData().setSmartTileLogic(
					smartTile.getItemAnalytics().getSmartTileLogic());
		}
	}

	public ClickEventSubject<View> getShareClicks() {
		return shareClicks;
	}

	public ClickEventSubject<View> getScrollClicks() {
		return scrollClicks;
	}

	public EventHandler<VideoItem> getVideoTiles2() {
		return videoTiles2;
	}

	public BffImage getOutOfPackageInfo(VideoItem videoTileItem) {
		return OutOfPackageUtils.buildTileImage(videoTileItem);
	}

	public float getTileProgress(VideoItem videoTileItem) {
		// Alpha comes from the isLockedTile result, so a null item gets the alpha for true.
		return OutOfPackageUtils.getImageAlpha(isLockedTile(videoTileItem));
	}

	public boolean isLockedTile(VideoItem videoTileItem) {
		// A null item counts as locked. Otherwise the result is whatever isTileAccessible returns
		// for the resource id, watched state and locked flag.
		if (videoTileItem == null) {
			return true;
		}

		VideoTile videoTile = videoTileItem.getVideoTile();

		return OutOfPackageUtils.isTileAccessible(videoTile.getResourceId(), videoTile.isInWatchedState(), videoTile.isLocked());
	}

	public MutableLiveData<HeroSection> getPageData() {
		return pageData2;
	}

	private void throwUnsupported() {
		throw null;
	}

	public boolean hasSmartTile() {
		// False until a hero section whose data holds a smart tile is set. The click handlers use
		// it to decide on the content-above count.
		return pageData2.getValue() != null &&
				pageData2.getValue().getData() != null &&
				pageData2.getValue().getData().getSmartTile() != null;
	}

	public String getAnalyticsTitle() {
		// Prefers a non-empty movie name from page analytics, otherwise returns the series name,
		// which can itself be null. For example, an empty movie and series X give X. Returns null
		// when the page or its analytics are not loaded.
		if (getPageLiveData().getValue() != null && getPageLiveData().getValue().getPageAnalytics() != null) {
			if (!StringUtils.isNullOrEmpty(getPageLiveData().getValue().getPageAnalytics().getMovie())) {
				return getPageLiveData().getValue().getPageAnalytics().getMovie();
			}
			return getPageLiveData().getValue().getPageAnalytics().getSeries();
		}

		return null;
	}

}
