package com.cylara.commonui.components.ui.settings.interactor;

import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Page;

import java.util.Map;

import app.playback3.PlaybackControls;

import app.data.AbstractRepository;

import reactive.Observable2;

import schedulers.SchedulerProvider;

public class SettingsInteractorImpl extends AbstractRepository implements SettingsInteractor {

    public SettingsInteractorImpl(PlaybackControls playbackControls, SchedulerProvider schedulerProvider) {
        super(playbackControls, schedulerProvider);
    }

    /**
     * Returns null rather than an observable; callers must not subscribe to the result without a
     * null check.
     */
    @Override
    public Observable2<Page> fetchPage() {
        return null;
    }

    /**
     * Also returns null for every section name, parameter map and flag.
     */
    @Override
    public Observable2<BffSection> fetchShelfSection(String sectionName, Map<String, Object> queryParams, String
            pageServiceId, boolean isShelf) {
        return null;
    }
}
