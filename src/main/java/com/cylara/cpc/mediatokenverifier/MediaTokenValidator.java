package com.cylara.cpc.mediatokenverifier;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.cylara.cpc.core.network.HttpUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Async Task that validates a media token for a resource with adobe
 */
public class MediaTokenValidator extends AsyncTask<String, Void, String> {

    private final CompletionListener taskListener;
    private String token;
    private String resourceId;

    /**
     * Instantiate the task that will validate the media token
     *
     * @param token Token
     */
    public MediaTokenValidator(String token, String resourceId, CompletionListener listener) {
        this.token = token;
        this.resourceId = resourceId;
        this.taskListener = listener;
    }

    /**
     * Doing the work in the background
     *
     * @param params Params
     * @return String
     */
    @Override
    protected String doInBackground(String... params) {
        JSONObject object = new JSONObject();
        try {
            object.put("mediaToken", new String(Base64.encode(token.getBytes(), 0)));
            object.put("resource", new String(Base64.encode(resourceId.getBytes(), 0)));
        } catch (JSONException e) {
            Log.e("CPC", String.valueOf(e));
        }

        HttpUtil httpUtil = new HttpUtil();
        String responseBody = httpUtil.createRequest(
                HttpUtil.Request.POST,
                "https://sp.auth.adobe.com/tvs/v1/validate",
                new HashMap<String, String>(),
                object.toString());

        return httpUtil.getLastResponseCode() == 200 ? null : responseBody;
    }

    /**
     * On post execution
     *
     * @param successOrError Response
     */
    @Override
    protected void onPostExecute(String successOrError) {
        super.onPostExecute(successOrError);
        if (taskListener != null) {
            try {
                taskListener.onFinished(successOrError);
            } catch (Exception e) {
                Log.e("CPC", String.valueOf(e));
            }


        }
    }

    public interface CompletionListener {
        void onFinished(String successOrError);
    }
}
