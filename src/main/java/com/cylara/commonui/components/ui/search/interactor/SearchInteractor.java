/*
 * Interactor contract whose single call emits the featured-shows page response as an RxJava
 * Observable.
 */
package com.cylara.commonui.components.ui.search.interactor;

import com.cylara.data.model.api.bff.BffResponse;

import com.cylara.commonui.components.base.interactor.Interactor;

import io.reactivex.Observable;

public interface SearchInteractor extends Interactor {
    Observable<BffResponse> fetchFeaturedShows();
}
