/*
 * Sends an HTTP request with Volley and turns the JSON:API body of the reply into a
 * JsonApiResponse for the caller's listener. Headers live in one mutable map that both
 * constructors fill and getHeaders hands to Volley, so any extra headers must be added before the
 * request is sent. Only the GET constructor also sets a custom retry policy; the method-and-body
 * constructor keeps Volley's default. Parsing builds a fresh Gson configuration for each response
 * and passes it to JsonApiDocumentParser.
 */
package com.cylara.logic.jsonapi;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.cylara.logic.deserializer.ImageDerivativeDeserializer;
import com.cylara.logic.deserializer.StringAdapterFactory;
import com.cylara.logic.deserializer.ResourceListDeserializer;
import com.cylara.logic.model.ImageDerivative;

import app.config2.EnvConfig;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Volley GET or custom-method request whose JSON:API response is parsed into a JsonApiResponse.
 */
@Deprecated
public class DerivativesRequest extends Request<JsonApiResponse> {

    private final Response.Listener<JsonApiResponse> listener;
    private final Map<String, String> headers = new HashMap<>();

    /**
     * Optional JSON payload; it stays null for the GET constructor, so getBody sends nothing.
     */
    private JsonObject body = null;

    public DerivativesRequest(String url, Response.Listener<JsonApiResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;

        configure();
    }

    public DerivativesRequest(int method, JsonObject bodyString, String url, Response.Listener<JsonApiResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;

        // The retry policy is not applied here, unlike in the GET constructor.
        body = bodyString;
        addDefaultHeaders();
    }

    private void addDefaultHeaders() {
        addHeader("Content-Type", "application/vnd.api+json; ext=\"park/derivatives\"");
        addHeader("Accept", "application/vnd.api+json; ext=\"park/derivatives\"");
        // Values are read from the shared EnvConfig instance at construction time and stored as
        // strings, so later config changes do not reach this request.
        addHeader("User-Agent", EnvConfig.getInstance().getUserAgent());
        addHeader("x-park-requestor", EnvConfig.getInstance().getXParkRequestor());
        addHeader("x-nbc-sessid", EnvConfig.getInstance().getDeviceName());
    }

    private static GsonBuilder createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        // The anonymous TypeToken subclass captures the generic type, so the list deserializer is
        // registered for List<? extends Resource> rather than for a raw List.
        Type listType = new TypeToken<List<? extends Resource>>() {
        }.getType();
        gsonBuilder.registerTypeAdapter(listType, new ResourceListDeserializer());
        gsonBuilder.registerTypeAdapter(ImageDerivative.class, new ImageDerivativeDeserializer());
        gsonBuilder.registerTypeAdapterFactory(new StringAdapterFactory<>()).create();
        return gsonBuilder;
    }

    private void applyRetryPolicy() {
        // 10000 ms initial timeout, at most one retry, backoff multiplier 1.0.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(10000, 1, 1.0f);
        setRetryPolicy(policy);
    }

    public void addHeader(@NonNull String header, @NonNull String value) {
        // Putting the same key again replaces the earlier value, so callers can override a default
        // header.
        headers.put(header, value);
    }

    @Override
    protected void deliverResponse(JsonApiResponse response) {
        listener.onResponse(response);
    }

    public void configure() {
        addDefaultHeaders();
        applyRetryPolicy();
    }

    @Override
    public byte[] getBody() {
        try {
            // Serializes the JsonObject to JSON text and encodes it as UTF-8; a null body yields
            // null, so no body is sent.
            return body != null ? body.toString().getBytes("utf-8") : null;
        } catch (UnsupportedEncodingException e) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // Matches the default Content-Type header, so Volley's body type and the header agree.
        return "application/vnd.api+json; ext=\"park/derivatives\"";
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the live map rather than a copy.
        return headers;
    }

    @Override
    protected Response<JsonApiResponse> parseNetworkResponse(NetworkResponse response) {

        String jsonString;
        if (response != null) {
            try {
                // Decodes with the charset named in the response headers, falling back to Volley's
                // default charset when none is named.
                jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                // If the charset name is unknown, the platform default charset is used instead.
                jsonString = new String(response.data);
            }
            // A new builder per response means parsing shares no Gson state between requests.
            GsonBuilder builder = createGsonBuilder();
            JsonApiDocumentParser parser = new JsonApiDocumentParser(builder);
            JsonApiResponse section = parser.parseDocument(jsonString);
            // Cache headers parsed from the response let Volley store the entry according to its
            // caching rules.
            return Response.success(section, HttpHeaderParser.parseCacheHeaders(response));
        }
        return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
    }
}
