/*
 * Keeps one process-wide session object that resolves a user id. It prefers the auth manager's id
 * and falls back to an install id when that id is -1. init stores the Context that the fallback
 * passes to AppUtils and caches the first id, and later getUserId calls refresh that cache.
 * isReady reports whether a context is set and the last lookup used a real id. clearSession runs a
 * callback, then notifies and drops every listener.
 */
package auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cylara.authentication.managers.NBCAuthManager;

import java.util.ArrayList;
import java.util.List;

import analytics3.AppPrefs;
import app.config5.AppUtils;
import app.favorites.SuccessCallback;

public class AuthSessionCache {
    private static AuthSessionCache instance;
    private Context context;
    private String userId;
    private List<Listener2> listeners = new ArrayList<>();
    private boolean usingFallbackId = false;

    public interface Listener2 {
        void onCleared();
    }
    private AuthSessionCache() { }

    public static synchronized AuthSessionCache getInstance() {
        if (instance == null) {
            instance = new AuthSessionCache();
        }
        return instance;
    }

    public static void setAnalyticsEnabled(Boolean isAnalyticsEnabled) {
        AppPrefs.setHasUserDataTransferred(isAnalyticsEnabled);
    }

    /**
     * Each listener is called once, and the list is emptied afterwards, so a later clearSession
     * finds no listeners left.
     */
    private void notifyListenersAndClear() {
        for (Listener2 listener : listeners) {
            listener.onCleared();
        }
        listeners.clear();
    }

    /**
     * The callback, when one is given, runs before the listeners are notified.
     */
    public void clearSession(SuccessCallback clearSessionCallback) {
        if (clearSessionCallback != null) {
            clearSessionCallback.onSuccess();
        }
        notifyListenersAndClear();
    }

    @NonNull
    public String getUserId() {
        // A value set through setUserId therefore lasts only until the next call. For example, if
        // the auth manager returns 42, the cache becomes "42" and usingFallbackId becomes false.
        if (userId != null) {
            // When an id is cached, it is replaced by the current auth manager value on every
            // call, or by the install id when that value is -1.
            long currentNbcOneId = NBCAuthManager.getInstance().getMParticleUserId();
            String currentId = currentNbcOneId != -1
                    ? java.lang.Long.toString(currentNbcOneId)
                    : AppUtils.getOrCreateInstallId(context);
            if (!userId.equalsIgnoreCase(currentId)) {
                userId = currentId;
            }
            usingFallbackId = currentNbcOneId == -1;
        } else {
            String id;
            long nbcOneId = NBCAuthManager.getInstance().getMParticleUserId();

            if (nbcOneId != -1) {
                id = java.lang.Long.toString(nbcOneId);
                usingFallbackId = false;
            } else {
                // No user id from the auth manager: fall back to a device-derived id
                id = AppUtils.getOrCreateInstallId(context);
                usingFallbackId = true;
            }
            // Nothing is cached on this branch; init stores the result.
            return id;
        }
        return userId;
    }

    public AuthSessionCache init(Context context) {
        this.context = context;
        userId = getUserId();
        return this;
    }

    /**
     * False before init, and false whenever the last lookup fell back to the install id.
     */
    public boolean isReady() {
        return context != null && !usingFallbackId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        this.usingFallbackId = false;
    }
}
