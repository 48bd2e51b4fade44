package com.cylara.logic.model;

import com.cylara.config.model.AppConfig;

/**
 * The texts of the "update the app" dialog, as the loaded app config gives them.
 */
public class ForceUpdateModel {

    private final String forcedUpdateHeader;
    private final String forcedUpdateDescription;
    private final String forcedUpdateButtonText;
    private final String minVersionNumber;

    public ForceUpdateModel(AppConfig appConfig) {
        this.minVersionNumber = appConfig.getMinVersionNumber();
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

    /**
     * True when the config names a minimum version above the given one; versions are compared part
     * by part as numbers ("9.10" is above "9.9"), a missing part counting as 0.
     */
    public boolean isUpdateNeeded(String appVersion) {
        if (minVersionNumber == null || minVersionNumber.trim().isEmpty() || appVersion == null) {
            return false;
        }
        String[] min = minVersionNumber.trim().split("\\.");
        String[] app = appVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(min.length, app.length); i++) {
            int minPart = i < min.length ? parsePart(min[i]) : 0;
            int appPart = i < app.length ? parsePart(app[i]) : 0;
            if (minPart != appPart) {
                return minPart > appPart;
            }
        }
        return false;
    }

    private static int parsePart(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
