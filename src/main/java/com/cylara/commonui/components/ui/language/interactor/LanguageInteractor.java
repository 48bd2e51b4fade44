package com.cylara.commonui.components.ui.language.interactor;

import com.cylara.commonui.components.base.interactor.Interactor;

/**
 * Stores the app language the user picked ("en" or "es").
 */
public interface LanguageInteractor extends Interactor {

    void setLanguage(String language);
}
