/*
 * Configures the shared page-fetching interactor for the all-brands page by supplying its query,
 * page id, operation and content type. It also checks each fetched page before the page reaches
 * the view model.
 */
package com.cylara.commonui.components.ui.networks.interactor;

import androidx.annotation.Nullable;

import app.playback3.PlaybackControls;
import app.util.functional.Mapper;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;

import scheduling.Schedulers;

import io.reactivex.Observable;

public class NetworksInteractorImpl extends BffInteractorImpl implements NetworksInteractor {

    public NetworksInteractorImpl(
            PlaybackControls playbackControls,
            Schedulers schedulerProvider) {
        super(playbackControls, schedulerProvider);
    }

    @Override
    public Page.PageQuery getPageMetadata() {
        return Page.PageQuery.BONANZA;
    }

    @Override
    public String getPageId() {
        // The page id is the enum constant's string form.
        return BffRequest.Variables.PageType.ALL_BRANDS.toString();
    }

    @Override
    public Observable<Page> fetchPage() {
        // An exception thrown here ends the observable with an error instead of emitting the page.
        // Subscribers therefore see a page with no data, no section list or an empty section list
        // as a failure.
        return super.fetchPage().map(new Mapper<Page, Page>() {
            @Override
            public Page apply(Page page) {
                if (page.getData() == null
                        || page.getData().getSections() == null
                        || page.getData().getSections().size() == 0) {
                    throw new IllegalArgumentException("Page must have sections to render networks");
                }

                // Only the first section is checked, since the grid binding reads only that one.
                if (page.getData().getSections().get(0) == null) {
                    throw new IllegalArgumentException("Cannot render if grid section is null");
                }
                return page;
            }
        });
    }

    @Nullable
    @Override
    public BffRequest.Variables.OperationType getRequestParams() {
        return BffRequest.Variables.OperationType.BONANZA_PAGE;
    }

    @Override
    public BffRequest.Variables.ContentType getRequestConfig() {
        return BffRequest.Variables.ContentType.PAGE;
    }
}
