package com.cylara.commonui.components.ui.allshows.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.shows.ShowsData;

import java.util.Map;

import reactive.AsyncResult;

/**
 * Data source for the all-shows screen; every call returns an AsyncResult that delivers a
 * ShowsData.
 */
public interface ShowsInteractor extends BffInteractor {
    AsyncResult<ShowsData> getAllShows();

    /**
     * The same arguments as fetchShowsPage; the queryParamsApi flag selects how the request is
     * built.
     */
    AsyncResult<ShowsData> fetchShows(String url, Map<String, Object> payload, String typeData, ShowsData showsData, boolean queryParamsApi);

    AsyncResult<ShowsData> fetchShowsPage(String url, Map<String, Object> payload, String typeData, ShowsData showsData, boolean queryParamsApi);

    AsyncResult<ShowsData> refreshShows(String url, ShowsData showsData, boolean refreshing);
}
