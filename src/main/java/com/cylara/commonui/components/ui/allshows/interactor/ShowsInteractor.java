package com.cylara.commonui.components.ui.allshows.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.shows.ShowsData;

import java.util.Map;

import io.reactivex.Single;

/**
 * Data source for the all-shows screen; every call returns a Single that delivers a
 * ShowsData.
 */
public interface ShowsInteractor extends BffInteractor {
    Single<ShowsData> getAllShows();

    /**
     * The same arguments as fetchShowsPage; the queryParamsApi flag selects how the request is
     * built.
     */
    Single<ShowsData> fetchShows(String url, Map<String, Object> payload, String typeData, ShowsData showsData, boolean queryParamsApi);

    Single<ShowsData> fetchShowsPage(String url, Map<String, Object> payload, String typeData, ShowsData showsData, boolean queryParamsApi);

    Single<ShowsData> refreshShows(String url, ShowsData showsData, boolean refreshing);
}
