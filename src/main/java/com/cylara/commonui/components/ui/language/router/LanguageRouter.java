package com.cylara.commonui.components.ui.language.router;

import navigation2.Navigator;

/**
 * Navigation of the language screen.
 */
public interface LanguageRouter extends Navigator {

    /**
     * Leaves the language screen.
     */
    void close();
}
