package com.cylara.nbctvapp.ui.language.router;

import com.cylara.commonui.components.base.router.Router;

/**
 * Defines the actions for the language screen
 */
public interface LanguageRouter2 extends Router {
    /**
     * Restart application to apply new language settings
     */
    void restartApp();
}
