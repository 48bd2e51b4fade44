/*
 * Holds one named boolean property in the Alexa.Application namespace, together with the UTC time
 * it was last sampled, and renders it as JSON. The sample time is set at construction and reset
 * only when setValue() actually changes the value. addJsonProperty() appends a full entry, with
 * the timestamp and zero uncertainty, to the caller's array, while getJsonProperty() returns just
 * namespace, name and value.
 */
package com.amazon.alexa.vsk.clientlib;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AlexaClientEventProperty {
    final String name;
    boolean value;
    String timeOfSample;
    final AlexaClientManager.EventType eventType;
    static final String NAMESPACE = "Alexa.Application";
    private static final String TAG = AlexaClientEventProperty.class.getSimpleName();

    AlexaClientEventProperty(String name, boolean value, AlexaClientManager.EventType eventType) {
        this.name = name;
        this.value = value;
        timeOfSample = getNowAsISO();
        this.eventType = eventType;
    }

    private static String getNowAsISO() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        // Millisecond precision with a literal Z. The time zone is set to UTC so that the Z is
        // correct, and a new formatter is built on each call, so callers share no formatter state.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
        df.setTimeZone(tz);
        return df.format(new Date());
    }

    void addJsonProperty(JSONArray propertyArray) throws JSONException {
        JSONObject property = new JSONObject();
        property.put("namespace", NAMESPACE);
        property.put("name", this.name);
        // The value is written as the strings "True" or "False", not as JSON booleans.
        property.put("value", this.value ? "True" : "False");
        property.put("timeOfSample", this.timeOfSample);
        property.put("uncertaintyInMilliseconds", 0);
        propertyArray.put(property);
    }

    JSONObject getJsonProperty() throws JSONException {
        JSONObject property = new JSONObject();
        property.put("namespace", NAMESPACE);
        property.put("name", this.name);
        property.put("value", this.value ? "True" : "False");
        return property;
    }

    boolean getValue() {
        return value;
    }

    /**
     * Returns true only on a real change; setting the same value leaves both the value and
     * timeOfSample untouched.
     */
    boolean setValue(boolean newValue) {
        boolean valueChanged = false;
        if (value != newValue) {
            Log.i(TAG, name + " property is changed from " + value + " to " + newValue);
            this.value = newValue;
            this.timeOfSample = getNowAsISO();
            valueChanged = true;
        }
        return valueChanged;
    }
}
