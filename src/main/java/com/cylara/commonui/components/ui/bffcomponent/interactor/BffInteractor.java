/*
 * Defines how a page is loaded: an implementation names the page and supplies its metadata,
 * operation type and content type. In the implementation shown, fetchPage sends all of these in
 * one request, and fetchShelfSection loads a single shelf on its own.
 */
package com.cylara.commonui.components.ui.bffcomponent.interactor;

import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Page;

import java.util.Map;

import com.cylara.commonui.components.base.interactor.Interactor;

import io.reactivex.Observable;

public interface BffInteractor extends Interactor {
    String getPageId();

    Observable<Page> fetchPage();

    Page.PageQuery getPageMetadata();

    BffRequest.Variables.OperationType getRequestParams();

    BffRequest.Variables.ContentType getRequestConfig();

    Observable<BffSection> fetchShelfSection(String shelfId, Map<String, Object> variables, String pageType, boolean filterForRestrictions);
}
