/*
 * Turns taps on search results into navigation plus analytics. Each public handler converts the
 * tapped hit or series item into a Show or Video through HitConverter or ContentMapper. It then
 * either passes a show to a ShowClickHandler or starts the player through launchPlayer. Finally it
 * reports a result-click event (trackVideo, trackShow or trackMovie) and a selection event
 * (trackSelection). The SearchViewModel is the shared state: it supplies the Algolia root search,
 * hit count, search text, analytics object and view. Zero-based list positions are converted to
 * one-based values before they are reported.
 */
package com.cylara.commonui.components.ui.search.clickhandler;

import android.content.Intent;
import android.view.View;

import com.cylara.base.feature.IntentFactory;
import com.cylara.base.feature.model.AlgoliaAnalytics;
import com.cylara.base.feature.model.DefaultVideoInput;
import com.cylara.base.feature.model.EmptyAnalytics;
import com.cylara.commonui.analytics.MParticleAnalytics;
import com.cylara.commonui.analytics.model.AdditionalInfoFactory;
import com.cylara.commonui.analytics.model.AdditionalInfoVideo;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.ui.shows.clickhandler.ShowClickHandler;
import com.cylara.data.model.api.bff.SeriesItem;
import app.config2.EnvConfig;
import app.core.manager.NavigationManager;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.AlgoliaRootSearch;
import com.cylara.logic.model.ContentMapper;
import com.cylara.logic.model.HitConverter;
import com.cylara.logic.model.Movie;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;
import app.config5.DeviceType;

/**
 * Class is responsible for handling click on the search screen
 */
public class SearchClickHandler {

    /**
     * Source of the current query id, search text, hit count and analytics sink that every
     * tracking call reads at click time.
     */
    private SearchViewModel searchViewModel;
    private ShowClickHandler showClickHandler;

    /**
     * The show handler is fixed to a SearchShowClickHandler here, so all show and movie taps share
     * one instance.
     */
    public SearchClickHandler(SearchViewModel searchViewModel){
        this.searchViewModel = searchViewModel;
        showClickHandler = new SearchShowClickHandler();
    }

    //Logic to handle click of type movie or show
    public void onMovieOrShowClick(View view, AlgoliaHit hit) {
        // A hit carrying a movie becomes a Movie, which the language lets us hold as a Show; any
        // other hit becomes a plain Show.
        Show show = hit.getMovie()!=null ? HitConverter.getMovieFromHit(hit) : HitConverter.getShowFromHit(hit);

        //Add Algolia request values
        if (searchViewModel.getAlgoliaRootSearch() != null) {
            // The query id is attached only when a search response exists, but the hit's object id
            // is always attached.
            show.setAlgoliaQueryId(searchViewModel.getAlgoliaRootSearch().getQueryId());
        }
        show.setAlgoliaHitObjectId(hit.getObjectID());

        // The config-ready flag is cleared before navigating, as launchPlayer also does before
        // starting the player.
        EnvConfig.getInstance().setConfigReady(false);
        showClickHandler.bindShow(view,show);

        //Track the movie click or show click
        if(hit.getMovie()!=null) {
            trackMovieClick(hit);
        } else  {
            trackShowClick(hit);
        }

        // The raw zero-based position is passed here because trackSelection adds one itself; for
        // example, positionInList 0 is reported as "1".
        trackSelection(show.getShortTitle(), null, null, show.getBrandNullSafe().getTitle(),
                hit.getPositionInList(), String.valueOf(1), "Search Results", true, "0", "Show", "Select Result");

    }

    //Logic to handle click of type video
    public void onVideoClick(View view, AlgoliaHit hit) {
        Video video = HitConverter.getVideoFromHit(hit);

        // The player gets the hit's own video guid; the season reported below comes from the first
        // included entity, not from the video.
        launchPlayer(view, hit.getVideoNulLSafe().getMpxGuid(), toDisplayPosition(hit.positionInList), hit.getObjectID());
        trackVideoClick(hit);

        trackSelection(video.getShowTitle(), getSeasonNumber2(hit), video, video.getBrand(), hit.getPositionInList(),
                String.valueOf(1), "Search Results", false, null, hit.getSearchSelectionType(false), "Select Result");
    }


    //Logic to handle click of type video, reporting the video's own season number
    public void onSearchVideoClick(View view, AlgoliaHit hit) {
        // Same steps as onVideoClick, except the selection event reports the converted video's
        // season number.
        Video video = HitConverter.getVideoFromHit(hit);

        launchPlayer(view, hit.getVideoNulLSafe().getMpxGuid(), toDisplayPosition(hit.positionInList), hit.getObjectID());
        trackVideoClick(hit);

        trackSelection(video.getShowTitle(), video.getSeasonNumber(), video, video.getBrand(), hit.getPositionInList(),
                String.valueOf(1), "Search Results", false, null, hit.getSearchSelectionType(false), "Select Result"
        );
    }


