package com.cylara.commonui.components.ui.search.interactor;

import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.BffResponse;

import app.analytics.AnalyticsTracker;

import app.playback3.PlaybackControls;

import app.data.AbstractRepository;

import io.reactivex.Observable;

import java.util.Objects;

import scheduling.Schedulers;

public class SearchInteractorImpl extends AbstractRepository implements SearchInteractor {

    public SearchInteractorImpl(PlaybackControls primary, Schedulers secondary) {
        super(primary, secondary);
    }

    @Override
    public Observable<BffResponse> fetchFeaturedShows() {
        // Asks for the SEARCH page limited to the featured-shows section. The
        // signed-in-without-MVPD flag is read at the moment of the call, and the remaining
        // optional arguments are left empty or null. With no user id in the session the id is
        // empty, as the other page requests send it.
        return primary.getPageWithOptions(
                Objects.toString(primary.getUserId(), ""),
                BffRequest.Variables.PageType.SEARCH.toString(),
                BffRequest.Variables.ContentType.PAGE,
                AnalyticsTracker.isSignedInWithoutMvpd(),
                Page.PageQuery.FEATURED_SHOWS_SECTION,
                BffRequest.Variables.OperationType.UNDEFINED,
                "",
                "",
                "",
                "",
                null, null, null);
    }
}
