package com.cylara.logic.model;

import com.cylara.config.model.AppConfig;

/**
 * The texts of the "update the app" dialog, as the loaded app config gives them.
 */
public class ForceUpdateModel {

    private final String forcedUpdateHeader;
    private final String forcedUpdateDescription;
    private final String forcedUpdateButtonText;

    public ForceUpdateModel(AppConfig appConfig) {
        this.forcedUpdateHeader = appConfig.getForcedUpdateHeader();
        this.forcedUpdateDescription = appConfig.getForcedUpdateDescription();
        this.forcedUpdateButtonText = appConfig.getForcedUpdateButtonText();
    }

    public String getForcedUpdateHeader() {
        return forcedUpdateHeader;
    }

    public String getForcedUpdateDescription() {
        return forcedUpdateDescription;
    }

    public String getForcedUpdateButtonText() {
        return forcedUpdateButtonText;
    }
}
