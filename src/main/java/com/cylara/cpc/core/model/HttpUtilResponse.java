package com.cylara.cpc.core.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What {@link com.cylara.cpc.core.network.HttpUtil} read from one request: the status code, the body
 * (null when the server sent none) and the response header fields.
 */
public class HttpUtilResponse {

    private final int code;

    private final String body;

    private final Map<String, List<String>> headers;

    public HttpUtilResponse(int code, String body, Map<String, List<String>> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers != null ? headers : Collections.<String, List<String>>emptyMap();
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "HttpUtilResponse{code=" + code + ", body='" + body + "', headers=" + headers + '}';
    }
}
