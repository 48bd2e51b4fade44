/*
 * Builds an Alexa ChangeReport message as indented JSON text and sends it through the event
 * manager. sendEvent calls getMessage, which combines a context (the event manager's properties
 * for the event type) with an event made of header, endpoint and payload. The endpoint scope
 * carries the auth manager's access token as a bearer token. The payload holds a change with cause
 * APP_INTERACTION and the property's own JSON entries. Each message gets a fresh message id, and
 * when the skipStatusChangedEventTesting preference is set nothing is built or sent.
 */
package com.amazon.alexa.vsk.clientlib;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
final class AlexaClientStatusChangedEvent {
  private static final String SCOPE_TYPE_BEARER_TOKEN = "BearerToken";
  private static final String CAUSE_TYPE = "APP_INTERACTION";
  private static final String TAG = AlexaClientStatusChangedEvent.class.getSimpleName();

  static JSONObject getContext(AlexaClientEventProperty property) throws JSONException {
    JSONObject context = new JSONObject();
    context.put("properties", AlexaClientEventManager.getJsonProperties(
            property.eventType));
    return context;
  }

  static JSONObject getEndpoint() throws JSONException {
    JSONObject endpoint = new JSONObject();
    endpoint.put("scope", getScope());
    endpoint.put("endpointId", AlexaClientEventManager.getEndpointId());
    return endpoint;
  }

  private static JSONObject getEvent(AlexaClientEventProperty property) throws JSONException {
    JSONObject event = new JSONObject();
    event.put("header", getHeader());
    event.put("endpoint", getEndpoint());
    event.put("payload", getPayload(property));
    return event;
  }

  static JSONObject getHeader() throws JSONException {
    JSONObject header = new JSONObject();
    header.put("messageId", AlexaClientEventManager.generateMessageId());
    header.put("namespace", "Alexa");
    header.put("name", "ChangeReport");
    header.put("payloadVersion", "3");
    return header;
  }

  private static String getMessage(AlexaClientEventProperty property) {
    JSONObject message = new JSONObject();

    try {
      message.put("context", getContext(property));
      message.put("event", getEvent(property));
      // Serialized with two-space indentation through the instrumentation wrapper for
      // JSONObject.toString.
      return JSONObjectInstrumentation.toString(message, 2);
    } catch (JSONException exception) {
      Log.i(TAG, "JSONException while creating Enabled event.", exception);
      return null;
    }
  }

  private static JSONObject getPayload(AlexaClientEventProperty property) throws JSONException {
    JSONObject payload = new JSONObject();
    JSONObject change = new JSONObject();
    JSONObject cause = new JSONObject();
    cause.put("type", CAUSE_TYPE);
    change.put("cause", cause);
    JSONArray properties = new JSONArray();
    // The property appends its own entries to the array, so it decides what the change reports.
    property.addJsonProperty(properties);
    change.put("properties", properties);
    payload.put("change", change);
    return payload;
  }

  private static JSONObject getScope() throws JSONException {
    AlexaClientManager alexaClientManager = AlexaClientManager.getSharedInstance();
    JSONObject scope = new JSONObject();
    scope.put("type", SCOPE_TYPE_BEARER_TOKEN);
    scope.put("token", alexaClientManager.getAuthManager().getAccessToken());
    return scope;
  }

  static boolean sendEvent(AlexaClientEventProperty property) {
    if (AlexaClientManager.isPreferenceSet("skipStatusChangedEventTesting")) {
      Log.i(TAG, "Skipping StatusChanged event for testing. Event:" + property.eventType);
      // Returns true as though the event had been sent.
      return true;
    }

    Log.i(TAG, "Posting StatusChanged event.");

    AlexaClientManager manager = AlexaClientManager.getSharedInstance();
    String message = getMessage(property);
    // The result is whatever the event manager's sendMessage reports.
    return manager.getEventManager().sendMessage(property.eventType, property.getValue(), message);
  }
}
