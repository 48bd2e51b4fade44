package app.user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's metadata kept on the device: the expiry of the NBC sign-in that the auth
 * startup reads at launch (app/startup/NbcAuthStartupInitializer).
 */
public final class UserMetadataPrefs {

    private static UserMetadataPrefs instance;

    private final SharedPreferences preferences;

    private UserMetadataPrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("user_metadata", Context.MODE_PRIVATE);
    }

    public static synchronized UserMetadataPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new UserMetadataPrefs(context);
        }
        return instance;
    }

    public void setExpiry(String expiry) {
        preferences.edit().putString("expiry", expiry).apply();
    }
}
