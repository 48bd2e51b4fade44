/*
 * Describes one entry of the configuration's modules array, filled by Gson from JSON. It holds
 * class names, identifiers, endpoints, keys, polling settings and a nested SpecificConfig. Most
 * fields have plain getters that return the stored value or reference. toString prints every
 * field.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleModel {
    
    /**
     * class is a reserved word in Java, so the JSON key "class" is bound to className through the
     * annotation.
     */
    @SerializedName("class")
    private String className;

    @SerializedName("chromecastClass")
    private String chromecastClass;

    @SerializedName("name")
    private String name;

    @SerializedName("requestorID")
    private String requestorId;

    @SerializedName("signedRequestorID")
    private String signedRequestorId;

    @SerializedName("DPIMUrl")
    private String dpimUrl;

    @SerializedName("adobeEnvironment")
    private String adobeEnvironment;

    @SerializedName("appId")
    private String appId;

    @SerializedName("server")
    private String server;

    @SerializedName("publicKey")
    private String publicKey;

    @SerializedName("privateKey")
    private String privateKey;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("secretKey")
    private String secretKey;

    /**
     * pollinterval and pollattempts stay 0 when the JSON omits them, and their getters return that
     * 0 unchanged.
     */
    @SerializedName("pollinterval")
    private int pollinterval;

    @SerializedName("pollattempts")
    private int pollattempts;

    @SerializedName("activationUrl")
    private String activationUrl;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("accessMediaTokenValidator")
    private String accessMediaTokenValidator;

    @SerializedName("softwareStatement")
    private String softwareStatement;

    @SerializedName("specificConfig")
    private SpecificConfig specificConfig;

    /**
     * getResources hands back this list itself, so a caller's changes reach every other user of
     * the model; it is null when the key is absent.
     */
    @SerializedName("resources")
    private List<String> resources;

    @SerializedName("platformNameSpace")
    private String platformNameSpace;

    @SerializedName("accessMetadataURL")
    private String accessMetadataUrl;

    /**
     * This field has no getter in this class, and neither do signedRequestorId, appKey, secretKey,
     * accessMediaTokenValidator, platformNameSpace and accessMetadataUrl; toString is the only
     * place here that reads them.
     */
    @SerializedName("enableAccessMetadata")
    private boolean enableAccessMetadata;

    public String getActivationUrl() {
        return activationUrl;
    }

    public String getAdobeEnvironment() {
        return adobeEnvironment;
    }

    public String getAppId() {
        return appId;
    }

    public String getChromecastClass() {
        return chromecastClass;
    }

    public String getClassName() {
        return className;
    }

    public String getDpimUrl() {
        return dpimUrl;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }

    public int getPollattempts() {
        return pollattempts;
    }

    public int getPollinterval() {
        return pollinterval;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getRequestorId() {
        return requestorId;
    }

    public List<String> getResources() {
        return resources;
    }

    public String getServer() {
        return server;
    }

    public String getSoftwareStatement() {
        return softwareStatement;
    }

    public SpecificConfig getSpecificConfig() {
        return specificConfig;
    }

    @Override
    public String toString() {
        // Labels mostly follow the JSON keys, such as "requestorID" and "DPIMUrl", but the class
        // name prints as "clazz". Null fields print as the text null. SpecificConfig defines no
        // toString, so it prints in the default class-name-and-hash form.
        return "ModuleModel{" +
                "clazz='" + className + '\'' +
                ", chromecastClass='" + chromecastClass + '\'' +
                ", name='" + name + '\'' +
                ", requestorID='" + requestorId + '\'' +
                ", signedRequestorID='" + signedRequestorId + '\'' +
                ", DPIMUrl='" + dpimUrl + '\'' +
                ", adobeEnvironment='" + adobeEnvironment + '\'' +
                ", appId='" + appId + '\'' +
                ", server='" + server + '\'' +
                ", publicKey='" + publicKey + '\'' +
                ", privateKey='" + privateKey + '\'' +
                ", appKey='" + appKey + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", pollinterval=" + pollinterval +
                ", pollattempts=" + pollattempts +
                ", activationUrl='" + activationUrl + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", accessMediaTokenValidator='" + accessMediaTokenValidator + '\'' +
                ", softwareStatement='" + softwareStatement + '\'' +
                ", specificConfig=" + specificConfig +
                ", resources=" + resources +
                ", platformNameSpace='" + platformNameSpace + '\'' +
                ", accessMetadataURL='" + accessMetadataUrl + '\'' +
                ", enableAccessMetadata=" + enableAccessMetadata +
                '}';
    }
}
