/*
 * Mapping step for paged loads: it copies the section of a component response into the ShowsData
 * it was built with and returns that same object.
 */
package com.cylara.nbctvapp.ui.shows.interactor;

import com.cylara.data.model.api.bff.ComponentResponse;
import com.cylara.data.model.api.bff.shows.ShowsData;

import io.reactivex.functions.Function;

final class ShowsSectionMapper implements Function<ComponentResponse, ShowsData> {

    private final ShowsData shows;

    ShowsSectionMapper(ShowsData shows) {
        this.shows = shows;
    }

    @Override
    public ShowsData apply(ComponentResponse componentResponse) throws Exception {
        this.shows.setSection(componentResponse.getData().getSection());
        return shows;
    }
}
