/*
 * Holds a registration-code record read from a JSONObject and exposes its code and registration
 * URL. parse fills a fresh instance instead of the one it is called on, so callers must use its
 * return value.
 */
package com.cylara.playback_auth_base.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class RegCodeObject {
    private String id;
    private String code;
    private String requestor;
    private String mvpd;
    private String generated;
    private String expires;
    private String registrationUrl;

    @Override
    public String toString() {
        return "RegCodeObject{" +
                "\nid='" + id + '\'' +
                "\ncode='" + code + '\'' +
                "\nrequestor='" + requestor + '\'' +
                "\nmvpd='" + mvpd + '\'' +
                "\ngenerated='" + generated + '\'' +
                "\nexpires='" + expires + '\'' +
                "\nregistrationURL='" + registrationUrl + '\'' +
                '}';
    }

    public String getCode() {
        return code;
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }

    /**
     * Top-level fields missing from the input become "". If "info" is absent, getJSONObject
     * throws; the error is logged and the returned object keeps every field read so far, with
     * registrationUrl still null.
     */
    public RegCodeObject parse(JSONObject regcode) {
        RegCodeObject object = new RegCodeObject();
        try {
            String id = regcode.has("id") ? regcode.getString("id") : "";
            object.setId(id);

            String code = regcode.has("code") ? regcode.getString("code") : "";
            object.setCode(code);

            String requestor = regcode.has("requestor") ? regcode.getString("requestor") : "";
            object.setRequestor(requestor);

            String mvpd = regcode.has("mvpd") ? regcode.getString("mvpd") : "";
            object.setMvpd(mvpd);

            String generated = regcode.has("generated") ? regcode.getString("generated") : "";
            object.setGenerated(generated);

            String expires = regcode.has("expires") ? regcode.getString("expires") : "";
            object.setExpires(expires);

            // The URL is nested, as in {"info":{"registrationURL":"..."}}; a present "info"
            // without that key gives "".
            JSONObject info = regcode.getJSONObject("info");
            String registrationUrl = info.has("registrationURL") ? info.getString("registrationURL") : "";
            object.setRegistrationUrl(registrationUrl);
        } catch (JSONException e) {
            // Failures are only logged under the "AuthModule" tag; the partly filled object is
            // still returned.
            Log.e("AuthModule", String.valueOf(e));
        }

        return object;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setGenerated(String generated) {
        this.generated = generated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMvpd(String mvpd) {
        this.mvpd = mvpd;
    }

    public void setRegistrationUrl(String registrationUrl) {
        this.registrationUrl = registrationUrl;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }
}
