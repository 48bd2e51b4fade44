/*
 * Forwards language actions to its collaborators: isEnglish reads the preferred language from the
 * data source field, updateLanguage passes a new language to the interactor, trackLanguage reports
 * it to analytics, and close asks the router to close the screen.
 */
package com.cylara.commonui.components.ui.language.viewmodel;

import viewmodel.BaseViewModel;
import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import com.cylara.commonui.components.ui.language.router.LanguageRouter;
import com.cylara.data.AppDataSource;

public class LanguageViewModel extends BaseViewModel<LanguageRouter, LanguageInteractor, LanguageAnalytics> {

    private AppDataSource languageStore;

    protected LanguageViewModel() {
        super(null, null, null);
    }

    /**
     * Matches only the exact string "en", so values such as "EN" or "en-US" return false.
     */
    public boolean isEnglish(){
       return languageStore.getPreferredLanguage().equals("en");
    }

    public void close() {
        getRouter().close();
    }

    public void updateLanguage(String language) {
        getInteractor().setLanguage(language);
    }

    public void trackLanguage(String language) {
        getAnalytics().trackLanguageChanged(language);
    }

    @Override
    public void initialize() {

    }

    @Override
    protected void reload() {

    }
}
