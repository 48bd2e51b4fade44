package shows;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffResponseLazyBrandSeries;
import com.cylara.data.model.api.bff.ValsaLioResponse;
import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.shows.ShowsData;
import com.cylara.data.model.api.bff.shows.ShowsDataConverter;

import java.util.Arrays;
import java.util.Map;

import app.playback3.PlaybackControls;

import scheduling.Schedulers;

import io.reactivex.Single;

/** Interactor implementation to support interactions with bff backend */
public class ShowsInteractorImpl extends BffInteractorImpl implements ShowsInteractor2 {

    /**
     * Kept locally as well as passed up, so the loaders below can call the fetch methods on
     * PlaybackControls.
     */
    private final PlaybackControls api;
    private final Schedulers schedulerProvider;


    public ShowsInteractorImpl(PlaybackControls api, Schedulers schedulerProvider) {
        super(api, schedulerProvider);
        this.api = api;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Specifics about specific Page to fetch.
     *
     * @return The page metadata
     */
    @Override
    public Page.PageQuery getPageMetadata() {
        return Page.PageQuery.BONANZA;
    }

    /**
     * Id of the requested Page.
     *
     * @return id representing the page in BFF.
     */
    @Override
    public String getPageId() {
        return BffRequest.Variables.PageType.PAGINATED_ALL_SHOWS.toString();
    }

    /**
     * Loads paginated shows based on the provided parameters.
     *
     * @param pageId       The ID of the page for which shows are to be loaded.
     * @param params       A map containing parameters to be used in loading the shows.
     * @param paginationId The ID used for pagination to load the next set of shows.
     * @param showsData    The shows data to be updated with the new section.
     * @param k       A flag passed on to the request.
     * @return A single containing the loaded shows data.
     */
    @Override
    public Single<ShowsData> loadPaginatedShows(String pageId, Map<String, Object> params, String paginationId, final ShowsData showsData, final boolean k) {
        // Only the first emission is used; an empty stream ends in an error, not an empty result.
        return api.fetchValsaLio(pageId, params, paginationId, k)
                .firstOrError()
                .subscribeOn(schedulerProvider.io())
                .map(response -> applySection(showsData, response))
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Loads page data including details about the shows.
     *
     * @return A single containing the page data.
     */
    @Override
    public Single<Page> loadPageData() {
        return fetchPage().firstOrError();
    }

    /**
     * Applies category showsData to the ShowsData object.
     *
     * @param showsData The ShowsData object to be updated.
     * @param response  The response containing category showsData.
     * @return The updated ShowsData object.
     */
    private ShowsData applyCategoryGroup(ShowsData showsData, BffResponseLazyBrandSeries response) {
        // Category and section responses are handled the same way; both delegate to
        // applyLinksSelectableGroup.
        return applyLinksSelectableGroup(showsData, response);
    }

    /**
     * Applies section showsData to the ShowsData object.
     *
     * @param showsData The ShowsData object to be updated.
     * @param response  The response containing section showsData.
     * @return The updated ShowsData object.
     */
    private ShowsData applySectionGroup(ShowsData showsData, BffResponseLazyBrandSeries response) {
        return applyLinksSelectableGroup(showsData, response);
    }

    /**
     * Applies the section data to the ShowsData object.
     *
     * @param showsData The ShowsData object to be updated.
     * @param response  The response containing section data.
     * @return The updated ShowsData object.
     */
    private static ShowsData applySection(ShowsData showsData, ValsaLioResponse response) {
        // Only the section is replaced; other fields of showsData stay as they were.
        showsData.setSection(response.getData().getSection());
        return showsData;
    }

    /**
     * Applies Categories and its associated section showsData to the ShowsData object.
     *
     * @param showsData The ShowsData object to be updated.
     * @param response  The response containing linksSelectableGroupSection showsData.
     * @return The updated ShowsData object.
     */
    private ShowsData applyLinksSelectableGroup(ShowsData showsData, BffResponseLazyBrandSeries response) {
        LinksSection linksSelectableGroupSection = response.getData().getLinksSelectableGroupSection();
        // The list holds only this single group, replacing any groups set before.
        showsData.setLinksSelectableGroupSections(Arrays.asList(linksSelectableGroupSection));
        // The category grid is built from the same group's data, so the two fields always describe
        // one response.
        showsData.setShowsForCategories(ShowsDataConverter.createGridBasedOnItsLabel(linksSelectableGroupSection.getData()));

        return showsData;
    }

    /**
     * Loads section shows based on the provided section ID.
     *
     * @param sectionId The ID of the section to load.
     * @param showsData The ShowsData object to be updated with the loaded shows.
     * @param k A flag passed on to the request.
     * @return A single containing the loaded shows data for the section.
     */
    @Override
    public Single<ShowsData> loadSectionShows(String sectionId, final ShowsData showsData, boolean k) {
        // Sections always load with the default query from api; no extra params are passed as in
        // the category load.
        return api.getBrandConfig(api.getRegion(), sectionId, k).firstOrError()
                .subscribeOn(schedulerProvider.io())
                .map(response -> applySectionGroup(showsData, response))
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Loads category shows based on the provided category ID.
     *
     * @param sectionKey The ID of the category to load shows for.
     * @param brandSeriesParams A map containing parameters to be used in loading the shows.
     * @param itemId The ID of the item associated with the category.
     * @param shows The ShowsData object to be updated with the loaded shows.
     * @param k A flag passed on to the request.
     * @return A single containing the loaded shows data for the category.
     */
    @Override
    public Single<ShowsData> loadCategoryShows(String sectionKey, Map<String, Object> brandSeriesParams, String itemId, final ShowsData shows, boolean k) {
        // Like the other loaders: first emission only, fetched on io, delivered on ui, and the
        // given shows object is changed in place.
        return api.getPlaybackInfo(sectionKey, brandSeriesParams, itemId, k)
                .firstOrError()
                .subscribeOn(schedulerProvider.io())
                .map(response -> applyCategoryGroup(shows, response))
                .observeOn(schedulerProvider.ui());
    }

    /**
     * Returns the type of operation for BFF API request.
     *
     * @return The operation type.
     */
    @Override
    public BffRequest.Variables.OperationType getRequestParams() {
        return BffRequest.Variables.OperationType.BONANZA_PAGE;
    }

    /**
     * Returns the type of content for BFF API request.
     *
     * @return The content type.
     */
    @Override
    public BffRequest.Variables.ContentType getRequestConfig() {
        return BffRequest.Variables.ContentType.PAGE;
    }
}
