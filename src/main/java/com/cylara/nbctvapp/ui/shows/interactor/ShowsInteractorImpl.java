/*
 * Fills a caller-owned ShowsData from repository responses and supplies the fixed page query, page
 * kind, layout and content type that the BFF base class uses. Each load method gets a response
 * from the repository and passes it through F. It then passes the result through A with the
 * computation scheduler, r with a mapping step, and s with the main-thread scheduler. The mapping
 * steps write into the ShowsData they were given and return that same instance, so the caller's
 * object carries the result.
 */
package com.cylara.nbctvapp.ui.shows.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.AppDataSource;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffResponseLazyBrandSeries;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.shows.ShowsData;
import com.cylara.data.model.api.bff.shows.ShowsDataMapper;
import com.cylara.utils.rx.SchedulerProvider;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.HashMap;

public class ShowsInteractorImpl extends BffInteractorImpl implements ShowsInteractor2 {

    /**
     * Kept here as well as passed to the superclass, so the load methods can call the repository's
     * query methods directly.
     */
    private final AppDataSource repository;

    public ShowsInteractorImpl(AppDataSource repository, SchedulerProvider scheduler) {
        super(repository, scheduler);
        this.repository = repository;
    }

    private ShowsData applyCategorySectionsForCategory(ShowsData show, BffResponseLazyBrandSeries response) {
        return applySelectableSections(show, response);
    }

    private ShowsData applyCategorySections(ShowsData show, BffResponseLazyBrandSeries response) {
        return applySelectableSections(show, response);
    }

    /**
     * Replaces the sections with a one-element fixed-size list holding the response's group
     * section, and builds the category grid from that section's data; both category paths share
     * this step.
     */
    private ShowsData applySelectableSections(ShowsData show, BffResponseLazyBrandSeries response) {
        LinksSelectableGroupSection linksSelectableSection = response.getData().getLinksSelectableGroupSection();
        show.setLinksSelectableGroupSections(Arrays.asList(linksSelectableSection));
        show.setShowsForCategories(ShowsDataMapper.createGridBasedOnItsLabel(linksSelectableSection.getData()));
        return show;
    }

    @Override
    public Page.PageQuery getRequestParams() {
        return Page.PageQuery.BONANZA;
    }

    @Override
    public String getPageId() {
        return BffRequest.Variables.PageKind.PAGINATED_ALL_SHOWS.toString();
    }

    @Override
    public Single<Page> fetchConfig() {
        return fetchPage().F();
    }

    @Override
    public Single<ShowsData> loadShows(String operationName, ShowsData shows, boolean isCacheOnly) {
        // The operation name and cache-only flag go straight to the repository, together with the
        // repository's own brand series parameters.
        return repository.getBrandSeries(repository.getBrandSeriesParams(), operationName, isCacheOnly).F()
                .A(scheduler.computationScheduler()).r(bff -> applyCategorySections(shows, bff)).s(scheduler.mainThreadScheduler());
    }

    @Override
    public Single<ShowsData> loadShowsByCategory(String atomToken, HashMap<String, Object> variableMap, String apiKey, ShowsData shows, boolean aggressive) {
        return repository.getBrandSeriesByCategory(atomToken, variableMap, apiKey, aggressive).F()
                .A(scheduler.computationScheduler())
                .r(data -> applyCategorySectionsForCategory(shows, data))
                .s(scheduler.mainThreadScheduler());
    }

    @Override
    public BffRequest.Variables.ContentLayout getSessionParams() {
        return BffRequest.Variables.ContentLayout.BONANZA_PAGE;
    }

    @Override
    public Single<ShowsData> loadShowsPaged(String operationName, HashMap<String, Object> variableMap, String apiKey, ShowsData shows, boolean isCacheOnly) {
        // Unlike the other loads, this one replaces only the section, through ShowsSectionMapper,
        // and leaves the group sections and the category grid untouched.
        return repository.getPagedComponent(operationName, variableMap, apiKey, isCacheOnly).F()
                .A(scheduler.computationScheduler())
                .r(new ShowsSectionMapper(shows))
                .s(scheduler.mainThreadScheduler());
    }

    @Override
    public BffRequest.Variables.ContentType getDeviceParams() {
        return BffRequest.Variables.ContentType.PAGE;
    }

}
