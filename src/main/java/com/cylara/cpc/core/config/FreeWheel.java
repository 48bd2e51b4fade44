package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * The module's FreeWheel ad settings: the "default" ids block and the custom parameters. Gson
 * fills it; "default" is a Java keyword, hence the zefault field.
 */
public class FreeWheel {

    @SerializedName("default")
    private Default zefault;

    @SerializedName("custom")
    private FWCustom custom;

    public Default getZefault() {
        return zefault;
    }

    public FWCustom getCustom() {
        return custom;
    }
}