    //Logic to handle click of a video from the hit's included entities
    public void onIncludedVideoClick(View view, AlgoliaIncludedEntities entity, AlgoliaHit hit) {
        Video video = HitConverter.getVideoFromHit(hit);

        // The guid comes from the tapped included entity, while titles and brand for the selection
        // event still come from the hit's video.
        launchPlayer(view, entity.getAlgoliaVideoNullSafe().getMpxGuid(), toDisplayPosition(hit.positionInList), hit.getObjectID());
        // Builds a separate Video from the included entity, tagged "Search", for the result-click
        // event.
        trackIncludedVideoClick(hit, entity);

        trackSelection(video.getShowTitle(), getSeasonNumber2(hit), video, video.getBrand(), hit.getPositionInList(),
                String.valueOf(1), "Search Results", true, String.valueOf(video.getContentPosition()),
                hit.getSearchSelectionType(false), "Select Result");
    }

    /**
     * The caller supplies the Video, so it is tracked as given rather than rebuilt from the hit.
     */
    public void onVideoWithEntitiesClick(View view, Video video, AlgoliaIncludedEntities entity, AlgoliaHit hit) {
        launchPlayer(view, entity.getAlgoliaVideoNullSafe().getMpxGuid(), toDisplayPosition(hit.positionInList), hit.getObjectID());
        trackVideo(hit, video);

        trackSelection(video.getShowTitle(), getSeasonNumber2(hit), video, video.getBrand(), hit.getPositionInList(),
                String.valueOf(1), "Search Results", true, String.valueOf(video.getContentPosition()),
                hit.getSearchSelectionType(false), "Select Result"
        );
    }

    public void onShowClick(View view,int position,SeriesItem item) {
        Show show = ContentMapper.mapShow(item);

        showClickHandler.bindShow(view,show);

        if (show!=null) {
            // The page number is 0 and the position is lowered by one because trackShow raises it
            // again. Off TV, a show at list index 2 gives display position 3, passed as 2 and
            // reported as 3. There is no hit, so the object id is reported as "".
            trackShow(show, 0, getDisplayPosition(position,show) - 1, null);

            // Unlike the Algolia handlers, the section is the computed screen name and showInfo is
            // null.
            trackSelection(item.getAnalyticsData().getTitle(),
                    null, null,
                    item.getAnalyticsData().getPageBrand(),
                    position, String.valueOf(1),
                    getAnalyticsScreenName(),null, null,
                    "Show","Select Result");
        }
    }

    private void launchPlayer(View view, String mpxGuid, int position, String objectID){
        AlgoliaRootSearch rootSearch = searchViewModel.getAlgoliaRootSearch();
        // Without a search response there is no query id, which leads to empty analytics below.
        String algoliaQueryId = rootSearch!=null ? rootSearch.getQueryId() : null;

        IntentFactory intentFactory = NavigationManager.getInstance().getFeatureIntentBuilder();
        // Algolia analytics are attached only when both the query id and the object id are
        // non-null; otherwise EmptyAnalytics.EMPTY is used.
        DefaultVideoInput videoInput = new DefaultVideoInput(mpxGuid,
                algoliaQueryId != null && objectID != null ? new AlgoliaAnalytics(algoliaQueryId, objectID) : EmptyAnalytics.EMPTY);
        EnvConfig.getInstance().setConfigReady(false);
        Intent intent =  intentFactory.createPlayerIntent(videoInput);

        // The player activity is started from the tapped view's context.
        view.getContext().startActivity(intent);
    }

    private void trackVideo(AlgoliaHit hit, Video video) {
        // Reports the video's content position (defaulting to 1) and its one-based list position,
        // then records the same positions as mParticle additional info.
        searchViewModel.getAnalytics().trackSearchResultClick(null, contentPosition(video), toDisplayPosition(hit.positionInList), "Search Results",
                video.getTitleNullSafe(), hit.getSearchSelectionType(false), hit.getSeriesNullSafe().getTitleNullSafe(),
                video.getSeasonNumber(), hit.getVideoNulLSafe().getMpxGuid(), video.getEntitlement(), video.getBrandDisplayTitle(),
                video.getBrand(),
                searchViewModel.getAlgoliaRootSearch(),
                hit.getObjectID());
        MParticleAnalytics.setAdditionalInfo(buildAnalyticsEvent(hit,video));
    }

    private AdditionalInfoVideo buildAnalyticsEvent(AlgoliaHit hit, Video video) {
        return AdditionalInfoFactory.createVideo(null,
                "Search Results",
                toDisplayPosition(hit.positionInList),
                contentPosition(video),null);
    }

