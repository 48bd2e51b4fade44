/*
 * Declares the search-specific tracking calls, added on top of AnalyticsApi2, for queries, empty
 * results, video clicks and result clicks.
 */
package com.cylara.commonui.components.ui.search.analytics;

import com.cylara.commonui.components.base.analytics.AnalyticsApi2;
import com.cylara.logic.model.AlgoliaRootSearch;
import com.cylara.logic.model.Video;

public interface SearchAnalytics extends AnalyticsApi2 {
    void trackSearchQuery(String query, String pageName, String pageType);
    /**
     * trackSearchQuery takes pageName before pageType, while this method takes them in the reverse
     * order, so each caller must follow its own signature.
     */
    void trackSearchEmpty(String pageType, String pageName);
    void trackVideoClick(String searchOrigin,
                         String pageType,
                         Video video,
                         String loginState,
                         String sketchState,
                         String dmaOrCity,
                         String state,
                         Boolean isGeoBlocked,
                         String locationData,
                         String refferer, String referralType, String videolist, String videoObjectId);
    /**
     * Takes both the row index and the index within the row, plus the Algolia query id, the object
     * id and the root search object, so a click can be tied to the search response that produced
     * it.
     */
    void trackSearchResultClick(String id,
                                int index,
                                int indexinRow,
                                String contentBrandName,
                                String contentTitle,
                                String contentId,
                                String promotionName,
                                String promotionType,
                                String pageName,
                                String pageCocode,
                                String algoliaQueryId,
                                String contentType,
                                AlgoliaRootSearch algoliaRootSearch,
                                String algoliaObjectID);
}
