package shows;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.shows.ShowsData;

import java.util.Map;

import io.reactivex.Single;

/**
 * Interface for handling interactions related to shows data.
 * It extends the BffInteractor interface to add specific functionality for shows.
 */
public interface ShowsInteractor2 extends BffInteractor {

    /**
     * Loads paginated shows data.
     *
     * @param pageId The ID of the page to load.
     * @param params The parameters for pagination.
     * @param offset The offset for loading.
     * @param list The shows data to update.
     * @param k A flag passed on to the request.
     * @return A Single that emits ShowsData.
     */
    Single<ShowsData> loadPaginatedShows(String pageId, Map<String, Object> params, String offset, ShowsData list, boolean k);

    /**
     * Loads page data.
     *
     * @return A Single that emits Page data.
     */
    Single<Page> loadPageData();

    /**
     * Loads shows for a specific section.
     *
     * @param sectionId The ID of the section.
     * @param showsData The shows data to update.
     * @param k A flag passed on to the request.
     * @return A Single that emits ShowsData.
     */
    Single<ShowsData> loadSectionShows(String sectionId, ShowsData showsData, boolean k);

    /**
     * Loads shows for a specific category.
     *
     * @param sectionKey The key for the section.
     * @param brandSeriesParams The parameters for brand series.
     * @param itemId The ID of the item.
     * @param shows The shows data to update.
     * @param k A flag passed on to the request.
     * @return A Single that emits ShowsData.
     */
    Single<ShowsData> loadCategoryShows(String sectionKey, Map<String, Object> brandSeriesParams, String itemId, ShowsData shows, boolean k);
}
