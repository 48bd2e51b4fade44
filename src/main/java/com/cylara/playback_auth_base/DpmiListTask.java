/*
 * Fetches a document with a GET request on a background thread and hands the parsed DpmiResponse
 * to a callback on the main thread. doInBackground returns null when the HTTP client gives no
 * response. A non-2xx status first broadcasts an auth error through AuthModule, and then parsing
 * goes on anyway. The body is parsed leniently with Gson; if that throws a syntax error, the task
 * falls back to org.json. The fallback builds the error mappings from globalSettings and the MVPD
 * whitelist by hand, and it keeps the raw body as the session key. The context is held weakly, so
 * the error broadcast is skipped once the context has been collected.
 */
package com.cylara.playback_auth_base;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.cylara.playback_auth_base.model.DpmiGlobalSettings;
import com.cylara.playback_auth_base.model.DpmiResponse;
import com.cylara.playback_auth_base.model.HttpUtilResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.auth3.AuthError2;
import app.auth3.AuthModule;
import app.auth3.AuthModule.AuthErrorCode;
import app.auth3.AuthModule.AuthEventType;
import app.logging.Log2;
import app.network2.HttpClient2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class DpmiListTask extends AsyncTask<Void, Void, DpmiResponse> {

    /**
     * Only broadcastMessageOnError reads this, and it gives up when the referent is gone.
     */
    private final WeakReference<Context> contextRef;
    private final DpmiListCallback callback;
    private final String url;


    public interface DpmiListCallback {
        void onResult(DpmiResponse responses);
    }

    public DpmiListTask(Context c, String url, DpmiListCallback callback) {
        contextRef = new WeakReference<>(c);
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected DpmiResponse doInBackground(Void... voids) {
        HttpClient2 client = new HttpClient2();

        // Plain GET with an empty header map and no request body.
        HttpUtilResponse response = client.sendRequestForResponse(HttpClient2.HttpMethod2.GET, url, new HashMap<>(), null);

        if(response == null) {
            Log2.trace("DPIMListAsync", "[doInBackground] failed (response is null)");
            return null;
        }

        // The error is only broadcast; the method does not return here, so the callback can still
        // receive a result parsed from an error body.
        if(!isSuccessCode(response.getStatusCode())) {
            broadcastMessageOnError(response.getBody(), response.getStatusCode());
        }


        try {
            GsonBuilder builder = new GsonBuilder();
            // Lenient mode lets Gson accept loosely formed JSON before the hand-parsing fallback
            // is needed.
            builder.setLenient();
            Gson gson = builder.create();

            return gson.fromJson(response.getBody(), DpmiResponse.class);
        } catch (JsonSyntaxException e){
            e.printStackTrace();

            // On this fallback path the whole raw body becomes the session key.
            String sessionKey = response.getBody();
            // Either helper may return null, and that null is passed into the response as it is.
            HashMap<String, Object> errorMappings = parseErrorMappings(response.getBody());
            List<AuthMVPD> mvpdWhitelists = parseMvpdList(response.getBody());

            DpmiResponse dpmiResponse = new DpmiResponse(new DpmiGlobalSettings(errorMappings), mvpdWhitelists);
            dpmiResponse.setSessionKey(sessionKey);
            return dpmiResponse;
        }


    }


    /**
     * Reads "mvpdWhitelist" element by element. A missing string field becomes null and a missing
     * int field becomes 0 through the helpers. A missing array or a bad element makes the method
     * return null and drops any entries already built.
     */
    private List<AuthMVPD> parseMvpdList(String body) {
        ArrayList<AuthMVPD> mvpdList = new ArrayList<>();

        try {
            JSONObject fullObject = new JSONObject(body);

            JSONArray mvpdArray = fullObject.getJSONArray("mvpdWhitelist");

            for (int i = 0; i < mvpdArray.length(); i++) {
                AuthMVPD authMVPD = new AuthMVPD();

                // A non-object array element throws JSONException, which the catch below handles.
                JSONObject authMvpdObject = mvpdArray.getJSONObject(i);

                authMVPD.setMvpdId(getStringField(authMvpdObject,"mvpd"));
                authMVPD.setMvpdDisplayName(getStringField(authMvpdObject,"mvpd_display_name"));
                authMVPD.setActivationPickerImage(getStringField(authMvpdObject,"activationpickerImage"));
                authMVPD.setActivationPickerImage2x(getStringField(authMvpdObject,"activationpickerImage_2x"));
                authMVPD.setActivationLoggedInImage(getStringField(authMvpdObject,"activationloggedInImage"));
                authMVPD.setActivationLoggedInImage2x(getStringField(authMvpdObject,"activationloggedInImage_2x"));
                authMVPD.setAppPickerImage(getStringField(authMvpdObject,"apppickerImage"));
                authMVPD.setAppPickerImage2x(getStringField(authMvpdObject,"apppickerImage_2x"));
                authMVPD.setAppLoggedInImage(getStringField(authMvpdObject,"apploggedInImage"));
                authMVPD.setAppLoggedInImage2x(getStringField(authMvpdObject,"apploggedInImage_2x"));
                authMVPD.setMvpdUrl(getStringField(authMvpdObject,"mvpd_url"));
                // Through getIntField a missing or non-numeric "tier" becomes 0.
                authMVPD.setTier(getIntField(authMvpdObject,"tier"));
                authMVPD.setAdvertisingKey(getStringField(authMvpdObject,"advertisingKey"));
                authMVPD.setConcurrencyFlow(getIntField(authMvpdObject, "concurrencyFlow"));

                mvpdList.add(authMVPD);
            }

        } catch (JSONException e) {
            Log2.info("AuthModule", "[DPIMListAsync. broadcastMessageOnError] failed: %s", e);

            return null;

        }

        return mvpdList;
    }

    /**
     * "syvaLorErrorMappings" is a string that itself holds JSON, so it is decoded a second time
     * with Gson; returns null if either level is missing.
     */
    private HashMap<String, Object> parseErrorMappings(String body) {
        HashMap<String, Object> result = null;
        try {
            JSONObject fullObject = new JSONObject(body);

            JSONObject globalSettingsObject = fullObject.getJSONObject("globalSettings");
            String syvaLorErrorMappings = globalSettingsObject.getString("syvaLorErrorMappings");

            Gson gson = new Gson();
            // The TypeToken keeps the generic map type for Gson. For example, {"401":"msg"} yields
            // the key "401" mapped to "msg", and JSON numbers arrive as Double values.
            result = gson.fromJson(syvaLorErrorMappings, new TypeToken<HashMap<String, Object>>(){}.getType());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * Accepts only the 2xx range, so 204 passes while 304 and 401 do not.
     */
    private boolean isSuccessCode(int code) {
        return (code >= 200 && code < 300);
    }

    /**
     * Returns null instead of throwing when the key is absent, so one missing field does not abort
     * the whole MVPD entry.
     */
    private String getStringField(JSONObject obj, String key) {
        try {
            return obj.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Returns 0 for an absent or non-numeric value; callers cannot tell that apart from a real 0.
     */
    private int getIntField(JSONObject obj, String key) {
        try {
            return obj.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return 0;
    }

    @Override
    protected void onPostExecute(DpmiResponse dpmiResponse) {
        Log2.verbose("DPIMListAsync", "[onPostExecute] responseExists: %s", dpmiResponse != null);
        super.onPostExecute(dpmiResponse);
        if (callback != null) {
            callback.onResult(dpmiResponse);
        }
    }

    private void broadcastMessageOnError(String body, int code) {
        // A null body is logged as length 0.
        Log2.trace("DPIMListAsync", "[broadcastMessageOnError] resultCode: %s, resultString[len=%s]", code, body == null ? 0 : body.length());
        // The broadcast needs a live context; once it has been collected, the error is only
        // logged.
        Context context = contextRef.get();

        if (context == null) {
            Log2.verbose("DPIMListAsync", "[broadcastMessageOnError] rejected (context is null)");
            return;
        }


        // caller's class name and line number
        String info = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();

        AuthErrorCode errorCode = AuthErrorCode.ErrorDPIMMvpdList;

        // The status goes in as text, so 503 becomes "503"; the request URL identifies which fetch
        // failed.
        AuthError2 error = new AuthError2(errorCode, url, info, String.valueOf(code), "", "", AuthModule.getContentType("", false));

        // Sent as an ErrorObserver event carrying the DPMI list error code, so error observers
        // elsewhere in the app receive it.
        AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, errorCode, error);
    }


}
