package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the player config's "modules" array: the class the ModuleManager loads for it (and
 * for a Chromecast session), its name, its keys and its specific settings. Gson fills it; a
 * missing key stays null or false.
 */
public class Module {

    @SerializedName("class")
    private String clazz;

    @SerializedName("chromecastClass")
    private String chromecastClass;

    @SerializedName("name")
    private String name;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("secretKey")
    private String secretKey;

    @SerializedName("accessUrl")
    private String accessUrl;

    @SerializedName("platformNameSpace")
    private String platformNameSpace;

    @SerializedName("enableAccessMetadata")
    private boolean enableAccessMetadata;

    @SerializedName("specificConfig")
    private SpecificConfig specificConfig;

    public String getClazz() {
        return clazz;
    }

    public String getChromecastClass() {
        return chromecastClass;
    }

    public String getName() {
        return name;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public String getPlatformNameSpace() {
        return platformNameSpace;
    }

    public boolean isEnableAccessMetadata() {
        return enableAccessMetadata;
    }

    public SpecificConfig getSpecificConfig() {
        return specificConfig;
    }

    @Override
    public String toString() {
        return "Module{" +
                "clazz='" + clazz + '\'' +
                ", chromecastClass='" + chromecastClass + '\'' +
                ", name='" + name + '\'' +
                ", platformNameSpace='" + platformNameSpace + '\'' +
                ", enableAccessMetadata=" + enableAccessMetadata +
                ", specificConfig=" + specificConfig +
                '}';
    }
}
