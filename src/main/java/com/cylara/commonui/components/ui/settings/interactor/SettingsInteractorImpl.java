/*
 * Repository-based interactor for settings whose six overrides all return null. Page and section
 * fetches give no Observable, and page id, metadata and request settings are null too. The
 * constructor only passes playback controls and schedulers to AbstractRepository.
 */
package com.cylara.commonui.components.ui.settings.interactor;

import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Page;

import java.util.Map;

import app.playback3.PlaybackControls;

import app.data.AbstractRepository;

import io.reactivex.Observable;

import scheduling.Schedulers;

public class SettingsInteractorImpl extends AbstractRepository implements SettingsInteractor {

    public SettingsInteractorImpl(PlaybackControls playbackControls, Schedulers schedulerProvider) {
        super(playbackControls, schedulerProvider);
    }

    @Override
    public Observable<Page> fetchPage() {
        return null;
    }

    /**
     * Ignores all four arguments (section name, query map, page service id and shelf flag) and
     * returns null, not an empty Observable.
     */
    @Override
    public Observable<BffSection> fetchShelfSection(String sectionName, Map<String, Object> queryParams, String
            pageServiceId, boolean isShelf) {
        return null;
    }

    /**
     * The settings screen asks the BFF for no page, so it names none of the page's parameters either.
     */
    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public Page.PageQuery getPageMetadata() {
        return null;
    }

    @Override
    public BffRequest.Variables.OperationType getRequestParams() {
        return null;
    }

    @Override
    public BffRequest.Variables.ContentType getRequestConfig() {
        return null;
    }
}
