/*
 * Fetches a tag-manager script whose URL is built from a two-part config key, pulls a "video"
 * object out of the script text with a regex, and sets three support flags from its pt1, pt2 and
 * active fields. loadConfig stores the logger, registers success and error callbacks on a
 * URLLoader and issues a GET. On success the response event's data goes to handleDTMData. The
 * delegate gets onConfigLoaded once the flags are set, or onConfigError when the request fails or
 * the response cannot be read. The delegate must be assigned before loadConfig for any of these
 * notifications to arrive.
 */
package com.adobe.primetime.va.plugins.nielsen.dtm;

import com.adobe.primetime.core.Event;
import com.adobe.primetime.core.ICallback;
import com.adobe.primetime.core.ILogger;
import com.adobe.primetime.core.URLLoader;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AdobeNielsenDTMSettings {
    /**
     * KEY1 and KEY2 are placeholders, replaced by the first and second parts of the config key.
     */
    private static final String DTM_CONFIG_URL = "https://assets.adobedtm.com/KEY1/scripts/satellite-KEY2.js";
    private String logTag = AdobeNielsenDTMSettings.class.getSimpleName();
    private ILogger logger;
    private static double TIME_OUT = 5.0;

    public Boolean isOCRSupported;
    public Boolean isMTVRSupported;
    public Boolean isNielsenSupported;

    public interface NielsenDTMSettingsDelegate {
        void onConfigLoaded();
        void onConfigError(String error);
    }
    public NielsenDTMSettingsDelegate delegate;

    public AdobeNielsenDTMSettings() {
        // All three flags start false and stay false until a config is parsed successfully.
        isMTVRSupported = isOCRSupported = isNielsenSupported = false;
    }

    /**
     * Expects a HashMap whose "server_response" entry holds the script text. A null argument, or a
     * missing or empty response, is reported as invalid data.
     */
    void handleDTMData( Object dtmData) {

        if (dtmData != null) {
            HashMap<String, Object> dtm = (HashMap<String, Object>)dtmData;
            if (dtm != null && dtm.get("server_response") != null && !dtm.get("server_response").toString().equalsIgnoreCase("")) {
                String configJSON = (String) dtm.get("server_response");

                // Matches lazily from `"video":` to the first `{` and then to the first `}`. A
                // nested object inside the video block would therefore cut the capture short.
                Pattern pattern = Pattern.compile("\\\"video\\\":.*?\\{(.*?)\\}");
                Matcher matcher = pattern.matcher(configJSON);
                // 8 is the length of the `"video":` prefix at the start of the match. For example,
                // `"video":{"pt1":true}` becomes `{"pt1":true}` after the substring.
                int jsonSize = 8;
                if (matcher.find(0)) {
                    String nielsenJSON = matcher.group(0).substring(jsonSize);
                    try {
                        JSONObject jsonConfig = JSONObjectInstrumentation.init(nielsenJSON);
                        if (jsonConfig != null) {
                            // Each value is parsed through its string form, so only "true" (in any
                            // case) sets a flag. A missing key or any other value leaves it false.
                            isMTVRSupported = jsonConfig.has("pt1") ? Boolean.parseBoolean(jsonConfig.get("pt1").toString()) : false;
                            isOCRSupported = jsonConfig.has("pt2") ? Boolean.parseBoolean(jsonConfig.get("pt2").toString()) : false;
                            isNielsenSupported = jsonConfig.has("active") ? Boolean.parseBoolean(jsonConfig.get("active").toString()) : false;
                            if (delegate != null) {
                                delegate.onConfigLoaded();
                            }
                            // Returning here skips the error notification below.
                            return;
                        }
                    } catch (JSONException e) {
                        // Silently drop
                    }
                }

                // Reached when the regex finds nothing or the extracted text is not valid JSON.
                // The whole response text is included in the message.
                if (delegate != null) {
                    delegate.onConfigError("Nielsen Config: unable to load nielsen dtm config. Content: " + configJSON);
                }
            } else {
                if (delegate != null) {
                    delegate.onConfigError("Nielsen Config: data returned is invalid");
                }
            }
        } else {
            if (delegate != null) {
                delegate.onConfigError("Nielsen Config: data returned is invalid");
            }
        }
    }

    /**
     * The logger is saved to a field because both callbacks read it later, after the request
     * completes.
     */
    public void loadConfig(String configKey, ILogger logger) {
        this.logger = logger;
        ICallback errorCallback = new ICallback() {
            @Override
            public Object call(Object data) {
                AdobeNielsenDTMSettings.this.logger.error(logTag, "#loadConfig() > Failed to load DTM Nielsen config.");
                if (delegate != null) {
                    delegate.onConfigError("Failed to load DTM Nielsen config.");
                }
                return null;
            }
        };

        final ICallback successCallback = new ICallback() {
            @Override
            public Object call(Object data) {
                AdobeNielsenDTMSettings.this.logger.debug(logTag, "#loadConfig() > Successfully loaded DTM Nielsen config.");
                Event responseEvent = (Event) data;
                if (responseEvent != null) {
                    handleDTMData(responseEvent.getData());
                }
                return null;
            }
        };

        // Build the DTM URL
        String[] urlParts = configKey.split("/");
        // A key without "/" yields one part, so no request is made and the delegate hears nothing.
        // For example, "abc/def" fills KEY1 with "abc" and KEY2 with "def"; any parts after the
        // second are ignored.
        if(urlParts.length > 1) {
            String url = DTM_CONFIG_URL.replace("KEY1",urlParts[0]);
            url = url.replace("KEY2",urlParts[1]);
            URLLoader.URLRequest request = new URLLoader.URLRequest(url, URLLoader.HttpMethod.GET);
            logger.info(logTag, "#loadConfig() > " + url);
            URLLoader loader = new URLLoader(logger);
            // Callbacks are registered before load so that no response event is missed.
            loader.on("success", successCallback);
            loader.on("error", errorCallback);
            loader.load(request);
        }
    }
}
