package state;

import android.content.Context;
import android.os.Bundle;

/**
 * The app state that outlives an activity: set up once with the application context, started once,
 * and carried through a saved instance state (saveCache/loadCache) when an activity is recreated.
 */
public class StateManager {

    private static final String CACHE_KEY = "state.StateManager.cache";

    private static StateManager instance;

    private Context context;
    private boolean started;
    private Bundle cache = new Bundle();

    public static synchronized StateManager getInstance() {
        if (instance == null) {
            instance = new StateManager();
        }
        return instance;
    }

    public boolean needsInitialization() {
        return context == null;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean needsStart() {
        return !started;
    }

    public void start() {
        started = true;
    }

    /**
     * Takes the state saved by {@link #saveCache(Bundle)}; a bundle without it leaves the state as
     * it is.
     */
    public void loadCache(Bundle savedInstanceState) {
        Bundle saved = savedInstanceState.getBundle(CACHE_KEY);
        if (saved != null) {
            cache = new Bundle(saved);
        }
    }

    public void saveCache(Bundle outState) {
        outState.putBundle(CACHE_KEY, new Bundle(cache));
    }
}
