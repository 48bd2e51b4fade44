package app.resources3;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Device settings of the list screens, kept in the app's shared preferences. Loading images while
 * a list scrolls is off unless the setting is stored as on.
 */
public class SettingsProvider {

    private static final String PREFERENCES_NAME = "settings_provider";
    private static final String KEY_SCROLL_LOADING = "scroll_loading_enabled";

    private static SettingsProvider instance;

    private final SharedPreferences preferences;

    private SettingsProvider(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SettingsProvider getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsProvider(context);
        }
        return instance;
    }

    public boolean isScrollLoadingEnabled() {
        return preferences.getBoolean(KEY_SCROLL_LOADING, false);
    }
}
