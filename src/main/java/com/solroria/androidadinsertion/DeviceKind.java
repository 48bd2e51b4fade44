/*
 * Maps the running device, or a platform name, to one of three fixed profiles, each with a
 * platform label, a device-type name and a form string. The first detection result is cached in a
 * static field.
 */
package com.solroria.androidadinsertion;

import android.os.Build;

/**
 * Enum of device kinds that can use the SDK
 */
public enum DeviceKind {

    ANDROID("android", "google_advertising_id", "mobile"),
    FIRETV("firetv", "amazon_advertising_id", "firetv"),
    ANDROID_PRE_KITKAT("android", "android_id", "mobile");

    private static DeviceKind thisDevice = null;

    private final String platform;
    private final String model;
    private String deviceType;
    private String form;

    DeviceKind(String platform, String deviceType, String form){
        this.platform = platform;
        this.model = Build.MODEL;
        this.deviceType = deviceType;
        this.form = form;
    }

    public static DeviceKind getThisDeviceKind(){
        if(thisDevice != null){
            return thisDevice;
        }

        // The brand check ignores case, but the "AFT" model check is case-sensitive. Neither
        // method here ever returns ANDROID_PRE_KITKAT.
        thisDevice = Build.BRAND.equalsIgnoreCase("amazon") || Build.MODEL.contains("AFT") ? FIRETV : ANDROID;
        return thisDevice;
    }

    public static DeviceKind withPlatform(String platform){
        if(platform != null && platform.equalsIgnoreCase("firetv")){
            return FIRETV;
        } else {
            return ANDROID;
        }
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getForm() {
        return form;
    }

    public String getModel() {
        return model;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Each enum constant is a single shared instance, so a changed form is seen by every holder of
     * that constant.
     */
    public void setForm(String form) {
        this.form = form;
    }
}
