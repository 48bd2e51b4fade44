/*
 * Holds the audio and closed caption option lists as given, built only through the static create.
 * Nothing is copied or checked, so either list may be null, and later changes to a passed list
 * show through the getters.
 */
package com.solroria.main.events;

import com.solroria.adinsertion.models.MediaOption;

import java.util.List;

/**
 * Carries the loaded audio and closed caption languages.
 */
public class LanguagesLoadedEvent {
    private List<MediaOption> audioLanguages;
    private List<MediaOption> ccLanguages;

    private LanguagesLoadedEvent(List<MediaOption> audioLanguages, List<MediaOption> ccLanguages) {
        this.audioLanguages = audioLanguages;
        this.ccLanguages = ccLanguages;
    }

    public static LanguagesLoadedEvent create(List<MediaOption> audioLanguages, List<MediaOption> ccLanguages) {
        return new LanguagesLoadedEvent(audioLanguages, ccLanguages);
    }

    public List<MediaOption> getAudioLanguages() {
        return audioLanguages;
    }

    public List<MediaOption> getCCLanguages() {
        return ccLanguages;
    }
}
