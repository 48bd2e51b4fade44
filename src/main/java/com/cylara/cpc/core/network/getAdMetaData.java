/*
 * Fetches metadata for the ad break at the head of a queue with a synchronous GET. It stores the
 * parsed result on that break and reports it to a listener. When the response is empty or cannot
 * be handled, it broadcasts an ad-metadata-not-found error instead. All the work happens inside
 * the constructor on the calling thread, so creating an instance is the request. toMap and toList
 * convert the JSON recursively, so every top-level value ends up as a string.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPEventType;
import com.cylara.cpc.player.adsModel.AdBreakInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes a GET request to the CPC API to capture Ad metadata.
 */
public class getAdMetaData {
    private final MetadataUpdateListener metaDataUpdateListener;

    public getAdMetaData(Context context, String cpcUrl, AdBreakInstance adBreakInstance, String requestType,
                         Queue<AdBreakInstance> CPAdMetadata, MetadataUpdateListener metaDataUpdateListener) {
        // remove() takes the head off the queue even if it is skipped below, and it throws if the
        // queue is empty, so the caller must supply at least one entry.
        AdBreakInstance adBreak = CPAdMetadata.remove();
        this.metaDataUpdateListener = metaDataUpdateListener;
        // A break missing its id or rendition id, or an empty requestType, is dropped with no
        // request, no broadcast and no listener call.
        if (adBreak != null) {
            if (adBreak.getId() != null && adBreak.getCreativeRenditionId() != null) {
                if (!TextUtils.isEmpty(requestType)) {
                    // Example: cpcUrl base/, id a1, rendition r7 and requestType meta give
                    // base/a1/r7/meta; cpcUrl is used as is, so it must end with its own
                    // separator.
                    String adRequest = cpcUrl + adBreak.getId() + "/" + adBreak.getCreativeRenditionId() + "/" + requestType;

                    HttpUtil httpUtil = new HttpUtil();
                    String response = httpUtil.createRequest(HttpUtil.Request.GET, adRequest, null, null);
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The JSON is converted twice, so the break and the listener each get
                            // their own map.
                            adBreak.setMetadata(toMap(jsonObject));

                            metaDataUpdateListener.onFinished(adBreak.getId(), toMap(jsonObject));
                        } catch (Exception e) {
                            Log.e("CPC", String.valueOf(e));
                            // Stack index 2 is the frame that called this constructor, so the
                            // error source reads as that caller's class|line.
                            final String location = Thread.currentThread().getStackTrace()[2].getClassName()
                                    + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                            CloudpathShared.sendBroadcastWithEvent(context, CPEventType.CPErrorObserver, CPErrorObserver.CloudpathErrorAdMetaDataNotFound,
                                    new CloudpathError(CPErrorObserver.CloudpathErrorAdMetaDataNotFound,
                                            "", location, "", "", "", CloudpathShared.getContentType("", null)));
                        }
                    } else {
                        final Map<String, String> errorInfo = new HashMap<>();
                        errorInfo.put("CPAdIdKey", adBreak.getId());
                        final StringBuilder stringBuilder = new StringBuilder()
                                .append(Thread.currentThread().getStackTrace()[2].getClassName())
                                .append("|")
                                .append(Thread.currentThread().getStackTrace()[2].getLineNumber());
                        final CloudpathError error = new CloudpathError(CPErrorObserver.CloudpathErrorAdMetaDataNotFound,
                                "", stringBuilder.toString(),"", "", "", CloudpathShared.getContentType("", null));
                        CloudpathShared.sendBroadcastWithEvent(context,CPEventType.CPErrorObserver, CPErrorObserver.CloudpathErrorAdMetaDataNotFound,
                                error);
                    }

                }
            }
        }
    }

    /**
     * Every value is stored as its string form, with nested values converted recursively first;
     * for example {"a":1,"b":{"c":2}} gives a mapped to 1 and b mapped to {c=2}.
     */
    private Map<String, String> toMap(JSONObject object) throws JSONException {
        Map<String, String> map = new HashMap<String, String>();
        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value.toString());
        }
        return map;
    }

    /**
     * Element types are kept, with nested arrays turned into lists and nested objects into
     * string-valued maps, so [1,{"c":2}] becomes a list holding 1 and a map of c to 2.
     */
    public List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }


    public interface MetadataUpdateListener {
        void onFinished(String adId, Map<String, String> meta);
    }
}
