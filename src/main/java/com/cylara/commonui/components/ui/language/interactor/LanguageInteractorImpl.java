package com.cylara.commonui.components.ui.language.interactor;

import analytics3.AppPrefs;
import app.playback3.PlaybackControls;

/**
 * Stores the app language the user picked (app/language/di's module builds it over the session
 * store, whose locale the language screen reads back): the user's preferred language in the app's
 * preferences, which the app's locale follows.
 */
public class LanguageInteractorImpl implements LanguageInteractor {

    private final PlaybackControls playbackControls;

    public LanguageInteractorImpl(PlaybackControls playbackControls) {
        this.playbackControls = playbackControls;
    }

    @Override
    public void setLanguage(String language) {
        AppPrefs.setUserPreferredLanguage(language);
    }
}
