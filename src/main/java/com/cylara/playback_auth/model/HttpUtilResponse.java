/*
 * Pairs an HTTP status code with the body text, built either by hand or by Gson from the "code"
 * and "body" keys.
 */
package com.cylara.playback_auth.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class HttpUtilResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("body")
    private String body;

    /**
     * Leaves code at 0 and body null until Gson fills them.
     */
    public HttpUtilResponse() {
    }

    public HttpUtilResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public HttpUtilResponse(int code, String body, Map<String, List<String>> headers) {
        this(code, body);
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }
}
