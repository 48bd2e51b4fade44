/*
 * Holds one verification entry for the ad controller: a script URL, a vendor key and a
 * verification parameter, stored as plain strings without checks. The controller skips entries
 * with an empty URL and picks how to build each script resource from which of the key and
 * parameter are empty.
 */
package com.cylara.cpc.player.adsModel;

public class OMVerification {

    private String javaScriptResourceUrl;

    private String vendorKey;

    private String verificationParam;

    public String getJavaScriptResourceUrl() {
        return javaScriptResourceUrl;
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public String getVerificationParam() {
        return verificationParam;
    }

    public void setJavaScriptResourceUrl(String javaScriptResourceUrl) {
        this.javaScriptResourceUrl = javaScriptResourceUrl;
    }

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }

    public void setVerificationParam(String verificationParam) {
        this.verificationParam = verificationParam;
    }
}
