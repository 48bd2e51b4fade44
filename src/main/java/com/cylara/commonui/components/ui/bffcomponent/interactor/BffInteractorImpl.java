/*
 * Loads a page or one shelf section through the repository's primary API and unwraps each response
 * to its Page or BffSection. Subclasses supply the page id, metadata, operation type and content
 * type. fetchPage combines these with the region, sign-in state, app version, platform name and
 * device id. When mock mode is on and a mock provider is set, fetchPage returns the mock page
 * instead; fetchShelfSection has no mock path. Both network calls subscribe on the io scheduler of
 * secondary and deliver on its main thread.
 */
package com.cylara.commonui.components.ui.bffcomponent.interactor;

import app.analytics.AnalyticsTracker;
import app.data.AbstractRepository;
import app.util.functional.Mapper;

import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.ShelfContentResponse;

import app.config2.EnvConfig;
import app.playback3.PlaybackControls;

import java.util.Map;

import io.reactivex.Observable;

import scheduling.Schedulers;

public abstract class BffInteractorImpl extends AbstractRepository implements BffInteractor {
    private boolean useMock;
    private MockPageProvider mockProvider;

    /**
     * Leaves useMock false and mockProvider null, so fetchPage built this way always goes to the
     * network.
     */
    public BffInteractorImpl(PlaybackControls bffApi, Schedulers schedulers) {
        super(bffApi, schedulers);
    }

    public BffInteractorImpl(boolean useMock, MockPageProvider mockProvider, PlaybackControls api, Schedulers schedulerProvider) {
        super(api, schedulerProvider);
        this.useMock = useMock;
        this.mockProvider = mockProvider;
    }

    private String getAppVersion() {
        return EnvConfig.getInstance().getVersion();
    }

    private String getPlatformName() {
        return EnvConfig.getInstance().getPlatformName();
    }

    private String getDeviceId() {
        return primary.getDeviceId();
    }

    @Override
    public Observable<Page> fetchPage() {
        // Both conditions are needed: useMock set without a provider falls through to the network
        // call.
        if (useMock && this.mockProvider != null) {
            return this.mockProvider.getPage(getPageId()).toObservable();
        }

        return primary.getPageWithOptions(primary.getRegion(), getPageId(), getRequestConfig(), AnalyticsTracker.isSignedInWithoutMvpd(), getPageMetadata(), getRequestParams(), getAppVersion(), getPlatformName(), getDeviceId(), null, null, null, null)
                .subscribeOn(secondary.io())
                .observeOn(secondary.mainThread())
                .map(new Mapper<BffResponse, Page>() {
                    @Override
                    public Page apply(BffResponse bffResponse) {
                        return bffResponse.getData().getPage();
                    }
                });
    }

    @Override
    public Observable<BffSection> fetchShelfSection(String shelfId, Map<String, Object> variables, String pageType, boolean filterForRestrictions) {
        // Goes straight to the network and ignores useMock, unlike fetchPage.
        return primary.getShelfContent(shelfId, variables, pageType, filterForRestrictions)
                .subscribeOn(secondary.io())
                .observeOn(secondary.mainThread())
                .map(new Mapper<ShelfContentResponse, BffSection>() {
                    @Override
                    public BffSection apply(ShelfContentResponse potentialDataResponse) {
                        return potentialDataResponse.getData().getSection();
                    }
                });
    }
}