    /**
     * Every caller passes "1" for finger and "Select Result" for interaction.
     */
    private void trackSelection(String showTitle, String seasonNumber, Video video,
                                String brand, int position, String finger,
                                String section, Boolean showInfo, String videoContentPosition,
                                String selectionType, String interaction) {
        int numResults = searchViewModel.getHitCount();

        // Position is converted to one-based here, and the total hit count is sent as a string.
        searchViewModel.getAnalytics().trackSearchSelection(showTitle, seasonNumber, video, brand, String.valueOf(position + 1), finger, section, showInfo, videoContentPosition, selectionType, searchViewModel.getSearchText(), interaction, String.valueOf(numResults));

        // After each selection, tracking is switched off on the view. Any exception from this
        // step, including a missing view, is printed and swallowed so the click still completes.
        try {
            searchViewModel.getSearchView().setTrackingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackVideoClick(AlgoliaHit hit) {
        trackVideo(hit, HitConverter.getVideoFromHit(hit));
    }

    private void trackIncludedVideoClick(AlgoliaHit hit, AlgoliaIncludedEntities includedEntities) {
        Video video = HitConverter.getVideoFromIncludedEntities(includedEntities, hit, "Search");
        trackVideo(hit, video);
    }

    private void trackShowClick(AlgoliaHit hit) {
        // Show clicks from search results always report page 1 with the hit's raw position;
        // trackShow converts it to one-based.
        trackShow(HitConverter.getShowFromHit(hit), 1, hit.positionInList, hit);
    }

    private void trackShow(Show show, int pageNum, int positionInList, AlgoliaHit hit) {
        // The analytics title fills both the title and the series-title fields; the season, guid,
        // entitlement and display-brand fields stay null.
        searchViewModel.getAnalytics().trackSearchResultClick(null, pageNum, toDisplayPosition(positionInList), "Search Results", show.getAnalyticsTitle(), "Show", show.getAnalyticsTitle(), null, null, null, null, show.getBrandNullSafe().getTitle(), searchViewModel.getAlgoliaRootSearch(), hitObjectId(hit));
    }

    private void trackMovieClick(AlgoliaHit hit) {
        trackMovie(HitConverter.getMovieFromHit(hit), 1, hit.positionInList, hit);
    }

    private void trackMovie(Movie movie, int pageNum, int positionInList, AlgoliaHit hit) {
        searchViewModel.getAnalytics().trackSearchResultClick(null, pageNum, toDisplayPosition(positionInList), "Search Results", movie.getShortTitle(), "Movie", movie.getShortTitle(), null, null, null, null, movie.getBrandNullSafe().getTitle(), searchViewModel.getAlgoliaRootSearch(), hit.getObjectID());
    }

    private String hitObjectId(AlgoliaHit hit) {
        // Returns "" when there is no hit, as in onShowClick.
        return hit != null ? hit.getObjectID() : "";
    }

    private int contentPosition(Video video) {
        // A null video or a content position of 0 is reported as 1; a position of 4 stays 4.
        return video == null || video.getContentPosition() == 0 ? 1 : video.getContentPosition();
    }

    private String getAnalyticsScreenName() {
        // Returns "Search - Default Shows" when hasNoSearchResults is true, and "Search - No
        // Results" otherwise.
        return hasNoSearchResults() ? "Search - Default Shows" : "Search - No Results";
    }

    private boolean hasNoSearchResults() {
        // True only when the count text is exactly "0" and no search text has been entered. The
        // count text must not be null, or equals would throw.
        return searchViewModel.getResultCountText().equals("0") && (searchViewModel.getSearchText() == null);
    }

    private String getSeasonNumber2(AlgoliaHit hit) {
        // Yields null when the included entities are missing, empty or start with a null entry;
        // otherwise a first-entity season of 3 yields "3".
        if (hit.getIncludedEntities() != null && !hit.getIncludedEntities().isEmpty()
                && hit.getIncludedEntities().get(0) != null) {
            return String.valueOf(hit.getIncludedEntities().get(0).getAlgoliaSeason().getSeasonNumber());
        }
        return null;
    }

    private int toDisplayPosition(int position) {
        // Converts a zero-based list index to the one-based value sent to analytics; for example,
        // 0 becomes 1.
        return position + 1;
    }

    /**
     * Returns the position reported for the show: its 1-based list position,
     * or {@code indexInList} on TV and Amazon tablet devices.
     *
     * @param indexInList  index passed in by the caller.
     * @param show show to be displayed
     * @return int
     */
    private int getDisplayPosition(int indexInList, Show show) {
        return !DeviceType.getInstance().isTvOrAmazonTablet() ? toDisplayPosition(show.getPositionInList()) : indexInList;
    }

}
