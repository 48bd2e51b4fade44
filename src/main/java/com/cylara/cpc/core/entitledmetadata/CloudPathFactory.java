/*
 * Turns the JSON text of an entitlement response into a nested HashMap of plain values.
 * parseTKXData is the only public entry: it pulls the user and station objects and converts the
 * geo-station and current_event objects wholesale with Gson. It rebuilds home-station through
 * homeStation with fixed keys and defaults, and it reshapes custom_metadata through order into a
 * name-to-value map. Parse errors are logged rather than thrown, and the caller receives whatever
 * entries were put before the failure.
 */
package com.cylara.cpc.core.entitledmetadata;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudPathFactory {

    /**
     * Re-parses the home-station JSON and keeps only seven keys, defaulting strings to "" and
     * flags to false; e.g. {"callsign":"WXYZ"} gives callsign WXYZ, logo_url "" and all four
     * rights flags false. A flag getBoolean cannot read throws, so the map keeps only the keys put
     * before it.
     */
    private HashMap homeStation(String stationJson) {
        HashMap stationMap = new HashMap<>();
        try {
            JSONObject stationJsonObject = new JSONObject(stationJson);
            stationMap.put("callsign", stationJsonObject.has("callsign") ? stationJsonObject.getString("callsign") : "");
            stationMap.put("logo_url", stationJsonObject.has("logo_url") ? stationJsonObject.getString("logo_url") : "");
            stationMap.put("website", stationJsonObject.has("website") ? stationJsonObject.getString("website") : "");
            stationMap.put("has_tve_rights", stationJsonObject.has("has_tve_rights") ? stationJsonObject.getBoolean("has_tve_rights") : false);
            stationMap.put("has_mvpd_rights", stationJsonObject.has("has_mvpd_rights") ? stationJsonObject.getBoolean("has_mvpd_rights") : false);
            stationMap.put("has_streaming_rights", stationJsonObject.has("has_streaming_rights") ? stationJsonObject.getBoolean("has_streaming_rights") : false);
            stationMap.put("has_retrans_rights", stationJsonObject.has("has_retrans_rights") ? stationJsonObject.getBoolean("has_retrans_rights") : false);
        } catch (JSONException e) {
            Log.e("CPC", String.valueOf(e));
        }
        return stationMap;
    }

    /**
     * Flattens custom_metadata: each child object's name and value become one entry and the outer
     * key is dropped, so {"k1":{"name":"show","value":"x"}} adds show=x. A child that is not an
     * object or lacks name or value is skipped; two children with the same name leave whichever is
     * iterated last. The passed map is filled and returned.
     */
    private Map<String, String> order(JSONObject datajsonObject, Map<String, String> data_map) {
        Iterator<String> keys = datajsonObject.keys();
        String key;

        while (keys.hasNext()) {
            key = keys.next();
            try {
                JSONObject cust_meta_json = datajsonObject.getJSONObject(key);
                String name = cust_meta_json.getString("name");
                String value = cust_meta_json.getString("value");
                data_map.put(name, value);
            } catch (Exception e) {
                e.getStackTrace();
            }

        }
        return data_map;
    }

    /**
     * The result map is created before any parsing, so on a caught error the caller gets an empty
     * or partly filled map rather than null.
     */
    public Map parseTKXData(String metaData) {
        HashMap cloudPathMetaData = null;
        try {
            HashMap customMetaDataHashMap = new HashMap<>();
            cloudPathMetaData = new HashMap<>();
            JSONObject jsonObject = new JSONObject(metaData);
            // user, geo-station, station and current_event are required; if any is missing
            // getJSONObject throws before anything is put, and the result stays empty.
            JSONObject userJsonObject = jsonObject.getJSONObject("user");
            JSONObject geoJsonObject = userJsonObject.getJSONObject("geo-station");
            // home-station is optional: an empty object sends homeStation down its all-defaults
            // path.
            JSONObject homeStationJsonObject = userJsonObject.has("home-station") ? userJsonObject.getJSONObject("home-station") : new JSONObject();
            JSONObject stationJsonObject = jsonObject.getJSONObject("station");
            JSONObject currentEventJsonObject = stationJsonObject.getJSONObject("current_event");
            JSONObject customMetaDataJsonObject = currentEventJsonObject.has("custom_metadata") ? currentEventJsonObject.getJSONObject("custom_metadata") : new JSONObject();
            // custom_metadata is removed before the Gson conversion below so the current_event map
            // does not carry it; it is stored separately after reshaping.
            currentEventJsonObject.remove("custom_metadata");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures HashMap<String, Object> so Gson builds a
            // String-keyed map; under default settings numbers inside come back as Double.
            Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            HashMap<String, Object> currentEvent = gson.fromJson(String.valueOf(currentEventJsonObject), type);
            gson = new Gson();
            type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            HashMap<String, Object> geoStationJsonObject = gson.fromJson(String.valueOf(geoJsonObject), type);

            cloudPathMetaData.put("geo-station", geoStationJsonObject);
            cloudPathMetaData.put("home-station", homeStation(String.valueOf(homeStationJsonObject)));
            // These five flags are required and read with getBoolean, so a missing one stops
            // parsing and every key from there on is absent from the result.
            cloudPathMetaData.put("tve-authorized", userJsonObject.getBoolean("tve-authorized"));
            cloudPathMetaData.put("has_retrans_home_station_rights", userJsonObject.getBoolean("has_retrans_home_station_rights"));
            cloudPathMetaData.put("tve-preview-authorized", userJsonObject.getBoolean("tve-preview-authorized"));
            cloudPathMetaData.put("has_mvpd_home_station_rights", userJsonObject.getBoolean("has_mvpd_home_station_rights"));
            cloudPathMetaData.put("has_mvpd_geo_station_rights", userJsonObject.getBoolean("has_mvpd_geo_station_rights"));
            cloudPathMetaData.put("serviceZip", userJsonObject.has("serviceZip") ? userJsonObject.getString("serviceZip") : "");
            cloudPathMetaData.put("geoZip", userJsonObject.has("geoZip") ? userJsonObject.getString("geoZip") : "");
            // Parsed through float, so precision is cut to about 7 digits before widening:
            // "40.7128" may read back as 40.71279907... A non-numeric string throws
            // NumberFormatException, which stops parsing the same way a JSONException does.
            cloudPathMetaData.put("geoLat", userJsonObject.has("geoLat") ? (double) Float.parseFloat(userJsonObject.getString("geoLat")) : 0.0);
            cloudPathMetaData.put("geoLong", userJsonObject.has("geoLong") ? (double) Float.parseFloat(userJsonObject.getString("geoLong")) : 0.0);
            cloudPathMetaData.put("mvpd", userJsonObject.has("mvpd") ? userJsonObject.getString("mvpd") : "");
            cloudPathMetaData.put("countryCode", userJsonObject.has("countryCode") ? userJsonObject.getString("countryCode") : "");
            cloudPathMetaData.put("geoLookupType", userJsonObject.has("geoLookupType") ? userJsonObject.getString("geoLookupType") : "");
            cloudPathMetaData.put("homeLookupType", userJsonObject.has("homeLookupType") ? userJsonObject.getString("homeLookupType") : "");
            cloudPathMetaData.put("current_event", currentEvent);
            cloudPathMetaData.put("not_authorized_reasons", userJsonObject.has("not_authorized_reasons") ? userJsonObject.getString("not_authorized_reasons") : "");
            cloudPathMetaData.put("not_authorized_code", userJsonObject.has("not_authorized_code") ? userJsonObject.getString("not_authorized_code") : "");
            // customMetaDataJsonObject.toString() is at least "{}", so this check passes whenever
            // parsing reaches it and custom_metadata is stored even as an empty map.
            if (!TextUtils.isEmpty(customMetaDataJsonObject.toString())) {
                customMetaDataHashMap = (HashMap<String, String>) order(customMetaDataJsonObject, customMetaDataHashMap);
                cloudPathMetaData.put("custom_metadata", customMetaDataHashMap);
            }
        } catch (JSONException | NumberFormatException e) {
            Log.e("CPC", String.valueOf(e));
        }
        return cloudPathMetaData;
    }
}
