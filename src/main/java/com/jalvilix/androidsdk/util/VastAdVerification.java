/*
 * Wraps one verification JSON object and exposes its vendor, params, tracking and js_resource
 * values through getters. Each getter reads the JSON on its first call and caches the result. A
 * value that is still null, such as an absent array, is looked up again on every call.
 */
package com.jalvilix.androidsdk.util;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class VastAdVerification {
    private JSONObject verificationJson;
    private String vendor;
    private JSONArray tracking;
    private JSONArray jsResources;
    private String params;

    public VastAdVerification(JSONObject json){
        verificationJson = json;
    }

    /**
     * Returns the first js_resource entry whose api_framework equals framework ignoring case. When
     * nothing matches, or there are no resources, it returns an empty object. The getJsResources
     * call fills the field that the loop reads.
     */
    public JSONObject getJSResource(String framework){
        JSONObject jsr = new JSONObject();
        if(this.getJsResources() != null){
            for (int ii = 0;ii < jsResources.length();ii++){
                JSONObject obj = jsResources.optJSONObject(ii);
                if (obj.optString("api_framework","").equalsIgnoreCase(framework)){
                    jsr = obj;
                    break;
                }
            }
        }
        return jsr;
    }

    public JSONArray getJsResources(){
        if ( jsResources == null && verificationJson != null){
            jsResources = verificationJson.optJSONArray("js_resource");
        }
        return jsResources;
    }

    public String getParams(){
        if(params == null && verificationJson != null){
            params = verificationJson.optString("params","");
        }
        return params;
    }

    public JSONArray getTracking(){
        if(tracking == null && verificationJson != null){
            tracking = verificationJson.optJSONArray("tracking");
        }
        return tracking;
    }
    /**
     * When no resource matches, the URL string is empty, and the URL constructor throws
     * MalformedURLException.
     */
    public URL getURLForJSResource(String framework) throws MalformedURLException{
        JSONObject js = getJSResource(framework);
        return new URL(js.optString("url",""));
    }
    public JSONObject getVastAdVerification(){ return verificationJson;}
    public String getVendor(){
        if ( vendor == null && verificationJson != null){
            vendor = verificationJson.optString("vendor","");
        }
        return vendor;
    }
}
