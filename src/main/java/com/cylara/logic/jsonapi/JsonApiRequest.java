/*
 * Volley request that sends an optional JSON object body with JSON:API content-type headers and
 * hands the parsed JsonObject response to a listener. Headers are built once in the constructor
 * into a map that getHeaders returns directly, so calling useMethodOverridePatch before the
 * request runs still adds to the headers sent. Responses with no body, or whose body is not a JSON
 * object, are delivered as an empty JsonObject rather than as errors.
 */
package com.cylara.logic.jsonapi;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import app.config2.EnvConfig;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class JsonApiRequest extends Request<JsonObject> {
    private final JsonObject body;
    private final Map<String, String> headers;
    private final Response.Listener<JsonObject> responseListener;

    public JsonApiRequest(int method, JsonObject body, String url, Response.Listener<JsonObject> responseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.headers = new HashMap<>();
        this.body = body;
        this.responseListener = responseListener;
        setupHeaders(method);
        configureRetryPolicy();
    }

    private void putHeader(@NonNull String key, @NonNull String value) {
        headers.put(key, value);
    }

    /**
     * User-Agent and the two custom header values are read from the EnvConfig singleton at
     * construction time, so later config changes do not affect this request.
     */
    private void setupHeaders(int method) {

        final String contentType = "application/vnd.api+json; ext=\"park/derivatives\"";
        putHeader("Content-Type", contentType);
        putHeader("Accept", contentType);
        putHeader("User-Agent", EnvConfig.getInstance().getUserAgent());
        putHeader("x-park-requestor", EnvConfig.getInstance().getXParkRequestor());

        // A PATCH request also carries a method-override header naming PATCH.
        if (method == Method.PATCH)
            useMethodOverridePatch();

        putHeader("x-nbc-sessid", EnvConfig.getInstance().getDeviceName());
    }

    private void configureRetryPolicy() {
        // Sets a 10 000 ms initial timeout, one retry and a backoff multiplier of 1, which Volley
        // uses to grow the timeout to 20 000 ms for the retry.
        RetryPolicy policy = new DefaultRetryPolicy(10 * 1000, 1, 1f);
        setRetryPolicy(policy);
    }

    public void useMethodOverridePatch() {
        putHeader("X-HTTP-Method-Override", "PATCH");
    }

    @Override
    protected void deliverResponse(JsonObject response) {
        responseListener.onResponse(response);
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no payload; otherwise the JSON is serialized and encoded as UTF-8.
            return body != null ? body.toString().getBytes("utf-8") : null;
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/vnd.api+json; ext=\"park/derivatives\"";
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Response<JsonObject> parseNetworkResponse(NetworkResponse response) {
        if (response == null) {
            return Response.error(new VolleyError("Network response is null"));
        }
        // A 204 response has no body to parse.
        if (response.statusCode == 204) {
            // Passing a null cache entry, here and below, keeps every response out of Volley's
            // cache.
            return Response.success(new JsonObject(), null);
        }

        JsonParser parser = new JsonParser();
        JsonObject json = null;
        try {
            // Decodes with the charset named in the response headers. The cast fails for arrays,
            // primitives or JSON null, and the catch below turns that into an empty object.
            json = (JsonObject)parser.parse(new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers)));
        } catch (UnsupportedEncodingException e) {
            // An unrecognized charset name falls back to decoding with the platform default
            // charset.
            json = (JsonObject)parser.parse(new String(response.data));
        } catch (ClassCastException | JsonSyntaxException | JsonIOException e) {
            return Response.success(new JsonObject(), null);
        }

        return Response.success(json, null);
    }
}
