/*
 * Carries an HTTP status code, body text and multi-valued headers, which Gson maps to the keys
 * "code", "body" and "headers".
 */
package com.cylara.playback_auth_base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class HttpUtilResponse {

    @SerializedName("code")
    private int statusCode;

    @SerializedName("body")
    private String body;

    /**
     * Each header name maps to a list because a header can appear more than once.
     */
    @SerializedName("headers")
    private Map<String, List<String>> headers;


    /**
     * Leaves the code at 0 and the body and headers null until they are set; Gson can build
     * instances through it.
     */
    public HttpUtilResponse() {
    }

    public HttpUtilResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public HttpUtilResponse(int statusCode, String body, Map<String, List<String>> headers) {
        this(statusCode, body);
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "HttpUtilResponse{" +
                "code=" + statusCode +
                ", body='" + body + '\'' +
                ", headers=" + headers +
                '}';
    }

}
