/*
 * Holds the Application's Resources in one lazily created instance so string lookups need no
 * Context; init must run first, because getString and getQuantityString use the stored Resources
 * directly.
 */
package app.core.manager;

import android.app.Application;
import android.content.res.Resources;

public class AppResources {
    private static AppResources instance;
    private Resources resources;

    public static synchronized AppResources getInstance() {
        if (instance == null) {
            instance = new AppResources();
        }
        return instance;
    }

    /**
     * Stays true until init has stored the Resources.
     */
    public boolean isNotInitialized() {
        return resources == null;
    }

    public void init(Application app) {
        resources = app.getResources();
    }

    public String getString(int id) {
        return resources.getString(id);
    }

    public String getQuantityString(int id, int val, Object... args) {
        return resources.getQuantityString(id, val, args);
    }
}
