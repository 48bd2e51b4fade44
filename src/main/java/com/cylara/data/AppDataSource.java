package com.cylara.data;

/**
 * The app's data repository, as the screens' interactors and view models read it.
 */
public interface AppDataSource {

    /**
     * The language the user picked for the app ("en" or "es").
     */
    String getPreferredLanguage();
}
