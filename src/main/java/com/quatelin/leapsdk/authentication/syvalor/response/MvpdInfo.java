/*
 * Gson model for one provider row. The SerializedName annotations map JSON keys containing spaces,
 * punctuation and image sizes onto plain fields. Only the name, id and picker logo URL have
 * getters.
 */
package com.quatelin.leapsdk.authentication.syvalor.response;

import com.google.gson.annotations.SerializedName;

public class MvpdInfo {
    @SerializedName("MVPD NAME")
    String mvpdName;

    @SerializedName("ADOBE PASS MVPD ID")
    String mvpdId;

    @SerializedName("Picker - Android Phones 156x90")
    String pickerLogoUrl;

    @SerializedName("Top Bar - Android Phone 90x24")
    String topBarPhoneLogoUrl;

    @SerializedName("Top Bar- iPhone4 120x30")
    String topBarIphoneLogoUrl;

    @SerializedName("STATUS")
    String status;

    @SerializedName("MVPD URL")
    String mvpdUrl;

    public String getPickerLogoUrl() {
        return pickerLogoUrl;
    }

    public String getMvpdId() {
        return mvpdId;
    }

    public String getMvpdName() {
        return mvpdName;
    }
}
