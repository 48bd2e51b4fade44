/*
 * Sets up the home page's BFF interactor and starts manifest prefetches for tiles. It overrides
 * the base interactor's request, session, device and page-id hooks with fixed home-page values. It
 * keeps no state of its own; all collaborators go to the base class. prefetch checks the prefetch
 * feature flag, turns the item into arguments through buildPrefetchArgs, and calls the shared
 * PreFetchManager only when that step yields arguments and the manager reports it is initialised.
 * Only video items, and slides whose call-to-action points at a video, become requests; every
 * other item is logged at debug level and skipped.
 */
package com.cylara.commonui.components.ui.home.interactor;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;
import com.cylara.cpc.core.prefetch.PreFetchManager;
import com.cylara.data.AppDataSource;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.CTALink;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import app.logging.Log2;
import app.core.manager.LaunchDarklyManager2;
import com.cylara.utils.rx.SchedulerProvider;

public class HomeInteractorImpl extends BffInteractorImpl implements HomeInteractor {

    public HomeInteractorImpl(MockPageProvider mockPageProvider, AppDataSource appDataSource, SchedulerProvider schedulerProvider) {
        super(false, mockPageProvider, appDataSource, schedulerProvider);
    }

    @Override
    public Page.PageQuery getRequestParams() {
        return Page.PageQuery.BONANZA;
    }

    @Override
    public BffRequest.Variables.ContentLayout getSessionParams() {
        return BffRequest.Variables.ContentLayout.BONANZA_PAGE;
    }

    @Override
    public BffRequest.Variables.ContentType getDeviceParams() {
        return BffRequest.Variables.ContentType.PAGE;
    }

    @Override
    public String getPageId() {
        return BffRequest.Variables.PageKind.HOMEPAGE.toString();
    }

    @Override
    public void prefetch(Item item) {
        // The flag is checked first, so with prefetch disabled no arguments are built at all.
        if (!LaunchDarklyManager2.isPrefetchEnabled()) {
            return;
        }
        PreFetchManager.PrefetchRequestArgs prefetchRequestArgs = buildPrefetchArgs(item);
        if (prefetchRequestArgs != null) {
            // A request made before the manager is initialised is dropped here, not queued.
            if (PreFetchManager.INSTANCE.isInitialised()) {
                PreFetchManager.INSTANCE.fetchManifest(prefetchRequestArgs);
            }
        }
    }

    /**
     * Returns null for a null item, an unsupported item type, or a slide whose CTA is not a video
     * link; callers must treat null as "nothing to prefetch".
     */
    private PreFetchManager.PrefetchRequestArgs buildPrefetchArgs(final Item item) {
        PreFetchManager.PrefetchRequestArgs prefetchRequestArgs = null;
        if (item == null) {
            return null;
        }

        if (item instanceof VideoItem) {
            VideoTile videoTile = ((VideoItem) item).getVideoTile();
            // The fourth argument is the inverse of isLocked, so a locked tile passes false. The
            // fifth and last arguments are null. The account id comes from the tile and the player
            // comes from the CloudPath auth manager.
            prefetchRequestArgs =
                    new PreFetchManager.PrefetchRequestArgs(
                            videoTile.getMpxGuid(),
                            videoTile.getChannelId(),
                            videoTile.getExternalAdvertiserId(),
                            !videoTile.isLocked(),
                            null,
                            videoTile.getMpxAccountId(),
                            CloudPathManager.getInstance().getAuthManager().getPlayer(),
                            videoTile.getRating(),
                            null);
        } else if (item instanceof SlideItem) {
            SlideTile slideTile = ((SlideItem) item).getSlideTile();
            CTALink ctaLink = slideTile.getCta().getCtaLink();
            // Only a non-null CTA link with a VIDEO destination is prefetched. Its destination
            // fills the slot the video path fills with the guid, and the lowercased brand fills
            // the channel slot. For example, brand "NEWS" is sent as "news". No account id is
            // passed.
            if (ctaLink != null && ctaLink.getDestinationType() == CTALink.DestinationType.VIDEO) {
                prefetchRequestArgs =
                        new PreFetchManager.PrefetchRequestArgs(
                                ctaLink.getDestination(),
                                slideTile.getBrand().toLowerCase(),
                                slideTile.getExternalAdvertiserId(),
                                !slideTile.isLocked(),
                                null,
                                null,
                                CloudPathManager.getInstance().getAuthManager().getPlayer(),
                                slideTile.getRating(),
                                null);
            } else {
                // This branch leaves the arguments null, so prefetch does nothing for the slide.
                Log2.debug("HomeInteractorImpl", "SlideItem not handled: %s", item);
            }
        } else {
            Log2.debug("HomeInteractorImpl", "Item not handled: %s", item);
        }
        return prefetchRequestArgs;
    }
}
