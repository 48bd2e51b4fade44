/*
 * Reads and writes the sign-in values as strings in one private SharedPreferences file, opened
 * from the application context so the instance does not hold on to an activity. Each string setter
 * goes through put, which deletes the key for null and stores the string otherwise. Every write
 * uses apply, so it reaches disk asynchronously while later reads in the process already see it.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The sign-in state kept on the device: token, refresh token, IDM id and revision, email, username,
 * auth type and the logged-in flag, plus a device id made once and kept. The token an older app
 * version stored is read as the legacy token.
 */
public class AuthPreferences {

    /**
     * Name of the preferences file; the keys below are its entries, so renaming either one leaves
     * values already stored unreadable.
     */
    private static final String NAME = "nbc_auth_preferences";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LEGACY_TOKEN = "legacy_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_IDM_ID = "idm_id";
    private static final String KEY_REVISION = "revision";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_AUTH_TYPE = "auth_type";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_DEVICE_ID = "device_id";

    private final SharedPreferences preferences;

    public AuthPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Created on first read, not at construction: a missing entry yields a random UUID that is
     * saved, and every later call returns that stored value until the app's data is cleared.
     */
    public String getDeviceId() {
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        put(KEY_TOKEN, token);
    }

    public String getLegacyToken() {
        return preferences.getString(KEY_LEGACY_TOKEN, null);
    }

    public String getRefreshToken() {
        return preferences.getString(KEY_REFRESH_TOKEN, null);
    }

    public void setRefreshToken(String refreshToken) {
        put(KEY_REFRESH_TOKEN, refreshToken);
    }

    public String getIdmId() {
        return preferences.getString(KEY_IDM_ID, null);
    }

    public void setIdmId(String idmId) {
        put(KEY_IDM_ID, idmId);
    }

    public String getRevision() {
        return preferences.getString(KEY_REVISION, null);
    }

    public void setRevision(String revision) {
        put(KEY_REVISION, revision);
    }

    public String getEmail() {
        return preferences.getString(KEY_EMAIL, null);
    }

    public void setEmail(String email) {
        put(KEY_EMAIL, email);
    }

    public String getUsername() {
        return preferences.getString(KEY_USERNAME, null);
    }

    public String getAuthType() {
        return preferences.getString(KEY_AUTH_TYPE, null);
    }

    public void setAuthType(String authType) {
        put(KEY_AUTH_TYPE, authType);
    }

    /**
     * A null argument is stored as false, since only Boolean.TRUE passes the equals check.
     */
    public void setLoggedIn(Boolean loggedIn) {
        preferences.edit().putBoolean(KEY_LOGGED_IN, Boolean.TRUE.equals(loggedIn)).apply();
    }

    /**
     * Null means remove: after setToken(null), getToken returns null again, just as for a key
     * never written.
     */
    private void put(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}
