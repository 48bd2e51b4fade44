/*
 * Configures the inherited interactor for the movie-details page by overriding four hooks with
 * request values. Only the page id varies: it is the alias passed in at construction. The query,
 * layout and content type are fixed constants.
 */
package com.cylara.nbctvapp.ui.moviedetails.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.AppDataSource;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;
import com.cylara.utils.rx.SchedulerProvider;

public class MovieDetailsInteractorImpl extends BffInteractorImpl implements MovieDetailsInteractor {
    /**
     * Set once at construction and returned unchanged by getPageId.
     */
    private final String urlAlias;
    public MovieDetailsInteractorImpl(AppDataSource dataSource, SchedulerProvider scheduler, String urlAlias) {
        super(dataSource, scheduler);
        this.urlAlias = urlAlias;
    }

    @Override
    public Page.PageQuery getRequestParams() {
        return Page.PageQuery.BONANZA;
    }

    @Override
    public String getPageId() {
        return urlAlias;
    }

    @Override
    public BffRequest.Variables.ContentLayout getSessionParams() {
        return BffRequest.Variables.ContentLayout.BONANZA_PAGE;
    }

    @Override
    public BffRequest.Variables.ContentType getDeviceParams() {
        return BffRequest.Variables.ContentType.SERIES;
    }

}
