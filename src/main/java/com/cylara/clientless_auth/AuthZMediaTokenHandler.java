package com.cylara.clientless_auth;

import android.text.TextUtils;

import com.cylara.clientless_auth.servercalls.AuthZMediaTokenCall;
import app.logging.Log2;
import com.cylara.playback_auth_base.module.ModuleManagerException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the result of the authZ media token request.
 */
class AuthZMediaTokenHandler implements AuthZMediaTokenCall.AuthZMediaTokenListener {
    final AuthorizeResourceTask.AuthorizeResourceCallback callback;

    AuthZMediaTokenHandler(AuthorizeResourceTask.AuthorizeResourceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinished(String finalResult) throws ModuleManagerException, JSONException {

        Log2.verbose("SyvaLorATV", "[authorizeResource] #AuthZMediaToken; #onFinished; result: %s", finalResult);

        JSONObject resultObj2 = new JSONObject(finalResult);
        // A missing "serializedToken" decodes to "", which is reported as a failure below.
        String encodedResult = resultObj2.has("serializedToken") ? resultObj2.getString("serializedToken") : "";
        String adobeToken = callback.task.clientless.decode64(encodedResult);

        Log2.verbose("SyvaLorATV", "[authorizeResource] #AuthZMediaToken; #onFinished; adobeToken: %s, resourceId: %s", adobeToken, callback.task.resourceId);

        // An empty token is reported to the listener as a failure; nothing is reported without a
        // listener.
        if (callback.task.listener != null && !TextUtils.isEmpty(adobeToken)) {
            callback.task.listener.onResourceAuthorized(adobeToken, callback.task.resourceId);
        } else if (callback.task.listener != null) {
            callback.task.listener.onResourceFailed(null, "");
        }
    }
}
