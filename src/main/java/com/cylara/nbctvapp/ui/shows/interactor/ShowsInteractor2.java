/*
 * Declares the shows data contract on the shared BFF interactor: one call returns the page
 * configuration, and three calls each fill a caller-supplied ShowsData from a different repository
 * query.
 */
package com.cylara.nbctvapp.ui.shows.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.shows.ShowsData;

import io.reactivex.Single;

import java.util.HashMap;

public interface ShowsInteractor2 extends BffInteractor {

    Single<Page> fetchConfig();

    /**
     * The implementation passes the string as the operation name and the boolean as its cache-only
     * flag.
     */
    Single<ShowsData> loadShows(String cacheType, ShowsData shows, boolean aggressive);

    Single<ShowsData> loadShowsByCategory(String atomToken, HashMap<String, Object> variableMap, String apiKey, ShowsData shows, boolean aggressive);

    Single<ShowsData> loadShowsPaged(String atomToken, HashMap<String, Object> variableMap, String apiKey, ShowsData shows, boolean aggressive);
}
