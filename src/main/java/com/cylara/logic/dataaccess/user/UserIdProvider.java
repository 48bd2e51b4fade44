/*
 * Supplies a user identifier through a lazily created singleton. It prefers the numeric id from
 * NBCAuthManager and falls back to a device UUID from AppUtils when that id is -1. withContext
 * stores the context, which the fallback needs, and caches the resolved id. After that, getUserId
 * follows the auth id whenever a valid one appears. whenReady notifies its caller, then runs and
 * clears the queued UserIdCallback list.
 */
package com.cylara.logic.dataaccess.user;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import com.cylara.logic.dataaccess.repository.SuccessCallback;
import com.cylara.logic.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class UserIdProvider {

    private static UserIdProvider provider;
    private List<UserIdCallback> callbacks = new ArrayList<>();

    private Context context;
    private String userId;
    private boolean usingDeviceId = false;


    public static synchronized UserIdProvider getInstance() {
        if (provider == null) {
            provider = new UserIdProvider();
        }
        return provider;
    }

    private UserIdProvider() {

    }

    public static void storeFlag(Boolean flag){
        PreferencesStore.saveFlag(flag);
    }

    private void runPendingCallbacks(){
        for (UserIdCallback callback : callbacks) {
            callback.onReady();
        }
        callbacks.clear();
    }

    public void whenReady(SuccessCallback successCallback) {
        // Notify the caller
        if (successCallback != null)
            successCallback.onSuccess();

        // Run any pending callbacks
        runPendingCallbacks();
    }

    @NonNull
    public String getUserId() {
        String storedUuid;

        // refresh the cached id from the auth manager if one is set
        if (userId != null) {

            long authId = NBCAuthManager.getInstance().getUserId();
            storedUuid = Long.toString(authId);

            // -1 means the auth manager has no id, so the cached value (a device UUID or one given
            // to setUserId) is kept; otherwise a different auth id, compared ignoring case,
            // replaces it.
            if (authId != -1 && !userId.equalsIgnoreCase(storedUuid))
                userId = storedUuid;

            return userId;
        }

        long nvUUID = NBCAuthManager.getInstance().getUserId();
        if (nvUUID != -1) {
            storedUuid = Long.toString(nvUUID);
            usingDeviceId = false;
        } else {
            storedUuid = AppUtils.getOrCreateUuid(context);
            usingDeviceId = true;
        }
        return storedUuid;
    }

    public UserIdProvider withContext(Context context) {
        this.context = context;
        // Caching here sends later getUserId calls down the refresh branch above.
        userId = getUserId();
        return this;
    }

    /**
     * False until withContext has run, and false while the id came from the device UUID fallback.
     */
    public boolean isUserIdReliable() {
        return context != null && !usingDeviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        this.usingDeviceId = false;
    }

    public interface UserIdCallback {

        void onReady();
    }

}
